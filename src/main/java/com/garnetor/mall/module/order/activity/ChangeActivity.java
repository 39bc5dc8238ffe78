/*
 * Exchange request screen for one ordered item. jumpChangeActivity packs the item and the order
 * details into Intent extras, and the screen reads them back on demand instead of keeping copies
 * in fields. It reuses the refund layout and RefundActivity's static helpers for the goods card
 * and the photo picker, lets the user pick a reason from a dialog, then builds a PostTuikuan
 * request. If photos are attached, the presenter uploads them first; otherwise it sends the
 * exchange at once. On success a RefundSuccessEvent is posted, and both this screen and the
 * refund-or-change chooser are closed.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.RefundSuccessEvent;
import com.garnetor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.garnetor.mall.module.order.contact.ChangeView;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.presenter.ChangePresenter;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PostTuikuan;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.entity.RefundOrReturnReasonBean;
import com.garnetor.mall.view.popupwindow.RefundOrReturnDialog;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 申请换货(replace)，换货商品寄回原收货地址
 */
public class ChangeActivity extends KBaseActivity<ChangePresenter> implements ChangeView {
    private TextView tvReason;
    private EditText etDescribe;
    private ChoosPhotoAdapter choosPhotoAdapter;

    /**
     * All values travel as extras under fixed keys that getGoods and getExtra read back, so a key
     * renamed here must be renamed there too; the goods bean goes in as a Serializable.
     */
    public static void jumpChangeActivity(Activity activity, OrderBean.RowsBean.GoodsListBean goodsListBean, String orderId, String afterState,
                                          String orderCode, String orderStatus, String originAddress, String orderUserId) {
        Intent intent = new Intent(activity, ChangeActivity.class);
        intent.putExtra("goodsList", goodsListBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("afterState", afterState);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("originAddress", originAddress);
        intent.putExtra("orderUserId", orderUserId);
        activity.startActivity(intent);
    }

    /**
     * Reads the item from the Intent each time it is called; submit calls it once and uses that
     * instance for every field.
     */
    private OrderBean.RowsBean.GoodsListBean getGoods() {
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsList");
    }

    private String getExtra(String key) {
        return getIntent().getStringExtra(key);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public ChangePresenter initPresenter() {
        return new ChangePresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "申请换货");
        tvReason = findViewById(R.id.tv_reason);
        // This is only a hint, so tvReason's text stays empty until a reason is picked, and submit
        // relies on that.
        tvReason.setHint("请选择换货原因");
        etDescribe = findViewById(R.id.et_describe);
        ((TextView) findViewById(R.id.tv_after_sale_info)).setText("收货地址：" + getExtra("originAddress"));
        RefundActivity.showGoods(this, findViewById(R.id.rcv_goods_list), getGoods(), getExtra("orderStatus"));
        choosPhotoAdapter = RefundActivity.initChoosePhoto(this, findViewById(R.id.rcv_add_picture));
        // The dialog's callback writes the chosen reason straight into tvReason, the only place
        // submit reads it from.
        tvReason.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new RefundOrReturnDialog(this, "换货原因", RefundOrReturnReasonBean.getRefundGoodsAndMoneyReasonDataForWaitReceiver(),
                        reason -> tvReason.setText(reason)))
                .show());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        String reason = tvReason.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShortToast(this, "请选择换货原因");
            return;
        }
        OrderBean.RowsBean.GoodsListBean goods = getGoods();
        PostTuikuan postTuikuan = new PostTuikuan();
        postTuikuan.setReFundType(getExtra("afterState"));
        postTuikuan.setOrderGoodsId(goods.getId());
        postTuikuan.setGoodsId(goods.getGoodsId());
        postTuikuan.setOrderId(getExtra("orderId"));
        postTuikuan.setChannel("app");
        postTuikuan.setReason(reason);
        postTuikuan.setDescribe(etDescribe.getText().toString());
        postTuikuan.setGoodsNumber(String.valueOf(goods.getCount()));
        // addrFlag is false, and originalAddr takes the originAddress extra, the same text shown
        // at the top of the form.
        postTuikuan.setAddrFlag(false);
        postTuikuan.setOriginalAddr(getExtra("originAddress"));
        // An orderUserId extra both sets the agent-apply flag and becomes the user id; without it,
        // the logged-in member id is used and the flag is false.
        postTuikuan.setAgentApplyFlag(!EmptyUtils.isEmpty(getExtra("orderUserId")));
        String userId = EmptyUtils.isEmpty(getExtra("orderUserId")) ? MarcoSPUtils.getMemberId(this) : getExtra("orderUserId");
        List<File> pictures = choosPhotoAdapter.getPictureList();
        // A null or empty photo list skips the upload step and submits the exchange request at
        // once.
        if (pictures != null && !pictures.isEmpty()) {
            presenter.mutilyImageUpload(pictures, postTuikuan, userId);
        } else {
            presenter.orderChangeGoods(postTuikuan, userId);
        }
    }

    @Override
    public void orderChangeGoodsSuccess() {
        EventBus.getDefault().post(new RefundSuccessEvent());
        ActivityStackManager.getAppInstance().finishActivity(RefundOrChangeActivity.class);
        finish();
    }
}
