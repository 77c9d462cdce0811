/*
 * Maps integer-resource names to the numbers Android uses to look up their configured values, in
 * the same constant-only form as the drawable table. All 24 values share the high bytes 0x7f09 and
 * run without a gap from 0x7f090000 to 0x7f090017, one per name in sorted order.
 */
package com.renvabex.mine;

public final class R$integer {
    /**
     * The field holds an identifier, not the integer itself. The configured number has to be
     * fetched through the platform lookup, for example getResources().getInteger(...).
     */
    public static final int abc_config_activityDefaultDur = 0x7f090000;
    public static final int abc_config_activityShortDur = 0x7f090001;
    public static final int animation_default_duration = 0x7f090002;
    public static final int app_bar_elevation_anim_duration = 0x7f090003;
    public static final int block_canary_max_stored_count = 0x7f090004;
    public static final int bottom_sheet_slide_duration = 0x7f090005;
    public static final int cancel_button_image_alpha = 0x7f090006;
    public static final int config_navAnimTime = 0x7f090007;
    public static final int config_tooltipAnimTime = 0x7f090008;
    public static final int design_snackbar_text_max_lines = 0x7f090009;
    public static final int design_tab_indicator_anim_duration_ms = 0x7f09000a;
    public static final int hide_password_duration = 0x7f09000b;
    public static final int mtrl_badge_max_character_count = 0x7f09000c;
    public static final int mtrl_btn_anim_delay_ms = 0x7f09000d;
    public static final int mtrl_btn_anim_duration_ms = 0x7f09000e;
    public static final int mtrl_calendar_header_orientation = 0x7f09000f;
    public static final int mtrl_calendar_selection_text_lines = 0x7f090010;
    public static final int mtrl_calendar_year_selector_span = 0x7f090011;
    public static final int mtrl_card_anim_delay_ms = 0x7f090012;
    public static final int mtrl_card_anim_duration_ms = 0x7f090013;
    public static final int mtrl_chip_anim_duration = 0x7f090014;
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f090015;
    public static final int show_password_duration = 0x7f090016;
    public static final int status_bar_notification_info_maxnum = 0x7f090017;

    /**
     * Private and empty, so the class cannot be instantiated.
     */
    private R$integer() {
    }
}
