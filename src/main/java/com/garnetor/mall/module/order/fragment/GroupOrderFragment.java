/*
 * Shows one list of group-buy orders, filtered by the type string given to getInstances, with
 * pull-to-refresh and paged load-more. initView wires the refresh layout, adapter and click
 * listeners. initData and the refresh and load-more callbacks ask the presenter for a page, and
 * the presenter answers through bindGroupOrderDataToUI or orderCancleSuccess. The shared page
 * field decides whether an answer replaces the list or is appended to it. Row buttons are
 * dispatched by their displayed text, so each button acts on whatever label the adapter wrote on
 * it.
 */
package com.garnetor.mall.module.order.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.emun.GroupOrderStatusEnum;
import com.garnetor.mall.module.activitys.activity.GroupBuyDetailsActivity;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.order.activity.CashierDeskActivity;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.module.order.adapter.GroupOrderAdapter;
import com.garnetor.mall.module.order.contact.GroupOrderView;
import com.garnetor.mall.module.order.entity.GroupOrderBean;
import com.garnetor.mall.module.order.presenter.GroupOrderPresenter;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.dialog.CancleOrderDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for GroupOrderPresenter and as its own refresh and load-more listener, so the
 * presenter and both list widgets call back into this one instance.
 */
public class GroupOrderFragment extends KBaseFragment<GroupOrderPresenter> implements GroupOrderView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled in by GroupOrderFragment_ViewBinding from the fragment layout; initView dereferences
     * both, so it relies on the binding having run first.
     */
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.swrf_order)
    SmartRefreshLayout swrfOrder;

    /**
     * Created in initView; every later method reads it without a null check.
     */
    GroupOrderAdapter groupOrderAdapter;
    /**
     * 1-based page index of the last request sent. Refresh resets it to 1 and load-more increments
     * it before asking, and bindGroupOrderDataToUI reads it to choose replace or append; e.g.
     * after two load-mores page is 3 and the reply is appended.
     */
    private int page = 1;

    /**
     * Stores the filter type in the arguments bundle, so it survives fragment re-creation and
     * getType can read it back on every request.
     */
    public static GroupOrderFragment getInstances(String type) {
        GroupOrderFragment fragment = new GroupOrderFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private String getType() {
        // getArguments is null for a fragment built without getInstances, which makes this call
        // throw.
        return getArguments().getString("type");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        swrfOrder.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        swrfOrder.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rcyOrder.setLayoutManager(manager);
        groupOrderAdapter = new GroupOrderAdapter();

        EmptyView view = new EmptyView.Builder(getActivity()).logo(R.mipmap.ic_empty_order)
                .title("sorry~你已经没有订单了~").build();
        groupOrderAdapter.setEmptyView(view);
        // Registers this fragment so the adapter calls onLoadMoreRequested when the user scrolls
        // to the end of rcyOrder.
        groupOrderAdapter.setOnLoadMoreListener(this, rcyOrder);
        // The RecyclerView is frozen here; setAdapter below unfreezes it again.
        rcyOrder.setLayoutFrozen(true);
        rcyOrder.setAdapter(groupOrderAdapter);

        //子项中按钮点击
        groupOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // getItem returns null for positions outside the data list, such as a header or
                // footer, hence the guard.
                GroupOrderBean.RowsBean groupOrderBean = (GroupOrderBean.RowsBean) adapter.getItem(position);
                if (groupOrderBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_group_order_btn1:
                        // The clicked view is the button itself, so findViewById returns it; its
                        // current label selects the action.
                        String btnText1 = ((TextView) view.findViewById(R.id.tv_group_order_btn1)).getText().toString();
                        groupOrderBtn1Click(btnText1, groupOrderBean);
                        break;
                    case R.id.tv_group_order_btn2:
                        String btnText2 = ((TextView) view.findViewById(R.id.tv_group_order_btn2)).getText().toString();
                        groupOrderBtn2Click(btnText2, groupOrderBean);
                        break;
                    case R.id.tv_group_order_btn3:
                        String btnText3 = ((TextView) view.findViewById(R.id.tv_group_order_btn3)).getText().toString();
                        groupOrderBtn3Click(btnText3, groupOrderBean);
                        break;

                }
            }
        });

        //item点击
        groupOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupOrderBean.RowsBean groupOrderBean = (GroupOrderBean.RowsBean) adapter.getItem(position);
                if (groupOrderBean == null) {
                    return;
                }
                // Rows whose team status equals WAIT_START open the order detail by orderId; every
                // other status opens the group detail by groupTeamId.
                if (GroupOrderStatusEnum.WAIT_START.getStatus().equals(groupOrderBean.getTeamStatus())) {//未成团的跳转到订单详情页
                    OrderDetailsActivity.jumpOrderDeatilPage(getActivity(), groupOrderBean.getOrderId());
                } else {//其他的跳转到团详情
                    GroupBuyDetailsActivity.jumpGroupBuyDetailsActivity(getActivity(), groupOrderBean.getGroupTeamId());
                }
            }
        });
    }

    /**
     * 按钮1，付款或邀请参团的点击事件
     */
    private void groupOrderBtn1Click(String btnText, GroupOrderBean.RowsBean groupOrderBean) {
        // A label that matches no case does nothing.
        switch (btnText) {
            case "付款":
                // A single-button notice comes first; only its confirm callback opens the cashier
                // desk with the order id, price as text, last expiry time and team id.
                new BQJDialog(getActivity()).setTitle("温馨提示").setMessage("发起拼团后，若拼团未成功将自动取消订单并退款").setYes("确定")
                        .setSingle(true).setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        CashierDeskActivity.jumpCashierDeskActivity(getActivity(), groupOrderBean.getOrderId(),
                                String.valueOf(groupOrderBean.getPrice()),
                                groupOrderBean.getLastExpireTime(), groupOrderBean.getGroupTeamId(),"",false);
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
                break;
            case "邀请参团":

                // Reads only the first goods entry and its first thumbnail, whose path fills both
                // image arguments. teamCountDiff arrives as a string and is parsed, so an empty or
                // non-numeric value throws NumberFormatException.
                ShareUtils.shareGroupBuyGoods(getActivity(),
                        groupOrderBean.getTeamType(),
                        groupOrderBean.getGoodsInfo().get(0).getGoodsname(),
                        Integer.parseInt(groupOrderBean.getTeamCountDiff()),
                        groupOrderBean.getGoodsInfo().get(0).getRealprice(),
                        groupOrderBean.getGroupTeamId(),
                        MarcoSPUtils.getMemberId(getActivity()),
                        groupOrderBean.getGoodsInfo().get(0).getThumb().get(0).getImagePath(),
                        groupOrderBean.getGoodsInfo().get(0).getThumb().get(0).getImagePath());
                break;
        }
    }

    /**
     * 重新发起
     */
    private List<ShoppingCartBean.RowsBean.GoodsListBean> structureGoodsList(GroupOrderBean.RowsBean groupOrderBean) {
        // Turns each goods entry of the order into a shopping-cart item so the confirm page can
        // rebuild the same purchase. A null order or empty goods list yields an empty list; an
        // order with two goods yields two items, both carrying the order's mainGoodsId and
        // groupActivityId.
        List<ShoppingCartBean.RowsBean.GoodsListBean> dataList = new ArrayList<>();
        if (groupOrderBean != null) {
            if (groupOrderBean.getGoodsInfo() != null && groupOrderBean.getGoodsInfo().size() > 0) {
                List<GroupOrderBean.RowsBean.GoodsInfoBean> goodsInfo = groupOrderBean.getGoodsInfo();
                for (GroupOrderBean.RowsBean.GoodsInfoBean goodsInfoBean : goodsInfo) {
                    ShoppingCartBean.RowsBean.GoodsListBean goodsListBean = new ShoppingCartBean.RowsBean.GoodsListBean();

                    goodsListBean.setGoodsId(goodsInfoBean.getGoodsid());
                    goodsListBean.setMainGoodsId(groupOrderBean.getMainGoodsId());
                    goodsListBean.setCount(goodsInfoBean.getAmount());
                    goodsListBean.setGoodsName(goodsInfoBean.getGoodsname());
                    goodsListBean.setPrice(goodsInfoBean.getRealprice());
                    goodsListBean.setSpecTitle(goodsInfoBean.getSpectitle());
                    // Requires every goods entry to have at least one thumbnail; the small image
                    // of the first one is used.
                    goodsListBean.setPic(goodsInfoBean.getThumb().get(0).getImagePathSmall());
                    goodsListBean.setGroupActivityId(groupOrderBean.getGroupActivityId());

                    dataList.add(goodsListBean);
                }
            }
        }

        return dataList;
    }

    /**
     * 按钮2，重新发起/提醒发货
     */
    private void groupOrderBtn2Click(String btnText, GroupOrderBean.RowsBean groupOrderBean) {
        switch (btnText) {
            case "重新发起":
                // Sends the rebuilt goods list plus the order's activity and team ids to the
                // confirm page; the other arguments are fixed literals.
                OrderConfirmActivity.jumpOrderConfirmActivity(getActivity(), structureGoodsList(groupOrderBean), 5, 1,
                        groupOrderBean.getGroupActivityId(), groupOrderBean.getGroupTeamId(), "", 0, 0, "",false);
                break;
            case "提醒发货":
                // Only asks the presenter; the list is not changed here.
                presenter.orderRemind(groupOrderBean.getOrderId());
                break;
        }
    }

    /**
     * 按钮3，取消订单/删除订单/查看订单
     */
    private void groupOrderBtn3Click(String btnText, GroupOrderBean.RowsBean groupOrderBean) {
        switch (btnText) {
            case "取消订单":
                // The dialog collects a reason text and returns it through onCancle, which
                // forwards order id and reason to the presenter; the list changes only when
                // orderCancleSuccess is called.
                CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(getActivity(), new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String desc) {
                        presenter.orderCancle(groupOrderBean.getOrderId(), desc);
                    }
                });
                // Shown as a popup anchored to the bottom of the refresh layout.
                cancleOrderDialog.showAtLocation(swrfOrder, Gravity.BOTTOM, 0, 0);
                break;
            case "删除订单":
                // Deletion reaches the presenter only after the user confirms; unlike the payment
                // notice, this dialog is not set to single-button.
                new BQJDialog(getActivity()).setTitle("确定要删除此订单吗？").setMessage("删除之后不可恢复哦！")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                presenter.orderDelete(groupOrderBean.getOrderId());
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();
                break;
            case "查看订单":
                OrderDetailsActivity.jumpOrderDeatilPage(getActivity(), groupOrderBean.getOrderId());
                break;
        }
    }

    @Override
    protected void initData() {

        // Uses the current page, which is still 1 unless a refresh or load-more ran earlier.
        presenter.getGroupOrder(getType(), page);
    }

    @Override
    public GroupOrderPresenter initPresenter() {
        return new GroupOrderPresenter(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace the list instead of appending.
        page = 1;
        presenter.getGroupOrder(getType(), page);
        // Ends the refresh animation after a fixed 2000 ms delay, regardless of when the request
        // returns.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the reply sees page greater than 1 and is appended.
        page++;
        presenter.getGroupOrder(getType(), page);
    }

    @Override
    public void bindGroupOrderDataToUI(GroupOrderBean groupOrderBeans) {
        if (page == 1) {//刷新
            // setNewData replaces all rows; when no next page exists, load-more is disabled and
            // the footer marked ended so scrolling stops requesting.
            groupOrderAdapter.setNewData(groupOrderBeans.getRows());
            groupOrderAdapter.setEnableLoadMore(groupOrderBeans.isHasNextPage());
            if (!groupOrderBeans.isHasNextPage()) {
                groupOrderAdapter.loadMoreEnd();
            }
            groupOrderAdapter.notifyDataSetChanged();
        } else {//加载更多
            // Clears the loading footer before appending, then applies the same next-page rule as
            // the refresh branch.
            groupOrderAdapter.loadMoreComplete();
            groupOrderAdapter.addData(groupOrderBeans.getRows());
            groupOrderAdapter.setEnableLoadMore(groupOrderBeans.isHasNextPage());
            if (!groupOrderBeans.isHasNextPage()) {
                groupOrderAdapter.loadMoreEnd();
            }
            groupOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void orderCancleSuccess(String orderId) {
        // Scans the current rows for the cancelled order id, removes each match and redraws the
        // whole list after every removal.
        for (int i = 0; i < groupOrderAdapter.getData().size(); i++) {
            if (groupOrderAdapter.getData().get(i).getOrderId().equals(orderId)) {
                groupOrderAdapter.getData().remove(i);
                groupOrderAdapter.notifyDataSetChanged();
            }
        }
    }
}
