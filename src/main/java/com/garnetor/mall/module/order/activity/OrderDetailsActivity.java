/*
 * Shows the detail screen for one order, whose id travels in the "orderId" intent extra. initData
 * asks the presenter for the order, and the presenter's callbacks (bindOrderInfoDataToUI,
 * bindBottomInfoDataToUI, bindDeliveryInfoDataToUI) fill in the address, status, freight
 * insurance, goods list, info rows and bottom buttons. Clicks on buttons and popup items are
 * dispatched on the label text each view currently shows, and each leads to a presenter action, a
 * confirm dialog, a native screen or a FlutterBoost route. Click handlers read
 * presenter.getOrderInfoBean(), so they assume an order has already been loaded. Success callbacks
 * post an EventBus event or finish the screen.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.ActivityTypeEnum;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.event.RefundSuccessEvent;
import com.garnetor.mall.module.main.event.OrderEvent;
import com.garnetor.mall.module.order.adapter.OrderDetailsGoodsAdapter;
import com.garnetor.mall.module.order.adapter.OrderDetailsInfoAdapter;
import com.garnetor.mall.module.order.contact.OrderDetailsView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.module.order.entity.OrderAddCartBean;
import com.garnetor.mall.module.order.entity.OrderAddressBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderInfoBean;
import com.garnetor.mall.module.order.presenter.OrderDetailsPresenter;
import com.garnetor.mall.module.user.activity.AddressManagerActivity;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PatchOrderBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.dialog.CancleOrderDialog;
import com.garnetor.mall.view.popupwindow.CartRecommendPopupWindow;
import com.garnetor.mall.view.popupwindow.DeclarePopupWindow;
import com.garnetor.mall.view.popupwindow.LogiticsPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @description: 订单详情页
 */
public class OrderDetailsActivity extends KBaseActivity<OrderDetailsPresenter> implements OrderDetailsView {

