/*
 * Holds a fixed table of 683 public int constants, one per name, and nothing else: no method reads
 * or writes them and no instance can be made. The values run without gaps from 2131689472 to
 * 2131690154, rising by one per field. The names are sorted in ascending character-code order, so
 * name order and value order agree throughout. Each field is a compile-time constant, so its
 * number is copied into any class that names it when that class is compiled. There is no mutable
 * state and no call order to keep.
 */
package com.renvabex.course;

/**
 * Final, with a private constructor, so the class can be neither subclassed nor instantiated from
 * outside. All 683 fields are static and final, so every read goes through the class name and no
 * value can change at run time.
 */
public final class R$string {
  /**
   * Lowest value in the table and the anchor for every other entry: a field's value equals
   * 2131689472 plus its zero-based position in the table, and this field is position 0. It sorts
   * ahead of the abc_ names because uppercase 'P' has code 80, which is below lowercase 'a' at 97.
   */
  public static final int Playback_failed = 2131689472;
  
  /**
   * Opens the 27-field abc_ run, positions 1 to 27, values 2131689473 to 2131689499. The home
   * description comes before the up description only because 'h' (104) precedes 'u' (117) at the
   * first differing character.
   */
  public static final int abc_action_bar_home_description = 2131689473;
  
  /**
   * Each of these fields is a constant variable in the Java sense: javac copies 2131689474 and its
   * neighbours straight into any class that uses them. Changing a number here therefore reaches a
   * using class only when that class is recompiled as well.
   */
  public static final int abc_action_bar_up_description = 2131689474;
  
  public static final int abc_action_menu_overflow_description = 2131689475;
  
  public static final int abc_action_mode_done = 2131689476;
  
  public static final int abc_activity_chooser_view_see_all = 2131689477;
  
  public static final int abc_activitychooserview_choose_application = 2131689478;
  
  /**
   * The off/on pair holds adjacent values, 2131689479 and 2131689480, and off comes first because
   * 'f' (102) sorts before 'n' (110).
   */
  public static final int abc_capital_off = 2131689479;
  
  public static final int abc_capital_on = 2131689480;
  
  /**
   * The abc_menu_ shortcut labels fill positions 9 through 17 in alphabetical order of the key
   * word, from alt to sym. For example, the ctrl label is position 10, and 2131689472 + 10 gives
   * the 2131689482 assigned to it.
   */
  public static final int abc_menu_alt_shortcut_label = 2131689481;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131689482;
  
  public static final int abc_menu_delete_shortcut_label = 2131689483;
  
  public static final int abc_menu_enter_shortcut_label = 2131689484;
  
  public static final int abc_menu_function_shortcut_label = 2131689485;
  
  public static final int abc_menu_meta_shortcut_label = 2131689486;
  
  public static final int abc_menu_shift_shortcut_label = 2131689487;
  
  public static final int abc_menu_space_shortcut_label = 2131689488;
  
  public static final int abc_menu_sym_shortcut_label = 2131689489;
  
  /**
   * Sorts after every abc_menu_ name because 'p' follows 'm'. Its position is 18, and 2131689472 +
   * 18 = 2131689490 confirms the one-step spacing.
   */
  public static final int abc_prepend_shortcut_label = 2131689490;
  
  public static final int abc_search_hint = 2131689491;
  
  public static final int abc_searchview_description_clear = 2131689492;
  
  public static final int abc_searchview_description_query = 2131689493;
  
  public static final int abc_searchview_description_search = 2131689494;
  
  public static final int abc_searchview_description_submit = 2131689495;
  
  public static final int abc_searchview_description_voice = 2131689496;
  
  public static final int abc_shareactionprovider_share_with = 2131689497;
  
  public static final int abc_shareactionprovider_share_with_application = 2131689498;
  
  /**
   * Last abc_ entry, at position 27. The next field starts a new prefix without any gap, because
   * the numbering counts fields and ignores prefixes.
   */
  public static final int abc_toolbar_collapse_description = 2131689499;
  
  /**
   * Position 28, value 2131689500. album_ lands before all because at the third character 'b' (98)
   * precedes 'l' (108).
   */
  public static final int album_phone_write_permission = 2131689500;
  
  /**
   * Holds 2131689501. A name that is a prefix of another still sorts first, so a bare name like
   * this one would precede any longer name beginning with it; day before day_month follows the
   * same rule.
   */
  public static final int all = 2131689501;
  
  /**
   * Opens the 21-field app_ run, positions 30 to 50, values 2131689502 to 2131689522. app_agree,
   * app_agree_agreement and app_agree_go_on appear in that order: the shorter prefix comes first,
   * then 'a' beats 'g' after the second underscore.
   */
  public static final int app_agree = 2131689502;
  
  public static final int app_agree_agreement = 2131689503;
  
  public static final int app_agree_go_on = 2131689504;
  
  /**
   * The five agreement content fields take positions 33 to 37. Digit suffixes sort by character
   * code, so content1 through content5 end up in numeric order with values 2131689505 to
   * 2131689509.
   */
  public static final int app_agreement_content1 = 2131689505;
  
  public static final int app_agreement_content2 = 2131689506;
  
  public static final int app_agreement_content3 = 2131689507;
  
  public static final int app_agreement_content4 = 2131689508;
  
  public static final int app_agreement_content5 = 2131689509;
  
  public static final int app_agreement_hint = 2131689510;
  
  public static final int app_atonce_into = 2131689511;
  
  public static final int app_crash_clear = 2131689512;
  
  public static final int app_crash_clear_go = 2131689513;
  
  public static final int app_crash_no_clear_go = 2131689514;
  
  public static final int app_exit_app = 2131689515;
  
  /**
   * Position 44, so 2131689472 + 44 = 2131689516, exactly the value assigned.
   */
  public static final int app_name = 2131689516;
  
  public static final int app_no_agree_exit = 2131689517;
  
  public static final int app_no_agree_guide_exit = 2131689518;
  
  public static final int app_person_data_guide = 2131689519;
  
  public static final int app_start_error_update_app = 2131689520;
  
  public static final int app_start_use = 2131689521;
  
  public static final int app_update_url_error = 2131689522;
  
