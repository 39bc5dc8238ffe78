/*
 * A TextView that draws its glyphs with a thin stroke added to the fill, giving a weight between
 * regular and bold.
 */
package com.garnetor.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中粗字体的TextView：文字描一道细边，介于常规和粗体之间。
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Set on the paint every time, just before super draws the text, so the stroke applies to
        // all glyphs. A 0.7px stroke thickens each edge slightly.
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(0.7f);
        super.onDraw(canvas);
    }
}