    /**
     * Root container that the cancel-order dialog is anchored to, at the bottom of the screen.
     */
    @BindView(R.id.ll_order_details)
    LinearLayout llOrderDetails;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    /**
     * Shown only when the order carries freight insurance. Tapping it opens the explanation popup.
     */
    @BindView(R.id.ll_post_insurance)
    LinearLayout llPostInsurance;//运费险
    @BindView(R.id.tv_post_insurance)
    TextView tvPostInsurance;
    @BindView(R.id.img_post_insurance_declare)
    ImageView imgPostInsuranceDeclare;
    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.img_client_service)
    ImageView imgClientService;

    /**
     * Buttons 1 to 3 get their labels from OrderStatusEnum for the order's status. Their click
     * handlers switch on that same label text, so a new label needs a matching case in
     * button1Click, button2Click or button3Click.
     */
    @BindView(R.id.tv_order_btn1)
    TextView tvOrderBtn1;
    @BindView(R.id.tv_order_btn2)
    TextView tvOrderBtn2;
    @BindView(R.id.tv_order_btn3)
    TextView tvOrderBtn3;
    /**
     * Opens the receipt page. It is visible only for agent orders whose activity type is
     * group_buy_super or empty, and only when showButton4 allows the status.
     */
    @BindView(R.id.tv_order_btn4)
    TextView tvOrderBtn4;
    /**
     * Opens a small popup whose single item is showMoreMenuTxt. It is visible only when
     * OrderStatusEnum.showMore accepts the status.
     */
    @BindView(R.id.img_show_more)
    ImageView imgShowMore;

    @BindView(R.id.rcv_details_info)
    RecyclerView rcvDetailsInfo;

    /**
     * Latest logistics line. It is hidden, together with viewLine, when the trace list is null or
     * empty.
     */
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.img_logistics)
    ImageView imgLogistics;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.img_address_flag)
    ImageView imgAddressFlag;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    /**
     * Visible only for PENDING orders, which are the only ones whose address row reacts to taps.
     */
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    /**
     * Text tag for the order's activity type. setOrderTypeFlag shows either this or
     * imgGroupPlusFlag, never both.
     */
    @BindView(R.id.tv_is_group_order)
    TextView tvIsGroupOrder;
    @BindView(R.id.img_group_plus_flag)
    ImageView imgGroupPlusFlag;

    /**
     * Label for the single item in the more-menu popup. It starts empty and is replaced on every
     * order bind, and the popup's click handler compares it against known labels.
     */
    private String showMoreMenuTxt = "";

    /**
     * Builds the only intent extra this screen reads. Any caller must pass the order id under this
     * key.
     */
    public static void jumpOrderDeatilPage(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Reads the extra on every call instead of caching it. The value is null if the screen was
     * started without the extra.
     */
    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        initToolBar(true, "订单详情");
    }

    /**
     * The first load. The results come back through the bind callbacks below.
     */
    @Override
    protected void initData() {
        //查询订单详情
        presenter.getOrderInfoByOrderId(getOrderId());
    }

    @Override
    public OrderDetailsPresenter initPresenter() {
        return new OrderDetailsPresenter(this);
    }

    /**
     * EventBus delivers this on the main thread after a refund succeeds. It reloads the order, so
     * the status, buttons and goods refresh.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void addressChanged(RefundSuccessEvent refundSuccessEvent) {
        if (refundSuccessEvent != null) {
            //查询订单详情
            presenter.getOrderInfoByOrderId(getOrderId());
        }
    }

    /**
     * Registers after super.onCreate so that this subscriber method can receive
     * RefundSuccessEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters so that the bus no longer delivers events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.img_client_service, R.id.ll_post_insurance,
            R.id.tv_order_btn1, R.id.tv_order_btn2, R.id.tv_order_btn3, R.id.tv_order_btn4,
            R.id.img_show_more, R.id.rl_logistics, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_client_service:
                presenter.getUserInfo();
                break;
            case R.id.img_show_more:
                showPopUp(view);
                break;
            // The address row opens the address picker only for PENDING orders. For any other
            // status the tap does nothing. The chosen address comes back in onActivityResult.
            case R.id.ll_address:
                //只有待处理状态的订单可以修改收货地址
                if (OrderStatusEnum.PENDING.getStatus().equals(presenter.getOrderInfoBean().getStatus())) {
                    Intent intent = new Intent(this, AddressManagerActivity.class);
                    intent.putExtra("typego", "2");
                    intent.putExtra("orderId", presenter.getOrderInfoBean().getOrderId());
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.ll_post_insurance:
                DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(this,
                        "运费险说明",
                        "1.服务保障期内退换货最多可赔付8元\n" +
                                "2.每个订单最多可赔付一次 \n" +
                                "3.仅小程序支持购买运费险,运费险订单请在小程序中支付\n" +
                                "4.运费险和先用后付服务不支持同时使用,普通购买可选运费险,先用后付购买不支持运费险\n" +
                                "5.购买的运费险订单，退换货时不同订单请分开寄回，否则会导致部分订单无法理赔(保险公司限制同一物流单号只能理赔一次)\n" +
                                "6.查看理赔款指引：打开微信-搜索微信支付-点击我的账单-点击记账统计-点击左上角的全部类型-下拉到入账栏-选择商家转账 ");
                declarePopupWindow.setShowClose(true);
                new XPopup.Builder(this).asCustom(declarePopupWindow).show();
                break;
            // Passes the member id, delivery trace, express name and express number that the
            // presenter already holds to the Flutter logistics page. These are filled only after
            // getDeliveryInfo has run for a shipped, received or closed order.
            case R.id.rl_logistics:
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", getOrderId());
                map.put("memberId", presenter.getOrderInfoBean().getMemberId());
                map.put("deliveryInfo", presenter.getDeliveryInfo());
                map.put("expressName", presenter.getExpressName());
                map.put("expressNo", presenter.getExpressNo());
                //查看物流
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", map);
                break;
            // Dispatches on the label the button currently shows, not on the view id, because the
            // same button carries different actions for different statuses.
            case R.id.tv_order_btn1:

                button1Click(((TextView) findViewById(R.id.tv_order_btn1)).getText().toString());
                break;
            case R.id.tv_order_btn2:
                button2Click(((TextView) findViewById(R.id.tv_order_btn2)).getText().toString());
                break;
            case R.id.tv_order_btn3:
                button3Click(((TextView) findViewById(R.id.tv_order_btn3)).getText().toString());
                break;
            case R.id.tv_order_btn4:
                // Opens the Flutter receipt page with the order id and the logged-in member id
                // read from MarcoSPUtils.
                HashMap<String, Object> ht = new HashMap<>();
                ht.put("orderId", presenter.getOrderInfoBean().getOrderId());
                ht.put("directMemberId", MarcoSPUtils.getMemberId(this));
                //进入入仓凭证
                FlutterBoost.instance().open("flutterroute://mall/order/order_receipt_page", ht);
                break;
        }
    }

    /**
     * Builds a one-item popup anchored just above the more icon. The item's action is chosen by
     * its text: delete the order, or ask to delay receipt.
     */
    private void showPopUp(View v) {
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.GRAY);
        layout.setGravity(Gravity.CENTER);
        // This background resource replaces the gray color set two lines above.
        layout.setBackgroundResource(R.mipmap.ic_order_more_bg);

        TextView tv = new TextView(this);
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setText(showMoreMenuTxt);
        tv.setTextSize(11);
        tv.setTextColor(getResources().getColor(R.color.color333333));
        layout.addView(tv);


        // The size is in raw pixels (160 wide, 90 high). getHeight later returns this 90.
        final PopupWindow popupWindow = new PopupWindow(layout,
                160, 90);

        // Focusable and outside-touchable together with a non-null background make a tap outside
        // the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //获得显示控件的坐标
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The popup is dismissed first, so any dialog that follows is shown on its own.
                if ("删除订单".equals(tv.getText())) {
                    orderDelete();
                } else if ("延迟收货".equals(tv.getText())) {
                    //订单延迟收货
                    if (!presenter.getOrderInfoBean().isDelayedOnce()) {
                        new BQJDialog(OrderDetailsActivity.this)
                                .setTitle("确定要延长收货时间吗？")
                                .setMessage("每笔订单只能延长一次哦！")
                                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                    @Override
                                    public void onYesClick() {
                                        presenter.orderConfirm(getOrderId(), true);
                                    }

                                    @Override
                                    public void onNoClick() {

                                    }
                                }).show();
                    } else {
                        ToastUtils.showShortToast(OrderDetailsActivity.this, "已进行延长收货，每笔订单只能延长一次哦！");
                    }
                }
            }
        });
        //设置显示的位置
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * The only label handled here is add-to-cart. Any other label on button 3 does nothing.
     */
    private void button3Click(String btnText) {
        switch (btnText) {
            case "加入购物车":
                OrderAddCartBean orderAddCartBean = new OrderAddCartBean();
                List<OrderAddCartBean.AddCartBean> list = new ArrayList<>();
                //加入到购物车
                if (presenter.getOrderInfoBean().getGoodsList() != null && presenter.getOrderInfoBean().getGoodsList().size() > 0) {
                    for (OrderBean.RowsBean.GoodsListBean goodsBean :
                            presenter.getOrderInfoBean().getGoodsList()) {
                        list.add(new OrderAddCartBean.AddCartBean(goodsBean.getGoodsId(), goodsBean.getCount(), goodsBean.getPrice()));
                    }
                    orderAddCartBean.setOrderCartList(list);
                    presenter.orderAddCart(orderAddCartBean);
                }
                break;
        }
    }

    /**
     * Handles cancel, delete and view-logistics labels on button 2.
     */
    private void button2Click(String btnText) {
        switch (btnText) {
            case "取消订单":
                // The dialog returns the chosen reason, and only then is the cancel request sent.
                // Success arrives in orderCancleSuccess.
                CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(this, new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String reasonStr) {
                        //取消订单
                        presenter.orderCancle(getOrderId(), reasonStr);
                    }
                });
                cancleOrderDialog.showAtLocation(llOrderDetails, Gravity.BOTTOM, 0, 0);
                break;
            case "删除订单":
                orderDelete();
                break;
            case "查看物流":
                // Unlike the rl_logistics tap, this map carries no memberId.
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", getOrderId());
                map.put("deliveryInfo", presenter.getDeliveryInfo());
                map.put("expressName", presenter.getExpressName());
                map.put("expressNo", presenter.getExpressNo());
                //查看物流
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", map);
                break;
        }
    }

    /**
     * Handles the labels button 1 can show, such as the evaluate, pay, remind and confirm-receipt
     * actions.
     */
    private void button1Click(String btnText) {
        switch (btnText) {
            case "查看评价":
                LookEvaluateActivity.jumpLookEvaluateActivity(this, getOrderId());
                break;
            case "评价":
                OrderEvaluateActivity.jumpOrderEvaluate(this, getOrderId());
                break;
            case "删除订单":
                orderDelete();
                break;
            case "付款":
                // Remaining payment time in milliseconds. For example, an expire time 900000 ms
                // after now gives 900000. An order that has already expired gives a negative
                // value, which is passed on unchanged.
                long expireTime = presenter.getOrderInfoBean().getExpireTime() - System.currentTimeMillis();
                CashierDeskActivity.jumpCashierDeskActivity(this, getOrderId(), String.valueOf(presenter.getOrderInfoBean().getPrice()), expireTime, presenter.getOrderInfoBean().getGroupActId(), presenter.getOrderInfoBean().getCutPriceOrderId(), false);
                break;
            case "提醒发货":
                presenter.orderRemind(getOrderId());
                break;
            // Confirm with false means a real receipt confirmation. The delay path in showPopUp
            // passes true. Both successes end in orderConfirmSuccess, which closes the screen.
            case "确认收货":
                //确认收货
                new BQJDialog(this)
                        .setTitle("确认收货")
                        .setMessage("检查商品完好后请确认收货哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.orderConfirm(getOrderId(), false);
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();
                break;
        }
    }

    /**
     * Shared by button 1, button 2 and the more-menu item. Deletion runs only after the user
     * confirms, and success is reported through deleteOrderSuccess.
     */
    private void orderDelete() {
        //删除订单
        new BQJDialog(this)
                .setTitle("确定要删除此订单吗？")
                .setMessage("删除之后不可恢复哦！")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        presenter.orderDelete(getOrderId());
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
    }


    /**
     * Called after either a receipt confirmation or a receipt delay, and closes the screen in both
     * cases.
     */
    @Override
    public void orderConfirmSuccess() {
        finish();
    }

    /**
     * Shows the cart recommendation popup built from the add-to-cart response.
     */
    @Override
    public void addCartSuccess(AddCartBean data) {
        new XPopup.Builder(this)
                .asCustom(new CartRecommendPopupWindow(this, data))
                .show();
    }

    /**
     * Updates only the three address texts. The status, buttons and goods list are left as they
     * were.
     */
    @Override
    public void refreshUIData(String receiverName, String receiverPhone, String address) {
        tvAddressName.setText(receiverName);
        tvAddressPhone.setText(receiverPhone);
        tvAddressInfo.setText(address);
    }

    /**
     * Links the address-picker launch in onClick to the result check in onActivityResult.
     */
    private final static int REQUEST_CODE = 17;


    /**
     * Only a successful result with data from the address picker is handled. The picked address is
     * copied into a patch request, which the presenter sends. A missing "address" extra is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            OrderAddressBean address = (OrderAddressBean) data.getSerializableExtra("address");
            if (address != null) {
                PatchOrderBean updateOrder = new PatchOrderBean();
                updateOrder.setReceiverName(address.getName());
                updateOrder.setReceiverPhone(address.getPhone());
                updateOrder.setProvince(address.getProvince());
                updateOrder.setCity(address.getCity());
                updateOrder.setArea(address.getArea());
                updateOrder.setHouseNumber(address.getHouseNumber());
                // The order id comes from the returned address bean, not from this screen's intent
                // extra.
                updateOrder.setOrderId(address.getOrderId());
                presenter.orderUpdate(updateOrder);
            }
        }
    }

    /**
     * 设置订单类型标签
     */
    private void setOrderTypeFlag(TextView tvGroupOrder, ImageView orderFlag, String activityType) {
        // Maps activity types to a text tag. Unknown, null or empty types hide both the tag and
        // the image.
        if ("haji_exchange".equals(activityType)) {
            tvGroupOrder.setVisibility(View.VISIBLE);
            orderFlag.setVisibility(View.GONE);
            tvGroupOrder.setText("哈极兑换");
        } else if ("group_buy".equals(activityType)) {
            tvGroupOrder.setVisibility(View.VISIBLE);
            orderFlag.setVisibility(View.GONE);
            tvGroupOrder.setText("拼团");
        } else if ("blind_box".equals(activityType)) {
            tvGroupOrder.setVisibility(View.VISIBLE);
            orderFlag.setVisibility(View.GONE);
            tvGroupOrder.setText("盲盒");
        } else if ("cut_price".equals(activityType)) {
            tvGroupOrder.setVisibility(View.VISIBLE);
            orderFlag.setVisibility(View.GONE);
            tvGroupOrder.setText("砍价");
        } else if ("free_buy".equals(activityType)) {
            tvGroupOrder.setVisibility(View.VISIBLE);
            orderFlag.setVisibility(View.GONE);
            tvGroupOrder.setText("0元购");
        } else if ("group_buy_plus".equals(activityType)) {
            // The one type that shows the image flag instead of the text tag.
            tvGroupOrder.setVisibility(View.GONE);
            orderFlag.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_super")) {
            tvGroupOrder.setVisibility(View.VISIBLE);
            orderFlag.setVisibility(View.GONE);
            tvGroupOrder.setText("超级拼");
        } else if (!TextUtils.isEmpty(activityType) && activityType.equals("group_buy_one")) {
            tvGroupOrder.setVisibility(View.VISIBLE);
            orderFlag.setVisibility(View.GONE);
            tvGroupOrder.setText("一元拼");
        } else {
            orderFlag.setVisibility(View.GONE);
            tvGroupOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Binds only the first row of the response. A null response, null rows, an empty list or a
     * null first row leave the screen unchanged.
     */
    @Override
    public void bindOrderInfoDataToUI(OrderBean data) {
        if (data != null && data.getRows() != null && data.getRows().size() > 0) {

            OrderBean.RowsBean rowsBean = data.getRows().get(0);
            if (rowsBean != null) {

                tvAddressName.setText(rowsBean.getReceiverName());
                tvAddressPhone.setText(rowsBean.getReceiverTelephone());
                // Joins the address parts and then strips the literal text "null". This text is
                // what string concatenation produces for a missing part. For example, a province
                // of "A", a null city, an area of "B" and an address of "C" give "AnullBC", which
                // becomes "ABC".
                tvAddressInfo.setText((rowsBean.getAddressProvince() + rowsBean.getAddressCity() + rowsBean.getAddressArea() + rowsBean.getAddress()).replace("null", ""));

                // The arrow is shown under the same PENDING rule that makes the address row
                // tappable in onClick.
                imgRightArrow.setVisibility(
                        OrderStatusEnum.PENDING.getStatus().equals(rowsBean.getStatus()) ? View.VISIBLE : View.GONE);

                //设置订单类型标签
                setOrderTypeFlag(tvIsGroupOrder, imgGroupPlusFlag, rowsBean.getActivityType());

                //订单状态
                tvOrderStatus.setText("订单状态:" + OrderStatusEnum.getDescByOrderList(rowsBean.getStatus(), rowsBean.isPayedPartFlag(), rowsBean.getErpStatus()));

                //运费险
                if (rowsBean.isInsuranceFreightFlag()) {
                    llPostInsurance.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    String value = " ";
                    // A fee of exactly 0 shows the free-insurance wording. Any other fee is shown
                    // after the yen sign, for example 2.5 gives "保费 ￥2.5".
                    if (rowsBean.getInsuranceFreightFee() == 0d) {
                        value += "赠送运费险";
                    } else {
                        value += "保费" + " ￥" + rowsBean.getInsuranceFreightFee();
                    }
                    // The status text is wrapped in a font tag and rendered through Html.fromHtml,
                    // so it shows in green.
                    stringBuilder.append("运费险:<font color='#30A630'> " + rowsBean.getInsuranceFreightStatusStr() + " </font> " + value);
                    // The claim amount is appended only when insurance status code is 5 and the
                    // claim price is above zero.
                    if (rowsBean.getInsuranceFreightPrice() > 0 && 5 == rowsBean.getInsuranceFreightStatus()) {
                        stringBuilder.append( ",理赔金额￥" + rowsBean.getInsuranceFreightPrice());
                    }
                    tvPostInsurance.setText(Html.fromHtml(stringBuilder.toString()));

                } else {
                    llPostInsurance.setVisibility(View.GONE);
                }

                // A delivery trace is requested only for posted, received or closed orders. Its
                // result fills the logistics row through bindDeliveryInfoDataToUI.
                if (OrderStatusEnum.POSTED_OUT.getStatus().equals(rowsBean.getStatus()) //已邮出
                        || OrderStatusEnum.RECEIVED.getStatus().equals(rowsBean.getStatus())//已收货
                        || OrderStatusEnum.CLOSED.getStatus().equals(rowsBean.getStatus())//已完结
                ) {
                    presenter.getDeliveryInfo(getOrderId());
                }

                //商品列表
                if (rowsBean.getGoodsList() != null && rowsBean.getGoodsList().size() > 0) {

                    // Three type flags that the goods adapter uses. They are computed by comparing
                    // the activity type with ActivityTypeEnum values.
                    boolean isZeroBuyOrder = ActivityTypeEnum.FREE_BUY.getType().equals(rowsBean.getActivityType());
                    boolean isGroupPlusOrder = ActivityTypeEnum.GROUP_BUY_PLUS.getType().equals(rowsBean.getActivityType());
                    boolean isBlindBoxOrder = ActivityTypeEnum.BLIND_BOX.getType().equals(rowsBean.getActivityType());

                    String name = rowsBean.getReceiverName();
                    String tele = rowsBean.getReceiverTelephone();
                    String adressP = rowsBean.getAddressProvince();
                    String adressC = rowsBean.getAddressCity();
                    String adressA = rowsBean.getAddressArea();
                    String adress = rowsBean.getAddress();

                    // The joined name, phone and address string is handed to the refund-or-change
                    // screen. Missing parts appear here as "null", because no cleanup is applied
                    // to this string.
                    bindOrderGoodsDataToUI(rowsBean.getOrderId(), isBlindBoxOrder, isZeroBuyOrder, isGroupPlusOrder, rowsBean.getStatus(), rowsBean.getOrderCode(),
                            rowsBean.getGoodsList(), name + "  " + tele + "  " + adressP + adressC + adressA + adress);
                }

                // Button labels depend only on status. An empty label hides its button.
                String btn1 = OrderStatusEnum.getButton1(rowsBean.getStatus());
                String btn2 = OrderStatusEnum.getButton2(rowsBean.getStatus());
                String btn3 = OrderStatusEnum.getButton3(rowsBean.getStatus());
                // Button 4 is considered only for group_buy_super orders or orders with no
                // activity type. Within those, it needs the agent flag and a status that passes
                // showButton4.
                if ("group_buy_super".equals(rowsBean.getActivityType()) || EmptyUtils.isEmpty(rowsBean.getActivityType())) {
                    if (rowsBean.isAgentFlag()) {
                        tvOrderBtn4.setVisibility(OrderStatusEnum.showButton4(rowsBean.getStatus()) ? View.VISIBLE : View.GONE);
                    } else {
                        tvOrderBtn4.setVisibility(View.GONE);
                    }
                } else {
                    tvOrderBtn4.setVisibility(View.GONE);
                }
                boolean showMore = OrderStatusEnum.showMore(rowsBean.getStatus());
                showMoreMenuTxt = OrderStatusEnum.showMoreTxt(rowsBean.getStatus());

                imgShowMore.setVisibility(showMore ? View.VISIBLE : View.GONE);

                // The bar is hidden when all three status labels are empty. In that case
                // setButtonStatus is skipped, so buttons 1 to 3 keep whatever state they had
                // before.
                if (TextUtils.isEmpty(btn1) && TextUtils.isEmpty(btn2) && TextUtils.isEmpty(btn3)) {
                    llBottomBtn.setVisibility(View.GONE);
                } else {
                    llBottomBtn.setVisibility(View.VISIBLE);

                    setButtonStatus(tvOrderBtn1, btn1);
                    setButtonStatus(tvOrderBtn2, btn2);
                    setButtonStatus(tvOrderBtn3, btn3);
                }
            }
        }
    }

    /**
     * Builds a new layout manager and adapter on each call. Nested scrolling is turned off so that
     * the list scrolls with the page instead of inside it.
     */
    @Override
    public void bindBottomInfoDataToUI(List<OrderInfoBean> orderInfoBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rcvDetailsInfo.setLayoutManager(layoutManager);
        rcvDetailsInfo.setHasFixedSize(true);
        rcvDetailsInfo.setNestedScrollingEnabled(false);
        OrderDetailsInfoAdapter adapter = new OrderDetailsInfoAdapter();
        adapter.setNewData(orderInfoBeans);
        rcvDetailsInfo.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoBean bean = (OrderInfoBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    // The copy button puts the row's desc value on the system clipboard as plain
                    // text and confirms it with a toast.
                    case R.id.tv_order_info_copy:
                        // 复制
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", bean.getDesc());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(OrderDetailsActivity.this, "复制成功");
                        break;
                }
            }
        });

    }

    /**
     * Reverses the caller's list in place, then shows the remark and time of the entry that was
     * last before the reversal.
     */
    @Override
    public void bindDeliveryInfoDataToUI(List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDO) {
        if (traceDetailDO != null && traceDetailDO.size() > 0) {
            rlLogistics.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            Collections.reverse(traceDetailDO);
            tvLogisticsInfo.setText(traceDetailDO.get(0).getRemark());
            tvLogisticsTime.setText(traceDetailDO.get(0).getTime());
        } else {
            rlLogistics.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Posts an OrderEvent tagged "order_list" with the cancelled order's id, then closes this
     * screen.
     */
    @Override
    public void orderCancleSuccess() {
        ToastUtils.showShortToast(this, "订单取消成功");
        EventBus.getDefault().post(new OrderEvent(1, getOrderId()), "order_list");
        finish();
    }


    /**
     * Uses the id the presenter reports, not the intent extra, for the "order_list" event, then
     * closes the screen.
     */
    @Override
    public void deleteOrderSuccess(String orderId) {
        ToastUtils.showShortToast(this, "删除订单成功");
        EventBus.getDefault().post(new OrderEvent(1, orderId), "order_list");
        finish();
    }

    /**
     * Shows the button with the given text, or hides it when the text is null or empty.
     */
    private void setButtonStatus(TextView btn, String btnStr) {
        if (!TextUtils.isEmpty(btnStr)) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(btnStr);
        } else {
            btn.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new goods adapter for each bind. The lambdas capture the order id, status, code and
     * address string, so refund and logistics actions use the values from this bind.
     */
    private void bindOrderGoodsDataToUI(String orderId, boolean isBlindBoxOrder, boolean isZeroBuyOrder, boolean isGroupPlusOrder, String orderStatus, String orderCode, List<OrderBean.RowsBean.GoodsListBean> data, String addr) {
        OrderDetailsGoodsAdapter adapter = new OrderDetailsGoodsAdapter(orderStatus, isBlindBoxOrder, isZeroBuyOrder, isGroupPlusOrder, true);
        adapter.setNewData(data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rcvOrderGoods.setLayoutManager(layoutManager);
        rcvOrderGoods.setHasFixedSize(true);
        rcvOrderGoods.setNestedScrollingEnabled(false);
        rcvOrderGoods.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean bean = (OrderBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_refund:
                        TextView textView = (TextView) view;
                        // The refund button's current text picks the flow. One label opens the
                        // refund-or-change screen and the other opens the refund-only screen. Any
                        // other text does nothing.
                        if (textView.getText().equals("退换货")) {
                            // A goods line's own sub-status is used when it is present. Otherwise
                            // the order status is passed.
                            RefundOrChangeActivity.jumpRefundOrChangeActivity(OrderDetailsActivity.this, orderId, !TextUtils.isEmpty(bean.getSubStatus()) ? bean.getSubStatus() : orderStatus, orderCode, bean, addr, "");
                        } else if (textView.getText().equals("申请退款")) {
                            RefundActivity.jumpRefundActivity(OrderDetailsActivity.this, bean, orderId, "refund_only", orderStatus, orderCode, "");
                        }
                        break;
                    // Opens the logistics popup for this one goods line, identified by the order
                    // id and the line's id.
                    case R.id.tv_check_logistics:
                        new XPopup.Builder(mContext)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .asCustom(new LogiticsPopupWindow(mContext, orderId, bean.getId()))
                                .show();

                        break;
                }
            }
        });
        // Tapping a goods row opens the Flutter goods details page with the row's main goods id
        // and a fixed accessEntrance value of 5.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.RowsBean.GoodsListBean bean = (OrderBean.RowsBean.GoodsListBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", bean.getMainGoodsId());
                map.put("accessEntrance", 5);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("flutterroute://goods/goods_details_page")
                        .arguments(map)
                        .build();
                FlutterBoost.instance().open(options);
            }
        });

    }


}
