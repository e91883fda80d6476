package com.taobao.easysafe;

/**
 * Layout resource ids, for inflation through setContentView or a LayoutInflater. Their type byte
 * is 0x03, so 2130903040 is 0x7F030000, entry 0. Unlike R$id, each value here is one more than the
 * one above it. The 104 fields run from 2130903040 to 2130903143, which is entries 0 to 103 with
 * no gap. Entry numbers overlap with other types: 2130903040 and 2131558400 (R$id) differ only in
 * the type byte, so a layout id must never be used as a view id.
 */
public final class R$layout {
    /**
     * javac inlines these constants into each caller. A regenerated table with different numbers
     * needs those callers rebuilt together with this class; otherwise they inflate whatever layout
     * now holds the old number.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    public static final int activity_about = 2130903065;
    public static final int activity_application_manager = 2130903066;
    public static final int activity_clean_finish = 2130903067;
    public static final int activity_contact = 2130903068;
    public static final int activity_feedback = 2130903069;
    public static final int activity_handle_virus = 2130903070;
    public static final int activity_intercept = 2130903071;
    public static final int activity_intercept_phone = 2130903072;
    public static final int activity_intercept_settings = 2130903073;
    public static final int activity_intercept_sms = 2130903074;
    public static final int activity_list_manager = 2130903075;
    public static final int activity_login = 2130903076;
    public static final int activity_main = 2130903077;
    public static final int activity_mobile_info = 2130903078;
    public static final int activity_phone_clean = 2130903079;
    public static final int activity_phone_location = 2130903080;
    public static final int activity_physical_exam = 2130903081;
    public static final int activity_process_settings = 2130903082;
    public static final int activity_product_introduce = 2130903083;
    public static final int activity_register = 2130903084;
    public static final int activity_scan_log = 2130903085;
    public static final int activity_screen_test = 2130903086;
    public static final int activity_security = 2130903087;
    public static final int activity_sms_backup = 2130903088;
    public static final int activity_space = 2130903089;
    public static final int activity_splash = 2130903090;
    public static final int activity_toolbox = 2130903091;
    public static final int activity_user_guide = 2130903092;
    public static final int activity_widget_guide = 2130903093;
    public static final int app_info_item_2_layout = 2130903094;
    public static final int app_info_item_layout = 2130903095;
    public static final int dialog_app = 2130903096;
    public static final int dialog_input = 2130903097;
    public static final int drawer_menu_layout = 2130903098;
    public static final int fragment_feedback = 2130903099;
    public static final int fragment_main = 2130903100;
    public static final int fragment_main_menu = 2130903101;
    public static final int fragment_my_app = 2130903102;
    public static final int fragment_system_app = 2130903103;
    public static final int fragment_treasure = 2130903104;
    public static final int gowidget_1_base = 2130903105;
    public static final int gowidget_1_fastclean_part = 2130903106;
    public static final int gowidget_1_refresh_part = 2130903107;
    public static final int gowidget_2_progress_part = 2130903108;
    public static final int item_contact_info = 2130903109;
    public static final int item_fb = 2130903110;
    public static final int item_guide = 2130903111;
    public static final int item_intercept_num_info = 2130903112;
    public static final int item_intercept_sms_info = 2130903113;
    public static final int item_list_info = 2130903114;
    public static final int item_mobile_info = 2130903115;
    public static final int log_item_layout = 2130903116;
    public static final int main_item_layout = 2130903117;
    public static final int psts_tab = 2130903118;
    public static final int select_dialog_item_material = 2130903119;
    public static final int select_dialog_multichoice_material = 2130903120;
    public static final int select_dialog_singlechoice_material = 2130903121;
    public static final int space_menu_item_layout = 2130903122;
    public static final int support_simple_spinner_dropdown_item = 2130903123;
    public static final int task_item = 2130903124;
    public static final int tb_munion_aditem = 2130903125;
    public static final int tb_munion_adview = 2130903126;
    public static final int title_bar = 2130903127;
    public static final int umeng_common_download_notification = 2130903128;
    public static final int umeng_fb_activity_conversation = 2130903129;
    public static final int umeng_fb_audio_dialog = 2130903130;
    public static final int umeng_fb_contact = 2130903131;
    public static final int umeng_fb_contact_spinner = 2130903132;
    public static final int umeng_fb_fragment = 2130903133;
    public static final int umeng_fb_input_contact = 2130903134;
    public static final int umeng_fb_input_conversation = 2130903135;
    public static final int umeng_fb_input_conversation_audio = 2130903136;
    public static final int umeng_fb_reply_item_audio = 2130903137;
    public static final int umeng_fb_reply_item_text = 2130903138;
    public static final int umeng_fb_welcome_item = 2130903139;
    public static final int umeng_update_dialog = 2130903140;
    public static final int virus_item_layout = 2130903141;
    public static final int waiting_view = 2130903142;
    public static final int waiting_view_with_background = 2130903143;
}
