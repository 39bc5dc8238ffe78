/*
 * Shows one zero-price purchase for a goods item in one of two modes, chosen by whether the
 * launching intent carries a non-empty "bargainId". Without it, the screen shows the goods from
 * the passed ZeroBuyInfoBean, a pulsing start button and floating red-packet images. Tapping the
 * button plays a fly-out animation and then asks the presenter to create the order. With an id,
 * either from the intent or from a newly created order, the presenter loads the order details and
 * calls back into the bind methods, which switch the layout to the progress, countdown, share and
 * record views.
 */
package com.garnetor.mall.module.activitys.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.BargainStatusEnum;
import com.garnetor.mall.module.activitys.adapter.BargainRecordUserAdapter;
import com.garnetor.mall.module.activitys.contact.ZeroBuyDetailsView;
import com.garnetor.mall.module.activitys.entity.BargainMemberListBean;
import com.garnetor.mall.module.activitys.entity.ReqZeroBuyOrder;
import com.garnetor.mall.module.activitys.entity.ZeroBuyInfoBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderDetailsBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderResponse;
import com.garnetor.mall.module.activitys.presenter.ZeroBuyDetailsPresenter;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.MarqueeRecyclerView;
import com.garnetor.mall.view.popupwindow.bargain.BargainRulePopupWindow;
import com.garnetor.mall.view.popupwindow.bargain.ZeroBuySelfBargainPopupwindow;
import com.garnetor.mall.view.popupwindow.bargain.ZeroBuyUnderStockPopupwindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ZeroBuyDetailsActivity extends KBaseActivity<ZeroBuyDetailsPresenter> implements ZeroBuyDetailsView, OnRefreshListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_audit)
    Button btnAudit;
    @BindView(R.id.src_bargain_details)
    SmartRefreshLayout srcBargainDetails;
    @BindView(R.id.count_down_view)
    CountdownView countDownView;
    @BindView(R.id.tv_short_amount)
    TextView tvShortAmount;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.rcv_bargaing_record)
    RecyclerView rcvBargaingRecord;
    @BindView(R.id.pb_bargain)
    ProgressBar pbBargain;
    @BindView(R.id.v_right_point)
    View vRightPoint;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.v_left_point)
    View vLeftPoint;
    @BindView(R.id.tv_bargain_rule)
    TextView tvBargainRule;
    @BindView(R.id.ll_share_to_weixin)
    LinearLayout llShareToWeixin;
    @BindView(R.id.fl_short_amount)
    FrameLayout flShortAmount;
    @BindView(R.id.tv_warn_understock)
    TextView tvWarnUnderStock;
    @BindView(R.id.tv_bargaing_record)
    TextView tvBargaingRecord;
    @BindView(R.id.ll_bargain_record)
    LinearLayout llBargainRecord;
    @BindView(R.id.marqueeView)
    MarqueeRecyclerView marqueeRecyclerView;
    @BindView(R.id.tv_zero_buy_desc)
    TextView tvZeroBuyDesc;
    @BindView(R.id.btn_fast_zero_buy)
    Button btnFastZeroBuy;
    @BindView(R.id.ll_left_red_packet)
    RelativeLayout llLeftRedPacket;
    @BindView(R.id.ll_right_red_packet)
    RelativeLayout llRightRedPacket;
    @BindView(R.id.img_left_red_packet_one)
    ImageView imgLeftRedPacketOne;
    @BindView(R.id.img_left_red_packet_two)
    ImageView imgLeftRedPacketTwo;
    @BindView(R.id.img_left_red_packet_three)
    ImageView imgLeftRedPacketThree;
    @BindView(R.id.img_right_red_packet_one)
    ImageView imgRightRedPacketOne;
    @BindView(R.id.img_right_red_packet_two)
    ImageView imgRightRedPacketTwo;

    /**
     * Reads the intent on every call, so an id written back into the intent later (see
     * bargainGoOn) is seen by refresh and share paths.
     */
    private String getBargainId() {
        return getIntent().getStringExtra("bargainId");
    }
    /**
     * Only used in order-creation mode; the bind and refresh paths never read it.
     */
    private ZeroBuyInfoBean getZeroBuyInfoBean() {
        return (ZeroBuyInfoBean) getIntent().getSerializableExtra("zeroBuyInfoBean");
    }

    /**
     * Kept as a field so the continue callback created in bindZeroBuyOrderCreateDataToUI can
     * dismiss the same popup it belongs to.
     */
    private ZeroBuySelfBargainPopupwindow zeroBuySelfBargainPopupwindow;
    /**
     * Pass a null or empty bargainId to open the screen in order-creation mode; pass an existing
     * order id to open straight into the details mode.
     */
    public static void jumpZeroBuyDetailsActivity(Context context,String bargainId,ZeroBuyInfoBean zeroBuyInfoBean) {
        Intent intent = new Intent(context,ZeroBuyDetailsActivity.class);
        intent.putExtra("bargainId",bargainId);
        intent.putExtra("zeroBuyInfoBean",zeroBuyInfoBean);

        context.startActivity(intent);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_zero_order_details;
    }

    @Override
    protected void initView() {
        ShapeUtils.shapeWhiteCircle2(vLeftPoint);
        ShapeUtils.shapeWhiteCircle2(vRightPoint);
        ShapeUtils.shapeShadowF858acTopRadiu10(llBargainRecord);
        ShapeUtils.shapeWhiteBottomRadiu10(rcvBargaingRecord);
        ShapeUtils.shapeShadowBtnWithMainColor(btnAudit);
        ShapeUtils.shapeShadowBtnWithMainColor(llShareToWeixin);
        ShapeUtils.shapeShadowBtnWithMainColor(btnFastZeroBuy);
        srcBargainDetails.setRefreshHeader(new CustomRefreshHeader(this));
        srcBargainDetails.setOnRefreshListener(this);
        // Vertical scrolling is switched off so the record list never consumes vertical drags
        // itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvBargaingRecord.setLayoutManager(layoutManager);
        bargainRecordUserAdapter = new BargainRecordUserAdapter();
        rcvBargaingRecord.setAdapter(bargainRecordUserAdapter);
        // Creation mode: hides every detail view and shows the start button, the red packets and
        // the goods from the intent bean. In details mode nothing is toggled here;
        // bindZeroBuyOrderDetailsDataToUI sets the visibility once data arrives.
        if (EmptyUtils.isEmpty(getBargainId())) {
            llCountDown.setVisibility(View.GONE);
            flShortAmount.setVisibility(View.GONE);
            pbBargain.setVisibility(View.GONE);
            btnAudit.setVisibility(View.GONE);
            llShareToWeixin.setVisibility(View.GONE);
            btnFastZeroBuy.setVisibility(View.VISIBLE);
            llBargainRecord.setVisibility(View.GONE);
            rcvBargaingRecord.setVisibility(View.GONE);
            marqueeRecyclerView.setVisibility(View.INVISIBLE);
            llLeftRedPacket.setVisibility(View.VISIBLE);
            llRightRedPacket.setVisibility(View.VISIBLE);
            tvZeroBuyDesc.setText(getZeroBuyInfoBean().getGoodsName());
            Glide.with(this).load(getZeroBuyInfoBean().getZeroActFaceImg()).into(imgGoods);
            // Left packets drift toward +5 and right ones toward -5 on X, so the two sides move in
            // mirror image.
            settingAnimator(btnFastZeroBuy);
            settingAnimatorWithRedPacket(imgLeftRedPacketOne,5f);
            settingAnimatorWithRedPacket(imgLeftRedPacketTwo,5f);
            settingAnimatorWithRedPacket(imgLeftRedPacketThree,5f);
            settingAnimatorWithRedPacket(imgRightRedPacketOne,-5f);
            settingAnimatorWithRedPacket(imgRightRedPacketTwo,-5f);
        }
    }

    /**
     * Pulses the view from scale 1 to 0.9 and back over 2000 ms. A repeat count of -1 is
     * ValueAnimator.INFINITE, and REVERSE plays each cycle backwards, so the pulse runs until the
     * view or activity goes away.
     */
    private void settingAnimator(View view){
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder);
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
    }
    /**
     * The middle keyframe is an absolute translation, not an offset. From a resting translation of
     * 0, X moves 0 to 5 to 0 and Y moves 0 to 5 to 0 over 1000 ms, repeating forever.
     */
    private void settingAnimatorWithRedPacket(View view,float moveDistanceX){
        PropertyValuesHolder translationXHolder = PropertyValuesHolder.ofFloat("translationX", view.getTranslationX(),moveDistanceX, view.getTranslationX());
        PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofFloat("translationY", view.getTranslationY(),5f, view.getTranslationY());
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationXHolder, translationYHolder);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
    }
    /**
     * Plays once, with a repeat count of 0. Alpha keyframes 1, 0, 0 fade the view out during the
     * first half and keep it hidden, so it ends back at its starting position but invisible. With
     * moveDistanceX 150 the packet travels toward X 150 and Y 300 while fading.
     */
    private void settingAnimatorWithRedPacketHide(View view,float moveDistanceX){
        PropertyValuesHolder translationXHolder = PropertyValuesHolder.ofFloat("translationX", view.getTranslationX(),moveDistanceX, view.getTranslationX());
        PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofFloat("translationY", view.getTranslationY(),300f, view.getTranslationY());
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f,0f,0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationXHolder, translationYHolder,alphaHolder);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.start();
    }

    /**
     * Created in initView, which must run before any record data is bound.
     */
    private BargainRecordUserAdapter bargainRecordUserAdapter;
    @Override
    protected void initData() {
        // In creation mode no request is sent here; details are first loaded after an order is
        // created and the user chooses to continue.
        if (!EmptyUtils.isEmpty(getBargainId())) {
            presenter.getBargainDetails(getBargainId());
        }

    }

    @Override
    public ZeroBuyDetailsPresenter initPresenter() {
        return new ZeroBuyDetailsPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.getBargainDetails(getBargainId());
        // Closes the refresh header after a fixed 2000 ms delay, whether or not the details
        // request has finished.
        refreshLayout.finishRefresh(2000);
    }

    @OnClick({R.id.img_back, R.id.ll_share_to_weixin, R.id.tv_bargain_rule,R.id.btn_fast_zero_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_fast_zero_buy:
                createZeroBuyOrder();
                break;
            // Does nothing until the presenter holds loaded details. With fewer than 1 item in
            // stock, a popup that ignores outside taps and the back key is shown instead of
            // sharing.
            case R.id.ll_share_to_weixin:
                if (presenter.getZeroBuyOrderDetailsBean() != null) {
                    if (presenter.getZeroBuyOrderDetailsBean().getActInventory() < 1) {
                        ZeroBuyUnderStockPopupwindow zeroBuyUnderStockPopupwindow = new ZeroBuyUnderStockPopupwindow(this);
                        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(zeroBuyUnderStockPopupwindow).show();
                    } else {
                        // Shares using the loaded order id and picture, not the goods data from
                        // the intent.
                        ShareUtils.shareZeroBuyGoodsForMini(
                                this,
                                presenter.getZeroBuyOrderDetailsBean().getFreeBuyOrderId(),
                                presenter.getZeroBuyOrderDetailsBean().getPic());
                    }
                }
                break;
            case R.id.tv_bargain_rule:
                new XPopup.Builder(getContext())
                        .asCustom(new BargainRulePopupWindow(this,"零元购规则",getResources().getString(R.string.zero_buy_rule)))
                        .show();
                break;
        }
    }

    /**
     * Starts the 1000 ms fly-out on all five packets, builds the request from the intent bean,
     * then posts the presenter call after the same 1000 ms so the request is sent once the packets
     * have faded out.
     */
    private void createZeroBuyOrder() {
        settingAnimatorWithRedPacketHide(imgLeftRedPacketOne,150f);
        settingAnimatorWithRedPacketHide(imgLeftRedPacketTwo,150f);
        settingAnimatorWithRedPacketHide(imgLeftRedPacketThree,150f);
        settingAnimatorWithRedPacketHide(imgRightRedPacketOne,-150f);
        settingAnimatorWithRedPacketHide(imgRightRedPacketTwo,-150f);

        ReqZeroBuyOrder reqZeroBuyOrder = new ReqZeroBuyOrder();
        reqZeroBuyOrder.setFreeBuyAddress(getZeroBuyInfoBean().getFreeBuyAddress());
        reqZeroBuyOrder.setMemberId(getZeroBuyInfoBean().getMemberId());
        reqZeroBuyOrder.setGoodsId(getZeroBuyInfoBean().getGoodsId());
        reqZeroBuyOrder.setFreeBuyActId(getZeroBuyInfoBean().getFreeBuyActId());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.createZeroBuyOrder(reqZeroBuyOrder);
            }
        }, 1000);
    }

    @Override
    public void bindZeroBuyOrderDetailsDataToUI(ZeroBuyOrderDetailsBean data) {
        // Sets the base details layout first. The status branches below then override single
        // views, so for a status that is neither CUTTING nor COMPLETE both the audit button and
        // the share button stay visible and no countdown is started.
        llCountDown.setVisibility(View.VISIBLE);
        flShortAmount.setVisibility(View.VISIBLE);
        pbBargain.setVisibility(View.VISIBLE);
        btnAudit.setVisibility(View.VISIBLE);
        llShareToWeixin.setVisibility(View.VISIBLE);
        btnFastZeroBuy.setVisibility(View.GONE);
        llBargainRecord.setVisibility(View.VISIBLE);
        rcvBargaingRecord.setVisibility(View.VISIBLE);
        llLeftRedPacket.setVisibility(View.GONE);
        llRightRedPacket.setVisibility(View.GONE);

        Glide.with(this).load(data.getActivityPic()).into(imgGoods);
        // Progress is the amount already cut as a share of the full price, meaning cut plus what
        // is still due. With 30.0 already cut and 70.0 still due, 30.0 / 100.0 * 100 gives 30.
        int percent = (int) ((data.getCutSuccessPrice() / (data.getPayPrice() + data.getCutSuccessPrice())) * 100);
        pbBargain.setProgress(percent);
        if (BargainStatusEnum.CUTTING.getStatus().equals(data.getCutStatus())) {
            llShareToWeixin.setVisibility(View.VISIBLE);
            btnAudit.setVisibility(View.GONE);
            // Stock warning thresholds: above 10 the warning is hidden, from 1 to 10 it shows the
            // remaining count, and at 0 or below it shows a fixed zero-stock text instead of a
            // negative number.
            if (data.getActInventory() <= 10) {
                tvWarnUnderStock.setVisibility(View.VISIBLE);
                if (data.getActInventory() <= 0) {
                    tvWarnUnderStock.setText("库存仅剩0个");
                } else {
                    tvWarnUnderStock.setText("库存仅剩" + data.getActInventory() + "个，快去分享吧！");
                }
            } else {
                tvWarnUnderStock.setVisibility(View.GONE);
            }
            // The countdown is shown only for a positive remaining time. CountdownView.start takes
            // milliseconds, and when it runs out the end listener zeroes the display and hides the
            // row.
            if (data.getLastCutTime() > 0) {
                llCountDown.setVisibility(View.VISIBLE);
                countDownView.start(data.getLastCutTime());
                countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        countDownView.stop();
                        countDownView.allShowZero();
                        llCountDown.setVisibility(View.GONE);
                    }
                });
            } else {
                llCountDown.setVisibility(View.GONE);
            }
            // Html.fromHtml renders the font tag so only the cut amount is colored in the message.
            tvZeroBuyDesc.setText(Html.fromHtml("恭喜你，已成功砍掉<font color='#D2101E'>"+data.getCutSuccessPrice()+"</font>元\n即将砍成！"));
            flShortAmount.setVisibility(View.VISIBLE);
            tvShortAmount.setText("还差" + data.getPayPrice() + "元，免费拿");
            // Same infinite 2000 ms pulse as settingAnimator, applied to the share button while
            // cutting is in progress.
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f);
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(llShareToWeixin, scaleXHolder, scaleYHolder);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.start();
        } else if (BargainStatusEnum.COMPLETE.getStatus().equals(data.getCutStatus())) {
            btnAudit.setVisibility(View.VISIBLE);
            llShareToWeixin.setVisibility(View.GONE);
            llCountDown.setVisibility(View.GONE);
            flShortAmount.setVisibility(View.GONE);
            tvZeroBuyDesc.setText(Html.fromHtml("恭喜你，已成功砍至<font color='#D2101E'>0</font>元\n请等待系统审核！\n审核通过后会自动发货"));

        }
    }

    @Override
    public void bindZeroBuyRecordUserDataToUI(List<BargainMemberListBean> cutMemberList) {
        // A null or empty list hides both the record heading and the list instead of leaving an
        // empty block.
        if (!EmptyUtils.isEmpty(cutMemberList)) {
            tvBargaingRecord.setVisibility(View.VISIBLE);
            rcvBargaingRecord.setVisibility(View.VISIBLE);
            // Replaces the adapter's rows with the new list, so a refresh shows the latest records
            // rather than appending to the old ones.
            bargainRecordUserAdapter.setNewData(cutMemberList);
            bargainRecordUserAdapter.notifyDataSetChanged();
        } else {
            tvBargaingRecord.setVisibility(View.GONE);
            rcvBargaingRecord.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the marquee's flipper when the activity is destroyed; this runs after
        // super.onDestroy.
        marqueeRecyclerView.clearViewFlipper();
    }

    @Override
    public void binZeroBuySuccessUserListDataToUI(List<ZeroBuyOrderDetailsBean.ZeroBuySuccessUserList> freeBuySuccessMemberList) {
        // INVISIBLE instead of GONE keeps the marquee's space in the layout when there are no
        // successful users, so the views below do not shift.
        if (!EmptyUtils.isEmpty(freeBuySuccessMemberList)) {
            marqueeRecyclerView.setVisibility(View.VISIBLE);
            marqueeRecyclerView.setData(freeBuySuccessMemberList);
        } else {
            marqueeRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindZeroBuyOrderCreateDataToUI(ZeroBuyOrderResponse data) {
        // Shown after the presenter reports that a new order was created; the popup cannot be
        // dismissed by an outside tap or the back key, so the user leaves it through its own
        // controls.
        zeroBuySelfBargainPopupwindow = new ZeroBuySelfBargainPopupwindow(this, data, new ZeroBuySelfBargainPopupwindow.OnBargainGoOnClick() {
            @Override
            public void bargainGoOn() {
                zeroBuySelfBargainPopupwindow.dismiss();
                // Writing the new order id into the intent makes getBargainId return it from now
                // on, so pull-to-refresh reloads this order instead of sending an empty id.
                getIntent().putExtra("bargainId", data.getFreeBuyOrderId());
                // Loading details here switches the screen out of creation mode through
                // bindZeroBuyOrderDetailsDataToUI.
                presenter.getBargainDetails(data.getFreeBuyOrderId());
            }
        });
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(zeroBuySelfBargainPopupwindow).show();
    }
}
