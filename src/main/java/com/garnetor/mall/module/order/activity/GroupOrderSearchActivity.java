/*
 * Searches the user's group-buy orders by keyword and shows the results in a paged list with
 * pull-to-refresh and load-more. A search from the keyboard's search key or the search button
 * resets `page` to 1 and calls presenter.groupOrderSearch. Refresh also resets `page`, and
 * load-more increments it. The presenter answers through bindGroupOrderDataToUI, which reads
 * `page` to decide whether to replace or append rows, so `page` must be set before each request.
 * Row buttons are dispatched by their visible label text to the payment, relaunch, reminder,
 * cancel or delete flows, and cancel results come back through orderCancleSuccess.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.GroupOrderStatusEnum;
import com.garnetor.mall.module.activitys.activity.GroupBuyDetailsActivity;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.order.adapter.GroupOrderAdapter;
import com.garnetor.mall.module.order.contact.GroupOrderSearchView;
import com.garnetor.mall.module.order.entity.GroupOrderBean;
import com.garnetor.mall.module.order.presenter.GroupOrderSearchPresenter;
import com.garnetor.mall.utils.ToastUtils;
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
 * 拼团订单搜索
 */
public class GroupOrderSearchActivity extends KBaseActivity<GroupOrderSearchPresenter> implements GroupOrderSearchView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_order_search_container)
    LinearLayout llOrderSearchContainer;
    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.swr_search)
    SmartRefreshLayout swrSearch;
    /**
     * Built in initView and holds the rows of every page loaded so far for the current keyword.
     */
    GroupOrderAdapter orderListAdapter;
    /**
     * 1-based index of the page last requested. New searches and refresh set it to 1, and
     * load-more increments it.
     */
    private int page = 1;

    /**
     * Starts the screen with no extras, so the list stays empty until a keyword is searched.
     */
    public static void jumpGroupOrderSearchActivity(Activity context) {
        Intent intent = new Intent(context, GroupOrderSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    /**
     * Hides the soft keyboard attached to the given view's window. Flag 0 requests hiding without
     * restricting it to implicitly shown keyboards.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected int setLayoutId() {
        // The layout must contain every id bound by the generated binding, such as swr_search and
        // rcy_seach.
        return R.layout.activity_sell_order_search;
    }

    @Override
    public GroupOrderSearchPresenter initPresenter() {
        return new GroupOrderSearchPresenter(this);
    }

    @Override
    protected void initView() {
        swrSearch.setRefreshHeader(new CustomRefreshHeader(this));
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.color66));
        etSerachKeyword.setHint("请输入拼团订单号或商品名称");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcySeach.setLayoutManager(linearLayoutManager);
        orderListAdapter = new GroupOrderAdapter();
        rcySeach.setAdapter(orderListAdapter);
        swrSearch.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end of the list.
        orderListAdapter.setOnLoadMoreListener(this, rcySeach);
        etSerachKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty keyword shows a toast and consumes the action without a request, so
                    // `page` and the current list stay unchanged.
                    if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                        ToastUtils.showShortToast(GroupOrderSearchActivity.this, "请输入收件人姓名或手机号");
                        return true;
                    }
                    hideKeyboard(etSerachKeyword);
                    // Reset before the request so the callback replaces the list instead of
                    // appending to it.
                    page = 1;
                    presenter.groupOrderSearch(page, etSerachKeyword.getText().toString());
                    return true;
                }
                return false;
            }
        });


        // Clicks are dispatched first by button id and then by the button's current text, because
        // the same button slot shows different actions depending on the order's state.
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GroupOrderBean.RowsBean item = (GroupOrderBean.RowsBean) adapter.getItem(position);
            // getItem yields null for a position outside the data, for example after a row was
            // removed.
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_group_order_btn1:
                    // findViewById on the clicked view returns that view itself, since its id
                    // matches, so the text read is the tapped button's label.
                    groupOrderBtn1Click(((TextView) view.findViewById(R.id.tv_group_order_btn1)).getText().toString(), item);
                    break;
                case R.id.tv_group_order_btn2:
                    groupOrderBtn2Click(((TextView) view.findViewById(R.id.tv_group_order_btn2)).getText().toString(), item);
                    break;
                case R.id.tv_group_order_btn3:
                    groupOrderBtn3Click(((TextView) view.findViewById(R.id.tv_group_order_btn3)).getText().toString(), item);
                    break;
                default:
                    break;
            }

        });
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroupOrderBean.RowsBean item = (GroupOrderBean.RowsBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Orders whose team status equals WAIT_START open the order detail by orderId. Every
            // other status opens the group-buy team page by groupTeamId.
            if (GroupOrderStatusEnum.WAIT_START.getStatus().equals(item.getTeamStatus())) {
                OrderDetailsActivity.jumpOrderDeatilPage(this, item.getOrderId());
            } else {
                GroupBuyDetailsActivity.jumpGroupBuyDetailsActivity(this, item.getGroupTeamId());
            }
        });

    }


    /**
     * 拼团订单按钮1点击
     */
    private void groupOrderBtn1Click(String s, GroupOrderBean.RowsBean item) {
        // Only the "付款" label starts an action here. Any other label falls through without effect.
        switch (s) {
            case "付款": {
                // The countdown passed to the cashier is expireTime minus the current epoch
                // millis. An expiry 10 minutes ahead gives 600000, and an already expired order
                // gives a negative value.
                CashierDeskActivity.jumpCashierDeskActivity(this, item.getOrderId(), String.valueOf(item.getPrice()), item.getExpireTime() - System.currentTimeMillis(), item.getGroupActivityId(), "", false);
                break;
            }
            case "邀请参团":
                break;
            default:
                break;
        }
    }

    /**
     * 拼团订单按钮2点击
     */
    private void groupOrderBtn2Click(String s, GroupOrderBean.RowsBean item) {
        switch (s) {
            case "重新发起": {
                // Rebuilds the order's goods as cart-style lines and opens order confirmation with
                // the same group activity and team ids. The remaining literal arguments are passed
                // through unchanged.
                OrderConfirmActivity.jumpOrderConfirmActivity(this, structureGoodsList(item), 5, 1, item.getGroupActivityId(), item.getGroupTeamId(), "", 0, 0, "", false);
                break;
            }
            case "提醒发货":
                // Asks the presenter to send a shipping reminder for this order id. This screen
                // defines no success callback for it.
                presenter.orderRemind(item.getOrderId());
                break;
            default:
                break;
        }
    }


    /**
     * 拼团订单按钮3点击
     */
    private void groupOrderBtn3Click(String s, GroupOrderBean.RowsBean item) {
        switch (s) {
            case "查看订单":
                OrderDetailsActivity.jumpOrderDeatilPage(this, item.getOrderId());
                break;
            case "取消订单": {
                // The reason text typed in the dialog is forwarded with the order id. A successful
                // cancel comes back through orderCancleSuccess, which drops the row.
                CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(this, new CancleOrderDialog.OnCancleBtnClickListenner() {
                    @Override
                    public void onCancle(String str) {
                        presenter.orderCancle(item.getOrderId(), str);
                    }
                });
                // The popup is anchored to the refresh layout and placed at the bottom of the
                // window.
                cancleOrderDialog.showAtLocation(swrSearch, Gravity.BOTTOM, 0, 0);
                break;
            }
            case "删除订单": {
                // Deletion runs only from the confirm button. The negative button's handler is
                // empty.
                BQJDialog bqjDialog = new BQJDialog(this).setTitle("确定要删除此订单吗？").setMessage("删除之后不可恢复哦！").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        presenter.orderDelete(item.getOrderId());
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
                bqjDialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 将拼团订单中的商品转换成提交订单页面的商品列表
     */
    private List<ShoppingCartBean.RowsBean.GoodsListBean> structureGoodsList(GroupOrderBean.RowsBean groupOrderBean) {
        // A null order, null goods or empty goods list yields an empty list rather than null.
        List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeans = new ArrayList<>();
        if (groupOrderBean == null || groupOrderBean.getGoodsInfo() == null || groupOrderBean.getGoodsInfo().size() <= 0) {
            return goodsListBeans;
        }
        for (GroupOrderBean.RowsBean.GoodsInfoBean goodsInfo : groupOrderBean.getGoodsInfo()) {
            ShoppingCartBean.RowsBean.GoodsListBean goodsListBean = new ShoppingCartBean.RowsBean.GoodsListBean();
            goodsListBean.setGoodsId(goodsInfo.getGoodsid());
            // The main goods id comes from the order, so every converted line carries the same
            // value.
            goodsListBean.setMainGoodsId(groupOrderBean.getMainGoodsId());
            goodsListBean.setCount(goodsInfo.getAmount());
            goodsListBean.setGoodsName(goodsInfo.getGoodsname());
            goodsListBean.setPrice(goodsInfo.getRealprice());
            goodsListBean.setSpecTitle(goodsInfo.getSpectitle());
            // Each goods entry must have at least one thumbnail, because the small image path of
            // element 0 is read.
            goodsListBean.setPic(goodsInfo.getThumb().get(0).getImagePathSmall());
            goodsListBeans.add(goodsListBean);
        }
        return goodsListBeans;
    }

    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                // Same empty-keyword check as the keyboard search action, so both entry points
                // reject blank searches.
                if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入收件人姓名或手机号");
                    return;
                }
                // Uses the button's window token. It belongs to the same window as the edit text,
                // so the keyboard still hides.
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                page = 1;
                presenter.groupOrderSearch(page, etSerachKeyword.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh repeats the current keyword from page 1. It does not check for an empty keyword,
        // unlike the two search paths.
        page = 1;
        presenter.groupOrderSearch(page, etSerachKeyword.getText().toString());
        // Closes the refresh header after 2000 ms, whether or not the response has arrived.
        refreshLayout.finishRefresh(2000);
    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so when the response arrives with page above 1 its rows
        // are appended.
        page++;
        presenter.groupOrderSearch(page, etSerachKeyword.getText().toString());
    }

    @Override
    public void orderCancleSuccess(String orderId) {
        // Removes rows whose order id matches the cancelled one and redraws the list.
        for (int i = 0; i < orderListAdapter.getData().size(); i++) {
            if (orderListAdapter.getData().get(i).getOrderId().equals(orderId)) {
                orderListAdapter.getData().remove(i);
                orderListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void bindGroupOrderDataToUI(GroupOrderBean groupOrderBean) {
        // The empty placeholder is created lazily on the first result, so before any search the
        // list shows no placeholder.
        if (orderListAdapter.getEmptyView() == null) {
            EmptyView emptyView = new EmptyView.Builder(this)
                    .logo(R.mipmap.ic_empty_order)
                    .title("why？搜索不到啊~")
                    .build();
            orderListAdapter.setEmptyView(emptyView);
        }
        // Page 1 replaces the data. Later pages first clear the loading footer with
        // loadMoreComplete and then append.
        if (page == 1) {
            orderListAdapter.setNewData(groupOrderBean.getRows());
            // hasNextPage drives load-more. For example, if page 1 returns hasNextPage false, the
            // rows are replaced, load-more is disabled and the end footer is shown.
            orderListAdapter.setEnableLoadMore(groupOrderBean.isHasNextPage());
            if (!groupOrderBean.isHasNextPage()) {
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();
        } else {
            orderListAdapter.loadMoreComplete();
            orderListAdapter.addData(groupOrderBean.getRows());
            orderListAdapter.setEnableLoadMore(groupOrderBean.isHasNextPage());
            if (!groupOrderBean.isHasNextPage()) {
                orderListAdapter.loadMoreEnd();
            }
            orderListAdapter.notifyDataSetChanged();
        }
    }
}
