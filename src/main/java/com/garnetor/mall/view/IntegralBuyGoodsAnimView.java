/*
 * Shows a reading-reward widget: setData stores the reward numbers, inflates a fresh layout into
 * this view and then takes one of two paths. When completeFlag is set or second is not positive,
 * the points counter immediately counts up to totalPoints plus rewards. Otherwise a bubble showing
 * the converted amount pops in, the progress ring runs and a CountDownTimer reports each remaining
 * second to the listener. On finish the bubble shrinks away, a gold GIF plays once, a "+rewards"
 * label pops in and fades, and then the counter runs. The timer field is the handle cancelTimer
 * uses to stop a pending countdown.
 */
package com.garnetor.mall.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnetor.mall.R;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ShapeUtils;

public class IntegralBuyGoodsAnimView extends RelativeLayout {

    private Context mContext;
    CircleBarView progressView;
    ImageView imgCenter;
    ImageView imgGifGoldTurn;
    TextView tvGetIntegral;
    LinearLayout llFlexible;
    LinearLayout llFlexibleContainer;
    TextView tvMoney;
    LinearLayout llNumText;
    NumberScrollTextView tvTotalPoints;
    /**
     * Both timer callbacks call this without a null check, so it must be non-null whenever the
     * countdown path runs.
     */
    private CallbackListenner callbackListenner;
    private int rewards;
    private int totalPoints;
    private int pointsUnit;
    private int second;
    private boolean completeFlag;
    /**
     * Non-null only while a countdown started by initData is pending; onFinish and cancelTimer
     * both reset it.
     */
    CountDownTimer timer;

    /**
     * The fields are stored before initView and initData run, because initData reads them to
     * choose its path; calling this again rebuilds the layout from scratch.
     */
    public void setData(int second, int rewards, int totalPoints,int pointsUnit, boolean completeFlag,CallbackListenner callbackListenner) {
        this.second = second;
        this.rewards = rewards;
        this.totalPoints = totalPoints;
        this.pointsUnit = pointsUnit;
        this.completeFlag = completeFlag;
        this.callbackListenner = callbackListenner;
        initView();
        initData();
    }
    /**
     * Stops the pending countdown so neither onTick nor onFinish reaches the listener; nulling the
     * field makes a second call do nothing.
     */
    public void cancelTimer(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }
    public IntegralBuyGoodsAnimView(Context context) {
        super(context);
        mContext = context;
    }

    public IntegralBuyGoodsAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void initView() {
        // Inflating with a null root leaves the returned view unattached, which is why it is added
        // with addView below.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_integral_buy_goods_anim, null);
        progressView = v.findViewById(R.id.progressBar);
        imgCenter = v.findViewById(R.id.img_center);
        imgGifGoldTurn = v.findViewById(R.id.img_gif_gold_turn);
        tvGetIntegral = v.findViewById(R.id.tv_get_integral);
        llNumText = v.findViewById(R.id.ll_number_text);
        llFlexibleContainer = v.findViewById(R.id.ll_flexible_container);
        llFlexible = v.findViewById(R.id.ll_flexible);
        tvMoney = v.findViewById(R.id.tv_money);
        tvTotalPoints = v.findViewById(R.id.tv_total_points);
        // Removes the layout from an earlier setData so repeated calls do not stack copies.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        addView(v);
        ShapeUtils.shapeFillet(llFlexible, 30, R.color.colorblack40);
    }

