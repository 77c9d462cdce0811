/*
 * Gives 683 string entries fixed, distinct int identifiers, all held in one final,
 * non-instantiable class. The values form one unbroken run from 0x7f0f0000 to 0x7f0f02aa, rising
 * by exactly one per field in declaration order. Declaration order sorts the names by character
 * code, so the position of a name in the sorted list fixes its number. Two fields are blank finals
 * that the static initializer assigns. All the other fields are constant expressions, which other
 * classes may copy in when they compile. Nothing here has behavior beyond holding these numbers,
 * so a change is safe only if the run stays gap-free and every value stays unique.
 */
package com.renvabex.authlogin;

/**
 * The dollar sign is an ordinary identifier character in Java, so source code refers to this
 * top-level class literally as R$string. Declaring it final blocks subclassing. Together with the
 * private constructor, that leaves the class as nothing more than a namespace for static ints.
 */
public final class R$string {

    /**
     * Takes index zero because sorting by character code puts the uppercase P (0x50) ahead of
     * every lowercase letter (0x61 and up). A name that began with a capital A would land before
     * this field and push every later value up by one.
     */
    public static final int Playback_failed = 0x7f0f0000;
    /**
     * Each value equals 0x7f0f0000 plus the field's zero-based position in this list. Here
     * 0x7f0f0001 is position 1, the first of the fields whose names start with the prefix abc.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0001;
    public static final int abc_action_bar_up_description = 0x7f0f0002;
    public static final int abc_action_menu_overflow_description = 0x7f0f0003;
    public static final int abc_action_mode_done = 0x7f0f0004;
    /**
     * Sorts before abc_activitychooserview_choose_application because the underscore (0x5f) is a
     * lower character code than c (0x63). The underscore after "activity" therefore decides the
     * order, not the letters that follow it.
     */
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0005;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0006;
    public static final int abc_capital_off = 0x7f0f0007;
    public static final int abc_capital_on = 0x7f0f0008;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f000c;
    public static final int abc_menu_function_shortcut_label = 0x7f0f000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f000e;
    /**
     * Ends the first sixteen values at 0x7f0f000f. The next field carries into the second hex
     * digit as 0x7f0f0010, and the step of one continues unchanged across the carry.
     */
    public static final int abc_menu_shift_shortcut_label = 0x7f0f000f;
    public static final int abc_menu_space_shortcut_label = 0x7f0f0010;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f0011;
    public static final int abc_prepend_shortcut_label = 0x7f0f0012;
    public static final int abc_search_hint = 0x7f0f0013;
    public static final int abc_searchview_description_clear = 0x7f0f0014;
    public static final int abc_searchview_description_query = 0x7f0f0015;
    public static final int abc_searchview_description_search = 0x7f0f0016;
    public static final int abc_searchview_description_submit = 0x7f0f0017;
    public static final int abc_searchview_description_voice = 0x7f0f0018;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001a;
    public static final int abc_toolbar_collapse_description = 0x7f0f001b;
    /**
     * Sits at 0x7f0f001c, which is position 28 counting from zero at the first field. It opens a
     * group of names that sort under the letter a after the abc prefix.
     */
    public static final int album_phone_write_permission = 0x7f0f001c;
    public static final int all = 0x7f0f001d;
    public static final int app_agree = 0x7f0f001e;
    public static final int app_agree_agreement = 0x7f0f001f;
    public static final int app_agree_go_on = 0x7f0f0020;
    public static final int app_agreement_content1 = 0x7f0f0021;
    public static final int app_agreement_content2 = 0x7f0f0022;
    public static final int app_agreement_content3 = 0x7f0f0023;
    public static final int app_agreement_content4 = 0x7f0f0024;
    public static final int app_agreement_content5 = 0x7f0f0025;
    public static final int app_agreement_hint = 0x7f0f0026;
    public static final int app_atonce_into = 0x7f0f0027;
    public static final int app_crash_clear = 0x7f0f0028;
    public static final int app_crash_clear_go = 0x7f0f0029;
    public static final int app_crash_no_clear_go = 0x7f0f002a;
    public static final int app_exit_app = 0x7f0f002b;
    /**
     * Value 0x7f0f002c is 44 in decimal, so 44 fields come before this one. Counting the
     * declarations above it gives the same number, which confirms the run has no gaps up to here.
     */
    public static final int app_name = 0x7f0f002c;
    public static final int app_no_agree_exit = 0x7f0f002d;
    public static final int app_no_agree_guide_exit = 0x7f0f002e;
    public static final int app_person_data_guide = 0x7f0f002f;
    public static final int app_start_error_update_app = 0x7f0f0030;
    public static final int app_start_use = 0x7f0f0031;
    public static final int app_update_url_error = 0x7f0f0032;
    public static final int appbar_scrolling_view_behavior = 0x7f0f0033;
    public static final int banner_adapter_null_error = 0x7f0f0034;
    /**
     * Opens a group of twelve consecutive values, 0x7f0f0035 through 0x7f0f0040, whose names share
     * one prefix. They stay contiguous only because the sort order keeps names with a common
     * prefix next to each other.
     */
    public static final int block_canary_block_list_title = 0x7f0f0035;
    public static final int block_canary_class_has_blocked = 0x7f0f0036;
    public static final int block_canary_delete = 0x7f0f0037;
    public static final int block_canary_delete_all = 0x7f0f0038;
    public static final int block_canary_delete_all_dialog_content = 0x7f0f0039;
    public static final int block_canary_display_activity_label = 0x7f0f003a;
    public static final int block_canary_no = 0x7f0f003b;
    public static final int block_canary_notification_message = 0x7f0f003c;
    public static final int block_canary_share_leak = 0x7f0f003d;
    public static final int block_canary_share_stack_dump = 0x7f0f003e;
    public static final int block_canary_share_with = 0x7f0f003f;
    public static final int block_canary_yes = 0x7f0f0040;
    public static final int bottom_sheet_behavior = 0x7f0f0041;
    /**
     * Position 66 (0x42). Its group of four ends at 0x7f0f0045, and the next value goes to the
     * first name starting with camera, since the letter c follows b.
     */
    public static final int brvah_app_name = 0x7f0f0042;
    public static final int brvah_load_end = 0x7f0f0043;
    public static final int brvah_load_failed = 0x7f0f0044;
    public static final int brvah_loading = 0x7f0f0045;
    public static final int camera_permission = 0x7f0f0046;
    public static final int cancel = 0x7f0f0047;
    public static final int character_counter_content_description = 0x7f0f0048;
    public static final int character_counter_overflowed_content_description = 0x7f0f0049;
    /**
     * Named as a pattern, but this class stores only the identifier, 0x7f0f004a. Whatever text it
     * stands for is not defined anywhere in this class.
     */
    public static final int character_counter_pattern = 0x7f0f004a;
    public static final int chip_text = 0x7f0f004b;
    public static final int clear_text_end_icon_content_description = 0x7f0f004c;
    /**
     * A bare name sorts ahead of every longer name that starts with it plus an underscore, so this
     * field gets 0x7f0f004d (77). The fields that begin with common followed by an underscore then
     * fill 0x4e through 0x64.
     */
    public static final int common = 0x7f0f004d;
    public static final int common_all_load_success = 0x7f0f004e;
    public static final int common_days_ago = 0x7f0f004f;
    public static final int common_days_later = 0x7f0f0050;
    public static final int common_hours_ago = 0x7f0f0051;
    public static final int common_hours_later = 0x7f0f0052;
    public static final int common_just = 0x7f0f0053;
    public static final int common_loading = 0x7f0f0054;
    public static final int common_loading_error = 0x7f0f0055;
    public static final int common_loading_success = 0x7f0f0056;
    public static final int common_minutes_ago = 0x7f0f0057;
    public static final int common_minutes_later = 0x7f0f0058;
    public static final int common_months_later = 0x7f0f0059;
    public static final int common_press_again_to_exit_app = 0x7f0f005a;
    public static final int common_pull_down_refresh = 0x7f0f005b;
    public static final int common_pull_up_load_more = 0x7f0f005c;
    public static final int common_refresh_error = 0x7f0f005d;
    public static final int common_refresh_success = 0x7f0f005e;
    public static final int common_refreshing = 0x7f0f005f;
    public static final int common_release_load = 0x7f0f0060;
    public static final int common_release_refresh = 0x7f0f0061;
    /**
     * Each int carries no content of its own. Two fields whose names differ only slightly, such as
     * this one and its neighbours, are still told apart only by their positions, 0x62 here and
     * 0x61 and 0x63 around it.
     */
    public static final int common_thin_space = 0x7f0f0062;
    public static final int common_years_later = 0x7f0f0063;
    public static final int common_yesterday = 0x7f0f0064;
    /**
     * Position 101 (0x65). The two confirm entries come before the long run of names that begin
     * with course, because "conf" sorts before "cour".
     */
    public static final int confirm = 0x7f0f0065;
    public static final int confirm_trim = 0x7f0f0066;
    /**
     * Starts the largest prefix group in this part of the list. It runs from 0x7f0f0067 (103) to
     * 0x7f0f00b5 (181), which is 79 consecutive values. Adding a name inside this group would
     * shift every later value in the class.
     */
    public static final int course_at_once_buy = 0x7f0f0067;
    public static final int course_beffering = 0x7f0f0068;
    public static final int course_buy_buy_list = 0x7f0f0069;
    public static final int course_buy_course_total_of = 0x7f0f006a;
    public static final int course_buy_dialog_content = 0x7f0f006b;
    public static final int course_buy_number_total_of = 0x7f0f006c;
    public static final int course_catalog = 0x7f0f006d;
    public static final int course_close_wifi_proxy = 0x7f0f006e;
    public static final int course_confirm_pay = 0x7f0f006f;
    public static final int course_continue_play = 0x7f0f0070;
    public static final int course_course_catalog = 0x7f0f0071;
    public static final int course_course_need_buy = 0x7f0f0072;
    public static final int course_detail = 0x7f0f0073;
    /**
     * A bare name sorts ahead of any longer name that starts with it plus an underscore, so this
     * field precedes course_finish_learning and its siblings. That is why the value here is 0x74
     * and course_finish_learning is 0x75.
     */
    public static final int course_finish = 0x7f0f0074;
    public static final int course_finish_learning = 0x7f0f0075;
    public static final int course_finish_question_total_of = 0x7f0f0076;
    public static final int course_finish_section_total_of = 0x7f0f0077;
    public static final int course_finish_unlock_hint = 0x7f0f0078;
    public static final int course_free_of_charge = 0x7f0f0079;
    public static final int course_free_of_charge_course = 0x7f0f007a;
    public static final int course_fresh = 0x7f0f007b;
    public static final int course_full_mark_total_of = 0x7f0f007c;
    public static final int course_go_buy = 0x7f0f007d;
    public static final int course_go_close = 0x7f0f007e;
    public static final int course_grade = 0x7f0f007f;
    public static final int course_grade_detail = 0x7f0f0080;
    public static final int course_grade_full_mark_hint = 0x7f0f0081;
    public static final int course_handpick = 0x7f0f0082;
    public static final int course_have_buy = 0x7f0f0083;
    public static final int course_have_to_it = 0x7f0f0084;
    public static final int course_hot_rank = 0x7f0f0085;
    public static final int course_in_a_batch = 0x7f0f0086;
    public static final int course_introduce = 0x7f0f0087;
    public static final int course_job = 0x7f0f0088;
    public static final int course_last_video = 0x7f0f0089;
    public static final int course_lately_learning = 0x7f0f008a;
    public static final int course_learn_section_total_of = 0x7f0f008b;
    public static final int course_learning = 0x7f0f008c;
    public static final int course_learning_plan = 0x7f0f008d;
    public static final int course_learning_share_subtitle = 0x7f0f008e;
    public static final int course_learning_share_title = 0x7f0f008f;
    public static final int course_learning_share_title_test = 0x7f0f0090;
    public static final int course_mark = 0x7f0f0091;
    public static final int course_no_course = 0x7f0f0092;
    public static final int course_no_course_record = 0x7f0f0093;
    public static final int course_no_finish = 0x7f0f0094;
    public static final int course_no_jurisdiction = 0x7f0f0095;
    public static final int course_no_try_see = 0x7f0f0096;
    public static final int course_no_wifi_flow = 0x7f0f0097;
    public static final int course_no_will_course = 0x7f0f0098;
    public static final int course_not_allow_drag = 0x7f0f0099;
    public static final int course_not_allow_set_speed = 0x7f0f009a;
    public static final int course_plan_total_of = 0x7f0f009b;
    public static final int course_play_error_net_error = 0x7f0f009c;
    public static final int course_play_error_net_timeout = 0x7f0f009d;
    public static final int course_play_error_no_net = 0x7f0f009e;
    public static final int course_play_play_error = 0x7f0f009f;
    public static final int course_play_please_shopp = 0x7f0f00a0;
    public static final int course_play_video_error = 0x7f0f00a1;
    public static final int course_playing_finish_to_write_homework = 0x7f0f00a2;
    public static final int course_price_update = 0x7f0f00a3;
    public static final int course_rank_question = 0x7f0f00a4;
    public static final int course_read_certificate = 0x7f0f00a5;
    public static final int course_read_grade = 0x7f0f00a6;
    public static final int course_read_learning_plan = 0x7f0f00a7;
    public static final int course_reload_try_see = 0x7f0f00a8;
    public static final int course_select_time_speed = 0x7f0f00a9;
    public static final int course_speed_play = 0x7f0f00aa;
    public static final int course_study_num_rank_list = 0x7f0f00ab;
    public static final int course_time_speed = 0x7f0f00ac;
    public static final int course_to_finish = 0x7f0f00ad;
    public static final int course_to_home = 0x7f0f00ae;
    public static final int course_total_of_learning = 0x7f0f00af;
    public static final int course_total_of_personal_learning = 0x7f0f00b0;
    public static final int course_try_see_count_down = 0x7f0f00b1;
    public static final int course_try_see_finish = 0x7f0f00b2;
    public static final int course_will_course = 0x7f0f00b3;
    public static final int course_will_learn_course = 0x7f0f00b4;
    public static final int course_write_homework = 0x7f0f00b5;
    /**
     * Holds 0x7f0f00b6 (182). Sorting puts it ahead of day_month because the shorter name is a
     * prefix of the longer one.
     */
    public static final int day = 0x7f0f00b6;
    public static final int day_month = 0x7f0f00b7;
    public static final int down_phone_write_permission = 0x7f0f00b8;
    /**
     * Opens fifteen values, 0x7f0f00b9 through 0x7f0f00c7, whose names begin with empty. The group
     * ends where the first name starting with error takes 0x7f0f00c8.
     */
    public static final int empty_course_be_gone = 0x7f0f00b9;
    public static final int empty_error_question_be_gone = 0x7f0f00ba;
    public static final int empty_no_bill = 0x7f0f00bb;
    public static final int empty_no_bill_month = 0x7f0f00bc;
    public static final int empty_no_certificate = 0x7f0f00bd;
    public static final int empty_no_chapter = 0x7f0f00be;
    public static final int empty_no_data = 0x7f0f00bf;
    public static final int empty_no_learning = 0x7f0f00c0;
    public static final int empty_no_learning_rank = 0x7f0f00c1;
    public static final int empty_no_message = 0x7f0f00c2;
    public static final int empty_no_order = 0x7f0f00c3;
    public static final int empty_no_question_test = 0x7f0f00c4;
    public static final int empty_no_search = 0x7f0f00c5;
    public static final int empty_question_bank_be_gone = 0x7f0f00c6;
    public static final int empty_test_grade_be_gone = 0x7f0f00c7;
    public static final int error_icon_content_description = 0x7f0f00c8;
    public static final int exit = 0x7f0f00c9;
    public static final int exposed_dropdown_menu_content_description = 0x7f0f00ca;
    public static final int fab_transformation_scrim_behavior = 0x7f0f00cb;
    public static final int fab_transformation_sheet_behavior = 0x7f0f00cc;
    /**
     * Position 205 (0xcd). Seven consecutive values share this prefix, ending at 0x7f0f00d3 before
     * the names that begin with go.
     */
    public static final int fgh_mask_bottom = 0x7f0f00cd;
    public static final int fgh_mask_top_pull = 0x7f0f00ce;
    public static final int fgh_mask_top_release = 0x7f0f00cf;
    public static final int fgh_text_game_over = 0x7f0f00d0;
    public static final int fgh_text_loading = 0x7f0f00d1;
    public static final int fgh_text_loading_failed = 0x7f0f00d2;
    public static final int fgh_text_loading_finish = 0x7f0f00d3;
    public static final int go_open = 0x7f0f00d4;
    public static final int got_it = 0x7f0f00d5;
    public static final int head = 0x7f0f00d6;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00d7;
    /**
     * Opens a group that runs from 0x7f0f00d8 to 0x7f0f00f1, which is 26 values. The same rule
     * applies here as everywhere else: each value is the base plus the field's rank in the sorted
     * list.
     */
    public static final int hms_abort = 0x7f0f00d8;
    public static final int hms_abort_message = 0x7f0f00d9;
    public static final int hms_bindfaildlg_message = 0x7f0f00da;
    public static final int hms_bindfaildlg_title = 0x7f0f00db;
    public static final int hms_cancel = 0x7f0f00dc;
    public static final int hms_check_failure = 0x7f0f00dd;
    public static final int hms_checking = 0x7f0f00de;
    public static final int hms_confirm = 0x7f0f00df;
    public static final int hms_download_failure = 0x7f0f00e0;
    public static final int hms_download_no_space = 0x7f0f00e1;
    public static final int hms_download_retry = 0x7f0f00e2;
    public static final int hms_downloading_loading = 0x7f0f00e3;
    public static final int hms_install = 0x7f0f00e4;
    public static final int hms_install_message = 0x7f0f00e5;
    public static final int hms_is_spoof = 0x7f0f00e6;
    public static final int hms_push_channel = 0x7f0f00e7;
    public static final int hms_push_google = 0x7f0f00e8;
    public static final int hms_push_vmall = 0x7f0f00e9;
    public static final int hms_retry = 0x7f0f00ea;
    public static final int hms_spoof_hints = 0x7f0f00eb;
    public static final int hms_update = 0x7f0f00ec;
    public static final int hms_update_continue = 0x7f0f00ed;
    public static final int hms_update_message = 0x7f0f00ee;
    public static final int hms_update_message_new = 0x7f0f00ef;
    public static final int hms_update_nettype = 0x7f0f00f0;
    public static final int hms_update_title = 0x7f0f00f1;
    public static final int hour = 0x7f0f00f2;
    public static final int icon_content_description = 0x7f0f00f3;
    /**
     * Starts the index group at 0x7f0f00f4 (244). The group reaches the third hex digit partway
     * through, with no change in the step.
     */
    public static final int index_account_balance = 0x7f0f00f4;
    public static final int index_all_classify = 0x7f0f00f5;
    public static final int index_back_exit = 0x7f0f00f6;
    public static final int index_be_learning = 0x7f0f00f7;
    public static final int index_classroom = 0x7f0f00f8;
    public static final int index_click_login = 0x7f0f00f9;
    public static final int index_exclusive_course = 0x7f0f00fa;
    public static final int index_feedback = 0x7f0f00fb;
    public static final int index_finish_learning = 0x7f0f00fc;
    public static final int index_go_top = 0x7f0f00fd;
    public static final int index_learning_reaking_list = 0x7f0f00fe;
    /**
     * Holds the last two-digit low value, 0x7f0f00ff (255). The next field, index_mine, gets
     * 0x7f0f0100 (256), so the carry into a third digit keeps the run continuous.
     */
    public static final int index_load_more = 0x7f0f00ff;
    public static final int index_mine = 0x7f0f0100;
    public static final int index_my_account = 0x7f0f0101;
    public static final int index_my_certificate = 0x7f0f0102;
    public static final int index_my_course = 0x7f0f0103;
    public static final int index_my_medal = 0x7f0f0104;
    public static final int index_my_order = 0x7f0f0105;
    public static final int index_no_search_history = 0x7f0f0106;
    public static final int index_remove_search_history = 0x7f0f0107;
    public static final int index_return_index = 0x7f0f0108;
    public static final int index_search = 0x7f0f0109;
    public static final int index_search_course_name = 0x7f0f010a;
    public static final int index_search_history = 0x7f0f010b;
    public static final int index_setting = 0x7f0f010c;
    public static final int index_total_of_course = 0x7f0f010d;
    public static final int index_total_of_people_learn = 0x7f0f010e;
    public static final int index_total_of_people_learn_number = 0x7f0f010f;
    public static final int index_total_of_section = 0x7f0f0110;
    public static final int index_total_of_section_number = 0x7f0f0111;
    public static final int index_trunk_model = 0x7f0f0112;
    public static final int index_zhang_certificate = 0x7f0f0113;
    /**
     * 0x7f0f0114 (276) is the last value that an initializer assigns before the two blank finals
     * below. The next field with an inline initializer resumes at 0x7f0f0117, which leaves 0x115
     * and 0x116 for the static block.
     */
    public static final int indicator_color_error = 0x7f0f0114;
    /**
     * Declared final with no initializer, so it is a blank final. That makes it something other
     * than a constant variable. Other classes therefore cannot copy its value at compile time, and
     * the field cannot appear as a switch case label or in an annotation. Definite-assignment
     * rules require the static block to give it exactly one value before class initialization
     * finishes.
     */
    public static final int install_firm_wechat;
    /**
     * Another blank final, filled in right after the previous one, with 0x7f0f0116 (278). Reading
     * either of these two fields from another class triggers initialization of this class, whereas
     * reading the constant fields does not. Those constants are resolved to their values when the
     * reading class is compiled.
     */
    public static final int install_wechat;
    /**
     * Picks up at 0x7f0f0117 (279), right after the two values the static block assigns. Keeping
     * those two at 0x115 and 0x116 is what leaves the sequence free of gaps here.
     */
    public static final int leak_canary_test_class_name = 0x7f0f0117;
    /**
     * Opens the login group at 0x7f0f0118 (280). This group runs 43 values up to 0x7f0f0142.
     */
    public static final int login_account_cancelled = 0x7f0f0118;
    public static final int login_account_has_been_banned = 0x7f0f0119;
    public static final int login_bind_phone = 0x7f0f011a;
    public static final int login_bind_your_phone = 0x7f0f011b;
    public static final int login_code_login = 0x7f0f011c;
    public static final int login_error = 0x7f0f011d;
    public static final int login_find_pwd = 0x7f0f011e;
    public static final int login_forget_pwd = 0x7f0f011f;
    public static final int login_get_code = 0x7f0f0120;
    public static final int login_go_login = 0x7f0f0121;
    public static final int login_go_settting = 0x7f0f0122;
    public static final int login_input_account_hint = 0x7f0f0123;
    public static final int login_input_agreement = 0x7f0f0124;
    public static final int login_input_null = 0x7f0f0125;
    public static final int login_input_phone = 0x7f0f0126;
    public static final int login_input_phone_get_code = 0x7f0f0127;
    public static final int login_input_special = 0x7f0f0128;
    public static final int login_login_btn = 0x7f0f0129;
    public static final int login_login_register = 0x7f0f012a;
    public static final int login_no_set_pwd = 0x7f0f012b;
    public static final int login_once_register = 0x7f0f012c;
    public static final int login_password = 0x7f0f012d;
    public static final int login_phone_no_bind = 0x7f0f012e;
    /**
     * Sorts between login_phone_no_bind and login_phone_no_registers. At the first differing
     * character, "register_" has an underscore (0x5f) where "registers" has s (0x73), and the
     * lower code wins. Its value is 0x12f, and the "registers" name follows at 0x130.
     */
    public static final int login_phone_no_register_go_register = 0x7f0f012f;
    public static final int login_phone_no_registers = 0x7f0f0130;
    public static final int login_phone_update = 0x7f0f0131;
    public static final int login_please_input_nickname = 0x7f0f0132;
    public static final int login_please_input_phone = 0x7f0f0133;
    public static final int login_please_input_pwd = 0x7f0f0134;
    public static final int login_please_set_data = 0x7f0f0135;
    public static final int login_please_set_password = 0x7f0f0136;
    public static final int login_pwd_login = 0x7f0f0137;
    public static final int login_re_bind = 0x7f0f0138;
    public static final int login_re_login = 0x7f0f0139;
    public static final int login_rest_account = 0x7f0f013a;
    public static final int login_select_agreement = 0x7f0f013b;
    public static final int login_set_data = 0x7f0f013c;
    public static final int login_set_nickname = 0x7f0f013d;
    public static final int login_soon_learn = 0x7f0f013e;
    public static final int login_third_is_binding = 0x7f0f013f;
    public static final int login_update_nickname = 0x7f0f0140;
    public static final int login_use_pwd_login = 0x7f0f0141;
    public static final int login_wechat = 0x7f0f0142;
    /**
     * Spelled with an n in the fourth place, so it comes after every login name, because i (0x69)
     * sorts before n (0x6e). That places it at 0x7f0f0143 (323) rather than among the set-password
     * entries.
     */
    public static final int logn_set_password = 0x7f0f0143;
    /**
     * Begins the mine group at 0x7f0f0144 (324). It also shows the underscore rule again:
     * mine_a_course, mine_a_hour and mine_a_praise all come before mine_about_us, since the
     * underscore sorts before b.
     */
    public static final int mine_a_course = 0x7f0f0144;
    public static final int mine_a_hour = 0x7f0f0145;
    public static final int mine_a_praise = 0x7f0f0146;
    public static final int mine_about_us = 0x7f0f0147;
    public static final int mine_account_bind_setting = 0x7f0f0148;
    public static final int mine_add_up = 0x7f0f0149;
    public static final int mine_add_up_learning_total_of = 0x7f0f014a;
    public static final int mine_all_right_reserved = 0x7f0f014b;
    public static final int mine_already_have_people = 0x7f0f014c;
    public static final int mine_apply_logout = 0x7f0f014d;
    public static final int mine_bind_success = 0x7f0f014e;
    public static final int mine_cancel_wechat_bind = 0x7f0f014f;
    public static final int mine_certificate_finish = 0x7f0f0150;
    /**
     * The three certificate-grade entries take 0x151, 0x152 and 0x153. Their suffixes are ordered
     * alphabetically, with h before l before y.
     */
    public static final int mine_certificate_grade_hege = 0x7f0f0151;
    public static final int mine_certificate_grade_lianghao = 0x7f0f0152;
    public static final int mine_certificate_grade_youxiu = 0x7f0f0153;
    public static final int mine_clear_cache = 0x7f0f0154;
    public static final int mine_clear_cache_finish = 0x7f0f0155;
    public static final int mine_con_obtain = 0x7f0f0156;
    public static final int mine_con_obtain_course_certificate = 0x7f0f0157;
    public static final int mine_con_obtain_medal = 0x7f0f0158;
    public static final int mine_confirm_clear_cache = 0x7f0f0159;
    public static final int mine_confirm_login = 0x7f0f015a;
    public static final int mine_confirm_logout = 0x7f0f015b;
    public static final int mine_confirm_pwd = 0x7f0f015c;
    public static final int mine_continuous = 0x7f0f015d;
    public static final int mine_continuous_learning = 0x7f0f015e;
    public static final int mine_current_version = 0x7f0f015f;
    public static final int mine_feedback_success = 0x7f0f0160;
    public static final int mine_feedback_success_hint = 0x7f0f0161;
    public static final int mine_go_learning = 0x7f0f0162;
    public static final int mine_go_read = 0x7f0f0163;
    public static final int mine_harvest = 0x7f0f0164;
    public static final int mine_has_won_certificate = 0x7f0f0165;
    public static final int mine_has_won_medal = 0x7f0f0166;
    public static final int mine_have_certificate_total_of = 0x7f0f0167;
    public static final int mine_have_got_total_of_medal = 0x7f0f0168;
    public static final int mine_input_pwd_hint = 0x7f0f0169;
    public static final int mine_input_pwd_length = 0x7f0f016a;
    public static final int mine_interactive_remind = 0x7f0f016b;
    public static final int mine_is_binding = 0x7f0f016c;
    public static final int mine_learning = 0x7f0f016d;
    public static final int mine_learning_course_have_certificate = 0x7f0f016e;
    public static final int mine_learning_duration = 0x7f0f016f;
    public static final int mine_learning_medal = 0x7f0f0170;
    public static final int mine_learning_rank = 0x7f0f0171;
    public static final int mine_learning_rank_share_subtitle = 0x7f0f0172;
    public static final int mine_learning_rank_share_title = 0x7f0f0173;
    public static final int mine_like = 0x7f0f0174;
    public static final int mine_like_learning_plan = 0x7f0f0175;
    public static final int mine_like_learning_rank = 0x7f0f0176;
    public static final int mine_logout_account = 0x7f0f0177;
    public static final int mine_logout_clear = 0x7f0f0178;
    public static final int mine_medal = 0x7f0f0179;
    public static final int mine_my_certificate = 0x7f0f017a;
    public static final int mine_my_learning_certificate = 0x7f0f017b;
    public static final int mine_my_learning_medal = 0x7f0f017c;
    public static final int mine_my_message = 0x7f0f017d;
    public static final int mine_no_on_the_list = 0x7f0f017e;
    public static final int mine_no_open_notificate = 0x7f0f017f;
    public static final int mine_no_start_learning = 0x7f0f0180;
    public static final int mine_not_binding = 0x7f0f0181;
    public static final int mine_personal_data = 0x7f0f0182;
    public static final int mine_please_input_pwd = 0x7f0f0183;
    public static final int mine_please_input_pwd_two = 0x7f0f0184;
    public static final int mine_please_input_question = 0x7f0f0185;
    public static final int mine_push_close_no_notification = 0x7f0f0186;
    public static final int mine_push_no_open_firsthint_notification = 0x7f0f0187;
    public static final int mine_push_setting = 0x7f0f0188;
    /**
     * Each value, including this 0x7f0f0189, only identifies the entry. Its size carries no
     * meaning beyond its sorted rank, so no code should compare these ints for order or do
     * arithmetic on them.
     */
    public static final int mine_quit_login = 0x7f0f0189;
    public static final int mine_ranking_total_of = 0x7f0f018a;
    public static final int mine_read_medal = 0x7f0f018b;
    public static final int mine_set_pwd_success = 0x7f0f018c;
    public static final int mine_setting_new_pwd = 0x7f0f018d;
    public static final int mine_share_app_subtitle = 0x7f0f018e;
    public static final int mine_share_app_title = 0x7f0f018f;
    public static final int mine_share_friend = 0x7f0f0190;
    public static final int mine_should_medal = 0x7f0f0191;
    public static final int mine_show_off = 0x7f0f0192;
    public static final int mine_think_again = 0x7f0f0193;
    public static final int mine_unbind_success = 0x7f0f0194;
    public static final int mine_under_medal_hint = 0x7f0f0195;
    public static final int mine_update_pwd = 0x7f0f0196;
    public static final int mine_upload_image = 0x7f0f0197;
    public static final int mine_version_upgrade = 0x7f0f0198;
    public static final int mine_we_find_that = 0x7f0f0199;
    public static final int mine_wechat_login = 0x7f0f019a;
    public static final int minute = 0x7f0f019b;
    public static final int month = 0x7f0f019c;
    /**
     * Starts 34 values, 0x7f0f019d through 0x7f0f01be, whose names share one prefix. The picker
     * entries within this block also follow strict character-code order.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f0f019d;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0f019e;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f019f;
    public static final int mtrl_picker_a11y_next_month = 0x7f0f01a0;
    public static final int mtrl_picker_a11y_prev_month = 0x7f0f01a1;
    public static final int mtrl_picker_announce_current_selection = 0x7f0f01a2;
    public static final int mtrl_picker_cancel = 0x7f0f01a3;
    public static final int mtrl_picker_confirm = 0x7f0f01a4;
    public static final int mtrl_picker_date_header_selected = 0x7f0f01a5;
    public static final int mtrl_picker_date_header_title = 0x7f0f01a6;
    public static final int mtrl_picker_date_header_unselected = 0x7f0f01a7;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f0f01a8;
    public static final int mtrl_picker_invalid_format = 0x7f0f01a9;
    public static final int mtrl_picker_invalid_format_example = 0x7f0f01aa;
    public static final int mtrl_picker_invalid_format_use = 0x7f0f01ab;
    public static final int mtrl_picker_invalid_range = 0x7f0f01ac;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f0f01ad;
    public static final int mtrl_picker_out_of_range = 0x7f0f01ae;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f01af;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f01b0;
    public static final int mtrl_picker_range_header_selected = 0x7f0f01b1;
    public static final int mtrl_picker_range_header_title = 0x7f0f01b2;
    public static final int mtrl_picker_range_header_unselected = 0x7f0f01b3;
    public static final int mtrl_picker_save = 0x7f0f01b4;
    public static final int mtrl_picker_text_input_date_hint = 0x7f0f01b5;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f01b6;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f01b7;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f0f01b8;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f0f01b9;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f0f01ba;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f01bb;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f01bc;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f01bd;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f01be;
    /**
     * Position 447 (0x1bf). It closes the names beginning with m before the nav entries continue
     * at 0x7f0f01c0.
     */
    public static final int myriad = 0x7f0f01bf;
    public static final int nav_app_bar_navigate_up_description = 0x7f0f01c0;
    public static final int nav_app_bar_open_drawer_description = 0x7f0f01c1;
    public static final int net_loading_error = 0x7f0f01c2;
    public static final int net_loading_timeout = 0x7f0f01c3;
    public static final int next = 0x7f0f01c4;
    public static final int nickname = 0x7f0f01c5;
    public static final int no_open = 0x7f0f01c6;
    /**
     * Opens the order group at 0x7f0f01c7 (455). This group runs to 0x7f0f0208 and is the longest
     * run in the class, with 66 values.
     */
    public static final int order_alipay = 0x7f0f01c7;
    public static final int order_alipay_pay = 0x7f0f01c8;
    public static final int order_all_bill = 0x7f0f01c9;
    public static final int order_background_account = 0x7f0f01ca;
    public static final int order_balance = 0x7f0f01cb;
    public static final int order_balance_pay = 0x7f0f01cc;
    public static final int order_bill = 0x7f0f01cd;
    public static final int order_bill_detail = 0x7f0f01ce;
    public static final int order_bill_refund = 0x7f0f01cf;
    public static final int order_bill_shop_course = 0x7f0f01d0;
    public static final int order_bill_shop_course_total_of = 0x7f0f01d1;
    public static final int order_bill_top_up_alipay = 0x7f0f01d2;
    public static final int order_bill_top_up_wechat = 0x7f0f01d3;
    public static final int order_buy_go_read = 0x7f0f01d4;
    public static final int order_confirm_pay = 0x7f0f01d5;
    public static final int order_course_name = 0x7f0f01d6;
    public static final int order_course_sold_out = 0x7f0f01d7;
    public static final int order_deal_with = 0x7f0f01d8;
    public static final int order_delete_bill = 0x7f0f01d9;
    public static final int order_delete_order = 0x7f0f01da;
    public static final int order_feedback_question = 0x7f0f01db;
    public static final int order_fenji_phone = 0x7f0f01dc;
    public static final int order_go_call = 0x7f0f01dd;
    public static final int order_hotline = 0x7f0f01de;
    public static final int order_hotline_call = 0x7f0f01df;
    public static final int order_insufficient_pay = 0x7f0f01e0;
    public static final int order_ios_pay = 0x7f0f01e1;
    public static final int order_learning_money = 0x7f0f01e2;
    public static final int order_learning_money_number = 0x7f0f01e3;
    public static final int order_learning_money_number_buy_course = 0x7f0f01e4;
    public static final int order_money_number = 0x7f0f01e5;
    public static final int order_money_pay_success_number = 0x7f0f01e6;
    public static final int order_month_no_date = 0x7f0f01e7;
    public static final int order_my_order = 0x7f0f01e8;
    public static final int order_once_learning_course = 0x7f0f01e9;
    public static final int order_once_top_up = 0x7f0f01ea;
    public static final int order_order_no = 0x7f0f01eb;
    public static final int order_order_time = 0x7f0f01ec;
    public static final int order_pay_cancel = 0x7f0f01ed;
    public static final int order_pay_error = 0x7f0f01ee;
    public static final int order_pay_money = 0x7f0f01ef;
    public static final int order_pay_net_error = 0x7f0f01f0;
    public static final int order_pay_style = 0x7f0f01f1;
    public static final int order_pay_success = 0x7f0f01f2;
    public static final int order_pay_time = 0x7f0f01f3;
    public static final int order_read_other_course = 0x7f0f01f4;
    public static final int order_refund = 0x7f0f01f5;
    public static final int order_refund_amount = 0x7f0f01f6;
    public static final int order_refund_order = 0x7f0f01f7;
    public static final int order_refund_time = 0x7f0f01f8;
    public static final int order_refund_type = 0x7f0f01f9;
    public static final int order_search_shopp_course = 0x7f0f01fa;
    public static final int order_selet_bill_type = 0x7f0f01fb;
    public static final int order_settlement = 0x7f0f01fc;
    public static final int order_settlement_hint = 0x7f0f01fd;
    public static final int order_shopp_course = 0x7f0f01fe;
    /**
     * Holds 0x7f0f01ff (511). The next field, order_top_up_hint1, takes 0x7f0f0200 (512), another
     * clean carry that keeps the numbering continuous.
     */
    public static final int order_top_up = 0x7f0f01ff;
    /**
     * The three hint entries at 0x200, 0x201 and 0x202 sort by their trailing digits 1, 2 and 3. A
     * tenth hint ending in 10 would sort between the 1 and the 2, because ordering goes character
     * by character.
     */
    public static final int order_top_up_hint1 = 0x7f0f0200;
    public static final int order_top_up_hint2 = 0x7f0f0201;
    public static final int order_top_up_hint3 = 0x7f0f0202;
    public static final int order_top_up_style = 0x7f0f0203;
    public static final int order_top_up_success = 0x7f0f0204;
    public static final int order_top_up_time = 0x7f0f0205;
    public static final int order_trasaction_id = 0x7f0f0206;
    public static final int order_wechat = 0x7f0f0207;
    public static final int order_wechat_pay = 0x7f0f0208;
    public static final int password_toggle_content_description = 0x7f0f0209;
    public static final int path_password_eye = 0x7f0f020a;
    public static final int path_password_eye_mask_strike_through = 0x7f0f020b;
    public static final int path_password_eye_mask_visible = 0x7f0f020c;
    public static final int path_password_strike_through = 0x7f0f020d;
    /**
     * Begins eleven consecutive entries, 0x7f0f020e through 0x7f0f0218. They are followed by
     * permission_requesting at 0x219, since n sorts before r at the first differing character.
     */
    public static final int permission_name_activity_recognition = 0x7f0f020e;
    public static final int permission_name_calendar = 0x7f0f020f;
    public static final int permission_name_call_log = 0x7f0f0210;
    public static final int permission_name_camera = 0x7f0f0211;
    public static final int permission_name_contacts = 0x7f0f0212;
    public static final int permission_name_location = 0x7f0f0213;
    public static final int permission_name_microphone = 0x7f0f0214;
    public static final int permission_name_phone = 0x7f0f0215;
    public static final int permission_name_sensors = 0x7f0f0216;
    public static final int permission_name_sms = 0x7f0f0217;
    public static final int permission_name_storage = 0x7f0f0218;
    public static final int permission_requesting = 0x7f0f0219;
    public static final int pickerview_cancel = 0x7f0f021a;
    public static final int pickerview_day = 0x7f0f021b;
    public static final int pickerview_hours = 0x7f0f021c;
    public static final int pickerview_minutes = 0x7f0f021d;
    public static final int pickerview_month = 0x7f0f021e;
    public static final int pickerview_seconds = 0x7f0f021f;
    public static final int pickerview_submit = 0x7f0f0220;
    public static final int pickerview_year = 0x7f0f0221;
    public static final int privacy_policy = 0x7f0f0222;
    public static final int push_cat_body = 0x7f0f0223;
    public static final int push_cat_head = 0x7f0f0224;
    /**
     * Opens the question group at 0x7f0f0225 (549). It holds 42 values, ending at 0x7f0f024e.
     */
    public static final int question_answer = 0x7f0f0225;
    public static final int question_check_the_wrong_topic = 0x7f0f0226;
    public static final int question_confirm_submit = 0x7f0f0227;
    public static final int question_continue_answer = 0x7f0f0228;
    public static final int question_continue_play_video = 0x7f0f0229;
    public static final int question_exit_no_job = 0x7f0f022a;
    public static final int question_full_mark = 0x7f0f022b;
    public static final int question_grade_con_excellent = 0x7f0f022c;
    public static final int question_grade_con_excellent_hint = 0x7f0f022d;
    public static final int question_grade_con_fail = 0x7f0f022e;
    public static final int question_grade_con_fail_hint = 0x7f0f022f;
    /**
     * The name ending in hint2 sorts after the one ending in hint, because a name that is a prefix
     * of another comes first. It sorts before hint_no_block because 2 (0x32) is lower than the
     * underscore (0x5f).
     */
    public static final int question_grade_con_fail_hint2 = 0x7f0f0230;
    public static final int question_grade_con_fail_hint_no_block = 0x7f0f0231;
    public static final int question_grade_con_good = 0x7f0f0232;
    public static final int question_grade_con_good_hint = 0x7f0f0233;
    public static final int question_grade_con_not_pass_hint = 0x7f0f0234;
    public static final int question_grade_con_pass = 0x7f0f0235;
    public static final int question_grade_con_pass_hint = 0x7f0f0236;
    public static final int question_keep_fighing = 0x7f0f0237;
    public static final int question_keep_grade = 0x7f0f0238;
    public static final int question_liftable_space = 0x7f0f0239;
    public static final int question_make_it_better = 0x7f0f023a;
    public static final int question_make_persistent_efforts = 0x7f0f023b;
    public static final int question_mark = 0x7f0f023c;
    public static final int question_multiple_choise = 0x7f0f023d;
    public static final int question_next_question = 0x7f0f023e;
    public static final int question_no_error_question = 0x7f0f023f;
    public static final int question_no_homework = 0x7f0f0240;
    public static final int question_refresher_course = 0x7f0f0241;
    public static final int question_residue_grade_number = 0x7f0f0242;
    public static final int question_return_text_grade = 0x7f0f0243;
    public static final int question_single_choice = 0x7f0f0244;
    public static final int question_submit_job = 0x7f0f0245;
    public static final int question_submit_no_select = 0x7f0f0246;
    public static final int question_submit_no_update = 0x7f0f0247;
    public static final int question_tesk_performance = 0x7f0f0248;
    public static final int question_topic = 0x7f0f0249;
    public static final int question_topic_analysis = 0x7f0f024a;
    public static final int question_topic_question = 0x7f0f024b;
    public static final int question_true_or_false = 0x7f0f024c;
    public static final int question_wrong = 0x7f0f024d;
    public static final int question_your_select = 0x7f0f024e;
    public static final int recommend = 0x7f0f024f;
    public static final int retry = 0x7f0f0250;
    /**
     * Starts 18 values, 0x7f0f0251 through 0x7f0f0262. The first is 593 in decimal, matching the
     * 593 fields declared above it.
     */
    public static final int reuse_album = 0x7f0f0251;
    public static final int reuse_backstage_download = 0x7f0f0252;
    public static final int reuse_camera = 0x7f0f0253;
    public static final int reuse_code_send_to = 0x7f0f0254;
    public static final int reuse_delete = 0x7f0f0255;
    public static final int reuse_downing_apk = 0x7f0f0256;
    public static final int reuse_exper_immediately = 0x7f0f0257;
    public static final int reuse_find_new_version = 0x7f0f0258;
    public static final int reuse_input_code = 0x7f0f0259;
    public static final int reuse_minute_input_ok = 0x7f0f025a;
    public static final int reuse_no_new_version = 0x7f0f025b;
    public static final int reuse_no_read_sms = 0x7f0f025c;
    public static final int reuse_resend_code = 0x7f0f025d;
    public static final int reuse_return = 0x7f0f025e;
    public static final int reuse_second_resend = 0x7f0f025f;
    public static final int reuse_select_upload_img_type = 0x7f0f0260;
    public static final int reuse_submit = 0x7f0f0261;
    public static final int reuse_time_screen = 0x7f0f0262;
    /**
     * Position 611 (0x263). It begins eight consecutive values that share one prefix and end at
     * 0x7f0f026a.
     */
    public static final int scankit_confirm = 0x7f0f0263;
    public static final int scankit_light = 0x7f0f0264;
    public static final int scankit_light_off = 0x7f0f0265;
    public static final int scankit_no_code_tip = 0x7f0f0266;
    public static final int scankit_scan_tip = 0x7f0f0267;
    public static final int scankit_talkback_back = 0x7f0f0268;
    public static final int scankit_talkback_photo = 0x7f0f0269;
    public static final int scankit_title = 0x7f0f026a;
    public static final int search_menu_title = 0x7f0f026b;
    public static final int second = 0x7f0f026c;
    public static final int select_picture_cancel = 0x7f0f026d;
    public static final int select_picture_photograph = 0x7f0f026e;
    public static final int select_picture_select_from_album = 0x7f0f026f;
    public static final int share_code_long_click = 0x7f0f0270;
    public static final int share_copy_success = 0x7f0f0271;
    public static final int share_copy_url = 0x7f0f0272;
    public static final int share_enp_wechat = 0x7f0f0273;
    public static final int share_error = 0x7f0f0274;
    public static final int share_image_error = 0x7f0f0275;
    public static final int share_save_image = 0x7f0f0276;
    public static final int share_save_image_permission = 0x7f0f0277;
    public static final int share_success = 0x7f0f0278;
    public static final int share_to = 0x7f0f0279;
    public static final int share_wechat_circle = 0x7f0f027a;
    public static final int share_wechat_friend = 0x7f0f027b;
    public static final int so_far_error = 0x7f0f027c;
    /**
     * Begins seventeen values, 0x27d through 0x28d, that share the srl prefix. Within them, every
     * footer name comes before every header name because f precedes h.
     */
    public static final int srl_component_falsify = 0x7f0f027d;
    public static final int srl_content_empty = 0x7f0f027e;
    public static final int srl_footer_failed = 0x7f0f027f;
    public static final int srl_footer_finish = 0x7f0f0280;
    public static final int srl_footer_loading = 0x7f0f0281;
    public static final int srl_footer_nothing = 0x7f0f0282;
    public static final int srl_footer_pulling = 0x7f0f0283;
    public static final int srl_footer_refreshing = 0x7f0f0284;
    public static final int srl_footer_release = 0x7f0f0285;
    public static final int srl_header_failed = 0x7f0f0286;
    public static final int srl_header_finish = 0x7f0f0287;
    public static final int srl_header_loading = 0x7f0f0288;
    public static final int srl_header_pulling = 0x7f0f0289;
    public static final int srl_header_refreshing = 0x7f0f028a;
    public static final int srl_header_release = 0x7f0f028b;
    public static final int srl_header_secondary = 0x7f0f028c;
    public static final int srl_header_update = 0x7f0f028d;
    public static final int status_bar_notification_info_overflow = 0x7f0f028e;
    /**
     * Despite its name, this is an identifier at 0x7f0f028f like every other field. It is not a
     * count of the fields in this class, which number 683.
     */
    public static final int string_count = 0x7f0f028f;
    public static final int system_default_channel = 0x7f0f0290;
    public static final int time_str = 0x7f0f0291;
    /**
     * Starts the last large prefix group, 23 values from 0x7f0f0292 to 0x7f0f02a8. It sorts after
     * the names beginning with time and before user_agreement.
     */
    public static final int upsdk_app_download_info_new = 0x7f0f0292;
    public static final int upsdk_app_download_installing = 0x7f0f0293;
    public static final int upsdk_app_size = 0x7f0f0294;
    public static final int upsdk_app_version = 0x7f0f0295;
    public static final int upsdk_appstore_install = 0x7f0f0296;
    public static final int upsdk_cancel = 0x7f0f0297;
    public static final int upsdk_checking_update_prompt = 0x7f0f0298;
    public static final int upsdk_choice_update = 0x7f0f0299;
    public static final int upsdk_detail = 0x7f0f029a;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f0f029b;
    public static final int upsdk_mobile_dld_warn = 0x7f0f029c;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f0f029d;
    public static final int upsdk_ota_app_name = 0x7f0f029e;
    public static final int upsdk_ota_cancel = 0x7f0f029f;
    public static final int upsdk_ota_force_cancel_new = 0x7f0f02a0;
    public static final int upsdk_ota_notify_updatebtn = 0x7f0f02a1;
    public static final int upsdk_ota_title = 0x7f0f02a2;
    public static final int upsdk_storage_utils = 0x7f0f02a3;
    public static final int upsdk_store_url = 0x7f0f02a4;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0f02a5;
    public static final int upsdk_third_app_dl_install_failed = 0x7f0f02a6;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f0f02a7;
    public static final int upsdk_update_check_no_new_version = 0x7f0f02a8;
    public static final int user_agreement = 0x7f0f02a9;
    /**
     * The last value, 0x7f0f02aa, is 682 in decimal. That makes 683 fields from 0x7f0f0000 onward,
     * one value per declaration with none skipped or repeated.
     */
    public static final int year = 0x7f0f02aa;

    static {
        // Assignments in a static block run once, during class initialization and in textual
        // order. Both values fall in the gap the inline initializers leave at 0x115 and 0x116.
        // Giving either field a second assignment, or removing one, would fail definite-assignment
        // checking.
        install_firm_wechat = 0x7f0f0115;
        install_wechat = 0x7f0f0116;
    }

    /**
     * Private so that no instance can be created from outside. The class has only static members,
     * so an instance would have nothing to hold.
     */
    private R$string() {}
}
