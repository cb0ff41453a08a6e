/*
 * Holds int constants for layout resources: 44 of them, filling 0x7f030000 through 0x7f03002b with
 * no gaps and rising in declaration order. Each name prefix forms one contiguous block. The
 * exchange_ layouts take 0x7f030001 to 0x7f03001b, the umeng_ layouts 0x7f03001d to 0x7f030027,
 * and the quatavia_ layouts 0x7f030028 to 0x7f03002b.
 */
package com.quatavia.glasstower.view;

public final class R$layout {

	/**
	 * downloader_notify 0x7f030000 is separate from quatavia_sdk_update_downloader_notify
	 * 0x7f03002a.
	 */
	public static final int downloader_notify = 0x7f030000;

	/**
	 * 外链样式－横屏banner横行排列显示图片
	 */
	public static final int exchange_big_handler_bottom_content = 0x7f030001;

	/**
	 * 外链样式－下方的专辑延伸样式
	 */
	public static final int exchange_big_handler_bottom_handler = 0x7f030002;

	/**
	 * 外链样式－横屏左侧显示图片
	 */
	 public static final int exchange_big_handler_flipper_content = 0x7f030003;

	 /**
	  * 外链样式－显示顶部banner横行排列显示图片
	  */
	public static final int exchange_big_handler_top_content = 0x7f030004;

	/**
	 * 外链样式－上方的专辑延伸样式
	 */
	public static final int exchange_big_handler_top_handler = 0x7f030005;

	/**
	 * 外链样式－竖屏悬停底部布局
	 */
	public static final int exchange_component_back_bottom = 0x7f030006;

	/**
	 * 外链样式－竖屏悬停顶部布局
	 */
	public static final int exchange_component_back_top = 0x7f030007;

	/**
	 * 外链样式－竖屏聚焦固定banner
	 */
	public static final int exchange_component_focus_banner = 0x7f030008;

	/**
	 * 聚焦活动
	 */
	public static final int exchange_component_foucused_app = 0x7f030009;

	/**
	 * 外链列表－竖屏的list布局文件
	 */
	public static final int exchange_container_banner = 0x7f03000a;

	/**
	 * 外链样式－提示框
	 */
	public static final int exchange_download_dialog = 0x7f03000b;

	/**
	 * 外链样式－提示框
	 */
	public static final int exchange_download_dialog_landscape = 0x7f03000c;

	/**
	 * 下载显示通知布局
	 */
	public static final int exchange_download_notification = 0x7f03000d;

	/**
	 * 外链-全屏聚焦布局文件
	 */
	public static final int exchange_full_screen_focus = 0x7f03000e;

	/**
	 * 外链-全屏列表布局文件
	 */
	public static final int exchange_full_screen_list = 0x7f03000f;

	/**
	 * 外链样式－highlight banner的布局文件
	 */
	public static final int exchange_highlight_banner = 0x7f030010;

	/**
	 * 外链样式－normal banner的布局文件
	 */
	public static final int exchange_normal_banner = 0x7f030011;

	/**
	 * 更多应用列表页顶部样式
	 */
	public static final int exchange_recom_header = 0x7f030012;

	/**
	 * 外链列表－竖屏的list布局文件
	 */
	public static final int exchange_scroll_view_list = 0x7f030013;

	/**
	 * 外链列表－竖屏的item布局文件
	 */
	public static final int exchange_scroll_view_list_item = 0x7f030014;

	/**
	 * 外链样式－横屏底部通栏聚焦样式
	 */
	public static final int exchange_small_handler_bottom_focus = 0x7f030015;

	/**
	 * 外链样式－下方矩阵应用列表
	 */
	public static final int exchange_small_handler_bottom_list = 0x7f030016;

	/**
	 * 外链样式－横屏矩阵评测列表
	 */
	public static final int exchange_small_handler_grid = 0x7f030017;

	/**
	 * 外链样式－横屏列表每项布局文件
	 */
	public static final int exchange_small_handler_grid_item = 0x7f030018;

	/**
	 * 外链样式－顶部通栏聚焦样式
	 */
	public static final int exchange_small_handler_top_focus = 0x7f030019;

	/**
	 * 外链样式－顶部矩阵应用列表
	 */
	public static final int exchange_small_handler_top_list = 0x7f03001a;

	/**
	 * 外链页面-webview
	 */
	public static final int exchange_webview_landing_page = 0x7f03001b;
	/**
	 * levels_option sits alone at 0x7f03001c, between the exchange_ and umeng_ blocks.
	 */
	public static final int levels_option = 0x7f03001c;
	/**
	 * umeng_analyse_download_notification (0x7f03001d) is a different layout from
	 * exchange_download_notification (0x7f03000d).
	 */
	public static final int umeng_analyse_download_notification = 0x7f03001d;
	/**
	 * The eight umeng_analyse_ feedback and reply layouts run from 0x7f03001e to 0x7f030025.
	 */
	public static final int umeng_analyse_feedback_atom = 0x7f03001e;
	public static final int umeng_analyse_feedback_conversation = 0x7f03001f;
	/**
	 * conversation_item (0x7f030020) and conversations_item (0x7f030022) differ by one letter in
	 * name and by two in value.
	 */
	public static final int umeng_analyse_feedback_conversation_item = 0x7f030020;
	public static final int umeng_analyse_feedback_conversations = 0x7f030021;
	public static final int umeng_analyse_feedback_conversations_item = 0x7f030022;
	public static final int umeng_analyse_feedback_list_item = 0x7f030023;
	public static final int umeng_analyse_new_reply_alert_dialog = 0x7f030024;
	public static final int umeng_analyse_send_feedback = 0x7f030025;
	/**
	 * umeng_share_shareto and umeng_share_update take 0x7f030026 and 0x7f030027. They are layouts,
	 * distinct from the longer umeng_share_shareto_ and umeng_share_update_ names in R$drawable.
	 */
	public static final int umeng_share_shareto = 0x7f030026;
	public static final int umeng_share_update = 0x7f030027;
	/**
	 * The layout quatavia_more_game 0x7f030028 is a different resource from R$xml.moregame
	 * 0x7f050000.
	 */
	public static final int quatavia_more_game = 0x7f030028;
	/**
	 * quatavia_more_game_items follows quatavia_more_game directly, at 0x7f030029.
	 */
	public static final int quatavia_more_game_items = 0x7f030029;
	public static final int quatavia_sdk_update_downloader_notify = 0x7f03002a;
	/**
	 * quatavia_share_choose is the highest layout id, 0x7f03002b, the 44th entry counting from
	 * 0x7f030000.
	 */
	public static final int quatavia_share_choose = 0x7f03002b;
}
