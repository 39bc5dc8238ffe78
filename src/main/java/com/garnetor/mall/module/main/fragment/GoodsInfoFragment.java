/*
 * Shows the product summary block of a goods detail screen: name, price layout, postage, sales,
 * stock, labels, follow button and activity text. It loads nothing itself, since initData is empty
 * and initPresenter returns null; a host pushes data in through onGoodsInfoDataChanged and
 * onGoodsInfoActivityDataChanged. initView must run first because it creates the label adapter the
 * data method fills. The last received bean is kept in a field so the click handler can send
 * follow and unfollow requests through the user API, or open the group-rule page in Flutter with
 * the bean's compensate type.
 */
package com.garnetor.mall.module.main.fragment;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.idlefish.flutterboost.FlutterBoost;
import com.luliang.shapeutils.DevShapeUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.interfaces.GoodsInfoDataChangedListenner;
import com.garnetor.mall.module.main.adapter.DerailsAdapter;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.GridSpacingItemDecoration;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.HashMap;

public class GoodsInfoFragment extends KBaseFragment implements GoodsInfoDataChangedListenner {

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.rcy_goods_lable)
    RecyclerView rcyGoodsLable;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.ll_sales_price)
    LinearLayout llSalesPrice;
    @BindView(R.id.tv_super_group)
    TextView tvSuperGroupFlag;
    @BindView(R.id.ll_one_team_price)
    LinearLayout llOneTeamPrice;
    /**
     * Created in initView and released in onDetach; onGoodsInfoDataChanged uses it without a null
     * check, so data has to arrive between those two calls.
     */
    DerailsAdapter derailsAdapter;
    @BindView(R.id.tv_one_team_price)
    TextView tvOneTeamPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_one_team_count)
    TextView tvOneTeamCount;
    @BindView(R.id.rl_one_team_count_and_rule)
    RelativeLayout rlOneTeamCountAndRule;
    @BindView(R.id.tv_one_team_rule)
    TextView tvOneTeamRule;

    @Override
    public void onDetach() {
        super.onDetach();
        // Empties the adapter's list and drops references to it and to the last bean when the
        // fragment leaves its activity.
        if (derailsAdapter != null) {
            derailsAdapter.getData().clear();
            derailsAdapter = null;
        }

        if (goodsDetailsBean != null) {
            goodsDetailsBean = null;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A fresh adapter is built each time the view is created, replacing any earlier one.
        derailsAdapter = new DerailsAdapter();
        // The decoration's first argument matches the layout manager's span count of 4, giving
        // four labels per row with zero spacing.
        rcyGoodsLable.addItemDecoration(new GridSpacingItemDecoration(4, 0, false));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // Fixed size and no nested scrolling let the label grid lay out at full height and scroll
        // with its parent instead of on its own.
        rcyGoodsLable.setHasFixedSize(true);
        rcyGoodsLable.setNestedScrollingEnabled(false);
        rcyGoodsLable.setLayoutManager(layoutManager);
        rcyGoodsLable.setAdapter(derailsAdapter);
        // Styles the super-group badge, the rule panel and the rule tag once, so later data
        // updates only change visibility and text.
        ShapeUtils.shapeFilletStroke(tvSuperGroupFlag, R.color.colorf3fbff, 1, R.color.color7fc2d0);
        ShapeUtils.shapeFillet(rlOneTeamCountAndRule, 6, R.color.colorf3fbff);
        DevShapeUtils.shape(0)// 矩形
                .trRadius(6)// 右上、左下圆角
                .blRadius(6)
                .solid(R.color.color7fc2d0).into(tvOneTeamRule);
    }

    /**
     * 关注商品
     */
    public void goodsAttention(boolean currentIsFocusFlag, String goodsID, String price) {
        // currentIsFocusFlag is true when the goods are already followed, so the request is an
        // unfollow; false sends a follow. The price goes as a string built from the bean's double.
        ModuleUserApi.goodsAttention(MarcoSPUtils.getMemberId(getActivity()), goodsID, price, currentIsFocusFlag, new JsonCallback<BQJResponse<Object>>(getActivity()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                // The response can land after the fragment has left its activity, so the view is
                // not touched then.
                if (getActivity() == null) {
                    return;
                }
                // Only code 0 changes the button; for any other code the button and its text stay
                // as they were.
                if (response.body().getCode() == 0) {
                    // Flips the button, e.g. "已关注" with the filled style becomes "+关注" with the
                    // outline style. onClick later reads that text back as the follow state.
                    if (currentIsFocusFlag) {
                        tvAttention.setText("+关注");
                        ShapeUtils.shapeStoke333333Radiu4(tvAttention);
                        tvAttention.setTextColor(getActivity().getResources().getColor(R.color.color333333));
                        ToastUtils.showShortToast(getActivity(), "取消成功");
                    } else {
                        tvAttention.setText("已关注");
                        ShapeUtils.shapeSolidA37fd0Radiu4(tvAttention);
                        tvAttention.setTextColor(getActivity().getResources().getColor(R.color.white));
                        ToastUtils.showShortToast(getActivity(), "关注成功");
                    }
                }
            }
        });
    }

    /**
     * Last bean received from the host. onClick reads it, and it is null before the first update
     * and after onDetach.
     */
    GoodsDetailsBean.GoodsDetailResultBean goodsDetailsBean;

    @Override
    public void onGoodsInfoDataChanged(GoodsDetailsBean.GoodsDetailResultBean goodsDetailsBean, boolean isInputRatesGoods, int goodsType, String couponType) {
        this.goodsDetailsBean = goodsDetailsBean;
        // Hides the follow button for "previous" or "off_shift" status and for "exchange" goods
        // type.
        if ("previous".equals(goodsDetailsBean.getGoodsStatus()) || "off_shift".equals(goodsDetailsBean.getGoodsStatus()) || "exchange".equals(goodsDetailsBean.getGoodsType())) {
            tvAttention.setVisibility(View.GONE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
        }
        // Goods type 18 uses the single-price panel. The prefix is "新人价" when couponType is
        // "new_enjoy" and "老客回归价" otherwise.
        if (goodsType == 18) {
            llOneTeamPrice.setVisibility(View.VISIBLE);
            llSalesPrice.setVisibility(View.GONE);
            double maxPrice = goodsDetailsBean.getMaxPrice();
            double minPrice = goodsDetailsBean.getMinPrice();
            // Equal bounds show one price, e.g. min 20 and max 20 show getPrice(); min 9.9 and max
            // 19.9 show the range "9.9—19.9" through DoubleArith.DF.
            if (maxPrice == minPrice) {
                tvOneTeamPrice.setText(("new_enjoy".equals(couponType) ? "新人价" : "老客回归价") + DoubleArith.DF(goodsDetailsBean.getPrice()) + "元");
            } else {
                tvOneTeamPrice.setText(("new_enjoy".equals(couponType) ? "新人价" : "老客回归价") + DoubleArith.DF(goodsDetailsBean.getMinPrice()) + "—" + DoubleArith.DF(goodsDetailsBean.getMaxPrice()) + "元");
            }
            // The original price shows only when mkPrice is strictly above price, e.g. 99 over 59.
            // Equal values hide the view.
            if (goodsDetailsBean.getMkPrice() - goodsDetailsBean.getPrice() > 0) {
                tvCostPrice.setText("原价" + DoubleArith.DF(goodsDetailsBean.getMkPrice()) + "元");
            } else {
                tvCostPrice.setVisibility(View.GONE);
            }
            rlOneTeamCountAndRule.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
            llOneTeamPrice.setVisibility(View.VISIBLE);
            llSalesPrice.setVisibility(View.GONE);
            tvOneTeamPrice.setText("开团价" + DoubleArith.DF(goodsDetailsBean.getOneTeamPrice()) + "元");
            tvCostPrice.setText("价值" + DoubleArith.DF(goodsDetailsBean.getMaxPrice()) + "元");
            rlOneTeamCountAndRule.setVisibility(View.VISIBLE);
            // Compensate types 1 and 2 add a refund line and type 3 has none. Any other value
            // leaves the count text unchanged.
            if (goodsDetailsBean.getCompensateType() == 1) {
                tvOneTeamCount.setText(goodsDetailsBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！\n" +
                        "成团未中奖者，原路退款");
            } else if (goodsDetailsBean.getCompensateType() == 2) {
                tvOneTeamCount.setText(goodsDetailsBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！\n" +
                        "成团未中奖者，返回等额优惠券");
            } else if (goodsDetailsBean.getCompensateType() == 3) {
                tvOneTeamCount.setText(goodsDetailsBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！");
            }
        } else {
            llOneTeamPrice.setVisibility(View.GONE);
            llSalesPrice.setVisibility(View.VISIBLE);
            rlOneTeamCountAndRule.setVisibility(View.GONE);
            if (goodsDetailsBean.getMaxPrice() == goodsDetailsBean.getMinPrice()) {
                tvPrice.setText(goodsDetailsBean.getPrice() + "");
            } else {
                tvPrice.setText(goodsDetailsBean.getMinPrice() + "—" + goodsDetailsBean.getMaxPrice());
            }
            if (!EmptyUtils.isEmpty(goodsDetailsBean.getMkPrice())) {
                if (goodsDetailsBean.getMkPrice() > 0) {
                    // Whenever mkPrice is positive, the market-price block further down replaces
                    // this text, so the struck-through "¥ " form is what shows.
                    tvMarketPrice.setText("( 市场价 ¥ " + goodsDetailsBean.getMkPrice() + " )");
                }
            }
        }
        tvGoodsName.setText(goodsDetailsBean.getName());
        tvExpressPrice.setText("快递:" + goodsDetailsBean.getPostFee());
        // Goods flagged by isInputRatesGoods hide the sales count; the text below is still set.
        if (isInputRatesGoods) {
            tvSales.setVisibility(View.GONE);
        } else {
            tvSales.setVisibility(View.VISIBLE);
        }
        // Group goods report the activity's own sold and stock counts instead of the goods totals.
        if (!TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
            tvSales.setText("销售:" + goodsDetailsBean.getOneTeamSoldOut());
            // Negative inventory displays as 0, e.g. -2 gives "库存:0".
            tvStock.setText("库存:" + (goodsDetailsBean.getOneTeamInventory() >= 0 ? goodsDetailsBean.getOneTeamInventory() + "" : "0"));
        } else {
            tvSales.setText("销售:" + goodsDetailsBean.getSoldOut());
            tvStock.setText("库存:" + (goodsDetailsBean.getInventory() >= 0 ? goodsDetailsBean.getInventory() + "" : "0"));
        }
        if (!EmptyUtils.isEmpty(goodsDetailsBean.getMkPrice())) {
            if (goodsDetailsBean.getMkPrice() > 0) {
                tvMarketPrice.setText("¥ " + goodsDetailsBean.getMkPrice());
                tvMarketPrice.getPaint().setAntiAlias(true);// 抗锯齿
                // setFlags replaces all paint flags with strike-through plus anti-alias, which
                // draws the market price crossed out.
                tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
        // The super-group badge shows only for goods type 12 with the super-team flag set and no
        // one-team activity.
        if (goodsDetailsBean.isSuperTeamFlag() && goodsType == 12 && TextUtils.isEmpty(goodsDetailsBean.getOneTeamActivityId())) {
            tvSuperGroupFlag.setVisibility(View.VISIBLE);
        } else {
            tvSuperGroupFlag.setVisibility(View.GONE);
        }
        // Applies to every branch, overwriting the plain branch's value. Doubles are concatenated
        // directly, so a price of 10 shows as "10.0".
        if (goodsDetailsBean.getMaxPrice() == goodsDetailsBean.getMinPrice()) {
            tvPrice.setText(goodsDetailsBean.getPrice() + "");
        } else {
            tvPrice.setText(goodsDetailsBean.getMinPrice() + "—" + goodsDetailsBean.getMaxPrice());
        }
        // The initial follow state comes from the bean; after that, only the button text tracks
        // follow toggles.
        tvAttention.setText(goodsDetailsBean.isFocusGoods() ? "已关注" : "+关注");
        if (goodsDetailsBean.isFocusGoods()) {
            tvAttention.setTextColor(getActivity().getResources().getColor(R.color.white));
            ShapeUtils.shapeSolidA37fd0Radiu4(tvAttention);
        } else {
            tvAttention.setTextColor(getActivity().getResources().getColor(R.color.color333333));
            ShapeUtils.shapeStoke333333Radiu4(tvAttention);
        }
        if (goodsDetailsBean != null) {
            // An empty or missing label list leaves the adapter's previous labels on screen.
            if (!EmptyUtils.isEmpty(goodsDetailsBean.getGoodsLabel())) {
                derailsAdapter.setNewData(goodsDetailsBean.getGoodsLabel());
                derailsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGoodsInfoActivityDataChanged(String activityInfoDetails) {
        // An empty activity string hides the line, and any other value is shown as it is.
        if (EmptyUtils.isEmpty(activityInfoDetails)) {
            tvActivity.setVisibility(View.GONE);
        } else {
            tvActivity.setVisibility(View.VISIBLE);
            tvActivity.setText(activityInfoDetails);
        }
    }


    /**
     * 跳转到登录页面
     */
    private void goToLogin() {
        LoginManager.jumpLoginPage(getActivity());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Receives clicks from both bound views through the binding's listeners.
     */
    @OnClick({R.id.tv_attention, R.id.rl_one_team_count_and_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_attention:
                // Clicks before the first data update do nothing.
                if (goodsDetailsBean != null) {
                    // The presence of the "id" key in shared preferences counts as being logged
                    // in; without it the login page opens.
                    if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
                        // Reads the follow state from the button text, so any text other than
                        // "+关注" is treated as already followed.
                        goodsAttention(!"+关注".equals(tvAttention.getText().toString()), goodsDetailsBean.getGoodsId(), goodsDetailsBean.getPrice() + "");
                    } else {
                        goToLogin();
                    }
                }
                break;
            case R.id.rl_one_team_count_and_rule:
                // Passes the bean's compensate type to the Flutter rule page so it can show the
                // matching refund rule.
                HashMap map = new HashMap<String,Object>();
                map.put("compensateType",goodsDetailsBean.getCompensateType());
                FlutterBoost.instance().open("flutterroute://mall/activity/one_dollar_group_rule_page",map);
                break;
        }
    }
}
