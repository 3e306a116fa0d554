// Stand-in for com.lx.ratingbarlib: a five-star rating bar (setRating, getRating, setIsIndicator from RatingBar).
package com.lx.ratingbarlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class MyRatingBar extends RatingBar {

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
    }
}
