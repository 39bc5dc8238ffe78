/*
 * Checks the native order details page, opened by route with orderId o1 after GET /order has been
 * stubbed with one row. The shipped-order test looks at the status, address, latest trace and copy
 * button, and confirms that the address row will not change. The unpaid-order test follows the
 * address row into the address manager, picks an address and hands the result back. It then checks
 * the update request and the refreshed header.
 */
package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.AddressManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's details and changing its delivery address. */
public class OrderDetailsTest extends OrderTestBase {
    /**
     * The details page loads the order through the same /order endpoint as the list, filtered by
     * orderId, so one stubbed row is enough.
     */
    private Activity openDetails(String row) {
        server.answer("GET", "/order", rows(row));
        return open("native://mall/order/order_details_page", Collections.singletonMap("orderId", "o1"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAShippedOrderWithItsLatestTrace() {
        server.answer("GET", "/system/deliveryInfo/o1/m1", ok("{\"cpCode\":\"顺丰\",\"mailNo\":\"SF1\","
                + "\"traceDetailDO\":[{\"remark\":\"已揽件\",\"time\":\"06-01 09:00\"},{\"remark\":\"派送中\",\"time\":\"06-02 10:00\"}]}"));
        // The shown address is province, city and street joined with no separator: 广东省 + 深圳市 +
        // 科技路1号.
        Activity details = openDetails(order("o1", "posted_out", ",\"receiverTelephone\":\"13900000000\",\"addressProvince\":\"广东省\",\"addressCity\":\"深圳市\",\"address\":\"科技路1号\""));
        assertEquals("o1", server.last("/order").getRequestUrl().queryParameter("orderId"));
        assertEquals("订单状态:待收货", text(details, R.id.tv_order_status));
        assertEquals("广东省深圳市科技路1号", text(details, R.id.tv_address_info));
        // Only the newest trace, the second entry in the stubbed array, appears in the summary
        // line.
        assertEquals("派送中", text(details, R.id.tv_logistics_info));
        // A posted_out order offers confirm receipt as its first button.
        assertEquals("确认收货", text(details, R.id.tv_order_btn1));

        row(details.findViewById(R.id.rcv_details_info), 0, R.id.tv_order_info_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first info row copies "Co1", the order code, not the id o1.
        assertEquals("Co1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        details.findViewById(R.id.ll_address).performClick();
        // Null means the tap started no activity, since the order is past the unpaid state.
        assertNull("only unpaid orders change address", shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void changesTheAddressOfAnUnpaidOrder() {
        server.answer("GET", "/member/m1/address", ok("{\"rows\":[{\"addressId\":\"a1\",\"receiveName\":\"李四\",\"receivePhone\":\"13700000000\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路2号\"}]}"));
        server.answer("POST", "/optimized/order/update", ok("null"));
        Activity details = openDetails(order("o1", "pending", ""));
        details.findViewById(R.id.ll_address).performClick();
        // peek leaves the intent queued, so next can still open the address screen, and the same
        // intent is reused as the request in receiveResult.
        Intent pick = shadowOf(details).peekNextStartedActivity();
        assertEquals("2", pick.getStringExtra("typego"));
        Activity addresses = next(details);
        RecyclerView list = addresses.findViewById(R.id.rcv_address_list);
        item(list, 0).performClick();
        confirm();

        // The picked address does not come back on its own, so the test passes the address
        // screen's result intent back to the details page by hand with RESULT_OK.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        settle();
        String body = server.last("/optimized/order/update").getBody().readUtf8();
        // The body is form-encoded: the space in the bearer token appears as %20, and houseNumber
        // is sent even though it is empty.
        assertTrue(body, body.contains("orderId=o1") && body.contains("access_token=Bearer%20tk1") && body.contains("houseNumber="));
        assertEquals("李四", text(details, R.id.tv_address_name));
        // After the update, the header shows province, city, area and street together.
        assertEquals("浙江省杭州市西湖区文三路2号", text(details, R.id.tv_address_info));
        assertEquals("订单地址修改成功", ShadowToast.getTextOfLatestToast());
    }
}
