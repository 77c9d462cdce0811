/*
 * Maps each drawable name to a fixed int identifier, which is the form in which Android calls such
 * as Resources.getDrawable or ImageView.setImageResource take a drawable. The class has only
 * static final int fields and a private constructor, so it holds no state and needs no call order;
 * callers just read a field. Each field is a compile-time constant set from a literal, so Java
 * copies its value into every class that reads it. A changed value therefore reaches those callers
 * only after they are recompiled. Names run in alphabetical order and values rise with them, from
 * 2131165190 up to 2131165556.
 */
package com.renvabex.course;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated; it
 * serves only as a namespace for the constants below.
 */
public final class R$drawable {
  /**
   * Lowest value in the class. Each following field is one higher than the one before it unless a
   * comment below says otherwise; for example, abc_action_bar_item_background_material is
   * 2131165191. Because the sequence has breaks further down, never compute one identifier from
   * another by adding an offset; always name the field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
  
  public static final int abc_action_bar_item_background_material = 2131165191;
  
  public static final int abc_btn_borderless_material = 2131165192;
  
  public static final int abc_btn_check_material = 2131165193;
  
  public static final int abc_btn_check_material_anim = 2131165194;
  
  /**
   * The digit suffixes belong to the names alone and say nothing about the values: _000 here is
   * 2131165195 and _015 on the next field is 2131165196, just one apart.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
  
  public static final int abc_btn_colored_material = 2131165197;
  
  public static final int abc_btn_default_mtrl_shape = 2131165198;
  
  public static final int abc_btn_radio_material = 2131165199;
  
  public static final int abc_btn_radio_material_anim = 2131165200;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
  
  public static final int abc_cab_background_internal_bg = 2131165205;
  
  public static final int abc_cab_background_top_material = 2131165206;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
  
  public static final int abc_control_background_material = 2131165208;
  
  public static final int abc_dialog_material_background = 2131165209;
  
  public static final int abc_edit_text_material = 2131165210;
  
  public static final int abc_ic_ab_back_material = 2131165211;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
  
  public static final int abc_ic_clear_material = 2131165213;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
  
  public static final int abc_ic_go_search_api_material = 2131165215;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
  
  public static final int abc_ic_menu_overflow_material = 2131165218;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
  
  public static final int abc_ic_search_api_material = 2131165222;
  
  public static final int abc_ic_star_black_16dp = 2131165223;
  
  public static final int abc_ic_star_black_36dp = 2131165224;
  
  public static final int abc_ic_star_black_48dp = 2131165225;
  
  public static final int abc_ic_star_half_black_16dp = 2131165226;
  
  public static final int abc_ic_star_half_black_36dp = 2131165227;
  
  public static final int abc_ic_star_half_black_48dp = 2131165228;
  
  public static final int abc_ic_voice_search_api_material = 2131165229;
  
  public static final int abc_item_background_holo_dark = 2131165230;
  
  public static final int abc_item_background_holo_light = 2131165231;
  
  public static final int abc_list_divider_material = 2131165232;
  
  public static final int abc_list_divider_mtrl_alpha = 2131165233;
  
  public static final int abc_list_focused_holo = 2131165234;
  
  public static final int abc_list_longpressed_holo = 2131165235;
  
  /**
   * The dark and light variants are separate identifiers, 2131165236 here and 2131165237 next.
   * Choosing a variant means choosing the field; neither value can be turned into the other.
   */
  public static final int abc_list_pressed_holo_dark = 2131165236;
  
  public static final int abc_list_pressed_holo_light = 2131165237;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131165239;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131165240;
  
  public static final int abc_list_selector_disabled_holo_light = 2131165241;
  
  public static final int abc_list_selector_holo_dark = 2131165242;
  
  public static final int abc_list_selector_holo_light = 2131165243;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
  
  public static final int abc_popup_background_mtrl_mult = 2131165245;
  
  public static final int abc_ratingbar_indicator_material = 2131165246;
  
  public static final int abc_ratingbar_material = 2131165247;
  
