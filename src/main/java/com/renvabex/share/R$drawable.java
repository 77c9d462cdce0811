/*
 * Maps drawable names to int identifiers, one public static final field per drawable, in a class
 * that holds no state and cannot be instantiated. A caller reads a field such as ic_back and
 * passes the int to whatever call expects a drawable id; nothing here computes or checks a value.
 * Every value shown starts with 0x7f07, and each field's value is greater than the one before it,
 * so no two fields share an id. The low part of the values is not contiguous, so the only
 * dependable way to get an id is to name its field.
 */
package com.renvabex.share;

/**
 * Final, with a private constructor at the bottom, so the class can be neither subclassed nor
 * instantiated and serves only as a namespace for the static constants. Being public, its fields
 * can be read from any package that imports it as well as from com.renvabex.share itself.
 */
public final class R$drawable {
    /**
     * Each field is a primitive int initialised by a literal, which makes it a compile-time
     * constant under Java rules. javac copies the literal into every class that reads it instead
     * of loading the field at run time, so a changed value here reaches callers only once they are
     * recompiled too. Worked example: 0x7f070006 is 2131165190 in decimal, because 0x7f070000 is
     * 2131165184 and the low part adds 6. The decimal form is what appears when one of these ints
     * is printed or logged.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * This _anim field sits exactly one above its base field, 0x7f070008 then 0x7f070009. Nothing
     * in the class guarantees that adjacency, and further down the values skip, so pairing a field
     * with its variant by adding 1 to the id must not be relied on.
     */
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * A numeric suffix in a name bears no relation to the value. _00001 maps to 0x7f070013 and
     * _00012 to 0x7f070014, which are one apart while the suffixes differ by eleven, so a suffix
     * can never be turned into an id by arithmetic.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    public static final int abc_item_background_holo_light = 0x7f07002f;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    public static final int abc_ratingbar_material = 0x7f07003f;
    public static final int abc_ratingbar_small_material = 0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    public static final int abc_seekbar_track_material = 0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    public static final int abc_switch_thumb_material = 0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    public static final int abc_tab_indicator_material = 0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_text_cursor_material = 0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_material = 0x7f07005a;
    public static final int abc_vector_test = 0x7f07005b;
    public static final int avd_hide_password = 0x7f07005c;
    public static final int avd_show_password = 0x7f07005d;
    /**
     * The fields after the abc_ prefix continue the same ascending sequence without a restart.
     * bg_course_hot_list is 0x7f07005e, one above avd_show_password at 0x7f07005d, so prefix
     * groups share one numbering rather than each starting from a base of its own.
     */
    public static final int bg_course_hot_list = 0x7f07005e;
    /**
     * bg_guide1 to bg_guide3 happen to hold consecutive values: 0x7f07005f, 0x7f070060 and
     * 0x7f070061. A loop computing bg_guide1 + i for i from 0 to 2 gives the right ids with these
     * exact values, but it depends on the values staying adjacent. An int array built from the
     * three named fields gives the same ids without that dependency.
     */
    public static final int bg_guide1 = 0x7f07005f;
    public static final int bg_guide2 = 0x7f070060;
    public static final int bg_guide3 = 0x7f070061;
    public static final int bg_guide_bottom = 0x7f070062;
    public static final int bg_index_mine_top = 0x7f070063;
    public static final int bg_index_top = 0x7f070064;
    public static final int bg_keyword_number = 0x7f070065;
    public static final int bg_mine_certificate = 0x7f070066;
    public static final int bg_mine_share_certificate = 0x7f070067;
    public static final int bg_mine_upload_feedback = 0x7f070068;
    public static final int bg_order_account_top = 0x7f070069;
    public static final int bg_question_grade_top = 0x7f07006a;
    public static final int bg_question_score = 0x7f07006b;
    public static final int bg_reuse_update = 0x7f07006c;
    public static final int bg_title_shadow = 0x7f07006d;
    public static final int bg_white_top_radiu = 0x7f07006e;
    public static final int bg_white_top_radiu_16 = 0x7f07006f;
    public static final int block_canary_icon = 0x7f070070;
    public static final int block_canary_notification = 0x7f070071;
    public static final int brvah_sample_footer_loading = 0x7f070072;
    public static final int brvah_sample_footer_loading_progress = 0x7f070073;
    public static final int btn_checkbox_checked_mtrl = 0x7f070074;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070075;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070076;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070077;
    public static final int btn_radio_off_mtrl = 0x7f070078;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070079;
    public static final int btn_radio_on_mtrl = 0x7f07007a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007b;
    public static final int btn_theme_cancel = 0x7f07007c;
    public static final int btn_theme_hollow = 0x7f07007d;
    public static final int btn_theme_red = 0x7f07007e;
    public static final int cb_check = 0x7f07007f;
    public static final int cb_no_select = 0x7f070080;
    public static final int cb_select = 0x7f070081;
    /**
     * common_ic_default_head and ic_default_head, further down at 0x7f0700ab, differ only by a
     * prefix but hold different values. Swapping one name for the other therefore selects a
     * different drawable, and the compiler will not flag the change because both are plain ints.
     */
    public static final int common_ic_default_head = 0x7f070082;
    public static final int common_shape_toast_bg = 0x7f070083;
    public static final int design_bottom_navigation_item_background = 0x7f070084;
    public static final int design_fab_background = 0x7f070085;
    public static final int design_ic_visibility = 0x7f070086;
    public static final int design_ic_visibility_off = 0x7f070087;
    public static final int design_password_eye = 0x7f070088;
    public static final int design_snackbar_background = 0x7f070089;
    public static final int edit_delete = 0x7f07008a;
    /**
     * ic_back and ic_back_white are separate constants, 0x7f07008b and 0x7f07008c. Choosing
     * between them means choosing a field; there is no flag or offset in the value that turns one
     * into the other.
     */
    public static final int ic_back = 0x7f07008b;
    public static final int ic_back_white = 0x7f07008c;
    public static final int ic_bottom_show = 0x7f07008d;
    public static final int ic_calendar_black_24dp = 0x7f07008e;
    public static final int ic_clear_black_24dp = 0x7f07008f;
    public static final int ic_close = 0x7f070090;
    public static final int ic_course_catalog_next = 0x7f070091;
    public static final int ic_course_catalog_playing = 0x7f070092;
    public static final int ic_course_catalog_success = 0x7f070093;
    public static final int ic_course_free = 0x7f070094;
    public static final int ic_course_homework = 0x7f070095;
    public static final int ic_course_hot_buy = 0x7f070096;
    public static final int ic_course_learning = 0x7f070097;
    public static final int ic_course_learning_rank = 0x7f070098;
    public static final int ic_course_learok = 0x7f070099;
    public static final int ic_course_like = 0x7f07009a;
    public static final int ic_course_like_success = 0x7f07009b;
    public static final int ic_course_lock = 0x7f07009c;
    public static final int ic_course_more_next = 0x7f07009d;
    public static final int ic_course_no_learn = 0x7f07009e;
    public static final int ic_course_play_max = 0x7f07009f;
    public static final int ic_course_play_min = 0x7f0700a0;
    public static final int ic_course_play_plan = 0x7f0700a1;
    public static final int ic_course_play_plan_gray = 0x7f0700a2;
    public static final int ic_course_play_start = 0x7f0700a3;
    public static final int ic_course_play_stop = 0x7f0700a4;
    public static final int ic_course_playing_pause = 0x7f0700a5;
    public static final int ic_course_reload = 0x7f0700a6;
    public static final int ic_course_speed = 0x7f0700a7;
    public static final int ic_course_speed_success = 0x7f0700a8;
    public static final int ic_course_will_learning = 0x7f0700a9;
    public static final int ic_couse_share_white = 0x7f0700aa;
    public static final int ic_default_head = 0x7f0700ab;
    public static final int ic_delete = 0x7f0700ac;
    public static final int ic_edit_black_24dp = 0x7f0700ad;
    public static final int ic_empty_course_img = 0x7f0700ae;
    public static final int ic_empty_data = 0x7f0700af;
    public static final int ic_empty_net = 0x7f0700b0;
    public static final int ic_empty_no_certificate = 0x7f0700b1;
    public static final int ic_empty_no_jurisdiction = 0x7f0700b2;
    public static final int ic_empty_no_learning = 0x7f0700b3;
    public static final int ic_empty_no_learning_rank = 0x7f0700b4;
    public static final int ic_empty_no_message = 0x7f0700b5;
    public static final int ic_empty_no_question_test = 0x7f0700b6;
    public static final int ic_empty_order = 0x7f0700b7;
    public static final int ic_empty_search = 0x7f0700b8;
    public static final int ic_empty_will_learn = 0x7f0700b9;
    public static final int ic_guide_select_dot = 0x7f0700ba;
    public static final int ic_guide_text1 = 0x7f0700bb;
    public static final int ic_guide_text2 = 0x7f0700bc;
    public static final int ic_guide_text3 = 0x7f0700bd;
    public static final int ic_guide_unselect_dot = 0x7f0700be;
    public static final int ic_index_bg_learning = 0x7f0700bf;
    public static final int ic_index_certificate_number = 0x7f0700c0;
    public static final int ic_index_certificate_number_gray = 0x7f0700c1;
    public static final int ic_index_delete = 0x7f0700c2;
    public static final int ic_index_feedback = 0x7f0700c3;
    public static final int ic_index_finish_learning = 0x7f0700c4;
    public static final int ic_index_go_top = 0x7f0700c5;
    public static final int ic_index_lately_learn_course = 0x7f0700c6;
    public static final int ic_index_learning_reaking_list = 0x7f0700c7;
    public static final int ic_index_medal_number = 0x7f0700c8;
    public static final int ic_index_medal_number_gray = 0x7f0700c9;
    public static final int ic_index_menu_shade_right = 0x7f0700ca;
    public static final int ic_index_message = 0x7f0700cb;
    public static final int ic_index_more_class = 0x7f0700cc;
    public static final int ic_index_my_certificate = 0x7f0700cd;
    public static final int ic_index_my_medal = 0x7f0700ce;
    public static final int ic_index_my_order = 0x7f0700cf;
    public static final int ic_index_search = 0x7f0700d0;
    public static final int ic_index_setting = 0x7f0700d1;
    public static final int ic_index_will_learn_course = 0x7f0700d2;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0700d3;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0700d4;
    /**
     * The value sequence skips here. The field before this one is 0x7f0700d4 and this one is
     * 0x7f0700d6, so no field holds 0x7f0700d5. Code that treats the ids as dense, for example by
     * indexing an array with id minus the first id, would leave an unused slot at that position.
     */
    public static final int ic_login_enp_wechat = 0x7f0700d6;
    public static final int ic_login_hide_pwd = 0x7f0700d7;
    public static final int ic_login_show_pwd = 0x7f0700d8;
    public static final int ic_login_wechat = 0x7f0700d9;
    public static final int ic_medal_header_cirl = 0x7f0700da;
    public static final int ic_medal_left = 0x7f0700db;
    public static final int ic_medal_right = 0x7f0700dc;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f0700dd;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f0700de;
    public static final int ic_mine_camera = 0x7f0700df;
    public static final int ic_mine_certificate_share_left = 0x7f0700e0;
    public static final int ic_mine_certificate_share_right = 0x7f0700e1;
    public static final int ic_mine_learning_time = 0x7f0700e2;
    public static final int ic_mine_medal_detail_guang = 0x7f0700e3;
    /**
     * Each numbered run of four is contiguous. hour1 to hour4 occupy 0x7f0700e4 to 0x7f0700e7, and
     * time1 to time4 follow at 0x7f0700e8 to 0x7f0700eb. As a result, ic_mine_medal_hour4 + 1
     * equals ic_mine_medal_time1, so offset arithmetic that overshoots the end of one run lands on
     * the next run without any error.
     */
    public static final int ic_mine_medal_hour1 = 0x7f0700e4;
    public static final int ic_mine_medal_hour2 = 0x7f0700e5;
    public static final int ic_mine_medal_hour3 = 0x7f0700e6;
    public static final int ic_mine_medal_hour4 = 0x7f0700e7;
    public static final int ic_mine_medal_time1 = 0x7f0700e8;
    public static final int ic_mine_medal_time2 = 0x7f0700e9;
    public static final int ic_mine_medal_time3 = 0x7f0700ea;
    public static final int ic_mine_medal_time4 = 0x7f0700eb;
    public static final int ic_mine_medal_wing = 0x7f0700ec;
    public static final int ic_mine_new = 0x7f0700ed;
    /**
     * ic_mine_rank1 to ic_mine_rank3 are again consecutive, 0x7f0700ee to 0x7f0700f0. If a rank
     * number is mapped to one of them, a rank outside 1 to 3 needs its own handling, because
     * ic_mine_rank1 + 3 is ic_mine_share, not a fourth rank drawable.
     */
    public static final int ic_mine_rank1 = 0x7f0700ee;
    public static final int ic_mine_rank2 = 0x7f0700ef;
    public static final int ic_mine_rank3 = 0x7f0700f0;
    public static final int ic_mine_share = 0x7f0700f1;
    public static final int ic_mine_upload_feedback = 0x7f0700f2;
    public static final int ic_mtrl_checked_circle = 0x7f0700f3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700f4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700f5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700f6;
    public static final int ic_next = 0x7f0700f7;
    /**
     * All four ic_order_ fields from here are consecutive ints with no shared structure beyond
     * their prefix. A switch or map keyed on these constants must list each one explicitly, since
     * they cannot be grouped by masking bits of the value.
     */
    public static final int ic_order_alipay_pay = 0x7f0700f8;
    public static final int ic_order_pay_balance = 0x7f0700f9;
    public static final int ic_order_pay_success = 0x7f0700fa;
    public static final int ic_order_wechat_pay = 0x7f0700fb;
    public static final int ic_question_error = 0x7f0700fc;
    public static final int ic_question_grade_bottom = 0x7f0700fd;
    public static final int ic_question_grade_bujige = 0x7f0700fe;
    public static final int ic_question_grade_jiayou = 0x7f0700ff;
    public static final int ic_question_grade_lianghao = 0x7f070100;
    public static final int ic_question_grade_liuji = 0x7f070101;
    public static final int ic_question_grade_youxiu = 0x7f070102;
    public static final int ic_question_shadow_right = 0x7f070103;
    public static final int ic_question_success = 0x7f070104;
    public static final int ic_rb_no_select = 0x7f070105;
    public static final int ic_resule_dialog_close = 0x7f070106;
    public static final int ic_share_black = 0x7f070107;
    public static final int ic_share_image_logo = 0x7f070108;
    public static final int ic_share_image_logo2 = 0x7f070109;
    public static final int ic_share_logo = 0x7f07010a;
    public static final int ic_share_medal_bottom = 0x7f07010b;
    public static final int ic_share_medal_top = 0x7f07010c;
    public static final int ic_share_save_image = 0x7f07010d;
    public static final int ic_share_study_logo = 0x7f07010e;
    public static final int ic_share_url = 0x7f07010f;
    public static final int ic_small_close = 0x7f070110;
    public static final int ic_start_bottom = 0x7f070111;
    public static final int ic_start_logo = 0x7f070112;
    /**
     * The _s and _us variants of each tab name are independent constants: ic_tab_index_s is
     * 0x7f070113, ic_tab_index_us is 0x7f070114, and the ic_tab_mine_ pair follows at 0x7f070115
     * and 0x7f070116. Switching a tab between the two means reading the other named field.
     */
    public static final int ic_tab_index_s = 0x7f070113;
    public static final int ic_tab_index_us = 0x7f070114;
    public static final int ic_tab_mine_s = 0x7f070115;
    public static final int ic_tab_mine_us = 0x7f070116;
    public static final int ic_top_hide = 0x7f070117;
    public static final int ic_video = 0x7f070118;
    public static final int ic_visicle_top = 0x7f070119;
    public static final int ic_warning = 0x7f07011a;
    public static final int ic_wechat_circle = 0x7f07011b;
    public static final int iv_mine_medal_shade_guang = 0x7f07011c;
    public static final int mtrl_dialog_background = 0x7f07011d;
    public static final int mtrl_dropdown_arrow = 0x7f07011e;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07011f;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070120;
    public static final int mtrl_ic_cancel = 0x7f070121;
    public static final int mtrl_ic_error = 0x7f070122;
    public static final int mtrl_popupmenu_background = 0x7f070123;
    public static final int mtrl_popupmenu_background_dark = 0x7f070124;
    public static final int mtrl_tabs_default_indicator = 0x7f070125;
    public static final int navigation_empty_icon = 0x7f070126;
    public static final int notification_action_background = 0x7f070127;
    public static final int notification_bg = 0x7f070128;
    public static final int notification_bg_low = 0x7f070129;
    public static final int notification_bg_low_normal = 0x7f07012a;
    public static final int notification_bg_low_pressed = 0x7f07012b;
    public static final int notification_bg_normal = 0x7f07012c;
    public static final int notification_bg_normal_pressed = 0x7f07012d;
    public static final int notification_icon_background = 0x7f07012e;
    public static final int notification_template_icon_bg = 0x7f07012f;
    public static final int notification_template_icon_low_bg = 0x7f070130;
    public static final int notification_tile_bg = 0x7f070131;
    public static final int notify_panel_notification_icon_bg = 0x7f070132;
    public static final int permission_shape_wait_background = 0x7f070133;
    public static final int progress_course_plan = 0x7f070134;
    public static final int progress_course_play_small = 0x7f070135;
    public static final int progress_update_version = 0x7f070136;
    /**
     * The sequence skips two values here. progress_update_version is 0x7f070136 and this field is
     * 0x7f070139, so nothing holds 0x7f070137 or 0x7f070138. This is the widest jump between
     * neighbouring fields in the class.
     */
    public static final int scankit_appbar_pressed_selected = 0x7f070139;
    public static final int scankit_appbar_pressed_shape = 0x7f07013a;
    public static final int scankit_back = 0x7f07013b;
    public static final int scankit_dialog_bg = 0x7f07013c;
    public static final int scankit_flash_selected_selector2 = 0x7f07013d;
    public static final int scankit_flash_selector = 0x7f07013e;
    public static final int scankit_flashlight_layer_off = 0x7f07013f;
    public static final int scankit_flashlight_layer_on = 0x7f070140;
    public static final int scankit_flashlight_off = 0x7f070141;
    public static final int scankit_flashlight_on = 0x7f070142;
    public static final int scankit_gradient_above = 0x7f070143;
    public static final int scankit_gradient_below = 0x7f070144;
    public static final int scankit_hivision_light = 0x7f070145;
    public static final int scankit_ic_back = 0x7f070146;
    public static final int scankit_ic_light_off = 0x7f070147;
    public static final int scankit_ic_light_on = 0x7f070148;
    public static final int scankit_ic_photo = 0x7f070149;
    public static final int scankit_off_scan_lebal = 0x7f07014a;
    public static final int scankit_off_scan_lebal_unselect = 0x7f07014b;
    public static final int scankit_photo = 0x7f07014c;
    public static final int scankit_scan_light = 0x7f07014d;
    public static final int scankit_scan_tail = 0x7f07014e;
    /**
     * seekbar_style and seekbar_style_gray are adjacent values, 0x7f07014f and 0x7f070150. The
     * next field then jumps to 0x7f070152, so the value after seekbar_style_gray, 0x7f070151,
     * belongs to no field here.
     */
    public static final int seekbar_style = 0x7f07014f;
    public static final int seekbar_style_gray = 0x7f070150;
    /**
     * This is the last place the sequence skips. From here to the end of the class each field is
     * exactly one above the previous one, ending at 0x7f070174.
     */
    public static final int selector_pickerview_btn = 0x7f070152;
    public static final int selector_select_picture_all_corners = 0x7f070153;
    public static final int selector_select_picture_bottom_corners = 0x7f070154;
    public static final int selector_select_picture_top_corners = 0x7f070155;
    /**
     * The two shape_common_corners_5dp_solid_transparent fields differ in their name only by the
     * trailing 00 and 2e, and their values are 0x7f070156 and 0x7f070157. The name suffix is part
     * of the identifier only and does not appear anywhere in the value.
     */
    public static final int shape_common_corners_5dp_solid_transparent00 = 0x7f070156;
    public static final int shape_common_corners_5dp_solid_transparent2e = 0x7f070157;
    public static final int shape_common_corners_5dp_solid_white = 0x7f070158;
    public static final int shape_dialog_simple_tip = 0x7f070159;
    public static final int shape_select_picture_bottom_corners_no_selected = 0x7f07015a;
    public static final int shape_select_picture_bottom_corners_selected = 0x7f07015b;
    public static final int shape_select_picture_dialog_bg = 0x7f07015c;
    public static final int shape_select_picture_top_corners_no_selected = 0x7f07015d;
    public static final int shape_select_picture_top_corners_selected = 0x7f07015e;
    public static final int start_theme = 0x7f07015f;
    /**
     * The switch_ fields come in thumb and track pairs, each pair one apart: gray at 0x7f070160
     * and 0x7f070161, green at 0x7f070162 and 0x7f070163, and the plain pair at 0x7f070164 and
     * 0x7f070165. A thumb field and its track field are still two separate constants, so both must
     * be named wherever both are needed.
     */
    public static final int switch_gray_thumb = 0x7f070160;
    public static final int switch_gray_track = 0x7f070161;
    public static final int switch_green_thumb = 0x7f070162;
    public static final int switch_green_track = 0x7f070163;
    public static final int switch_thumb = 0x7f070164;
    public static final int switch_track = 0x7f070165;
    public static final int test_custom_background = 0x7f070166;
    public static final int text_theme_hollow = 0x7f070167;
    public static final int text_theme_red = 0x7f070168;
    /**
     * tooltip_frame_dark and tooltip_frame_light are distinct adjacent ids, 0x7f070169 and
     * 0x7f07016a. Picking one by theme means branching on the theme and reading one field or the
     * other.
     */
    public static final int tooltip_frame_dark = 0x7f070169;
    public static final int tooltip_frame_light = 0x7f07016a;
    /**
     * The fields from here, like the ones above, are public constants readable from anywhere the
     * class is visible. Because their literals are copied into readers at compile time, removing
     * or renaming one breaks compilation of any reader that uses it, rather than failing at run
     * time.
     */
    public static final int umeng_union_close = 0x7f07016b;
    public static final int umeng_union_close2 = 0x7f07016c;
    public static final int umeng_union_floating_admark = 0x7f07016d;
    public static final int umeng_union_floating_close = 0x7f07016e;
    public static final int umeng_union_mark = 0x7f07016f;
    public static final int umeng_union_mark2 = 0x7f070170;
    public static final int upsdk_cancel_bg = 0x7f070171;
    public static final int upsdk_cancel_normal = 0x7f070172;
    public static final int upsdk_cancel_pressed_bg = 0x7f070173;
    /**
     * This is the last and largest value, 0x7f070174, or 2131165556 in decimal. The inclusive
     * range from 0x7f070006 spans 367 values, but four of them (0x7f0700d5, 0x7f070137, 0x7f070138
     * and 0x7f070151) belong to no field, which leaves the 363 fields declared here. The span of
     * the values therefore cannot stand in for a field count.
     */
    public static final int upsdk_third_download_bg = 0x7f070174;

    /**
     * An empty private constructor, and the only one declared, so Java adds no implicit public
     * default constructor and no code outside the class can create an instance. Since every member
     * is static, an instance would carry no data anyway.
     */
    private R$drawable() {}
}
