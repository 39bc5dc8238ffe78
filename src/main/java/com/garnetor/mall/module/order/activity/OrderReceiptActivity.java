/*
 * Shows the details of one order, whose id arrives as the "orderId" intent extra, with the bottom
 * action buttons hidden. Loading starts in initData, which passes that id to
 * OrderReceiptPresenter; the presenter then reports back through the OrderReceiptView callbacks.
 * Those callbacks fill the receiver address, the totals, the status, the activity badge, the goods
 * list, the copyable info rows and the latest logistics entry. Goods rows can open the
 * refund/exchange screen, the refund screen or the goods details page. A successful cancel or
 * delete posts an OrderEvent on the "order_list" tag and then closes the screen.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.ActivityTypeEnum;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.event.OrderEvent;
import com.garnetor.mall.module.order.adapter.OrderDetailsGoodsAdapter;
import com.garnetor.mall.module.order.adapter.OrderDetailsInfoAdapter;
import com.garnetor.mall.module.order.contact.OrderReceiptView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderInfoBean;
import com.garnetor.mall.module.order.presenter.OrderReceiptPresenter;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.view.popupwindow.CartRecommendPopupWindow;

import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Acts as the view half of the presenter pair; the presenter comes from initPresenter and calls
 * the public callbacks below with the loaded data.
 */
public class OrderReceiptActivity extends KBaseActivity<OrderReceiptPresenter> implements OrderReceiptView {

