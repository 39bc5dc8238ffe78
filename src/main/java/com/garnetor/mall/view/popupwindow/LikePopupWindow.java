/*
 * A small 200x40dp popup offering like, comment and share actions for one list item. It is shown
 * to the left of an anchor view and centred on it vertically. Callers chain setCurrentPosition,
 * setOnPraiseOrCommentClickListener and optionally setTextView, then call showPopupWindow. A click
 * on any action dismisses the window first, then reports the stored position to the matching
 * listener method, if a listener is set. The like label reads "取消" when the item is already liked
 * and "点赞" otherwise.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.utils.DisplayUtils;

public class LikePopupWindow extends PopupWindow implements View.OnClickListener {
    private TextView commentPopupText;
    /**
     * Returned unchanged to the listener; it stays 0 until setCurrentPosition is called.
     */
    private int mCurrentPosition;

    private int mPopupWindowHeight;
    private int mPopupWindowWidth;


    private Context mContext;
    private LikePopupWindow.OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;

    public LikePopupWindow(Context context, boolean liked) {
        mContext = context;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_like, null);
        setContentView(contentView);
        contentView.findViewById(R.id.ll_like).setOnClickListener(this);
        contentView.findViewById(R.id.ll_comment).setOnClickListener(this);
        contentView.findViewById(R.id.ll_share).setOnClickListener(this);

        // The pixel size is kept in fields because showPopupWindow uses the same values to work
        // out where to place the window.
        mPopupWindowHeight = DisplayUtils.dip2px(mContext, 40);
        mPopupWindowWidth = DisplayUtils.dip2px(mContext, 200);
        setHeight(mPopupWindowHeight);
        setWidth(mPopupWindowWidth);

        // Focusable and outside-touchable, so a tap elsewhere closes the popup. The fully
        // transparent drawable gives the window no visible backing.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        initView(contentView);
        // Must come after initView, because setTextView writes to commentPopupText, which is null
        // until then.
        setTextView(liked);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        onCreateDismissAnimation();
    }

    private void initView(View contentView) {
        commentPopupText = contentView.findViewById(R.id.tv_like);


    }

    public LikePopupWindow setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    public LikePopupWindow setTextView(boolean liked) {
        commentPopupText.setText(liked ? "取消" : "点赞");
        return this;
    }

    public LikePopupWindow setOnPraiseOrCommentClickListener(LikePopupWindow.OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
        mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
        return this;
    }

    public void showPopupWindow(View view) {

        // A null anchor means nothing is shown.
        if (null == view) {
            return;
        }

        // Worked example at density 3: with the anchor at (900, 500) and 150px tall, x = 900 - 600
        // - 30 = 270 and y = 500 + (150 - 120) / 2 = 515.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // place the popup to the left of the anchor, vertically centered on it
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] - mPopupWindowWidth - DisplayUtils.dip2px(mContext, 10),
                location[1] + (view.getHeight() - mPopupWindowHeight) / 2);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Every show path, including direct callers of showAtLocation, also runs the
        // show-animation factory.
        super.showAtLocation(parent, gravity, x, y);
        onCreateShowAnimation();
    }

    /**
     * Horizontal slide that starts one parent width to the right and ends in place, decelerating
     * over 350ms.
     */
    protected Animation onCreateShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
        );
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setDuration(350);
        return translateAnimation;
    }

    /**
     * Mirror of the show slide: it moves from in place to one parent width to the right.
     */
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
        );
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setDuration(350);
        return translateAnimation;
    }

    @Override
    public void onClick(View view) {

        // The window is closed before the listener runs, so the callback never sees it open.
        dismiss();
        if (view.getId() == R.id.ll_like) {
            if (null != mOnPraiseOrCommentClickListener) {
                mOnPraiseOrCommentClickListener.onPraiseClick(mCurrentPosition);
            }
        } else if (view.getId() == R.id.ll_comment) {
            if (null != mOnPraiseOrCommentClickListener) {
                mOnPraiseOrCommentClickListener.onCommentClick(mCurrentPosition);
            }
        } else if (view.getId() == R.id.ll_share) {
            if (null != mOnPraiseOrCommentClickListener) {
                mOnPraiseOrCommentClickListener.onShareClick(mCurrentPosition);
            }
        }

    }

    /**
     * Each callback receives the position stored by setCurrentPosition when the popup was set up.
     */
    public interface OnPraiseOrCommentClickListener {
        void onPraiseClick(int postion);

        void onCommentClick(int postion);

        void onShareClick(int postion);
    }
}
