/*
 * Checks the cashier desk for order o1 with amount 20.00 and a 15-minute countdown. It covers the
 * wallet row, which depends on the balance reply, and each way of paying. open starts the desk
 * with an optional group team id, and that id decides which success page a wallet payment leads
 * to. For WeChat, the desk only posts the order; the outcome comes back later through
 * WXPayEntryActivity.onResp, which is driven separately. Blind-box orders reach the desk by a
 * route instead, with their own pay endpoint.
 */
package com.garnetor.mall.module.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.order.activity.CashierDeskActivity;
import com.garnetor.mall.module.order.activity.PaySuccessActivity;
import com.garnetor.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashier desk, its wallet row, and paying by Alipay, WeChat, wallet and for a blind box. */
public class CashierDeskTest extends SignedInTest {
    /**
     * Balance reply for an agent who may pay by balance; %s takes the balance, for example 50 or
     * 12.5.
     */
    private static final String AGENT_BALANCE = "{\"code\":0,\"data\":{\"balancePay\":true,\"agent\":true,\"balance\":%s}}";

    private CashierDeskActivity open(String groupTeamId) {
        // The countdown is in milliseconds: 15 × 60 × 1000 = 900000, which is 15 minutes. That
        // matches the "15分钟内" in the leave dialog. An empty groupTeamId means a plain order.
        CashierDeskActivity.jumpCashierDeskActivity(home, "o1", "20.00", 15 * 60 * 1000, groupTeamId, "", false);
        return next(home);
    }

    @Test
    public void showsAmountAndWalletBalanceThenAsksBeforeLeaving() {
        server.answer("GET", "/system/balance", String.format(AGENT_BALANCE, 50));
        CashierDeskActivity desk = open("");
        assertEquals("m1", server.last("/system/balance").getRequestUrl().queryParameter("memberId"));
        String shown = texts(desk).toString();
        // The balance 50 is shown with two decimals, as 50.00元.
        assertTrue(shown, shown.contains("¥ 20.00") && shown.contains("支付剩余时间：") && shown.contains("(当前可用钱包余额50.00元)"));

        desk.onBackPressed();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertEquals("本次取消后，15分钟内您可在待付款订单中继续完成支付", message.getText().toString());
        // Back only opens a confirm dialog; the desk stays open until the user chooses.
        assertFalse(desk.isFinishing());
    }

    @Test
    public void walletRowOnlyForAgentsWithEnoughBalance() {
        server.answer("GET", "/system/balance", String.format(AGENT_BALANCE, 12.5));
        CashierDeskActivity poor = open("");
        assertTrue(poor.findViewById(R.id.ll_wallet_pay).isShown());
        // A balance of 12.5 is below the 20.00 due, so the wallet row shows but its option cannot
        // be chosen.
        assertFalse(poor.findViewById(R.id.rb_wallet_pay).isEnabled());

        server.answer("GET", "/system/balance", "{\"code\":0,\"data\":{\"balancePay\":true,\"agent\":false,\"balance\":50}}");
        // With agent false, the row is hidden even though 50 would cover the amount.
        assertFalse(open("").findViewById(R.id.ll_wallet_pay).isShown());
    }

    @Test
    public void alipayOrderRefusedByServerShowsItsMessage() {
        server.answer("POST", "/alipay/m1/pay", "{\"code\":500,\"message\":\"订单已关闭\"}");
        CashierDeskActivity desk = open("");
        desk.findViewById(R.id.btn_pay).performClick();
        settle();
        // Pay defaults to Alipay; the order id is sent form-encoded.
        assertTrue(server.last("/alipay/m1/pay").getBody().readUtf8().contains("orderId=o1"));
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        // When the server refuses, its message is toasted and the desk stays open.
        assertFalse(desk.isFinishing());
    }

