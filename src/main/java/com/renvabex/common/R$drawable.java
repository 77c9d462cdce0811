/*
 * Holds a fixed table of named int constants, one per drawable resource, which can be passed to
 * Android calls that take a drawable resource id, such as Resources.getDrawable or
 * ImageView.setImageResource. Each field is public static final and set from a literal, so javac
 * treats it as a compile-time constant and copies the number into any class that reads it. No
 * method reads or writes the table, and the private constructor is its only behaviour. The fields
 * appear in name order and their values rise strictly with that order, so no two names share an
 * id.
 */
package com.renvabex.common;

/**
 * Declared final and given only static members, so the class serves as a namespace and is never
 * used as an object. Because readers inline each literal, editing a value here changes only
 * classes compiled afterwards, and classes compiled against the old number keep using it. Ids from
 * this table are compared by value with ==, or used as switch case labels, since they are constant
 * expressions.
 */
public final class R$drawable {
    /**
     * This is the lowest id in the table. Every field shares the upper 16 bits 0x7f07 and differs
     * only in the low 16 bits, which start here at 0x0006.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f070006;
    public static final int abc_action_bar_item_background_material=0x7f070007;
    public static final int abc_btn_borderless_material=0x7f070008;
    public static final int abc_btn_check_material=0x7f070009;
    public static final int abc_btn_check_material_anim=0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f07000c;
    public static final int abc_btn_colored_material=0x7f07000d;
    public static final int abc_btn_default_mtrl_shape=0x7f07000e;
    public static final int abc_btn_radio_material=0x7f07000f;
    public static final int abc_btn_radio_material_anim=0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f070014;
    public static final int abc_cab_background_internal_bg=0x7f070015;
    public static final int abc_cab_background_top_material=0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f070017;
    public static final int abc_control_background_material=0x7f070018;
    public static final int abc_dialog_material_background=0x7f070019;
    public static final int abc_edit_text_material=0x7f07001a;
    public static final int abc_ic_ab_back_material=0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f07001c;
    public static final int abc_ic_clear_material=0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f07001e;
    public static final int abc_ic_go_search_api_material=0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f070021;
    public static final int abc_ic_menu_overflow_material=0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f070025;
    public static final int abc_ic_search_api_material=0x7f070026;
    public static final int abc_ic_star_black_16dp=0x7f070027;
    public static final int abc_ic_star_black_36dp=0x7f070028;
    public static final int abc_ic_star_black_48dp=0x7f070029;
    public static final int abc_ic_star_half_black_16dp=0x7f07002a;
    public static final int abc_ic_star_half_black_36dp=0x7f07002b;
    public static final int abc_ic_star_half_black_48dp=0x7f07002c;
    public static final int abc_ic_voice_search_api_material=0x7f07002d;
    public static final int abc_item_background_holo_dark=0x7f07002e;
    public static final int abc_item_background_holo_light=0x7f07002f;
    public static final int abc_list_divider_material=0x7f070030;
    public static final int abc_list_divider_mtrl_alpha=0x7f070031;
    public static final int abc_list_focused_holo=0x7f070032;
    public static final int abc_list_longpressed_holo=0x7f070033;
    public static final int abc_list_pressed_holo_dark=0x7f070034;
    public static final int abc_list_pressed_holo_light=0x7f070035;
    /**
     * Even the longest names sit on consecutive ids. This one is 0x7f070036 and the next is
     * 0x7f070037. The whole first run, from 0x7f070006 on the first field to 0x7f07005d on
     * avd_show_password, is contiguous: it holds 88 fields on 88 adjacent values.
     */
    public static final int abc_list_selector_background_transition_holo_dark=0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light=0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark=0x7f070038;
    public static final int abc_list_selector_disabled_holo_light=0x7f070039;
    public static final int abc_list_selector_holo_dark=0x7f07003a;
    public static final int abc_list_selector_holo_light=0x7f07003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f07003c;
    public static final int abc_popup_background_mtrl_mult=0x7f07003d;
    public static final int abc_ratingbar_indicator_material=0x7f07003e;
    public static final int abc_ratingbar_material=0x7f07003f;
    public static final int abc_ratingbar_small_material=0x7f070040;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f070045;
    public static final int abc_seekbar_thumb_material=0x7f070046;
    public static final int abc_seekbar_tick_mark_material=0x7f070047;
    public static final int abc_seekbar_track_material=0x7f070048;
    public static final int abc_spinner_mtrl_am_alpha=0x7f070049;
    public static final int abc_spinner_textfield_background_material=0x7f07004a;
    public static final int abc_switch_thumb_material=0x7f07004b;
    public static final int abc_switch_track_mtrl_alpha=0x7f07004c;
    public static final int abc_tab_indicator_material=0x7f07004d;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f07004e;
    public static final int abc_text_cursor_material=0x7f07004f;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f070050;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f070051;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f070052;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f070053;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f070054;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f070055;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f070056;
    public static final int abc_textfield_default_mtrl_alpha=0x7f070057;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f070058;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f070059;
    public static final int abc_textfield_search_material=0x7f07005a;
    public static final int abc_vector_test=0x7f07005b;
    public static final int avd_hide_password=0x7f07005c;
    public static final int avd_show_password=0x7f07005d;
    /**
     * Here the sequence first breaks. The previous id is 0x7f07005d and this one is 0x7f070070, so
     * the 18 low values 0x5e to 0x6f between them have no name in this class. Code must not assume
     * the ids are contiguous, and must not compute one id from another by adding an offset.
     */
    public static final int block_canary_icon=0x7f070070;
    public static final int block_canary_notification=0x7f070071;
    public static final int brvah_sample_footer_loading=0x7f070072;
    public static final int brvah_sample_footer_loading_progress=0x7f070073;
    public static final int btn_checkbox_checked_mtrl=0x7f070074;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f070075;
    public static final int btn_checkbox_unchecked_mtrl=0x7f070076;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f070077;
    public static final int btn_radio_off_mtrl=0x7f070078;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f070079;
    public static final int btn_radio_on_mtrl=0x7f07007a;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f07007b;
    /**
     * The id 0x7f070082 follows 0x7f07007b on the line above, so the six values 0x7c to 0x81 are
     * unnamed here. These two common_ entries are the only fields whose prefix matches the last
     * segment of the package name.
     */
    public static final int common_ic_default_head=0x7f070082;
    public static final int common_shape_toast_bg=0x7f070083;
    public static final int design_bottom_navigation_item_background=0x7f070084;
    public static final int design_fab_background=0x7f070085;
    public static final int design_ic_visibility=0x7f070086;
    public static final int design_ic_visibility_off=0x7f070087;
    public static final int design_password_eye=0x7f070088;
    public static final int design_snackbar_background=0x7f070089;
    public static final int edit_delete=0x7f07008a;
    public static final int ic_calendar_black_24dp=0x7f07008e;
    public static final int ic_clear_black_24dp=0x7f07008f;
    /**
     * The id jumps from 0x7f07008f to 0x7f0700ad, which leaves 29 unnamed values (0x90 to 0xac).
     * Name order still holds, since ic_clear sorts before ic_edit, so a field's place in the list
     * fixes only the direction of its id relative to its neighbours and never the distance.
     */
    public static final int ic_edit_black_24dp=0x7f0700ad;
    public static final int ic_keyboard_arrow_left_black_24dp=0x7f0700d3;
    public static final int ic_keyboard_arrow_right_black_24dp=0x7f0700d4;
    public static final int ic_menu_arrow_down_black_24dp=0x7f0700dd;
    public static final int ic_menu_arrow_up_black_24dp=0x7f0700de;
    public static final int ic_mtrl_checked_circle=0x7f0700f3;
    public static final int ic_mtrl_chip_checked_black=0x7f0700f4;
    public static final int ic_mtrl_chip_checked_circle=0x7f0700f5;
    public static final int ic_mtrl_chip_close_circle=0x7f0700f6;
    /**
     * The value 0x7f070118 follows 0x7f0700f6 and skips 33 values (0xf7 to 0x117), the widest gap
     * between neighbouring fields in this table.
     */
    public static final int ic_video=0x7f070118;
    public static final int mtrl_dialog_background=0x7f07011d;
    public static final int mtrl_dropdown_arrow=0x7f07011e;
    public static final int mtrl_ic_arrow_drop_down=0x7f07011f;
    public static final int mtrl_ic_arrow_drop_up=0x7f070120;
    public static final int mtrl_ic_cancel=0x7f070121;
    public static final int mtrl_ic_error=0x7f070122;
    public static final int mtrl_popupmenu_background=0x7f070123;
    public static final int mtrl_popupmenu_background_dark=0x7f070124;
    public static final int mtrl_tabs_default_indicator=0x7f070125;
    public static final int navigation_empty_icon=0x7f070126;
    public static final int notification_action_background=0x7f070127;
    public static final int notification_bg=0x7f070128;
    public static final int notification_bg_low=0x7f070129;
    public static final int notification_bg_low_normal=0x7f07012a;
    public static final int notification_bg_low_pressed=0x7f07012b;
    public static final int notification_bg_normal=0x7f07012c;
    public static final int notification_bg_normal_pressed=0x7f07012d;
    public static final int notification_icon_background=0x7f07012e;
    public static final int notification_template_icon_bg=0x7f07012f;
    public static final int notification_template_icon_low_bg=0x7f070130;
    public static final int notification_tile_bg=0x7f070131;
    public static final int notify_panel_notification_icon_bg=0x7f070132;
    public static final int permission_shape_wait_background=0x7f070133;
    /**
     * The names in this group sort by plain character order, so flash_selected_selector2 comes
     * before flash_selector because 'e' sorts before 'o'. flashlight_layer_off comes after both
     * because '_' sorts before 'l'. Their ids follow that same order.
     */
    public static final int scankit_appbar_pressed_selected=0x7f070139;
    public static final int scankit_appbar_pressed_shape=0x7f07013a;
    public static final int scankit_back=0x7f07013b;
    public static final int scankit_dialog_bg=0x7f07013c;
    public static final int scankit_flash_selected_selector2=0x7f07013d;
    public static final int scankit_flash_selector=0x7f07013e;
    public static final int scankit_flashlight_layer_off=0x7f07013f;
    public static final int scankit_flashlight_layer_on=0x7f070140;
    public static final int scankit_flashlight_off=0x7f070141;
    public static final int scankit_flashlight_on=0x7f070142;
    public static final int scankit_gradient_above=0x7f070143;
    public static final int scankit_gradient_below=0x7f070144;
    public static final int scankit_hivision_light=0x7f070145;
    public static final int scankit_ic_back=0x7f070146;
    public static final int scankit_ic_light_off=0x7f070147;
    public static final int scankit_ic_light_on=0x7f070148;
    public static final int scankit_ic_photo=0x7f070149;
    public static final int scankit_off_scan_lebal=0x7f07014a;
    public static final int scankit_off_scan_lebal_unselect=0x7f07014b;
    public static final int scankit_photo=0x7f07014c;
    public static final int scankit_scan_light=0x7f07014d;
    public static final int scankit_scan_tail=0x7f07014e;
    /**
     * The id 0x7f070152 after 0x7f07014e leaves three values (0x14f to 0x151) unnamed.
     */
    public static final int selector_pickerview_btn=0x7f070152;
    public static final int selector_select_picture_all_corners=0x7f070153;
    public static final int selector_select_picture_bottom_corners=0x7f070154;
    public static final int selector_select_picture_top_corners=0x7f070155;
    public static final int shape_common_corners_5dp_solid_transparent00=0x7f070156;
    public static final int shape_common_corners_5dp_solid_transparent2e=0x7f070157;
    public static final int shape_common_corners_5dp_solid_white=0x7f070158;
    /**
     * The id 0x7f07015a after 0x7f070158 leaves the single value 0x7f070159 unnamed. This gap
     * falls between two fields whose names sit next to each other in the list.
     */
    public static final int shape_select_picture_bottom_corners_no_selected=0x7f07015a;
    public static final int shape_select_picture_bottom_corners_selected=0x7f07015b;
    public static final int shape_select_picture_dialog_bg=0x7f07015c;
    public static final int shape_select_picture_top_corners_no_selected=0x7f07015d;
    public static final int shape_select_picture_top_corners_selected=0x7f07015e;
    /**
     * The id 0x7f070166 after 0x7f07015e skips seven values (0x15f to 0x165).
     */
    public static final int test_custom_background=0x7f070166;
    public static final int tooltip_frame_dark=0x7f070169;
    /**
     * This is the highest id here. The lowest is 0x7f070006, so the table spans 0x165, or 357,
     * values, and only the 181 fields listed name any of them. An int outside this set, or one
     * that falls in a gap, matches no constant in this class.
     */
    public static final int tooltip_frame_light=0x7f07016a;

    /**
     * Being private, the constructor keeps any other class from creating an instance. The fields
     * are reached only through the class name, as R$drawable.common_ic_default_head.
     */
    private R$drawable() {}
}
