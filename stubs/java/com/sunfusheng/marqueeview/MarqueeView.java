// Stand-in for com.sunfusheng.marqueeview: a ViewFlipper that rolls through lines of text.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** Each page shows the entry of the first list above the entry at the same index of the second. */
    public void startWithList2(List<String> first, List<String> second) {
        stopFlipping();
        removeAllViews();
        int count = Math.max(first.size(), second.size());
        for (int i = 0; i < count; i++) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.addView(line(i < first.size() ? first.get(i) : ""));
            page.addView(line(i < second.size() ? second.get(i) : ""));
            addView(page);
        }
        if (count > 1) {
            startFlipping();
        }
    }

    private TextView line(String text) {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(text);
        return textView;
    }
}