  public static final int abc_ratingbar_small_material = 2131165248;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
  
  public static final int abc_seekbar_thumb_material = 2131165254;
  
  public static final int abc_seekbar_tick_mark_material = 2131165255;
  
  public static final int abc_seekbar_track_material = 2131165256;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131165257;
  
  public static final int abc_spinner_textfield_background_material = 2131165258;
  
  public static final int abc_switch_thumb_material = 2131165259;
  
  public static final int abc_switch_track_mtrl_alpha = 2131165260;
  
  public static final int abc_tab_indicator_material = 2131165261;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
  
  public static final int abc_text_cursor_material = 2131165263;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131165271;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
  
  public static final int abc_textfield_search_material = 2131165274;
  
  public static final int abc_vector_test = 2131165275;
  
  /**
   * Numbering does not restart at a new name prefix. abc_vector_test above is 2131165275 and this
   * field goes on at 2131165276, so all prefixes share one rising sequence and no value in the
   * class appears twice.
   */
  public static final int avd_hide_password = 2131165276;
  
  public static final int avd_show_password = 2131165277;
  
  public static final int bg_course_hot_list = 2131165278;
  
  public static final int bg_guide1 = 2131165279;
  
  public static final int bg_guide2 = 2131165280;
  
  public static final int bg_guide3 = 2131165281;
  
  public static final int bg_guide_bottom = 2131165282;
  
  public static final int bg_index_mine_top = 2131165283;
  
  public static final int bg_index_top = 2131165284;
  
  public static final int bg_keyword_number = 2131165285;
  
  public static final int bg_mine_certificate = 2131165286;
  
  public static final int bg_mine_share_certificate = 2131165287;
  
  public static final int bg_mine_upload_feedback = 2131165288;
  
  public static final int bg_order_account_top = 2131165289;
  
  public static final int bg_question_grade_top = 2131165290;
  
  public static final int bg_question_score = 2131165291;
  
  public static final int bg_reuse_update = 2131165292;
  
  public static final int bg_title_shadow = 2131165293;
  
  public static final int bg_white_top_radiu = 2131165294;
  
  public static final int bg_white_top_radiu_16 = 2131165295;
  
  public static final int block_canary_icon = 2131165296;
  
  public static final int block_canary_notification = 2131165297;
  
  public static final int brvah_sample_footer_loading = 2131165298;
  
  public static final int brvah_sample_footer_loading_progress = 2131165299;
  
  public static final int btn_checkbox_checked_mtrl = 2131165300;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165301;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131165302;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165303;
  
  public static final int btn_radio_off_mtrl = 2131165304;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165305;
  
  public static final int btn_radio_on_mtrl = 2131165306;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165307;
  
  public static final int btn_theme_cancel = 2131165308;
  
  public static final int btn_theme_hollow = 2131165309;
  
  public static final int btn_theme_red = 2131165310;
  
  public static final int cb_check = 2131165311;
  
  public static final int cb_no_select = 2131165312;
  
  public static final int cb_select = 2131165313;
  
  /**
   * This field is separate from ic_default_head further down, which is 2131165355 against
   * 2131165314 here. The similar names do not share a value, so a caller gets only the one it
   * names.
   */
  public static final int common_ic_default_head = 2131165314;
  
  public static final int common_shape_toast_bg = 2131165315;
  
  public static final int design_bottom_navigation_item_background = 2131165316;
  
  public static final int design_fab_background = 2131165317;
  
  public static final int design_ic_visibility = 2131165318;
  
  public static final int design_ic_visibility_off = 2131165319;
  
  public static final int design_password_eye = 2131165320;
  
  public static final int design_snackbar_background = 2131165321;
  
  public static final int edit_delete = 2131165322;
  
  /**
   * ic_back, ic_back_white, scankit_back and scankit_ic_back are four separate identifiers
   * (2131165323, 2131165324, 2131165499, 2131165510). Using one in place of another still compiles
   * but refers to a different drawable.
   */
  public static final int ic_back = 2131165323;
  
