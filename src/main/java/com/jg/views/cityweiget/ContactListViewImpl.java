/*
 * Draws a 26-letter index down the right edge of the list and turns touches on it into jumps.
 * dispatchDraw paints the letters and, while previewLetter is set, a dark square with that letter
 * in the middle. The touch methods claim touches in the index strip, map the touch height to a
 * letter and select the first adapter row whose index text starts with it. previewLetter is the
 * shared state: each touch inside the index sets it, and HideListV clears it on up or cancel.
 * Search mode, or a missing or empty adapter, turns all of this off.
 */
package com.jg.views.cityweiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List of ContactItemInterface entries with an A-Z index down its right edge. Touching a letter
 * jumps to the first entry whose index starts with it and shows the letter large in the middle;
 * in search mode the index is hidden.
 */
public class ContactListViewImpl extends ListView {

    /**
     * Each letter gets an equal slice of the view height, so the drawing and the touch mapping
     * both divide by this length (26).
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint indexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inSearchMode = false;
    private String previewLetter = null;
    /**
     * Pixels per dp, read once here; the text sizes and the strip width scale with it.
     */
    private final float density;

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        indexPaint.setTextSize(12 * density);
        indexPaint.setColor(Color.parseColor("#189acc"));
        indexPaint.setTextAlign(Paint.Align.CENTER);
        previewPaint.setTextSize(48 * density);
        previewPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Redraws at once so the index appears or disappears; onIndex reads the same flag, so in
     * search mode touches go to the list as usual.
     */
    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        invalidate();
    }

    /** Hides the big letter shown while the index is touched. */
    public void HideListV() {
        previewLetter = null;
        invalidate();
    }

    /**
     * Width of the touch strip on the right, 24 dp; the letters are centred in it.
     */
    private float indexWidth() {
        return 24 * density;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (inSearchMode || getAdapter() == null || getAdapter().isEmpty()) {
            return;
        }
        // Example: a 520 px tall view gives 20 px cells, so letter i has its baseline at
        // 20*(i+1)-5, a quarter cell above the cell's bottom.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() - indexWidth() / 2, cell * (i + 1) - cell / 4, indexPaint);
        }
        if (previewLetter != null) {
            // The same Paint draws the square and then the letter, so its colour is set before
            // each.
            previewPaint.setColor(Color.parseColor("#99000000"));
            float size = 80 * density;
            canvas.drawRect((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2, previewPaint);
            previewPaint.setColor(Color.WHITE);
            // drawText takes a baseline, so subtracting half of ascent plus descent centres the
            // glyph on the middle of the view.
            canvas.drawText(previewLetter, getWidth() / 2f, getHeight() / 2f - (previewPaint.ascent() + previewPaint.descent()) / 2, previewPaint);
        }
    }

    /**
     * While a preview letter is showing, the gesture stays with the index even if the finger
     * drifts left of the strip.
     */
    private boolean onIndex(MotionEvent ev) {
        return !inSearchMode && getAdapter() != null && !getAdapter().isEmpty()
                && (ev.getX() >= getWidth() - indexWidth() || previewLetter != null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking the touch here keeps the list from scrolling while the finger is on the index.
        return onIndex(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!onIndex(ev)) {
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            HideListV();
            return true;
        }
        // The touch height is scaled to 0..25 and clamped, so a drag above or below the view picks
        // A or Z. Example: y 270 on a 520 px view gives 270/520*26 = 13.5, index 13, N.
        int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (ev.getY() / getHeight() * LETTERS.length())));
        previewLetter = LETTERS.substring(index, index + 1);
        int position = positionForLetter(previewLetter);
        // When no row matches (-1), the preview still shows but the list does not move.
        if (position >= 0) {
            setSelection(position);
        }
        invalidate();
        return true;
    }

    /**
     * Linear scan that returns the first match, so rows must be grouped by index for the jump to
     * land at the start of a group; items that are not ContactItemInterface or have a null index
     * are skipped.
     */
    private int positionForLetter(String letter) {
        ListAdapter adapter = getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ContactItemInterface) {
                String index = ((ContactItemInterface) item).getItemForIndex();
                if (index != null && index.toUpperCase().startsWith(letter)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
