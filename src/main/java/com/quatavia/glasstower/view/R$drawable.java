/*
 * Holds int constants for the drawable resources. There are 167 of them, from 0x7f020000 to
 * 0x7f0200a6 with no gaps, and declaration order matches value order, so each line is one more
 * than the line before it. Under the usual Android 0xPPTTEEEE id layout, every value here has type
 * byte 0x02. That keeps these ids apart from same-named ids, layouts or strings in the sibling
 * classes. They are static final ints with constant initializers, so they are inlined at compile
 * time, and changing a value means recompiling every class that reads it.
 */
package com.quatavia.glasstower.view;

public final class R$drawable {

	/**
	 * 外链图片－按钮－正常
	 */
	public static final int blue_square = 0x7f020000;
	/**
	 * downloader_notify_icon 0x7f020001 and quatavia_sdk_down_notify_icon 0x7f02008d are two
	 * distinct drawables.
	 */
	public static final int downloader_notify_icon = 0x7f020001;

	/**
	 * 外链图片－后退按钮－整个按钮背景
	 */
	public static final int exchange_back = 0x7f020002;

	/**
	 * 外链图片－后退按钮点击
	 */
	public static final int exchange_back_click = 0x7f020003;

	/**
	 * 外链图片－通栏－旋转动画图片青蛙
	 */
	public static final int exchange_ban = 0x7f020004;
	/**
	 * The three exchange_ban variants take 0x7f020005 to 0x7f020007, right after exchange_ban at
	 * 0x7f020004.
	 */
	public static final int exchange_ban_bottom_reverse = 0x7f020005;
	public static final int exchange_ban_top = 0x7f020006;
	public static final int exchange_ban_top_reverse = 0x7f020007;

	/**
	 * 外链图片－通栏－图片海报灰色区域
	 */
	public static final int exchange_banner_grey = 0x7f020008;

	/**
	 * 横屏外链-下方菜单按钮
	 */
	public static final int exchange_bottom_switcher_collapsed_background = 0x7f020009;
	/**
	 * The expanded background is the collapsed one plus one: 0x7f020009 + 1 = 0x7f02000a. The top
	 * switcher pair at 0x7f020040 and 0x7f020041 follows the same pattern.
	 */
	public static final int exchange_bottom_switcher_expanded_background = 0x7f02000a;

	/**
	 * 外链图片－通栏Banner－边框渐变
	 */
	public static final int exchange_btn_gradient_dark_grey = 0x7f02000b;

	/**
	 * 通栏按钮背景:渐变的深灰色
	 */
	public static final int exchange_btn_gradient_grey = 0x7f02000c;

	/**
	 * 外链图片－文件下载提示框－取消按钮正常状态
	 */
	public static final int exchange_button_cancel = 0x7f02000d;
	/**
	 * Each click state sits one above its normal state: 0x7f02000d + 1 = 0x7f02000e here, and
	 * 0x7f02000f + 1 = 0x7f020010 for the download button below.
	 */
	public static final int exchange_button_cancel_click = 0x7f02000e;

	/**
	 * 外链图片－文件下载提示框－下载按钮的背景图
	 */
	public static final int exchange_button_download = 0x7f02000f;
	public static final int exchange_button_download_click = 0x7f020010;
	/**
	 * exchange_darkbg, exchange_detail and exchange_detail365 take 0x7f020011 to 0x7f020013, which
	 * leads into the gradient entries at 0x7f020014.
	 */
	public static final int exchange_darkbg = 0x7f020011;
	public static final int exchange_detail = 0x7f020012;
	public static final int exchange_detail365 = 0x7f020013;

	/**
	 * 渐变的深灰色
	 */
	public static final int exchange_download_gradient_grey = 0x7f020014;

	/**
	 * 横向列表的每项的背景：渐变的灰色
	 */
	public static final int exchange_gradient_grey = 0x7f020015;

	/**
	 * 竖屏列表的每项的背景：渐变的灰色
	 */
	public static final int exchange_gradient_grey1 = 0x7f020016;

	/**
	 * page banner的背景：渐变的灰色
	 */
	public static final int exchange_gradient_grey2 = 0x7f020017;

	/**
	 * 外链图片－横屏矩阵评测列表的背景
	 */
	public static final int exchange_grid_background = 0x7f020018;
	/**
	 * The normal, clicked and selector entries of the grid background are consecutive, 0x7f020018
	 * to 0x7f02001a. The landscape background group at 0x7f02001f repeats this order.
	 */
	public static final int exchange_grid_background_clicked = 0x7f020019;
	public static final int exchange_grid_background_selector = 0x7f02001a;

