// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a TimePickerBuilder collects for its TimePickerView. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    /** Which columns show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Text after the value in each column, in the order of {@link #type}. */
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public int textSizeContent = 18;
    public int textColorCenter = Color.BLACK;
    // The settings below are kept for the caller; NumberPicker draws one text colour, its own
    // divider and its own spacing.
    public int textColorOut;
    public int dividerColor;
    public int itemsVisibleCount;
    public float lineSpacingMultiplier;
}
