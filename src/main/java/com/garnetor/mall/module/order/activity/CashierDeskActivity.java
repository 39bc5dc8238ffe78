/*
 * Runs the checkout screen for one order. The order id, display amount, countdown, group-team id,
 * cut-price id and blind-box flag travel in the launching Intent and are read back through getters
 * each time they are used. initView starts the countdown and keeps the three pay radio buttons
 * mutually exclusive through payType, and initData asks the presenter for wallet eligibility,
 * which bindAliPayDiscountMsgDataToUI applies. Pressing pay either asks the presenter for an
 * Alipay or WeChat order, whose callbacks start the SDK on a worker thread, or opens the
 * pay-password dialog for wallet payment. Alipay results return to the main thread through
 * mHandler, and every success path opens a result screen and finishes this one.
 */
package com.garnetor.mall.module.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.luliang.shapeutils.DevShapeUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.order.contact.CashierDeskView;
import com.garnetor.mall.module.order.entity.AliPayBean;
import com.garnetor.mall.module.order.entity.WalletBalancePayBean;
import com.garnetor.mall.module.order.entity.WalletPayResultBean;
import com.garnetor.mall.module.order.entity.WechatPayBean;
import com.garnetor.mall.module.order.presenter.CashierDeskPresenter;
import com.garnetor.mall.module.user.activity.VerificationPhoneActivity;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PayResult;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.dialog.PayPasswordDialog;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements CashierDeskView so the presenter can call back with wallet eligibility, prepared
 * Alipay and WeChat orders, and the wallet payment result.
 */
public class CashierDeskActivity extends KBaseActivity<CashierDeskPresenter> implements CashierDeskView {

    /**
     * Used both to register with the WeChat API and as the appId of each PayReq, so the two uses
     * always agree.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.rb_alipay)
    RadioButton rbAliPay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.count_down_view)
    CountdownView countDownView;
    @BindView(R.id.tv_pay_residue_time)
    TextView tvPayResiduTime;
    @BindView(R.id.ll_wallet_pay)
    LinearLayout llWalletPay;
    @BindView(R.id.tv_wallet_blance_amount)
    TextView tvWalletBlanceAmount;
    @BindView(R.id.rb_wallet_pay)
    RadioButton rbWalletPay;
    /**
     * Becomes true when the countdown ends or when the launch countdown was not positive; from
     * then on showDialog closes the screen directly instead of offering to continue paying.
     */
    private boolean isTimeOut = false;
    @BindView(R.id.img_fold)
    ImageView imgFold;
    @BindView(R.id.tv_fold_title)
    TextView tvFoldTitle;

    /**
     * Set in onCreate to the latest instance, so other screens can reach it. It is cleared in
     * onDestroy while it still points to the instance being destroyed.
     */
    public static CashierDeskActivity activityInstance;