  public static final int ic_back_white = 2131165324;
  
  public static final int ic_bottom_show = 2131165325;
  
  public static final int ic_calendar_black_24dp = 2131165326;
  
  public static final int ic_clear_black_24dp = 2131165327;
  
  public static final int ic_close = 2131165328;
  
  public static final int ic_course_catalog_next = 2131165329;
  
  public static final int ic_course_catalog_playing = 2131165330;
  
  public static final int ic_course_catalog_success = 2131165331;
  
  public static final int ic_course_free = 2131165332;
  
  public static final int ic_course_homework = 2131165333;
  
  public static final int ic_course_hot_buy = 2131165334;
  
  public static final int ic_course_learning = 2131165335;
  
  public static final int ic_course_learning_rank = 2131165336;
  
  public static final int ic_course_learok = 2131165337;
  
  public static final int ic_course_like = 2131165338;
  
  public static final int ic_course_like_success = 2131165339;
  
  public static final int ic_course_lock = 2131165340;
  
  public static final int ic_course_more_next = 2131165341;
  
  public static final int ic_course_no_learn = 2131165342;
  
  public static final int ic_course_play_max = 2131165343;
  
  public static final int ic_course_play_min = 2131165344;
  
  public static final int ic_course_play_plan = 2131165345;
  
  public static final int ic_course_play_plan_gray = 2131165346;
  
  public static final int ic_course_play_start = 2131165347;
  
  public static final int ic_course_play_stop = 2131165348;
  
  public static final int ic_course_playing_pause = 2131165349;
  
  public static final int ic_course_reload = 2131165350;
  
  public static final int ic_course_speed = 2131165351;
  
  public static final int ic_course_speed_success = 2131165352;
  
  public static final int ic_course_will_learning = 2131165353;
  
  /**
   * Refer to this field by its exact spelling. It sorts after ic_course_will_learning because 's'
   * follows 'r', which is why it holds 2131165354, right after that field's 2131165353.
   */
  public static final int ic_couse_share_white = 2131165354;
  
  public static final int ic_default_head = 2131165355;
  
  public static final int ic_delete = 2131165356;
  
  public static final int ic_edit_black_24dp = 2131165357;
  
  public static final int ic_empty_course_img = 2131165358;
  
  public static final int ic_empty_data = 2131165359;
  
  public static final int ic_empty_net = 2131165360;
  
  public static final int ic_empty_no_certificate = 2131165361;
  
  public static final int ic_empty_no_jurisdiction = 2131165362;
  
  public static final int ic_empty_no_learning = 2131165363;
  
  public static final int ic_empty_no_learning_rank = 2131165364;
  
  public static final int ic_empty_no_message = 2131165365;
  
  public static final int ic_empty_no_question_test = 2131165366;
  
  public static final int ic_empty_order = 2131165367;
  
  public static final int ic_empty_search = 2131165368;
  
  public static final int ic_empty_will_learn = 2131165369;
  
  /**
   * The selected and unselected dots are two values, 2131165370 here and 2131165374 for
   * ic_guide_unselect_dot. Code that switches a dot between states needs both fields.
   */
  public static final int ic_guide_select_dot = 2131165370;
  
  public static final int ic_guide_text1 = 2131165371;
  
  public static final int ic_guide_text2 = 2131165372;
  
  public static final int ic_guide_text3 = 2131165373;
  
  public static final int ic_guide_unselect_dot = 2131165374;
  
  public static final int ic_index_bg_learning = 2131165375;
  
  public static final int ic_index_certificate_number = 2131165376;
  
  public static final int ic_index_certificate_number_gray = 2131165377;
  
  public static final int ic_index_delete = 2131165378;
  
  public static final int ic_index_feedback = 2131165379;
  
  public static final int ic_index_finish_learning = 2131165380;
  
  public static final int ic_index_go_top = 2131165381;
  
  public static final int ic_index_lately_learn_course = 2131165382;
  
  public static final int ic_index_learning_reaking_list = 2131165383;
  
