/*
 * Draws one line of text that slides left by mSpeed pixels per frame, calling invalidate at the
 * end of onDraw while scrolling so drawing repeats by itself. mCoordinateX is the main copy's left
 * edge and mCoordinateX_ a following copy; in SCROLL_ENDED mode the main copy restarts at the
 * right edge once fully off screen. Any other type, including the default 0, launches the
 * following copy early and promotes it when the main copy leaves. Measuring resets both positions
 * to the view width, so a text or size change restarts the scroll.
 */
package com.garnetor.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class MarqueeView extends View {


    public static int SCROLL_ENDED = 1;
    public static int SCROLL_FOLLOW = 2;

    /**
     * Text size in pixels used at start and whenever setTextSize gets a non-positive value.
     */
    private final float DEF_SIZE = 250;

    /**
     * Opaque red, used unless setTextColor is called.
     */
    private final int DEF_COLOR = 0xffff0000;

    private Paint mPaint;

    private float mCoordinateX, mCoordinateX_, mCoordinateY;

    private float mTextWidth;

    private int mViewWidth, mViewHeight;

    private String mText;

    private float mSpeed = 4;

    private int mScrollType;

    private Context mContext;
    private boolean isScroll = true;
    private int mFollowSpace = 10;

    public MarqueeView(Context context) {
        super(context);
        init(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        if (TextUtils.isEmpty(mText)) {
            mText = "欢迎光临";
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DEF_SIZE);
        mPaint.setColor(DEF_COLOR);
    }


    public void setText(String text) {
        mText = text;
        if (TextUtils.isEmpty(text)) {
            mText = "欢迎光临！";
        }
        // requestLayout remeasures the text width and, through onMeasure, restarts the scroll from
        // the right edge.
        requestLayout();
        invalidate();
    }

    public void setTextSize(float textSize) {
        mPaint.setTextSize(textSize <= 0 ? DEF_SIZE : textSize);
        requestLayout();
        invalidate();
    }


    public void setTextColor(int textColor) {
        mPaint.setColor(textColor);
        invalidate();
    }

    public void setTextSpeed(float speed) {
        // Speeds below 1 are raised to 1, so the text keeps moving while scrolling is on.
        this.mSpeed = speed < 1 ? 1 : speed;
        invalidate();
    }

    public void setFollowSpace(int space) {
        // Values below 10 are raised to 10.
        this.mFollowSpace = space < 10 ? 10 : space;
        invalidate();
    }

    public void setScrollType(int type) {
        this.mScrollType = type;
        invalidate();
    }

    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
        invalidate();
    }

    public boolean isScroll() {
        return isScroll;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //初始化坐标
        mCoordinateX = mCoordinateX_ = getWidth();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //文本宽度
        mTextWidth = mPaint.measureText(mText);
        //测量宽度
        mViewWidth = measureW(widthMeasureSpec);
        //测量高度
        mViewHeight = measureH(heightMeasureSpec);

        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        //修复绘制文本的基线
        mCoordinateY = (getHeight() / 2) - fontMetrics.descent +
                (fontMetrics.descent - fontMetrics.ascent) / 2;

        mCoordinateX = mViewWidth;
        mCoordinateX_ = mCoordinateX;
        setMeasuredDimension(mViewWidth, mViewHeight);

    }

    private int measureW(int widthMeasureSpec) {

        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        int realSize;

        // EXACTLY takes the given size, AT_MOST caps text width plus horizontal padding at it, and
        // UNSPECIFIED uses that text width as is.
        if (specMode == MeasureSpec.EXACTLY) {
            realSize = specSize;
        } else {
            int textWidth = (int) mPaint.measureText(mText) + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                realSize = Math.min(textWidth, specSize);
            } else {
                realSize = textWidth;
            }
        }

        return realSize;
    }

    private int measureH(int heightMeasureSpec) {

        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        int realSize;

        if (specMode == MeasureSpec.EXACTLY) {
            realSize = specSize;
        } else {
            // The wanted height is the text size plus vertical padding.
            int textWidth = (int) mPaint.getTextSize() + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                realSize = Math.min(textWidth, specSize);
            } else {
                realSize = textWidth;
            }
        }

        return realSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once the main copy is fully off the left edge, the following copy becomes the main one
        // and the follower resets to the right edge.
        if (Math.abs(mCoordinateX) > mTextWidth && mCoordinateX < 0) {
            mCoordinateX = mCoordinateX_;
            mCoordinateX_ = getWidth();
        }
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        mCoordinateY = (getHeight() / 2) - fontMetrics.descent +
                (fontMetrics.descent - fontMetrics.ascent) / 2;
        canvas.drawText(mText, mCoordinateX, mCoordinateY, mPaint);
        // With scrolling off the text is drawn in place and no invalidate is queued, so frames
        // stop until a setter invalidates again.
        if (!isScroll) {
            return;
        }
        mCoordinateX = mCoordinateX - mSpeed;
        // Any scroll type other than SCROLL_ENDED, including the default 0, takes the following
        // branch.
        if (mScrollType == SCROLL_ENDED) {
            if (Math.abs(mCoordinateX) > mTextWidth && mCoordinateX < 0) {
                mCoordinateX = mViewWidth;
            }
        } else {
            // With mTextWidth 300 and mFollowSpace 10, the follower starts drawing once
            // mCoordinateX drops below -290, while the main copy's tail is still within 10 pixels
            // of the left edge.
            if (Math.abs(mCoordinateX) + mFollowSpace > mTextWidth && mCoordinateX < 0) {
                if (mCoordinateX_ > -4) {
                    canvas.drawText(mText, mCoordinateX_, mCoordinateY, mPaint);
                    mCoordinateX_ -= mSpeed;
                }
            }
        }
        // Queues the next frame, which keeps the text moving without a separate animator.
        invalidate();
    }
}
