/*
 * Holds eleven color resource ids that fill 0x7f090000 through 0x7f09000a with no gaps. They are
 * listed by name, not value, so white is 0x7f090000 and share_layout is the highest.
 */
package com.quatavia.glasstower.view;

public final class R$color {

	public static final int black = 0x7f090002;
	public static final int blue = 0x7f090006;
	public static final int gary = 0x7f090004;
	public static final int none = 0x7f090008;
	public static final int normal = 0x7f090007;
	public static final int purple = 0x7f090001;
	public static final int red = 0x7f090003;
	public static final int share_layout = 0x7f09000a;
	public static final int share_title = 0x7f090009;
	public static final int transparent = 0x7f090005;
	public static final int white = 0x7f090000;
}
