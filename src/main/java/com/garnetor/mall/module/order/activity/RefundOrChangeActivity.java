/*
 * Lets the user choose refund only, return and refund, or exchange for one goods entry of an
 * order, then forwards that choice with the order data to the next screen. The jump methods put
 * the order id, status, code, goods entry, an address string and a user id into Intent extras, and
 * the private getters read them back each time they are needed. initView shows the goods entry,
 * the order number and a total, and hides the refund-only option for received or closed orders.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;

import java.util.ArrayList;
import java.util.List;

public class RefundOrChangeActivity extends KBaseActivity {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tuihuan_t1img)
    ImageView tuihuanT1img;
    @BindView(R.id.tuihuan_t1tv)
    TextView tuihuanT1tv;
    @BindView(R.id.tuihuan_t2img)
    ImageView tuihuanT2img;
    @BindView(R.id.tuihuan_t2tv)
    TextView tuihuanT2tv;
    @BindView(R.id.tuihuan_t3img)
    ImageView tuihuanT3img;
    @BindView(R.id.tuihuan_t3tv)
    TextView tuihuanT3tv;
    @BindView(R.id.lxxz_rv)
    RecyclerView lxxzRv;
    @BindView(R.id.lxxz_all)
    TextView lxxzAll;
    @BindView(R.id.lxxz_rl1)
    RelativeLayout lxxzRl1;
    @BindView(R.id.lxxz_rl2)
    RelativeLayout lxxzRl2;
    @BindView(R.id.lxxz_rl3)
    RelativeLayout lxxzRl3;

    /**
     * @param activity          页面跳转
     * @param orderId           订单id
     * @param orderStatus       订单状态
     * @param orderCode         订单编号
     * @param goodsListBean     具体商品
     * @param originAddress     填写物流 退货地址需要
     * @param orderUserId 评价需要
     */
    public static void jumpRefundOrChangeActivity(Activity activity, String orderId, String orderStatus, String orderCode, OrderBean.RowsBean.GoodsListBean goodsListBean, String originAddress, String orderUserId) {
        // The extra keys set here must match the getters below; if a key is missing from the
        // Intent, its getter returns null.
        Intent intent = new Intent(activity, RefundOrChangeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("goodsList", goodsListBean);
        intent.putExtra("originAddress", originAddress);
        intent.putExtra("orderUserId", orderUserId);
        activity.startActivity(intent);
    }

    public static void jumpRefundOrChangeActivity(Activity activity, String orderId, String orderStatus, String orderCode, OrderBean.RowsBean.GoodsListBean goodsListBean) {
        // The shorter overloads pass "" rather than null for the address and the user id.
        jumpRefundOrChangeActivity(activity, orderId, orderStatus, orderCode, goodsListBean, "", "");
    }

    public static void jumpRefundOrChangeActivity(Activity activity, String orderId, String orderStatus, String orderCode, OrderBean.RowsBean.GoodsListBean goodsListBean, String originAddress) {
        jumpRefundOrChangeActivity(activity, orderId, orderStatus, orderCode, goodsListBean, originAddress, "");
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getOrderUserId() {
        return getIntent().getStringExtra("orderUserId");
    }

    private String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    private String getOrderCode() {
        return getIntent().getStringExtra("orderCode");
    }

    private String getOriginAddress() {
        return getIntent().getStringExtra("originAddress");
    }

    private OrderBean.RowsBean.GoodsListBean getGoodsList() {
        // The goods entry is passed as a Serializable extra and cast back to its type here.
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsList");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolBar(true, "类型选择");
        // The adapter is given the order status, and its list holds only the single goods entry
        // taken from the Intent.
        OrderListGoodsAdapter goodsAdapter = new OrderListGoodsAdapter(getOrderStatus());
        lxxzRv.setLayoutManager(new LinearLayoutManager(this));
        lxxzRv.setAdapter(goodsAdapter);
        List<OrderBean.RowsBean.GoodsListBean> goodsList = new ArrayList<>();
        goodsList.add(getGoodsList());
        goodsAdapter.setNewData(goodsList);
        goodsAdapter.notifyDataSetChanged();
        tvOrderNum.setText("订单号：" + getOrderCode());
        // The total is unit price times count, formatted by DoubleArith.DF; for example, count 3
        // at 12.5 gives 37.5 before formatting.
        lxxzAll.setText("共" + getGoodsList().getCount() + "件商品  合计：" + "¥" + DoubleArith.DF((getGoodsList().getPrice() * getGoodsList().getCount())));
        //已签收和已关闭订单 不可选退款 逻辑
        lxxzRl1.setVisibility(OrderStatusEnum.RECEIVED.getStatus().equals(getOrderStatus()) || OrderStatusEnum.CLOSED.getStatus().equals(getOrderStatus()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tui_huan;
    }

    /**
     * No presenter is created; this screen only moves on to the next screen.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @OnClick({R.id.lxxz_rl1, R.id.lxxz_rl2, R.id.lxxz_rl3})
    public void onViewClicked(View view) {
        // Each option sends a mode string to the next screen: "refund_only" and "cancel" both open
        // RefundActivity, and "replace" opens ChangeActivity.
        switch (view.getId()) {
            case R.id.lxxz_rl1://退款
                RefundActivity.jumpRefundActivity(this, getGoodsList(), getOrderId(), "refund_only", getOrderStatus(), getOrderCode(), getOrderUserId());
                break;
            case R.id.lxxz_rl2://退货退款
                RefundActivity.jumpRefundActivity(this, getGoodsList(), getOrderId(), "cancel", getOrderStatus(), getOrderCode(), getOrderUserId());

                break;
            case R.id.lxxz_rl3://更换
                // Unlike RefundActivity, ChangeActivity takes the order code before the status and
                // also receives the original address.
                ChangeActivity.jumpChangeActivity(this, getGoodsList(), getOrderId(), "replace", getOrderCode(), getOrderStatus(), getOriginAddress(), getOrderUserId());
                break;
        }
    }
}
