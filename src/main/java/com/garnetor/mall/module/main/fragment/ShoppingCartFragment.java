/*
 * Shows the member's cart as an expandable list grouped by shop, with the check-all icon, total
 * and checkout count in a footer. Loading goes one way: the presenter is asked on visibility and
 * on pull-to-refresh, and its result arrives in bindShoppingCartDataToUI, which builds a new
 * adapter and fills it. The adapter's callbacks start the other paths. A quantity change is sent
 * as JSON. A delete request makes initDelete collect the selected cart IDs, and the presenter's
 * success callback reloads the list. shoppingCartList and finalSfsall hold state between these
 * steps.
 */
package com.garnetor.mall.module.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.module.main.adapter.ShoppingCarAdapter;
import com.garnetor.mall.module.main.contact.ShoppingCartView;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.main.presenter.ShoppingCartPresenter;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PutMallBean;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.view.CustomRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartFragment extends KBaseFragment<ShoppingCartPresenter> implements ShoppingCartView, OnRefreshListener {
    @BindView(R.id.img_clear_shopping_cart)
    ImageView imgClearShoppingCart;
    @BindView(R.id.ll_carts_toolbar)
    LinearLayout llCartsToolBar;
    @BindView(R.id.elv_shopping_cart)
    ExpandableListView elvShoppingCart;
    @BindView(R.id.swr_shopping_cart)
    SmartRefreshLayout swrShoppingCart;
    @BindView(R.id.ll_empty_shopping_cart)
    LinearLayout llEmptyShoppingCart;
    @BindView(R.id.img_check_all)
    ImageView imgCheckAll;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;

    /**
     * Replaced by a new instance on every bind, so listeners set on an older one stop mattering
     * once a reload arrives.
     */
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * The rows last received from the presenter; initDelete reads selection flags from these same
     * objects.
     */
    private List<ShoppingCartBean.RowsBean> shoppingCartList;

    public static ShoppingCartFragment getInstance() {
        return new ShoppingCartFragment();
    }

    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        // Resets the footer to its zero state before the reload, so stale totals are not shown
        // while the request is in flight.
        imgCheckAll.setImageResource(R.mipmap.ic_unchecked);
        tvTotalMoney.setText("¥0.00");
        btnSubmitOrder.setText("结算(0)");
        presenter.shoppingCartList();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initView() {
        swrShoppingCart.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        swrShoppingCart.setOnRefreshListener(this);
        // Pushes the toolbar content down by the status bar height.
        llCartsToolBar.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.shoppingCartList();
        // Closes the refresh header after 2000 ms, whether or not the request has answered by
        // then.
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public ShoppingCartPresenter initPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @OnClick({R.id.img_clear_shopping_cart, R.id.img_check_all//全选
            , R.id.btn_submit_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear_shopping_cart://编辑
            case R.id.img_check_all://全选
            case R.id.btn_submit_order://结算
                break;
            default:
                break;
        }
    }

    @Override
    public void bindShoppingCartDataToUI(List<ShoppingCartBean.RowsBean> dataList) {
        // Kept for initDelete, which walks this list later.
        this.shoppingCartList = dataList;
        // 如果购物车列表为空
        if (EmptyUtils.isEmpty(dataList)) {
            // The empty placeholder and the refreshable list are swapped, so only one of them is
            // visible.
            llEmptyShoppingCart.setVisibility(View.VISIBLE);
            swrShoppingCart.setVisibility(View.GONE);
        } else {
            // 不为空
            llEmptyShoppingCart.setVisibility(View.GONE);
            swrShoppingCart.setVisibility(View.VISIBLE);
        }
        // 初始化列表
        initExpandableListView();
        // 初始化数据
        initExpandableListViewData(shoppingCartList);
    }

    /**
     * 初始化expandableListView
     */
    private void initExpandableListView() {
        // The adapter is given the footer and toolbar widgets along with the activity.
        shoppingCarAdapter = new ShoppingCarAdapter(getContext(), llCheckAll, imgCheckAll, btnSubmitOrder, imgClearShoppingCart, tvTotalMoney, getActivity());
        elvShoppingCart.setAdapter(shoppingCarAdapter);
        //删除
        shoppingCarAdapter.setOnDeleteListener(() -> initDelete());
        //改变数量
        shoppingCarAdapter.setOnChangeCountListener((cartId, count) -> {
            // Each quantity change becomes one request carrying the cart ID and new count,
            // serialized with Gson.
            PutMallBean putMallBean = new PutMallBean();
            putMallBean.setCartId(cartId);
            putMallBean.setCount(count);
            presenter.modifyShoppingCart(new Gson().toJson(putMallBean));
        });
    }

    /**
     * 初始化数据
     */
    private void initExpandableListViewData(List<ShoppingCartBean.RowsBean> shoppingCartList) {
        // On an empty list the adapter stays without data and no groups are expanded.
        if (shoppingCartList != null && shoppingCartList.size() > 0) {
            shoppingCarAdapter.setData(shoppingCartList);
            // Every shop group is expanded. The group click listener set below returns true, which
            // consumes the click, so groups cannot be collapsed by tapping.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                //初始化时，将ExpandableListView以展开的方式呈现
                elvShoppingCart.expandGroup(i);
            }
            //取消ExpandableListView的Group的点击事件
            elvShoppingCart.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        }
    }

    /**
     * Set in initDelete to whether any unselected item remained, and read in
     * shoppingCartDeleteSuccess to decide whether the footer is reset.
     */
    private boolean finalSfsall;

    /**
     * Example: shop A selected with cart IDs 1 and 2, and shop B unselected holding item 3
     * (selected) and item 4 (not). goodsIDList becomes [1, 2, 3], sfxz is true and sfsex is true
     * because item 4 remains.
     */
    private void initDelete() {
        // 以店铺为单位，保存未选中（保留）的店铺及商品
        List<ShoppingCartBean.RowsBean> cartSelemtlist = new ArrayList<>();
        // 封装要删除的购物车ID
        List<String> goodsIDList = new ArrayList<>();
        //是否选中
        boolean sfxz = false;
        //是否还有数据
        boolean sfsex = false;
        // sfxz turns true on the first selected shop or item; sfsex turns true only when an
        // unselected item is kept.
        for (int i = 0; i < shoppingCartList.size(); i++) {
            List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeans = shoppingCartList.get(i).getGoodsList();
            // A selected shop contributes all its items' cart IDs, whatever their own flags say.
            if (shoppingCartList.get(i).getIsSelect_shop()) {
                //全部选中状态
                sfxz = true;
                for (int a = 0; a < goodsListBeans.size(); a++) {
                    goodsIDList.add(goodsListBeans.get(a).getCartId());
                }

            } else {
                //保存数据
                cartSelemtlist.add(shoppingCartList.get(i).clone());//相加店铺
                // The cloned shop starts with an empty goods list, so only the unselected items
                // are added back below.
                cartSelemtlist.get(cartSelemtlist.size() - 1).setGoodsList(new ArrayList<>());

                for (int a = 0; a < goodsListBeans.size(); a++) {
                    //判断单个选中
                    if (goodsListBeans.get(a).getIsSelect()) {
                        goodsIDList.add(goodsListBeans.get(a).getCartId());
                        //单个选中状态
                        sfxz = true;

                    } else {
                        //保存数据
                        cartSelemtlist.get(cartSelemtlist.size() - 1).getGoodsList().add(goodsListBeans.get(a));//添加商品
                        sfsex = true;
                    }
                }


            }
        }


        // With nothing selected no request is sent and finalSfsall keeps its previous value.
        if (sfxz) {
            finalSfsall = sfsex;
            presenter.deleteShoppingCart(goodsIDList);

        } else {
            Toast.makeText(getContext(), "请选择要删除的商品", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void shoppingCartDeleteSuccess() {
        // Reloading rebuilds the adapter from the server's remaining rows.
        presenter.shoppingCartList();
        // When nothing was left unselected, the footer goes back to its zero state, matching what
        // visibleToUser shows.
        if (!finalSfsall) {
            imgCheckAll.setImageResource(R.mipmap.ic_unchecked);
            tvTotalMoney.setText("¥0.00");
            btnSubmitOrder.setText("结算(0)");
        }
    }
}
