/*
 * Shows one after-sales order: status text, up to two action buttons, goods, receiver details and
 * order details. initData fetches the order by id through ModuleOrderApi, and setDataUI uses the
 * first returned row. bindOrderInfoDataToUI stores that row in rowsBean, which buttonClick later
 * reads. Button labels come from SafeguardStatusEnum and double as action keys, since buttonClick
 * switches on the visible text. refreshDataUI simply reruns the fetch.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.SafeguardStatusEnum;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.adapter.OrderDetailsInfoAdapter;
import com.garnetor.mall.module.order.adapter.OrderListGoodsAdapter;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.ExchangeOrderView;
import com.garnetor.mall.module.order.contact.SafeguardOrderDetailsView;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderInfoBean;
import com.garnetor.mall.module.order.presenter.ExchangeOrderPresenter;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.old.bean.PutTuiHuanBean;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.view.dialog.BQJDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后(维权)订单详情：售后状态、商品、收货信息、订单信息及售后操作
 */
public class RefundOrderDetailsActivity extends KBaseActivity<ExchangeOrderPresenter> implements SafeguardOrderDetailsView, ExchangeOrderView {
    private TextView tvStatusDesc;
    private TextView tvStatusContent;
    private TextView tvBtn1;
    private TextView tvBtn2;
    private OrderListGoodsAdapter goodsAdapter;
    private OrderDetailsInfoAdapter addressInfoAdapter;
    private OrderDetailsInfoAdapter bottomInfoAdapter;
    /**
     * Null until the first successful load; until then buttonClick returns without acting.
     */
    private OrderBean.RowsBean rowsBean;

    public static void jumpSafeguardOrderDeatilPage(Activity activity, String orderId) {
        Intent intent = new Intent(activity, RefundOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund_order_details;
    }

    @Override
    public ExchangeOrderPresenter initPresenter() {
        return new ExchangeOrderPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "售后详情");
        tvStatusDesc = findViewById(R.id.tv_status_desc);
        tvStatusContent = findViewById(R.id.tv_status_content);
        tvBtn1 = findViewById(R.id.tv_btn1);
        tvBtn2 = findViewById(R.id.tv_btn2);
        addressInfoAdapter = new OrderDetailsInfoAdapter();
        bottomInfoAdapter = new OrderDetailsInfoAdapter();
        initList(R.id.rcv_address_info, addressInfoAdapter);
        initList(R.id.rcv_bottom_info, bottomInfoAdapter);
        // Each listener reads the label at click time, so whatever text the status gave the button
        // decides its action.
        tvBtn1.setOnClickListener(v -> buttonClick(tvBtn1.getText().toString()));
        tvBtn2.setOnClickListener(v -> buttonClick(tvBtn2.getText().toString()));
    }

