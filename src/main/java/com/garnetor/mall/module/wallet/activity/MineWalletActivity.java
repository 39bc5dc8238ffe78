/*
 * Shows the wallet balance, the amount being withdrawn and the amount already paid out, and
 * withdraws the balance to WeChat. initData asks the presenter for wallet info; the presenter
 * binds it through bindMineWalletInfoDataToUI, and onClick reads the same data back through
 * getMineWalletBean. A click with no bound WeChat account starts WeChat authorisation, whose
 * callback wxAuthSuccess opens the account-binding screen. Otherwise the pay-password dialog leads
 * to walletWithDraw, and withDrawSuccess reloads the figures.
 */
package com.garnetor.mall.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.garnetor.mall.module.user.activity.VerificationPhoneActivity;
import com.garnetor.mall.module.wallet.contact.MineWalletView;
import com.garnetor.mall.module.wallet.entity.MineWalletBean;
import com.garnetor.mall.module.wallet.presenter.MineWalletPresenter;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.dialog.PayPasswordDialog;

/**
 * 我的钱包：余额、提现中、已到账，余额提现到微信
 */
public class MineWalletActivity extends KBaseActivity<MineWalletPresenter> implements MineWalletView {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdrawing_amount)
    TextView tvWithdrawingAmount;
    @BindView(R.id.tv_to_account_amount)
    TextView tvToAccountAmount;

    public static void jumpMineWalleteActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MineWalletActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的钱包");
    }

    @Override
    protected void initData() {
        presenter.getMineWalletInfo();
    }

    @Override
    public MineWalletPresenter initPresenter() {
        return new MineWalletPresenter(this);
    }

    @Override
    public void bindMineWalletInfoDataToUI(MineWalletBean data) {
        // All three amounts go through the same DoubleArith.DF formatting.
        tvBalance.setText(DoubleArith.DF(data.getBalance()));
        tvWithdrawingAmount.setText(DoubleArith.DF(data.getWithdrawingPrice()));
        tvToAccountAmount.setText(DoubleArith.DF(data.getToAccountPrice()));
    }

    /**
     * Withdrawal goes to WeChat, so an unbound account is sent to WeChat authorisation first.
     */
    @OnClick(R.id.tv_with_draw)
    public void onClick() {
        MineWalletBean walletBean = presenter.getMineWalletBean();
        // With no wallet data in the presenter the click does nothing.
        if (walletBean == null) {
            return;
        }
        if (!walletBean.isWxFlag()) {
            presenter.bindWechat();
            return;
        }
        // Zero or negative balances stop here with a toast.
        if (walletBean.getBalance() <= 0) {
            ToastUtils.showShortToast(this, "暂无可提现余额");
            return;
        }
        // The dialog shows the full balance as the amount; only the entered password is passed on
        // to walletWithDraw.
        new PayPasswordDialog(this, DoubleArith.DF(walletBean.getBalance()), "提现金额", new PayPasswordDialog.onSubmitWithDraw() {
            @Override
            public void onSubmit(String password) {
                presenter.walletWithDraw(password);
            }

            @Override
            public void onForgetPayPassword() {
                // The pay-password reset goes through phone verification with the stored phone
                // number and the reset_pay_password mode.
                VerificationPhoneActivity.jumpVerificationPhoneActivity(MineWalletActivity.this, MarcoSPUtils.getPhone(mContext), "reset_pay_password");
            }
        }).show();
    }

    @Override
    public void wxAuthSuccess(String OpenId, String nickName, String wxIcon) {
        // Hands the WeChat identity and the stored phone number to the binding screen.
        BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(this, OpenId, nickName, wxIcon, MarcoSPUtils.getPhone(this));
    }

    @Override
    public void withDrawSuccess() {
        // Reloads so all three figures reflect the withdrawal.
        presenter.getMineWalletInfo();
    }
}
