/*
 * Adds the goods of a closed order back to the cart from its details page, then checks the sheet
 * that reports the result and lists recommendations. addOrderToCart is the single entry point: it
 * answers the order, add-to-cart and recommendation requests, opens details for o1 and presses the
 * third order button. The successCount/failCount pair in the add-cart reply decides the sheet's
 * headline and whether the go-to-cart button shows.
 */
package com.garnetor.mall.module.order;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After "加入购物车" on an order, the "you may also like" sheet with its goods and the way to the cart. */
public class CartRecommendTest extends SignedInTest {
    /**
     * result is spliced in as the add-cart reply's data object. Because every call opens a fresh
     * details activity from home, one test can try several outcomes in a row.
     */
    private OrderDetailsActivity addOrderToCart(String result) {
        server.answer("GET", "/order", "{\"code\":0,\"data\":{\"rows\":[{\"orderId\":\"o1\",\"status\":\"closed\",\"goodsList\":[{\"goodsId\":\"g1\",\"goodsPic\":\"p.png\",\"count\":1,\"price\":19.9}]}]}}");
        server.answer("POST", "/order/m1/addCart", "{\"code\":0,\"status\":200,\"data\":" + result + "}");
        server.answer("GET", "/goods/recommend", "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":[{\"goodsId\":\"g2\",\"name\":\"茶具\",\"price\":99}]}}");
        OrderDetailsActivity.jumpOrderDeatilPage(home, "o1");
        OrderDetailsActivity details = next(home);
        details.findViewById(R.id.tv_order_btn3).performClick();
        settle();
        return details;
    }

    @Test
    public void addedGoodsShowRecommendationsThatOpenGoodsPage() {
        OrderDetailsActivity details = addOrderToCart("{\"successCount\":1,\"failCount\":0}");
        String body = server.last("/order/m1/addCart").getBody().readUtf8();
        // The add-cart request body is JSON and names the order's goods, g1.
        assertTrue(body, body.contains("\"goodsId\":\"g1\""));
        // Recommendations are requested from the first page, pageIndex 1.
        assertEquals("1", server.last("/goods/recommend").getRequestUrl().queryParameter("pageIndex"));
        assertTrue(texts(details).toString(), texts(details).contains("加购成功") && texts(details).contains("茶具"));
        assertTrue(details.findViewById(R.id.tv_jump_shop_cart).isShown());

        ((RecyclerView) details.findViewById(R.id.rcv_recommend)).getChildAt(0).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(MarcoFlutterBoostActivity.class.getName(), next.getComponent().getClassName());
        // A recommended item opens the Flutter host, and the item's goodsId is passed in the
        // url_param map.
        assertEquals("g2", ((Map<?, ?>) next.getSerializableExtra("url_param")).get("goodsId"));
    }

    @Test
    public void failedAddHidesTheCartButtonAndGoToCartLeavesNativePages() {
        OrderDetailsActivity failed = addOrderToCart("{\"successCount\":0,\"failCount\":1}");
        assertTrue(texts(failed).contains("加购失败"));
        // successCount 0 with failCount 1 gives 加购失败, and the go-to-cart button is hidden.
        assertFalse(failed.findViewById(R.id.tv_jump_shop_cart).isShown());

        OrderDetailsActivity details = addOrderToCart("{\"successCount\":1,\"failCount\":1}");
        // successCount 1 with failCount 1 gives the mixed headline "1种加购成功、1种加购失败", and the button
        // stays.
        assertTrue(texts(details).contains("1种加购成功、1种加购失败"));
        details.findViewById(R.id.tv_jump_shop_cart).performClick();
        // Going to the cart finishes the details page; no new activity is checked here.
        assertTrue(details.isFinishing());
    }
}
