/*
 * A TextView that animates its text from a start number to an end number. The setter overloads
 * store the range and decide whether to show an integer or two decimals. start() then runs a
 * decelerating animator that rewrites the text on every frame and notifies the end listener when
 * it finishes. The duration defaults to 1000 ms.
 */
package com.garnetor.mall.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字滚动的TextView：start() 后在 duration 内从起始数滚到结束数，整数显示整数，小数保留两位。
 */
public class NumberScrollTextView extends AppCompatTextView implements IRiseNumber {
    private float fromNumber;
    private float endNumber;
    /**
     * Set by whichever setFromAndEndNumber overload was called last, and read in start() to pick
     * the text format.
     */
    private boolean isInt = true;
    private long duration = 1000;
    private EndListener mEndListener;

    public NumberScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void withNumber(int number) {
        // Animates from 0 and keeps integer formatting.
        setFromAndEndNumber(0, number);
    }

    @Override
    public void withNumber(float number) {
        setFromAndEndNumber(0f, number);
    }

    @Override
    public void setFromAndEndNumber(int start, int end) {
        fromNumber = start;
        endNumber = end;
        isInt = true;
    }

    @Override
    public void setFromAndEndNumber(float start, float end) {
        fromNumber = start;
        endNumber = end;
        isInt = false;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void start() {
        // Reads the current range and duration at the moment start() is called, so they must be
        // set before calling it.
        ValueAnimator animator = ValueAnimator.ofFloat(fromNumber, endNumber);
        animator.setDuration(duration);
        // Decelerate makes the number climb quickly at first and slow down near the end value.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The int cast truncates, so 99.7 shows as "99". The float path keeps two decimals, so
            // 3.14159 shows as "3.14".
            setText(isInt ? String.valueOf((int) value) : String.format("%.2f", value));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener field is read when the animation ends, so a listener set after
                // start() still receives the callback.
                if (mEndListener != null) {
                    mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    public void setOnEndListener(EndListener callback) {
        mEndListener = callback;
    }

    /**
     * 数字滚动结束的回调
     */
    public interface EndListener {
        void onEndFinish();
    }
}
