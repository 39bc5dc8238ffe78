/*
 * Covers how parcel tracking and receipts are reached from orders. Row buttons on the normal order
 * list start a route activity: its url extra names the target page and its url_param map carries
 * the ids. The order details page fetches the delivery traces for one goods row itself and shows
 * them with a copy button. orderList and firstTab share the setup of opening tab 0 with a single
 * stubbed row. The receipt test instead starts OrderReceiptActivity directly from the base class's
 * host activity.
 */
package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.OrderReceiptActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tracking an order's parcels and its receipt. */
public class LogisticsTest extends OrderTestBase {
    /**
     * The traces are listed oldest first here; the details test expects the screen to show them
     * newest first.
     */
    private static final String TRACES = ok("{\"cpCode\":\"顺丰\",\"mailNo\":\"SF1\","
            + "\"traceDetailDO\":[{\"remark\":\"已揽件\",\"time\":\"06-01 09:00\"},{\"remark\":\"派送中\",\"time\":\"06-02 10:00\"}]}");

    /**
     * Tab 0 is opened on the normal order list, with the given row as the only /order result.
     */
    private Activity orderList(String row) {
        server.answer("GET", "/order", rows(row));
        Map<String, Object> args = new HashMap<>();
        args.put("tabItem", 0);
        args.put("isNormalOrder", true);
        return open("native://mall/me/order_list", args);
    }

    /**
     * Assumes the first attached fragment is the one holding the rows.
     */
    private static RecyclerView firstTab(Activity list) {
        return ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcy_order);
    }

    @Test
    public void orderListOpensTheLogisticsPage() {
        Activity list = orderList(order("o1", "posted_out", ""));
        row(firstTab(list), 0, R.id.ordfritem_btn2).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        // The logistics page is not a native screen: the intent targets MarcoFlutterBoostActivity
        // and names the page through a route string.
        assertEquals(MarcoFlutterBoostActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("flutterroute://mall/me/logistics_details_page", page.getStringExtra("url"));
        // url_param is read back as a serializable Map, and only its orderId is checked.
        assertEquals("o1", ((Map<?, ?>) page.getSerializableExtra("url_param")).get("orderId"));
    }

    @Test
    public void detailsShowTheTraceOfOneParcel() {
        // The row text from order() has no express fields, so they are spliced in just before the
        // refundId key; this depends on that key appearing in the row text.
        server.answer("GET", "/order", rows(order("o1", "payed", "").replace("\"refundId\"", "\"expressName\":\"顺丰\",\"sendCode\":\"SF1\",\"refundId\"")));
        server.answer("GET", "/system/deliveryInfo/o1/m1", TRACES);
        Activity details = open("native://mall/order/order_details_page", Collections.singletonMap("orderId", "o1"));
        row(details.findViewById(R.id.rcv_order_goods), 0, R.id.tv_check_logistics).performClick();
        settle();
        // Traces are fetched per goods row, so the request carries that row's orderGoodsId ("go1")
        // in addition to the order and member ids in the path.
        assertEquals("go1", server.last("/system/deliveryInfo/o1/m1").getRequestUrl().queryParameter("orderGoodsId"));
        // The carrier and the waybill number are joined by two spaces: "顺丰" and "SF1" give "顺丰
        // SF1".
        assertEquals("顺丰  SF1", ((TextView) details.findViewById(R.id.tv_express_name)).getText().toString());
        // Comparing positions in the collected texts proves that the newer "派送中" entry is shown
        // above "已揽件".
        assertTrue(texts(details).indexOf("派送中") < texts(details).indexOf("已揽件"));

        details.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts only the waybill number on the clipboard, not the carrier.
        assertEquals("SF1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agentOpensTheOrderReceiptPage() {
        // agentFlag true on the row makes the fourth button open the receipt route. The test then
        // checks the member id in url_param, not the order id.
        Activity list = orderList(order("o1", "payed", ",\"agentFlag\":true"));
        row(firstTab(list), 0, R.id.ordfritem_btn4).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals("flutterroute://mall/order/order_receipt_page", page.getStringExtra("url"));
        assertEquals("m1", ((Map<?, ?>) page.getSerializableExtra("url_param")).get("directMemberId"));
    }

    @Test
    public void nativeReceiptShowsTheOrder() {
        server.answer("GET", "/order", rows(order("o1", "posted_out", ",\"originalPrice\":120")));
        // The receipt screen is started from the base class's host activity rather than from a
        // list, so next(host) picks it up.
        OrderReceiptActivity.jumpOrderReceiptActivity(host, "o1");
        Activity receipt = next(host);
        assertEquals("共1件，", ((TextView) receipt.findViewById(R.id.tv_total_count)).getText().toString());
        // originalPrice 120 is shown with a yuan sign and two decimals, and the single goods item
        // gives "共1件，".
        assertEquals("￥120.00", ((TextView) receipt.findViewById(R.id.tv_total_amount)).getText().toString());
        assertEquals("订单状态:待收货", ((TextView) receipt.findViewById(R.id.tv_order_status)).getText().toString());
    }
}
