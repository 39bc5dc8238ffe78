/*
 * Draws a circular progress ring: a full background circle, with a round-capped arc on top that
 * starts at the top. setProgressNum animates the arc's sweep linearly from zero to the target.
 * Each update stores the angle in sweepAngle and redraws, and onDraw reads that field. Any running
 * animator is cancelled before a new one starts and when the view detaches.
 */
package com.garnetor.mall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆形进度条：从顶部顺时针画弧，setProgressNum 在给定时长内从0走到目标进度。
 */
public class CircleBarView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private float sweepAngle = 0;
    private ValueAnimator animator;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings share a stroke of 3dp converted to pixels, for example 9px at density 3.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFD24D"));
    }

    /**
     * @param progress 目标进度 0-100
     * @param time     动画时长(毫秒)
     */
    public void setProgressNum(int progress, int time) {
        // Cancelling first stops two animators from writing sweepAngle at the same time.
        if (animator != null) {
            animator.cancel();
        }
        // Converts percent to degrees. For example, 75 becomes 75 × 360 / 100 = 270°. Each call
        // restarts from 0, not from the current angle.
        animator = ValueAnimator.ofFloat(0, progress * 360f / 100);
        animator.setDuration(time);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            sweepAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc rect is inset by half the stroke width so the stroke is not clipped at the
        // view's edges.
        float half = progressPaint.getStrokeWidth() / 2;
        rectF.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rectF, 0, 360, false, bgPaint);
        // A start angle of -90° puts the start at twelve o'clock, because 0° on the canvas points
        // to three o'clock. Positive sweep then runs clockwise.
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates from invalidating a view that is no longer on screen.
        if (animator != null) {
            animator.cancel();
        }
    }
}