    private static final int REQUEST_CODE = 17;


    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;
    @BindView(R.id.img_logistics)
    ImageView imgLogistics;
    @BindView(R.id.img_order_receipt)
    ImageView imgOrderReceipt;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.img_address_flag)
    ImageView imgAddressFlag;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_is_group_order)
    TextView tvIsGroupOrder;
    @BindView(R.id.img_group_plus_flag)
    ImageView imgGroupPlusFlag;
    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.tv_order_btn1)
    TextView tvOrderBtn1;
    @BindView(R.id.tv_order_btn2)
    TextView tvOrderBtn2;
    @BindView(R.id.tv_order_btn3)
    TextView tvOrderBtn3;
    @BindView(R.id.rcv_details_info)
    RecyclerView rcvDetailsInfo;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.img_show_more)
    ImageView imgShowMore;
    @BindView(R.id.ll_goods_total_info)
    LinearLayout llGoodsTotalInfo;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    private String showMoreMenuTxt = "";

    /**
     * Static launcher; the "orderId" extra key must stay the same as the one getOrderId reads.
     */
    public static void jumpOrderReceiptActivity(Activity mActivity, String id) {
        Intent mIntent = new Intent(mActivity, OrderReceiptActivity.class);
        mIntent.putExtra("orderId", id);
        mActivity.startActivity(mIntent);
    }

    /**
     * Reads the id again from the intent on each call, so it is null when the launcher was
     * bypassed; that null then reaches the presenter and the cancel event.
     */
    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Hides the whole bottom button row, so the three order buttons never appear on this screen.
     * It also shows the receipt image and the goods count/amount row.
     */
    @Override
    protected void initView() {
        initToolBar(true, "订单详情");
        llBottomBtn.setVisibility(View.GONE);
        imgOrderReceipt.setVisibility(View.VISIBLE);
        llGoodsTotalInfo.setVisibility(View.VISIBLE);

    }


    /**
     * Starts the only load; the results arrive asynchronously through the bind* callbacks, so
     * nothing here reads data directly.
     */
    @Override
    protected void initData() {

        presenter.getOrderInfoByOrderId(getOrderId());
    }

    @Override
    public OrderReceiptPresenter initPresenter() {
        return new OrderReceiptPresenter(this);
    }


    /**
     * Closes the screen once the presenter reports that the order was confirmed.
     */
    @Override
    public void orderConfirmSuccess() {
        finish();
    }

    /**
     * Shows the cart recommendation popup built from the data the presenter returned after an
     * add-to-cart.
     */
    @Override
    public void addCartSuccess(AddCartBean data) {
        new XPopup.Builder(this)
                .asCustom(new CartRecommendPopupWindow(this, data))
                .show();

    }

    /**
     * Writes the same three address views that bindOrderInfoDataToUI fills, so whichever callback
     * runs last decides what is shown.
     */
    @Override
    public void refreshUIData(String name, String phone, String address) {
        tvAddressName.setText(name);
        tvAddressPhone.setText(phone);
        tvAddressInfo.setText(address);
    }


    /**
     * Maps an activity type string to the order badge: most types show text, "group_buy_plus"
     * shows the image instead, and null, empty or unknown types hide both. Each equals call runs
     * on a constant or after an emptiness check, so a null type is safe here. For example,
     * "cut_price" makes the text visible, sets its label and hides the image.
     */
    private void setOrderTypeFlag(TextView tvActFlag, ImageView imgActFlag, String activityType) {
        if ("group_buy".equals(activityType)) {
            tvActFlag.setVisibility(View.VISIBLE);
            imgActFlag.setVisibility(View.GONE);
            tvActFlag.setText("拼团");
        } else if ("blind_box".equals(activityType)) {
            tvActFlag.setVisibility(View.VISIBLE);
            imgActFlag.setVisibility(View.GONE);
            tvActFlag.setText("盲盒");
        } else if ("cut_price".equals(activityType)) {
            tvActFlag.setVisibility(View.VISIBLE);
            imgActFlag.setVisibility(View.GONE);
            tvActFlag.setText("砍价");
        } else if ("free_buy".equals(activityType)) {
            tvActFlag.setVisibility(View.VISIBLE);
            imgActFlag.setVisibility(View.GONE);
            tvActFlag.setText("0元购");
        } else if ("group_buy_plus".equals(activityType)) {
            tvActFlag.setVisibility(View.GONE);
            imgActFlag.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_super")) {//超级拼
            tvActFlag.setVisibility(View.VISIBLE);
            imgActFlag.setVisibility(View.GONE);
            tvActFlag.setText("超级拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_one")) {//1元拼
            tvActFlag.setVisibility(View.VISIBLE);
            imgActFlag.setVisibility(View.GONE);
            tvActFlag.setText("一元拼");
        } else {
            imgActFlag.setVisibility(View.GONE);
            tvActFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Uses only the first row of the result and returns silently when the result, its rows or that
     * first row is missing. An early return leaves earlier view contents in place.
     */
    @Override
    public void bindOrderInfoDataToUI(OrderBean data) {

        if (data == null) return;
        if (data.getRows() == null) return;
        if (data.getRows().size() <= 0) return;
        List<OrderBean.RowsBean> rows = data.getRows();
        OrderBean.RowsBean bean = rows.get(0);
        if (bean == null) return;


        tvAddressName.setText(bean.getReceiverName());
        tvAddressPhone.setText(bean.getReceiverTelephone());

        // String concatenation turns each missing part into the text "null". The next line strips
        // it, so a missing city turns "Province" + null + "Area" + "Street" into
        // "ProvinceAreaStreet".
        String orderAddress = bean.getAddressProvince() + bean.getAddressCity() + bean.getAddressArea() + bean.getAddress();

        tvAddressInfo.setText(orderAddress.replace("null", ""));
        // The count and amount go into the goods total row that initView made visible; the amount
        // is taken from the original price, not from a paid price.
        tvTotalCount.setText("共" + bean.getCount() + "件，");
        tvTotalAmount.setText("￥" + DoubleArith.DF(bean.getOriginalPrice()));
        // The arrow is shown only when the status string equals the PENDING status value; every
        // other status hides it.
        imgRightArrow.setVisibility(OrderStatusEnum.PENDING.getStatus().equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        setOrderTypeFlag(tvIsGroupOrder, imgGroupPlusFlag, bean.getActivityType());

        // The status label comes from OrderStatusEnum.getDesc for the raw status string.
        tvOrderStatus.setText("订单状态:" + OrderStatusEnum.getDesc(bean.getStatus()));
        if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
            // The adapter uses these three activity-type flags to render the rows. Each flag is
            // true only on an exact match, so a null activity type leaves all three false.
            boolean isFree = ActivityTypeEnum.FREE_BUY.getType().equals(bean.getActivityType());
            boolean isPlus = ActivityTypeEnum.GROUP_BUY_PLUS.getType().equals(bean.getActivityType());
            boolean isBlindBox = ActivityTypeEnum.BLIND_BOX.getType().equals(bean.getActivityType());

            String orderName = bean.getReceiverName();
            String orderPhone = bean.getReceiverTelephone();
            String orderProvince = bean.getAddressProvince();
            String orderCity = bean.getAddressCity();
            String orderArea = bean.getAddressArea();
            String orderAddrs = bean.getAddress();
            // The name, phone and address are joined with two spaces between them. This string is
            // passed on to the refund/exchange screen rather than displayed here.
            String orderAddress1 = orderName + "  " + orderPhone + "  " + orderProvince + orderCity + orderArea + orderAddrs;

            // The goods list is bound only when it has items; otherwise the goods recycler keeps
            // whatever adapter it had before.
            bindOrderGoodsDataToUI(bean.getOrderId(), isBlindBox, isFree, isPlus, bean.getStatus(), bean.getOrderCode(), bean.getGoodsList(), orderAddress1);
        }

    }

    /**
     * Creates a fresh layout manager and adapter on each call, so a repeated callback replaces the
     * list instead of appending to it.
     */
    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> data) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rcvDetailsInfo.setLayoutManager(manager);
        rcvDetailsInfo.setHasFixedSize(true);
        // Turning off nested scrolling lets this list move with the enclosing page instead of
        // scrolling on its own.
        rcvDetailsInfo.setNestedScrollingEnabled(false);
        OrderDetailsInfoAdapter adapter = new OrderDetailsInfoAdapter();
        adapter.setNewData(data);
        rcvDetailsInfo.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OrderInfoBean bean = (OrderInfoBean) baseQuickAdapter.getItem(position);
                if (bean == null) return;
                // Only the copy control reacts; other child clicks in the row are ignored.
                if (view.getId() == R.id.tv_order_info_copy) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", bean.getDesc());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    // The toast is shown after the clipboard write, confirming the row's
                    // description was copied.
                    ToastUtils.showShortToast(OrderReceiptActivity.this, "复制成功");

                }
            }
        });
    }

    /**
     * Shows only the newest trace entry. For example, the list [a, b, c] is reversed to [c, b, a]
     * and c's remark and time are displayed. The reversal changes the caller's list in place. A
     * null or empty list hides the logistics row and its divider.
     */
    @Override
    public void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> data) {
        if (data != null && data.size() > 0) {
            rlLogistics.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            Collections.reverse(data);
            tvLogisticsInfo.setText(data.get(0).getRemark());
            tvLogisticsTime.setText(data.get(0).getTime());
        } else {
            rlLogistics.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Tells subscribers on the "order_list" tag about the cancelled order before closing, using
     * the id from the launch intent.
     */
    @Override
    public void orderCancleSuccess() {
        ToastUtils.showShortToast(this, "订单取消成功");
        EventBus.getDefault().post(new OrderEvent(1, getOrderId()), "order_list");
        finish();
    }

    /**
     * 删除订单成功
     */
    @Override
    public void deleteOrderSuccess(String orderId) {
        // Unlike the cancel callback, this one uses the id passed in by the presenter instead of
        // reading the intent.
        ToastUtils.showShortToast(this, "删除订单成功");
        EventBus.getDefault().post(new OrderEvent(1, orderId), "order_list");
        finish();
    }

    /**
     * Null or empty text hides the view, so callers can switch off a button just by passing no
     * label.
     */
    private void setButtonStatus(TextView textView, String txtMsg) {
        if (!TextUtils.isEmpty(txtMsg)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(txtMsg);
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the goods list; the order id, status, code and address are captured by the click
     * listeners below, so each click uses the values from the latest bind.
     */
    private void bindOrderGoodsDataToUI(String orderId, boolean isBlindBox, boolean isFree, boolean isPlus, String orderStatus, String orderCode, List<OrderBean.RowsBean.GoodsListBean> goodsList, String orderAddress) {
        // The three activity flags and the order status are handed to the adapter, which uses them
        // to render each goods row.
        final OrderDetailsGoodsAdapter adapter = new OrderDetailsGoodsAdapter(orderStatus, isBlindBox, isFree, isPlus, false);
        adapter.setNewData(goodsList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rcvOrderGoods.setLayoutManager(manager);
        rcvOrderGoods.setHasFixedSize(true);
        rcvOrderGoods.setNestedScrollingEnabled(false);
        rcvOrderGoods.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean goodsListBean = (OrderBean.RowsBean.GoodsListBean) baseQuickAdapter.getItem(position);
                if (goodsListBean == null) return;

                // The action is chosen from the button's current text: "退换货" opens
                // refund-or-exchange and "申请退款" opens refund only. Any other label does nothing.
                if (view.getId() == R.id.btn_refund) {
                    if (((TextView) view).getText().equals("退换货")) {
                        // An item's own sub-status takes priority; the order status is used only
                        // when the item has none.
                        String status = "";
                        if (!TextUtils.isEmpty(goodsListBean.getSubStatus())) {
                            status = goodsListBean.getSubStatus();
                        } else {
                            status = orderStatus;
                        }
                        RefundOrChangeActivity.jumpRefundOrChangeActivity(OrderReceiptActivity.this, orderId, status, orderCode, goodsListBean, orderAddress);
                    } else if (((TextView) view).getText().equals("申请退款")) {
                        // The refund screen is opened with the type "refund_only" together with
                        // the order-level status, not the item's sub-status.
                        RefundActivity.jumpRefundActivity(OrderReceiptActivity.this, goodsListBean, orderId, "refund_only", orderStatus, orderCode);
                    }
                }
            }
        });
        // Tapping anywhere else on a goods row opens the details page of that item's main goods
        // id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean goodsListBean = (OrderBean.RowsBean.GoodsListBean) baseQuickAdapter.getItem(position);
                if (goodsListBean == null) return;

                GoodsDetailsActivity.jumpGoodsDetailsActivity(OrderReceiptActivity.this, goodsListBean.getMainGoodsId(), 5);
            }
        });
    }


}