    /**
     * 跳转到收银台
     *
     * @param activity        跳转的activity
     * @param orderId         订单id
     * @param amount          订单总额，用于显示
     * @param countDown       支付剩余时间（毫秒），不大于 0 时视为支付已超时
     * @param groupTeamId     拼团活动id，不等于空时，支付成功会跳转到支付成功页面
     * @param cutPriceActId   砍价活动id
     * @param isBlindBoxOrder 是否是盲盒订单
     */
    public static void jumpCashierDeskActivity(Activity activity, String orderId, String amount, long countDown,
                                               String groupTeamId, String cutPriceActId, boolean isBlindBoxOrder) {
        // The extra keys written here must match the keys read by the private getters below.
        Intent intent = new Intent(activity, CashierDeskActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("amount", amount);
        intent.putExtra("countDown", countDown);
        intent.putExtra("groupTeamId", groupTeamId);
        intent.putExtra("cutPriceActId", cutPriceActId);
        intent.putExtra("isBlindBoxOrder", isBlindBoxOrder);
        activity.startActivity(intent);
    }

    private String getGroupTeamId() {
        return getIntent().getStringExtra("groupTeamId");
    }

    private String getCutPriceActId() {
        return getIntent().getStringExtra("cutPriceActId");
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getAmount() {
        return getIntent().getStringExtra("amount");
    }

    private long getCountDown() {
        // A missing extra reads as 0, which initView treats as already timed out.
        return getIntent().getLongExtra("countDown", 0);
    }

    private boolean isBlindBoxOrder() {
        return getIntent().getBooleanExtra("isBlindBoxOrder", false);
    }

    /**
     * Holds "aliPay", "wechatPay" or "walletPay"; onClick compares against these exact strings,
     * and Alipay is selected until a radio button changes it.
     */
    private String payType = "aliPay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
    }

    @Override
    protected void onDestroy() {
        // The guard keeps a newer instance registered when an older instance is destroyed after
        // the newer one was created.
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }


    private void showDialog() {
        if (isTimeOut) {
            finish();
        } else {
            // Adding one rounds the partial minute up: with 4 min 30 s left, getMinute gives 4 and
            // the message says 5 minutes.
            int finalMinute = countDownView.getMinute() + 1;
            // "取消支付" (yes) finishes the screen; "继续支付" (no) has an empty handler, so the countdown
            // keeps running.
            new BQJDialog(this).setNo("继续支付").setYes("取消支付").setTitle("取消支付").setMessage("本次取消后，" + finalMinute + "分钟内您可在待付款订单中继续完成支付").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                @Override
                public void onYesClick() {
                    finish();
                }

                @Override
                public void onNoClick() {

                }
            }).show();
        }
    }

    @Override
    protected void initView() {
        // The toolbar's back arrow goes through the same cancel dialog as the system back key.
        initToolBar(false, "马哥精选收银台").setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        tvPayAmount.setText("¥ " + getAmount());

        if (getCountDown() > 0) {
            tvPayResiduTime.setText("支付剩余时间：");
            // The countdown value is in milliseconds, for example 900000 shows 15 minutes.
            countDownView.start(getCountDown());//重新设置时间并开启倒计时
            countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    countDownView.setVisibility(View.GONE);
                    tvPayResiduTime.setText("支付时间已超过");
                    isTimeOut = true;
                }
            });
        } else {
            isTimeOut = true;
            tvPayResiduTime.setText("支付时间已超过");
            countDownView.setVisibility(View.GONE);
        }

        // Each listener acts only when its button becomes checked. Its setChecked(false) calls
        // fire the other listeners with isChecked false, and those return at once, so the three
        // listeners never call each other in a loop.
        rbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbAliPay.setChecked(true);
                    rbWechatPay.setChecked(false);
                    rbWalletPay.setChecked(false);
                    payType = "aliPay";
                }

            }
        });
        rbWechatPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbAliPay.setChecked(false);
                    rbWalletPay.setChecked(false);
                    rbWechatPay.setChecked(true);
                    payType = "wechatPay";
                }
            }
        });
        rbWalletPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbAliPay.setChecked(false);
                    rbWechatPay.setChecked(false);
                    rbWalletPay.setChecked(true);
                    payType = "walletPay";
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The answer arrives in bindAliPayDiscountMsgDataToUI, which decides whether the wallet
        // option is shown.
        presenter.getAliPayDiscountMsg();
    }

    @Override
    public CashierDeskPresenter initPresenter() {
        return new CashierDeskPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; showDialog decides
        // whether to finish.
        showDialog();
    }

    @OnClick({R.id.btn_pay})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_pay) {
            if ("aliPay".equals(payType)) {
                // The boolean is the only difference between the Alipay request here and the
                // WeChat request below.
                presenter.pay(getOrderId(), true, isBlindBoxOrder());
            } else if ("wechatPay".equals(payType)) {
                presenter.pay(getOrderId(), false, isBlindBoxOrder());
            } else if ("walletPay".equals(payType)) {
                // Wallet payment needs the pay password first, and the dialog shows the amount
                // string taken from the Intent.
                showPayPasswordDialog(getAmount());
            }
        }
    }

    private void showPayPasswordDialog(String amount) {
        new PayPasswordDialog(mContext, amount, "支付金额",
                new PayPasswordDialog.onSubmitWithDraw() {
                    @Override
                    public void onSubmit(String payPassword) {
                        presenter.walletPay(getOrderId(), payPassword);
                    }

                    @Override
                    public void onForgetPayPassword() {
                        // Starts the phone verification flow for resetting the pay password, using
                        // the locally stored phone number.
                        VerificationPhoneActivity.jumpVerificationPhoneActivity(CashierDeskActivity.this, MarcoSPUtils.getPhone(mContext), "reset_pay_password");
                    }
                }).show();
    }

    @Override
    public void walletPayFinished(WalletPayResultBean data) {
        // With null data nothing happens and the screen stays open.
        if (data != null) {
            // Group-team orders go to the native success screen; all others open the Flutter
            // pay-success route with the order id. There is no blind-box branch because
            // bindAliPayDiscountMsgDataToUI hides wallet pay for blind-box orders.
            if (!EmptyUtils.isEmpty(getGroupTeamId())) {
                PaySuccessActivity.jumpPaySuccessActivity(this, getGroupTeamId(), getOrderId());
                finish();
            } else {
                HashMap<String, Object> map = new HashMap();
                map.put("orderId", getOrderId());
                FlutterBoost.instance().open("flutterroute://mall/order/pay_success_page", map);
                finish();
            }
        }
    }

    @Override
    public void bindAliPayDiscountMsgDataToUI(WalletBalancePayBean data) {
        if (data != null) {
            // The wallet row appears only when balance pay and agent are both true and the order
            // is not a blind-box order.
            if (data.isBalancePay() && data.isAgent() && !isBlindBoxOrder()) {
                llWalletPay.setVisibility(View.VISIBLE);
                tvWalletBlanceAmount.setText("(当前可用钱包余额" + DoubleArith.DF(data.getBalance()) + "元)");
                // The amount extra is parsed here, and a non-numeric amount makes parseDouble
                // throw NumberFormatException. With a balance of 50 and an amount of "59.90", the
                // wallet radio button is disabled and the row is greyed, but the row stays visible
                // with the balance text.
                if (data.getBalance() < Double.parseDouble(getAmount())) {
                    rbWalletPay.setEnabled(false);
                    DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                            .solid(R.color.color20535353)
                            .radius(10)
                            .into(llWalletPay);
                }
            } else {
                // When data is null this branch is skipped, so the row keeps its layout
                // visibility.
                llWalletPay.setVisibility(View.GONE);
            }
        }
    }

    //微信支付返回
    @Override
    public void wechatPayPrepareFinished(WechatPayBean data) {
        // The API object is created without an app id and then registered with WECHAT_APP_ID
        // before any request is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp(WECHAT_APP_ID);

        // The request is built and sent off the main thread. data and wxapi are captured by the
        // Runnable.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = WECHAT_APP_ID;
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                // If the group-team id extra is absent, string concatenation writes the text
                // "null" into extData.
                req.extData = "params://marco.pay?orderId=" + getOrderId() + "&groupTeamId=" + getGroupTeamId() + "&isBlindBoxOrder=" + isBlindBoxOrder();
                req.sign = data.getSign();

                wxapi.sendReq(req);
            }
        }).start();
    }

    @Override
    public void aliPayPrepareFinished(AliPayBean data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns its result map, so it runs on this
                // worker thread, and the map is posted to mHandler so the UI is updated on the
                // main thread.
                PayTask alipay = new PayTask(CashierDeskActivity.this);
                Map<String, String> result = alipay.payV2(data.getAliPay(), true);
                Logger.d(result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * This is the message code shared by the Alipay Runnable and mHandler's switch.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * new Handler() binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast matches the Map<String, String> that aliPayPrepareFinished puts
                    // into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Logger.d(new Gson().toJson(payResult));
                    // On success, blind-box orders open the Flutter blind-box route first. Other
                    // orders follow the same group-team or pay-success choice as
                    // walletPayFinished.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShortToast(CashierDeskActivity.this, "支付成功");
                        if (isBlindBoxOrder()) {
                            HashMap<String, Object> map = new HashMap();
                            map.put("blindBoxOrderId", getOrderId());
                            FlutterBoost.instance().open("flutterroute://mall/me/shop/blind_box_open", map);
                            finish();
                        } else {
                            if (!EmptyUtils.isEmpty(getGroupTeamId())) {
                                PaySuccessActivity.jumpPaySuccessActivity(CashierDeskActivity.this, getGroupTeamId(), getOrderId());
                                finish();
                            } else {
                                HashMap<String, Object> map = new HashMap();
                                map.put("orderId", getOrderId());
                                FlutterBoost.instance().open("flutterroute://mall/order/pay_success_page", map);
                                finish();
                            }
                        }

                    } else {
                        // Status "8000" and every other non-success status only show a toast,
                        // leaving the screen open so the user can pay again.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShortToast(CashierDeskActivity.this, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.showShortToast(CashierDeskActivity.this, "支付失败");
                        }
                    }
                    break;
                }
                // Any other message code is ignored.
                default:
                    break;
            }
        }
    };

}
