// Stands in for YLCircleImageView (com.android.library): an ImageView clipped to rounded corners.
package com.android.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YLCircleImageView extends ImageView {
    // 左上、右上、右下、左下，每角 x、y 两个值（px）
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param radius 左下角横向半径（dp）
     */
    public void setBottomLeftRadius_x(float radius) {
        radii[6] = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setBottomLeftRadius_y(float radius) {
        radii[7] = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
