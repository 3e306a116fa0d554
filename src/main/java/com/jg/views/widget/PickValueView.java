package com.jg.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Scroll wheel for choosing one value of a list; every change is reported to the listener with the
 * chosen value in the left slot (middle and right are null for a single wheel).
 */
public class PickValueView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface onSelectedChangeListener {
        void onSelected(PickValueView view, Object leftValue, Object middleValue, Object rightValue);
    }

    private final NumberPicker leftPicker;
    private Object[] leftValues = new Object[0];
    private onSelectedChangeListener listener;

    public PickValueView(Context context) {
        this(context, null);
    }

    public PickValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        leftPicker = new NumberPicker(context);
        leftPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        leftPicker.setOnValueChangedListener(this);
        addView(leftPicker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills the wheel with the values and turns it to defaultValue (the first value when absent).
     */
    public void setValueData(Object[] values, Object defaultValue) {
        leftValues = values;
        String[] shown = new String[values.length];
        int selected = 0;
        for (int i = 0; i < values.length; i++) {
            shown[i] = String.valueOf(values[i]);
            if (values[i].equals(defaultValue)) {
                selected = i;
            }
        }
        leftPicker.setDisplayedValues(null);
        leftPicker.setMinValue(0);
        leftPicker.setMaxValue(Math.max(0, values.length - 1));
        leftPicker.setDisplayedValues(shown.length > 0 ? shown : new String[] {""});
        leftPicker.setValue(selected);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (listener != null && newVal < leftValues.length) {
            listener.onSelected(this, leftValues[newVal], null, null);
        }
    }
}
