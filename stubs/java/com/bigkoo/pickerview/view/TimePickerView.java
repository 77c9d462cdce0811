// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * A year-month picker in a dialog at the bottom of the screen: two NumberPickers kept inside the
 * start..end range. With a custom layout, the pickers go into its view with id "timepicker" if it
 * has one, else below it; the layout's own buttons call {@link #returnData} and {@link #dismiss}.
 * The day, hour, minute and second columns are not built (the picked date keeps the initial date's
 * day, clamped to the month).
 */
public class TimePickerView {
    private final PickerOptions options;
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : yearStart(2100);
        initial = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (initial.before(start)) {
            initial.setTimeInMillis(start.getTimeInMillis());
        } else if (initial.after(end)) {
            initial.setTimeInMillis(end.getTimeInMillis());
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        View custom = null;
        ViewGroup wheels = null;
        if (options.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            int slotId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View slot = slotId != 0 ? custom.findViewById(slotId) : null;
            if (slot instanceof ViewGroup) {
                wheels = (ViewGroup) slot;
            }
        }
        // Android-PickerView needs the custom layout to hold a view with id "timepicker". This
        // stub instead builds its own row when that view is missing.
        if (wheels == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            content.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wheels = row;
        }

        yearPicker = newPicker(context, options.labels[0]);
        yearPicker.setMinValue(start.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        yearPicker.setValue(initial.get(Calendar.YEAR));
        monthPicker = newPicker(context, options.labels[1]);
        updateMonthRange();
        monthPicker.setValue(initial.get(Calendar.MONTH) + 1);
        yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateMonthRange());
        if (options.type[0]) {
            wheels.addView(yearPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (options.type[1]) {
            wheels.addView(monthPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        // The picker always shows in a Dialog here. Android-PickerView by default adds its view to
        // the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (custom != null && options.customListener != null) {
            options.customListener.customLayout(custom);
        }
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private NumberPicker newPicker(Context context, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(value -> (value < 10 ? "0" + value : String.valueOf(value)) + (label == null ? "" : label));
        // Text colour and size are set only from API 29, where NumberPicker first offers these
        // setters; on older devices textColorCenter and textSizeContent are ignored, unlike
        // Android-PickerView, whose wheels always apply them.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(options.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    options.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    /** Months of the picked year that lie in the range (the picker clamps its value into them). */
    private void updateMonthRange() {
        int year = yearPicker.getValue();
        int first = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int last = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(last);
        monthPicker.setMinValue(first);
    }

    /** The date the pickers show. */
    private Date getDate() {
        updateMonthRange();
        Calendar calendar = (Calendar) initial.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
        int day = Math.min(initial.get(Calendar.DAY_OF_MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked date to the builder's OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), null);
        }
    }
}
