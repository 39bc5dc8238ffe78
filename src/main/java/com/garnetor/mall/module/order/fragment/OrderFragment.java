/*
 * Shows one page-by-page list of orders for the status passed into newInstance, and turns taps on
 * order rows into order actions. initView registers the fragment on EventBus, sets up the
 * pull-to-refresh header and builds both adapters. initData then asks OrderPresenter for page 1.
 * The presenter answers through the OrderView callbacks: setData fills or extends the order list,
 * and bindRecommendGoodsDataToUI swaps the list for a recommended-goods grid. Row buttons are
 * dispatched by their visible label to presenter calls; the success callbacks either edit the
 * adapter's rows in place or reload page 1. Every list request shares pageIndex and reads the
 * static OrderListActivity.orderFilterTime.
 */
package com.garnetor.mall.module.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.event.OrderFilterEvent;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.event.OrderEvent;
import com.garnetor.mall.module.order.activity.CashierDeskActivity;
import com.garnetor.mall.module.order.activity.LookEvaluateActivity;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.module.order.activity.OrderEvaluateActivity;
import com.garnetor.mall.module.order.activity.OrderListActivity;
import com.garnetor.mall.module.order.adapter.OrderListAdapter;
import com.garnetor.mall.module.order.contact.OrderView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.OrderAddCartBean;
import com.garnetor.mall.module.order.entity.OrderAddressBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.presenter.OrderPresenter;
import com.garnetor.mall.module.user.activity.AddressManagerActivity;
import com.garnetor.mall.old.bean.PatchOrderBean;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.decoration.GridItemDecoration;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.dialog.CancleOrderDialog;
import com.garnetor.mall.view.popupwindow.CartRecommendPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 订单对应每一个状态的Fragment
 */
