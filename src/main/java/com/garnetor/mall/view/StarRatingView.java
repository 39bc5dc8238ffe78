/*
 * Draws five stars side by side. Each gets a grey full star, then a colored copy clipped to the
 * lit fraction of that star. setRate clamps the rating and redraws, and onDraw rebuilds the shared
 * star path for each star through buildStar before painting it.
 */
package com.garnetor.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五角星评分：rate 取 0-10，每颗星占 2 分，奇数显示半颗星。
 */
public class StarRatingView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private int rate;

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRate(int rate) {
        // Clamped to 0–10. For example, 13 becomes 10 and −2 becomes 0.
        this.rate = Math.max(0, Math.min(rate, STAR_COUNT * 2));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star fits both the view height and one fifth of the width. For example, a 200×30
        // view gives a size of min(30, 40) = 30.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * getWidth() / (float) STAR_COUNT;
            // The star is centered at left + size / 2 of its slot, with an outer radius of 0.45 ×
            // size.
            buildStar(left + size / 2, getHeight() / 2f, size * 0.45f);
            paint.setColor(Color.parseColor("#E5E5E5"));
            canvas.drawPath(starPath, paint);
            // 这颗星亮起的部分：整颗、半颗或不亮
            int lit = Math.min(2, Math.max(0, rate - i * 2));
            if (lit > 0) {
                canvas.save();
                // Clipping to size × lit / 2 from the slot's left reveals the left half for lit =
                // 1 and the whole star for lit = 2.
                canvas.clipRect(left, 0, left + size * lit / 2, getHeight());
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Rebuilds starPath as a ten-point polygon. It alternates outer and inner points 36° apart,
     * with inner points at 0.4 × radius.
     */
    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Subtracting π/2 puts the first outer point straight above the center.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
