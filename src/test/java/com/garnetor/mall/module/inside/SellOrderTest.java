/*
 * Checks the agent's sales-order screens against stubbed answers: the order list by commission
 * level and date with its totals, hiding figures, the month filter, the receipt page, keyword
 * search with its paging, and setting a customer's remark. sellOrders stubs both the totals and
 * the list before routing to the screen, since both are requested when it opens. Search and remark
 * tests start from that screen and follow the activity it starts. Each stub must be in place
 * before the tap that triggers its request.
 */
package com.garnetor.mall.module.inside;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.activity.SellOrderSearchActivity;
import com.garnetor.mall.module.user.activity.ProxyInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sales orders by level and date, their search, and a customer's remark. */
public class SellOrderTest extends AgentTest {
    /**
     * One closed order of level 1 for member u5. Its 18-character order code is used to check the
     * masking in the eye test.
     */
    private static final String ORDERS = ok("{\"hasNextPage\":false,\"rows\":[{\"orderId\":\"o1\",\"orderCode\":\"SO2024050100001234\","
            + "\"orderStatus\":\"closed\",\"memberId\":\"u5\",\"nickName\":\"阿花\",\"commissionLevel\":1,\"orderTime\":\"2024-05-01\"}]}");

    private static Activity sellOrders() {
        server.answer("GET", "/agent/m1/sales/amount", ok("{\"commission1\":12.5,\"commission2\":3,\"totalCommission\":15.5}"));
        server.answer("GET", "/agent/m1/sales", ORDERS);
        return route("native://mall/me/inside_sell_order");
    }

    @Test
    public void ordersShowByLevelAndDay() {
        Activity orders = sellOrders();
        // The first list request asks for level 1 and today's date as yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        HttpUrl list = server.last("/agent/m1/sales").getRequestUrl();
        assertEquals("1", list.queryParameter("commissionLevel"));
        assertEquals(today, list.queryParameter("saleDate"));
        // commission1 12.5 fills the direct tab's label.
        assertTrue(texts(orders).toString(), texts(orders).contains("直属(¥ 12.5)") && texts(orders).contains("阿花"));
        assertTrue(texts(orders).contains("订单号: SO2024050100001234"));
        // ll_culture switches to level 2 and asks for the list again.
        tap(orders, R.id.ll_culture);
        assertEquals("2", server.last("/agent/m1/sales").getRequestUrl().queryParameter("commissionLevel"));
    }

    @Test
    public void eyeHidesTheFigures() {
        Activity orders = sellOrders();
        tap(orders, R.id.img_sell_order_eye);
        assertEquals(View.INVISIBLE, orders.findViewById(R.id.tv_total_money).getVisibility());
        // Hiding figures also masks the order code: SO2024050100001234 keeps its first 8 and last
        // 4 characters and becomes SO202405****1234.
        assertTrue(texts(orders).contains("订单号: SO202405****1234"));
    }

    @Test
    public void monthFilterAsksForTheMonth() {
        Activity orders = sellOrders();
        tap(orders, R.id.ll_filter_date);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the picker with its preset value switches to a month filter. Both requests
        // then carry the current month as yyyy-MM, and the toggle offers a day choice.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, server.last("/agent/m1/sales/amount").getRequestUrl().queryParameter("saleDate"));
        assertEquals(month, server.last("/agent/m1/sales").getRequestUrl().queryParameter("saleDate"));
        assertTrue(texts(orders).contains("按日选择"));
    }

    @Test
    public void orderReceiptOpensInFlutter() {
        Activity orders = sellOrders();
        tap(orders, R.id.ll_create_banner);
        Intent receipt = shadowOf(orders).getNextStartedActivity();
        // The receipt is started as an activity whose url extra ends with the receipt page and
        // whose url_param holds the direct member id.
        assertTrue(receipt.getStringExtra("url").endsWith("direct_order_receipt_page"));
        assertTrue(String.valueOf(receipt.getSerializableExtra("url_param")).contains("directMemberId=u5"));
    }

    @Test
    public void searchFindsOrdersByKeyword() {
        Activity orders = sellOrders();
        tap(orders, R.id.img_search);
        Activity search = next(orders);
        assertEquals(SellOrderSearchActivity.class, search.getClass());
        tap(search, R.id.tv_search);
        // An empty keyword only shows a toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText("阿花");
        tap(search, R.id.tv_search);
        HttpUrl url = server.last("/agent/m1/sales").getRequestUrl();
        assertEquals("阿花", url.queryParameter("keyWord"));
        // The search sends the keyword with commission level 5, not the level tab's value.
        assertEquals("5", url.queryParameter("commissionLevel"));
        assertTrue(texts(search).contains("阿花"));
    }

