/*
 * Runs the normal order list against a stubbed /order endpoint. openTab opens the list on a tab
 * index and returns the RecyclerView of the fragment whose status argument matches; it also stores
 * the activity in list for later lookups. Each test then taps a row button and checks the request
 * the tap sends, the toast and what happens to the rows. lastOrderQuery and popup read back the
 * newest matching request and the newest popup window, so tests call them only after the action
 * they inspect.
 */
package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list by status, its date filter and the row buttons. */
public class OrderListTest extends OrderTestBase {
    /**
     * openTab sets this on every call; tests that need the activity itself, for texts or
     * finishing, read it from here.
     */
    private Activity list;

    /** Opens the order list on tab (as the "me" tab does) with every request to /order answered by json. */
    private RecyclerView openTab(int tab, String status, String json) {
        server.answer("GET", "/order", json);
        Map<String, Object> args = new HashMap<>();
        args.put("tabItem", tab);
        args.put("isNormalOrder", true);
        list = open("native://mall/me/order_list", args);
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            // Tab 0 carries all six statuses as one comma-separated argument, so callers must pass
            // that exact string, in the same order, to find it.
            if (status.equals(fragment.getArguments().getString("status"))) {
                return fragment.getView().findViewById(R.id.rcy_order);
            }
        }
        // Failing here, instead of returning null, reports the missing tab as the cause rather
        // than a later NullPointerException.
        throw new AssertionError("no tab " + status);
    }

    private RecordedRequest lastOrderQuery(String status) {
        // Walks the recorded requests from newest to oldest, so the result reflects the latest
        // load of that tab, for instance after a filter.
        for (int i = server.requests().size() - 1; i >= 0; i--) {
            RecordedRequest request = server.requests().get(i);
            // The path includes the /api prefix and the "?", so only the list query matches, not
            // /order/... subpaths. The status must equal the whole parameter value, not part of
            // it.
            if (request.getPath().startsWith("/api/order?") && status.equals(request.getRequestUrl().queryParameter("status"))) {
                return request;
            }
        }
        // Null means no such query was made; callers chain calls on the result, so a miss shows up
        // as a NullPointerException.
        return null;
    }

    private static PopupWindow popup() {
        // Popups are tracked by the application shadow, not the activity, and only the latest one
        // is returned.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void listsTheOrdersOfATab() {
        RecyclerView rows = openTab(0, "canceled,pending,payed,posted_out,received,closed", rows(order("o1", "pending", "")));
        // The list asks for pages of 20 rows.
        assertEquals("20", lastOrderQuery("canceled,pending,payed,posted_out,received,closed").getRequestUrl().queryParameter("pageSize"));
        // The row's tv_order_no shows the receiver, not an order number.
        assertEquals("收件人:张三", ((TextView) row(rows, 0, R.id.tv_order_no)).getText().toString());
        // A pending order offers pay as its first button and cancel as its second.
        assertEquals("付款", ((TextView) row(rows, 0, R.id.ordfritem_btn1)).getText().toString());
        assertEquals("取消订单", ((TextView) row(rows, 0, R.id.ordfritem_btn2)).getText().toString());
    }

    @Test
    public void emptyTabShowsRecommendedGoods() {
        server.answer("GET", "/goods/recommend", ok("{\"rows\":[{\"goodsId\":\"goods9\",\"name\":\"推荐好物\",\"price\":9.9}]}"));
        // An empty rows() answer makes the tab fetch recommended goods; settle lets that second
        // request finish before the texts are read.
        openTab(1, "pending", rows());
        settle();
        assertTrue(texts(list).contains("推荐好物"));
    }

    @Test
    public void filtersOrdersByDate() {
        server.answer("GET", "/order/timeSearch/condition", ok("[{\"type\":\"3m\",\"name\":\"近三个月\"}]"));
        openTab(0, "canceled,pending,payed,posted_out,received,closed", rows(order("o1", "pending", "")));
        list.findViewById(R.id.tv_filter_date).performClick();
        settle();
        // Confirming without choosing a period produces this toast.
        list.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择要查询的时间", ShadowToast.getTextOfLatestToast());

        settle();
        // The first condition is the "3m" entry from the stubbed answer.
        item(list.findViewById(R.id.rcv_data), 0).performClick();
        list.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("已筛选", ((TextView) list.findViewById(R.id.tv_filter_date)).getText().toString());
        // The reload that the filter triggers passes the chosen type as orderTime; this is checked
        // on the pending tab's latest query.
        assertEquals("3m", lastOrderQuery("pending").getRequestUrl().queryParameter("orderTime"));
    }

    @Test
    public void cancelsAnUnpaidOrderWithAReason() {
        server.answer("POST", "/optimized/order/cancel", ok("null"));
        RecyclerView rows = openTab(1, "pending", rows(order("o1", "pending", "")));
        row(rows, 0, R.id.ordfritem_btn2).performClick();
        View dialog = popup().getContentView();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // A reason is required: confirming with none chosen produces this toast.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) dialog.findViewById(R.id.rg_reason)).getChildAt(2).performClick();
        // Counting from here lets the last assertion see the cancel request plus at least one more
        // request, which is the reload of the list.
        int before = server.requests().size();
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle();
        String body = server.last("/optimized/order/cancel").getBody().readUtf8();
        // The reason is the third option's text, sent percent-encoded in the form body.
        assertTrue(body, body.contains("orderId=o1") && body.contains("reason=%E5%8D%96%E5%AE%B6%E7%BC%BA%E8%B4%A7"));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue("list reloaded", server.requests().size() > before + 1);
    }

    @Test
    public void deletesAClosedOrder() {
        server.answer("DELETE", "/order/o1/delete", ok("null"));
        RecyclerView rows = openTab(0, "canceled,pending,payed,posted_out,received,closed", rows(order("o1", "canceled", "")));
        // For a canceled order the first button deletes it, after a confirmation.
        row(rows, 0, R.id.ordfritem_btn1).performClick();
        confirm();
        assertEquals("DELETE", server.last("/order/o1/delete").getMethod());
        // The row is gone once the DELETE succeeds.
        assertEquals(0, size(rows));
    }

    @Test
    public void remindsTheSellerToShip() {
        server.answer("POST", "/optimized/order/warn", ok("null"));
        RecyclerView rows = openTab(2, "payed", rows(order("o1", "payed", "")));
        row(rows, 0, R.id.ordfritem_btn1).performClick();
        settle();
        // The regex strips a sign parameter together with its leading "&" wherever it appears. For
        // example, "orderId=o1&sign=ab" becomes "orderId=o1", so the test does not depend on the
        // signature value.
        assertEquals("orderId=o1", server.last("/optimized/order/warn").getBody().readUtf8().replaceAll("&?sign=[^&]*", ""));
        assertEquals("优品商城会尽快给你发货哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedReminderShowsTheServerMessage() {
        // The error is signalled by code 50001 inside a body whose status is 200; the list shows
        // the server's message as the toast.
        server.answer("POST", "/optimized/order/warn", "{\"code\":50001,\"status\":200,\"message\":\"今天已经提醒过了\",\"data\":null}");
        RecyclerView rows = openTab(2, "payed", rows(order("o1", "payed", "")));
        row(rows, 0, R.id.ordfritem_btn1).performClick();
        settle();
        assertEquals("今天已经提醒过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmsReceipt() {
        server.answer("POST", "/optimized/order/receive", ok("null"));
        RecyclerView rows = openTab(3, "posted_out", rows(order("o1", "posted_out", "")));
        row(rows, 0, R.id.ordfritem_btn1).performClick();
        confirm();
        String body = server.last("/optimized/order/receive").getBody().readUtf8();
        // delayed=false marks a plain confirmation, as opposed to the extension path in the next
        // test.
        assertTrue(body, body.contains("orderId=o1") && body.contains("delayed=false"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // A confirmed order leaves the posted_out tab, so its single row is removed.
        assertEquals(0, size(rows));
    }

    @Test
    public void extendsReceiptOnlyOnce() {
        server.answer("POST", "/optimized/order/receive", ok("null"));
        RecyclerView rows = openTab(3, "posted_out", rows(order("o1", "posted_out", ""), order("o2", "posted_out", ",\"delayedOnce\":true")));
        // The second row carries delayedOnce true, so extending it is refused before any request
        // is sent.
        row(rows, 1, R.id.img_show_more).performClick();
        ((ViewGroup) popup().getContentView()).getChildAt(0).performClick();
        assertEquals("已进行延长收货，每笔订单只能延长一次哦！", ShadowToast.getTextOfLatestToast());
        // server.last returns null here, which proves that no receive request was sent for the
        // refused extension.
        assertNull(server.last("/optimized/order/receive"));

        row(rows, 0, R.id.img_show_more).performClick();
        ((ViewGroup) popup().getContentView()).getChildAt(0).performClick();
        confirm();
        // Extension reuses the receive endpoint, with delayed=true.
        assertTrue(server.last("/optimized/order/receive").getBody().readUtf8().contains("delayed=true"));
        assertEquals("延长收货成功", ShadowToast.getTextOfLatestToast());
        // Both rows stay, because an extended order is still awaiting receipt.
        assertEquals(2, size(rows));
    }

    @Test
    public void buysTheOrderAgain() {
        server.answer("POST", "/order/m1/addCart", ok("{\"successCount\":1,\"failCount\":0}"));
        RecyclerView rows = openTab(3, "posted_out", rows(order("o1", "posted_out", "")));
        row(rows, 0, R.id.ordfritem_btn3).performClick();
        settle();
        String body = server.last("/order/m1/addCart").getBody().readUtf8();
        // The buy-again body is JSON that lists the order's goods by goodsId, unlike the
        // form-encoded order actions.
        assertTrue(body, body.contains("\"goodsId\":\"sku1\""));
        // The result is shown in the activity's own views rather than as a toast.
        assertTrue(texts(list).contains("加购成功"));
    }

    @Test
    public void contactsCustomerServiceAboutAnOrder() {
        server.answer("GET", "/aicc/base/link", ok("{\"aiccH5Link\":\"https://kf.example/chat\"}"));
        RecyclerView rows = openTab(2, "payed", rows(order("o1", "payed", "")));
        View service = row(rows, 0, R.id.ordfritem_kefu);
        assertEquals(View.VISIBLE, service.getVisibility());
        service.performClick();
        settle();
        // The chat link request uses type 3 and sends the member id as visitorId.
        assertEquals("3", server.last("/aicc/base/link").getRequestUrl().queryParameter("type"));
        assertEquals("m1", server.last("/aicc/base/link").getRequestUrl().queryParameter("visitorId"));
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(V5ClientWebActivity.class.getName(), chat.getComponent().getClassName());
        // The returned link is opened in V5ClientWebActivity through its url extra.
        assertEquals("https://kf.example/chat", chat.getStringExtra("url"));
    }

    @Test
    public void expiredLoginSignsTheUserOut() {
        // A body with code 401 answers the list load itself, so the expiry is hit while the list
        // is opening, before any row exists.
        openTab(0, "canceled,pending,payed,posted_out,received,closed", "{\"code\":401,\"status\":401,\"message\":\"登录已失效\",\"data\":null}");
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        // The login flag is cleared, the list finishes, and the login screen is started from the
        // application context rather than from the list.
        assertFalse(MarcoSPUtils.isLogin(list));
        assertTrue(list.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginTypeActivity.class.getName(), login.getComponent().getClassName());
    }
}