	/**
	 * 外链图片－更多按钮
	 */
	public static final int exchange_grid_more = 0x7f02001b;

	/**
	 * 外链图片－通栏活动图片
	 */
	public static final int exchange_highlight_banner_bg = 0x7f02001c;

	/**
	 * 横向列表分隔线
	 */
	public static final int exchange_horizontal_divider = 0x7f02001d;

	/**
	 * 开卷有益图片
	 */
	public static final int exchange_kaijuan_bg = 0x7f02001e;

	/**
	 * 横屏下方矩阵列表的背景色
	 */
	public static final int exchange_landscape_background = 0x7f02001f;
	/**
	 * Together with exchange_landscape_icon_background, the landscape group spans 0x7f02001f to
	 * 0x7f020022.
	 */
	public static final int exchange_landscape_background_clicked = 0x7f020020;
	public static final int exchange_landscape_background_selector = 0x7f020021;
	public static final int exchange_landscape_icon_background = 0x7f020022;

	/**
	 * 外链图片－文件下载提示框－链接
	 */
	public static final int exchange_link_radius_shape = 0x7f020023;

	/**
	 * 外链图片－通栏－旋转动画图片青蛙
	 */
	public static final int exchange_loading = 0x7f020024;

	/**
	 * --------------------更多-----------------------
	 */
	public static final int exchange_more_bottom = 0x7f020025;
	public static final int exchange_more_top = 0x7f020026;
	public static final int exchange_progressbar = 0x7f020027;

	/**
	 * 圆角矩形
	 */
	public static final int exchange_radius_shape = 0x7f020028;
	/**
	 * exchange_recoleft and exchange_recoright are consecutive, at 0x7f020029 and 0x7f02002a.
	 */
	public static final int exchange_recoleft = 0x7f020029;
	public static final int exchange_recoright = 0x7f02002a;

	/**
	 * 外链图片－后退按钮
	 */
	public static final int exchange_selector_back = 0x7f02002b;

	/**
	 * 外链图片－文件下载提示框－取消按钮点击状态
	 */
	public static final int exchange_selector_cancel = 0x7f02002c;

	/**
	 * 外链图片－文件下载提示框－下载按钮的背景图－选择
	 */
	public static final int exchange_selector_download = 0x7f02002d;

	/**
	 * ---------------------------shape----------------------
	 * yeahtouch悬停按钮的的背景
	 */
	public static final int exchange_shape_gradient_blue = 0x7f02002e;
	/**
	 * The blue container shape is one above the blue gradient at 0x7f02002e.
	 */
	public static final int exchange_shape_gradient_blue_container = 0x7f02002f;
	/**
	 * exchange_shape_gradient_grey_n equals 0x7f020030 + n for n from 0 to 5, so grey_4 is
	 * 0x7f020034. The _list variant follows at 0x7f020036.
	 */
	public static final int exchange_shape_gradient_grey_0 = 0x7f020030;
	public static final int exchange_shape_gradient_grey_1 = 0x7f020031;
	public static final int exchange_shape_gradient_grey_2 = 0x7f020032;
	public static final int exchange_shape_gradient_grey_3 = 0x7f020033;
	public static final int exchange_shape_gradient_grey_4 = 0x7f020034;
	public static final int exchange_shape_gradient_grey_5 = 0x7f020035;
	public static final int exchange_shape_gradient_grey_list = 0x7f020036;
	public static final int exchange_shape_grey = 0x7f020037;
	public static final int exchange_strock_bg_1 = 0x7f020038;
	public static final int exchange_tag_l_2 = 0x7f020039;

	/**
	 * ---侧边-----------
	 */
	public static final int exchange_tag_r_collapsed = 0x7f02003a;
	/**
	 * The side and top tag shapes come in collapsed and expanded pairs, each expanded id one above
	 * its collapsed one: 0x7f02003a with 0x7f02003b, and 0x7f02003c with 0x7f02003d.
	 */
	public static final int exchange_tag_r_expanded = 0x7f02003b;
	public static final int exchange_tag_top_collapsed = 0x7f02003c;
	public static final int exchange_tag_top_expanded = 0x7f02003d;
	public static final int exchange_tagarrow = 0x7f02003e;
	public static final int exchange_tagl = 0x7f02003f;

	/**
	 * 横屏外链-上方菜单按钮
	 */
	public static final int exchange_top_switcher_collapsed_background = 0x7f020040;
	public static final int exchange_top_switcher_expanded_background = 0x7f020041;

	/**
	 * 竖向列表分隔线，纯虚线
	 */
	public static final int exchange_vertical_divider = 0x7f020042;

