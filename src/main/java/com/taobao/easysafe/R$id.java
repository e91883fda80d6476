package com.taobao.easysafe;

/**
 * Each constant here is the id number of a view or menu-item id resource in this package. Each
 * value has to match the id in the compiled resource table built with it, since layouts refer to
 * views by that same number. findViewById with one of these only finds a view when this class and
 * the table come from the same build. Fields are sorted by name, not by value, so the order here
 * says nothing about numeric order.
 */
public final class R$id {
    /**
     * Each value uses the Android resource id layout 0xPPTTEEEE: a package byte, a type byte, then
     * an entry index. For example, 2131558479 is 0x7F0D004F, which is package 0x7F, type 0x0D and
     * entry 0x4F (79). Every constant in this class shares the 0x7F0D prefix.
     */
    public static final int action_bar = 2131558479;
    /**
     * This is the lowest value in the class: 2131558400 is 0x7F0D0000, entry 0. Subtracting
     * 2131558400 from any value here gives its entry index. For example, action_bar_spinner is 1
     * and action_settings is 316.
     */
    public static final int action_bar_activity_content = 2131558400;
    /**
     * These are static final int fields set from constants, so javac copies the number into every
     * class that reads them. If this class changes but those callers are not recompiled, they keep
     * the old numbers.
     */
    public static final int action_bar_container = 2131558478;
    public static final int action_bar_root = 2131558474;
    public static final int action_bar_spinner = 2131558401;
    public static final int action_bar_subtitle = 2131558451;
    public static final int action_bar_title = 2131558450;
    public static final int action_context_bar = 2131558480;
    public static final int action_menu_divider = 2131558402;
    public static final int action_menu_presenter = 2131558403;
    public static final int action_mode_bar = 2131558476;
    public static final int action_mode_bar_stub = 2131558475;
    public static final int action_mode_close_button = 2131558452;
    /**
     * This is the highest value in the class: entry 316 (0x13C). There are 317 fields here,
     * covering entries 0 to 316, so the range has no gaps and no entry is used twice.
     */
    public static final int action_settings = 2131558716;
    public static final int activity_chooser_view_content = 2131558453;
    public static final int ad_image = 2131558662;
    public static final int alertTitle = 2131558463;
    /**
     * Names that read like attribute values, such as always, never, ifRoom and withText, still get
     * their own number in the same 0x7F0D range. That number must stay distinct from every view
     * id.
     */
    public static final int always = 2131558425;
    public static final int app_manager = 2131558498;
    public static final int app_manager_vPager = 2131558500;
    public static final int arrow_to_main = 2131558634;
    public static final int attention = 2131558497;
    public static final int beginning = 2131558421;
    public static final int bold = 2131558430;
    public static final int bottom = 2131558434;
    /**
     * Because these are compile-time constants, they can be used as case labels in a switch on a
     * clicked view's id.
     */
    public static final int btn_add = 2131558527;
    public static final int btn_clean_finish = 2131558506;
    public static final int btn_fastclean = 2131558636;
    public static final int btn_import = 2131558509;
    public static final int btn_intercept_phone = 2131558519;
    public static final int btn_intercept_rules = 2131558524;
    public static final int btn_intercept_sms = 2131558518;
    public static final int btn_onekey_clean = 2131558545;
    public static final int btn_onekey_optimize = 2131558561;
    public static final int btn_start_scan = 2131558580;
    public static final int but_login = 2131558530;
    public static final int but_register = 2131558531;
    public static final int but_register_atonce = 2131558569;
    public static final int buttonPanel = 2131558469;
    public static final int cb_contact_checked = 2131558640;
    public static final int cb_task_checked = 2131558661;
    public static final int checkbox = 2131558471;
    public static final int civ_space_photo = 2131558584;
    public static final int collapseActionView = 2131558426;
    public static final int container = 2131558507;
    public static final int contentPanel = 2131558464;
    public static final int content_container = 2131558645;
    public static final int custom = 2131558468;
    public static final int customPanel = 2131558467;
    public static final int decor_content_parent = 2131558477;
    public static final int default_activity_button = 2131558456;
    public static final int default_progress = 2131558629;
    public static final int dialog = 2131558432;
    public static final int disableHome = 2131558412;
    public static final int drawer_layout = 2131558533;
    public static final int dropdown = 2131558433;
    public static final int edit_query = 2131558481;
    public static final int end = 2131558422;
    public static final int et_input_name = 2131558600;
    public static final int et_input_number = 2131558601;
    public static final int et_login_password = 2131558529;
    public static final int et_login_username = 2131558528;
    public static final int et_phone_location = 2131558546;
    public static final int et_register_password = 2131558567;
    public static final int et_register_password_confirm = 2131558568;
    public static final int et_register_username = 2131558566;
    public static final int expand_activities_button = 2131558454;
    public static final int expanded_menu = 2131558470;
    public static final int fast = 2131558448;
    public static final int fastclean = 2131558635;
    public static final int fb_list_view = 2131558604;
    public static final int fb_message = 2131558642;
    public static final int fb_msg_container = 2131558641;
    public static final int fb_reply_item_view_line = 2131558693;
    public static final int fb_reply_item_view_tag = 2131558692;
    public static final int fb_send_btn = 2131558605;
    public static final int fb_send_content = 2131558606;
    public static final int fl_container_main = 2131558607;
    public static final int fl_intercept_bg = 2131558512;
    public static final int guide_container = 2131558590;
    public static final int guide_text = 2131558643;
    public static final int gv_main_ui = 2131558611;
    public static final int highlight = 2131558424;
    /**
     * Only the type byte keeps these numbers apart from other resource kinds. home is entry 4 here
     * (0x7F0D0004), while entry 4 of R$layout is 0x7F030004. Both are plain ints, so passing one
     * where the other is expected fails at lookup, not at compile time.
     */
    public static final int home = 2131558404;
    public static final int homeAsUp = 2131558413;
    public static final int icon = 2131558458;
    public static final int ifRoom = 2131558427;
    public static final int image = 2131558455;
    public static final int indicator = 2131558499;
    public static final int indicator_launch = 2131558592;
    public static final int invisible = 2131558419;
    public static final int italic = 2131558431;
    public static final int iv_anim = 2131558504;
    public static final int iv_app_info_icon = 2131558593;
    public static final int iv_exam_num_1 = 2131558550;
    public static final int iv_exam_num_2 = 2131558551;
    public static final int iv_exam_num_3 = 2131558552;
    public static final int iv_login = 2131558613;
    public static final int iv_main_item_bg = 2131558652;
    public static final int iv_memory_num1 = 2131558539;
    public static final int iv_memory_num2 = 2131558540;
    public static final int iv_menu_desc = 2131558602;
    public static final int iv_one_key_check = 2131558608;
    public static final int iv_register_photo = 2131558565;
    public static final int iv_rotate = 2131558609;
    public static final int iv_space_func_image = 2131558655;
    public static final int iv_task_icon = 2131558657;
    public static final int iv_virus_icon = 2131558712;
    public static final int iv_virus_num_1 = 2131558573;
    public static final int iv_virus_num_10 = 2131558572;
    public static final int large = 2131558446;
    public static final int last_mem = 2131558631;
    public static final int lay_down = 2131558438;
    public static final int left = 2131558435;
    public static final int left_drawer = 2131558612;
    public static final int listMode = 2131558409;
    public static final int list_item = 2131558457;
    public static final int little = 2131558447;
    public static final int ll_clean_finish_container = 2131558503;
    public static final int ll_desktop_widgets = 2131558562;
    public static final int ll_exam_item_1 = 2131558555;
    public static final int ll_exam_item_2 = 2131558557;
    public static final int ll_exam_layout_transition = 2131558554;
    public static final int ll_exam_num = 2131558549;
    public static final int ll_exam_virus = 2131558559;
    public static final int ll_intercept_container = 2131558515;
    public static final int ll_memory_clean_bg = 2131558537;
    public static final int ll_menu_frame = 2131558576;
    public static final int ll_sapce_frame = 2131558583;
    public static final int ll_sms_backup = 2131558581;
    public static final int ll_sms_restore = 2131558582;
    public static final int ll_task_content = 2131558658;
    public static final int loading = 2131558666;
    public static final int lv = 2131558521;
    public static final int lv_base_info = 2131558536;
    public static final int lv_contact_list = 2131558508;
    public static final int lv_list = 2131558526;
    public static final int lv_main_menu = 2131558615;
    public static final int lv_running_tasks = 2131558544;
    public static final int lv_scan_log = 2131558570;
    public static final int lv_show_virus = 2131558511;
    public static final int lv_space_tools = 2131558588;
    public static final int lv_tab_app = 2131558616;
    public static final int lv_tab_sys = 2131558617;
    public static final int main_container = 2131558534;
    public static final int main_frame = 2131558627;
    public static final int main_title = 2131558532;
    public static final int memory_progress = 2131558637;
    public static final int menu_container = 2131558535;
    public static final int middle = 2131558423;
    public static final int mobile_info = 2131558618;
    public static final int multiply = 2131558441;
    public static final int never = 2131558428;
    public static final int none = 2131558414;
    public static final int normal = 2131558410;
    public static final int parentPanel = 2131558460;
    public static final int part_fastclean = 2131558632;
    public static final int part_progress = 2131558628;
    public static final int phone_number_search = 2131558624;
    public static final int prgressbar_storage = 2131558502;
    public static final int progress_circular = 2131558405;
    public static final int progress_horizontal = 2131558406;
    public static final int progress_frame = 2131558664;
    public static final int promoter_frame = 2131558663;
    public static final int psts_tab_title = 2131558654;
    public static final int pull_out = 2131558439;
    public static final int radio = 2131558473;
    public static final int right = 2131558436;
    public static final int rv_main = 2131558610;
    public static final int screen = 2131558442;
    public static final int screen_test = 2131558621;
    public static final int scrollView = 2131558465;
    public static final int search_badge = 2131558483;
    public static final int search_bar = 2131558482;
    public static final int search_button = 2131558484;
    public static final int search_close_btn = 2131558489;
    public static final int search_edit_frame = 2131558485;
    public static final int search_go_btn = 2131558491;
    public static final int search_mag_icon = 2131558486;
    public static final int search_plate = 2131558487;
    public static final int search_src_text = 2131558488;
    public static final int search_voice_btn = 2131558492;
    public static final int select_dialog_listview = 2131558493;
    public static final int shortcut = 2131558472;
    public static final int showCustom = 2131558415;
    public static final int showHome = 2131558416;
    public static final int showTitle = 2131558417;
    public static final int slow = 2131558449;
    public static final int split_action_bar = 2131558407;
    public static final int src_atop = 2131558443;
    public static final int src_in = 2131558444;
    public static final int src_over = 2131558445;
    public static final int status_msg = 2131558665;
    public static final int submit_area = 2131558490;
    public static final int summary_1 = 2131558620;
    public static final int summary_2 = 2131558623;
    public static final int summary_3 = 2131558626;
    public static final int sv_security = 2131558571;
    public static final int switch_button = 2131558563;
    public static final int tabMode = 2131558411;
    public static final int textSpacerNoButtons = 2131558466;
    public static final int title = 2131558459;
    public static final int title_1 = 2131558619;
    public static final int title_2 = 2131558622;
    public static final int title_3 = 2131558625;
    /**
     * The name title_bar also appears in R$layout as 2130903127, and the two are separate
     * resources. Use this value with findViewById and the R$layout one for inflation.
     */
    public static final int title_bar = 2131558494;
    public static final int title_icon = 2131558542;
    public static final int title_template = 2131558462;
    public static final int to_main = 2131558633;
    public static final int top = 2131558437;
    public static final int topPanel = 2131558461;
    public static final int tv_anim = 2131558505;
    public static final int tv_app_dialog_app_size = 2131558598;
    public static final int tv_app_dialog_data_size = 2131558599;
    public static final int tv_app_dialog_install_time = 2131558597;
    public static final int tv_app_dialog_version = 2131558596;
    public static final int tv_app_info_name = 2131558594;
    public static final int tv_app_info_version = 2131558595;
    public static final int tv_app_manager_storage = 2131558501;
    public static final int tv_black_list = 2131558522;
    public static final int tv_content = 2131558646;
    public static final int tv_cur_mode = 2131558525;
    public static final int tv_descrip = 2131558647;
    public static final int tv_exam_cache = 2131558558;
    public static final int tv_exam_state = 2131558553;
    public static final int tv_exam_storage = 2131558556;
    public static final int tv_exam_virus = 2131558560;
    public static final int tv_intercept_mode = 2131558514;
    public static final int tv_intercept_phone = 2131558517;
    public static final int tv_intercept_sms = 2131558516;
    public static final int tv_intercept_state = 2131558513;
    public static final int tv_item_scan_date = 2131558651;
    public static final int tv_item_scan_result = 2131558650;
    public static final int tv_item_virus_desciption = 2131558714;
    public static final int tv_item_virus_name = 2131558713;
    public static final int tv_key = 2131558648;
    public static final int tv_main_item_name = 2131558653;
    public static final int tv_memory_remain = 2131558541;
    public static final int tv_menu_name = 2131558603;
    public static final int tv_name = 2131558638;
    public static final int tv_no_virus = 2131558510;
    public static final int tv_number = 2131558639;
    public static final int tv_phone_location = 2131558547;
    public static final int tv_running_tasks = 2131558543;
    public static final int tv_scan_log = 2131558579;
    public static final int tv_scan_result = 2131558574;
    public static final int tv_scan_state = 2131558575;
    public static final int tv_show_notification = 2131558520;
    public static final int tv_show_virus_count = 2131558578;
    public static final int tv_space_change_account = 2131558587;
    public static final int tv_space_func_text = 2131558656;
    public static final int tv_space_log_off = 2131558586;
    public static final int tv_space_username = 2131558585;
    public static final int tv_splash = 2131558589;
    public static final int tv_task_name = 2131558659;
    public static final int tv_task_size = 2131558660;
    public static final int tv_temp = 2131558496;
    public static final int tv_time = 2131558644;
    public static final int tv_username = 2131558614;
    public static final int tv_value = 2131558649;
    public static final int tv_white_list = 2131558523;
    /**
     * Entries with the umeng_ prefix sit in the same 0x7F0D range and are numbered together with
     * the others. Numbers are assigned when the resource table is built, so any of them can change
     * between builds. Store resource names, not these values.
     */
    public static final int umeng_common_icon_view = 2131558667;
    public static final int umeng_common_notification = 2131558671;
    public static final int umeng_common_notification_controller = 2131558668;
    public static final int umeng_common_progress_bar = 2131558674;
    public static final int umeng_common_progress_text = 2131558673;
    public static final int umeng_common_rich_notification_cancel = 2131558670;
    public static final int umeng_common_rich_notification_continue = 2131558669;
    public static final int umeng_common_title = 2131558672;
    public static final int umeng_fb_action_collapse = 2131558681;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131558679;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131558677;
    public static final int umeng_fb_audio_dialog_count_tv = 2131558678;
    public static final int umeng_fb_audio_dialog_layout = 2131558676;
    public static final int umeng_fb_contact_spinner = 2131558688;
    public static final int umeng_fb_contact_title = 2131558680;
    public static final int umeng_fb_container = 2131558675;
    public static final int umeng_fb_keyboard_tag_btn = 2131558694;
    public static final int umeng_fb_record_btn = 2131558695;
    public static final int umeng_fb_record_tag_btn = 2131558691;
    public static final int umeng_fb_reply_audio_duration = 2131558699;
    public static final int umeng_fb_reply_audio_layout = 2131558697;
    public static final int umeng_fb_reply_audio_play_anim = 2131558698;
    public static final int umeng_fb_reply_content = 2131558702;
    public static final int umeng_fb_reply_content_layout = 2131558696;
    public static final int umeng_fb_reply_date = 2131558700;
    public static final int umeng_fb_reply_item_view_line = 2131558687;
    public static final int umeng_fb_reply_item_view_tag = 2131558686;
    public static final int umeng_fb_reply_list = 2131558685;
    public static final int umeng_fb_resend = 2131558701;
    public static final int umeng_fb_send_btn = 2131558689;
    public static final int umeng_fb_send_content = 2131558690;
    public static final int umeng_fb_send_layout = 2131558683;
    public static final int umeng_fb_spinnerTarget = 2131558682;
    public static final int umeng_fb_swipe_container = 2131558684;
    public static final int umeng_fb_welcome_info = 2131558703;
    public static final int umeng_update_content = 2131558707;
    public static final int umeng_update_frame = 2131558704;
    public static final int umeng_update_id_cancel = 2131558710;
    public static final int umeng_update_id_check = 2131558708;
    public static final int umeng_update_id_close = 2131558706;
    public static final int umeng_update_id_ignore = 2131558711;
    public static final int umeng_update_id_ok = 2131558709;
    public static final int umeng_update_wifi_indicator = 2131558705;
    public static final int up = 2131558408;
    public static final int useLogo = 2131558418;
    public static final int used_mem = 2131558630;
    public static final int version = 2131558495;
    public static final int view_pager_launch = 2131558591;
    public static final int view_scan_bg = 2131558548;
    public static final int virus_desc = 2131558577;
    public static final int visible = 2131558420;
    public static final int waiting_progressbar = 2131558715;
    public static final int webview = 2131558564;
    public static final int withText = 2131558429;
    public static final int wrap_content = 2131558440;
    public static final int wwv_storage = 2131558538;
}
