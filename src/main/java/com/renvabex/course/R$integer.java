/*
 * Maps each integer-resource name to a fixed int identifier. The 24 values run consecutively from
 * 2131296256 to 2131296279, all above the drawable maximum of 2131165556, so the two sets never
 * overlap.
 */
package com.renvabex.course;

public final class R$integer {
  /**
   * Each field is a lookup key, not the setting it names. Code that wants the configured number
   * passes the field to Resources.getInteger rather than using 2131296256 itself.
   */
  public static final int abc_config_activityDefaultDur = 2131296256;
  
  public static final int abc_config_activityShortDur = 2131296257;
  
  public static final int animation_default_duration = 2131296258;
  
  public static final int app_bar_elevation_anim_duration = 2131296259;
  
  public static final int block_canary_max_stored_count = 2131296260;
  
  public static final int bottom_sheet_slide_duration = 2131296261;
  
  public static final int cancel_button_image_alpha = 2131296262;
  
  public static final int config_navAnimTime = 2131296263;
  
  public static final int config_tooltipAnimTime = 2131296264;
  
  public static final int design_snackbar_text_max_lines = 2131296265;
  
  public static final int design_tab_indicator_anim_duration_ms = 2131296266;
  
  public static final int hide_password_duration = 2131296267;
  
  public static final int mtrl_badge_max_character_count = 2131296268;
  
  public static final int mtrl_btn_anim_delay_ms = 2131296269;
  
  public static final int mtrl_btn_anim_duration_ms = 2131296270;
  
  public static final int mtrl_calendar_header_orientation = 2131296271;
  
  public static final int mtrl_calendar_selection_text_lines = 2131296272;
  
  public static final int mtrl_calendar_year_selector_span = 2131296273;
  
  public static final int mtrl_card_anim_delay_ms = 2131296274;
  
  public static final int mtrl_card_anim_duration_ms = 2131296275;
  
  public static final int mtrl_chip_anim_duration = 2131296276;
  
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131296277;
  
  public static final int show_password_duration = 2131296278;
  
  /**
   * Last value, 2131296279; there are no breaks, since each field is one above the one before it.
   */
  public static final int status_bar_notification_info_maxnum = 2131296279;
  
  /**
   * Private, so the class cannot be instantiated.
   */
  private R$integer() {}
}