    private void gifPlay() {
        // getContext() must be an Activity or this cast throws; the early return skips the GIF
        // when the countdown finishes after the Activity is destroyed.
        if (((Activity) getContext()).isDestroyed() || mContext == null) {
            return;
        }
        Glide.with(this)
                .asGif()
                .load(R.mipmap.gif_gold_turn)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable gifDrawable, Transition<? super GifDrawable> transition) {
                        imgGifGoldTurn.setVisibility(View.VISIBLE);
                        imgGifGoldTurn.setImageDrawable(gifDrawable);
                        // A loop count of one makes the GIF stop after a single pass, and that end
                        // is what fires onAnimationEnd and the rest of the chain.
                        gifDrawable.setLoopCount(1);
                        gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                imgGifGoldTurn.setVisibility(GONE);
                                tvGetIntegral.setText("+" + rewards);
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(tvGetIntegral, "scaleX", 0f, 1f);
                                ObjectAnimator scaleY = ObjectAnimator.ofFloat(tvGetIntegral, "scaleY", 0f, 1f);
                                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(tvGetIntegral, "alpha", 0f, 1f);
                                AnimatorSet set = new AnimatorSet();
                                set.playTogether(scaleX, scaleY, alpha2);
                                set.setDuration(1000);
                                set.setInterpolator(new AccelerateDecelerateInterpolator());
                                set.start();
                                // After the 1000 ms pop-in plus a 200 ms pause the label goes away
                                // and the total starts counting; AnimatorSet.reverse exists only
                                // from API 26, so older devices just snap the alpha to 0.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            set.setDuration(100);
                                            set.reverse();
                                        }
                                        tvGetIntegral.setAlpha(0);
                                        llNumText.setVisibility(VISIBLE);
                                        tvTotalPoints.setFromAndEndNumber(0,totalPoints+rewards);
                                        tvTotalPoints.setDuration(1000);
                                        tvTotalPoints.start();
                                    }
                                }, 1200);
                            }
                        });
                        gifDrawable.start();

                    }
                });
    }

    private void initData() {
        // Completed or zero-length tasks skip the countdown and show only the final total, e.g.
        // totalPoints 120 and rewards 30 count from 0 up to 150 over one second.
        if (completeFlag || second <= 0) {
            llFlexible.setVisibility(GONE);
            imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_circle);
            llNumText.setVisibility(VISIBLE);
            tvTotalPoints.setFromAndEndNumber(0,totalPoints+rewards);
            tvTotalPoints.setDuration(1000);
            tvTotalPoints.start();
        } else {
            // Grows the bubble from 54 to 144 dp; onFinish runs the opposite width animation.
            setWidthAnimation(llFlexible,54,144);
            imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_wealth);
            // The cast makes this a double division, so totalPoints 2350 and pointsUnit 1000 pass
            // 2.35 to DoubleArith.round with 1; a pointsUnit of 0 yields Infinity or NaN rather
            // than throwing.
            tvMoney.setText(String.valueOf(DoubleArith.round((double) totalPoints/pointsUnit,1)));
            llFlexibleContainer.setVisibility(VISIBLE);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(llFlexibleContainer, "scaleX", 0f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(llFlexibleContainer, "scaleY", 0f, 1f);
            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(llFlexibleContainer, "alpha", 0f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleX, scaleY, alpha2);
            set.setDuration(500);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
            // Passes 100 and the countdown length in milliseconds, the same span the timer below
            // uses.
            progressView.setProgressNum(100,second*1000);
            // second * 1000 is int arithmetic, so values above 2,147,483 overflow before widening
            // to the long parameter; ticks come every 1000 ms.
            timer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division truncates, so a tick with 4,999 ms left reports 4.
                    callbackListenner.onTick((int) (l / 1000));
                }

                @Override
                public void onFinish() {
                    progressView.setVisibility(GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Reuses the pop-in set from above so the bubble scales and fades back to
                        // zero; on older APIs it is only made invisible on the next line.
                        set.reverse();
                    }
                    llFlexibleContainer.setVisibility(INVISIBLE);
                    imgCenter.setImageResource(R.mipmap.ic_read_integral_progress_circle);
                    gifPlay();
                    setWidthAnimation(llFlexible,144,54);
                    // Hides the bubble once the 1000 ms shrink animation has had time to play.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            llFlexible.setVisibility(GONE);
                        }
                    },1000);
                    // Clears the field only if it still refers to this timer, so a newer timer
                    // stored there is kept.
                    if (timer == this) {
                        timer = null;
                    }
                    callbackListenner.onFinished();
                }
            }.start();
        }
    }

    /**
     * Animates the layout width from x to y dp, converted to pixels by DisplayUtils.dip2px, over
     * 1000 ms with a bounce; the view must already have layout params, since each frame writes the
     * width into them and requests a layout.
     */
    private void setWidthAnimation(View view,int x,int y) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(DisplayUtils.dip2px(mContext,x), DisplayUtils.dip2px(mContext,y)).setDuration(1000);
        valueAnimator.addUpdateListener(animator -> {
            Integer value = (Integer) animator.getAnimatedValue();
            view.getLayoutParams().width = value;
            view.requestLayout();
        });
        AnimatorSet set = new AnimatorSet();
        set.play(valueAnimator);
        set.setInterpolator(new BounceInterpolator());
        set.start();
    }

    /**
     * onTick receives the remaining whole seconds and onFinished runs after the countdown path has
     * started the closing animations.
     */
    public interface CallbackListenner {
        void onTick(int second);

        void onFinished();
    }
}
