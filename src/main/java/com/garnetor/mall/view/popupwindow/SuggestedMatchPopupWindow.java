/*
 * Centered popup that suggests goods from a non-empty list but pictures only the first item.
 * ShapeUtils gives the container, card and buttons rounded fills and a stroke. Tapping the
 * picture, or the lower button when there is one item, opens a Flutter goods-details page for the
 * first item through FlutterBoost. With several items, that button opens a Flutter list page and
 * passes the whole list as Gson JSON. The "not notice" button stores false through
 * MarcoSPUtils.setShowSuggestedMatchDialog and then dismisses.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.entity.RedeptionGoodsBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestedMatchPopupWindow extends CenterPopupView {

    /**
     * The list must hold at least one item, because initView and jumpGoodsDetailsPage both read
     * get(0).
     */
    public SuggestedMatchPopupWindow(@NonNull Context context, List<RedeptionGoodsBean> goodsBean) {
        super(context);
        this.goodsInfo = goodsBean;
    }

    private final List<RedeptionGoodsBean> goodsInfo;
    @BindView(R.id.rl_dialog_container)
    RelativeLayout rlDialogContainer;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;
    @BindView(R.id.img_goods_pic)
    YLCircleImageView imgGoodsPic;
    @BindView(R.id.tv_not_notice)
    TextView tvNotNotice;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Radii are 12 for the panels and 16 for the two buttons. tvNotNotice also gets a stroke
        // of width 1.
        ShapeUtils.shapeFillet(rlDialogContainer, 12, R.color.coloredfdff);
        ShapeUtils.shapeFillet(clLayout, 12, R.color.white);
        ShapeUtils.shapeFillet(tvSeeMore, 16, R.color.color7fc2d0);
        ShapeUtils.shapeFilletStroke(tvNotNotice, 16, R.color.white, 1, R.color.color7fc2d0);


        Glide.with(getContext()).load(goodsInfo.get(0).getPic()).into(imgGoodsPic);
        // For example, 3 items give "查看更多" and 1 item gives "查看详情". onClick checks the same size,
        // so the label matches the action.
        if (goodsInfo.size() > 1) {
            tvSeeMore.setText("查看更多");
        } else {
            tvSeeMore.setText("查看详情");
        }
    }


    /**
     * Opens the details page using the first item's getMainGoodsId() with accessEntrance 12, then
     * dismisses the popup after the route is opened.
     */
    public void jumpGoodsDetailsPage() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", goodsInfo.get(0).getMainGoodsId());
        params.put("accessEntrance", 12);
        String url = "flutterroute://goods/goods_details_page";
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().pageName(url).arguments(params).build();
        FlutterBoost.instance().open(options);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_suggested_match;
    }

    @OnClick({R.id.tv_not_notice, R.id.img_close, R.id.img_goods_pic,R.id.tv_see_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_notice:
                // Saves false to the preference first and then dismisses.
                MarcoSPUtils.setShowSuggestedMatchDialog(getContext(), false);
                dismiss();
                break;
            case R.id.img_goods_pic:
                jumpGoodsDetailsPage();
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_see_more:
                if (goodsInfo.size() > 1) {
                    HashMap<String, Object> paramMap = new HashMap<>();
                    // The whole list is serialized into a single "data" string argument for the
                    // Flutter page.
                    paramMap.put("data", new Gson().toJson(goodsInfo));
                    String url = "flutterroute://mall/order/suggested_match_more_page";
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().arguments(paramMap).pageName(url).build();
                    FlutterBoost.instance().open(options);
                    dismiss();
                } else {
                    jumpGoodsDetailsPage();
                }
                break;
        }
    }
}
