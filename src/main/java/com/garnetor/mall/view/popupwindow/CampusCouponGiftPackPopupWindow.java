/*
 * Extends the coupon gift-pack popup by overriding one click case. When the big-pack image is
 * tapped while the user is logged in and the flop result has a non-empty coupon list, the popup
 * closes and a campus coupon list popup opens in its place. Every other click goes to the parent's
 * handling unchanged.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.HomeCouponBean;
import com.garnetor.mall.module.order.entity.CreatPayGiftBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.MarcoSPUtils;

/**
 * 校园礼包：与 CouponGiftPackPopupWindow 相同的券包，只是已登录用户领取翻牌礼包后打开校园券列表。
 */
public class CampusCouponGiftPackPopupWindow extends CouponGiftPackPopupWindow {
    /**
     * Held here for the override below, together with the listener.
     */
    private final HomeCouponBean.CouponFlopResultBean mCouponFlopResultBean;
    private final OnGiftPackGetSuccessAndSuccess onGiftPackGetSuccessAndSuccess;

    public CampusCouponGiftPackPopupWindow(Context context, CreatPayGiftBean data, HomeCouponBean.CouponFlopResultBean couponFlopResultBean, OnGiftPackGetSuccessAndSuccess onGiftPackGetSuccessAndSuccess) {
        super(context, data, couponFlopResultBean, onGiftPackGetSuccessAndSuccess);
        this.mCouponFlopResultBean = couponFlopResultBean;
        this.onGiftPackGetSuccessAndSuccess = onGiftPackGetSuccessAndSuccess;
    }

    @Override
    public void onClick(View view) {
        // All four conditions must hold. Otherwise, for example when logged out or when the coupon
        // list is empty, the parent's click handling runs.
        if (view.getId() == R.id.img_get_big_pack && MarcoSPUtils.isLogin(getContext())
                && mCouponFlopResultBean != null && !EmptyUtils.isEmpty(mCouponFlopResultBean.getCouponList())) {
            dismiss();
            // The list popup cannot be closed by an outside tap. When it closes, the listener's
            // onDismiss is called, which stands in for the parent's dismiss notification in this
            // path.
            new XPopup.Builder(getContext()).setPopupCallback(new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView popupView) {
                    super.onDismiss(popupView);
                    if (onGiftPackGetSuccessAndSuccess != null) {
                        onGiftPackGetSuccessAndSuccess.onDismiss();
                    }
                }
            }).dismissOnTouchOutside(false).asCustom(new CampusCouponPackListPopupWindow(getContext(), mCouponFlopResultBean.getCouponList()))
                    .show();
            // Returning here skips super.onClick, so the parent's handling of this tap does not
            // also run.
            return;
        }
        super.onClick(view);
    }
}
