/*
 * Holds int constants for view ids, all with the 0x7f0a prefix, from 0x7f0a0000 up to 0x7f0a0085.
 * Values do not rise in declaration order: HorizontalScrollView01 is 0x7f0a0034 and the next line
 * is 0x7f0a006a. So the highest value in use cannot be read from the last line. An id here is a
 * separate resource from a drawable, color or string of the same name; exchange_back, for example,
 * is 0x7f0a0012 here but 0x7f020002 in R$drawable.
 */
package com.quatavia.glasstower.view;

public final class R$id {

	/**
	 * 本次评测使用的scrollview的id
	 */
	public static final int HorizontalScrollView01 = 0x7f0a0034;
	/**
	 * background (0x7f0a006a) and exchange_background (0x7f0a001d) are distinct ids despite the
	 * shared word.
	 */
	public static final int background = 0x7f0a006a;
	public static final int bottom = 0x7f0a003b;
	public static final int btn = 0x7f0a0064;
	public static final int btnFaces = 0x7f0a0071;
	public static final int btnFrom = 0x7f0a0073;
	public static final int btnSend = 0x7f0a0074;
	/**
	 * The btnTo ids sit next to their tv ids. btnToRenR is 0x7f0a0066 and tvrenr 0x7f0a0067, and
	 * btnToTenc is 0x7f0a0068 and tvtenc 0x7f0a0069. btnToSina is 0x7f0a0063 and tvsina
	 * 0x7f0a0065, with btn at 0x7f0a0064 between them.
	 */
	public static final int btnToRenR = 0x7f0a0066;
	public static final int btnToSina = 0x7f0a0063;
	public static final int btnToTenc = 0x7f0a0068;
	public static final int btnTopic = 0x7f0a0072;
	public static final int divider = 0x7f0a0014;
	public static final int dlCon = 0x7f0a001b;
	public static final int edit = 0x7f0a003d;
	public static final int exchange_ScrollView = 0x7f0a0019;
	public static final int exchange_app = 0x7f0a0028;
	public static final int exchange_appIcon = 0x7f0a0029;
	/**
	 * exchange_appIcon0 (0x7f0a0009) differs from exchange_appIcon (0x7f0a0029). The 0 suffix
	 * likewise separates des0, name0 and size0 from des, name and size.
	 */
	public static final int exchange_appIcon0 = 0x7f0a0009;
	public static final int exchange_appname = 0x7f0a0017;
	public static final int exchange_back = 0x7f0a0012;
	public static final int exchange_background = 0x7f0a001d;
	public static final int exchange_banner = 0x7f0a0015;
	public static final int exchange_banner_bg = 0x7f0a0008;
	public static final int exchange_bkContainer = 0x7f0a000f;
	public static final int exchange_bottom = 0x7f0a0005;
	public static final int exchange_cancel = 0x7f0a0027;
	public static final int exchange_content0 = 0x7f0a000e;
	public static final int exchange_des = 0x7f0a0020;
	public static final int exchange_des0 = 0x7f0a001a;
	public static final int exchange_description = 0x7f0a002d;
	public static final int exchange_detail0 = 0x7f0a0010;
	public static final int exchange_dev = 0x7f0a0018;
	public static final int exchange_display = 0x7f0a0006;
	public static final int exchange_dlCon = 0x7f0a0023;
	public static final int exchange_download = 0x7f0a0016;
	public static final int exchange_download_popup_title = 0x7f0a0022;
	public static final int exchange_flipper = 0x7f0a000a;
	public static final int exchange_footer = 0x7f0a0031;
	public static final int exchange_icon = 0x7f0a001e;
	public static final int exchange_list = 0x7f0a0030;
	public static final int exchange_message = 0x7f0a0021;
	public static final int exchange_more = 0x7f0a0013;
	public static final int exchange_name = 0x7f0a001f;
	public static final int exchange_name0 = 0x7f0a000c;
	public static final int exchange_notification = 0x7f0a002b;
	public static final int exchange_ok = 0x7f0a0026;
	public static final int exchange_open_type = 0x7f0a0032;
	public static final int exchange_panelHeight = 0x7f0a0004;
	public static final int exchange_pb = 0x7f0a001c;
	public static final int exchange_photo = 0x7f0a0024;
	public static final int exchange_progress_bar = 0x7f0a002e;
	public static final int exchange_progress_text = 0x7f0a002a;
	public static final int exchange_recom = 0x7f0a0033;
	/**
	 * Three root ids coexist: exchange_rootId 0x7f0a002f, rootId 0x7f0a0038 and
	 * umeng_analyse_rootId 0x7f0a005a.
	 */
	public static final int exchange_rootId = 0x7f0a002f;
	public static final int exchange_scroll_view_item_id = 0x7f0a0036;
	public static final int exchange_size = 0x7f0a0025;
	public static final int exchange_size0 = 0x7f0a000d;
	public static final int exchange_title = 0x7f0a002c;
	public static final int exchange_titleContainer = 0x7f0a000b;
	public static final int exchange_top_ban = 0x7f0a0011;
	public static final int exchange_webview = 0x7f0a0037;
	/**
	 * exit_game_icon, _name and _shortdescribe are consecutive, 0x7f0a007c to 0x7f0a007e.
	 */
	public static final int exit_game_icon = 0x7f0a007c;
	public static final int exit_game_name = 0x7f0a007d;
	public static final int exit_game_shortdescribe = 0x7f0a007e;
	/**
	 * imageView, fileName, rate and progress hold the four lowest values, 0x7f0a0000 to 0x7f0a0003
	 * in that order.
	 */
	public static final int fileName = 0x7f0a0001;
	public static final int gridView = 0x7f0a0070;
	/**
	 * horizontalScrolView_list_id, spelled as shown, is 0x7f0a0035, one above
	 * HorizontalScrollView01. exchange_scroll_view_item_id and exchange_webview continue at
	 * 0x7f0a0036 and 0x7f0a0037.
	 */
	public static final int horizontalScrolView_list_id = 0x7f0a0035;
	public static final int image = 0x7f0a006f;
	public static final int imageView = 0x7f0a0000;
	/**
	 * levels_title, top, bottom, levels_back, edit and levels_body fill the run 0x7f0a0039 to
	 * 0x7f0a003e, even though their names are listed apart.
	 */
	public static final int levels_back = 0x7f0a003c;
	public static final int levels_body = 0x7f0a003e;
	public static final int levels_title = 0x7f0a0039;
	public static final int main = 0x7f0a006e;
	/**
	 * moregame_list_exit (0x7f0a0076) is one below moregame_list (0x7f0a0077).
	 * moregame_list_item_bg (0x7f0a007b) sits just below the exit_game_ run.
	 */
	public static final int moregame_list = 0x7f0a0077;
	public static final int moregame_list_exit = 0x7f0a0076;
	public static final int moregame_list_item_bg = 0x7f0a007b;
	/**
	 * progress (0x7f0a0003), exchange_progress_bar (0x7f0a002e) and umeng_analyse_progress_bar
	 * (0x7f0a0045) are three separate ids.
	 */
	public static final int progress = 0x7f0a0003;
	public static final int rate = 0x7f0a0002;
	public static final int rootId = 0x7f0a0038;
	/**
	 * The share_ ids spread over 0x7f0a0075 to 0x7f0a0085. quatavia_sdk_share_line (0x7f0a0080)
	 * falls between share_down at 0x7f0a007f and share_downloader at 0x7f0a0081.
	 */
	public static final int share_close = 0x7f0a0084;
	public static final int share_down = 0x7f0a007f;
	public static final int share_downloader = 0x7f0a0081;
	public static final int share_downloader_progress = 0x7f0a0082;
	public static final int share_fileSize = 0x7f0a0083;
	/**
	 * share_loadding_anim, spelled as shown, is a view id; it is not R$anim.quatavia_loading_anim
	 * (0x7f040005).
	 */
	public static final int share_loadding_anim = 0x7f0a0079;
	public static final int share_loadding_layout = 0x7f0a0078;
	public static final int share_prompt = 0x7f0a007a;
	public static final int share_table = 0x7f0a0085;
	/**
	 * The id share_title (0x7f0a0075) and the color share_title (0x7f090009) share a name but not
	 * a value.
	 */
	public static final int share_title = 0x7f0a0075;
	public static final int shareto = 0x7f0a0061;
	public static final int shareto_top = 0x7f0a0062;
	public static final int title = 0x7f0a006c;
	public static final int title_bar = 0x7f0a006b;
	public static final int top = 0x7f0a003a;
	/**
	 * top_ban (0x7f0a0007) and exchange_top_ban (0x7f0a0011) are distinct ids.
	 */
	public static final int top_ban = 0x7f0a0007;
	public static final int tvrenr = 0x7f0a0067;
	public static final int tvsina = 0x7f0a0065;
	public static final int tvtenc = 0x7f0a0069;
	/**
	 * The umeng_analyse_ ids fill 0x7f0a003f through 0x7f0a0060 with no gaps, 34 values listed by
	 * name rather than by value.
	 */
	public static final int umeng_analyse_app = 0x7f0a003f;
	public static final int umeng_analyse_appIcon = 0x7f0a0040;
	public static final int umeng_analyse_atomLinearLayout = 0x7f0a0046;
	public static final int umeng_analyse_atom_left_margin = 0x7f0a0047;
	public static final int umeng_analyse_atom_right_margin = 0x7f0a004b;
	public static final int umeng_analyse_atomtxt = 0x7f0a0049;
	public static final int umeng_analyse_bottom_sub = 0x7f0a004d;
	public static final int umeng_analyse_btnSendFb = 0x7f0a004f;
	public static final int umeng_analyse_bubble = 0x7f0a0048;
	public static final int umeng_analyse_description = 0x7f0a0044;
	public static final int umeng_analyse_dev_reply = 0x7f0a0054;
	public static final int umeng_analyse_editTxtFb = 0x7f0a004e;
	public static final int umeng_analyse_exitBtn = 0x7f0a0058;
	public static final int umeng_analyse_feedback_age_spinner = 0x7f0a005e;
	public static final int umeng_analyse_feedback_content = 0x7f0a005d;
	public static final int umeng_analyse_feedback_conversation_title = 0x7f0a004c;
	public static final int umeng_analyse_feedback_gender_spinner = 0x7f0a005f;
	public static final int umeng_analyse_feedback_see_list_btn = 0x7f0a005c;
	public static final int umeng_analyse_feedback_submit = 0x7f0a0060;
	public static final int umeng_analyse_feedback_umeng_title = 0x7f0a005b;
	public static final int umeng_analyse_feedbackpreview = 0x7f0a0053;
	public static final int umeng_analyse_imgBtn_submitFb = 0x7f0a0051;
	public static final int umeng_analyse_new_dev_reply_box = 0x7f0a0057;
	public static final int umeng_analyse_new_reply_alert_title = 0x7f0a0056;
	public static final int umeng_analyse_new_reply_notifier = 0x7f0a0052;
	public static final int umeng_analyse_notification = 0x7f0a0042;
	public static final int umeng_analyse_progress_bar = 0x7f0a0045;
	public static final int umeng_analyse_progress_text = 0x7f0a0041;
	public static final int umeng_analyse_rootId = 0x7f0a005a;
	public static final int umeng_analyse_see_detail_btn = 0x7f0a0059;
	public static final int umeng_analyse_stateOrTime = 0x7f0a004a;
	public static final int umeng_analyse_state_or_date = 0x7f0a0055;
	public static final int umeng_analyse_title = 0x7f0a0043;
	public static final int umeng_analyse_um_feedbacklist_title = 0x7f0a0050;
	public static final int wordCount = 0x7f0a006d;
	/**
	 * Declared last, out of name order, although its value sits inside the share_ run.
	 */
	public static final int quatavia_sdk_share_line = 0x7f0a0080;
}
