/*
 * Bottom popup shown when an order is submitted and some goods lack stock. It lists
 * getNotEnoughGoodsIds() in a RecyclerView through ConfirmbzAdapter and labels the continue button
 * with the order price. Tapping continue opens CashierDeskActivity with the order's id, price and
 * group team id plus cutPriceOrderId. The close icon only dismisses.
 */
package com.garnetor.mall.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.CashierDeskActivity;
import com.garnetor.mall.module.order.entity.OrderConfirmBean;
import com.garnetor.mall.old.adapter.ConfirmbzAdapter;

/**
 * 提交订单库存不足时弹框
 */
public class SubmitOrderStockOverPopupWindow extends BottomPopupView {



    /**
     * The final fields are declared below but assigned here. They are read only after onCreate,
     * once the views are bound.
     */
    public SubmitOrderStockOverPopupWindow(@NonNull Context context, OrderConfirmBean data, String cutPriceOrderId) {
        super(context);
        this.orderConfirmBean = data;
        this.cutPriceOrderId = cutPriceOrderId;
    }

    private final OrderConfirmBean orderConfirmBean;

    @BindView(R.id.tv_warn_title)
    TextView tvWarnTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_goods_list)
    RecyclerView rcvGoodsList;
    @BindView(R.id.tv_go_on_submit)
    TextView tvGoOnSubmit;
    private final String cutPriceOrderId;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // For example, a price of 99.5 gives "继续支付:99.5元".
        tvGoOnSubmit.setText("继续支付:"+orderConfirmBean.getPrice()+"元");
        ConfirmbzAdapter confirmbzAdapter = new ConfirmbzAdapter();
        rcvGoodsList.setHasFixedSize(true);
        rcvGoodsList.setNestedScrollingEnabled(false);
        rcvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvGoodsList.setAdapter(confirmbzAdapter);
        // The adapter's data is replaced with the short-stock items, and then a full refresh is
        // requested.
        confirmbzAdapter.setNewData(orderConfirmBean.getNotEnoughGoodsIds());
        confirmbzAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_close, R.id.tv_go_on_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_go_on_submit:
                // getContext() is cast to Activity, so the popup must be built with an Activity
                // context or a ClassCastException follows. The popup is not dismissed on this
                // path.
                CashierDeskActivity.jumpCashierDeskActivity((Activity) getContext(),
                        orderConfirmBean.getOrderId(), String.valueOf(orderConfirmBean.getPrice()),
                        15 * 60 * 1000,orderConfirmBean.getGroupTeamId(),cutPriceOrderId,false);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_submit_order_under_stock;
    }
}