  public static final int ic_index_medal_number = 2131165384;
  
  public static final int ic_index_medal_number_gray = 2131165385;
  
  public static final int ic_index_menu_shade_right = 2131165386;
  
  public static final int ic_index_message = 2131165387;
  
  public static final int ic_index_more_class = 2131165388;
  
  public static final int ic_index_my_certificate = 2131165389;
  
  public static final int ic_index_my_medal = 2131165390;
  
  public static final int ic_index_my_order = 2131165391;
  
  public static final int ic_index_search = 2131165392;
  
  public static final int ic_index_setting = 2131165393;
  
  public static final int ic_index_will_learn_course = 2131165394;
  
  public static final int ic_keyboard_arrow_left_black_24dp = 2131165395;
  
  public static final int ic_keyboard_arrow_right_black_24dp = 2131165396;
  
  /**
   * First break in the sequence: the field above holds 2131165396 and this one holds 2131165398,
   * so no field in this class names 2131165397.
   */
  public static final int ic_login_enp_wechat = 2131165398;
  
  public static final int ic_login_hide_pwd = 2131165399;
  
  public static final int ic_login_show_pwd = 2131165400;
  
  public static final int ic_login_wechat = 2131165401;
  
  public static final int ic_medal_header_cirl = 2131165402;
  
  public static final int ic_medal_left = 2131165403;
  
  public static final int ic_medal_right = 2131165404;
  
  public static final int ic_menu_arrow_down_black_24dp = 2131165405;
  
  public static final int ic_menu_arrow_up_black_24dp = 2131165406;
  
  public static final int ic_mine_camera = 2131165407;
  
  public static final int ic_mine_certificate_share_left = 2131165408;
  
  public static final int ic_mine_certificate_share_right = 2131165409;
  
  public static final int ic_mine_learning_time = 2131165410;
  
  public static final int ic_mine_medal_detail_guang = 2131165411;
  
  /**
   * The trailing digits do not map to values by arithmetic: ic_mine_medal_hour1 is 2131165412
   * while ic_mine_medal_time1 is 2131165416. Code that picks one of these by a level number has to
   * map each level to its own field, for example through a switch or an array of these constants.
   */
  public static final int ic_mine_medal_hour1 = 2131165412;
  
  public static final int ic_mine_medal_hour2 = 2131165413;
  
  public static final int ic_mine_medal_hour3 = 2131165414;
  
  public static final int ic_mine_medal_hour4 = 2131165415;
  
  public static final int ic_mine_medal_time1 = 2131165416;
  
  public static final int ic_mine_medal_time2 = 2131165417;
  
  public static final int ic_mine_medal_time3 = 2131165418;
  
  public static final int ic_mine_medal_time4 = 2131165419;
  
  public static final int ic_mine_medal_wing = 2131165420;
  
  public static final int ic_mine_new = 2131165421;
  
  public static final int ic_mine_rank1 = 2131165422;
  
  public static final int ic_mine_rank2 = 2131165423;
  
  public static final int ic_mine_rank3 = 2131165424;
  
  public static final int ic_mine_share = 2131165425;
  
  public static final int ic_mine_upload_feedback = 2131165426;
  
  public static final int ic_mtrl_checked_circle = 2131165427;
  
  public static final int ic_mtrl_chip_checked_black = 2131165428;
  
  public static final int ic_mtrl_chip_checked_circle = 2131165429;
  
  public static final int ic_mtrl_chip_close_circle = 2131165430;
  
  public static final int ic_next = 2131165431;
  
  public static final int ic_order_alipay_pay = 2131165432;
  
  public static final int ic_order_pay_balance = 2131165433;
  
  public static final int ic_order_pay_success = 2131165434;
  
  public static final int ic_order_wechat_pay = 2131165435;
  
  public static final int ic_question_error = 2131165436;
  
  public static final int ic_question_grade_bottom = 2131165437;
  
  public static final int ic_question_grade_bujige = 2131165438;
  
