/*
 * Sends the cashier-desk network requests for an order and hands the results to a CashierDeskView.
 * Each public method sends one ModuleOrderApi request, most of them tagged with the member id read
 * from preferences through the view's context. Each success callback returns early if the view has
 * been detached, then forwards data to a view method when the response code is 0. pay picks one of
 * four private payment-preparation calls from two flags. The aliPay-style and wechat-style
 * requests reach the same two view callbacks whether or not the order is a blind-box one, and most
 * non-zero codes show the server message as a toast.
 */
package com.garnetor.mall.module.order.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.CashierDeskView;
import com.garnetor.mall.module.order.entity.AliPayBean;
import com.garnetor.mall.module.order.entity.WalletBalancePayBean;
import com.garnetor.mall.module.order.entity.WalletPayResultBean;
import com.garnetor.mall.module.order.entity.WechatPayBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class CashierDeskPresenter extends KBasePresenter<CashierDeskView> {

    public CashierDeskPresenter(CashierDeskView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Only code 0 reaches the view, and the data is passed through even if it is null. Any other
     * code is ignored, with no toast.
     */
    public void getAliPayDiscountMsg() {
        ModuleOrderApi.getAliPayDiscountMsg(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<WalletBalancePayBean>>() {

            @Override
            public void onSuccess(Response<BQJResponse<WalletBalancePayBean>> response) {

                if (view == null) return;

                if (response.body().getCode() == 0) {
                    view.bindAliPayDiscountMsgDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * payPwd is sent as given. The view is told only when code is 0 and data is non-null; code 0
     * with null data falls into the else branch and toasts the server message.
     */
    public void walletPay(String orderId, String payPwd) {
        ModuleOrderApi.walletPay(MarcoSPUtils.getMemberId(view.getContext()), orderId, payPwd, new JsonCallback<BQJResponse<WalletPayResultBean>>() {

            @Override
            public void onSuccess(Response<BQJResponse<WalletPayResultBean>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.walletPayFinished(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * Dispatches on the two flags: (true,true) goes to blindBoxOrderAliPay, (true,false) to
     * aliPay, (false,true) to blindBoxOrderWechat and (false,false) to wechatPay. The two
     * blind-box variants send only the order id, while the other two also send the member id.
     */
    public void pay(String orderId, boolean isAliPay, boolean isBlindBoxOrder) {
        if (isAliPay) {
            if (isBlindBoxOrder) blindBoxOrderAliPay(orderId);
            else aliPay(orderId);
        } else {
            if (isBlindBoxOrder) blindBoxOrderWechat(orderId);
            else wechatPay(orderId);
        }
    }

    /**
     * 微信支付准备
     *
     */
    private void wechatPay(String orderId) {
        // The callback is built with the view's context, unlike the blind-box variants, which use
        // the no-argument callback. The order id comes before the member id here, while walletPay
        // puts the member id first.
        ModuleOrderApi.wechatPay(orderId, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<WechatPayBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<WechatPayBean>> response) {
                if (view == null) return;

                // Code 0 with null data does nothing, with no toast and no view call; only a
                // non-zero code shows the message.
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        view.wechatPayPrepareFinished(response.body().getData());
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 支付宝支付准备消息获取
     *
     */
    private void aliPay(String orderId) {
        // Follows the same shape as wechatPay, but a non-null result goes to
        // aliPayPrepareFinished.
        ModuleOrderApi.aliPay(orderId, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<AliPayBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<AliPayBean>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        view.aliPayPrepareFinished(response.body().getData());
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 支付宝订单支付， 盲盒兑换
     *
     */
    private void blindBoxOrderAliPay(String orderId) {
        // The result type matches aliPay, so both flows end in aliPayPrepareFinished and the view
        // cannot tell them apart.
        ModuleOrderApi.blindBoxOrderPayByAli(orderId, new JsonCallback<BQJResponse<AliPayBean>>() {

            @Override
            public void onSuccess(Response<BQJResponse<AliPayBean>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        view.aliPayPrepareFinished(response.body().getData());
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 盲盒兑换微信支付
     *
     */
    private void blindBoxOrderWechat(String orderId) {
        // Follows the same shape as blindBoxOrderAliPay, but the result is routed to
        // wechatPayPrepareFinished.
        ModuleOrderApi.blindBoxOrderPayWechat(orderId, new JsonCallback<BQJResponse<WechatPayBean>>() {

            @Override
            public void onSuccess(Response<BQJResponse<WechatPayBean>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        view.wechatPayPrepareFinished(response.body().getData());
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
