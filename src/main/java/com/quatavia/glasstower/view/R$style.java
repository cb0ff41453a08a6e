/*
 * Holds thirteen style resource ids that fill 0x7f060000 to 0x7f06000c without gaps. They are
 * listed by name, not value: exchange_grad_but is the lowest and prompt the highest.
 */
package com.quatavia.glasstower.view;

public final class R$style {

	/**
	 * 底栏动画
	 */
	public static final int InfoPopAnimation = 0x7f060009;
	public static final int Theme_IOSched = 0x7f06000a;

	/**
	 * 按钮样式
	 */
	public static final int exchange_dialog_but = 0x7f060003;
	public static final int exchange_dialog_cancel = 0x7f060005;
	public static final int exchange_dialog_download = 0x7f060004;
	public static final int exchange_download_but = 0x7f060001;
	public static final int exchange_grad_but = 0x7f060000;
	public static final int exchange_more_but = 0x7f060002;

	/**
	 * scroll view 的子项样式
	 */
	public static final int exchange_scroll_view_item = 0x7f060006;
	/**
	 * The item image and title styles follow exchange_scroll_view_item, at 0x7f060007 and
	 * 0x7f060008.
	 */
	public static final int exchange_scroll_view_item_image = 0x7f060007;
	public static final int exchange_scroll_view_item_title = 0x7f060008;
	public static final int prompt = 0x7f06000c;
	public static final int ranklist_tab_style = 0x7f06000b;
}
