/*
 * Small, read-only five-star RatingBar that shows fractional scores.
 */
package com.garnetor.mall.old.MyUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 只读的五星评分条，支持小数分
 */
public class RatingBars extends RatingBar {

    public RatingBars(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        // A step of 0.1 lets setStar(3.7f) show 3.7 stars instead of snapping to a half or whole
        // star.
        setStepSize(0.1f);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
