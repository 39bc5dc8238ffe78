/*
 * Shows a centred coupon-pack dialog whose amount and claim behaviour come from one of two
 * sources: a pay-gift bean or a coupon flop result. initView and getBigPackList each branch on
 * which of the two is non-null. If both or neither are set, the amount text is left as laid out
 * and claiming does nothing. Claiming requires login. A logged-in user gets a coupon list, fetched
 * from the server by activity id for a pay gift or taken straight from the flop result, and this
 * dialog is replaced by a CouponPackListPopupWindow. A guest is sent to the login page and the
 * dialog closes.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.entity.HomeCouponBean;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.CreatPayGiftBean;
import com.garnetor.mall.module.user.entity.BigPackCouponList;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.List;

public class CouponGiftPackPopupWindow extends CenterPopupView {

    @BindView(R.id.img_coupon_pack)
    ImageView imgCouponPack;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.img_get_big_pack)
    ImageView imgGetBigPack;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private final Context mContext;
    /**
     * Told only when the follow-up coupon list dialog is dismissed, not when this one closes. It
     * may be null, in which case no one is notified.
     */
    private final OnGiftPackGetSuccessAndSuccess onGiftPackGetSuccessAndSuccess;
    /**
     * Exactly one of this and mCouponFlopResultBean should be non-null; that choice selects the
     * mode used in initView and getBigPackList.
     */
    private final CreatPayGiftBean creatPayGiftBean;
    private final HomeCouponBean.CouponFlopResultBean mCouponFlopResultBean;

    public CouponGiftPackPopupWindow(Context context, CreatPayGiftBean data, HomeCouponBean.CouponFlopResultBean couponFlopResultBean, OnGiftPackGetSuccessAndSuccess onGiftPackGetSuccessAndSuccess) {
        super(context);
        mContext = context;
        this.creatPayGiftBean = data;
        this.mCouponFlopResultBean = couponFlopResultBean;
        this.onGiftPackGetSuccessAndSuccess = onGiftPackGetSuccessAndSuccess;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, because the bound view fields are null until then.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (creatPayGiftBean != null && mCouponFlopResultBean == null) {
            tvCouponAmount.setText(creatPayGiftBean.getMaxDiscountedPrice());
        } else if (creatPayGiftBean == null && mCouponFlopResultBean != null) {
            // In flop-result mode, logged-in users get no close button, so they leave by claiming.
            // INVISIBLE keeps the button's space so the layout does not shift. Guests see it.
            imgClose.setVisibility(MarcoSPUtils.isLogin(getContext()) ? View.INVISIBLE : View.VISIBLE);
            tvCouponAmount.setText(mCouponFlopResultBean.getMaxDiscountedPrice());
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_coupon_big_pack;
    }

    @OnClick({R.id.img_get_big_pack, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_get_big_pack:
                // The login state is read at tap time, not when the dialog was built.
                if (MarcoSPUtils.isLogin(getContext())) {
                    getBigPackList();
                } else {
                    LoginManager.jumpLoginPage(getContext());
                    // The dialog is closed after the login page is requested, so the user returns
                    // without it.
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void getBigPackList() {
        if (creatPayGiftBean != null && mCouponFlopResultBean == null) {
            ModuleOrderApi.getBigPack(creatPayGiftBean.getActivityId(), new JsonCallback<BQJResponse<BigPackCouponList>>() {
                @Override
                public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                    // A non-zero code, a missing data object or an empty coupon list each show the
                    // server message as a toast and leave this dialog open.
                    if (response.body().getCode() != 0 || EmptyUtils.isEmpty(response.body().getData()) || EmptyUtils.isEmpty(response.body().getData().getCouponList())) {
                        ToastUtils.showShortToast(getContext(), response.body().getMessage());
                        return;
                    }
                    showCouponPackListDialog(response.body().getData().getCouponList());
                }
            });
        } else if (creatPayGiftBean == null && mCouponFlopResultBean != null) {
            // A null or empty flop coupon list makes the tap do nothing, and the dialog stays
            // open.
            if (!EmptyUtils.isEmpty(mCouponFlopResultBean.getCouponList())) {
                showCouponPackListDialog(mCouponFlopResultBean.getCouponList());
            }
        }
    }

    private void showCouponPackListDialog(List<MineCouponBean> mineCouponBeans) {
        // This dialog is dismissed before the list dialog is built, so the two never show
        // together. The listener is hooked to the list dialog's dismissal instead.
        dismiss();
        // The list dialog is built with touch-outside dismissal turned off, so tapping outside it
        // does not close it.
        new XPopup.Builder(getContext()).setPopupCallback(new SimpleCallback() {
            @Override
            public void onShow(BasePopupView popupView) {
                super.onShow(popupView);
            }

            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                if (onGiftPackGetSuccessAndSuccess != null) {
                    onGiftPackGetSuccessAndSuccess.onDismiss();
                }
            }

            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                return false;
            }
        }).dismissOnTouchOutside(false).asCustom(new CouponPackListPopupWindow(getContext(), mineCouponBeans))
                .show();
    }

    /**
     * A single callback, fired after the coupon list dialog that follows a claim has closed.
     */
    public interface OnGiftPackGetSuccessAndSuccess {
        void onDismiss();
    }
}
