/*
 * Shows the user's followed goods as a paged list. Pull-to-refresh reloads page 1, load-more
 * requests the next page, and the presenter's results come back through bindFocusListDataToUI. The
 * unfollow icon confirms in a dialog before calling the presenter, and attentionStateChanged
 * removes the matching row. The cart icon needs a stored "id" preference, or it clears preferences
 * and opens login; snapUpSuccess then opens the SKU chooser. A return-to-top button appears once
 * scrolling stops more than one screen height down.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.adapter.GoodsListAdapter;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.user.contact.FocusView;
import com.garnetor.mall.module.user.presenter.FocusPresenter;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;

public class FocusActivity extends KBaseActivity<FocusPresenter> implements FocusView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_focus)
    RecyclerView rcvFocus;
    @BindView(R.id.srf_focus)
    SwipeRefreshLayout srfFocus;
    @BindView(R.id.img_return_top)
    ImageView imgReturnTop;
    private GoodsListAdapter goodsListAdapter;
    /**
     * One-based page number shared by refresh, load-more and bindFocusListDataToUI. The bind step
     * reads it to decide between replacing and appending rows.
     */
    private int page = 1;
    /**
     * Running sum of vertical scroll deltas, used as the list's offset from the top.
     */
    private int SCROLL_Y = 0;

    public static void jumpFocusActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FocusActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的关注");
        srfFocus.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfFocus.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvFocus.setLayoutManager(linearLayoutManager);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_collection)
                .title("对不起，没有找到相关商品~")
                .build();
        goodsListAdapter = new GoodsListAdapter(0, true);
        goodsListAdapter.setEmptyView(emptyView);
        rcvFocus.setAdapter(goodsListAdapter);
        // Load-more is attached to rcvFocus, so reaching the end calls onLoadMoreRequested.
        goodsListAdapter.setOnLoadMoreListener(this, rcvFocus);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseGoodsInfoBean item = (BaseGoodsInfoBean) adapter.getItem(position);
                if (item != null) {
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, item.getMainGoodsId(), 0);
                }
            }
        });
        //返回顶部
        rcvFocus.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked only when scrolling stops. Example: with a 1920-pixel screen, a
                    // summed dy of 2500 shows the button, and 1500 hides it.
                    if (SCROLL_Y > ScreenUtils.getScreenHeight(FocusActivity.this)) {
                        if (imgReturnTop != null) {
                            imgReturnTop.setVisibility(View.VISIBLE);
                            // The listener is set again on each idle state. A jump to position 0
                            // does not send the deltas that would bring SCROLL_Y back down, so it
                            // is zeroed here by hand.
                            imgReturnTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    recyclerView.scrollToPosition(0);
                                    SCROLL_Y = 0;
                                    imgReturnTop.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    } else {
                        if (imgReturnTop != null) {
                            imgReturnTop.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                SCROLL_Y += dy;
            }
        });

        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final BaseGoodsInfoBean goodsBean = (BaseGoodsInfoBean) adapter.getItem(position);
                if (goodsBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.img_unfocus:
                        new XPopup.Builder(FocusActivity.this).asConfirm("温馨提示", "你确定要取消关注吗？",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Runs only if the user confirms. The price is passed as
                                        // its string form.
                                        presenter.goodsAttention(true, goodsBean.getMainGoodsId(), String.valueOf(goodsBean.getPrice()));
                                    }
                                }).show();
                        break;
                    case R.id.img_shop_cart:
                        // The cart action goes ahead only when an "id" key is stored. Otherwise
                        // all preferences are cleared before the login screen opens.
                        if (SharedPreferencesHelper.getInstance(FocusActivity.this).contain("id")) {
                            presenter.snapUp(goodsBean.getPic(), goodsBean.getPrice(),
                                    goodsBean.getMainGoodsId(), 1, goodsBean.getInventoryAmount(), goodsBean.getName());
                        } else {
                            SharedPreferencesHelper.getInstance(FocusActivity.this).clear();
                            LoginTypeActivity.jumpLoginTypeActivity(FocusActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    protected void initData() {
        presenter.getFocusList(page);
    }

    @Override
    public FocusPresenter initPresenter() {
        return new FocusPresenter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getFocusList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getFocusList(page);
    }

    @Override
    public void snapUpSuccess(SpeceSkuBean normal, String mainGoodsId, String pic, double payMoney, int frontInventoryAmount, int payedCount, String name) {
        // Wraps the presenter's result with the price as a string, so the SKU chooser dialog can
        // show it.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(frontInventoryAmount, mainGoodsId, String.valueOf(payMoney), pic, payedCount, name, normal, 0, 0, "", "");
        MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(FocusActivity.this, chooseSpeceBean, false);
        new XPopup.Builder(FocusActivity.this).asCustom(mutilSkuChooseDialog).show();
    }

    @Override
    public void bindFocusListDataToUI(BQJListResponse focusBean) {
        if (focusBean == null) {
            return;
        }
        // Stops the refresh spinner whether the result came from a pull-to-refresh or from a
        // load-more.
        if (srfFocus.isRefreshing()) {
            srfFocus.setRefreshing(false);
        }
        // Page 1 replaces the data. Fewer than 20 rows means no further page, so load-more is
        // ended and disabled. Example: 12 rows end paging, while exactly 20 leave load-more on.
        if (page == 1) {
            if (focusBean.getRows() == null || focusBean.getRows().size() <= 0) {
                goodsListAdapter.loadMoreEnd();
            } else {
                if(focusBean.getRows().size() < 20) {
                    goodsListAdapter.loadMoreEnd();
                    goodsListAdapter.setNewData(focusBean.getRows());
                    goodsListAdapter.setEnableLoadMore(false);
                } else {
                    goodsListAdapter.setNewData(focusBean.getRows());
                    goodsListAdapter.setEnableLoadMore(true);
                }
            }
            goodsListAdapter.notifyDataSetChanged();
        } else {
            // Later pages first clear the loading state, then append the rows. An empty page or
            // one under 20 rows ends load-more.
            goodsListAdapter.loadMoreComplete();
            if (focusBean.getRows() == null || focusBean.getRows().size() <= 0) {
                goodsListAdapter.loadMoreEnd();
            } else {
                if (focusBean.getRows().size() < 20) {
                    goodsListAdapter.loadMoreEnd();
                }
                goodsListAdapter.addData(focusBean.getRows());
                goodsListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void attentionStateChanged(String mainGoodsId) {
        // Removes rows whose main goods id matches the changed one, so an unfollowed item drops
        // out of the list.
        if (goodsListAdapter != null && goodsListAdapter.getData() != null && goodsListAdapter.getData().size() > 0) {
            for (int i = 0; i < goodsListAdapter.getData().size(); i++) {
                if (mainGoodsId.equals(goodsListAdapter.getData().get(i).getMainGoodsId())) {
                    goodsListAdapter.getData().remove(i);
                    goodsListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
