/*
 * Exercises the gift popups that the Flutter side asks for over the common method channel:
 * register and login gift packs, flip-card red packets, the birthday reminder and the seeding-area
 * guide. Each test sends a method call with an argument map built by args and taps a view inside
 * the popup. It then checks the texts on screen or the next started activity. It also checks that
 * a popup view is gone, which shows the popup was dismissed.
 */
package com.garnetor.mall.module.activitys;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.activity.BargainListActivity;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register / login gift popups, the birthday reminder, the seeding-area guide. */
public class GiftTest extends SignedInTest {
    /**
     * Builds one coupon entry for couponList. singlePrice 99 surfaces as the threshold line
     * "满99元可用" that registerGiftPackOpensItsCoupons looks for.
     */
    private static Map<String, Object> coupon(String name, String range) {
        return args("couponName", name, "goodsRange", range, "discountedPrice", 20, "singlePrice", 99, "couponTemplateId", "t1");
    }

    /**
     * Builds one flip card for receiveDetail, giving its red-packet amount and effective time.
     */
    private static Map<String, Object> card(int price) {
        return args("discountedPrice", price, "effectiveTime", "2030-01-01");
    }

    @Test
    public void registerGiftPackOpensItsCoupons() {
        call("showRegisterGift", args("showType", "gift_pack", "identityType", 0, "maxDiscountedPrice", "120",
                "couponList", Arrays.asList(coupon("新人满减券", "part"))));
        // maxDiscountedPrice appears as given, so "120" is visible before the pack is opened.
        assertTrue(texts(home).contains("120"));
        home.findViewById(R.id.img_get_big_pack).performClick();
        settle();
        assertTrue(texts(home).toString(), texts(home).contains("新人满减券") && texts(home).contains("满99元可用"));
    }

    @Test
    public void campusGiftPackUsesCouponOnHomePage() {
        call("showLoginGift", args("showType", "gift_pack", "identityType", 1, "maxDiscountedPrice", "50",
                "couponList", Arrays.asList(coupon("校园券", "all"))));
        home.findViewById(R.id.img_get_big_pack).performClick();
        settle();
        assertTrue(texts(home).contains("校园券"));
        ((RecyclerView) home.findViewById(R.id.rcv_big_pack)).getChildAt(0).findViewById(R.id.tv_use_at_onece).performClick();
        settle();
        // Tapping use-at-once on the first coupon row starts the home page route and closes the
        // pack, so the coupon name leaves the screen.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("flutterroute://mall/index/home_page", page.getStringExtra("url"));
        assertFalse(texts(home).contains("校园券"));
    }

    @Test
    public void loginGiftFlipCardsCountsRedPackets() {
        // no settle before the tap: Robolectric stops "infinite" animators, and the count shows only while the flip button pulses
        FlutterBoost.instance().getEngine().getDartExecutor().send("bqj_common_method", new MethodCall("showLoginGift",
                args("showType", "flop", "type", "login_gift", "total", 3, "receiveDetail", Arrays.asList(card(5), card(10), card(20)))), r -> { });
        home.findViewById(R.id.img_btn_flip_card).performClick();
        // Idling the main looper for one second lets the timed flip steps run before the text is
        // read. "3" matches both total and the three cards sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(texts(home).toString(), texts(home).contains("恭喜你获得3个红包"));
    }

    @Test
    public void guestFlipGoesToLoginAndFlopWithoutCardsShowsNothing() {
        // A flop popup without receiveDetail is never shown, so no flip button exists.
        call("showRegisterGift", args("showType", "flop", "type", "register_gift", "total", 1));
        assertNull(home.findViewById(R.id.img_btn_flip_card));

        // With an empty member id, flipping starts the login-type screen instead of revealing
        // cards, and the popup closes.
        MarcoSPUtils.setMemberId(home, "");
        call("showRegisterGift", args("showType", "flop", "type", "register_gift", "total", 3, "receiveDetail", Arrays.asList(card(5), card(10), card(20))));
        home.findViewById(R.id.img_btn_flip_card).performClick();
        settle();
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(home.findViewById(R.id.img_btn_flip_card));
    }

    @Test
    public void birthdayReminderShowsDiscountAndOpensCoupons() {
        call("showBirthdayDialog", args("maxDiscountedPrice", "30"));
        assertTrue(texts(home).contains("30"));
        home.findViewById(R.id.tv_see_coupon).performClick();
        settle();
        assertEquals("flutterroute://marco/me/mine_coupon", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        assertNull(home.findViewById(R.id.tv_see_coupon));
    }

    @Test
    public void seedingGuideHighlightClosesNativePages() {
        // A native page is opened first so the guide's highlight tap can be seen to finish it.
        BargainListActivity.jumpBargainListActivity(home);
        BargainListActivity bargain = next(home);
        // The guide call is made with null arguments.
        call("showSeedingAreaGuide", null);
        home.findViewById(R.id.img_seeding_area_light).performClick();
        settle();
        assertTrue(bargain.isFinishing());
        assertNull(home.findViewById(R.id.img_seeding_area_light));
    }
}
