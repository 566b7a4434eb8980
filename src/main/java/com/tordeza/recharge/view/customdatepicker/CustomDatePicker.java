/*
 * A bottom dialog of number wheels for choosing a date, and optionally a time, between a start and
 * an end time. Each wheel change is read back into selected through readPickers. refresh then
 * clamps selected into the range and narrows every wheel to the values the earlier wheels allow.
 * Confirming passes selected to the handler, formatted as "yyyy-MM-dd HH:mm". Start, end and
 * selection are Calendars shared by these steps.
 */
package com.tordeza.recharge.view.customdatepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.tordeza.recharge.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择框：年、月、日（和时、分），只能选开始与结束时间之间的时间，
 * 确定后把 "yyyy-MM-dd HH:mm" 交给 ResultHandler
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time) throws ParseException;
    }

    /**
     * One format serves to parse the range and the opening time and to build the text handed to
     * the handler.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final ResultHandler handler;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year, month, day, hour, minute;
    private final View timeViews;
    /**
     * The wheels wrap round unless setIsLoop turns this off.
     */
    private boolean loop = true;

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.handler = handler;
        try {
            startTime.setTime(format.parse(startDate));
            endTime.setTime(format.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        year = (NumberPicker) dialog.findViewById(R.id.custom_date_picker_year);
        month = (NumberPicker) dialog.findViewById(R.id.custom_date_picker_month);
        day = (NumberPicker) dialog.findViewById(R.id.custom_date_picker_day);
        hour = (NumberPicker) dialog.findViewById(R.id.custom_date_picker_hour);
        minute = (NumberPicker) dialog.findViewById(R.id.custom_date_picker_minute);
        timeViews = dialog.findViewById(R.id.custom_date_picker_time);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Any wheel change rebuilds the selection from all wheels and narrows the wheels
                // again.
                readPickers();
            }
        };
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            // Blocking descendant focus keeps the wheels' inner text fields from taking focus, so
            // the wheels are only scrolled.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener(onChange);
        }
        dialog.findViewById(R.id.custom_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.custom_date_picker_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A ParseException thrown by the handler is printed, and the dialog closes
                    // either way.
                    CustomDatePicker.this.handler.handle(format.format(selected.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        // The dialog opens on the start time until show is given another.
        selected.setTime(startTime.getTime());
        refresh();
    }

    /**
     * true shows hours and minutes beside the date.
     */
    public void showSpecificTime(boolean show) {
        timeViews.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether each wheel runs round from its last value to its first.
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        refresh();
    }

    /**
     * Opens on the given "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" time, kept within the range.
     */
    public void show(String time) {
        try {
            // Tries the full format first, then the date alone at midnight; text that neither
            // reads leaves the previous choice, which refresh still clamps.
            selected.setTime(format.parse(time));
        } catch (ParseException e) {
            try {
                selected.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time));
            } catch (ParseException ignored) {
            }
        }
        refresh();
        dialog.show();
    }

    private void readPickers() {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes the seconds and milliseconds, so a selection at the start minute
        // compares equal to the start and not after it.
        c.clear();
        // The day is set to 1 first, so that the month's length is known before the day goes in.
        c.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
        // Clamping to the month's length turns day 31 moved to month 2 into day 28 or 29, instead
        // of letting it roll into month 3.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected.setTime(c.getTime());
        refresh();
    }

    /**
     * Keeps the choice within the range and gives each wheel the values that the wheels before it
     * allow: at the first year only the months from the start month on, and so on.
     */
    private void refresh() {
        // Clamps the choice, so every wheel value lies within the range.
        if (selected.before(startTime)) {
            selected.setTime(startTime.getTime());
        } else if (selected.after(endTime)) {
            selected.setTime(endTime.getTime());
        }
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        NumberPicker[] pickers = {year, month, day, hour, minute};
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            // Calendar months count from 0, while the wheel shows 1 to 12.
            int shift = field == Calendar.MONTH ? 1 : 0;
            int value = selected.get(field) + shift;
            // A wheel keeps the start's value as its minimum only while every earlier wheel sits
            // at the start's value. With a start on month 3 day 15 and a choice in that year and
            // month on day 20, the day wheel runs from 15 but the hour wheel from 0.
            int min = atStart ? startTime.get(field) + shift : selected.getActualMinimum(field) + shift;
            int max = atEnd ? endTime.get(field) + shift : selected.getActualMaximum(field) + shift;
            setRange(pickers[i], min, max, value);
            // Updated after use, so each flag covers only the wheels before the next one.
            atStart = atStart && value == min;
            atEnd = atEnd && value == max;
        }
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Lowering the minimum first to at most the old maximum keeps the minimum from rising
        // above the maximum while the bounds change.
        picker.setMinValue(Math.min(min, picker.getMaxValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        // Set after the bounds, so that each refresh applies the loop setting again.
        picker.setWrapSelectorWheel(loop);
    }
}
