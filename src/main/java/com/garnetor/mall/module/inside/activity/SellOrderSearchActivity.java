/*
 * Lets an agent search sales orders by a keyword and page through the results in a list. A tap on
 * search resets the page counter and clears the list, then asks the presenter for page 1. The
 * presenter calls back bindSearchOrderDataToUI with the rows, and scrolling to the list end calls
 * onLoadMoreRequested for the next page. Both paths share the page field, which decides whether an
 * answer replaces the list or is appended to it.
 */
package com.garnetor.mall.module.inside.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.adapter.SellOrderListAdapter;
import com.garnetor.mall.module.inside.contact.SellOrderSearchView;
import com.garnetor.mall.module.inside.entity.SellOrderBean;
import com.garnetor.mall.module.inside.presenter.SellOrderSearchPresenter;
import com.garnetor.mall.module.user.activity.ProxyInfoActivity;
import com.garnetor.mall.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索销售订单
 */
public class SellOrderSearchActivity extends KBaseActivity<SellOrderSearchPresenter> implements SellOrderSearchView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    @BindView(R.id.swr_search)
    SmartRefreshLayout swrSearch;

    /**
     * Next page to request; 1 means the coming answer replaces the list instead of extending it.
     */
    private int page = 1;
    private SellOrderListAdapter sellOrderListAdapter;

    public static void jumpSellOrderSearch(SellOrderActivity activity) {
        activity.startActivity(new Intent(activity, SellOrderSearchActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sell_order_search;
    }

    @Override
    protected void initView() {
        etSerachKeyword.setHint("请输入订单号或昵称");
        // Pull-to-refresh is off, so paging happens only through the adapter's load-more.
        swrSearch.setEnableRefresh(false);
        rcySeach.setLayoutManager(new LinearLayoutManager(this));
        sellOrderListAdapter = new SellOrderListAdapter();
        rcySeach.setAdapter(sellOrderListAdapter);
        // Registers this activity as the load-more listener; the adapter calls onLoadMoreRequested
        // when the list is scrolled to its end while load-more is still open.
        sellOrderListAdapter.setOnLoadMoreListener(this, rcySeach);
        sellOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SellOrderBean sellOrderBean = (SellOrderBean) adapter.getItem(position);
                // Both targets need a non-null row. The remark button opens the customer's info
                // page by member id, and the receipt button opens a Flutter page with the order id
                // and the member id as parameters.
                if (sellOrderBean != null && view.getId() == R.id.ll_remark_edit) {
                    ProxyInfoActivity.jumpProxyInfoActivity(SellOrderSearchActivity.this, sellOrderBean.getMemberId());
                } else if (sellOrderBean != null && view.getId() == R.id.ll_create_banner) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderId", sellOrderBean.getOrderId());
                    params.put("directMemberId", sellOrderBean.getMemberId());
                    FlutterBoost.instance().open("flutterroute://mall/order/direct_order_receipt_page", params);
                }
            }
        });
    }

    /**
     * Nothing loads on open; the first request waits for a tap on search.
     */
    @Override
    protected void initData() {

    }

    @Override
    public SellOrderSearchPresenter initPresenter() {
        return new SellOrderSearchPresenter(this);
    }

    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view) {
        if (view.getId() == R.id.img_serach_back) {
            finish();
            return;
        }
        // An empty field only shows a toast and sends nothing.
        if (TextUtils.isEmpty(etSerachKeyword.getText().toString())) {
            ToastUtils.showShortToast(this, "请输入搜索内容");
            return;
        }
        // Starting over at page 1 and clearing the old rows makes the coming answer replace the
        // list, not extend an earlier search.
        page = 1;
        sellOrderListAdapter.setNewData(null);
        presenter.searchSellOrder(etSerachKeyword.getText().toString(), page);
    }

    /**
     * A page shorter than 20 rows, an empty one included, is the last one.
     */
    @Override
    public void bindSearchOrderDataToUI(List<SellOrderBean> data) {
        // Example: a first page of 20 rows fills the list and leaves load-more open. Scrolling
        // then requests page 2; if that page comes back empty it adds nothing and, being under 20,
        // ends load-more.
        if (page == 1) {
            sellOrderListAdapter.setNewData(data);
        } else {
            // loadMoreComplete closes the pending load-more state before the new rows are
            // appended.
            sellOrderListAdapter.loadMoreComplete();
            sellOrderListAdapter.addData(data);
        }
        if (data.size() < 20) {
            sellOrderListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. The keyword is read again from the field, not
        // kept from the search that started the list.
        page++;
        presenter.searchSellOrder(etSerachKeyword.getText().toString(), page);
    }
}
