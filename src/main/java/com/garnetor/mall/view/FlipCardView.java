/*
 * A FrameLayout that stacks a coupon card face under a card back and flips between them with two
 * loaded animators. setReceiveDetailBean builds the children. A valid coupon gets an inflated
 * front bound with ButterKnife and filled with amount, use condition and expiry. An invalid one
 * gets a randomly chosen image. The back image is added last and the animators are aimed at it and
 * at the chosen face, so setReceiveDetailBean must come before startFlip.
 */
package com.garnetor.mall.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.HomeCouponBean;

public class FlipCardView extends FrameLayout {

    private final Context context;

    public FlipCardView(Context context) {
        super(context);
        this.context = context;
    }

    public FlipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FlipCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * These four fields are filled by ButterKnife.bind in initData from the inflated front layout,
     * not from this view's own children.
     */
    @BindView(R.id.img_card_two_front)
    ImageView imgCardTwoFront;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_coupon_use_area)
    TextView tvCouponUseArea;
    @BindView(R.id.tv_coupon_expried_date)
    TextView tvCouponExpriedDate;
    private View flipCardFront;
    /**
     * Six images for an invalid card, one picked at random per card.
     */
    private final int[] flipCardInvalidResource = {R.drawable.ic_flip_card_invalid_one, R.drawable.ic_flip_card_invalid_two, R.drawable.ic_flip_card_invalid_three, R.drawable.ic_flip_card_invalid_four, R.drawable.ic_flip_card_invalid_five, R.drawable.ic_flip_card_invalid_six};
    private ImageView flipCardFrontValid;

    private ImageView flipCardBack;
    private AnimatorSet mRightOutSetOne;
    private AnimatorSet mLeftInSetOne;

    private HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean receiveDetailBean;

    public HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean getReceiveDetailBean() {
        return receiveDetailBean;
    }

    public void setReceiveDetailBean(HomeCouponBean.CouponFlopResultBean.ReceiveDetailBean receiveDetailBean) {
        this.receiveDetailBean = receiveDetailBean;
        initData();
    }

    private void initData() {
        if (receiveDetailBean != null) {
            //当前卡片是否有效
            if (receiveDetailBean.isValid()) {


                flipCardFront = LayoutInflater.from(context).inflate(R.layout.view_flip_card_front, null);
                ButterKnife.bind(this, flipCardFront);
                tvCouponAmount.setText(receiveDetailBean.getDiscountedPrice() + "元");
                // The integer part decides the text, so a single price of 0.5 still counts as 0
                // and shows the store-wide text, while 100 with a discount of 10 gives "满100减10".
                if (receiveDetailBean.getSinglePrice().intValue() == 0) {
                    tvCouponUseArea.setText("全场可用");

                } else {
                    tvCouponUseArea.setText("满" + receiveDetailBean.getSinglePrice() + "减" + receiveDetailBean.getDiscountedPrice());
                }
                tvCouponExpriedDate.setText("有效期至\n" + receiveDetailBean.getEffectiveTime());

                addView(flipCardFront);
            } else {
                flipCardFrontValid = new ImageView(context);
                flipCardFrontValid.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // Math.random is in [0, 1), so scaling by the length 6 and truncating always gives
                // an index from 0 to 5.
                flipCardFrontValid.setImageResource(flipCardInvalidResource[(int) (Math.random() * flipCardInvalidResource.length)]);
                addView(flipCardFrontValid);
            }

        }


        flipCardBack = new ImageView(context);
        flipCardBack.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        flipCardBack.setImageResource(R.drawable.bg_card_back);
        // Added after the face, the back is drawn on top and covers it until the flip.
        addView(flipCardBack);
        // The face passed here must match the branch taken above: the inflated front for a valid
        // coupon, the single image otherwise.
        setAnimators(flipCardBack, receiveDetailBean.isValid() ? flipCardFront : flipCardFrontValid);
        setCameraDistance(flipCardBack, receiveDetailBean.isValid() ? flipCardFront : flipCardFrontValid);
    }


    private void setCameraDistance(ImageView flipCardBack, View flipCardFront) {
        int distance = 16000;
        // The distance is scaled by screen density so the perspective looks the same across
        // screens, e.g. density 2.0 gives 32000.
        float scale = getResources().getDisplayMetrics().density * distance;
        flipCardFront.setCameraDistance(scale);
        flipCardBack.setCameraDistance(scale);
    }


    private void setAnimators(ImageView flipCardBack, View flipCardFront) {
        // The out animation targets the back and the in animation the face; both are loaded with
        // the application context.
        mRightOutSetOne =

                (AnimatorSet) AnimatorInflater.loadAnimator(getContext().getApplicationContext(),
                        R.animator.anim_out);
        mLeftInSetOne = (AnimatorSet) AnimatorInflater.loadAnimator(getContext().getApplicationContext(),
                R.animator.anim_in);

        mRightOutSetOne.setTarget(flipCardBack);
        mLeftInSetOne.setTarget(flipCardFront);
    }


    public void startFlip() {
        // Both sets start together, so the back turns away while the face turns in.
        mRightOutSetOne.start();
        mLeftInSetOne.start();
    }

}
