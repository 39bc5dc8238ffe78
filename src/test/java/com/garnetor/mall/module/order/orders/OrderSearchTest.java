/*
 * Drives the order search screen against a scripted server. openSearch opens the order list on tab
 * 0 as a normal order list, taps its search bar and keeps the screen that opens. searchFor scripts
 * the next search reply, types a keyword, taps search and waits for the result list. The tests
 * then check the query that was sent, the rows shown, the refusal of an empty keyword, and the
 * cancel after-sales request built from a found row.
 */
package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.OrderSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Searching my orders by receiver, and acting on what is found. */
public class OrderSearchTest extends OrderTestBase {
    /**
     * Set by openSearch and used by every later step, so openSearch must run first in each test.
     */
    private Activity search;

    private void openSearch() {
        // The list screen loads orders and recommended goods as it opens, so both replies are
        // scripted before opening it; empty rows keep the list itself empty.
        server.answer("GET", "/order", rows());
        server.answer("GET", "/goods/recommend", ok("{\"rows\":[]}"));
        Map<String, Object> args = new HashMap<>();
        args.put("tabItem", 0);
        args.put("isNormalOrder", true);
        Activity list = open("native://mall/me/order_list", args);
        list.findViewById(R.id.ll_search).performClick();
        search = next(list);
    }

    /**
     * The reply is scripted before the tap because the request goes out on the click; settle lets
     * the reply reach the adapter before the RecyclerView is returned.
     */
    private RecyclerView searchFor(String keyword, String json) {
        server.answer("GET", "/searchOrder", json);
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        settle();
        return search.findViewById(R.id.rcy_seach);
    }

    @Test
    public void findsOrdersByReceiver() {
        openSearch();
        assertTrue(search instanceof OrderSearchActivity);
        RecyclerView found = searchFor("张三", rows(order("o1", "posted_out", "")));
        assertEquals("张三", server.last("/searchOrder").getRequestUrl().queryParameter("code"));
        // Reads the first searchOrder request, not the last, so this checks that a fresh search
        // starts at page 1.
        assertEquals("1", server.requests().stream().filter(r -> r.getPath().contains("/searchOrder")).findFirst().get().getRequestUrl().queryParameter("pageIndex"));
        assertEquals("收件人:张三", ((TextView) row(found, 0, R.id.tv_order_no)).getText().toString());
        assertEquals("确认收货", ((TextView) row(found, 0, R.id.ordfritem_btn1)).getText().toString());
    }

    @Test
    public void emptyKeywordIsRefusedAndNothingFoundShowsEmpty() {
        openSearch();
        // Nothing has been typed yet, so the tap must stop at the toast and send no request.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入收件人姓名或手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/searchOrder"));

        settle();
        searchFor("无此人", rows());
        assertTrue(texts(search).contains("why？搜索不到啊~"));
    }

    @Test
    public void cancelsAnAfterSalesRequestFound() {
        openSearch();
        server.answer("PUT", "/apply/m1/cancelReturned", ok("null"));
        // A row in refund_applied status, with type refund_only and refund status applied, is the
        // case where the second button offers cancelling after-sales.
        RecyclerView found = searchFor("张三", rows(order("o1", "refund_applied", ",\"reFundType\":\"refund_only\",\"refundStatus\":\"applied\"")));
        assertEquals("取消售后", ((TextView) row(found, 0, R.id.ordfritem_btn2)).getText().toString());
        row(found, 0, R.id.ordfritem_btn2).performClick();
        // confirm answers the confirmation dialog; the PUT below goes out only after it.
        confirm();
        String body = server.last("/apply/m1/cancelReturned").getBody().readUtf8();
        // The body is passed as the failure message so a mismatch prints the JSON actually sent.
        assertTrue(body, body.contains("\"orderId\":\"o1\"") && body.contains("\"orderGoodsId\":\"go1\""));
        assertEquals("取消售后成功", ShadowToast.getTextOfLatestToast());
    }
}
