/*
 * Covers the after-sales screens opened by route: the refund-only screen, and the type chooser
 * that leads on to the return or exchange screen. chooseType opens the chooser with one goods
 * line, the order code, the original address and the order user. pickReason opens the reason list
 * and taps an entry by position, and each test then submits and reads the PUT body the server saw.
 * The middle path segment follows the order user: m1 when orderUserId is empty, the given id when
 * it is set, with agentApplyFlag false or true to match.
 */
package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.ChangeActivity;
import com.garnetor.mall.module.order.activity.RefundActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing refund, return or exchange for one goods line, and sending the request. */
public class RefundTest extends OrderTestBase {
    /**
     * One goods line as JSON, passed as the goodsList extra; count 2 at price 49.5 gives the
     * chooser's total of 2 items and 99.00.
     */
    private static final String GOODS = "{\"id\":\"go1\",\"goodsId\":\"sku1\",\"goodsName\":\"连衣裙\",\"goodsPic\":\"p.png\",\"count\":2,\"price\":49.5}";

    /**
     * status becomes the subStatus extra, which decides whether the refund-only row lxxz_rl1 is
     * shown.
     */
    private Activity chooseType(String status, String orderUserId) {
        Map<String, Object> args = new HashMap<>();
        args.put("orderId", "o1");
        args.put("subStatus", status);
        args.put("orderCode", "Co1");
        args.put("goodsList", GOODS);
        args.put("originAddress", "张三  13900000000  广东省深圳市科技路1号");
        args.put("orderUserId", orderUserId);
        return open("native://mall/order/order_refund_change", args);
    }

    /**
     * position indexes the reason list as the screen fills it; the reason text each position
     * yields is checked in the tests.
     */
    private static void pickReason(Activity screen, int position) {
        screen.findViewById(R.id.tv_reason).performClick();
        item(screen.findViewById(R.id.rcv_reason), position).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void requestsARefundBeforeShipping() {
        // The pre-apply reply supplies the refundable amount 99.0, which is shown on the screen
        // and sent back as the amount.
        server.answer("GET", "/preApplyRefund/orderGoods/go1", ok("{\"success\":true,\"value\":99.0}"));
        // The success word in the standard reply is replaced, so the toast checked at the end can
        // only come from this reply.
        server.answer("PUT", "/apply/m1/returned", ok("null").replace("成功", "申请已提交"));
        Map<String, Object> args = new HashMap<>();
        args.put("orderId", "o1");
        args.put("goodsList", GOODS);
        args.put("orderCode", "Co1");
        args.put("orderStatus", "payed");
        args.put("orderUserId", "");
        Activity refund = open("native://mall/order/order_refund_only", args);
        assertEquals("退款金额：¥99.0", text(refund, R.id.tv_after_sale_info));
        refund.findViewById(R.id.tv_submit).performClick();
        // A submit with no reason is refused on the device before any PUT.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        pickReason(refund, 3);
        assertEquals("协商一致退款", text(refund, R.id.tv_reason));
        refund.findViewById(R.id.tv_submit).performClick();
        settle();
        String body = server.last("/apply/m1/returned").getBody().readUtf8();
        // amount and goodsNumber travel as strings, and agentApplyFlag is false because
        // orderUserId was empty.
        assertTrue(body, body.contains("\"reFundType\":\"refund_only\"") && body.contains("\"orderGoodsId\":\"go1\"")
                && body.contains("\"amount\":\"99.0\"") && body.contains("\"goodsNumber\":\"2\"") && body.contains("\"agentApplyFlag\":false"));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
    }

    @Test
    public void receivedOrderOffersOnlyReturnOrExchange() {
        server.answer("GET", "/preApplyRefund/orderGoods/go1", ok("{\"success\":true,\"value\":99.0}"));
        server.answer("PUT", "/apply/u9/returned", ok("null"));
        Activity choose = chooseType("received", "u9");
        assertEquals("订单号：Co1", text(choose, R.id.tv_order_num));
        // The total is 2 × 49.5 = 99 with two decimals, while the pre-apply value above is shown
        // as 99.0.
        assertEquals("共2件商品  合计：¥99.00", text(choose, R.id.lxxz_all));
        // A received order hides the refund-only row, leaving return (lxxz_rl2) and exchange
        // (lxxz_rl3).
        assertEquals(View.GONE, choose.findViewById(R.id.lxxz_rl1).getVisibility());

        choose.findViewById(R.id.lxxz_rl2).performClick();
        Activity returnGoods = next(choose);
        assertTrue(returnGoods instanceof RefundActivity);
        pickReason(returnGoods, 1);
        returnGoods.findViewById(R.id.tv_submit).performClick();
        settle();
        String body = server.last("/apply/u9/returned").getBody().readUtf8();
        // A return is sent as reFundType cancel; the non-empty order user u9 sets both the path
        // segment and agentApplyFlag true.
        assertTrue(body, body.contains("\"reFundType\":\"cancel\"") && body.contains("\"reason\":\"商品质量问题\"") && body.contains("\"agentApplyFlag\":true"));
    }

    @Test
    public void requestsAnExchangeToTheOrderAddress() {
        server.answer("PUT", "/apply/m1/returned", ok("null"));
        Activity choose = chooseType("posted_out", "");
        // For posted_out the refund-only row stays visible.
        assertEquals(View.VISIBLE, choose.findViewById(R.id.lxxz_rl1).getVisibility());
        choose.findViewById(R.id.lxxz_rl3).performClick();
        Activity change = next(choose);
        assertTrue(change instanceof ChangeActivity);
        // The exchange screen shows the originAddress extra unchanged, and the same string is sent
        // as originalAddr.
        assertEquals("收货地址：张三  13900000000  广东省深圳市科技路1号", text(change, R.id.tv_after_sale_info));
        change.findViewById(R.id.tv_submit).performClick();
        // Exchange also refuses a submit that has no reason.
        assertEquals("请选择换货原因", ShadowToast.getTextOfLatestToast());

        pickReason(change, 4);
        change.findViewById(R.id.tv_submit).performClick();
        settle();
        String body = server.last("/apply/m1/returned").getBody().readUtf8();
        assertTrue(body, body.contains("\"reFundType\":\"replace\"") && body.contains("\"reason\":\"发错货\"")
                && body.contains("\"originalAddr\":\"张三  13900000000  广东省深圳市科技路1号\""));
        assertTrue(change.isFinishing());
    }
}
