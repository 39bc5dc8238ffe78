/*
 * Shows a category menu beside a two-column goods grid that is filtered, sorted and paged through
 * ClassifyPresenter. The fields type, zType, otherType, goodsCategory and page together form the
 * current query. Each category tap, sort header tap, pull-to-refresh or load-more changes some of
 * them and resends getGoodsListByFilter with all five. Results arrive in bindGoodsListDataToUI,
 * which replaces the grid when page is 1 and appends otherwise, so page must be set before every
 * request. The cart icon on an item calls snapUp, and its success opens a spec chooser popup.
 */
package com.garnetor.mall.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.activity.GoodsSearchActivity;
import com.garnetor.mall.module.main.adapter.GridGoodsAdapter;
import com.garnetor.mall.module.main.adapter.MenuAdapter;
import com.garnetor.mall.module.main.contact.ClassifyView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.CategoryBean;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.presenter.ClassifyPresenter;
import com.garnetor.mall.module.user.activity.LoginActivity;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.decoration.GridItemDecorationNoHeader;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;

import java.util.List;

/**
 * Serves as the presenter's ClassifyView and as the refresh and load-more listener for its own
 * swipe layout and grid adapter.
 */
public class ClassifyFragment extends KBaseFragment<ClassifyPresenter> implements ClassifyView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.tv_synthesis)
    TextView tvSynthesis;
    @BindView(R.id.ll_drop_down)
    LinearLayout llDropDown;
    @BindView(R.id.rl_classify_tool_bar)
    LinearLayout rlClassifyToolBar;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.img_goods_search)
    ImageView imgGoodsSearch;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rcv_mall_grid)
    RecyclerView rcvMallGrid;
    @BindView(R.id.srf_mall_list)
    SwipeRefreshLayout srfMallList;
    @BindView(R.id.rcv_classify)
    RecyclerView rcvClassify;
    private GridGoodsAdapter goodsGridAdapter;
    private MenuAdapter menuAdapter;
    /**
     * Page of the request last sent; 1 means the coming result replaces the grid, and any higher
     * value means it is appended.
     */
    private int page = 1;
    /**
     * Empty until a category is tapped, so the first load asks for goods with no category id and
     * otherType 7.
     */
    private String goodsCategory = "";
    Unbinder unbinder;

    private String type = "4";//4：综合降序 5 销量降序 6 价格
    /**
     * Sort direction sent along with type; only the price header ever switches it to ASC.
     */
    private String zType = "DESC";//ASC DESC
    /**
     * Becomes 7 when the tapped category's parent name is 为您推荐 and empty for any other category;
     * it starts at 7 to match the first load.
     */
    private String otherType = "7";
    /**
     * Counts taps on the price header and picks the direction by parity. It is never reset, so
     * coming back to price after another sort continues the alternation where it stopped.
     */
    private int clickCount = 0;

    public static ClassifyFragment getInstance() {
        ClassifyFragment fragment = new ClassifyFragment();
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_classify;
    }


    @Override
    public void onRefresh() {
        // Going back to 1 makes bindGoodsListDataToUI replace the list instead of appending to it.
        page = 1;
        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so page still holds the requested value when the result
        // arrives and is appended; after pages 1 and 2 have loaded, this asks for page 3.
        page++;
        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
    }

    @Override
    protected void initView() {
        //大图 适配器
        initGridAdapter();
        //左侧分类适配器
        rlClassifyToolBar.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
        srfMallList.setColorSchemeColors(getActivity().getResources().getColor(R.color.colormain));
        srfMallList.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rcvClassify.setLayoutManager(layoutManager);
        menuAdapter = new MenuAdapter();
        rcvClassify.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A null item leaves nothing to filter by, so the tap is ignored.
                CategoryBean msg = (CategoryBean) adapter.getItem(position);
                if (msg == null) {
                    return;
                }
                // Only this category keeps the extra filter 7; the sort type and direction chosen
                // in the header stay as they are.
                if ("为您推荐".equals(msg.getParentName())) {
                    otherType = "7";
                } else {
                    otherType = "";
                }
                // Page returns to 1 so the new category's goods replace the previous ones rather
                // than being appended.
                page = 1;
                goodsCategory = msg.getParentId();

                menuAdapter.setChecked(position);
                presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the menu and, with the default query (type 4, DESC, otherType 7, no category, page
        // 1), the first page of goods.
        presenter.getClassifyList();
        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
    }

    private void initGridAdapter() {

        // Two columns; the decoration is built with spacing 10 and its second flag set to true.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        GridItemDecorationNoHeader itemDecorationMe = new GridItemDecorationNoHeader(10, true);
        rcvMallGrid.addItemDecoration(itemDecorationMe);
        rcvMallGrid.setLayoutManager(layoutManager);
        // The adapter shows this view when its list is empty, for example when a category or sort
        // returns no rows.
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_goods)
                .title("对不起，没有找到相关商品~")
                .build();
        goodsGridAdapter = new GridGoodsAdapter(true);
        goodsGridAdapter.setEmptyView(emptyView);
        rcvMallGrid.setAdapter(goodsGridAdapter);
        // Ties reaching the end of rcvMallGrid to onLoadMoreRequested.
        goodsGridAdapter.setOnLoadMoreListener(this, rcvMallGrid);
        goodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseGoodsInfoBean msg = (BaseGoodsInfoBean) adapter.getItem(position);
                if (msg != null) {
                    // Opens the details screen for the tapped goods id with the fixed argument 2.
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, msg.getGoodsId(), 2);
                }
            }
        });
        goodsGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseGoodsInfoBean bean = (BaseGoodsInfoBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Only the cart icon inside an item is handled; any other child click does
                // nothing.
                if (view.getId() == R.id.img_add_cart) {
                    //加入购物车
                    if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
                        // Reached only when shared preferences contain key id. It requests
                        // quantity 1, passing picture, price, id, stock and name, which come back
                        // in snapUpSuccess.
                        presenter.snapUp(bean.getPic(), bean.getPrice(), bean.getGoodsId(), 1, bean.getInventoryAmount(), bean.getName());
                    } else {
                        // Without key id, all shared preferences are cleared, then the login
                        // screen opens and nothing is added.
                        SharedPreferencesHelper.getInstance(getActivity()).clear();
                        LoginActivity.jumpLoginActivity(getActivity());
                    }
                }
            }
        });
    }

    @Override
    public ClassifyPresenter initPresenter() {
        return new ClassifyPresenter(this);
    }


    @OnClick({R.id.tv_synthesis, R.id.tv_sales, R.id.ll_price, R.id.img_goods_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_goods_search:
                // Search opens with the fixed arguments 1, "" and "", whatever the current filter
                // is.
                GoodsSearchActivity.jumpGoodsSearchActivity(getActivity(), 1, "", "");
                break;

            case R.id.tv_synthesis:
                // Restores the default sort 4 descending from the first page and puts the price
                // arrow back to its neutral icon, while clickCount keeps its value.
                type = "4";
                zType = "DESC";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);

                tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.colormain));
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.color66));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.color66));
                imgPrice.setImageResource(R.mipmap.ic_filter_arrow_default);
                break;
            case R.id.tv_sales:
                // Sales sort is always descending; like the default sort it restarts at page 1 and
                // resets the price arrow.
                type = "5";
                zType = "DESC";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.colormain));
                tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.color66));
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.color66));
                imgPrice.setImageResource(R.mipmap.ic_filter_arrow_default);
                break;
            case R.id.ll_price:
                // First tap makes clickCount 1, odd, so ASC with the up arrow; the second makes 2,
                // so DESC with the down arrow; the third returns to ASC.
                clickCount++;
                if (clickCount % 2 == 1) {
                    zType = "ASC";
                    imgPrice.setImageResource(R.mipmap.ic_filter_arrow_top);
                } else {
                    zType = "DESC";
                    imgPrice.setImageResource(R.mipmap.ic_filter_arrow_bottom);
                }
                // Type 6 is set together with the new direction so both go out in the same request
                // from page 1.
                type = "6";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.colormain));
                tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.color66));
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.color66));
                break;
            default:
                break;
        }
    }

    @Override
    public void bindGoodsListDataToUI(BQJListResponse<BaseGoodsInfoBean> data) {
        // Stops the pull-to-refresh spinner whichever page came back.
        if (srfMallList.isRefreshing()) {
            srfMallList.setRefreshing(false);
        }
        // page still holds the value the request went out with, which is how a first page is told
        // from a later one.
        if (page == 1) {
            goodsGridAdapter.setNewData(data.getRows());
            // Load-more stays on only while the response says another page exists; otherwise
            // loadMoreEnd marks the list as finished.
            goodsGridAdapter.setEnableLoadMore(data.isHasNextPage());
            if (!data.isHasNextPage()) {
                goodsGridAdapter.loadMoreEnd();
            }
            goodsGridAdapter.notifyDataSetChanged();
        } else {
            // Ends the loading state begun by onLoadMoreRequested, then appends the new rows after
            // the existing ones.
            goodsGridAdapter.loadMoreComplete();
            goodsGridAdapter.addData(data.getRows());
            goodsGridAdapter.setEnableLoadMore(data.isHasNextPage());
            if (!data.isHasNextPage()) {
                goodsGridAdapter.loadMoreEnd();
            }
            goodsGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void snapUpSuccess(SpeceSkuBean bean, String url, String media, double totalPrice, int number, int chooseCount, String goodsName) {
        // Packs the returned sku data, with the fixed values 2, 0 and two empty strings, into a
        // ChooseSpeceBean; totalPrice becomes text through String.valueOf, so 12.5 becomes "12.5".
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(number, url, String.valueOf(totalPrice), media, chooseCount, goodsName, bean, 2, 0, "", "");
        // The dialog is built with false and shown as a custom popup through XPopup.
        MutilSkuChooseDialog drawerPopupView = new MutilSkuChooseDialog(getActivity(), chooseSpeceBean, false);
        new XPopup.Builder(getActivity())
                .asCustom(drawerPopupView)
                .show();
    }

    @Override
    public void binClassifyBeanListDataToUI(List<CategoryBean> data) {
        // Replaces the whole menu with the returned categories.
        menuAdapter.setNewData(data);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view; binding it here fills the @BindView fields and attaches
        // the @OnClick handler on that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and listeners; a second unbind on the same binding throws
        // IllegalStateException, so it must run exactly once per bind.
        unbinder.unbind();
    }
}
