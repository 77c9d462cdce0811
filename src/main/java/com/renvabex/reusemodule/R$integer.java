/*
 * Declares int ids for integer-valued resources, with package byte 0x7f and type byte 0x09 on
 * every value. Each field holds only the id; getting the integer the resource itself defines takes
 * a lookup through the platform Resources API. Being constant static finals, the values are
 * inlined into the classes that read them.
 */
package com.renvabex.reusemodule;

public final class R$integer {
  /**
   * Entries start at 0 and each later constant adds 1 with no gap.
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
  
  /**
   * This final constant takes entry 0x17 (23), so the run holds 24 ids.
   */
  public static final int status_bar_notification_info_maxnum = 0x7f090017;
  
  /**
   * The private constructor keeps instances from being created.
   */
  private R$integer() {}
}