  /**
   * Falls after app_update_url_error, not among the early app_ names, because the underscore (95)
   * in app_ sorts below 'b' (98) in appbar.
   */
  public static final int appbar_scrolling_view_behavior = 2131689523;
  
  /**
   * Single entry at position 52, value 2131689524, between the app names and the block_canary_
   * run.
   */
  public static final int banner_adapter_null_error = 2131689524;
  
  /**
   * Opens the 12-field block_canary_ run, positions 53 to 64, values 2131689525 to 2131689536.
   * Here delete, delete_all and delete_all_dialog_content follow one another because each shorter
   * name is a prefix of the next.
   */
  public static final int block_canary_block_list_title = 2131689525;
  
  public static final int block_canary_class_has_blocked = 2131689526;
  
  public static final int block_canary_delete = 2131689527;
  
  public static final int block_canary_delete_all = 2131689528;
  
  public static final int block_canary_delete_all_dialog_content = 2131689529;
  
  public static final int block_canary_display_activity_label = 2131689530;
  
  /**
   * The no and yes entries are not adjacent. Other names starting with 'n' through 's' sort
   * between them, so no is position 58 and yes is position 64.
   */
  public static final int block_canary_no = 2131689531;
  
  public static final int block_canary_notification_message = 2131689532;
  
  public static final int block_canary_share_leak = 2131689533;
  
  public static final int block_canary_share_stack_dump = 2131689534;
  
  public static final int block_canary_share_with = 2131689535;
  
  public static final int block_canary_yes = 2131689536;
  
  public static final int bottom_sheet_behavior = 2131689537;
  
  /**
   * Four-field brvah_ run, positions 66 to 69. app_name sits before load_end, load_failed and
   * loading because 'a' precedes 'l', and load_end precedes loading because '_' (95) sorts below
   * 'i' (105).
   */
  public static final int brvah_app_name = 2131689538;
  
  public static final int brvah_load_end = 2131689539;
  
  public static final int brvah_load_failed = 2131689540;
  
  public static final int brvah_loading = 2131689541;
  
  /**
   * Position 70, value 2131689542, immediately ahead of cancel at 71.
   */
  public static final int camera_permission = 2131689542;
  
  public static final int cancel = 2131689543;
  
  /**
   * Three character_counter_ fields, positions 72 to 74. The content description precedes the
   * overflowed description because 'c' precedes 'o'.
   */
  public static final int character_counter_content_description = 2131689544;
  
  public static final int character_counter_overflowed_content_description = 2131689545;
  
  public static final int character_counter_pattern = 2131689546;
  
  public static final int chip_text = 2131689547;
  
  public static final int clear_text_end_icon_content_description = 2131689548;
  
  /**
   * Bare common at position 77 precedes the 23 common_ names at positions 78 to 100, since a
   * shorter prefix sorts first.
   */
  public static final int common = 2131689549;
  
  public static final int common_all_load_success = 2131689550;
  
  /**
   * Each ago/later pair for days, hours and minutes occupies adjacent values, for example
   * 2131689551 and 2131689552 for days, because 'a' sorts before 'l'.
   */
  public static final int common_days_ago = 2131689551;
  
  public static final int common_days_later = 2131689552;
  
  public static final int common_hours_ago = 2131689553;
  
  public static final int common_hours_later = 2131689554;
  
  public static final int common_just = 2131689555;
  
  public static final int common_loading = 2131689556;
  
  public static final int common_loading_error = 2131689557;
  
  public static final int common_loading_success = 2131689558;
  
  public static final int common_minutes_ago = 2131689559;
  
  public static final int common_minutes_later = 2131689560;
  
  public static final int common_months_later = 2131689561;
  
  public static final int common_press_again_to_exit_app = 2131689562;
  
  public static final int common_pull_down_refresh = 2131689563;
  
  public static final int common_pull_up_load_more = 2131689564;
  
  public static final int common_refresh_error = 2131689565;
  
  public static final int common_refresh_success = 2131689566;
  
  public static final int common_refreshing = 2131689567;
  
  public static final int common_release_load = 2131689568;
  
  public static final int common_release_refresh = 2131689569;
  
  /**
   * Position 98, value 2131689570; the run ends two fields later with the yesterday entry at 100.
   */
  public static final int common_thin_space = 2131689570;
  
  public static final int common_years_later = 2131689571;
  
  public static final int common_yesterday = 2131689572;
  
  /**
   * confirm at position 101 and confirm_trim at 102 follow the prefix rule again, with values
   * 2131689573 and 2131689574.
   */
  public static final int confirm = 2131689573;
  
  public static final int confirm_trim = 2131689574;
  
  /**
   * Opens the course_ run, which is 79 fields long, positions 103 to 181 and values 2131689575 to
   * 2131689653. Only the mine_ run is longer.
   */
  public static final int course_at_once_buy = 2131689575;
  
  public static final int course_beffering = 2131689576;
  
  public static final int course_buy_buy_list = 2131689577;
  
  public static final int course_buy_course_total_of = 2131689578;
  
  public static final int course_buy_dialog_content = 2131689579;
  
  public static final int course_buy_number_total_of = 2131689580;
  
  public static final int course_catalog = 2131689581;
  
  public static final int course_close_wifi_proxy = 2131689582;
  
  /**
   * Position 111: 2131689472 + 111 = 2131689583, the value assigned.
   */
  public static final int course_confirm_pay = 2131689583;
  
  public static final int course_continue_play = 2131689584;
  
  public static final int course_course_catalog = 2131689585;
  
  public static final int course_course_need_buy = 2131689586;
  
  public static final int course_detail = 2131689587;
  
  public static final int course_finish = 2131689588;
  
  public static final int course_finish_learning = 2131689589;
  
  public static final int course_finish_question_total_of = 2131689590;
  
  public static final int course_finish_section_total_of = 2131689591;
  
  public static final int course_finish_unlock_hint = 2131689592;
  
  public static final int course_free_of_charge = 2131689593;
  
  public static final int course_free_of_charge_course = 2131689594;
  
  public static final int course_fresh = 2131689595;
  
  public static final int course_full_mark_total_of = 2131689596;
  
  public static final int course_go_buy = 2131689597;
  
  public static final int course_go_close = 2131689598;
  
