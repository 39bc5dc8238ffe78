/*
 * Declares the callbacks a cashier-desk view implements on top of IKBaseView: one delivers a
 * wallet payment result, one delivers a WalletBalancePayBean with balance and discount data, and
 * two deliver prepared Alipay and WeChat payment payloads.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.order.entity.AliPayBean;
import com.garnetor.mall.module.order.entity.WalletBalancePayBean;
import com.garnetor.mall.module.order.entity.WalletPayResultBean;
import com.garnetor.mall.module.order.entity.WechatPayBean;

public interface CashierDeskView extends IKBaseView {

    /*钱包支付结果*/
    void walletPayFinished(WalletPayResultBean walletPayResultBean);

    /*绑定支付宝支付优惠数据*/
    void bindAliPayDiscountMsgDataToUI(WalletBalancePayBean walletBalancePayBean);

    /*支付宝支付结果*/
    void aliPayPrepareFinished(AliPayBean aliPayBean);

    /*微信支付结果*/
    void wechatPayPrepareFinished(WechatPayBean wechatPayBean);
}
