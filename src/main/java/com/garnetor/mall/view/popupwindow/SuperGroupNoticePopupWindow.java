/*
 * Shows a centered notice inviting the user to join an existing super group or start their own,
 * and reports the choice through CallBack. The constructor only stores the leader name, team size,
 * discount and callback. onCreate binds the views, then initView turns those stored values into
 * the styled buttons and the title text. A tap on either action button calls the callback once and
 * closes the popup, while the close icon only dismisses.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.ShapeUtils;

public class SuperGroupNoticePopupWindow extends CenterPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_notice_title)
    TextView tvNotiveTitle;
    @BindView(R.id.tv_start_super_group)
    TextView tvStartSuperGroup;
    @BindView(R.id.tv_join_super_group)
    TextView tvJoinSuperGroup;

    private String mTeamLeader;
    private int mTeamCount;
    private double mTeamDiscountPrice;

    private CallBack mCallBack;


    public SuperGroupNoticePopupWindow(@NonNull Context context,
                                       String team_leader,
                                       int team_count,
                                       double team_discount_price,
                                       CallBack callBack) {
        super(context);
        this.mTeamLeader = team_leader;
        this.mTeamCount = team_count;
        this.mTeamDiscountPrice = team_discount_price;
        this.mCallBack = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to run before initView, because initView dereferences the bound TextViews.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ShapeUtils.shapeFilletStroke(tvStartSuperGroup, 17, R.color.white, 1, R.color.color7fc2d0);
        ShapeUtils.shapeFillet(tvJoinSuperGroup, 17, R.color.color7fc2d0);
        // The title is parsed as HTML so the br tag breaks the line and the font tag colors only
        // the discount amount, which goes through DoubleArith.DF before concatenation.
        tvNotiveTitle.setText(Html.fromHtml("您可直接参与" + mTeamLeader + "的<br>“" + mTeamCount + "人团”本品下单可立减<font color='#d42129'>"
                + DoubleArith.DF(mTeamDiscountPrice) + "元</font>~"));
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_super_group_notice;
    }


    @OnClick({R.id.img_close, R.id.tv_join_super_group, R.id.tv_start_super_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;

            // Joining passes false and starting passes true, so a callback that sees isOpen as
            // true knows the user chose to start a new group.
            case R.id.tv_join_super_group:
                mCallBack.onCallBack(false);
                dismiss();

                break;

            case R.id.tv_start_super_group:
                mCallBack.onCallBack(true);
                dismiss();
                break;
        }
    }

    public interface CallBack {
        void onCallBack(boolean isOpen);
    }
}