  public static final int course_grade = 2131689599;
  
  public static final int course_grade_detail = 2131689600;
  
  public static final int course_grade_full_mark_hint = 2131689601;
  
  public static final int course_handpick = 2131689602;
  
  public static final int course_have_buy = 2131689603;
  
  public static final int course_have_to_it = 2131689604;
  
  public static final int course_hot_rank = 2131689605;
  
  public static final int course_in_a_batch = 2131689606;
  
  public static final int course_introduce = 2131689607;
  
  public static final int course_job = 2131689608;
  
  public static final int course_last_video = 2131689609;
  
  public static final int course_lately_learning = 2131689610;
  
  public static final int course_learn_section_total_of = 2131689611;
  
  public static final int course_learning = 2131689612;
  
  public static final int course_learning_plan = 2131689613;
  
  public static final int course_learning_share_subtitle = 2131689614;
  
  public static final int course_learning_share_title = 2131689615;
  
  public static final int course_learning_share_title_test = 2131689616;
  
  public static final int course_mark = 2131689617;
  
  public static final int course_no_course = 2131689618;
  
  public static final int course_no_course_record = 2131689619;
  
  public static final int course_no_finish = 2131689620;
  
  public static final int course_no_jurisdiction = 2131689621;
  
  public static final int course_no_try_see = 2131689622;
  
  public static final int course_no_wifi_flow = 2131689623;
  
  public static final int course_no_will_course = 2131689624;
  
  public static final int course_not_allow_drag = 2131689625;
  
  /**
   * Position 154, value 2131689626. The two not_allow names order drag before set_speed since 'd'
   * precedes 's'.
   */
  public static final int course_not_allow_set_speed = 2131689626;
  
  public static final int course_plan_total_of = 2131689627;
  
  public static final int course_play_error_net_error = 2131689628;
  
  public static final int course_play_error_net_timeout = 2131689629;
  
  public static final int course_play_error_no_net = 2131689630;
  
  public static final int course_play_play_error = 2131689631;
  
  public static final int course_play_please_shopp = 2131689632;
  
  public static final int course_play_video_error = 2131689633;
  
  public static final int course_playing_finish_to_write_homework = 2131689634;
  
  public static final int course_price_update = 2131689635;
  
  public static final int course_rank_question = 2131689636;
  
  public static final int course_read_certificate = 2131689637;
  
  public static final int course_read_grade = 2131689638;
  
  public static final int course_read_learning_plan = 2131689639;
  
  public static final int course_reload_try_see = 2131689640;
  
  public static final int course_select_time_speed = 2131689641;
  
  public static final int course_speed_play = 2131689642;
  
  public static final int course_study_num_rank_list = 2131689643;
  
  public static final int course_time_speed = 2131689644;
  
  public static final int course_to_finish = 2131689645;
  
  public static final int course_to_home = 2131689646;
  
  /**
   * The two total_of names differ after total_of_, where 'l' (108) precedes 'p' (112), so this one
   * holds 2131689647 and the personal one 2131689648.
   */
  public static final int course_total_of_learning = 2131689647;
  
  public static final int course_total_of_personal_learning = 2131689648;
  
  public static final int course_try_see_count_down = 2131689649;
  
  public static final int course_try_see_finish = 2131689650;
  
  public static final int course_will_course = 2131689651;
  
  public static final int course_will_learn_course = 2131689652;
  
  public static final int course_write_homework = 2131689653;
  
  /**
   * Position 182. day and day_month take adjacent values, 2131689654 and 2131689655, by the prefix
   * rule.
   */
  public static final int day = 2131689654;
  
  public static final int day_month = 2131689655;
  
  public static final int down_phone_write_permission = 2131689656;
  
  /**
   * Opens the 15-field empty_ run, positions 185 to 199. The be_gone names are spread through the
   * run instead of grouped together, because sorting looks at the word after empty_ first.
   */
  public static final int empty_course_be_gone = 2131689657;
  
  public static final int empty_error_question_be_gone = 2131689658;
  
  public static final int empty_no_bill = 2131689659;
  
  public static final int empty_no_bill_month = 2131689660;
  
  public static final int empty_no_certificate = 2131689661;
  
  public static final int empty_no_chapter = 2131689662;
  
  public static final int empty_no_data = 2131689663;
  
  public static final int empty_no_learning = 2131689664;
  
  public static final int empty_no_learning_rank = 2131689665;
  
  public static final int empty_no_message = 2131689666;
  
  public static final int empty_no_order = 2131689667;
  
  public static final int empty_no_question_test = 2131689668;
  
  public static final int empty_no_search = 2131689669;
  
  public static final int empty_question_bank_be_gone = 2131689670;
  
  public static final int empty_test_grade_be_gone = 2131689671;
  
  /**
   * Position 200 marks a round offset only by counting; its value is 2131689672.
   */
  public static final int error_icon_content_description = 2131689672;
  
  public static final int exit = 2131689673;
  
  public static final int exposed_dropdown_menu_content_description = 2131689674;
  
  /**
   * The two fab_transformation_ entries hold positions 203 and 204; scrim precedes sheet because
   * 'c' precedes 'h'.
   */
  public static final int fab_transformation_scrim_behavior = 2131689675;
  
  public static final int fab_transformation_sheet_behavior = 2131689676;
  
  /**
   * Opens the seven-field fgh_ run, positions 205 to 211. The mask names come before the text
   * names because 'm' precedes 't'.
   */
  public static final int fgh_mask_bottom = 2131689677;
  
  public static final int fgh_mask_top_pull = 2131689678;
  
  public static final int fgh_mask_top_release = 2131689679;
  
  public static final int fgh_text_game_over = 2131689680;
  
  public static final int fgh_text_loading = 2131689681;
  
  public static final int fgh_text_loading_failed = 2131689682;
  
  public static final int fgh_text_loading_finish = 2131689683;
  
  public static final int go_open = 2131689684;
  
  public static final int got_it = 2131689685;
  
  public static final int head = 2131689686;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131689687;
  
  /**
   * Opens the 26-field hms_ run, positions 216 to 241, values 2131689688 to 2131689713. Within it,
   * push_channel, push_google and push_vmall run c, g, v.
   */
  public static final int hms_abort = 2131689688;
  
