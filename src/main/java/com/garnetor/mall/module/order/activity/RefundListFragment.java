/*
 * Shows a paged, pull-to-refresh list of after-sale orders for one status type and sends each
 * row's buttons to detail pages, Flutter routes, dialogs or presenter calls. initData, onRefresh,
 * refreshDataUI and onLoadMoreRequested all call presenter.getRefundOrderListByStatus with
 * getType() and the shared pageIndex field. The reply comes back through setDataUI, which replaces
 * the adapter data on page 1 and appends it on later pages. Button actions are chosen by the text
 * on the tapped button, not by order state, so the texts the adapter shows must match the switch
 * cases in the three buttonNClick methods.
 */
package com.garnetor.mall.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.event.QRCodeEvent;
import com.garnetor.mall.module.order.adapter.OrderListAdapter;
import com.garnetor.mall.module.order.contact.ExchangeOrderView;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.presenter.ExchangeOrderPresenter;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.old.bean.PutTuiHuanBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class RefundListFragment extends KBaseFragment<ExchangeOrderPresenter>
        implements ExchangeOrderView, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.ordreturn_rv)
    RecyclerView ordreturnRv;
    @BindView(R.id.ordreturn_cf)
    SmartRefreshLayout ordreturnCf;
    /**
     * 1-based number of the last requested page. The refresh paths reset it to 1, each load-more
     * request increments it first, and setDataUI reads it to choose between replacing and
     * appending rows.
     */
    private int pageIndex = 1;
    /**
     * Created in initView; setDataUI and the click listener both need initView to have run first.
     */
    OrderListAdapter orderListAdapter = null;

    /**
     * The only place the "type" argument is set; a fragment built any other way has no arguments
     * bundle, and getType would fail on the null bundle.
     */
    public static RefundListFragment getInstance(int type) {
        RefundListFragment orderListFragment = new RefundListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    /**
     * Status filter sent with every list request; it is 0 when the bundle lacks the key.
     */
    private int getType() {
        return getArguments().getInt("type", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    protected void initView() {
        ordreturnCf.setRefreshHeader(
                new CustomRefreshHeader(getActivity()));
        ordreturnCf.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ordreturnRv.setLayoutManager(linearLayoutManager);
        // Binding the adapter to ordreturnRv in setOnLoadMoreListener makes it call
        // onLoadMoreRequested when the list is scrolled to its end.
        orderListAdapter = new OrderListAdapter(1, getActivity());
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_order)
                .title("sorry~你已经没有订单了~")
                .build();
        // The adapter shows this view whenever its data list is empty, including after a page-1
        // reply with no rows.
        orderListAdapter.setEmptyView(emptyView);
        orderListAdapter.setOnLoadMoreListener(this, ordreturnRv);
        ordreturnRv.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, so a click on a row that
                // is no longer in the list is ignored.
                OrderBean.RowsBean item = (OrderBean.RowsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ordfritem_rl://整个条目点击
                        RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(getActivity(), item.getOrderId());
                        break;
                    case R.id.ordfritem_btn1://维权中和重新申请 1.填写快递  2.查看详情
                        // The clicked view is the button itself, so findViewById on it returns
                        // that same view, and its current label decides the action.
                        button1Click(((TextView) view.findViewById(R.id.ordfritem_btn1)).getText().toString(), item);
                        break;
                    case R.id.ordfritem_btn2://1.查看物流  2.取消售后
                        button2Click(((TextView) view.findViewById(R.id.ordfritem_btn2)).getText().toString(), item);
                        break;
                    case R.id.ordfritem_btn3://联系客服
                        button3Click(((TextView) view.findViewById(R.id.ordfritem_btn3)).getText().toString(), item);
                        break;
                    case R.id.ordfritem_btn4://确认收货
                        // Confirm-receipt from the fourth button opens a Flutter page and passes
                        // the order id and the member id from MarcoSPUtils.
                        Map<String, Object> extParams = new HashMap<>();
                        extParams.put("orderId", item.getOrderId());
                        extParams.put("directMemberId", MarcoSPUtils.getMemberId(getActivity()));
                        FlutterBoost.instance().open("flutterroute://mall/order/order_receipt_page", extParams);
                        break;

                }
            }
        });
    }

    /**
     * Maps the first button's label to an action; a label with no matching case does nothing. The
     * branches that read goods data use only the first goods entry, so the order must have at
     * least one entry.
     */
    private void button1Click(String btnText, OrderBean.RowsBean oderItem) {
        switch (btnText) {
            case "填写快递":
            case "修改退货单号":
                // Both labels open the same express-number screen, using the refund id of the
                // first goods entry.
                InputExpressActivity.jumpInputExpressActivity(getActivity(), oderItem.getGoodsList().get(0).getRefundId(), "");
                break;
            case "查看详情":
                RefundOrderDetailsActivity.jumpSafeguardOrderDeatilPage(getActivity(), oderItem.getOrderId());
                break;
            case "重新申请":
                String receiverName = oderItem.getReceiverName();
                String receiverTelephone = oderItem.getReceiverTelephone();
                String addressProvince = oderItem.getAddressProvince();
                String addressCity = oderItem.getAddressCity();
                String addressArea = oderItem.getAddressArea();
                String address = oderItem.getAddress();
                // The address is joined as name, two spaces, phone, two spaces, then province,
                // city, area and street with no separators; for example "A","1","P","C","D","S"
                // gives "A  1  PCDS".
                RefundOrChangeActivity.jumpRefundOrChangeActivity(getActivity(), oderItem.getOrderId(), oderItem.getStatus(), oderItem.getOrderCode(), oderItem.getGoodsList().get(0), receiverName + "  " + receiverTelephone + "  " + addressProvince + addressCity + addressArea + address, "");
                break;
            case "确认收货":
                // presenter.receiver is called only after the user confirms; choosing no sends
                // nothing.
                new BQJDialog(getActivity()).setTitle("确认收货").setMessage("检查商品完好后请确认收货哦！").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        presenter.receiver(oderItem.getOrderId());
                    }

                    @Override
                    public void onNoClick() {
                    }
                }).show();
                break;
            case "联系客服":
                presenter.linkService();
                break;
            case "维权中":
                ToastUtils.showShortToast(getActivity(), "商家正在确认中，请耐心等待");
                break;
            case "退款中":
                ToastUtils.showShortToast(getActivity(), "卖家已确认，请耐心等待");
                break;

        }
    }

    /**
     * Handles the second button. config is filled before the dialog opens, so the confirm callback
     * sends the values that were read at click time.
     */
    private void button2Click(String btnText, OrderBean.RowsBean oderItem) {
        PutTuiHuanBean config;
        switch (btnText) {
            case "取消售后":
                // The token is read from the "marco" preferences with "" when absent, and is
                // sent inside the JSON body.
                String access_token = (String) SharedPreferencesHelper.getInstance(getActivity(), "marco").getValue("token", "");
                config = new PutTuiHuanBean();
                config.setGoodsId(oderItem.getGoodsList().get(0).getGoodsId());
                config.setOrderId(oderItem.getOrderId());
                config.setOrderGoodsId(oderItem.getGoodsList().get(0).getId());
                config.setAccess_token(access_token);
                new BQJDialog(getActivity()).setTitle("取消售后").setMessage("取消售后将无法申请退换！").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        // Gson turns the bean's fields into a JSON string, and that string is what
                        // the presenter receives.
                        presenter.cancleAfterMarket(new Gson().toJson(config));
                    }

                    @Override
                    public void onNoClick() {
                    }
                }).show();
                break;
            case "查看物流":
                /**
                 * 物流详情
                 */
                Map<String, Object> extParams = new HashMap<>();
                extParams.put("orderId", oderItem.getOrderId());
                // The logistics page receives only the order id.
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page", extParams);
                break;
        }
    }

    /**
     * Only the customer-service label has an action; any other text on the third button is
     * ignored.
     */
    private void button3Click(String btnText, OrderBean.RowsBean orderItem) {
        switch (btnText) {
            case "联系客服":
                presenter.linkService();
                break;
        }
    }

    @Override
    protected void initData() {
        // First load. pageIndex is still 1 here, so setDataUI replaces the list.
        presenter.getRefundOrderListByStatus(getType(), pageIndex);
    }

    @Override
    public ExchangeOrderPresenter initPresenter() {
        return new ExchangeOrderPresenter(this);
    }

    /**
     * Treats 20 rows as a full page and any shorter page as the last one. Example: page 1 with 12
     * rows calls loadMoreEnd, replaces the data and turns load-more off, while page 1 with 20 rows
     * turns load-more on. Page 3 with 5 rows ends the pending load, marks the end with
     * loadMoreEnd, then appends the 5 rows. A null reply changes nothing.
     */
    @Override
    public void setDataUI(OrderBean okBean) {
        if (okBean == null) {
            return;
        }
        if (pageIndex == 1) {//第一页或是切换
            if (null != okBean.getRows() && okBean.getRows().size() > 0) {
                if (okBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                    ((OrderListAdapter) orderListAdapter).setNewData(okBean.getRows());
                    orderListAdapter.setEnableLoadMore(false);
                } else {
                    ((OrderListAdapter) orderListAdapter).setNewData(okBean.getRows());
                    orderListAdapter.setEnableLoadMore(true);
                }
            } else {
                // With no rows on page 1, setNewData gets a null or empty list; this empties the
                // adapter and brings up the empty view.
                orderListAdapter.loadMoreEnd();
                ((OrderListAdapter) orderListAdapter).setNewData(okBean.getRows());
                orderListAdapter.setEnableLoadMore(false);
            }
            orderListAdapter.notifyDataSetChanged();
        } else {
            // Ends the loading state first, then the rows decide whether more pages remain.
            orderListAdapter.loadMoreComplete();
            if (null != okBean.getRows() && okBean.getRows().size() > 0) {
                if (okBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                }
                ((OrderListAdapter) orderListAdapter).addData(okBean.getRows());
                orderListAdapter.notifyDataSetChanged();
            } else {
                // An empty later page marks the end; pageIndex stays on the page that returned
                // nothing.
                orderListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10001 are handled here; every other result goes only to
        // the superclass.
        final int REQUEST_CODE = 10001;
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 = scan succeeded, 2 = scan failed
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The scanned text is both posted to EventBus subscribers and sent to the
                    // presenter for a courier lookup. result_type values other than 1 and 2 are
                    // ignored.
                    EventBus.getDefault().post(new QRCodeEvent(result));
                    presenter.getExpressCompanyByCode(result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShortToast(getActivity(), "解析二维码失败");
                }
            }
        }
    }

    /**
     * Reloads from page 1, so the next setDataUI call replaces the whole list.
     */
    @Override
    public void refreshDataUI() {
        pageIndex = 1;
        presenter.getRefundOrderListByStatus(getType(), pageIndex);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.getRefundOrderListByStatus(getType(), pageIndex);
        // Closes the refresh header 2000 ms after the request starts, whether or not the reply has
        // arrived.
        ordreturnCf.finishRefresh(2000);
    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the reply goes to setDataUI's append branch.
        pageIndex++;
        presenter.getRefundOrderListByStatus(getType(), pageIndex);
    }

}