    @Test
    public void searchEndsWhenThePageAfterAFullOneIsEmpty() {
        Activity orders = sellOrders();
        tap(orders, R.id.img_search);
        Activity search = next(orders);
        // A full page of 20 rows keeps load-more open, so scrolling to position 20 asks for page
        // 2.
        server.answer("GET", "/agent/m1/sales", ok("{\"rows\":[" + String.join(",", Collections.nCopies(20, "{\"orderStatus\":\"closed\",\"orderCode\":\"SO1\",\"nickName\":\"阿花\"}")) + "]}"));
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText("阿花");
        tap(search, R.id.tv_search);
        server.answer("GET", "/agent/m1/sales", ok("{\"rows\":[]}"));
        ((RecyclerView) search.findViewById(R.id.rcy_seach)).scrollToPosition(20);
        settle();
        assertEquals("2", server.last("/agent/m1/sales").getRequestUrl().queryParameter("pageIndex"));
        // The empty second page has fewer than 20 rows and ends load-more, and the footer text
        // this shows is checked.
        assertTrue(texts(search).contains("没有更多数据了"));
    }

    @Test
    public void receiptOpensFromASearchResult() {
        // Only the list is stubbed here; the search result row must carry the order id o1 into the
        // receipt parameters.
        server.answer("GET", "/agent/m1/sales", ORDERS);
        Activity orders = route("native://mall/me/inside_sell_order");
        tap(orders, R.id.img_search);
        Activity search = next(orders);
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText("阿花");
        tap(search, R.id.tv_search);
        tap(search, R.id.ll_create_banner);
        Intent receipt = shadowOf(search).getNextStartedActivity();
        assertTrue(receipt.getStringExtra("url").endsWith("direct_order_receipt_page"));
        assertTrue(String.valueOf(receipt.getSerializableExtra("url_param")).contains("orderId=o1"));
    }

    @Test
    public void customerRemarkIsShownAndSaved() {
        server.answer("GET", "/agent/m1/agentRemark/query", ok("{\"mid\":\"u5\",\"nickname\":\"阿花\",\"level\":1,\"ordernum\":4,\"remarkname\":\"老客\"}"));
        server.answer("POST", "/agent/m1/agentRemark", ok("null"));
        Activity orders = sellOrders();
        tap(orders, R.id.ll_remark_edit);
        Activity info = next(orders);
        assertEquals(ProxyInfoActivity.class, info.getClass());
        assertEquals("u5", server.last("/agent/m1/agentRemark/query").getRequestUrl().queryParameter("mid"));
        assertTrue(texts(info).toString(), texts(info).contains("直属信息") && texts(info).contains("老客"));
        ((EditText) info.findViewById(R.id.et_phone_number)).setText("139");
        tap(info, R.id.btn_submit);
        // A 3-digit number is refused before any request is sent.
        assertEquals("请输入11位备注手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/agent/m1/agentRemark"));
        ((EditText) info.findViewById(R.id.et_phone_number)).setText("13900000000");
        tap(info, R.id.btn_submit);
        String body = server.last("/agent/m1/agentRemark").getBody().readUtf8();
        assertTrue(body, body.contains("mid=u5") && body.contains("remarkmobile=13900000000"));
        assertEquals("备注设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        // After saving, the order list shows the remark name in place of the nickname.
        assertTrue(texts(orders).toString(), texts(orders).contains("老客") && !texts(orders).contains("阿花"));
    }

    @Test
    public void refusedRemarkShowsTheServersMessage() {
        server.answer("GET", "/agent/m1/agentRemark/query", ok("{\"mid\":\"u5\",\"nickname\":\"阿花\",\"level\":1}"));
        // A non-zero code with a message is shown as a toast, and the page stays open.
        server.answer("POST", "/agent/m1/agentRemark", "{\"code\":30001,\"status\":200,\"message\":\"备注保存失败\"}");
        Activity home = home();
        ProxyInfoActivity.jumpProxyInfoActivity(home, "u5");
        Activity info = next(home);
        tap(info, R.id.btn_submit);
        assertEquals("备注保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void remarkOfAnotherAgentsCustomerIsRefused() {
        server.answer("GET", "/agent/m1/agentRemark/query", "{\"code\":30017,\"status\":200,\"message\":\"该用户已不是你的客户\"}");
        Activity home = home();
        ProxyInfoActivity.jumpProxyInfoActivity(home, "x9");
        Activity info = next(home);
        // A refused query shows its message in a toast. The page stays open only until a second of
        // main looper time has passed, then it finishes.
        assertEquals("该用户已不是你的客户", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(info.isFinishing());
    }
}