  public static final int hms_abort_message = 2131689689;
  
  public static final int hms_bindfaildlg_message = 2131689690;
  
  public static final int hms_bindfaildlg_title = 2131689691;
  
  public static final int hms_cancel = 2131689692;
  
  public static final int hms_check_failure = 2131689693;
  
  public static final int hms_checking = 2131689694;
  
  public static final int hms_confirm = 2131689695;
  
  public static final int hms_download_failure = 2131689696;
  
  public static final int hms_download_no_space = 2131689697;
  
  public static final int hms_download_retry = 2131689698;
  
  public static final int hms_downloading_loading = 2131689699;
  
  public static final int hms_install = 2131689700;
  
  public static final int hms_install_message = 2131689701;
  
  public static final int hms_is_spoof = 2131689702;
  
  public static final int hms_push_channel = 2131689703;
  
  public static final int hms_push_google = 2131689704;
  
  public static final int hms_push_vmall = 2131689705;
  
  public static final int hms_retry = 2131689706;
  
  public static final int hms_spoof_hints = 2131689707;
  
  public static final int hms_update = 2131689708;
  
  public static final int hms_update_continue = 2131689709;
  
  public static final int hms_update_message = 2131689710;
  
  public static final int hms_update_message_new = 2131689711;
  
  public static final int hms_update_nettype = 2131689712;
  
  public static final int hms_update_title = 2131689713;
  
  /**
   * Position 242, value 2131689714, placed after the whole hms_ run because "hou" sorts above
   * "hms" ('o' is 111, 'm' is 109).
   */
  public static final int hour = 2131689714;
  
  public static final int icon_content_description = 2131689715;
  
  /**
   * Opens the 32-field index_ run, positions 244 to 275, values 2131689716 to 2131689747.
   */
  public static final int index_account_balance = 2131689716;
  
  public static final int index_all_classify = 2131689717;
  
  public static final int index_back_exit = 2131689718;
  
  public static final int index_be_learning = 2131689719;
  
  public static final int index_classroom = 2131689720;
  
  public static final int index_click_login = 2131689721;
  
  public static final int index_exclusive_course = 2131689722;
  
  public static final int index_feedback = 2131689723;
  
  public static final int index_finish_learning = 2131689724;
  
  public static final int index_go_top = 2131689725;
  
  public static final int index_learning_reaking_list = 2131689726;
  
  public static final int index_load_more = 2131689727;
  
  /**
   * Position 256. The first value equals 0x7F0F0000 in hex, so adding 256 gives 0x7F0F0100 =
   * 2131689728; the numbering carries past the low byte without skipping any number.
   */
  public static final int index_mine = 2131689728;
  
  public static final int index_my_account = 2131689729;
  
  public static final int index_my_certificate = 2131689730;
  
  public static final int index_my_course = 2131689731;
  
  public static final int index_my_medal = 2131689732;
  
  public static final int index_my_order = 2131689733;
  
  public static final int index_no_search_history = 2131689734;
  
  public static final int index_remove_search_history = 2131689735;
  
  public static final int index_return_index = 2131689736;
  
  public static final int index_search = 2131689737;
  
  public static final int index_search_course_name = 2131689738;
  
  public static final int index_search_history = 2131689739;
  
  public static final int index_setting = 2131689740;
  
  public static final int index_total_of_course = 2131689741;
  
  public static final int index_total_of_people_learn = 2131689742;
  
  /**
   * The _number variant follows its shorter name by the prefix rule, so people_learn holds
   * 2131689742 and people_learn_number 2131689743; the section pair further on repeats the
   * pattern.
   */
  public static final int index_total_of_people_learn_number = 2131689743;
  
  public static final int index_total_of_section = 2131689744;
  
  public static final int index_total_of_section_number = 2131689745;
  
  public static final int index_trunk_model = 2131689746;
  
  public static final int index_zhang_certificate = 2131689747;
  
  public static final int indicator_color_error = 2131689748;
  
  /**
   * install_firm_wechat precedes install_wechat because 'f' precedes 'w'. They hold positions 277
   * and 278.
   */
  public static final int install_firm_wechat = 2131689749;
  
  public static final int install_wechat = 2131689750;
  
  public static final int leak_canary_test_class_name = 2131689751;
  
  /**
   * Opens the 43-field login_ run, positions 280 to 322, values 2131689752 to 2131689794.
   */
  public static final int login_account_cancelled = 2131689752;
  
  public static final int login_account_has_been_banned = 2131689753;
  
  public static final int login_bind_phone = 2131689754;
  
  public static final int login_bind_your_phone = 2131689755;
  
  public static final int login_code_login = 2131689756;
  
  public static final int login_error = 2131689757;
  
  public static final int login_find_pwd = 2131689758;
  
  public static final int login_forget_pwd = 2131689759;
  
  public static final int login_get_code = 2131689760;
  
  /**
   * login_go_login precedes login_go_settting since 'l' precedes 's'; the name is used exactly as
   * spelled, and any reference must match it character for character.
   */
  public static final int login_go_login = 2131689761;
  
  public static final int login_go_settting = 2131689762;
  
  public static final int login_input_account_hint = 2131689763;
  
  public static final int login_input_agreement = 2131689764;
  
  public static final int login_input_null = 2131689765;
  
  public static final int login_input_phone = 2131689766;
  
  public static final int login_input_phone_get_code = 2131689767;
  
  public static final int login_input_special = 2131689768;
  
  public static final int login_login_btn = 2131689769;
  
  public static final int login_login_register = 2131689770;
  
  public static final int login_no_set_pwd = 2131689771;
  
  public static final int login_once_register = 2131689772;
  
  public static final int login_password = 2131689773;
  
  public static final int login_phone_no_bind = 2131689774;
  
  public static final int login_phone_no_register_go_register = 2131689775;
  
  public static final int login_phone_no_registers = 2131689776;
  
  public static final int login_phone_update = 2131689777;
  
  public static final int login_please_input_nickname = 2131689778;
  
  public static final int login_please_input_phone = 2131689779;
  
  public static final int login_please_input_pwd = 2131689780;
  
  public static final int login_please_set_data = 2131689781;
  
  public static final int login_please_set_password = 2131689782;
  
