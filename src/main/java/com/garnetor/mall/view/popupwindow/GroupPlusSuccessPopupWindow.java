/*
 * Centered dialog built around a group team id. Tapping the share row hands ShareUtils the goods
 * details held in static MyApplication fields, together with this id and the member id from
 * MarcoSPUtils. Tapping the close icon dismisses the dialog. Sharing leaves the dialog open.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ShareUtils;

public class GroupPlusSuccessPopupWindow extends CenterPopupView {

    @BindView(R.id.img_group_plus_success)
    ImageView imgGroupPlusSuccess;
    @BindView(R.id.ll_share_weixin)
    LinearLayout llShareWeixin;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Used only as the team id argument of the share call.
     */
    private final String groupTeamId;

    public GroupPlusSuccessPopupWindow(Context context, String groupTeamId) {
        super(context);
        this.groupTeamId = groupTeamId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        //分享按钮样式
        ShapeUtils.shapeShadowF08E02Radiu20(llShareWeixin);
    }

    @OnClick({R.id.ll_share_weixin, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_weixin:
                // MyApplication statics are read at click time, so they must already be set. The
                // count passed is MyApplication.teamPlaces minus one, so 3 becomes 2. goodsImgUrl
                // fills both of the last two image arguments.
                ShareUtils.shareGroupBuyGoods(getContext(),
                        MyApplication.activityType,
                        MyApplication.goodsName,
                        MyApplication.teamPlaces - 1,
                        MyApplication.realPrice,
                        groupTeamId,
                        MarcoSPUtils.getMemberId(getContext()),
                        MyApplication.goodsImgUrl,
                        MyApplication.goodsImgUrl);
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_plus_success;
    }
}
