package com.taobao.easysafe;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte
 * 0x06 for this string table, and a 16-bit entry index. The values must match the resource table
 * packaged with the app. A value edited by hand here points lookups such as getString at a
 * different string or at none, which throws Resources.NotFoundException.
 */
public final class R$string {
    /**
     * Fields are sorted by name, with uppercase names first, not by ID. Neighbouring lines
     * therefore do not carry neighbouring entry indexes, so never derive one ID from another by
     * arithmetic. The UM entries hold indexes 0x33 to 0x3f.
     */
    public static final int UMAppUpdate = 0x7f060033;
    public static final int UMBreak_Network = 0x7f060034;
    public static final int UMDialog_InstallAPK = 0x7f060035;
    public static final int UMGprsCondition = 0x7f060036;
    public static final int UMIgnore = 0x7f060037;
    public static final int UMNewVersion = 0x7f060038;
    public static final int UMNotNow = 0x7f060039;
    /**
     * Worked example: 0x7f06003a splits into package 0x7f, type 0x06 and entry 0x003a, which is
     * index 58 in this string table.
     */
    public static final int UMTargetSize = 0x7f06003a;
    public static final int UMToast_IsUpdating = 0x7f06003b;
    public static final int UMUpdateContent = 0x7f06003c;
    public static final int UMUpdateNow = 0x7f06003d;
    public static final int UMUpdateSize = 0x7f06003e;
    public static final int UMUpdateTitle = 0x7f06003f;
    /**
     * Indexes 0x00 to 0x32 (51 entries) go to the abc_, com_sina_weibo_sdk_ and umeng_fb_ strings.
     * Every other string starts at 0x40.
     */
    public static final int abc_action_bar_home_description = 0x7f060000;
    /**
     * This _format entry sits at 0x40 although the name just above it is 0x00. The two lie in
     * separate index ranges, so a name prefix says nothing about the ID.
     */
    public static final int abc_action_bar_home_description_format = 0x7f060040;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f060041;
    public static final int abc_action_bar_up_description = 0x7f060001;
    public static final int abc_action_menu_overflow_description = 0x7f060002;
    public static final int abc_action_mode_done = 0x7f060003;
    public static final int abc_activity_chooser_view_see_all = 0x7f060004;
    public static final int abc_activitychooserview_choose_application = 0x7f060005;
    public static final int abc_search_hint = 0x7f060042;
    public static final int abc_searchview_description_clear = 0x7f060006;
    public static final int abc_searchview_description_query = 0x7f060007;
    public static final int abc_searchview_description_search = 0x7f060008;
    public static final int abc_searchview_description_submit = 0x7f060009;
    public static final int abc_searchview_description_voice = 0x7f06000a;
    public static final int abc_shareactionprovider_share_with = 0x7f06000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f06000c;
    public static final int abc_toolbar_collapse_description = 0x7f060043;
    public static final int aboutme = 0x7f060044;
    public static final int action_settings = 0x7f060045;
    public static final int ad = 0x7f060046;
    public static final int alert = 0x7f060047;
    public static final int all_accept = 0x7f060048;
    public static final int all_intercept = 0x7f060049;
    public static final int app_name = 0x7f06004a;
    public static final int app_size = 0x7f06004b;
    public static final int appsmanager = 0x7f06004c;
    public static final int backup_sms = 0x7f06004d;
    public static final int black_intercept = 0x7f06004e;
    public static final int change_account = 0x7f06004f;
    public static final int choose_mode = 0x7f060050;
    public static final int clean = 0x7f060051;
    public static final int clean_finished = 0x7f060052;
    public static final int cloud_sms_to_local = 0x7f060053;
    /**
     * These three IDs, 0x0d to 0x0f, fall inside the low range, between the abc_ entries and the
     * umeng_fb_ entries.
     */
    public static final int com_sina_weibo_sdk_login = 0x7f06000d;
    public static final int com_sina_weibo_sdk_login_with_weibo_account = 0x7f06000e;
    public static final int com_sina_weibo_sdk_logout = 0x7f06000f;
    public static final int confirm_logoff = 0x7f060054;
    public static final int data_size = 0x7f060055;
    public static final int default_progressbar = 0x7f060056;
    public static final int delete_app = 0x7f060057;
    public static final int drawer_close = 0x7f060058;
    public static final int drawer_open = 0x7f060059;
    public static final int exam = 0x7f06005a;
    public static final int exit_msg = 0x7f06005b;
    public static final int feedback = 0x7f06005c;
    public static final int hello_world = 0x7f06005d;
    public static final int help = 0x7f06005e;
    public static final int hint_feedback = 0x7f06005f;
    public static final int input_phone_7 = 0x7f060060;
    public static final int input_pwd = 0x7f060061;
    public static final int input_pwd_confirm = 0x7f060062;
    public static final int input_pwd_info = 0x7f060063;
    public static final int input_pwd_register = 0x7f060064;
    public static final int input_username = 0x7f060065;
    public static final int input_username_register = 0x7f060066;
    public static final int install_time = 0x7f060067;
    public static final int intercept = 0x7f060068;
    public static final int intercept_settings = 0x7f060069;
    public static final int killvirus = 0x7f06006a;
    public static final int log_off = 0x7f06006b;
    public static final int login = 0x7f06006c;
    public static final int login_failed = 0x7f06006d;
    public static final int login_success = 0x7f06006e;
    public static final int main_page = 0x7f06006f;
    public static final int menu = 0x7f060070;
    public static final int mobile_info = 0x7f060071;
    public static final int my_space = 0x7f060072;
    public static final int negative = 0x7f060073;
    public static final int net_failed = 0x7f060074;
    public static final int not_known_failed = 0x7f060075;
    public static final int not_login = 0x7f060076;
    public static final int one_key_to_check = 0x7f060077;
    public static final int personal_app = 0x7f060078;
    public static final int phone_location_search = 0x7f060079;
    public static final int phone_search = 0x7f06007a;
    public static final int photo_download_failed = 0x7f06007b;
    public static final int photo_resolve_failed = 0x7f06007c;
    public static final int positive = 0x7f06007d;
    public static final int process_white_lists = 0x7f06007e;
    public static final int product_ad = 0x7f06007f;
    public static final int product_ad_weibo = 0x7f060080;
    public static final int pwd_not_same = 0x7f060081;
    public static final int register = 0x7f060082;
    public static final int register_atonce = 0x7f060083;
    public static final int register_failed = 0x7f060084;
    public static final int register_success = 0x7f060085;
    public static final int restore_sms = 0x7f060086;
    public static final int screen_test = 0x7f060087;
    public static final int secret_note = 0x7f060088;
    public static final int server_failed = 0x7f060089;
    public static final int set = 0x7f06008a;
    public static final int settings = 0x7f06008b;
    public static final int share = 0x7f06008c;
    public static final int sms_backup = 0x7f06008d;
    public static final int sms_to_cloud = 0x7f06008e;
    public static final int start = 0x7f06008f;
    public static final int str_add = 0x7f060090;
    public static final int str_antivirus = 0x7f060091;
    public static final int str_black_list = 0x7f060092;
    public static final int str_cache_junk = 0x7f060093;
    public static final int str_cancel_scan = 0x7f060094;
    public static final int str_clean_finish = 0x7f060095;
    public static final int str_clean_one_btn = 0x7f060096;
    public static final int str_current_safe = 0x7f060097;
    public static final int str_desktop_weigets = 0x7f060098;
    public static final int str_discover_virus = 0x7f060099;
    public static final int str_finish = 0x7f06009a;
    public static final int str_import = 0x7f06009b;
    public static final int str_inteceptor_rules = 0x7f06009c;
    public static final int str_intercept_phone = 0x7f06009d;
    public static final int str_intercept_sms = 0x7f06009e;
    public static final int str_interceptor_service = 0x7f06009f;
    public static final int str_interceptor_settings = 0x7f0600a0;
    public static final int str_list_manager = 0x7f0600a1;
    public static final int str_lockscreen_clean = 0x7f0600a2;
    public static final int str_no_virus = 0x7f0600a3;
    public static final int str_now_examming = 0x7f0600a4;
    public static final int str_now_scanning = 0x7f0600a5;
    public static final int str_onekey_optimize = 0x7f0600a6;
    public static final int str_point = 0x7f0600a7;
    public static final int str_running_tasks = 0x7f0600a8;
    public static final int str_scan_atonce = 0x7f0600a9;
    public static final int str_scan_log = 0x7f0600aa;
    public static final int str_scan_over = 0x7f0600ab;
    public static final int str_scan_percent = 0x7f0600ac;
    public static final int str_scan_un_finished = 0x7f0600ad;
    public static final int str_send = 0x7f0600ae;
    public static final int str_start_scan = 0x7f0600af;
    public static final int str_state_unkoown = 0x7f0600b0;
    public static final int str_storage_occ = 0x7f0600b1;
    public static final int str_title_widget = 0x7f0600b2;
    public static final int str_used = 0x7f0600b3;
    public static final int str_virus_num_0 = 0x7f0600b4;
    public static final int str_virus_scan = 0x7f0600b5;
    public static final int str_white_list = 0x7f0600b6;
    public static final int str_widget_guide = 0x7f0600b7;
    public static final int system_app = 0x7f0600b8;
    public static final int tb_munion_tip_download_prefix = 0x7f0600b9;
    public static final int title_activity_contact = 0x7f0600ba;
    public static final int title_activity_intercept_phone = 0x7f0600bb;
    public static final int title_activity_intercept_sms = 0x7f0600bc;
    public static final int title_activity_product_introduce = 0x7f0600bd;
    public static final int tools = 0x7f0600be;
    /**
     * Unlike umeng_fb_, the umeng_common_ strings take indexes in the upper range, 0xbf to 0xcc.
     */
    public static final int umeng_common_action_cancel = 0x7f0600bf;
    public static final int umeng_common_action_continue = 0x7f0600c0;
    public static final int umeng_common_action_info_exist = 0x7f0600c1;
    public static final int umeng_common_action_pause = 0x7f0600c2;
    public static final int umeng_common_download_failed = 0x7f0600c3;
    public static final int umeng_common_download_finish = 0x7f0600c4;
    public static final int umeng_common_download_notification_prefix = 0x7f0600c5;
    public static final int umeng_common_info_interrupt = 0x7f0600c6;
    public static final int umeng_common_network_break_alert = 0x7f0600c7;
    public static final int umeng_common_patch_finish = 0x7f0600c8;
    public static final int umeng_common_pause_notification_prefix = 0x7f0600c9;
    public static final int umeng_common_silent_download_finish = 0x7f0600ca;
    public static final int umeng_common_start_download_notification = 0x7f0600cb;
    public static final int umeng_common_start_patch_notification = 0x7f0600cc;
    /**
     * umeng_fb_ runs from 0x10 to 0x32 without a gap. This range ends directly below the UM
     * entries at 0x33.
     */
    public static final int umeng_fb_back = 0x7f060010;
    public static final int umeng_fb_change_contact_title = 0x7f060011;
    public static final int umeng_fb_contact_email = 0x7f060012;
    public static final int umeng_fb_contact_info = 0x7f060013;
    public static final int umeng_fb_contact_info_hint = 0x7f060014;
    public static final int umeng_fb_contact_key_email = 0x7f060015;
    public static final int umeng_fb_contact_key_other = 0x7f060016;
    public static final int umeng_fb_contact_key_phone = 0x7f060017;
    public static final int umeng_fb_contact_key_qq = 0x7f060018;
    public static final int umeng_fb_contact_other = 0x7f060019;
    public static final int umeng_fb_contact_phone = 0x7f06001a;
    public static final int umeng_fb_contact_qq = 0x7f06001b;
    public static final int umeng_fb_contact_save = 0x7f06001c;
    public static final int umeng_fb_count_down = 0x7f06001d;
    public static final int umeng_fb_feedback = 0x7f06001e;
    public static final int umeng_fb_no_record_permission = 0x7f06001f;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f060020;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f060021;
    public static final int umeng_fb_notification_ticker_text = 0x7f060022;
    public static final int umeng_fb_press_speech = 0x7f060023;
    public static final int umeng_fb_record_fail = 0x7f060024;
    public static final int umeng_fb_record_time_short = 0x7f060025;
    public static final int umeng_fb_release_cancel = 0x7f060026;
    public static final int umeng_fb_release_send = 0x7f060027;
    public static final int umeng_fb_reply_content_default = 0x7f060028;
    public static final int umeng_fb_send = 0x7f060029;
    public static final int umeng_fb_send_fail = 0x7f06002a;
    public static final int umeng_fb_sending = 0x7f06002b;
    public static final int umeng_fb_slide_up_cancel = 0x7f06002c;
    public static final int umeng_fb_time_minutes_ago = 0x7f06002d;
    public static final int umeng_fb_time_pre_year_format = 0x7f06002e;
    public static final int umeng_fb_time_right_now = 0x7f06002f;
    public static final int umeng_fb_time_this_year_format = 0x7f060030;
    public static final int umeng_fb_title = 0x7f060031;
    public static final int umeng_fb_write_contact_title = 0x7f060032;
    public static final int update = 0x7f0600cd;
    public static final int upload_photo = 0x7f0600ce;
    public static final int use_name = 0x7f0600cf;
    public static final int user_exists = 0x7f0600d0;
    public static final int user_pwd_null = 0x7f0600d1;
    public static final int username_too_long = 0x7f0600d2;
    public static final int version = 0x7f0600d3;
    /**
     * This is the highest index, 0xd4 (212). With 213 fields, every index from 0x0000 to 0x00d4 is
     * used exactly once, so no two names share an ID. Any added string needs a fresh index that
     * matches the packaged table.
     */
    public static final int white_intercept = 0x7f0600d4;
}