  public static final int login_pwd_login = 2131689783;
  
  public static final int login_re_bind = 2131689784;
  
  public static final int login_re_login = 2131689785;
  
  public static final int login_rest_account = 2131689786;
  
  public static final int login_select_agreement = 2131689787;
  
  public static final int login_set_data = 2131689788;
  
  public static final int login_set_nickname = 2131689789;
  
  public static final int login_soon_learn = 2131689790;
  
  public static final int login_third_is_binding = 2131689791;
  
  public static final int login_update_nickname = 2131689792;
  
  public static final int login_use_pwd_login = 2131689793;
  
  public static final int login_wechat = 2131689794;
  
  /**
   * Sorts after login_wechat because at the fourth character 'i' (105) precedes 'n' (110).
   * Position 323, value 2131689795.
   */
  public static final int logn_set_password = 2131689795;
  
  /**
   * Opens the largest run, 87 mine_ fields at positions 324 to 410, values 2131689796 to
   * 2131689882, about 12.7 percent of the 683 entries.
   */
  public static final int mine_a_course = 2131689796;
  
  public static final int mine_a_hour = 2131689797;
  
  public static final int mine_a_praise = 2131689798;
  
  public static final int mine_about_us = 2131689799;
  
  public static final int mine_account_bind_setting = 2131689800;
  
  public static final int mine_add_up = 2131689801;
  
  public static final int mine_add_up_learning_total_of = 2131689802;
  
  public static final int mine_all_right_reserved = 2131689803;
  
  public static final int mine_already_have_people = 2131689804;
  
  public static final int mine_apply_logout = 2131689805;
  
  public static final int mine_bind_success = 2131689806;
  
  public static final int mine_cancel_wechat_bind = 2131689807;
  
  public static final int mine_certificate_finish = 2131689808;
  
  /**
   * The three certificate_grade_ names order by the letter after grade_: h, then l, then y, giving
   * 2131689809, 2131689810 and 2131689811.
   */
  public static final int mine_certificate_grade_hege = 2131689809;
  
  public static final int mine_certificate_grade_lianghao = 2131689810;
  
  public static final int mine_certificate_grade_youxiu = 2131689811;
  
  public static final int mine_clear_cache = 2131689812;
  
  public static final int mine_clear_cache_finish = 2131689813;
  
  public static final int mine_con_obtain = 2131689814;
  
  public static final int mine_con_obtain_course_certificate = 2131689815;
  
  public static final int mine_con_obtain_medal = 2131689816;
  
  public static final int mine_confirm_clear_cache = 2131689817;
  
  public static final int mine_confirm_login = 2131689818;
  
  public static final int mine_confirm_logout = 2131689819;
  
  public static final int mine_confirm_pwd = 2131689820;
  
  public static final int mine_continuous = 2131689821;
  
  public static final int mine_continuous_learning = 2131689822;
  
  public static final int mine_current_version = 2131689823;
  
  public static final int mine_feedback_success = 2131689824;
  
  public static final int mine_feedback_success_hint = 2131689825;
  
  public static final int mine_go_learning = 2131689826;
  
  public static final int mine_go_read = 2131689827;
  
  public static final int mine_harvest = 2131689828;
  
  public static final int mine_has_won_certificate = 2131689829;
  
  public static final int mine_has_won_medal = 2131689830;
  
  public static final int mine_have_certificate_total_of = 2131689831;
  
  public static final int mine_have_got_total_of_medal = 2131689832;
  
  /**
   * The hint and length names share the prefix mine_input_pwd_, and 'h' precedes 'l', so they hold
   * 2131689833 and 2131689834.
   */
  public static final int mine_input_pwd_hint = 2131689833;
  
  public static final int mine_input_pwd_length = 2131689834;
  
  public static final int mine_interactive_remind = 2131689835;
  
  public static final int mine_is_binding = 2131689836;
  
  public static final int mine_learning = 2131689837;
  
  public static final int mine_learning_course_have_certificate = 2131689838;
  
  public static final int mine_learning_duration = 2131689839;
  
  public static final int mine_learning_medal = 2131689840;
  
  public static final int mine_learning_rank = 2131689841;
  
  public static final int mine_learning_rank_share_subtitle = 2131689842;
  
  public static final int mine_learning_rank_share_title = 2131689843;
  
  public static final int mine_like = 2131689844;
  
  public static final int mine_like_learning_plan = 2131689845;
  
  public static final int mine_like_learning_rank = 2131689846;
  
  public static final int mine_logout_account = 2131689847;
  
  public static final int mine_logout_clear = 2131689848;
  
  public static final int mine_medal = 2131689849;
  
  public static final int mine_my_certificate = 2131689850;
  
  public static final int mine_my_learning_certificate = 2131689851;
  
  public static final int mine_my_learning_medal = 2131689852;
  
  public static final int mine_my_message = 2131689853;
  
  public static final int mine_no_on_the_list = 2131689854;
  
  public static final int mine_no_open_notificate = 2131689855;
  
  public static final int mine_no_start_learning = 2131689856;
  
  public static final int mine_not_binding = 2131689857;
  
  public static final int mine_personal_data = 2131689858;
  
  public static final int mine_please_input_pwd = 2131689859;
  
  public static final int mine_please_input_pwd_two = 2131689860;
  
  public static final int mine_please_input_question = 2131689861;
  
  public static final int mine_push_close_no_notification = 2131689862;
  
  public static final int mine_push_no_open_firsthint_notification = 2131689863;
  
  public static final int mine_push_setting = 2131689864;
  
  public static final int mine_quit_login = 2131689865;
  
  public static final int mine_ranking_total_of = 2131689866;
  
  public static final int mine_read_medal = 2131689867;
  
  public static final int mine_set_pwd_success = 2131689868;
  
  public static final int mine_setting_new_pwd = 2131689869;
  
  public static final int mine_share_app_subtitle = 2131689870;
  
  public static final int mine_share_app_title = 2131689871;
  
  public static final int mine_share_friend = 2131689872;
  
  public static final int mine_should_medal = 2131689873;
  
  public static final int mine_show_off = 2131689874;
  
  public static final int mine_think_again = 2131689875;
  
  public static final int mine_unbind_success = 2131689876;
  
