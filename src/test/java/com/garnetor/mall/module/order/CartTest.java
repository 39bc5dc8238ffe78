/*
 * Exercises the cart tab of the main page against a one-line cart held in CART. openCart answers
 * the cart request and opens the main page on tab index 3; the other cart requests (count change,
 * delete) are answered by each test. The tests then press the row and footer controls and read the
 * requests that result, the toasts and the totals.
 */
package com.garnetor.mall.module.order;

import android.app.Activity;
import android.content.Intent;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab of the main page: its goods, quantity and selection, delete, and checkout. */
public class CartTest extends SignedInTest {
    /**
     * A single cart line: count 1, inventory 2, price 19.9. This lets one add succeed and the next
     * one hit the stock limit.
     */
    private static final String CART = "{\"code\":0,\"status\":200,\"data\":{\"rows\":[{\"mainGoodsId\":\"mg1\",\"goodsList\":[{\"cartId\":\"c1\","
            + "\"goodsId\":\"g1\",\"mainGoodsId\":\"mg1\",\"goodsName\":\"保温杯\",\"specTitle\":\"红色\",\"price\":19.9,\"count\":1,\"inventoryAmount\":2}]}]}}";

    private Activity openCart(String cart) {
        server.answer("GET", "/shoppingCart/m1", cart);
        MainPageActivity.jumpMainPageActivity(home, 3);
        return next(home);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    @Test
    public void cartListsGoodsThenChangesCountSelectsAndDeletes() {
        // answer returns the server, so the update (PUT) and delete replies are chained onto one
        // registration.
        server.answer("PUT", "/shoppingCart/m1", "{\"code\":0}").answer("DELETE", "/shoppingCart/m1", "{\"code\":0}");
        Activity main = openCart(CART);
        // The cart is loaded with pageSize 100 in one request.
        assertEquals("100", server.last("/shoppingCart/m1").getRequestUrl().queryParameter("pageSize"));
        String shown = texts(main).toString();
        assertTrue(shown, shown.contains("保温杯") && shown.contains("红色") && shown.contains("¥ 19.9") && shown.contains("库存:2"));

        tap(main, R.id.mallitem_add);
        String put = server.last("/shoppingCart/m1").getBody().readUtf8();
        // The count goes up from 1 to 2 and is sent in the PUT body as a string, "2".
        assertTrue(put, put.contains("\"cartId\":\"c1\"") && put.contains("\"count\":\"2\""));
        tap(main, R.id.mallitem_add);
        // A further add would make 3, which is more than inventoryAmount 2, so only the stock
        // toast appears.
        assertEquals("下单数量不能超过实际库存", ShadowToast.getTextOfLatestToast());

        tap(main, R.id.img_check_all);
        // After check-all, the total is 2 × 19.9 = 39.80, and 结算(2) counts units, not lines: one
        // line with count 2.
        assertTrue(texts(main).toString(), texts(main).contains("¥39.80") && texts(main).contains("结算(2)"));
        tap(main, R.id.img_clear_shopping_cart);
        // The delete request is found by method, because the reload that follows replaces it as
        // the last request on this path.
        RecordedRequest delete = server.requests().stream().filter(r -> "DELETE".equals(r.getMethod())).findFirst().get();
        assertEquals("c1", delete.getRequestUrl().queryParameter("cartIdArray"));
        // After the delete, the cart is fetched again, so the last request on the path is a GET.
        assertEquals("GET", server.last("/shoppingCart/m1").getMethod());
    }

    @Test
    public void checkoutNeedsSelectedGoodsThenOpensOrderConfirm() {
        Activity main = openCart(CART);
        tap(main, R.id.btn_submit_order);
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.img_clear_shopping_cart);
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Neither toast case starts an activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main, R.id.mallitem_check);
        tap(main, R.id.btn_submit_order);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The cart hands order confirmation accessEntrance 3, plus only the selected lines (here
        // one) in goodsList.
        assertEquals(3, next.getIntExtra("accessEntrance", 0));
        assertEquals(1, ((List<?>) next.getSerializableExtra("goodsList")).size());
    }

    @Test
    public void emptyCartShowsEmptyView() {
        Activity main = openCart("{\"code\":0,\"status\":200,\"data\":{\"rows\":[]}}");
        assertTrue(main.findViewById(R.id.ll_empty_shopping_cart).isShown());
        // With no rows, the empty view replaces the refreshable list.
        assertFalse(main.findViewById(R.id.swr_shopping_cart).isShown());
    }
}
