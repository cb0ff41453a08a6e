/*
 * Holds six animation resource ids as int constants, 0x7f040000 through 0x7f040005 in declaration
 * order. Being compile-time constants, they are inlined into any code that reads them.
 */
package com.quatavia.glasstower.view;

public final class R$anim {

	/**
	 * 退出应用底部进入的动画效果
	 */
	public static final int exchange_push_down_out = 0x7f040000;

	/**
	 * 打开应用的择界面的进入动画效果
	 */
	public static final int exchange_push_up_in = 0x7f040001;

	/**
	 * 打开应用的择界面的退出动画效果
	 */
	public static final int exchange_push_up_out = 0x7f040002;
	public static final int umeng_share_popup_enter = 0x7f040003;
	public static final int umeng_share_popup_exit = 0x7f040004;
	public static final int quatavia_loading_anim = 0x7f040005;
}