  public static final int mine_under_medal_hint = 2131689877;
  
  public static final int mine_update_pwd = 2131689878;
  
  public static final int mine_upload_image = 2131689879;
  
  public static final int mine_version_upgrade = 2131689880;
  
  public static final int mine_we_find_that = 2131689881;
  
  public static final int mine_wechat_login = 2131689882;
  
  /**
   * Follows all 87 mine_ names because at the fourth character 'e' (101) precedes 'u' (117).
   * Position 411, value 2131689883.
   */
  public static final int minute = 2131689883;
  
  public static final int month = 2131689884;
  
  /**
   * Opens the 34-field mtrl_ run, positions 413 to 446. Thirty-one of those are mtrl_picker_
   * names, starting at position 416.
   */
  public static final int mtrl_badge_numberless_content_description = 2131689885;
  
  public static final int mtrl_chip_close_icon_content_description = 2131689886;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131689887;
  
  public static final int mtrl_picker_a11y_next_month = 2131689888;
  
  public static final int mtrl_picker_a11y_prev_month = 2131689889;
  
  public static final int mtrl_picker_announce_current_selection = 2131689890;
  
  public static final int mtrl_picker_cancel = 2131689891;
  
  public static final int mtrl_picker_confirm = 2131689892;
  
  public static final int mtrl_picker_date_header_selected = 2131689893;
  
  public static final int mtrl_picker_date_header_title = 2131689894;
  
  public static final int mtrl_picker_date_header_unselected = 2131689895;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131689896;
  
  public static final int mtrl_picker_invalid_format = 2131689897;
  
  public static final int mtrl_picker_invalid_format_example = 2131689898;
  
  public static final int mtrl_picker_invalid_format_use = 2131689899;
  
  public static final int mtrl_picker_invalid_range = 2131689900;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131689901;
  
  public static final int mtrl_picker_out_of_range = 2131689902;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131689903;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131689904;
  
  public static final int mtrl_picker_range_header_selected = 2131689905;
  
  public static final int mtrl_picker_range_header_title = 2131689906;
  
  public static final int mtrl_picker_range_header_unselected = 2131689907;
  
  public static final int mtrl_picker_save = 2131689908;
  
  public static final int mtrl_picker_text_input_date_hint = 2131689909;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131689910;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131689911;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131689912;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131689913;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131689914;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689915;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131689916;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131689917;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131689918;
  
  /**
   * Sorts after the mtrl_ run because at the second character 't' (116) precedes 'y' (121).
   * Position 447, value 2131689919.
   */
  public static final int myriad = 2131689919;
  
  public static final int nav_app_bar_navigate_up_description = 2131689920;
  
  public static final int nav_app_bar_open_drawer_description = 2131689921;
  
  /**
   * The two net_loading_ names occupy positions 450 and 451; error precedes timeout by 'e' against
   * 't'.
   */
  public static final int net_loading_error = 2131689922;
  
  public static final int net_loading_timeout = 2131689923;
  
  public static final int next = 2131689924;
  
  public static final int nickname = 2131689925;
  
  public static final int no_open = 2131689926;
  
  /**
   * Opens the 66-field order_ run, positions 455 to 520, values 2131689927 to 2131689992.
   */
  public static final int order_alipay = 2131689927;
  
  public static final int order_alipay_pay = 2131689928;
  
  public static final int order_all_bill = 2131689929;
  
  public static final int order_background_account = 2131689930;
  
  public static final int order_balance = 2131689931;
  
  public static final int order_balance_pay = 2131689932;
  
  public static final int order_bill = 2131689933;
  
  public static final int order_bill_detail = 2131689934;
  
  public static final int order_bill_refund = 2131689935;
  
  /**
   * The bill shop course pair follows the prefix rule: the plain name holds 2131689936 and the
   * _total_of variant 2131689937.
   */
  public static final int order_bill_shop_course = 2131689936;
  
  public static final int order_bill_shop_course_total_of = 2131689937;
  
  public static final int order_bill_top_up_alipay = 2131689938;
  
  public static final int order_bill_top_up_wechat = 2131689939;
  
  public static final int order_buy_go_read = 2131689940;
  
  public static final int order_confirm_pay = 2131689941;
  
  public static final int order_course_name = 2131689942;
  
  public static final int order_course_sold_out = 2131689943;
  
  public static final int order_deal_with = 2131689944;
  
  public static final int order_delete_bill = 2131689945;
  
  public static final int order_delete_order = 2131689946;
  
  public static final int order_feedback_question = 2131689947;
  
  public static final int order_fenji_phone = 2131689948;
  
  public static final int order_go_call = 2131689949;
  
  public static final int order_hotline = 2131689950;
  
  public static final int order_hotline_call = 2131689951;
  
  public static final int order_insufficient_pay = 2131689952;
  
  public static final int order_ios_pay = 2131689953;
  
  public static final int order_learning_money = 2131689954;
  
  public static final int order_learning_money_number = 2131689955;
  
  public static final int order_learning_money_number_buy_course = 2131689956;
  
  public static final int order_money_number = 2131689957;
  
  public static final int order_money_pay_success_number = 2131689958;
  
  public static final int order_month_no_date = 2131689959;
  
  public static final int order_my_order = 2131689960;
  
  public static final int order_once_learning_course = 2131689961;
  
  public static final int order_once_top_up = 2131689962;
  
  public static final int order_order_no = 2131689963;
  
  public static final int order_order_time = 2131689964;
  
  public static final int order_pay_cancel = 2131689965;
  
  public static final int order_pay_error = 2131689966;
  
  public static final int order_pay_money = 2131689967;
  
  public static final int order_pay_net_error = 2131689968;
  
  public static final int order_pay_style = 2131689969;
  
  public static final int order_pay_success = 2131689970;
  
  public static final int order_pay_time = 2131689971;
  
  public static final int order_read_other_course = 2131689972;
  
  public static final int order_refund = 2131689973;
  
  public static final int order_refund_amount = 2131689974;
  
  public static final int order_refund_order = 2131689975;
  
  public static final int order_refund_time = 2131689976;
  
  public static final int order_refund_type = 2131689977;
  
  public static final int order_search_shopp_course = 2131689978;
  