  public static final int ic_question_grade_jiayou = 2131165439;
  
  public static final int ic_question_grade_lianghao = 2131165440;
  
  public static final int ic_question_grade_liuji = 2131165441;
  
  public static final int ic_question_grade_youxiu = 2131165442;
  
  public static final int ic_question_shadow_right = 2131165443;
  
  public static final int ic_question_success = 2131165444;
  
  public static final int ic_rb_no_select = 2131165445;
  
  public static final int ic_resule_dialog_close = 2131165446;
  
  public static final int ic_share_black = 2131165447;
  
  public static final int ic_share_image_logo = 2131165448;
  
  public static final int ic_share_image_logo2 = 2131165449;
  
  public static final int ic_share_logo = 2131165450;
  
  public static final int ic_share_medal_bottom = 2131165451;
  
  public static final int ic_share_medal_top = 2131165452;
  
  public static final int ic_share_save_image = 2131165453;
  
  public static final int ic_share_study_logo = 2131165454;
  
  public static final int ic_share_url = 2131165455;
  
  public static final int ic_small_close = 2131165456;
  
  public static final int ic_start_bottom = 2131165457;
  
  public static final int ic_start_logo = 2131165458;
  
  public static final int ic_tab_index_s = 2131165459;
  
  public static final int ic_tab_index_us = 2131165460;
  
  public static final int ic_tab_mine_s = 2131165461;
  
  public static final int ic_tab_mine_us = 2131165462;
  
  public static final int ic_top_hide = 2131165463;
  
  public static final int ic_video = 2131165464;
  
  public static final int ic_visicle_top = 2131165465;
  
  public static final int ic_warning = 2131165466;
  
  public static final int ic_wechat_circle = 2131165467;
  
  public static final int iv_mine_medal_shade_guang = 2131165468;
  
  public static final int mtrl_dialog_background = 2131165469;
  
  public static final int mtrl_dropdown_arrow = 2131165470;
  
  public static final int mtrl_ic_arrow_drop_down = 2131165471;
  
  public static final int mtrl_ic_arrow_drop_up = 2131165472;
  
  public static final int mtrl_ic_cancel = 2131165473;
  
  public static final int mtrl_ic_error = 2131165474;
  
  public static final int mtrl_popupmenu_background = 2131165475;
  
  public static final int mtrl_popupmenu_background_dark = 2131165476;
  
  public static final int mtrl_tabs_default_indicator = 2131165477;
  
  public static final int navigation_empty_icon = 2131165478;
  
  public static final int notification_action_background = 2131165479;
  
  public static final int notification_bg = 2131165480;
  
  /**
   * The notification_bg variants each have their own value, here 2131165481 and up to 2131165485
   * for notification_bg_normal_pressed. A state-dependent choice has to name each one.
   */
  public static final int notification_bg_low = 2131165481;
  
  public static final int notification_bg_low_normal = 2131165482;
  
  public static final int notification_bg_low_pressed = 2131165483;
  
  public static final int notification_bg_normal = 2131165484;
  
  public static final int notification_bg_normal_pressed = 2131165485;
  
  public static final int notification_icon_background = 2131165486;
  
  public static final int notification_template_icon_bg = 2131165487;
  
  public static final int notification_template_icon_low_bg = 2131165488;
  
  public static final int notification_tile_bg = 2131165489;
  
  public static final int notify_panel_notification_icon_bg = 2131165490;
  
  public static final int permission_shape_wait_background = 2131165491;
  
  public static final int progress_course_plan = 2131165492;
  
  public static final int progress_course_play_small = 2131165493;
  
  public static final int progress_update_version = 2131165494;
  
  /**
   * Second break: progress_update_version above is 2131165494 and this field is 2131165497, so
   * 2131165495 and 2131165496 name nothing in this class. With the first break, the 367 values
   * from 2131165190 to 2131165556 cover 364 fields.
   */
  public static final int scankit_appbar_pressed_selected = 2131165497;
  
  public static final int scankit_appbar_pressed_shape = 2131165498;
  
