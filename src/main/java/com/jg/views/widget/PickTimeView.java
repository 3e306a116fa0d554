/*
 * Builds up to three NumberPicker wheels in a row: a day wheel over 366 days from today, and hour
 * and minute wheels that start at the current time and are shown only for TYPE_PICK_TIME. Any
 * wheel change goes to onValueChange, which rebuilds the moment from today's midnight plus the day
 * offset and the hour and minute values and hands it to the listener in milliseconds. Hidden hour
 * and minute wheels keep their values, so in date mode the result still carries the hour and
 * minute from construction time.
 */
package com.jg.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Scroll wheels for choosing a moment from today on: TYPE_PICK_DATE shows a day wheel only,
 * TYPE_PICK_TIME adds hour and minute wheels. Every change reports the chosen time in milliseconds.
 */
public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    private static final int TYPE_PICK_DATE = 1;
    private static final int TYPE_PICK_TIME = 2;
    /**
     * Length of the day wheel; value i means i days after today.
     */
    private static final int DAYS = 366;

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timemillis);
    }

    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    /**
     * Midnight of the day the view was built, once the constructor clears its time fields; the
     * base for both the day labels and getTimeMillis.
     */
    private final Calendar today = Calendar.getInstance();
    private onSelectedChangeListener listener;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        String[] days = new String[DAYS];
        // Labels of month-day and short weekday, formatted in the default locale.
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd EEE");
        Calendar day = (Calendar) today.clone();
        for (int i = 0; i < DAYS; i++) {
            days[i] = dayFormat.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayPicker = addPicker(0, DAYS - 1, 0);
        dayPicker.setDisplayedValues(days);
        hourPicker = addPicker(0, 23, now.get(Calendar.HOUR_OF_DAY));
        minutePicker = addPicker(0, 59, now.get(Calendar.MINUTE));
        // The view starts in date-only mode.
        setViewType(TYPE_PICK_DATE);
    }

    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        // Keeps the wheel's inner text field from taking focus, so values are only scrolled.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(this);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return picker;
    }

    public void setViewType(int type) {
        // Any type other than TYPE_PICK_TIME hides the hour and minute wheels.
        int visibility = type == TYPE_PICK_TIME ? VISIBLE : GONE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    private long getTimeMillis() {
        Calendar chosen = (Calendar) today.clone();
        // Adding days through Calendar carries over month and year ends. Example: day value 2,
        // hour 9 and minute 30 give 09:30 two days after today.
        chosen.add(Calendar.DAY_OF_MONTH, dayPicker.getValue());
        chosen.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        chosen.set(Calendar.MINUTE, minutePicker.getValue());
        return chosen.getTimeInMillis();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Changes on any wheel are reported; with no listener set, nothing happens.
        if (listener != null) {
            listener.onSelected(this, getTimeMillis());
        }
    }
}
