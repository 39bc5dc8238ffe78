/*
 * Bottom sheet shown after goods are added to the cart: it reports how many kinds succeeded or
 * failed and lists recommended goods below in a two-column grid that loads page by page. onCreate
 * binds the views, initView sets up the grid, listeners and status text, and initData then fetches
 * page 1. Each load-more request increments page and fetches the next 20 rows. The page field is
 * shared by the load-more listener and the response callback, which reads it to choose between
 * replacing and appending rows. Tapping a product dismisses the sheet and opens the Flutter goods
 * detail page, and the cart button leads either back home through a Flutter event or to login.
 */
package com.garnetor.mall.view.popupwindow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.adapter.RecommendGoodsAdapter;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.decoration.GridItemDecorationNoHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加购物车后的推荐弹窗
 */
public class CartRecommendPopupWindow extends BottomPopupView {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.tv_jump_shop_cart)
    TextView tvJumpShopCart;
    @BindView(R.id.tv_add_cart_success)
    TextView tvAddCartSuccess;
    @BindView(R.id.img_status_flag)
    ImageView imgStatusFlag;
    @BindView(R.id.tv_faild_desc)
    TextView tvFaildDesc;
    /**
     * Current page, starting at 1. The load-more listener increments it before each request, and
     * the response callback reads it to decide whether to replace or append.
     */
    private int page = 1;
    RecommendGoodsAdapter recommendGoodsAdapter;

    private final Activity activity;
    /**
     * Cart result shown in the header. When null, initView leaves the status views as the layout
     * defines them.
     */
    private final AddCartBean addCartBean;

    public CartRecommendPopupWindow(@NonNull Activity context, AddCartBean addCartBean) {
        super(context);
        activity = context;
        this.addCartBean = addCartBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // initView must run first so that recommendGoodsAdapter exists when the response callback
        // uses it.
        initView();
        initData(page);

    }


    private void initData(int page) {
        // Requests 20 rows per page. Only a body whose code is 0 is applied; any other code leaves
        // the grid unchanged.
        ModuleInsideCenterApi.goodsRecommend(page, 20, new JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<GoodsRecommendBean>>> response) {
                if (response.body().getCode() == 0) {
                    BQJListResponse<GoodsRecommendBean> data = response.body().getData();
                    // Reads the field rather than the parameter. They hold the same value because
                    // onLoadMoreRequested updates the field before passing it in.
                    if (CartRecommendPopupWindow.this.page == 1) {
                        // Page 1 replaces all rows. Load-more stays enabled only while hasNextPage
                        // is true, and loadMoreEnd marks the list finished otherwise.
                        recommendGoodsAdapter.setNewData(data.getRows());
                        recommendGoodsAdapter.setEnableLoadMore(data.isHasNextPage());
                        if (!data.isHasNextPage()) {
                            recommendGoodsAdapter.loadMoreEnd();
                        }
                        recommendGoodsAdapter.notifyDataSetChanged();
                    } else {
                        // Later pages clear the loading state and then append, so the adapter can
                        // ask for the following page.
                        recommendGoodsAdapter.loadMoreComplete();
                        recommendGoodsAdapter.addData(data.getRows());
                        recommendGoodsAdapter.setEnableLoadMore(data.isHasNextPage());
                        if (!data.isHasNextPage()) {
                            recommendGoodsAdapter.loadMoreEnd();
                        }
                        recommendGoodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initView() {

        recommendGoodsAdapter = new RecommendGoodsAdapter();
        GridItemDecorationNoHeader header = new GridItemDecorationNoHeader(20, true);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rcvRecommend.addItemDecoration(header);
        rcvRecommend.setLayoutManager(manager);
        rcvRecommend.setAdapter(recommendGoodsAdapter);
        // Passing rcvRecommend lets the adapter fire this listener when the grid nears its end.
        // Each call moves page forward, for example from 1 to 2, and requests that page.
        recommendGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                initData(page);
            }
        }, rcvRecommend);

        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRecommendBean item = (GoodsRecommendBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }

                // Closes the sheet before opening the detail route.
                dismiss();

                //跳转到商品详情
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", item.getGoodsId());
                // Sends accessEntrance 4 along with the goodsId to the Flutter detail page.
                map.put("accessEntrance",4);
                //跳转至flutter地址
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName("flutterroute://goods/goods_details_page")
                        .arguments(map)
                        .build();
                FlutterBoost.instance().open(options);
            }
        });

        if (addCartBean != null) {
            // Four cases are decided by the counts. If both are non-zero, for example 2 successes
            // and 1 failure, the detail line reads "2种加购成功、1种加购失败", with the success title and the
            // cart button. Successes only hide the detail line. Failures only, or both zero, show
            // the failure title and hide the cart button.
            if (addCartBean.getSuccessCount() != 0 && addCartBean.getFailCount() != 0) {
                tvFaildDesc.setVisibility(View.VISIBLE);
                tvFaildDesc.setText(addCartBean.getSuccessCount() + "种加购成功、" + addCartBean.getFailCount() + "种加购失败");
                imgStatusFlag.setImageResource(R.mipmap.ic_checked);
                tvJumpShopCart.setVisibility(View.VISIBLE);
                tvAddCartSuccess.setText("加购成功");
            } else if (addCartBean.getSuccessCount() != 0 && addCartBean.getFailCount() == 0) {
                tvFaildDesc.setVisibility(View.GONE);
                //全部成功
                imgStatusFlag.setImageResource(R.mipmap.ic_checked);
                tvJumpShopCart.setVisibility(View.VISIBLE);
                tvAddCartSuccess.setText("加购成功");
            } else if (addCartBean.getSuccessCount() == 0 && addCartBean.getFailCount() != 0) {
                tvFaildDesc.setVisibility(View.GONE);
                //全部失败
                imgStatusFlag.setImageResource(R.mipmap.ic_checked);
                tvAddCartSuccess.setText("加购失败");
                tvJumpShopCart.setVisibility(View.GONE);
            } else {
                tvFaildDesc.setVisibility(View.GONE);
                imgStatusFlag.setImageResource(R.mipmap.ic_checked);
                tvAddCartSuccess.setText("加购失败");
                tvJumpShopCart.setVisibility(View.GONE);
            }


        }


    }


    @OnClick({R.id.img_close, R.id.tv_jump_shop_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_jump_shop_cart:
                // When logged in, it finishes the activities except Flutter pages and sends
                // backToHome with tabPos 3 to Flutter; otherwise it opens login. The sheet is
                // dismissed in both cases.
                if (MarcoSPUtils.isLogin(getContext())){
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put("tabPos",3);
                    FlutterBoost.instance().sendEventToFlutter("backToHome",map);
                }else {
                    LoginManager.jumpLoginPage(getContext());
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getMaxHeight() {
        // The maximum height and the popup height are both 500 through dip2px, so the sheet always
        // has the same height.
        return DisplayUtils.dip2px(getContext(), 500);

    }

    @Override
    protected int getPopupHeight() {
        return DisplayUtils.dip2px(getContext(), 500);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain all six ids bound above.
        return R.layout.dialog_shopping_cart_recommend;
    }


}
