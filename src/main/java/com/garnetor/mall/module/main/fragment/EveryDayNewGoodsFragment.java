/*
 * Shows a paged, pull-to-refresh list of goods for the one date passed in through the fragment
 * arguments. Pages are requested through the presenter, and the results come back in the
 * bindPreviewGoods callbacks. Every request uses the shared page counter: refresh resets it to 1,
 * load-more raises it before asking, and a failed later page lowers it again. Tapping a row opens
 * goods details. The cart button either asks the presenter for sku data, which returns in
 * snapUpSuccess and opens a spec chooser popup, or sends a logged-out user to login. The remind
 * button opens a confirm dialog that posts a reminder notice.
 */
package com.garnetor.mall.module.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.adapter.GoodsListAdapter;
import com.garnetor.mall.module.main.contact.EveryDayNewGoodsView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.EveryDayNewGoodsTimeBean;
import com.garnetor.mall.module.main.entity.SnapUpNoticeBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.presenter.EveryDayNewGoodsPresenter;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;

import java.util.List;

/**
 * 每日上新展示页面
 */
public class EveryDayNewGoodsFragment extends KBaseFragment<EveryDayNewGoodsPresenter>
        implements EveryDayNewGoodsView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Both views are assigned from the fragment's root view by
     * EveryDayNewGoodsFragment_ViewBinding and are set back to null when it unbinds.
     */
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;
    @BindView(R.id.swrf_order)
    SwipeRefreshLayout swrfOrder;
    /**
     * Created in initView, so every callback that touches it must run after the view has been set
     * up.
     */
    private GoodsListAdapter everyDayNewGoodsAdapter;

    /**
     * The 1-based number of the page last requested; bindPreviewGoodsDataToUI reads it to choose
     * between replacing the list (page 1) and appending to it.
     */
    private int page = 1;

    /**
     * Stores the date under the "date" key, which getDate reads back for every request; the string
     * is passed to the presenter unchanged.
     */
    public static Fragment getInstances(String date) {
        EveryDayNewGoodsFragment fragment = new EveryDayNewGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getDate() {
        return getArguments().getString("date");
    }

    @Override
    protected void initView() {
        // 下拉刷新
        swrfOrder.setColorSchemeColors(getResources().getColor(R.color.colormain));
        // The fragment handles the pull-down itself, and onRefresh restarts the list from page 1.
        swrfOrder.setOnRefreshListener(this);

        // 创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // 设置布局管理器
        rcyOrder.setLayoutManager(manager);
        // 每日新上新商品列表
        everyDayNewGoodsAdapter = new GoodsListAdapter();

        // The adapter shows this in place of rows whenever its data list is empty, for example
        // when page 1 returns no rows.
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_goods)
                .title("对不起，暂无每日上新商品~")
                .build();
        everyDayNewGoodsAdapter.setEmptyView(emptyView);
        // 加载更多
        everyDayNewGoodsAdapter.setOnLoadMoreListener(this, rcyOrder);
        // 给列表设置适配器
        rcyOrder.setAdapter(everyDayNewGoodsAdapter);

        // 条目点击事件
        everyDayNewGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The null guard ignores taps on positions that have no goods bean.
                BaseGoodsInfoBean baseGoodsInfoBean = (BaseGoodsInfoBean) baseQuickAdapter.getItem(i);
                if (baseGoodsInfoBean == null) {
                    return;
                }
                // Only the goods id comes from the row; the other arguments are fixed as empty
                // strings, false and 1.
                GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, baseGoodsInfoBean.getGoodsId(), "",
                        "", false, "",1);
            }
        });
        everyDayNewGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                BaseGoodsInfoBean baseGoodsInfoBean = (BaseGoodsInfoBean) baseQuickAdapter.getItem(i);
                if (baseGoodsInfoBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.img_add_cart:// 加入购物车
                        // 判断用户是否登录，跳转到相应的界面
                        if (MarcoSPUtils.isLogin(getActivity())) {
                             // Asks with quantity 1; the presenter answers through snapUpSuccess,
                             // which opens the spec chooser for this goods.
                             presenter.snapUp(baseGoodsInfoBean.getPic(), baseGoodsInfoBean.getPrice(),
                                    baseGoodsInfoBean.getGoodsId(), 1, baseGoodsInfoBean.getInventoryAmount(),
                                    baseGoodsInfoBean.getName());
                        } else {
                            // 清空SharedPreferences中的数据
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            // 跳转到登录界面
                            LoginTypeActivity.jumpLoginTypeActivity(getActivity());
                        }
                        break;
                    case R.id.tv_warn_me:// 提醒我

                        // The on-shelf stamp is passed along so the dialog can format both the
                        // reminder text and the notice date from it.
                        showRemindDialog(baseGoodsInfoBean.getName(), baseGoodsInfoBean.getGoodsId(), baseGoodsInfoBean.getShiftedOnStamp());
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void snapUpSuccess(SpeceSkuBean bean, String pic, String extra, double price, int goodsId, int amount, String specs) {
        // The price is turned into text by concatenation, so 12.5 becomes "12.5" and 12.0 becomes
        // "12.0"; the trailing 1, 0 and empty strings are fixed values.
        ChooseSpeceBean goodsBean = new ChooseSpeceBean(goodsId, pic, price + "",
                extra, amount, specs,bean, 1, 0, "", "");
        MutilSkuChooseDialog chooseSpeceDialog = new MutilSkuChooseDialog(getActivity(),goodsBean,false);
        // XPopup shows the chooser as a custom popup over the current activity.
        new XPopup.Builder(getActivity()).asCustom(chooseSpeceDialog).show();
    }

    /**
     * 提醒我
     */
    private void showRemindDialog(String goodsName, String goodsId, long shiftOn) {
        BQJDialog dialog=new BQJDialog(getContext());
        dialog.setTitle("抢购提醒")
                .setMessage("抢购前5五分钟将受到抢购提醒")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        // The stored member id is used as the notice's registration id.
                        String memberId=MarcoSPUtils.getMemberId(getActivity());
                        SnapUpNoticeBean snapUpNoticeBean=new SnapUpNoticeBean();
                        snapUpNoticeBean.setTitle(goodsName);
                        snapUpNoticeBean.setGoodsId(goodsId);
                        snapUpNoticeBean.setRegistrationId(memberId);
                        snapUpNoticeBean.setMsgType("rush_buy");
                        // The short time in the text and the full date time below both come from
                        // the same shiftOn stamp, formatted once as "HH:mm" and once as
                        // "yyyy-MM-dd HH:mm:ss".
                        snapUpNoticeBean.setMsgContent("你喜欢的"+goodsName+"将在"
                                +DateUtils.convertToString(shiftOn,"HH:mm")+"准时开抢,少于五分钟开始哦！好机会不要错过哦！");
                        snapUpNoticeBean.setDateTime(DateUtils.convertToString(shiftOn,"yyyy-MM-dd HH:mm:ss"));
                        presenter.snapUpNotice(snapUpNoticeBean);
                    }

                    @Override
                    public void onNoClick() {

                    }
                })
                .show();

    }

    /**
     * The first load asks for page 1, the field's starting value.
     */
    @Override
    protected void initData() {
        // 加载该日期的商品数据
        presenter.getPreviewGoods(page, getDate());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_swipe;
    }

    @Override
    public EveryDayNewGoodsPresenter initPresenter() {
        return new EveryDayNewGoodsPresenter(this);
    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Setting the page to 1 makes the response replace the adapter data instead of adding to
        // it.
        page = 1;
        presenter.getPreviewGoods(page, getDate());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; a failed load steps it back.
        page++;
        presenter.getPreviewGoods(page, getDate());
    }

    /**
     * A failed page is asked for again when the user taps the load-more footer.
     */
    @Override
    public void bindPreviewGoodsFailToUI() {
        swrfOrder.setRefreshing(false);
        // If page 1 fails, only the spinner stops and the page stays at 1; if a later page fails
        // it steps back, so a failed page 3 leaves the page at 2 and the next load-more asks for
        // page 3 again.
        if (page > 1) {
            page--;
            everyDayNewGoodsAdapter.loadMoreFail();
        }
    }

    /**
     * 绑定每日新品预览数据到UI
     */
    @Override
    public void bindPreviewGoodsDataToUI(BQJListResponse<BaseGoodsInfoBean> data) {
        // Covers pull-down refreshes; the spinner is stopped before the rows change.
        if (swrfOrder.isRefreshing()){
            swrfOrder.setRefreshing(false);
        }

        // Page 1 (first load or refresh) replaces all rows, while later pages first finish the
        // load-more footer and then append.
        if (page == 1) {
            everyDayNewGoodsAdapter.setNewData(data.getRows());
            // 设置加载更多状态 是否有下一页
            everyDayNewGoodsAdapter.setEnableLoadMore(data.isHasNextPage());

            // With no next page, load-more is switched off and the footer is put into its end
            // state instead of waiting for more rows.
            if (!data.isHasNextPage()) {
                everyDayNewGoodsAdapter.loadMoreEnd();
            }
            everyDayNewGoodsAdapter.notifyDataSetChanged();
        } else {
            // 添加数据
            everyDayNewGoodsAdapter.loadMoreComplete();
            everyDayNewGoodsAdapter.addData(data.getRows());
            // 设置加载更多状态
            everyDayNewGoodsAdapter.setEnableLoadMore(data.isHasNextPage());

            // Same end-of-list handling as the first-page branch, applied after the new rows are
            // added.
            if (!data.isHasNextPage()) {
                everyDayNewGoodsAdapter.loadMoreEnd();
            }
            everyDayNewGoodsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void bindEveryDayNewGoodsTimeDataToUI(List<EveryDayNewGoodsTimeBean> data) {

    }

}