  /**
   * Sorts after order_search_shopp_course because "sel" beats "sea" at its third letter ('l'
   * against 'a'), and before order_settlement because 'l' precedes 't'.
   */
  public static final int order_selet_bill_type = 2131689979;
  
  public static final int order_settlement = 2131689980;
  
  public static final int order_settlement_hint = 2131689981;
  
  public static final int order_shopp_course = 2131689982;
  
  public static final int order_top_up = 2131689983;
  
  public static final int order_top_up_hint1 = 2131689984;
  
  public static final int order_top_up_hint2 = 2131689985;
  
  public static final int order_top_up_hint3 = 2131689986;
  
  public static final int order_top_up_style = 2131689987;
  
  public static final int order_top_up_success = 2131689988;
  
  public static final int order_top_up_time = 2131689989;
  
  public static final int order_trasaction_id = 2131689990;
  
  public static final int order_wechat = 2131689991;
  
  public static final int order_wechat_pay = 2131689992;
  
  /**
   * Position 521, value 2131689993, the first field after the order_ run.
   */
  public static final int password_toggle_content_description = 2131689993;
  
  public static final int path_password_eye = 2131689994;
  
  public static final int path_password_eye_mask_strike_through = 2131689995;
  
  public static final int path_password_eye_mask_visible = 2131689996;
  
  public static final int path_password_strike_through = 2131689997;
  
  /**
   * Opens the 11 permission_name_ fields, positions 526 to 536. permission_requesting follows at
   * 537 because "name" sorts before "requesting".
   */
  public static final int permission_name_activity_recognition = 2131689998;
  
  public static final int permission_name_calendar = 2131689999;
  
  /**
   * Position 528, so 2131689472 + 528 = 2131690000.
   */
  public static final int permission_name_call_log = 2131690000;
  
  public static final int permission_name_camera = 2131690001;
  
  public static final int permission_name_contacts = 2131690002;
  
  public static final int permission_name_location = 2131690003;
  
  public static final int permission_name_microphone = 2131690004;
  
  public static final int permission_name_phone = 2131690005;
  
  public static final int permission_name_sensors = 2131690006;
  
  public static final int permission_name_sms = 2131690007;
  
  public static final int permission_name_storage = 2131690008;
  
  public static final int permission_requesting = 2131690009;
  
  /**
   * Eight pickerview_ fields at positions 538 to 545. minutes precedes month because at the second
   * character 'i' precedes 'o'.
   */
  public static final int pickerview_cancel = 2131690010;
  
  public static final int pickerview_day = 2131690011;
  
  public static final int pickerview_hours = 2131690012;
  
  public static final int pickerview_minutes = 2131690013;
  
  public static final int pickerview_month = 2131690014;
  
  public static final int pickerview_seconds = 2131690015;
  
  public static final int pickerview_submit = 2131690016;
  
  public static final int pickerview_year = 2131690017;
  
  public static final int privacy_policy = 2131690018;
  
  public static final int push_cat_body = 2131690019;
  
  public static final int push_cat_head = 2131690020;
  
  /**
   * Opens the 42-field question_ run, positions 549 to 590, values 2131690021 to 2131690062.
   */
  public static final int question_answer = 2131690021;
  
  public static final int question_check_the_wrong_topic = 2131690022;
  
  public static final int question_confirm_submit = 2131690023;
  
  public static final int question_continue_answer = 2131690024;
  
  public static final int question_continue_play_video = 2131690025;
  
  public static final int question_exit_no_job = 2131690026;
  
  public static final int question_full_mark = 2131690027;
  
  public static final int question_grade_con_excellent = 2131690028;
  
  public static final int question_grade_con_excellent_hint = 2131690029;
  
  public static final int question_grade_con_fail = 2131690030;
  
  public static final int question_grade_con_fail_hint = 2131690031;
  
  /**
   * The digit suffix sorts before the longer _no_block variant because '2' (50) is below '_' (95),
   * so fail_hint2 holds 2131690032 and fail_hint_no_block 2131690033.
   */
  public static final int question_grade_con_fail_hint2 = 2131690032;
  
  public static final int question_grade_con_fail_hint_no_block = 2131690033;
  
  public static final int question_grade_con_good = 2131690034;
  
  public static final int question_grade_con_good_hint = 2131690035;
  
  public static final int question_grade_con_not_pass_hint = 2131690036;
  
  public static final int question_grade_con_pass = 2131690037;
  
  public static final int question_grade_con_pass_hint = 2131690038;
  
  public static final int question_keep_fighing = 2131690039;
  
  public static final int question_keep_grade = 2131690040;
  
  public static final int question_liftable_space = 2131690041;
  
  public static final int question_make_it_better = 2131690042;
  
  public static final int question_make_persistent_efforts = 2131690043;
  
  public static final int question_mark = 2131690044;
  
  public static final int question_multiple_choise = 2131690045;
  
  public static final int question_next_question = 2131690046;
  
  public static final int question_no_error_question = 2131690047;
  
  public static final int question_no_homework = 2131690048;
  
  public static final int question_refresher_course = 2131690049;
  
  public static final int question_residue_grade_number = 2131690050;
  
  public static final int question_return_text_grade = 2131690051;
  
  public static final int question_single_choice = 2131690052;
  
  public static final int question_submit_job = 2131690053;
  
  public static final int question_submit_no_select = 2131690054;
  
  public static final int question_submit_no_update = 2131690055;
  
  public static final int question_tesk_performance = 2131690056;
  
  public static final int question_topic = 2131690057;
  
  public static final int question_topic_analysis = 2131690058;
  
  public static final int question_topic_question = 2131690059;
  
  public static final int question_true_or_false = 2131690060;
  
  public static final int question_wrong = 2131690061;
  
  public static final int question_your_select = 2131690062;
  
  public static final int recommend = 2131690063;
  
  public static final int retry = 2131690064;
  
  /**
   * Opens the 18-field reuse_ run, positions 593 to 610.
   */
  public static final int reuse_album = 2131690065;
  
  public static final int reuse_backstage_download = 2131690066;
  
  public static final int reuse_camera = 2131690067;
  
  public static final int reuse_code_send_to = 2131690068;
  
  public static final int reuse_delete = 2131690069;
  
