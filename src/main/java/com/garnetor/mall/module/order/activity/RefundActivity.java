/*
 * Lets the user apply for a refund only or a return and refund on one order line. The goods item,
 * order id, type, status, code and an optional agent user id arrive as intent extras. initView
 * shows the item, builds the photo grid and wires the reason picker. initData asks the presenter
 * for pre-refund info, whose value becomes refundAmount. submit requires a reason, fills a
 * PostTuikuan, and either hands the pictures over first or submits at once. On success it posts
 * RefundSuccessEvent and closes this screen and RefundOrChangeActivity. The static helpers
 * showGoods and initChoosePhoto are shared with other screens; OrderEvaluateActivity uses
 * initChoosePhoto.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garnetor.mall.R;
import com.garnetor.mall.base.GlideEngine;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.RefundSuccessEvent;
import com.garnetor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.garnetor.mall.module.main.entity.ChoosePhotoBean;
import com.garnetor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.garnetor.mall.module.order.contact.RefundView;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.PreRefundInfoBean;
import com.garnetor.mall.module.order.presenter.RefundPresenter;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PostTuikuan;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.RefundOrReturnDialog;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款(refund_only)/退货退款(cancel)
 */
public class RefundActivity extends KBaseActivity<RefundPresenter> implements RefundView {
    private TextView tvReason;
    private TextView tvAfterSaleInfo;
    private EditText etDescribe;
    private ChoosPhotoAdapter choosPhotoAdapter;
    /**
     * Stays 0.0 until getPreRefundSuccess sets it; submit sends whatever value it holds at that
     * moment.
     */
    private double refundAmount;

    public static void jumpRefundActivity(Activity activity, OrderBean.RowsBean.GoodsListBean goodsListBean, String orderId, String afterState,
                                          String orderStatus, String orderCode) {
        // Passes an empty orderUserId, which submit checks with EmptyUtils.isEmpty to decide
        // between the member's own application and an agent application.
        jumpRefundActivity(activity, goodsListBean, orderId, afterState, orderStatus, orderCode, "");
    }

