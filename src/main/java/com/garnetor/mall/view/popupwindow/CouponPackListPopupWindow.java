/*
 * Lists coupons in a centred dialog, sizing the container and the list by how many coupons there
 * are. Each coupon's use button navigates to where it can be spent. A goods range of "all" opens
 * the Flutter home route on the first tab; any other range opens GoodsSearchActivity filtered by
 * the coupon template id and range. Either way the dialog closes after navigating. The list from
 * the constructor must be non-null, since initView calls size() on it.
 */
package com.garnetor.mall.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class CouponPackListPopupWindow extends CenterPopupView {
    @BindView(R.id.rcv_big_pack)
    RecyclerView rcvBigPack;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    /**
     * Held as given and handed straight to the adapter.
     */
    List<MineCouponBean> mineCouponBeans;

    public CouponPackListPopupWindow(Context context, List<MineCouponBean> couponBeanList) {
        super(context);
        mineCouponBeans = couponBeanList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_coupon_pack_list;
    }

    private void initView() {
        // These casts assume rlContainer sits in a FrameLayout and rcvBigPack in a LinearLayout
        // within dialog_coupon_pack_list. Any other parent throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rcvBigPack.getLayoutParams();
        // Heights are given in dp and converted to pixels. For example, three coupons get a 500dp
        // container and a 300dp list, while one coupon (or none) gets 380dp and 180dp.
        if (mineCouponBeans.size() > 1) {
            layoutParams.height = DisplayUtils.dip2px(getContext(), 500);
            params.height = DisplayUtils.dip2px(getContext(), 300);
        } else {
            layoutParams.height = DisplayUtils.dip2px(getContext(), 380);
            params.height = DisplayUtils.dip2px(getContext(), 180);
        }
        rlContainer.setLayoutParams(layoutParams);
        rcvBigPack.setLayoutParams(params);
        rcvBigPack.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        CouponPackListAdapter adapter = new CouponPackListAdapter();
        rcvBigPack.setAdapter(adapter);
        // This uses the same threshold as the sizing above. The footer is 120 raw pixels, not dp,
        // and adds blank space below the last coupon in the scrolling list.
        if (mineCouponBeans.size() >= 2 ) {
            View footerView = new View(getContext());
            ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120);
            footerView.setLayoutParams(layoutParams1);
            adapter.addFooterView(footerView);
        }
        // setNewData replaces the adapter's contents with this list.
        adapter.setNewData(mineCouponBeans);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can yield null for a position outside the data, such as the footer, so
                // such clicks are ignored.
                MineCouponBean item = (MineCouponBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // Only the use button is handled; clicks on any other child view fall through
                    // with no effect.
                    case R.id.tv_use_at_onece:
                        if ("all".equals(item.getGoodsRange())) {
                            //跳转首页
                            HashMap<String, Object> paramsHome = new HashMap<>();
                            paramsHome.put("tabPos", 0);
                            FlutterBoostRouteOptions optionsHome = new FlutterBoostRouteOptions.Builder().arguments(paramsHome).pageName("flutterroute://mall/index/home_page").build();
                            FlutterBoost.instance().open(optionsHome);
                            dismiss();
                        } else {
                            //跳转列表
                            GoodsSearchActivity.jumpGoodsSearchActivity((Activity) getContext(), 3, item.getCouponTemplateId(), item.getGoodsRange());
                            dismiss();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Closes the dialog without navigating anywhere.
     */
    @OnClick({R.id.img_close})
    public void onClick() {
        dismiss();
    }
}
