/*
 * Checks the native pay-success page for order o1. Opening the page requests a pay gift, whose
 * reply data decides what the page offers, and fetches recommendations matched to the order. open
 * registers both replies and picks the jump overload by whether a group team id is given.
 * Depending on the gift's showType, the tests then claim a gift pack or share an invite gift.
 */
package com.garnetor.mall.module.order;

import android.content.Intent;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.activitys.activity.GroupBuyDetailsActivity;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.module.order.activity.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native pay-success page, its recommendations, the gift pack and the pay gift share. */
public class PaySuccessTest extends SignedInTest {
    /**
     * gift is spliced in as the gift reply's data: "{}", "null" or an object with a showType. A
     * null groupTeamId selects the plain-order jump.
     */
    private PaySuccessActivity open(String groupTeamId, String gift) {
        server.answer("POST", "/payGift/create", "{\"code\":0,\"data\":" + gift + "}");
        server.answer("GET", "/optimized/goods/match", "{\"code\":0,\"status\":200,\"data\":{\"rows\":[{\"goodsId\":\"g2\",\"name\":\"茶具\",\"price\":99,\"payedCount\":12}]}}");
        if (groupTeamId == null) {
            PaySuccessActivity.jumpPaySuccessActivity(home, "o1");
        } else {
            PaySuccessActivity.jumpPaySuccessActivity(home, groupTeamId, "o1");
        }
        return next(home);
    }

    @Test
    public void groupPaymentShowsRecommendationsAndLeadsToTheTeam() {
        PaySuccessActivity page = open("t9", "{}");
        String gift = server.last("/payGift/create").getBody().readUtf8();
        // The gift request is form-encoded and marked with channelType app.
        assertTrue(gift, gift.contains("memberId=m1") && gift.contains("orderId=o1") && gift.contains("channelType=app"));
        assertEquals("o1", server.last("/optimized/goods/match").getRequestUrl().queryParameter("orderId"));
        // Recommendations are matched to the order, 20 per page.
        assertEquals("20", server.last("/optimized/goods/match").getRequestUrl().queryParameter("pageSize"));
        String shown = texts(page).toString();
        // payedCount 12 is shown as 12人购买.
        assertTrue(shown, shown.contains("支付成功") && shown.contains("茶具") && shown.contains("12人购买"));
        assertTrue(page.findViewById(R.id.fl_invite_friend_to_group).isShown());

        page.findViewById(R.id.tv_see_order).performClick();
        // With a team id, "see order" leads to the group-buy details, not the order details.
        assertEquals(GroupBuyDetailsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plainPaymentHidesInviteAndSeesTheOrder() {
        PaySuccessActivity page = open(null, "null");
        // Without a team, the invite-friends block is hidden, and "see order" opens order details
        // with the order id.
        assertFalse(page.findViewById(R.id.fl_invite_friend_to_group).isShown());
        page.findViewById(R.id.tv_see_order).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderId"));
    }

    @Test
    public void giftPackOpensItsCouponsWhichLeadHome() {
        server.answer("POST", "/payGift/receive/pack", "{\"code\":0,\"data\":{\"couponList\":[{\"couponName\":\"新人券\",\"discountedPrice\":30,"
                + "\"singlePrice\":100,\"goodsRange\":\"all\",\"startTime\":\"2024-01-01\",\"endTime\":\"2024-02-01\"}]}}");
        PaySuccessActivity page = open(null, "{\"showType\":\"gift_pack\",\"activityId\":\"act1\",\"maxDiscountedPrice\":\"30\"}");
        // The pack's maxDiscountedPrice, 30, is shown before it is claimed.
        assertTrue(texts(page).contains("30"));
        page.findViewById(R.id.img_get_big_pack).performClick();
        settle();
        String pack = server.last("/payGift/receive/pack").getBody().readUtf8();
        // Claiming the pack posts its activityId, taken from the gift reply.
        assertTrue(pack, pack.contains("activityId=act1") && pack.contains("channelType=app"));
        // singlePrice 100 is shown as the threshold 满100元可用.
        assertTrue(texts(page).toString(), texts(page).contains("新人券") && texts(page).contains("满100元可用"));

        page.findViewById(R.id.tv_use_at_onece).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MarcoFlutterBoostActivity.class.getName(), next.getComponent().getClassName());
        // Using a coupon goes to the Flutter home route.
        assertEquals("flutterroute://mall/index/home_page", next.getStringExtra("url"));
    }

    @Test
    public void emptyGiftPackShowsServerMessage() {
        server.answer("POST", "/payGift/receive/pack", "{\"code\":0,\"message\":\"礼包已领完\",\"data\":{\"couponList\":[]}}");
        PaySuccessActivity page = open(null, "{\"showType\":\"gift_pack\",\"activityId\":\"act1\",\"maxDiscountedPrice\":\"30\"}");
        page.findViewById(R.id.img_get_big_pack).performClick();
        settle();
        // An empty coupon list toasts the reply's message, and the use button is never added to
        // the layout.
        assertEquals("礼包已领完", ShadowToast.getTextOfLatestToast());
        assertNull(page.findViewById(R.id.tv_use_at_onece));
    }

    @Test
    public void inviteGiftIsSharedWithTheShareInfo() {
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"inviteCode\":\"IC1\",\"agentFlag\":true}}");
        PaySuccessActivity page = open(null, "{\"showType\":\"invite_gift\",\"payGiftId\":\"pg1\",\"receiverCount\":3}");
        // receiverCount 3 is shown as 3人红包.
        assertTrue(texts(page).contains("3人红包"));
        page.findViewById(R.id.img_share_weixin).performClick();
        settle();
        // The recorded path carries an /api prefix, so it is matched with startsWith. Exactly one
        // share-info request follows the tap.
        assertEquals(1, server.requests().stream().filter(r -> r.getPath().startsWith("/api/system/share/info")).count());
        // No toast is shown for a share reply, and the share button stays on screen.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.img_share_weixin).isShown());
    }
}
