/*
 * Keeps a total in milliseconds and a flag that must be turned on with isAllowRun(true) before
 * startTime does anything. startTime replaces any running CountDownTimer with a new one over the
 * total, ticking once a second. Each tick rewrites the text and calls onDown, and the end shows
 * 00:00 and calls onFinish. Detaching from the window cancels the timer.
 */
package com.jg.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown text that shows the time left as "MM:SS", ticking once a second from the total set
 * with setTotaltime. The listener hears every tick and the end.
 */
public class MSGCountTimeView extends TextView {

    public interface onDownTime {
        void onDown();

        void onFinish();
    }

    private long totaltime;
    /**
     * Stays false until isAllowRun(true) is called, so by default startTime does nothing.
     */
    private boolean allowRun;
    private onDownTime downTime;
    private CountDownTimer timer;

    public MSGCountTimeView(Context context) {
        super(context);
    }

    public MSGCountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isAllowRun(boolean allowRun) {
        this.allowRun = allowRun;
    }

    public void setTotaltime(long totaltime) {
        this.totaltime = totaltime;
        // Shows the full time at once, before any countdown starts.
        setText(format(totaltime));
    }

    public void onDownTime(onDownTime downTime) {
        this.downTime = downTime;
    }

    /**
     * Starts counting down from the total; does nothing unless running was allowed.
     */
    public void startTime() {
        if (!allowRun) {
            return;
        }
        if (timer != null) {
            // Cancelling first keeps two timers from both writing the text and calling the
            // listener.
            timer.cancel();
        }
        // Each start counts from the whole total again, not from where a cancelled timer stopped.
        timer = new CountDownTimer(totaltime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(format(millisUntilFinished));
                if (downTime != null) {
                    downTime.onDown();
                }
            }

            @Override
            public void onFinish() {
                setText(format(0));
                if (downTime != null) {
                    downTime.onFinish();
                }
            }
        };
        timer.start();
    }

    private static String format(long millis) {
        // Rounds up to whole seconds, so 61500 ms shows 01:02 and the last part-second shows 00:01
        // rather than 00:00.
        long seconds = (millis + 999) / 1000;
        // Minutes are not capped at 59, so 6000 seconds show as 100:00. Locale.US keeps ASCII
        // digits whatever the device language.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops further ticks and the finish callback once the view leaves the window.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
