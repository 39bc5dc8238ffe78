/*
 * Binds the checkout screen's views to fields of CashierDeskActivity and routes clicks on the pay
 * button to its onClick, then clears everything on unbind. The two-argument constructor looks up
 * each view under source, and ButterKnife throws if a required id is missing or has the wrong
 * type. The one-argument form searches the activity window's decor view. unbind may run only once,
 * after which the target's bound fields are null and the button has no listener.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.garnetor.mall.R;

public class CashierDeskActivity_ViewBinding implements Unbinder {
    private CashierDeskActivity target;

    /**
     * The pay button view is kept so unbind can remove its click listener.
     */
    private View btnPayView;

    public CashierDeskActivity_ViewBinding(CashierDeskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashierDeskActivity_ViewBinding(final CashierDeskActivity target, View source) {
        this.target = target;

        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvPayResiduTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_residue_time, "field 'tvPayResiduTime'", TextView.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountdownView.class);
        target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAliPay'", RadioButton.class);
        target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
        target.llWechatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
        // One lookup serves both the field and the click binding, and the description names both
        // for the error message.
        View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap produces one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llWalletPay = Utils.findRequiredViewAsType(source, R.id.ll_wallet_pay, "field 'llWalletPay'", LinearLayout.class);
        target.tvWalletBlanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_blance_amount, "field 'tvWalletBlanceAmount'", TextView.class);
        target.rbWalletPay = Utils.findRequiredViewAsType(source, R.id.rb_wallet_pay, "field 'rbWalletPay'", RadioButton.class);
        target.imgFold = Utils.findRequiredViewAsType(source, R.id.img_fold, "field 'imgFold'", ImageView.class);
        target.tvFoldTitle = Utils.findRequiredViewAsType(source, R.id.tv_fold_title, "field 'tvFoldTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CashierDeskActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayAmount = null;
        target.tvPayResiduTime = null;
        target.countDownView = null;
        target.rbAliPay = null;
        target.llAlipay = null;
        target.rbWechatPay = null;
        target.llWechatPay = null;
        target.btnPay = null;
        target.llWalletPay = null;
        target.tvWalletBlanceAmount = null;
        target.rbWalletPay = null;
        target.imgFold = null;
        target.tvFoldTitle = null;

        // Removing the listener stops the button from holding the target through the anonymous
        // listener.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
