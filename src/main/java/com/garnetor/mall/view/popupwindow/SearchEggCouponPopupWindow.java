/*
 * Lists the coupons won from an egg and lets the user go use one. The container height is chosen
 * from the coupon count, and the list is filled through CouponPackListAdapter. Tapping a coupon's
 * use button routes either to the Flutter home page or to GoodsSearchActivity for that coupon's
 * goods range, closing the popup in both cases. The close icon only dismisses.
 */
package com.garnetor.mall.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.GoodsSearchActivity;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.view.adapter.CouponPackListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchEggCouponPopupWindow extends CenterPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.rcv_search_egg_coupon)
    RecyclerView rcvSearchEggCoupon;
    /**
     * Must be non-null because initView reads its size, and it is handed to the adapter as its
     * data.
     */
    List<MineCouponBean> mineCouponList;
    CouponPackListAdapter couponPackListAdapter;

    public SearchEggCouponPopupWindow(Context context, List<MineCouponBean> mineCouponBeanList) {
        super(context);
        this.mineCouponList = mineCouponBeanList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        // Two or more coupons get a 300 container height through DisplayUtils.dip2px. Zero or one
        // gets 160, plus a 35-pixel top padding on the list, since setPadding takes raw pixels.
        // The cast needs the container's parent to be a LinearLayout.
        if (mineCouponList.size() > 1) {
            ViewGroup.LayoutParams layoutParams = rlContainer.getLayoutParams();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.height = DisplayUtils.dip2px(getContext(), 300);
            layoutParams = params;
            rlContainer.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = rlContainer.getLayoutParams();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.height = DisplayUtils.dip2px(getContext(), 160);
            layoutParams = params;
            rlContainer.setLayoutParams(layoutParams);
            rcvSearchEggCoupon.setPadding(0, 35, 0, 0);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcvSearchEggCoupon.setLayoutManager(manager);
        // The adapter is attached to the list first, and setNewData then supplies the coupons.
        couponPackListAdapter = new CouponPackListAdapter();
        rcvSearchEggCoupon.setAdapter(couponPackListAdapter);
        couponPackListAdapter.setNewData(mineCouponList);
        couponPackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCouponBean mineCouponBean = (MineCouponBean) adapter.getItem(position);
                // A null item ends the handler without navigating or dismissing.
                if (mineCouponBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_use_at_onece:
                        // Comparing against the literal sends a null goods range to the else
                        // branch instead of throwing.
                        if ("all".equals(mineCouponBean.getGoodsRange())) {
                            // Open the Flutter home page on its first tab
                            Map<String, Object> params = new HashMap<>();
                            params.put("tabPos", 0);
                            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                    .pageName("flutterroute://mall/index/home_page")
                                    .arguments(params)
                                    .build();
                            FlutterBoost.instance().open(options);
                            dismiss();
                        } else {
                            //跳转至指定商品范围
                            GoodsSearchActivity.jumpGoodsSearchActivity((Activity) getContext(), 3, mineCouponBean
                                    .getCouponTemplateId(), mineCouponBean.getGoodsRange());
                            dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only the close icon is wired here, and it dismisses the popup with no other action.
     */
    @OnClick({R.id.img_close,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            default:
        }

    }

    private void initData() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_egg_coupon;
    }
}