public class OrderFragment extends KBaseFragment<OrderPresenter> implements OrderView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code for the address manager activity, which is started from a row's modify-address
     * control; onActivityResult acts only on results that carry this code.
     */
    private static final int REQUEST_CODE = 17;

    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.rcy_recommend_goods)
    RecyclerView rcvRecommend;
    @BindView(R.id.swrf_order)
    SmartRefreshLayout swrfOrder;

    /**
     * Order rows adapter, created in initOrderAdapter. setData, the event handler and the success
     * callbacks all read it, and onDestroy and onDetach set it back to null.
     */
    OrderListAdapter orderListAdapter = null;
    /**
     * Grid adapter for recommended goods; it is filled only when the presenter calls
     * bindRecommendGoodsDataToUI instead of setData.
     */
    RecommendGoodsAdapter recommendGoodsAdapter;
    /**
     * One-based page sent with every list request. Refresh, the date filter, cancel and remind
     * reset it to 1, and load-more raises it by one. setData checks it to decide whether a
     * response replaces the list or is appended to it.
     */
    private int pageIndex = 1;//页码
    /**
     * 根据订单状态值，获取一个Fragment
     */
    public static OrderFragment newInstance(String status) {
        // The status goes into the argument bundle rather than a field, because Android keeps
        // fragment arguments when it recreates the fragment; getStatus reads it back under the
        // same key.
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    /**
     * 获取订单状态
     */
    private String getStatus() {
        // Expects the fragment to have been built through newInstance, since that is the only
        // place the "status" argument is put.
        return getArguments().getString("status");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter(this);
    }


    /**
     * The event object itself is never read: the new filter value comes from
     * OrderListActivity.orderFilterTime, and paging restarts at page 1 so the list is replaced
     * rather than extended.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "order_date_filter")
    public void orderDateFilter(OrderFilterEvent orderFilterEvent) {
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), pageIndex, OrderListActivity.orderFilterTime);
    }

    /**
     * 订单列表模块事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "order_list")
    public void orderEvent(OrderEvent orderEvent) {
        if (orderEvent != null) {
            // Only events of type 1 are handled; any other type, a null event or a missing adapter
            // leaves the list untouched.
            if (orderEvent.getType() == 1) {
                if (orderListAdapter != null) {
                    if (orderListAdapter.getData() != null && orderListAdapter.getData().size() > 0) {
                        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                            //判断对应位置是否是当前订单
                            if (orderEvent.getOrderId().equals(orderListAdapter.getData().get(i).getOrderId())) {
                                orderListAdapter.getData().remove(i);
                                orderListAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 底部按钮3,事件处理
     */
    private void button3Click(String btnText, OrderBean.RowsBean oderItem) {
        // The button's label is the dispatch key, so these strings must match exactly the text
        // OrderListAdapter puts on the button. Any other label falls through to default and does
        // nothing.
        switch (btnText) {
            case "加入购物车":
                OrderAddCartBean orderAddCartBean = new OrderAddCartBean();
                List<OrderAddCartBean.AddCartBean> cartBeanList = new ArrayList<>();
                // A row whose goods list is null or empty sends no request at all.
                if (oderItem.getGoodsList() != null) {
                    if (oderItem.getGoodsList().size() > 0) {
                        for (OrderBean.RowsBean.GoodsListBean goodItem : oderItem.getGoodsList()) {
                            // Each goods line becomes one cart entry with its id, count and price.
                            // The whole list goes out in a single orderAddCart call, and success
                            // comes back through addCartSuccess.
                            OrderAddCartBean.AddCartBean addCartBean = new OrderAddCartBean.AddCartBean(goodItem.getGoodsId(), goodItem.getCount(), goodItem.getPrice());
                            cartBeanList.add(addCartBean);
                        }
                        orderAddCartBean.setOrderCartList(cartBeanList);
                        presenter.orderAddCart(orderAddCartBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 底部按钮2,事件处理
     */
    private void button2Click(String btnText, OrderBean.RowsBean oderItem) {
        switch (btnText) {
            case "取消订单":
                // The dialog hands back the reason the user picked, and it is sent together with
                // the order id. On success, orderCancleSuccess reloads page 1 rather than editing
                // the row.
                CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(getActivity(), new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String cancleReason) {
                        presenter.orderCancle(oderItem.getOrderId(), cancleReason);
                    }
                });
                // Shown along the bottom of the window; the refresh layout only serves as the
                // parent view that showAtLocation requires.
                cancleOrderDialog.showAtLocation(swrfOrder, Gravity.BOTTOM, 0, 0);
                break;
            case "查看物流":
                // The logistics page is a Flutter route opened through FlutterBoost, and it
                // receives the row's order id and member id as its arguments.
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", oderItem.getOrderId());
                params.put("memberId", oderItem.getMemberId());
                FlutterBoost.instance().open("flutterroute://mall/me/logistics_details_page",params);
                break;
            case "删除订单":
                // The delete request is sent only after the user confirms. On success,
                // deleteOrderSuccess removes the row locally without a reload.
                new BQJDialog(getActivity()).
                        setTitle("确定要删除此订单吗？").
                        setMessage("删除之后不可恢复哦！").
                        setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.orderDelete(oderItem.getOrderId());
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).
                        show();
                break;
            default:
                break;
        }
    }

    /**
     * 底部按钮1,事件处理
     */
    private void button1Click(String btnText, OrderBean.RowsBean oderItem) {
        switch (btnText) {
            case "付款":
                // Orders flagged with freight insurance cannot be paid here; the user only gets a
                // toast and no payment screen opens.
                if (oderItem.isInsuranceFreightFlag()) {
                    //提示去小程序付款
                    ToastUtils.showShortToast(getActivity(), "此订单含有运费险,请去小程序中支付");
                } else {
                    //收银台支付
                    CashierDeskActivity.jumpCashierDeskActivity(getActivity(), oderItem.getOrderId(), String.valueOf(oderItem.getPrice()), oderItem.getExpireTime() - System.currentTimeMillis(),
                            "", oderItem.getCutPriceOrderId(), false);
                }
                break;
            case "提醒发货":
                // On success, orderRemindSuccess reloads page 1.
                presenter.orderRemind(oderItem.getOrderId());
                break;
            case "查看评价":
                LookEvaluateActivity.jumpLookEvaluateActivity(getActivity(), oderItem.getOrderId());
                break;
            case "评价":
                OrderEvaluateActivity.jumpOrderEvaluate(getActivity(), oderItem.getOrderId());
                break;
            case "确认收货":
                //警告弹框
                new BQJDialog(getActivity()).
                        setTitle("确认收货").
                        setMessage("检查商品完好后请确认收货哦！").
                        setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.orderConfirm(oderItem.getOrderId(), false);
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).
                        show();
                break;
            // Buttons 1 and 2 handle "删除订单" in the same way, so that label works on either button.
            case "删除订单":
                new BQJDialog(getActivity()).
                        setTitle("确定要删除此订单吗？").
                        setMessage("删除之后不可恢复哦！").
                        setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.orderDelete(oderItem.getOrderId());
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).
                        show();
                break;
            default:
                break;
        }
    }


    /**
     * 显示更多按钮
     */
    private void showPopUp(View view, String showMoreMenuTxt, OrderBean.RowsBean oderItem) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setBackgroundColor(Color.GRAY);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.mipmap.ic_order_more_bg);
        // The popup content is built in code: one text view holding the label chosen by the
        // caller.
        TextView textView = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setText(showMoreMenuTxt);
        textView.setTextSize(12f);
        textView.setTextColor(getResources().getColor(R.color.color333333));
        linearLayout.addView(textView);
        // The width 160 and height 90 are raw pixels, as the PopupWindow constructor expects, so
        // the popup's physical size changes with screen density.
        final PopupWindow popupWindow = new PopupWindow(linearLayout, 160, 90);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it, which older platform versions require.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        // Screen position of the tapped icon. The popup's top-left corner goes at the icon's x and
        // at the icon's top minus the popup height; an icon at (500, 1200) puts the popup at (500,
        // 1110).
        view.getLocationOnScreen(location);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The action is picked by the label shown, which came from
                // OrderStatusEnum.showMoreTxt. Any other label just closes the popup.
                if ("删除订单".equals(textView.getText())) {
                    new BQJDialog(OrderFragment.this.getActivity()).
                            setTitle("确定要删除此订单吗？").
                            setMessage("删除之后不可恢复哦！").
                            setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                @Override
                                public void onYesClick() {
                                    presenter.orderDelete(oderItem.getOrderId());
                                }

                                @Override
                                public void onNoClick() {

                                }
                            }).
                            show();
                } else if ("延迟收货".equals(textView.getText())) {
                    // Delivery can be extended once per order; a row already marked as extended
                    // gets a toast and no request is sent.
                    if (!oderItem.isDelayedOnce()) {
                        //延长收货时间
                        new BQJDialog(OrderFragment.this.getActivity()).
                                setTitle("确定要延长收货时间吗？").
                                setMessage("每笔订单只能延长一次哦！").
                                setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                    @Override
                                    public void onYesClick() {
                                        // Passing true asks for an extension instead of a receipt
                                        // confirmation, and orderConfirmSuccess leaves the list
                                        // unchanged for it.
                                        presenter.orderConfirm(oderItem.getOrderId(), true);
                                    }

                                    @Override
                                    public void onNoClick() {

                                    }
                                }).
                                show();
                    } else {
                        ToastUtils.showShortToast(getActivity(), "已进行延长收货，每笔订单只能延长一次哦！");
                    }
                }
            }
        });
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }


    /**
     * 初始化推荐商品适配器
     */
    private void initRecommendAdapter() {
        // Two-column grid whose 10 dp item spacing is converted to pixels for the decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Inflated with no parent and added as an adapter header, so it scrolls above the goods
        // inside the same grid.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty_with_recommend_header, null);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(DisplayUtils.dip2px(mContext, 10));
        rcvRecommend.addItemDecoration(gridItemDecoration);
        rcvRecommend.setLayoutManager(gridLayoutManager);
        recommendGoodsAdapter = new RecommendGoodsAdapter();
        recommendGoodsAdapter.addHeaderView(view);
        rcvRecommend.setAdapter(recommendGoodsAdapter);

        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position with no item returns without opening any page.
                GoodsRecommendBean item= (GoodsRecommendBean) adapter.getItem(position);
                if (item==null){
                    return;
                }
                // The goods detail page is a Flutter route; it receives the goods id plus a fixed
                // accessEntrance argument.
                Map<String, Object> params = new HashMap<>();
                params.put("goodsId", item.getGoodsId());
                params.put("accessEntrance", 5);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("flutterroute://goods/goods_details_page")
                        .arguments(params)
                        .build();
                FlutterBoost.instance().open(options);
            }
        });
    }

    /**
     * 初始化订单适配器
     */
    private void initOrderAdapter() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcyOrder.setLayoutManager(linearLayoutManager);
        orderListAdapter = new OrderListAdapter(1, getActivity());
        // Binds load-more to rcyOrder, so the adapter calls onLoadMoreRequested when the user
        // reaches the end while load-more is enabled.
        orderListAdapter.setOnLoadMoreListener(this, rcyOrder);
        rcyOrder.setLayoutFrozen(true);
        rcyOrder.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data at click time, so it already reflects
                // any rows removed before the click.
                OrderBean.RowsBean oderItem = (OrderBean.RowsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ordfritem_rl:
                        //进入订单详情页
                        OrderDetailsActivity.jumpOrderDeatilPage(getActivity(), oderItem.getOrderId());
                        break;
                    case R.id.ordfritem_kefu:
                        //联系客服
                        presenter.getUserInfo(oderItem);
                        break;
                    case R.id.img_show_more:
                        //显示更多选框
                        String showMoreMenuTxt = OrderStatusEnum.showMoreTxt(oderItem.getStatus());
                        OrderFragment.this.showPopUp(view, showMoreMenuTxt, oderItem);
                        break;
                    case R.id.ordfritem_btn1:
                        //底部按钮1
                        TextView btn1TextView = view.findViewById(R.id.ordfritem_btn1);
                        String btn1Txt = btn1TextView.getText().toString();
                        OrderFragment.this.button1Click(btn1Txt, oderItem);
                        break;
                    case R.id.ordfritem_btn2:
                        //底部按钮2
                        TextView btn2TextView = view.findViewById(R.id.ordfritem_btn2);
                        String btn2Txt = btn2TextView.getText().toString();
                        OrderFragment.this.button2Click(btn2Txt, oderItem);
                        break;
                    case R.id.ordfritem_btn3:
                        //底部按钮3
                        TextView btn3TextView = view.findViewById(R.id.ordfritem_btn3);
                        String btn3Txt = btn3TextView.getText().toString();
                        OrderFragment.this.button3Click(btn3Txt, oderItem);
                        break;
                    case R.id.ordfritem_xgaddress:
                        //修改地址
                        Intent intent = new Intent(OrderFragment.this.getActivity(), AddressManagerActivity.class);
                        // The order id travels with the intent, and the chosen address comes back
                        // in onActivityResult under REQUEST_CODE.
                        intent.putExtra("typego", "2");
                        intent.putExtra("orderId", oderItem.getOrderId());
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    case R.id.ordfritem_btn4:
                        //订单凭证
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("orderId", oderItem.getOrderId());
                        // The receipt page gets the logged-in member id from stored preferences,
                        // not the row's member id.
                        params.put("directMemberId", MarcoSPUtils.getMemberId(getActivity()));
                        FlutterBoost.instance().open("flutterroute://mall/order/order_receipt_page", params);
                        break;
                }
            }
        });

    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so the two subscriber methods only
        // run while the view exists.
        EventBus.getDefault().register(this);
        swrfOrder.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        swrfOrder.setOnRefreshListener(this);
        // Both adapters must exist before initData runs, because the presenter callbacks write
        // straight into them.
        initOrderAdapter();
        initRecommendAdapter();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled; backing out of the address picker leaves
        // the order as it was.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            OrderAddressBean address = (OrderAddressBean) data.getSerializableExtra("address");
            if (address != null) {
                PatchOrderBean patchOrderBean = new PatchOrderBean();
                patchOrderBean.setReceiverName(address.getName());
                patchOrderBean.setReceiverPhone(address.getPhone());
                patchOrderBean.setProvince(address.getProvince());
                patchOrderBean.setCity(address.getCity());
                patchOrderBean.setArea(address.getArea());
                patchOrderBean.setHouseNumber(address.getHouseNumber());
                patchOrderBean.setOrderId(address.getOrderId());
                // The order id is taken from the returned address bean, not from a row. On
                // success, addressModifySuccess updates the matching row.
                presenter.orderUpdate(address.getOrderId(), patchOrderBean, address);
            }
        }
    }

    @Override
    protected void initData() {
        // The first load uses pageIndex, which is still 1 when the fragment is new, so the
        // response replaces the list.
        presenter.getOrderListByStatus(getStatus(), pageIndex, OrderListActivity.orderFilterTime);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), pageIndex, OrderListActivity.orderFilterTime);
        // Closes the refresh header after a fixed 2000 ms delay, no matter when the response
        // arrives.
        swrfOrder.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent, so setData sees a value above 1 and
        // appends the response instead of replacing the list.
        pageIndex++;
        presenter.getOrderListByStatus(getStatus(), pageIndex, OrderListActivity.orderFilterTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        orderListAdapter = null;
    }

    @Override
    public void bindRecommendGoodsDataToUI(BQJListResponse<GoodsRecommendBean> bqjObjectResponse) {
        // Recommended-goods mode turns off pull-to-refresh, hides the order list and shows the
        // grid; setData reverses all three.
        swrfOrder.setEnabled(false);
        rcvRecommend.setVisibility(View.VISIBLE);
        rcyOrder.setVisibility(View.GONE);

        recommendGoodsAdapter.setNewData(bqjObjectResponse.getRows());
        recommendGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(OrderBean orderBean) {
        swrfOrder.setEnabled(true);
        rcvRecommend.setVisibility(View.GONE);
        rcyOrder.setVisibility(View.VISIBLE);
        if (null == orderBean) {
            return;
        }
        // Page 1 replaces the list. A page with fewer than 20 rows is treated as the last one: 20
        // rows keep load-more on, while 7 rows end it.
        if (pageIndex == 1) {
            if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
                if (orderBean.getRows().size() < 20) {
                    orderListAdapter.loadMoreEnd();
                    orderListAdapter.setNewData(orderBean.getRows());
                    orderListAdapter.setEnableLoadMore(false);
                } else {
                    orderListAdapter.setNewData(orderBean.getRows());
                    orderListAdapter.setEnableLoadMore(true);
                }
            } else {
                //没有任何数据
                orderListAdapter.setNewData(new ArrayList<OrderBean.RowsBean>());
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();


        } else {
            // Clears the loading footer first, then either appends the page or marks the end. For
            // example, page 3 with 5 rows clears the footer, marks the end and appends the 5 rows.
            orderListAdapter.loadMoreComplete();
            if (orderBean.getRows() != null && orderBean.getRows().size() > 0) {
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
        // Removes the deleted order's row locally instead of reloading the list.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            //判断对应位置是否是当前订单
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                orderListAdapter.getData().remove(i);
                orderListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void orderCancleSuccess() {
        // Cancelling reloads from page 1, so the server decides the order's new status and whether
        // it stays in this list.
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), pageIndex, OrderListActivity.orderFilterTime);
    }

    @Override
    public void orderRemindSuccess() {
        pageIndex = 1;
        presenter.getOrderListByStatus(getStatus(), pageIndex, OrderListActivity.orderFilterTime);
    }


    @Override
    public void orderConfirmSuccess(String orderId, boolean isExtend) {
        // An extension leaves the list unchanged; a confirmed receipt removes the matching row.
        if (!isExtend) {
            for (int i = 0; i < orderListAdapter.getData().size(); i++) {
                //判断对应位置是否是当前订单
                if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                    orderListAdapter.getData().remove(i);
                    orderListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void addressModifySuccess(String orderId, OrderAddressBean orderAddressBean) {
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            //判断对应位置是否是当前订单
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                // The new address is copied into the row only while its updateAddress count is
                // below 2, and each copy raises the count. For example, 0 becomes 1 and 1 becomes
                // 2; at 2 the row keeps its old address.
                if (orderListAdapter.getData().get(i).getUpdateAddress() < 2) {
                    orderListAdapter.getData().get(i).setUpdateAddress(orderListAdapter.getData().get(i).getUpdateAddress() + 1);
                    orderListAdapter.getData().get(i).setReceiverName(orderAddressBean.getName());
                    orderListAdapter.getData().get(i).setReceiverTelephone(orderAddressBean.getPhone());
                    orderListAdapter.getData().get(i).setAddressProvince(orderAddressBean.getProvince());
                    orderListAdapter.getData().get(i).setAddressCity(orderAddressBean.getCity());
                    orderListAdapter.getData().get(i).setAddressArea(orderAddressBean.getArea());
                    // The house number goes into the row's address field.
                    orderListAdapter.getData().get(i).setAddress(orderAddressBean.getHouseNumber());
                }
            }
            orderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCartSuccess(final AddCartBean o) {
        // A successful add to cart opens a CartRecommendPopupWindow built from the returned
        // AddCartBean, shown through XPopup.
        CartRecommendPopupWindow cartRecommendPopupWindow = new CartRecommendPopupWindow(getActivity(), o);
        new XPopup.Builder(getActivity())
                .asCustom(cartRecommendPopupWindow)
                .show();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the adapter and RecyclerView references when the fragment detaches.
        orderListAdapter = null;
        rcyOrder = null;
        recommendGoodsAdapter = null;
        rcvRecommend = null;
    }
}
