/*
 * Searches the signed-in user's orders by a keyword (recipient name or phone number) and shows the
 * matches in a paged, pull-to-refresh list where each order row has action buttons. Every new
 * search, refresh or follow-up reload sets the shared page field to 1 and asks the presenter for
 * results; scrolling to the end increments it instead. The presenter answers through
 * setOrderSearchDataUI, which reads the same page field to decide whether to replace or append
 * rows. Row buttons are dispatched by their displayed label to button1Click, button2Click or
 * button3Click. These open other screens or Flutter routes, or show a confirmation dialog before
 * calling the presenter, whose success callbacks then patch or reload the list.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.module.main.entity.EggsMapBean;
import com.garnetor.mall.module.order.adapter.OrderListAdapter;
import com.garnetor.mall.module.order.contact.OrderSearchView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.OrderAddCartBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.presenter.OrderSearchPresenter;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.old.bean.PutTuiHuanBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.dialog.CancleOrderDialog;
import com.garnetor.mall.view.popupwindow.CartRecommendPopupWindow;
import com.garnetor.mall.view.popupwindow.SearchEggPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view (OrderSearchView), handles the pull-down gesture
 * (OnRefreshListener) and handles the adapter's end-of-list paging (RequestLoadMoreListener).
 */
public class OrderSearchActivity extends KBaseActivity<OrderSearchPresenter> implements OrderSearchView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.swr_search)
    SmartRefreshLayout swrSearch;
    /**
     * One-based page index of the last search request, shared by every request path and by the
     * result handler; it must not change between a request and its response, or results land in
     * the wrong branch.
     */
    private int page = 1;
    /**
     * Holds the OrderBean.RowsBean items currently shown; the delete and confirm callbacks edit
     * its data list directly.
     */
    OrderListAdapter orderListAdapter;
    @BindView(R.id.ll_order_search_container)
    LinearLayout llOrderSearchContainer;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;


    /**
     * Starts the search screen without extras, so it always opens with an empty keyword and list.
     */
    public static void jumpOrderSearchActivity(Activity context) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Closes the soft keyboard for the window that owns the given view; any view attached to that
     * window works.
     */
    public void hideKeyboard(View v) {
        InputMethodManager inputMethodManagers = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManagers.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Handles the third row button; only the add-to-cart label is handled, and other labels fall
     * through doing nothing.
     */
    private void button3Click(String btnTxt, OrderBean.RowsBean oderItem) {
        switch (btnTxt) {
            case "加入购物车":
                OrderAddCartBean orderAddCartBean = new OrderAddCartBean();
                List<OrderAddCartBean.AddCartBean> orderCartList = new ArrayList<>();
                // Each ordered goods item is copied as goods id, count and price into one batch
                // request; an order with a null or empty goods list sends nothing and shows no
                // message.
                if (oderItem.getGoodsList() != null) {
                    if (oderItem.getGoodsList().size() > 0) {
                        for (OrderBean.RowsBean.GoodsListBean goodsListBean : oderItem.getGoodsList()) {
                            orderCartList.add(new OrderAddCartBean.AddCartBean(goodsListBean.getGoodsId(),
                                    goodsListBean.getCount(), goodsListBean.getPrice()));
                        }
                        orderAddCartBean.setOrderCartList(orderCartList);
                        presenter.orderAddCart(orderAddCartBean);
                    }
                }


                break;
        }
    }

    /**
     * Deletion is sent to the presenter only after the user confirms the dialog; declining does
     * nothing, and success arrives later in deleteOrderSuccess.
     */
    private void orderDelete(String orderId) {
        BQJDialog bqjDialog = new BQJDialog(this);
        bqjDialog.setTitle("确定要删除此订单吗？").setMessage("删除之后不可恢复哦！")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        presenter.orderDelete(orderId);
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();


    }

    /**
     * Handles the second row button by its label: cancel order, delete order, view logistics or
     * cancel after-sales.
     */
    private void button2Click(String btnTxt, OrderBean.RowsBean oderItem) {
        switch (btnTxt) {
            case "取消订单":
                // The cancel dialog passes the user's chosen reason back, and that reason is sent
                // with the order id; success reloads page 1 through orderCancleSuccess.
                new CancleOrderDialog(this, new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String reason) {
                        presenter.orderCancle(oderItem.getOrderId(), reason);
                    }
                }).showAtLocation(llOrderSearchContainer, Gravity.BOTTOM, 0, 0);
                break;
            case "删除订单":
                orderDelete(oderItem.getOrderId());
                break;
            case "查看物流":
                HashMap<String, Object> logistics_map = new HashMap<>();
                logistics_map.put("orderId", oderItem.getOrderId());
                // Logistics details are a Flutter page opened by route, with the order id as its
                // only argument.
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", logistics_map);
                break;
            case "取消售后":
                // The stored token is read under the "marco" preferences name with "" as
                // default, and is sent inside the JSON body rather than as a header.
                String access_token = (String) SharedPreferencesHelper.getInstance(this, "marco").getValue("token", "");
                PutTuiHuanBean putTuiHuanBean = new PutTuiHuanBean();
                // Only the first goods item of the order is used for the after-sales cancel
                // request.
                putTuiHuanBean.setGoodsId(oderItem.getGoodsList().get(0).getGoodsId());
                putTuiHuanBean.setOrderId(oderItem.getOrderId());
                putTuiHuanBean.setOrderGoodsId(oderItem.getGoodsList().get(0).getId());
                putTuiHuanBean.setAccess_token(access_token);


                // The request body is serialized to JSON only after the user confirms, and the
                // token read above goes inside that body.
                new BQJDialog(this).setTitle("取消售后").setMessage("取消售后将无法申请退换！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.cancleAfterMarket(new Gson().toJson(putTuiHuanBean));
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();


                break;

        }
    }

    /**
     * Handles the first row button; the matching text must equal the label the adapter puts on the
     * button, so a changed label silently disables its action.
     */
    private void button1Click(String btnTxt, OrderBean.RowsBean oderItem) {
        switch (btnTxt) {
            case "查看详情":
                RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(this, oderItem.getOrderId());
                break;
            case "查看评价":
                LookEvaluateActivity.jumpLookEvaluateActivity(this, oderItem.getOrderId());
                break;
            case "评价":
                OrderEvaluateActivity.jumpOrderEvaluate(this, oderItem.getOrderId());
                break;
            case "重新申请":
                String receiverName = oderItem.getReceiverName();
                String receiverTelephone = oderItem.getReceiverTelephone();
                String addressProvince = oderItem.getAddressProvince();
                String addressCity = oderItem.getAddressCity();
                String addressArea = oderItem.getAddressArea();
                String addressMsg = oderItem.getAddress();
                // Builds one display line: name, two spaces, phone, two spaces, then province,
                // city, area and street joined with no separator, e.g. "A  B  PCAS"; any null part
                // prints as "null".
                String addreas_info = receiverName + "  " + receiverTelephone + "  " + addressProvince + addressCity + addressArea + addressMsg;
                RefundOrChangeActivity.jumpRefundOrChangeActivity(this,
                        oderItem.getOrderId(),
                        oderItem.getStatus(),
                        oderItem.getOrderCode(),
                        oderItem.getGoodsList().get(0)
                        , addreas_info, "");


                break;
            case "联系客服":
                presenter.linkService();
                break;
            case "提醒发货":

                presenter.orderRemind(oderItem.getOrderId());

                break;
            case "付款":
                // The third argument is the time left to pay, the expiry time minus the current
                // clock: an expiry 900000 later than now passes 900000, and an expired order
                // passes a negative value.
                CashierDeskActivity.jumpCashierDeskActivity(this,
                        oderItem.getOrderId(),
                        oderItem.getPrice() + "",
                        oderItem.getExpireTime() - System.currentTimeMillis(), "", oderItem.getCutPriceOrderId(), false);
                break;
            case "确认收货":
                // Receipt is confirmed only after the dialog's yes button, which calls
                // presenter.receiver with the order id.
                BQJDialog bqjDialog = new BQJDialog(this);
                bqjDialog.setTitle("确认收货").setMessage("检查商品完好后请确认收货哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.receiver(oderItem.getOrderId());
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();


                break;
            case "删除订单":
                orderDelete(oderItem.getOrderId());
                break;
            // Both in-progress refund states just show a waiting message; nothing is sent.
            case "维权中":
                ToastUtils.showShortToast(this, "商家正在确认中，请耐心等待");
                break;
            case "退款中":
                ToastUtils.showShortToast(this, "卖家已确认，请耐心等待");
                break;
            case "填写快递":
            case "修改退货单号":
                // Both labels open the same courier input screen with the first goods item's
                // refund id.
                InputExpressActivity.jumpInputExpressActivity(this, oderItem.getGoodsList().get(0).getRefundId(), "");
                break;
        }


    }

    /**
     * Shows the presenter-supplied popup, which closes on an outside touch or the back key.
     */
    @Override
    public void showSearchEggsDialog(EggsMapBean eggsMapBean) {
        new XPopup.Builder(this).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(new SearchEggPopupWindow(this,eggsMapBean)).show();
    }


    @Override
    protected void initView() {
        // Sets up the list, the refresh and load-more listeners, the keyboard search action and
        // the row button dispatcher.
        swrSearch.setRefreshHeader(new CustomRefreshHeader(this));
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.color66));
        etSerachKeyword.setHint("请输入收件人姓名或手机号");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcySeach.setLayoutManager(linearLayoutManager);
        // Load-more is bound to the RecyclerView so reaching the end calls onLoadMoreRequested.
        orderListAdapter = new OrderListAdapter(1, this);
        rcySeach.setAdapter(orderListAdapter);
        swrSearch.setOnRefreshListener(this);
        orderListAdapter.setOnLoadMoreListener(this, rcySeach);

        etSerachKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // returning false lets any other action take its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty keyword shows a prompt and sends no request.
                    if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                        ToastUtils.showShortToast(OrderSearchActivity.this, "请输入收件人姓名或手机号");
                        return true;
                    }

                    hideKeyboard(etSerachKeyword);
                    // A new search always restarts at the first page so its results replace the
                    // list.
                    page = 1;
                    presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());

                    return true;
                }
                return false;
            }
        });


        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is looked up by adapter position; a null item ends the handler.
                OrderBean.RowsBean orderItem = (OrderBean.RowsBean) adapter.getItem(position);
                if (orderItem == null)
                    return;
                switch (view.getId()) {
                    case R.id.ordfritem_rl:
                        // Tapping the row body opens the dispute detail page for orders in the
                        // SAFEGUARDING status and the normal detail page for all other statuses.
                        if (OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderItem.getStatus())) {
                            RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(OrderSearchActivity.this, orderItem.getOrderId());
                        } else {
                            OrderDetailsActivity.jumpOrderDeatilPage(OrderSearchActivity.this, orderItem.getOrderId());
                        }

                        break;
                    case R.id.img_show_more:

                        // The more button shows a small popup whose single label comes from the
                        // order's status.
                        showPopUp(view, OrderStatusEnum.showMoreTxt(orderItem.getStatus()), orderItem);

                        break;
                    case R.id.ordfritem_btn1:
                        // The clicked view is the button itself, so its own text decides the
                        // action.
                        button1Click(((TextView) view.findViewById(R.id.ordfritem_btn1)).getText().toString(), orderItem);

                        break;
                    case R.id.ordfritem_btn2:
                        button2Click(((TextView) view.findViewById(R.id.ordfritem_btn2)).getText().toString(), orderItem);
                        break;
                    case R.id.ordfritem_btn3:
                        button3Click(((TextView) view.findViewById(R.id.ordfritem_btn3)).getText().toString(), orderItem);
                        break;
                    case R.id.ordfritem_btn4:

                        // The receipt page is a Flutter route that gets the order id and the
                        // member id stored on the device.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", orderItem.getOrderId());
                        map.put("directMemberId", MarcoSPUtils.getMemberId(OrderSearchActivity.this));
                        FlutterBoost.instance().open("flutterroute://mall/order/order_receipt_page", map);

                        break;
                    case R.id.ordfritem_kefu:
                        presenter.linkService();
                        break;
                }

            }
        });


    }

    /**
     * Builds a one-item popup menu whose label is either delete order or delay receipt; any other
     * label shows the popup, but tapping it does nothing.
     */
    private void showPopUp(View v, String showMoreMenuTxt, OrderBean.RowsBean oderItem) {
        LinearLayout llContent = new LinearLayout(this);
        llContent.setBackgroundColor(Color.GRAY);
        llContent.setGravity(Gravity.CENTER);
        llContent.setBackgroundResource(R.mipmap.ic_order_more_bg);
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(showMoreMenuTxt);
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.color333333));
        llContent.addView(tv);
        // The popup is a fixed 160 by 90 pixels, so longer labels are clipped.
        PopupWindow popupWindow = new PopupWindow(llContent, 160, 90);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        int[] location = new int[2];
        // The anchor's screen coordinates are read so the popup can be placed relative to it.
        v.getLocationOnScreen(location);


        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap handler matches on the label text, and the popup is dismissed before the
                // delete dialog opens.
                if ("删除订单".equals(tv.getText())) {
                    popupWindow.dismiss();

                    orderDelete(oderItem.getOrderId());
                } else if ("延迟收货".equals(tv.getText())) {
                    // Delaying receipt is allowed once per order, and the flag comes from the
                    // server's order data; the true argument marks the request as a delay rather
                    // than a receipt confirmation.
                    if (!oderItem.isDelayedOnce()) {

                        new BQJDialog(OrderSearchActivity.this).setTitle("确定要延长收货时间吗？").setMessage("每笔订单只能延长一次哦！")
                                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                    @Override
                                    public void onYesClick() {
                                        presenter.orderConfirm(oderItem.getOrderId(), true);
                                    }

                                    @Override
                                    public void onNoClick() {

                                    }
                                }).show();


                    } else {
                        ToastUtils.showShortToast(OrderSearchActivity.this, "已进行延长收货，每笔订单只能延长一次哦！");
                    }

                }
            }
        });
        // The popup's left edge lines up with the anchor and its top sits one popup height above
        // it: an anchor at (500, 1200) shows it at (500, 1110).
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }


    @Override
    public OrderSearchPresenter initPresenter() {
        return new OrderSearchPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_search;
    }

    /**
     * Nothing is loaded on open; results appear only after the user searches.
     */
    @Override
    protected void initData() {

    }

    /**
     * Handles the back arrow and the search text button.
     */
    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;

            case R.id.tv_search:
                if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入收件人姓名或手机号");
                    return;
                }

                // The keyboard is closed through the clicked button's window token, which is the
                // same window as the input field.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                page = 1;
                presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
        }
    }

    /**
     * Pull-to-refresh reruns the search with the field's current text from page 1, even if it is
     * empty.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
        // The refresh header closes after 2000 ms whether or not the response has arrived.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the result handler sees a page above 1 and
        // appends.
        page++;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void setOrderSearchDataUI(OrderBean orderBean) {
        // A null result leaves the list and paging state as they are.
        if (orderBean == null)
            return;

        // The empty view is created once, on the first result, so it cannot appear before any
        // search.
        if (orderListAdapter.getEmptyView() == null) {
            EmptyView emptyView = new EmptyView.Builder(this)
                    .logo(R.mipmap.ic_empty_order)
                    .title("why？搜索不到啊~")
                    .build();
            orderListAdapter.setEmptyView(emptyView);
        }

        // Page 1 replaces the list and decides whether more pages exist.
        if (page == 1) {
            orderListAdapter.getData().clear();
            if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
                // A batch of fewer than 20 rows is taken as the last page, so load-more is ended
                // and disabled; 20 or more keeps it enabled for the next page.
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                    orderListAdapter.setEnableLoadMore(false);
                    orderListAdapter.setNewData(orderBean.getRows());
                } else {
                    orderListAdapter.setEnableLoadMore(true);
                    orderListAdapter.setNewData(orderBean.getRows());
                }

            } else {
                // No rows leaves the cleared list empty, so the empty view shows, and load-more is
                // ended.
                orderListAdapter.loadMoreEnd();

            }
            orderListAdapter.notifyDataSetChanged();


        } else {
            // The pending load-more spinner is released before the new rows are checked.
            orderListAdapter.loadMoreComplete();
            if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {

                // A short batch, such as 7 rows, marks the end but its rows are still appended; an
                // empty batch only ends paging.
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                }
                orderListAdapter.addData(orderBean.getRows());
                orderListAdapter.notifyDataSetChanged();

            } else {
                orderListAdapter.loadMoreEnd();
            }

        }
    }

    @Override
    public void deleteOrderSuccess(String orderId) {
        // Removes the deleted order from the shown rows by comparing order ids, so no reload is
        // needed.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                orderListAdapter.getData().remove(i);
                orderListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Cancelling changes the order's status, so the list reloads from page 1 to show new states
     * and buttons.
     */
    @Override
    public void orderCancleSuccess() {
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    /**
     * Reminding the seller reloads page 1 with the current keyword text, which may differ from the
     * original search if it was edited.
     */
    @Override
    public void orderRemindSuccess() {
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());

    }

    @Override
    public void orderConfirmSuccess(String orderId, boolean isDelay) {
        // A delay request keeps the order in the list; a confirmed receipt removes it by order id.
        if (!isDelay) {
            for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                    orderListAdapter.getData().remove(i);
                    orderListAdapter.notifyDataSetChanged();
                }
            }
        }


    }

    @Override
    public void refreshDataUI() {
        // Generic reload used by the presenter after other changes; it restarts at page 1.
        page = 1;
        presenter.orderSearchByKeywords(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void addCartSuccess(AddCartBean data) {
        // After adding an order's goods to the cart, a popup built from the returned data is
        // shown.
        XPopup.Builder builder = new XPopup.Builder(OrderSearchActivity.this);
        CartRecommendPopupWindow popupWindow = new CartRecommendPopupWindow(OrderSearchActivity.this,data);
        builder.asCustom(popupWindow).show();
    }


}