    private void initList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ModuleOrderApi.getOrderByStatus("", getOrderId(), 1, "", new JsonCallback<BQJResponse<OrderBean>>(this) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                // Only a body code of 0 updates the screen; any other code leaves it as it was.
                if (response.body().getCode() == 0) {
                    setDataUI(response.body().getData());
                }
            }
        });
    }

    @Override
    public void setDataUI(OrderBean data) {
        // An empty or missing result leaves the screen untouched and rowsBean unchanged.
        if (data == null || data.getRows() == null || data.getRows().isEmpty()) {
            return;
        }
        // Runs first so rowsBean is set from the same first row used below for the address and
        // order info.
        bindOrderInfoDataToUI(data);
        OrderBean.RowsBean bean = data.getRows().get(0);
        List<OrderInfoBean> addressInfo = new ArrayList<>();
        addressInfo.add(new OrderInfoBean("收货人", bean.getReceiverName() + "  " + bean.getReceiverTelephone(), false));
        addressInfo.add(new OrderInfoBean("收货地址", bean.getAddressProvince() + bean.getAddressCity() + bean.getAddressArea() + bean.getAddress(), false));
        bindAddressInfoDataToUI(addressInfo);
        List<OrderInfoBean> bottomInfo = new ArrayList<>();
        bottomInfo.add(new OrderInfoBean("订单编号", bean.getOrderCode(), false));
        // The order's creation time is shown as year-month-day hours:minutes:seconds.
        bottomInfo.add(new OrderInfoBean("下单时间", DateUtils.convertToString(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), false));
        bindBottomInfoDataToUI(bottomInfo);
    }

    @Override
    public void bindOrderInfoDataToUI(OrderBean orderBean) {
        rowsBean = orderBean.getRows().get(0);
        // Null status and refund type become "" before the enum lookups.
        String status = rowsBean.getRefundStatus() == null ? "" : rowsBean.getRefundStatus();
        String refundType = rowsBean.getReFundType() == null ? "" : rowsBean.getReFundType();
        tvStatusDesc.setText(SafeguardStatusEnum.getDescWithRefundType(status, refundType));
        tvStatusContent.setText(SafeguardStatusEnum.getContentWithRefundType(status, refundType));
        // The enum gives each button its label for this status; setButton hides a button whose
        // label is empty.
        setButton(tvBtn1, SafeguardStatusEnum.getButton1(status));
        setButton(tvBtn2, SafeguardStatusEnum.getButton2(status));
        // The goods adapter is rebuilt on every load because it takes the order status in its
        // constructor; initList reattaches it to the list.
        goodsAdapter = new OrderListGoodsAdapter(rowsBean.getStatus());
        initList(R.id.rcv_goods_list, goodsAdapter);
        goodsAdapter.setNewData(rowsBean.getGoodsList());
    }

    private void setButton(TextView button, String text) {
        button.setText(text);
        // TextUtils.isEmpty is true for both null and "", so either hides the button.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindAddressInfoDataToUI(List<OrderInfoBean> addressInfo) {
        addressInfoAdapter.setNewData(addressInfo);
    }

    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> bottomInfo) {
        bottomInfoAdapter.setNewData(bottomInfo);
    }

    @Override
    public void refreshDataUI() {
        // Reloads the whole screen by repeating the initData fetch.
        initData();
    }

    private void buttonClick(String btnText) {
        // Does nothing until an order with at least one goods item has loaded.
        if (rowsBean == null || rowsBean.getGoodsList() == null || rowsBean.getGoodsList().isEmpty()) {
            return;
        }
        // Every action works on the first goods item of the loaded row.
        OrderBean.RowsBean.GoodsListBean goods = rowsBean.getGoodsList().get(0);
        switch (btnText) {
            // Both labels open the same express-entry screen for this item's refund id.
            case "填写快递":
            case "修改退货单号":
                InputExpressActivity.jumpInputExpressActivity(this, goods.getRefundId(), "");
                break;
            case "申请退款":
                // The address passed on is built the same way as the receiver and address lines in
                // setDataUI.
                RefundOrChangeActivity.jumpRefundOrChangeActivity(this, rowsBean.getOrderId(), rowsBean.getStatus(), rowsBean.getOrderCode(), goods,
                        rowsBean.getReceiverName() + "  " + rowsBean.getReceiverTelephone() + "  " + rowsBean.getAddressProvince() + rowsBean.getAddressCity() + rowsBean.getAddressArea() + rowsBean.getAddress());
                break;
            case "确认收货":
                presenter.receiver(rowsBean.getOrderId());
                break;
            case "查看物流":
                LogisticsActivity.jumpLogisticsActivity(this, rowsBean.getOrderId());
                break;
            case "联系客服":
                presenter.linkService();
                break;
            case "取消售后":
                PutTuiHuanBean config = new PutTuiHuanBean();
                config.setGoodsId(goods.getGoodsId());
                config.setOrderId(rowsBean.getOrderId());
                config.setOrderGoodsId(goods.getId());
                // The token is read from the "marco" preferences, with "" when it is absent.
                config.setAccess_token((String) SharedPreferencesHelper.getInstance(this, "marco").getValue("token", ""));
                new BQJDialog(this).setTitle("取消售后").setMessage("取消售后将无法申请退换！").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        // The request is serialized to JSON and sent only after the user confirms;
                        // choosing no does nothing.
                        presenter.cancleAfterMarket(new Gson().toJson(config));
                    }

                    @Override
                    public void onNoClick() {
                    }
                }).show();
                // Labels that match no case, including an empty one, fall through without any
                // action.
                break;
        }
    }
}
