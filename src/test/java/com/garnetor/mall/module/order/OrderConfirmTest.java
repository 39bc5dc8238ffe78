/*
 * Opens order confirmation through the order_submit_page route with one cart line and checks what
 * it does. It shows the address and totals built from three replies (address, full-reduction
 * activity and postage), then submits the order and moves on to the cashier. open registers those
 * three replies and routes with accessEntrance 3. Each test answers /order itself, so it can
 * choose success, refusal or the full-team case.
 */
package com.garnetor.mall.module.order;

import android.content.Intent;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.order.activity.CashierDeskActivity;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order from Flutter's order_submit_page route: address, totals, submit to the cashier. */
public class OrderConfirmTest extends SignedInTest {
    /**
     * One line: two units at 19.9, from cart entry c1. Its goods total is 39.80.
     */
    private static final String GOODS = "[{\"cartId\":\"c1\",\"goodsId\":\"g1\",\"mainGoodsId\":\"mg1\",\"goodsName\":\"保温杯\",\"price\":19.9,\"count\":2}]";
    private static final String ADDRESS = "{\"code\":0,\"data\":{\"rows\":[{\"addressId\":\"a1\",\"receiveName\":\"张三\",\"receivePhone\":\"13800000000\","
            + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}]}}";

    private OrderConfirmActivity open(String address) {
        server.answer("GET", "/member/m1/address/for/order", address);
        // The activity reply takes 5 off; the postage reply adds 8.
        server.answer("POST", "/order/fullActivity/m1", "{\"code\":0,\"data\":{\"activityName\":\"满减\",\"discountPrice\":5,\"orderPoints\":39}}");
        server.answer("POST", "/new/postFeeNameFeeV2", "{\"code\":0,\"data\":{\"postFee\":8}}");
        // goodsList is passed as a JSON string in the route arguments, not as a parsed list.
        return route("native://mall/order/order_submit_page", args("goodsList", GOODS, "accessEntrance", 3));
    }

    @Test
    public void showsAddressAndTotalsThenSubmitsToCashier() {
        server.answer("POST", "/order", "{\"code\":0,\"data\":{\"orderId\":\"o1\",\"price\":42.8}}");
        server.answer("DELETE", "/shoppingCart/m1", "{\"code\":0}");
        OrderConfirmActivity confirm = open(ADDRESS);
        String shown = texts(confirm).toString();
        assertTrue(shown, shown.contains("张三  13800000000") && shown.contains("浙江省杭州市西湖区文三路1号") && shown.contains("保温杯"));
        // The totals trace to 2 × 19.9 = 39.80 for the goods, −5.0 for the discount, 8.0 for
        // postage, and 39.80 − 5 + 8 = 42.80 to pay.
        assertTrue(shown, shown.contains("共2件") && shown.contains("¥39.80") && shown.contains("-¥5.0") && shown.contains("¥8.0") && shown.contains("¥42.80"));

        confirm.findViewById(R.id.btn_submit_order).performClick();
        settle();
        String order = server.last("/order").getBody().readUtf8();
        // The order is posted as JSON with the address, the entrance and each line's cartId.
        assertTrue(order, order.contains("\"addressId\":\"a1\"") && order.contains("\"accessEntrance\":3") && order.contains("\"cartId\":\"c1\""));
        // Once the order is created, the cart lines it came from are deleted by cartIdArray.
        assertEquals("c1", server.last("/shoppingCart/m1").getRequestUrl().queryParameter("cartIdArray"));
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CashierDeskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderId"));
        // The cashier gets the amount from the order reply's price, 42.8, not the 42.80 shown.
        assertEquals("42.8", next.getStringExtra("amount"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void submitNeedsAnAddressAndShowsServerRefusal() {
        OrderConfirmActivity noAddress = open("{\"code\":0,\"data\":{\"rows\":[]}}");
        assertTrue(noAddress.findViewById(R.id.tv_empty_address).isShown());
        noAddress.findViewById(R.id.btn_submit_order).performClick();
        settle();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // With no address, the check stops the submit before any order request is sent.
        assertNull(server.last("/order"));

        server.answer("POST", "/order", "{\"code\":500,\"message\":\"活动已结束\"}");
        OrderConfirmActivity confirm = open(ADDRESS);
        confirm.findViewById(R.id.btn_submit_order).performClick();
        settle();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        // The server's refusal message is toasted, and the page stays without opening the cashier.
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void fullGroupOffersToOpenANewTeam() {
        server.answer("POST", "/order", "{\"code\":30047,\"message\":\"团已满员\"}");
        OrderConfirmActivity confirm = open(ADDRESS);
        confirm.findViewById(R.id.btn_submit_order).performClick();
        settle();
        // Answering /order again before the next click gives the retry a successful order, o2.
        server.answer("POST", "/order", "{\"code\":0,\"data\":{\"orderId\":\"o2\",\"price\":42.8}}");
        confirm.findViewById(R.id.btn_piece_group_at_onece).performClick();
        settle();
        // Opening a new team resubmits the order with an empty groupTeamId.
        assertTrue(server.last("/order").getBody().readUtf8().contains("\"groupTeamId\":\"\""));
        assertEquals("o2", shadowOf(confirm).getNextStartedActivity().getStringExtra("orderId"));
    }
}