	/**
	 * 外链图片－加载网络背景
	 */
	public static final int exchange_zhanwei = 0x7f020043;
	/**
	 * icon, at 0x7f020044, is the first entry after the exchange_ block, which fills 0x7f020002 to
	 * 0x7f020043.
	 */
	public static final int icon = 0x7f020044;
	/**
	 * The nine level_ and leves_ entries fill 0x7f020045 to 0x7f02004d. leves_bg is spelled that
	 * way and is referenced by that exact name.
	 */
	public static final int level_back = 0x7f020045;
	public static final int level_blue = 0x7f020046;
	public static final int level_blue1 = 0x7f020047;
	public static final int level_blue2 = 0x7f020048;
	public static final int level_blue3 = 0x7f020049;
	public static final int level_font = 0x7f02004a;
	public static final int level_red = 0x7f02004b;
	public static final int level_title = 0x7f02004c;
	public static final int leves_bg = 0x7f02004d;
	/**
	 * These two old_ entries, 0x7f02004e and 0x7f02004f, are separate from
	 * umeng_analyse_write_feedback_normal and _pressed at 0x7f020063 and 0x7f020064.
	 */
	public static final int old_umeng_analyse_write_feedback_normal = 0x7f02004e;
	public static final int old_umeng_analyse_write_feedback_pressed = 0x7f02004f;
	public static final int share_list_item = 0x7f020050;
	/**
	 * The umeng_analyse_ entries fill 0x7f020051 to 0x7f020065. The normal, pressed and selector
	 * variants of one name are consecutive, as with see_list at 0x7f02005d to 0x7f02005f.
	 */
	public static final int umeng_analyse_blank_selector = 0x7f020051;
	public static final int umeng_analyse_bottom_banner = 0x7f020052;
	public static final int umeng_analyse_dev_bubble = 0x7f020053;
	public static final int umeng_analyse_feedback_bar_bg = 0x7f020054;
	public static final int umeng_analyse_feedback_list_item = 0x7f020055;
	public static final int umeng_analyse_feedback_list_item_pressed = 0x7f020056;
	public static final int umeng_analyse_feedback_list_item_selector = 0x7f020057;
	public static final int umeng_analyse_gradient_green = 0x7f020058;
	public static final int umeng_analyse_gradient_orange = 0x7f020059;
	public static final int umeng_analyse_gray_frame = 0x7f02005a;
	public static final int umeng_analyse_point_new = 0x7f02005b;
	public static final int umeng_analyse_point_normal = 0x7f02005c;
	public static final int umeng_analyse_see_list_normal = 0x7f02005d;
	public static final int umeng_analyse_see_list_pressed = 0x7f02005e;
	public static final int umeng_analyse_see_list_selector = 0x7f02005f;
	public static final int umeng_analyse_submit_selector = 0x7f020060;
	public static final int umeng_analyse_top_banner = 0x7f020061;
	public static final int umeng_analyse_user_bubble = 0x7f020062;
	public static final int umeng_analyse_write_feedback_normal = 0x7f020063;
	public static final int umeng_analyse_write_feedback_pressed = 0x7f020064;
	public static final int umeng_analyse_write_feedback_selector = 0x7f020065;
	/**
	 * The umeng_share_ entries fill 0x7f020066 to 0x7f020085 without gaps.
	 */
	public static final int umeng_share_bg_gridview = 0x7f020066;
	public static final int umeng_share_bg_shareitem = 0x7f020067;
	public static final int umeng_share_bg_shareitem_nor = 0x7f020068;
	public static final int umeng_share_bg_shareitem_sel = 0x7f020069;
	public static final int umeng_share_bg_shareto = 0x7f02006a;
	/**
	 * umeng_share_face_nn equals 0x7f02006a + nn for nn from 01 to 12, so face_01 is 0x7f02006b
	 * and face_12 is 0x7f020076.
	 */
	public static final int umeng_share_face_01 = 0x7f02006b;
	public static final int umeng_share_face_02 = 0x7f02006c;
	public static final int umeng_share_face_03 = 0x7f02006d;
	public static final int umeng_share_face_04 = 0x7f02006e;
	public static final int umeng_share_face_05 = 0x7f02006f;
	public static final int umeng_share_face_06 = 0x7f020070;
	public static final int umeng_share_face_07 = 0x7f020071;
	public static final int umeng_share_face_08 = 0x7f020072;
	public static final int umeng_share_face_09 = 0x7f020073;
	public static final int umeng_share_face_10 = 0x7f020074;
	public static final int umeng_share_face_11 = 0x7f020075;
	public static final int umeng_share_face_12 = 0x7f020076;
	public static final int umeng_share_gridview_item = 0x7f020077;
	public static final int umeng_share_gridview_item_sel = 0x7f020078;
	/**
	 * The three logo entries are consecutive, 0x7f020079 to 0x7f02007b.
	 */
	public static final int umeng_share_logo_renren = 0x7f020079;
	public static final int umeng_share_logo_sina = 0x7f02007a;
	public static final int umeng_share_logo_tenc = 0x7f02007b;
	/**
	 * send, send_button_nor and send_button_sel take 0x7f02007c to 0x7f02007e. The update_button
	 * trio at 0x7f020082 to 0x7f020084 keeps the same base, nor, sel order.
	 */
	public static final int umeng_share_send = 0x7f02007c;
	public static final int umeng_share_send_button_nor = 0x7f02007d;
	public static final int umeng_share_send_button_sel = 0x7f02007e;
	public static final int umeng_share_shareto_stroke = 0x7f02007f;
	public static final int umeng_share_shareto_title = 0x7f020080;
	public static final int umeng_share_update_bottom = 0x7f020081;
	public static final int umeng_share_update_button = 0x7f020082;
	public static final int umeng_share_update_button_nor = 0x7f020083;
	public static final int umeng_share_update_button_sel = 0x7f020084;
	public static final int umeng_share_update_main = 0x7f020085;
	public static final int wb_list_item_bg = 0x7f020086;
	public static final int wb_selector_item_dw = 0x7f020087;
	/**
	 * quatavia_loadding_n equals 0x7f020087 + n for n from 1 to 4. They are unrelated to
	 * R$anim.quatavia_loading_anim, 0x7f040005.
	 */
	public static final int quatavia_loadding_1 = 0x7f020088;
	public static final int quatavia_loadding_2 = 0x7f020089;
	public static final int quatavia_loadding_3 = 0x7f02008a;
	public static final int quatavia_loadding_4 = 0x7f02008b;
	/**
	 * The quatavia_sdk_ entries fill 0x7f02008c to 0x7f0200a4 without gaps.
	 */
	public static final int quatavia_sdk_backes = 0x7f02008c;
	public static final int quatavia_sdk_down_notify_icon = 0x7f02008d;
	public static final int quatavia_sdk_image_loading = 0x7f02008e;
	public static final int quatavia_sdk_share_bg = 0x7f02008f;
	/**
	 * Each share button has a base, a _press and a _selector entry in that order, for example
	 * close at 0x7f020090 to 0x7f020092 and weibo at 0x7f0200a2 to 0x7f0200a4.
	 */
	public static final int quatavia_sdk_share_close = 0x7f020090;
	public static final int quatavia_sdk_share_close_press = 0x7f020091;
	public static final int quatavia_sdk_share_close_selector = 0x7f020092;
	public static final int quatavia_sdk_share_default_icon = 0x7f020093;
	/**
	 * down_0, down_1 and down_finish are consecutive, 0x7f020094 to 0x7f020096.
	 */
	public static final int quatavia_sdk_share_down_0 = 0x7f020094;
	public static final int quatavia_sdk_share_down_1 = 0x7f020095;
	public static final int quatavia_sdk_share_down_finish = 0x7f020096;
	public static final int quatavia_sdk_share_email = 0x7f020097;
	public static final int quatavia_sdk_share_email_press = 0x7f020098;
	public static final int quatavia_sdk_share_email_selector = 0x7f020099;
	public static final int quatavia_sdk_share_install_finish = 0x7f02009a;
	public static final int quatavia_sdk_share_layout_selector = 0x7f02009b;
	public static final int quatavia_sdk_share_mms = 0x7f02009c;
	public static final int quatavia_sdk_share_mms_press = 0x7f02009d;
	public static final int quatavia_sdk_share_mms_selector = 0x7f02009e;
	public static final int quatavia_sdk_share_moregame = 0x7f02009f;
	public static final int quatavia_sdk_share_moregame_press = 0x7f0200a0;
	public static final int quatavia_sdk_share_moregame_selector = 0x7f0200a1;
	public static final int quatavia_sdk_share_weibo = 0x7f0200a2;
	public static final int quatavia_sdk_share_weibo_press = 0x7f0200a3;
	public static final int quatavia_sdk_share_weibo_selector = 0x7f0200a4;
	/**
	 * This drawable 0x7f0200a5 is not the id quatavia_sdk_share_line 0x7f0a0080. The word order
	 * and the type byte both differ.
	 */
	public static final int quatavia_share_sdk_line = 0x7f0200a5;
	/**
	 * This is the highest drawable id, 0x7f0200a6. Its index is 0xa6 = 166, which makes it the
	 * 167th entry counting from 0x7f020000.
	 */
	public static final int quatavia_share_top = 0x7f0200a6;
}
