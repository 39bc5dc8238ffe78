/*
 * Shows the user's distribution commission summary and links to the withdrawal screens. The
 * presenter, created in initPresenter, is asked for the data in initData, and the amounts are
 * written to the screen when bindDistrubutionCommision, the DistributionCommisionView callback, is
 * called with the result. The TextView and ImageView fields are filled by the ButterKnife binding
 * class, which also routes the three clickable views to onClick. Until bindDistrubutionCommision
 * runs, the amount fields show whatever the layout defines.
 */
package com.garnetor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.DeclareEnum;
import com.garnetor.mall.module.inside.contact.DistributionCommisionView;
import com.garnetor.mall.module.inside.entity.DistrubutionCommisionBean;
import com.garnetor.mall.module.inside.presenter.DistributionCommisionPresenter;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.view.popupwindow.DeclarePopupWindow;

public class DistributionCommisionActivity extends KBaseActivity<DistributionCommisionPresenter> implements DistributionCommisionView {

    @BindView(R.id.tv_with_draw_details)
    TextView tvWithDrawDetails;
    @BindView(R.id.tv_total_commision)
    TextView tvTotalCommision;
    @BindView(R.id.img_commision_desc)
    ImageView imgCommisionDesc;
    @BindView(R.id.tv_can_with_draw)
    TextView tvCanWithDraw;
    @BindView(R.id.tv_has_apply)
    TextView tvHasApply;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    @BindView(R.id.tv_with_draw_success)
    TextView tvWithDrawSuccess;
    @BindView(R.id.tv_wait_receiver_apply)
    TextView tvWaitReceiverApply;
    @BindView(R.id.tv_not_calculate)
    TextView tvNotCalculate;
    @BindView(R.id.tv_jump_with_draw)
    TextView tvJumpWithDraw;

    /**
     * Static launcher that starts this screen from any Activity with a plain Intent that carries
     * no extras.
     */
    public static void jumpDostributionCommisionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DistributionCommisionActivity.class));
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_distribution_commision;
    }

    @Override
    protected void initView() {
        initToolBar(true, "分销提成");
    }

    @Override
    protected void initData() {
        // This only starts the fetch; nothing is bound here, and the labels change only once the
        // presenter delivers data to bindDistrubutionCommision.
        presenter.getDistrubutionCommision();
    }

    @Override
    public DistributionCommisionPresenter initPresenter() {
        return new DistributionCommisionPresenter(this);
    }

    /**
     * One handler serves three view ids, so a new clickable view needs its id both in this
     * annotation and in the switch, or clicks on it do nothing.
     */
    @OnClick({R.id.tv_with_draw_details, R.id.img_commision_desc, R.id.tv_jump_with_draw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_with_draw_details:
                WithDrawListActivity.jumpWithDrawListActivity(this);
                break;
            case R.id.img_commision_desc:
                // The popup's content is chosen by DeclareEnum.PUSH_MONEY and is shown as a custom
                // XPopup view.
                DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(this, DeclareEnum.PUSH_MONEY, "");
                new XPopup.Builder(this).asCustom(declarePopupWindow).show();
                break;
            case R.id.tv_jump_with_draw:
                WithDrawActivity.jumpWithDrawActivity(this);
                break;
        }
    }

    @Override
    public void bindDistrubutionCommision(DistrubutionCommisionBean data) {
        // Each amount is formatted by DoubleArith.DF and given the "元" unit suffix, with one label
        // per field of the bean.
        tvCanWithDraw.setText(DoubleArith.DF(data.getCommissionTotal()) + "元");
        tvHasApply.setText(DoubleArith.DF(data.getAppliedTotal()) + "元");
        tvWaitPay.setText(DoubleArith.DF(data.getNopayTotal()) + "元");
        tvInvalid.setText(DoubleArith.DF(data.getNoneTotal()) + "元");
        tvWithDrawSuccess.setText(DoubleArith.DF(data.getSuccessTotal()) + "元");
        tvWaitReceiverApply.setText(DoubleArith.DF(data.getPendReceiptTotal()) + "元");
        tvNotCalculate.setText(DoubleArith.DF(data.getNosettleTotal()) + "元");
        // The headline total adds only four fields: commission, applied, unpaid and success; the
        // invalid, pending-receipt and unsettled amounts are left out. For example, 10 + 5 + 2 + 3
        // gives 20 even if the other three are non-zero. DoubleArith.add is used in place of plain
        // double addition.
        double total = DoubleArith.add(DoubleArith.add(data.getCommissionTotal(), data.getAppliedTotal())
                , DoubleArith.add(data.getNopayTotal(), data.getSuccessTotal()));
        // Unlike the other labels, the total is set without the "元" suffix.
        tvTotalCommision.setText(DoubleArith.DF(total));
    }
}