  public static final int reuse_downing_apk = 2131690070;
  
  public static final int reuse_exper_immediately = 2131690071;
  
  public static final int reuse_find_new_version = 2131690072;
  
  public static final int reuse_input_code = 2131690073;
  
  public static final int reuse_minute_input_ok = 2131690074;
  
  public static final int reuse_no_new_version = 2131690075;
  
  public static final int reuse_no_read_sms = 2131690076;
  
  public static final int reuse_resend_code = 2131690077;
  
  public static final int reuse_return = 2131690078;
  
  public static final int reuse_second_resend = 2131690079;
  
  public static final int reuse_select_upload_img_type = 2131690080;
  
  public static final int reuse_submit = 2131690081;
  
  public static final int reuse_time_screen = 2131690082;
  
  /**
   * Opens the eight scankit_ fields, positions 611 to 618, values 2131690083 to 2131690090.
   */
  public static final int scankit_confirm = 2131690083;
  
  public static final int scankit_light = 2131690084;
  
  public static final int scankit_light_off = 2131690085;
  
  public static final int scankit_no_code_tip = 2131690086;
  
  public static final int scankit_scan_tip = 2131690087;
  
  public static final int scankit_talkback_back = 2131690088;
  
  public static final int scankit_talkback_photo = 2131690089;
  
  public static final int scankit_title = 2131690090;
  
  public static final int search_menu_title = 2131690091;
  
  public static final int second = 2131690092;
  
  public static final int select_picture_cancel = 2131690093;
  
  public static final int select_picture_photograph = 2131690094;
  
  public static final int select_picture_select_from_album = 2131690095;
  
  /**
   * Opens the 12-field share_ run, positions 624 to 635.
   */
  public static final int share_code_long_click = 2131690096;
  
  public static final int share_copy_success = 2131690097;
  
  public static final int share_copy_url = 2131690098;
  
  public static final int share_enp_wechat = 2131690099;
  
  public static final int share_error = 2131690100;
  
  public static final int share_image_error = 2131690101;
  
  public static final int share_save_image = 2131690102;
  
  public static final int share_save_image_permission = 2131690103;
  
  public static final int share_success = 2131690104;
  
  public static final int share_to = 2131690105;
  
  public static final int share_wechat_circle = 2131690106;
  
  public static final int share_wechat_friend = 2131690107;
  
  /**
   * Sits between the share_ and srl_ runs because its second letter 'o' falls between 'h' and 'r'.
   * Position 636, value 2131690108.
   */
  public static final int so_far_error = 2131690108;
  
  /**
   * Opens the 17-field srl_ run, positions 637 to 653: two component and content names, then seven
   * footer names, then eight header names.
   */
  public static final int srl_component_falsify = 2131690109;
  
  public static final int srl_content_empty = 2131690110;
  
  public static final int srl_footer_failed = 2131690111;
  
  public static final int srl_footer_finish = 2131690112;
  
  public static final int srl_footer_loading = 2131690113;
  
  public static final int srl_footer_nothing = 2131690114;
  
  public static final int srl_footer_pulling = 2131690115;
  
  public static final int srl_footer_refreshing = 2131690116;
  
  public static final int srl_footer_release = 2131690117;
  
  public static final int srl_header_failed = 2131690118;
  
  public static final int srl_header_finish = 2131690119;
  
  public static final int srl_header_loading = 2131690120;
  
  public static final int srl_header_pulling = 2131690121;
  
  public static final int srl_header_refreshing = 2131690122;
  
  public static final int srl_header_release = 2131690123;
  
  public static final int srl_header_secondary = 2131690124;
  
  public static final int srl_header_update = 2131690125;
  
  /**
   * All values differ, so any two of these fields can appear as case labels in one switch without
   * a duplicate-label compile error. This one is position 654.
   */
  public static final int status_bar_notification_info_overflow = 2131690126;
  
  public static final int string_count = 2131690127;
  
  public static final int system_default_channel = 2131690128;
  
  public static final int time_str = 2131690129;
  
  /**
   * Opens the 23-field upsdk_ run, positions 658 to 680, values 2131690130 to 2131690152.
   */
  public static final int upsdk_app_download_info_new = 2131690130;
  
  public static final int upsdk_app_download_installing = 2131690131;
  
  public static final int upsdk_app_size = 2131690132;
  
  public static final int upsdk_app_version = 2131690133;
  
  public static final int upsdk_appstore_install = 2131690134;
  
  public static final int upsdk_cancel = 2131690135;
  
  public static final int upsdk_checking_update_prompt = 2131690136;
  
  public static final int upsdk_choice_update = 2131690137;
  
  public static final int upsdk_detail = 2131690138;
  
  public static final int upsdk_getting_message_fail_prompt_toast = 2131690139;
  
  public static final int upsdk_mobile_dld_warn = 2131690140;
  
  public static final int upsdk_no_available_network_prompt_toast = 2131690141;
  
  public static final int upsdk_ota_app_name = 2131690142;
  
  public static final int upsdk_ota_cancel = 2131690143;
  
  public static final int upsdk_ota_force_cancel_new = 2131690144;
  
  public static final int upsdk_ota_notify_updatebtn = 2131690145;
  
  public static final int upsdk_ota_title = 2131690146;
  
  public static final int upsdk_storage_utils = 2131690147;
  
  public static final int upsdk_store_url = 2131690148;
  
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131690149;
  
  public static final int upsdk_third_app_dl_install_failed = 2131690150;
  
  public static final int upsdk_third_app_dl_sure_cancel_download = 2131690151;
  
  public static final int upsdk_update_check_no_new_version = 2131690152;
  
  /**
   * Follows the upsdk_ run because "ups" precedes "use" ('p' against 's'). Position 681.
   */
  public static final int user_agreement = 2131690153;
  
  /**
   * Highest value, position 682, 0x7F0F02AA in hex. Inserting a name anywhere but the end while
   * keeping both orders would mean adding one to every later value. It stays 15793493 below
   * Integer.MAX_VALUE, so no value overflows int.
   */
  public static final int year = 2131690154;
  
  /**
   * Only constructor, private. Since the class is also final, outside code can neither create nor
   * subclass it, and no field needs an instance to be read.
   */
  private R$string() {}
}
