/*
 * Holds eight array resource ids, 0x7f080000 to 0x7f080007 without gaps. gamelist_operation_n
 * equals 0x7f080002 + n, so gamelist_operation_3 is 0x7f080005.
 */
package com.quatavia.glasstower.view;

public final class R$array {

	public static final int UMageList = 0x7f080000;
	public static final int UMgenderList = 0x7f080001;
	public static final int gamelist_operation_0 = 0x7f080002;
	public static final int gamelist_operation_1 = 0x7f080003;
	public static final int gamelist_operation_2 = 0x7f080004;
	public static final int gamelist_operation_3 = 0x7f080005;
	public static final int gamelist_operation_4 = 0x7f080006;
	public static final int gamelist_operation_5 = 0x7f080007;
}
