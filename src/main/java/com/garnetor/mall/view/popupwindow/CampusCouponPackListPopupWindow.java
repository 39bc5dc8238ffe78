/*
 * Shows a centered popup listing the coupons passed to the constructor, and sizes its container
 * and list by how many coupons there are. The constructor only stores the list. onCreate binds the
 * views and then builds the list, so the list must be supplied before the popup is created.
 * Tapping an item's use button closes the popup and opens one of two places: the Flutter home page
 * for a coupon whose goods range is "all", or goods search for that coupon's template. The close
 * icon also dismisses the popup.
 */
package com.garnetor.mall.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

/**
 * 优惠券包助手(列表)
 */
public class CampusCouponPackListPopupWindow extends CenterPopupView {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_container)
    LinearLayout rlContainer;
    @BindView(R.id.rcv_big_pack)
    RecyclerView rcvBigPack;
    /**
     * Coupons to display, held as given and read only in initView, where their count picks the
     * heights and whether a footer is added.
     */
    List<MineCouponBean> mineCouponBeans;

    public CampusCouponPackListPopupWindow(@NonNull Context context, List<MineCouponBean> couponBeanList) {
        super(context);
        mineCouponBeans = couponBeanList;
    }

    @Override
    protected void onCreate() {
        // Binding must come before initView, which reads rlContainer and rcvBigPack; without it
        // those fields are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The casts require rlContainer's parent to be a FrameLayout and rcvBigPack's parent to be
        // a LinearLayout in the inflated layout; any other parent type throws ClassCastException
        // here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();
        LinearLayout.LayoutParams rcvLayoutParams = (LinearLayout.LayoutParams) rcvBigPack.getLayoutParams();
        // With two or more coupons the container gets 500 and the list 300, both passed through
        // dip2px. With one or none it gets 380 and 180, so a single coupon gives a shorter dialog.
        if (mineCouponBeans.size() > 1) {
            layoutParams.height = DisplayUtils.dip2px(getContext(),500);
            rcvLayoutParams.height = DisplayUtils.dip2px(getContext(),300);
        }else {
            layoutParams.height = DisplayUtils.dip2px(getContext(),380);
            rcvLayoutParams.height = DisplayUtils.dip2px(getContext(),180);
        }

        rlContainer.setLayoutParams(layoutParams);
        rcvBigPack.setLayoutParams(rcvLayoutParams);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvBigPack.setLayoutManager(manager);
        CouponPackListAdapter adapter = new CouponPackListAdapter();
        rcvBigPack.setAdapter(adapter);
        // Uses the same two-or-more threshold as the heights above. It appends an empty footer
        // whose height of 120 is raw pixels and does not go through dip2px.
        if (mineCouponBeans.size() >= 2) {
            View view = new View(getContext());
            ViewGroup.LayoutParams marginLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);
            view.setLayoutParams(marginLayoutParams);
            adapter.addFooterView(view);
        }


        adapter.setNewData(mineCouponBeans);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCouponBean item = (MineCouponBean) adapter.getItem(position);
                // A null item ends the handler without navigating or dismissing.
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_use_at_onece:
                        // The constant is on the left so that a null goods range falls into the
                        // else branch instead of throwing.
                        if ("all".equals(item.getGoodsRange())) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("tabPos",0);
                            FlutterBoostRouteOptions r = new FlutterBoostRouteOptions.Builder()
                                    .arguments(map)
                                    .pageName("flutterroute://mall/index/home_page")
                                    .build();
                            FlutterBoost.instance().open(r);
                            CampusCouponPackListPopupWindow.this.dismiss();
                        }else {
                            // Casts the popup's context to Activity, so the popup must be built
                            // with an Activity context. It passes 3 together with the template id
                            // and goods range to the search screen.
                            GoodsSearchActivity.jumpGoodsSearchActivity((Activity)getContext(),3,item.getCouponTemplateId(),item.getGoodsRange());
                            CampusCouponPackListPopupWindow.this.dismiss();
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }


    @Override
    protected int getMaxWidth() {
        // Caps the popup width at 316, passed through dip2px.
        return DisplayUtils.dip2px(getContext(), 316);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain img_close, rl_container and rcv_big_pack for binding to succeed.
        return R.layout.dialog_campus_coupon_pack_list;
    }
}
