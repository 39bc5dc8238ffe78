/*
 * Exercises the group-buy variant of the order list, which is opened with isNormalOrder false and
 * reads from /groupTeam/m1/list instead of /order. groups builds a one-page answer holding a
 * single order, whose team status selects both the status label and the third row button.
 * openGroupOrders stubs that answer before opening the list. The tests then cancel a
 * not-yet-started group through the reason popup, delete a disbanded one and search by keyword,
 * checking both the requests sent and the rows left on screen.
 */
package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.GroupOrderSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group-buy orders, their buttons and their search. */
public class GroupOrderTest extends OrderTestBase {
    /**
     * The answer is a single page (hasNextPage false). The order code is "C" plus the id, so "o1"
     * becomes "Co1", which the search test expects after the 订单号： prefix.
     */
    private static String groups(String id, String teamStatus) {
        return ok("{\"hasNextPage\":false,\"rows\":[{\"orderId\":\"" + id + "\",\"orderCode\":\"C" + id + "\",\"teamStatus\":\"" + teamStatus
                + "\",\"price\":59,\"goodsInfo\":[{\"goodsid\":\"sku1\",\"goodsname\":\"拼团T恤\",\"realprice\":59,\"amount\":1,"
                + "\"thumb\":[{\"imagePath\":\"a.png\",\"imagePathSmall\":\"a.png\"}]}]}]}");
    }

    private Activity openGroupOrders(String json) {
        // The stub must exist before open, because the list request is already checked right after
        // opening.
        server.answer("GET", "/groupTeam/m1/list", json);
        Map<String, Object> args = new HashMap<>();
        args.put("tabItem", 0);
        args.put("isNormalOrder", false);
        return open("native://mall/me/order_list", args);
    }

    @Test
    public void listsGroupOrdersAndCancelsOneNotStarted() {
        server.answer("POST", "/optimized/order/cancel", ok("null"));
        Activity list = openGroupOrders(groups("o1", "to_start"));
        // Tab 0 of the group list is expected to query with status=all, not a comma-separated
        // status list.
        assertTrue(server.requests().stream().anyMatch(r -> "all".equals(r.getRequestUrl().queryParameter("status"))));
        RecyclerView rows = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcy_order);
        assertEquals("拼团T恤", ((TextView) row(rows, 0, R.id.tv_goods_name)).getText().toString());
        assertEquals("待开团", ((TextView) row(rows, 0, R.id.tv_group_order_status)).getText().toString());

        row(rows, 0, R.id.tv_group_order_btn3).performClick();
        // The cancel-reason popup is not part of the activity's view tree, so it is reached
        // through the application's latest popup window.
        ViewGroup reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rg_reason);
        reasons.getChildAt(0).performClick();
        ((ViewGroup) reasons.getParent()).findViewById(R.id.tv_confirm).performClick();
        settle();
        // The cancel request is form-encoded, so the id appears as orderId=o1 in the body.
        assertTrue(server.last("/optimized/order/cancel").getBody().readUtf8().contains("orderId=o1"));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // After a successful cancel the row is expected to be gone from the list.
        assertEquals(0, size(rows));
    }

    @Test
    public void deletesADisbandedGroupOrder() {
        server.answer("DELETE", "/order/o1/delete", ok("null"));
        Activity list = openGroupOrders(groups("o1", "disbanded"));
        RecyclerView rows = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcy_order);
        row(rows, 0, R.id.tv_group_order_btn3).performClick();
        // On a disbanded group the third button asks for confirmation before the DELETE is sent.
        confirm();
        assertEquals("DELETE", server.last("/order/o1/delete").getMethod());
        assertEquals(0, size(rows));
    }

    @Test
    public void searchesGroupOrdersByKeyword() {
        Activity list = openGroupOrders(groups("o1", "completed"));
        list.findViewById(R.id.ll_search).performClick();
        Activity search = next(list);
        assertTrue(search instanceof GroupOrderSearchActivity);
        // Counting requests before the empty search proves that a blank keyword is rejected with a
        // toast and that no new request reaches the server.
        int before = server.requests().size();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入收件人姓名或手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests().size());

        settle();
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText("T恤");
        search.findViewById(R.id.tv_search).performClick();
        settle();
        // The keyword parameter is spelled keyWord, with a capital W.
        assertEquals("T恤", server.last("/groupTeam/m1/list").getRequestUrl().queryParameter("keyWord"));
        // Results land in the search screen's own rcy_seach list, not in the order list behind it.
        assertEquals("订单号：Co1", ((TextView) row(search.findViewById(R.id.rcy_seach), 0, R.id.tv_order_no)).getText().toString());
    }
}