  public static final int scankit_back = 2131165499;
  
  public static final int scankit_dialog_bg = 2131165500;
  
  public static final int scankit_flash_selected_selector2 = 2131165501;
  
  public static final int scankit_flash_selector = 2131165502;
  
  public static final int scankit_flashlight_layer_off = 2131165503;
  
  public static final int scankit_flashlight_layer_on = 2131165504;
  
  public static final int scankit_flashlight_off = 2131165505;
  
  public static final int scankit_flashlight_on = 2131165506;
  
  public static final int scankit_gradient_above = 2131165507;
  
  public static final int scankit_gradient_below = 2131165508;
  
  public static final int scankit_hivision_light = 2131165509;
  
  public static final int scankit_ic_back = 2131165510;
  
  public static final int scankit_ic_light_off = 2131165511;
  
  public static final int scankit_ic_light_on = 2131165512;
  
  public static final int scankit_ic_photo = 2131165513;
  
  public static final int scankit_off_scan_lebal = 2131165514;
  
  public static final int scankit_off_scan_lebal_unselect = 2131165515;
  
  public static final int scankit_photo = 2131165516;
  
  public static final int scankit_scan_light = 2131165517;
  
  public static final int scankit_scan_tail = 2131165518;
  
  public static final int seekbar_style = 2131165519;
  
  public static final int seekbar_style_gray = 2131165520;
  
  public static final int seekbar_styles = 2131165521;
  
  public static final int selector_pickerview_btn = 2131165522;
  
  public static final int selector_select_picture_all_corners = 2131165523;
  
  public static final int selector_select_picture_bottom_corners = 2131165524;
  
  public static final int selector_select_picture_top_corners = 2131165525;
  
  public static final int shape_common_corners_5dp_solid_transparent00 = 2131165526;
  
  public static final int shape_common_corners_5dp_solid_transparent2e = 2131165527;
  
  public static final int shape_common_corners_5dp_solid_white = 2131165528;
  
  public static final int shape_dialog_simple_tip = 2131165529;
  
  public static final int shape_select_picture_bottom_corners_no_selected = 2131165530;
  
  public static final int shape_select_picture_bottom_corners_selected = 2131165531;
  
  public static final int shape_select_picture_dialog_bg = 2131165532;
  
  public static final int shape_select_picture_top_corners_no_selected = 2131165533;
  
  public static final int shape_select_picture_top_corners_selected = 2131165534;
  
  public static final int start_theme = 2131165535;
  
  public static final int switch_gray_thumb = 2131165536;
  
  public static final int switch_gray_track = 2131165537;
  
  public static final int switch_green_thumb = 2131165538;
  
  public static final int switch_green_track = 2131165539;
  
  public static final int switch_thumb = 2131165540;
  
  public static final int switch_track = 2131165541;
  
  public static final int test_custom_background = 2131165542;
  
  public static final int text_theme_hollow = 2131165543;
  
  public static final int text_theme_red = 2131165544;
  
  public static final int tooltip_frame_dark = 2131165545;
  
  public static final int tooltip_frame_light = 2131165546;
  
  public static final int umeng_union_close = 2131165547;
  
  public static final int umeng_union_close2 = 2131165548;
  
  public static final int umeng_union_floating_admark = 2131165549;
  
  public static final int umeng_union_floating_close = 2131165550;
  
  public static final int umeng_union_mark = 2131165551;
  
  public static final int umeng_union_mark2 = 2131165552;
  
  public static final int upsdk_cancel_bg = 2131165553;
  
  public static final int upsdk_cancel_normal = 2131165554;
  
  public static final int upsdk_cancel_pressed_bg = 2131165555;
  
  /**
   * Highest value in the class, 2131165556, and the last of its 364 fields. An int outside
   * 2131165190..2131165556 did not come from this class.
   */
  public static final int upsdk_third_download_bg = 2131165556;
  
  /**
   * Private, so no instance can be made and the class is reached only through its static fields.
   */
  private R$drawable() {}
}
