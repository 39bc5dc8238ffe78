/*
 * Runs a three-card flip prize dialog for a coupon flop result. On creation it picks a header
 * image by result type and gives each card one receive-detail entry. It also starts looping pulse
 * animations on the cards and the flip button. A logged-in tap on the flip button flips all three
 * cards, hides the button and reveals close; one second later it stops the button's pulse and
 * shows the total count. A guest tap closes the dialog and opens login.
 */
package com.garnetor.mall.view.popupwindow;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.HomeCouponBean;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.view.FlipCardView;

public class FlipCardPopupWindow extends CenterPopupView {

    @BindView(R.id.img_welfare_type)
    ImageView imgWelfareType;
    @BindView(R.id.img_btn_flip_card)
    ImageView imgBtnFlipCard;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.fc_card_one)
    FlipCardView fcCardOne;
    @BindView(R.id.fc_card_two)
    FlipCardView fcCardTwo;
    @BindView(R.id.fc_card_three)
    FlipCardView fcCardThree;

    /**
     * Must be non-null and hold at least three receive-detail entries. initView reads indexes 0 to
     * 2, and get throws if the list is shorter.
     */
    private final HomeCouponBean.CouponFlopResultBean couponFlopResultBean;
    /**
     * Kept as fields so the animators stay reachable after initView. startFlip later cancels the
     * button's animator.
     */
    private ObjectAnimator objectAnimatorFlipCardBtn, objectAnimatorCardOne, objectAnimatorCardTwo, objectAnimatorCardThree;

    public FlipCardPopupWindow(Context context, HomeCouponBean.CouponFlopResultBean couponFlopResultBean) {
        super(context);
        this.couponFlopResultBean = couponFlopResultBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_flip_card;
    }

    private void initView() {
        imgBtnFlipCard.setVisibility(View.VISIBLE);
        // Logged-in users get no close button until startFlip reveals it; guests can close right
        // away.
        imgClose.setVisibility(MarcoSPUtils.isLogin(getContext()) ? View.INVISIBLE : View.VISIBLE);
        // A type other than these two leaves the header image as laid out.
        if ("register_gift".equals(couponFlopResultBean.getType())) {
            imgWelfareType.setImageResource(R.mipmap.ic_new_user_gift);
        } else if ("login_gift".equals(couponFlopResultBean.getType())) {
            imgWelfareType.setImageResource(R.mipmap.ic_marco_welfare);
        }
        fcCardOne.setReceiveDetailBean(couponFlopResultBean.getReceiveDetail().get(0));
        fcCardTwo.setReceiveDetailBean(couponFlopResultBean.getReceiveDetail().get(1));
        fcCardThree.setReceiveDetailBean(couponFlopResultBean.getReceiveDetail().get(2));
        // All four animators share these two holders. Each animator scales its view from full size
        // to 90% and back over 2000ms, repeats forever (repeat count -1) and reverses on each
        // pass.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f);
        objectAnimatorCardOne = ObjectAnimator.ofPropertyValuesHolder(fcCardOne, scaleX, scaleY);
        objectAnimatorCardOne.setDuration(2000);
        objectAnimatorCardOne.setRepeatCount(-1);
        objectAnimatorCardOne.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimatorCardOne.start();

        objectAnimatorCardTwo = ObjectAnimator.ofPropertyValuesHolder(fcCardTwo, scaleX, scaleY);
        objectAnimatorCardTwo.setDuration(2000);
        objectAnimatorCardTwo.setRepeatCount(-1);
        objectAnimatorCardTwo.setRepeatMode(ObjectAnimator.REVERSE);
        // Card two starts 1000ms later, half a cycle behind, so it pulses out of step with cards
        // one and three.
        objectAnimatorCardTwo.setStartDelay(1000);
        objectAnimatorCardTwo.start();

        objectAnimatorCardThree = ObjectAnimator.ofPropertyValuesHolder(fcCardThree, scaleX, scaleY);
        objectAnimatorCardThree.setDuration(2000);
        objectAnimatorCardThree.setRepeatCount(-1);
        objectAnimatorCardThree.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimatorCardThree.start();

        objectAnimatorFlipCardBtn = ObjectAnimator.ofPropertyValuesHolder(imgBtnFlipCard, scaleX, scaleY);
        objectAnimatorFlipCardBtn.setDuration(2000);
        objectAnimatorFlipCardBtn.setRepeatCount(-1);
        objectAnimatorFlipCardBtn.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimatorFlipCardBtn.start();
    }

    private void startFlip() {
        // INVISIBLE hides the button but keeps its space, so the layout does not shift.
        imgBtnFlipCard.setVisibility(View.INVISIBLE);
        imgClose.setVisibility(View.VISIBLE);
        fcCardOne.startFlip();
        fcCardTwo.startFlip();
        fcCardThree.startFlip();
        // Only the button's pulse is cancelled here; the card animators keep running.
        cancelObjectAnimator(objectAnimatorFlipCardBtn);
    }

    private void cancelObjectAnimator(final ObjectAnimator objectAnimator) {
        // isStarted turns false once the animator is cancelled, so the delayed work is posted only
        // while the pulse is still running.
        if (objectAnimator != null && objectAnimator.isStarted()) {
            // The 1000ms delay lets the cards flip before the count appears.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    objectAnimator.cancel();
                    tvCouponCount.setVisibility(View.VISIBLE);
                    // The text reads roughly "congratulations, you got N red packets"; for
                    // example, a total of 5 puts 5 in the middle.
                    tvCouponCount.setText("恭喜你获得" + couponFlopResultBean.getTotal() + "个红包");
                }
            }, 1000);
        }
    }

    @Override
    public int getMaxWidth() {
        // Makes the dialog as wide as the screen width that ScreenUtils reports.
        return ScreenUtils.getScreenWidth(getContext());
    }

    @OnClick({R.id.img_btn_flip_card, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_btn_flip_card:
                if (MarcoSPUtils.isLogin(getContext())) {
                    startFlip();
                } else {
                    // The dialog closes before the login page opens.
                    dismiss();
                    LoginManager.jumpLoginPage(getContext());
                }
                break;
        }
    }
}
