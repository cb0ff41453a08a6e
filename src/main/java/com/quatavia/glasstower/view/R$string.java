/*
 * Holds int constants for string resources: 111 of them, filling 0x7f070000 through 0x7f07006e
 * with no gaps. They are listed by name, with the capitalised UM entries first, so values do not
 * rise line by line. app_name is 0x7f070000 and download_finish is the highest. Similar names,
 * such as install and share_down_install, are separate strings with separate values.
 */
package com.quatavia.glasstower.view;

public final class R$string {

	/**
	 * The 33 UM entries fill 0x7f070004 through 0x7f070024 without gaps. UMEmptyFbNotAllowed is
	 * the lowest and UMDialog_InstallAPK the highest.
	 */
	public static final int UMAppUpdate = 0x7f070020;
	public static final int UMBreak_Network = 0x7f07001b;
	public static final int UMContentTooLong = 0x7f070005;
	public static final int UMDeleteFeedback = 0x7f070015;
	public static final int UMDeleteMsg = 0x7f070017;
	public static final int UMDeleteThread = 0x7f070013;
	public static final int UMDialog_InstallAPK = 0x7f070024;
	public static final int UMEmptyFbNotAllowed = 0x7f070004;
	/**
	 * The ListItem states use 0x7f070006 to 0x7f070008 (ReSend, Sending, Fail). The Atom states
	 * use 0x7f070009 and 0x7f07000a (Sending, Resend).
	 */
	public static final int UMFbList_ListItem_State_Fail = 0x7f070008;
	public static final int UMFbList_ListItem_State_ReSend = 0x7f070006;
	public static final int UMFbList_ListItem_State_Sending = 0x7f070007;
	public static final int UMFb_Atom_State_Resend = 0x7f07000a;
	public static final int UMFb_Atom_State_Sending = 0x7f070009;
	public static final int UMFeedbackContent = 0x7f07000f;
	public static final int UMFeedbackConversationTitle = 0x7f07000d;
	public static final int UMFeedbackListTitle = 0x7f07000c;
	public static final int UMFeedbackSummit = 0x7f070010;
	public static final int UMFeedbackTitle = 0x7f07000e;
	public static final int UMFeedbackUmengTitle = 0x7f07000b;
	public static final int UMGprsCondition = 0x7f07001e;
	public static final int UMNewReplyAlertTitle = 0x7f070012;
	public static final int UMNewReplyFlick = 0x7f070018;
	public static final int UMNewReplyHint = 0x7f07001a;
	public static final int UMNewReplyTitle = 0x7f070019;
	public static final int UMNewVersion = 0x7f07001d;
	public static final int UMNotNow = 0x7f070022;
	public static final int UMResendFeedback = 0x7f070016;
	public static final int UMToast_IsUpdating = 0x7f070023;
	public static final int UMUpdateNow = 0x7f07001f;
	public static final int UMUpdateTitle = 0x7f07001c;
	public static final int UMUpdatingNow = 0x7f070021;
	public static final int UMViewFeedback = 0x7f070014;
	public static final int UMViewThread = 0x7f070011;
	/**
	 * app_name, sd_info, exit and play_with_me hold the four lowest values, 0x7f070000 to
	 * 0x7f070003.
	 */
	public static final int app_name = 0x7f070000;
	/**
	 * button_ok (0x7f07006a) and button_no (0x7f07006b) are separate from recommend_sms_button_ok
	 * (0x7f07005b) and recommend_sms_button_no (0x7f07005c).
	 */
	public static final int button_no = 0x7f07006b;
	public static final int button_ok = 0x7f07006a;
	public static final int continues = 0x7f070043;
	public static final int download = 0x7f070041;
	public static final int download_finish = 0x7f07006e;
	public static final int exit = 0x7f070002;
	/**
	 * game, download, pause, continues, upgrade, uninstall, installed and install run
	 * consecutively from 0x7f070040 to 0x7f070047, in that value order.
	 */
	public static final int game = 0x7f070040;
	/**
	 * The gamelist_ strings fill 0x7f07004c to 0x7f070052. gamelist_operation (0x7f070051) is a
	 * single string, apart from the gamelist_operation_n arrays in R$array.
	 */
	public static final int gamelist_down_fail = 0x7f070052;
	public static final int gamelist_hot = 0x7f07004f;
	public static final int gamelist_install_success = 0x7f07004c;
	public static final int gamelist_new = 0x7f070050;
	public static final int gamelist_no_data = 0x7f07004d;
	public static final int gamelist_operation = 0x7f070051;
	public static final int gamelist_recommend = 0x7f07004e;
	public static final int install = 0x7f070047;
	public static final int installed = 0x7f070046;
	/**
	 * The four net_ strings fill 0x7f070048 to 0x7f07004b, in value order conn_timeout, conn_fail,
	 * url_fail, ip_fail.
	 */
	public static final int net_conn_fail = 0x7f070049;
	public static final int net_conn_timeout = 0x7f070048;
	public static final int net_ip_fail = 0x7f07004b;
	public static final int net_url_fail = 0x7f07004a;
	public static final int pause = 0x7f070042;
	public static final int play_with_me = 0x7f070003;
	public static final int play_with_me_weibo = 0x7f07005f;
	/**
	 * The recommend_ strings fill 0x7f070053 to 0x7f07005e, with the email ones first. tittle is
	 * spelled that way in both groups.
	 */
	public static final int recommend_email_chose = 0x7f070055;
	public static final int recommend_email_context = 0x7f070054;
	public static final int recommend_email_tittle = 0x7f070053;
	public static final int recommend_sms_alert = 0x7f070059;
	public static final int recommend_sms_button_no = 0x7f07005c;
	public static final int recommend_sms_button_ok = 0x7f07005b;
	public static final int recommend_sms_content = 0x7f07005a;
	public static final int recommend_sms_no_chose = 0x7f07005e;
	public static final int recommend_sms_reading = 0x7f070056;
	public static final int recommend_sms_reading_fail = 0x7f070057;
	public static final int recommend_sms_send = 0x7f07005d;
	public static final int recommend_sms_tittle = 0x7f070058;
	public static final int sd_info = 0x7f070001;
	/**
	 * The share_ strings fill 0x7f070060 to 0x7f070067. share_downloader here (0x7f070067) is a
	 * string, not the id share_downloader (0x7f0a0081).
	 */
	public static final int share_down_inQueue = 0x7f070063;
	/**
	 * share_down_install (0x7f070066) and install (0x7f070047) are distinct, as are
	 * share_down_installed (0x7f070065) and installed (0x7f070046).
	 */
	public static final int share_down_install = 0x7f070066;
	public static final int share_down_installed = 0x7f070065;
	public static final int share_down_toQueue = 0x7f070064;
	public static final int share_downloader = 0x7f070067;
	public static final int share_fail = 0x7f070062;
	public static final int share_re = 0x7f070061;
	public static final int share_succ = 0x7f070060;
	/**
	 * The 27 umeng_share_ strings fill 0x7f070025 through 0x7f07003f with no gaps.
	 */
	public static final int umeng_share_dev_state = 0x7f070028;
	public static final int umeng_share_oauth_linkserver = 0x7f07003b;
	public static final int umeng_share_renr = 0x7f070025;
	public static final int umeng_share_shareto_renr = 0x7f07002a;
	public static final int umeng_share_shareto_sina = 0x7f07002b;
	public static final int umeng_share_shareto_tenc = 0x7f07002c;
	public static final int umeng_share_shareto_top = 0x7f070029;
	public static final int umeng_share_sina = 0x7f070026;
	public static final int umeng_share_snsservice_linkServer = 0x7f07003c;
	public static final int umeng_share_snsservice_noNetwork = 0x7f07003f;
	public static final int umeng_share_snsservice_oauthFailed = 0x7f07003e;
	public static final int umeng_share_snsservice_oauthSuccessed = 0x7f07003d;
	public static final int umeng_share_tenc = 0x7f070027;
	public static final int umeng_share_update_appBlocked = 0x7f07003a;
	public static final int umeng_share_update_contentEmpty = 0x7f070030;
	public static final int umeng_share_update_edittext_hint = 0x7f07002d;
	public static final int umeng_share_update_extendsSendLimit = 0x7f070038;
	public static final int umeng_share_update_fileNotExist = 0x7f070035;
	public static final int umeng_share_update_fileToLarge = 0x7f070034;
	public static final int umeng_share_update_imgLoadFailed = 0x7f07002f;
	public static final int umeng_share_update_msgLengthExtendsLimit = 0x7f070036;
	public static final int umeng_share_update_networkUnavailable = 0x7f070037;
	public static final int umeng_share_update_repeated = 0x7f070033;
	public static final int umeng_share_update_send = 0x7f07002e;
	public static final int umeng_share_update_uidNotExist = 0x7f070039;
	public static final int umeng_share_update_uneditTopic = 0x7f070031;
	public static final int umeng_share_update_updated = 0x7f070032;
	public static final int uninstall = 0x7f070045;
	/**
	 * update_title, update_findnew, update_dowing and update_wait sit at 0x7f070068, 0x7f070069,
	 * 0x7f07006c and 0x7f07006d, with button_ok and button_no between them.
	 */
	public static final int update_dowing = 0x7f07006c;
	public static final int update_findnew = 0x7f070069;
	public static final int update_title = 0x7f070068;
	public static final int update_wait = 0x7f07006d;
	public static final int upgrade = 0x7f070044;
}
