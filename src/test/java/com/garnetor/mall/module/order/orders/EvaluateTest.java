/*
 * Drives the order-evaluation screens end to end against a stubbed server. One test opens the
 * order list from the evaluate task route, taps the first row button on the received-status tab,
 * fills in a rating and text and submits. The other opens a closed order from the normal order
 * list and reads back its stored evaluation. Both register their server answers before opening a
 * screen, because the list fetches /order while it opens.
 */
package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.LookEvaluateActivity;
import com.garnetor.mall.module.order.activity.OrderEvaluateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Evaluating a received order and reading the evaluation back. */
public class EvaluateTest extends OrderTestBase {
    /** The evaluate task of the "me" tab: the order list on its 待评价 tab. */
    private Activity tapFirstButton(String status) {
        // The single row's status decides which button sits in ordfritem_btn1; callers pass
        // "received" so that the button leads to the evaluation screen.
        server.answer("GET", "/order", rows(order("o1", status, "")));
        Activity list = open("native://mall/me/task_order_evaluate", Collections.emptyMap());
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            // Tabs are told apart only by the status argument each fragment was created with. If
            // no fragment carries "received", the helper fails with an AssertionError instead of
            // returning null.
            if ("received".equals(fragment.getArguments().getString("status"))) {
                RecyclerView rows = fragment.getView().findViewById(R.id.rcy_order);
                row(rows, 0, R.id.ordfritem_btn1).performClick();
                // The tests inspect the activity that the tap started, as returned by next.
                return next(list);
            }
        }
        throw new AssertionError("no 待评价 tab");
    }

    @Test
    public void evaluatesAReceivedOrder() {
        server.answer("POST", "/comments/m1/create", ok("null"));
        Activity evaluate = tapFirstButton("received");
        assertTrue(evaluate instanceof OrderEvaluateActivity);
        View star = evaluate.findViewById(R.id.ordpj_star2);
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, at half the star bar's width and 5 px from its top. The
        // request body below must then carry fashionBeauty "3", while onlineSpeed, which the test
        // never touches, must still go out as "5".
        star.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, star.getWidth() * 0.5f, 5, 0));
        ((EditText) evaluate.findViewById(R.id.orderpj_edt)).setText("面料舒服");
        evaluate.findViewById(R.id.tv_order_evaluate_submit).performClick();
        settle();
        String body = server.last("/comments/m1/create").getBody().readUtf8();
        // Each field is checked by substring, so the field order in the JSON body does not matter;
        // the body is passed as the failure message so the sent text is shown.
        assertTrue(body, body.contains("\"orderId\":\"o1\"") && body.contains("\"content\":\"面料舒服\"")
                && body.contains("\"fashionBeauty\":\"3\"") && body.contains("\"onlineSpeed\":\"5\"") && body.contains("\"staffId\":\"9999\""));
        assertEquals("订单评价成功", ShadowToast.getTextOfLatestToast());
        // A successful submit both shows a toast and closes the evaluation screen.
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void readsTheEvaluationOfAClosedOrder() {
        // The rating values in this answer are numbers, whereas the submit test expects them as
        // strings in its request.
        server.answer("GET", "/order/comment/o1", ok("{\"orderComment\":{\"content\":\"面料舒服\",\"startComment\":"
                + "{\"onlineSpeed\":5,\"qualityGood\":4,\"goodProducts\":5,\"fashionBeauty\":3}}}"));
        server.answer("GET", "/order", rows(order("o1", "closed", "")));
        Activity list = open("native://mall/me/order_list", Map.of("tabItem", 0, "isNormalOrder", true));
        RecyclerView rows = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcy_order);
        row(rows, 0, R.id.ordfritem_btn1).performClick();
        Activity look = next(list);
        assertTrue(look instanceof LookEvaluateActivity);
        assertEquals("面料舒服", ((TextView) look.findViewById(R.id.tv_brand_evaluate)).getText().toString());
        // Neither this text nor the one below comes from the stubbed comment JSON, which holds
        // only the content and the four star ratings.
        assertEquals("(示例商城总部)", ((TextView) look.findViewById(R.id.tv_client_service_name)).getText().toString());
        assertEquals("暂无评价", ((TextView) look.findViewById(R.id.tv_client_service_evaluate)).getText().toString());
    }
}
