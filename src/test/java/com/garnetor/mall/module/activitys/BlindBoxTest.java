/*
 * Drives the blind-box entry points of a signed-in app. One test taps the Me page's function grid.
 * The others open FlutterBoost native routes for seeing an order and for sharing. Each test then
 * checks the started activity's intent or counts the requests that reached the stubbed server.
 */
package com.garnetor.mall.module.activitys;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.module.main.fragment.MeFragment;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The blind box shop from the Me grid, its order, sharing a box or a props card. */
public class BlindBoxTest extends SignedInTest {
    @Test
    public void meGridOpensBlindBoxShop() {
        Fragment me = new MeFragment();
        ((FragmentActivity) home).getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        settle();
        RecyclerView grid = home.findViewById(R.id.rcv_activity_function);
        // The blind-box entry is the fifth cell (index 4), so this test depends on the grid's item
        // order.
        grid.getChildAt(4).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("flutterroute://marco/me/shop/blind_box", page.getStringExtra("url"));
    }

    @Test
    public void seeBlindBoxOrderOpensOrderDetails() {
        FlutterBoost.instance().open("native://mall/blind_box_see_order", args("orderId", "b1"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sharingBoxAndPropsCardAskShareInfo() {
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"userInviteCode\":\"c\"}}");
        FlutterBoost.instance().open("native://mall/blind_box_share", args("blindBoxId", "x1", "price", "9.9"));
        settle();
        // Sharing a box makes exactly one share-info request. The props card then makes a second,
        // so the count goes from 1 to 2.
        assertEquals(1, server.requests().size());
        FlutterBoost.instance().open("native://mall/blind_box_props_share", args());
        settle();
        assertEquals(2, server.requests().size());
    }
}