    /**
     * @param afterState  refund_only:仅退款 cancel:退货退款
     * @param orderUserId 代理替用户申请时的用户id
     */
    public static void jumpRefundActivity(Activity activity, OrderBean.RowsBean.GoodsListBean goodsListBean, String orderId, String afterState,
                                          String orderStatus, String orderCode, String orderUserId) {
        Intent intent = new Intent(activity, RefundActivity.class);
        // The goods bean travels as a Serializable extra and is read back by getGoods.
        intent.putExtra("goodsList", goodsListBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("afterState", afterState);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderUserId", orderUserId);
        activity.startActivity(intent);
    }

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
    public RefundPresenter initPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    protected void initView() {
        // Only the exact value "refund_only" gives the refund title; any other afterState,
        // including null, gives the return-and-refund title.
        initToolBar(true, "refund_only".equals(getExtra("afterState")) ? "申请退款" : "退货退款");
        tvReason = findViewById(R.id.tv_reason);
        tvAfterSaleInfo = findViewById(R.id.tv_after_sale_info);
        etDescribe = findViewById(R.id.et_describe);
        showGoods(this, findViewById(R.id.rcv_goods_list), getGoods(), getExtra("orderStatus"));
        choosPhotoAdapter = initChoosePhoto(this, findViewById(R.id.rcv_add_picture));
        // The reason list comes from the presenter for this afterState and orderStatus. The picked
        // reason is stored only as tvReason's text, which submit reads back.
        tvReason.setOnClickListener(v -> new XPopup.Builder(this)
                .asCustom(new RefundOrReturnDialog(this, "退款原因", presenter.getRefundReason(getExtra("afterState"), getExtra("orderStatus")),
                        reason -> tvReason.setText(reason)))
                .show());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        // Looks up pre-refund info by the order-goods id, the same id submit sends as
        // orderGoodsId.
        presenter.getPreRefundInfo(getGoods().getId());
    }

    private void submit() {
        String reason = tvReason.getText().toString();
        // Blocks submission with a toast until a reason has been picked.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShortToast(this, "请选择退款原因");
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
        // Sent as the double's string form, for example "12.5". It is "0.0" if pre-refund info
        // never loaded.
        postTuikuan.setAmount(String.valueOf(refundAmount));
        postTuikuan.setGoodsNumber(String.valueOf(goods.getCount()));
        // The agent flag and the user id follow the same check. A non-empty orderUserId marks an
        // agent application for that user; otherwise the id is the stored member id.
        postTuikuan.setAgentApplyFlag(!EmptyUtils.isEmpty(getExtra("orderUserId")));
        String userId = EmptyUtils.isEmpty(getExtra("orderUserId")) ? MarcoSPUtils.getMemberId(this) : getExtra("orderUserId");
        List<File> pictures = choosPhotoAdapter.getPictureList();
        if (pictures != null && !pictures.isEmpty()) {
            presenter.mutilyImageUpload(pictures, postTuikuan, userId);
        } else {
            presenter.orderChangeGoods(postTuikuan, userId);
        }
    }

    @Override
    public void orderRefundSuccess() {
        // Notifies listeners first, then asks ActivityStackManager to finish
        // RefundOrChangeActivity before this screen finishes itself.
        EventBus.getDefault().post(new RefundSuccessEvent());
        ActivityStackManager.getAppInstance().finishActivity(RefundOrChangeActivity.class);
        finish();
    }

    @Override
    public void getPreRefundSuccess(PreRefundInfoBean preRefundInfoBean) {
        // Only a non-null, successful response updates the amount; otherwise refundAmount and the
        // label keep their earlier values.
        if (preRefundInfoBean != null && preRefundInfoBean.isSuccess()) {
            refundAmount = preRefundInfoBean.getValue();
            tvAfterSaleInfo.setText("退款金额：¥" + refundAmount);
        }
    }

    /**
     * 售后页展示所选商品
     */
    static void showGoods(Activity activity, RecyclerView rcvGoods, OrderBean.RowsBean.GoodsListBean goods, String orderStatus) {
        // A null status is passed to the adapter as "".
        OrderListGoodsAdapter goodsAdapter = new OrderListGoodsAdapter(orderStatus == null ? "" : orderStatus);
        rcvGoods.setLayoutManager(new LinearLayoutManager(activity));
        rcvGoods.setAdapter(goodsAdapter);
        // The adapter takes a list, so the single item is wrapped in a one-element list.
        List<OrderBean.RowsBean.GoodsListBean> goodsList = new ArrayList<>();
        goodsList.add(goods);
        goodsAdapter.setNewData(goodsList);
    }

    /**
     * 售后、评价页共用的凭证图片九宫格：点“添加”从相册选图，点删除移除
     */
    static ChoosPhotoAdapter initChoosePhoto(AppCompatActivity activity, RecyclerView rcvAddPicture) {
        // photoList is captured by both listeners and the picker callback. Each change edits this
        // list and passes it to setNewData again to refresh the grid.
        List<ChoosePhotoBean> photoList = new ArrayList<>();
        ChoosPhotoAdapter adapter = new ChoosPhotoAdapter();
        rcvAddPicture.setLayoutManager(new GridLayoutManager(activity, 4));
        rcvAddPicture.setAdapter(adapter);
        adapter.setNewData(photoList);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Only type 0 items open the gallery; picked images are stored as type 1 below, so
            // tapping an existing picture does nothing.
            if (photoList.get(position).getType() != 0) {
                return;
            }
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(9 - adapter.getPictureCount())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            for (LocalMedia localMedia : result) {
                                // Each picked image is inserted at index 0, so within one batch
                                // the last image selected ends up first. Each entry keeps its
                                // path, real path and MIME type.
                                photoList.add(0, new ChoosePhotoBean(1, localMedia.getPath(), localMedia.getRealPath(), localMedia.getMimeType()));
                            }
                            adapter.setNewData(photoList);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        });
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            if (view.getId() == R.id.img_delete) {
                // Deletes by the clicked adapter position, which indexes photoList because the
                // adapter was given that same list.
                photoList.remove(position);
                adapter.setNewData(photoList);
            }
        });
        return adapter;
    }
}
