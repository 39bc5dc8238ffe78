/*
 * Shows a user how far they are from qualifying to apply as a distributor. The static launcher
 * puts the user name into the intent, and initView greets that name and stamps today's date.
 * bindAgentConditionDataToUI is the ApplyAgentView callback that receives a condition bean. The
 * bean's condition string picks one of two panels: a clickable goods row that opens a Flutter
 * goods-detail page, or a consume-status panel. That panel is filled from count or amount figures
 * and ends with a highlighted target line.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.inside.contact.ApplyAgentView;
import com.garnetor.mall.module.inside.entity.ApplyAgentConditionBean;
import com.garnetor.mall.module.inside.presenter.ApplyAgentPresenter;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class ApplyAgentActivity extends KBaseActivity<ApplyAgentPresenter> implements ApplyAgentView {
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_buy_goods)
    LinearLayout llBuyGoods;
    @BindView(R.id.tv_already_consume)
    TextView tvAlreadyConsume;
    @BindView(R.id.tv_still_need)
    TextView tvStillNeed;
    @BindView(R.id.tv_total_consume)
    TextView tvTotalConsume;
    @BindView(R.id.ll_consume_status)
    LinearLayout llConsumeStatus;

    /**
     * Launch entry point. The "userName" extra set here is the only source getUserName reads, so
     * any other launch path must set the same key.
     */
    public static void jumpApplyAgentActivity(Activity activity, String userName) {
        Intent intent = new Intent(activity, ApplyAgentActivity.class);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }
    private String getUserName(){
        return getIntent().getStringExtra("userName");
    }
    @Override
    protected void initView() {
        initToolBar(true, "申请成为分销商");
        tvUserName.setText("亲爱的，" + getUserName());
        // The date comes from the device clock at the moment the view is built.
        tvDateTime.setText(DateUtils.convertToString(System.currentTimeMillis(), "yyyy年MM月dd日"));
    }

    @Override
    protected void initData() {

    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent;
    }
    @Override
    public ApplyAgentPresenter initPresenter() {
        return new ApplyAgentPresenter(this);
    }

    /**
     * 绑定数据到UI
     */
    @Override
    public void bindAgentConditionDataToUI(ApplyAgentConditionBean data) {
        // A null bean leaves both panels as the layout defines them. An unrecognised condition
        // string does the same, because none of the three branches matches.
        if (data != null){
            // Putting the constant first in each equals call keeps a null condition from throwing.
            if ("goods".equals(data.getAgentCondition())){
                llBuyGoods.setVisibility(View.VISIBLE);
                llBuyGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, Object> params = new HashMap<>();
                        // The captured bean supplies the goods id when the row is tapped. Both
                        // entries go to the Flutter route as an arguments map.
                        params.put("goodsId", data.getMainGoodsId());
                        params.put("accessEntrance",0);
                        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                                .pageName("flutterroute://goods/goods_details_page")
                                .arguments(params).build();
                        FlutterBoost.instance().open(options);
                        // Finishing after the open removes this screen, so it is not left beneath
                        // the goods page.
                        finish();
                    }
                });

            }else if ("count".equals(data.getAgentCondition())){
                llConsumeStatus.setVisibility(View.VISIBLE);
                tvAlreadyConsume.setText("已消费" + data.getCount() + "次");
                // The remaining count is target minus done. For example, target 10 and count 3
                // shows 7. No clamp is applied, so a count above the target gives a negative
                // number.
                tvStillNeed.setText("还需消费" + (data.getCountTarget() - data.getCount()) + "次");
                tvTotalConsume.setText(Html.fromHtml(buildTotalConsume(String.valueOf(data.getCountTarget()),true)));
            }
            else if ("amount".equals(data.getAgentCondition())){
                llConsumeStatus.setVisibility(View.VISIBLE);
                tvAlreadyConsume.setText("已消费" + DoubleArith.DF(data.getAmount()) + "元");
                // This is the same difference for money, passed through DoubleArith.DF before
                // display. For example, target 500 and amount 120 shows DF(380).
                tvStillNeed.setText("还需消费" + DoubleArith.DF(data.getAmountTarget() - data.getAmount()) + "元");
                tvTotalConsume.setText(Html.fromHtml(buildTotalConsume(String.valueOf(data.getAmountTarget()),false)));
            }
        }
    }

    /**
     * Builds HTML for Html.fromHtml: a red asterisk, then the target value in the same red. After
     * that come the count unit when isCount is true or the currency unit otherwise, and a closing
     * line of encouragement.
     */
    private String buildTotalConsume(String target ,boolean isCount){
        StringBuilder builder = new StringBuilder()
                .append("<font color='#D42129'>*</font>").append("消费满")
                .append("<font color='#D42129'>" +target + "</font>").append(isCount? "次":"元").append("才可申请成为分销商哦！\n")
                .append("加油！快去商城逛逛吧！");
        return builder.toString();
    }
}