    @Test
    public void wechatPayIsHandedToWechatWhoseCancelIsToasted() {
        server.answer("POST", "/WXPay/m1/pay", "{\"code\":0,\"data\":{\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        CashierDeskActivity desk = open("");
        desk.findViewById(R.id.rb_wechat_pay).performClick();
        desk.findViewById(R.id.btn_pay).performClick();
        settle();
        assertTrue(server.last("/WXPay/m1/pay").getBody().readUtf8().contains("orderId=o1"));
        assertFalse(desk.isFinishing());
        // After a successful WeChat order request, the desk neither finishes nor opens another
        // page; it waits for WeChat's result.
        assertNull(shadowOf(desk).getNextStartedActivity());

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The entry activity is fed a user-cancel response directly, as WeChat would deliver it.
        entry.onResp(cancel);
        assertEquals("微信支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void walletPayWithPasswordOpensPaySuccess() {
        server.answer("GET", "/system/balance", String.format(AGENT_BALANCE, 50));
        server.answer("POST", "/WalletPay/m1/pay", "{\"code\":0,\"data\":{}}");
        CashierDeskActivity desk = open("");
        desk.findViewById(R.id.rb_wallet_pay).performClick();
        // Wallet pay first asks for the password in a dialog, and no request is made yet.
        desk.findViewById(R.id.btn_pay).performClick();
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.et_password);
        password.setText("123456");
        // No confirm button is pressed: setting the password text is followed by the pay request,
        // which sends it as cashPwd.
        settle();
        String body = server.last("/WalletPay/m1/pay").getBody().readUtf8();
        assertTrue(body, body.contains("orderId=o1") && body.contains("cashPwd=123456"));
        Intent next = shadowOf(desk).getNextStartedActivity();
        assertEquals(MarcoFlutterBoostActivity.class.getName(), next.getComponent().getClassName());
        // A plain order's wallet payment ends on the Flutter pay-success route, with orderId in
        // url_param, and the desk finishes.
        assertEquals("flutterroute://mall/order/pay_success_page", next.getStringExtra("url"));
        assertEquals("o1", ((Map<?, ?>) next.getSerializableExtra("url_param")).get("orderId"));
        assertTrue(desk.isFinishing());
    }

    @Test
    public void groupOrderPaidFromWalletOpensNativePaySuccess() {
        server.answer("GET", "/system/balance", String.format(AGENT_BALANCE, 50));
        server.answer("POST", "/WalletPay/m1/pay", "{\"code\":0,\"data\":{}}");
        CashierDeskActivity desk = open("t9");
        desk.findViewById(R.id.rb_wallet_pay).performClick();
        desk.findViewById(R.id.btn_pay).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_password)).setText("123456");
        settle();
        Intent next = shadowOf(desk).getNextStartedActivity();
        // With a group team id, the desk opens the native success page instead and passes the team
        // id on.
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t9", next.getStringExtra("groupTeamId"));
    }

    @Test
    public void blindBoxOrderHidesWalletAndPaysByBoxOrder() {
        server.answer("GET", "/system/balance", String.format(AGENT_BALANCE, 50));
        server.answer("POST", "/boxOrder/pay", "{\"code\":0,\"data\":{\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        // Route arguments are strings here, including the countdown, 60000 ms.
        Activity desk = route("native://mall/blind_box_pay", args("boxOrderId", "b1", "price", "9.9", "countdown", "60000"));
        assertTrue(texts(desk).contains("¥ 9.9"));
        // The wallet row is hidden for blind boxes even with an agent balance of 50.
        assertFalse(desk.findViewById(R.id.ll_wallet_pay).isShown());
        desk.findViewById(R.id.rb_wechat_pay).performClick();
        desk.findViewById(R.id.btn_pay).performClick();
        settle();
        String body = server.last("/boxOrder/pay").getBody().readUtf8();
        // Box orders post to /boxOrder/pay with the box order id and payType wechat, not to the
        // WeChat order endpoint.
        assertTrue(body, body.contains("boxOrderId=b1") && body.contains("payType=wechat"));
        assertFalse(desk.isFinishing());
    }
}
