/*
 * Drives the bargain screens end to end against stubbed server answers: the bargain goods, the
 * member's own bargains, starting a bargain from goods details, following it, and clearing success
 * records. Each test registers answers with server.answer before opening the screen that asks for
 * them, since screens request data as they start. Sent requests are read back with server.last to
 * check query parameters and form bodies. The helpers chain: openBargainGoods goes through
 * openList, and next returns the activity started from the one it is given.
 */
package com.garnetor.mall.module.activitys;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.activity.BargainDetailsActivity;
import com.garnetor.mall.module.activitys.activity.BargainListActivity;
import com.garnetor.mall.module.activitys.activity.BargainSuccessListActivity;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bargain goods and my bargains, starting a bargain, following it, the success records. */
public class BargainTest extends SignedInTest {
    /**
     * JSON fragments, not whole objects; openList wraps them in the data object so a test can
     * combine them. The first order is still being cut and the second is complete, and the list
     * shows them with different buttons.
     */
    private static final String ORDERS = "\"cutOrderList\":["
            + "{\"cutPriceOrderId\":\"c1\",\"goodsName\":\"砍价台灯\",\"cutStatus\":\"cutting\",\"cutSuccessPrice\":3,\"lastCutTime\":2592000000},"
            + "{\"cutPriceOrderId\":\"c2\",\"goodsName\":\"砍价水杯\",\"cutStatus\":\"complete\",\"payPrice\":1,\"goodsId\":\"g9\"}]";
    private static final String GOODS = "\"allGoodsPage\":{\"rows\":[{\"goodsId\":\"g1\",\"name\":\"砍价耳机\",\"cutPriceActId\":\"a1\","
            + "\"cutPricePit\":3,\"lowestCutPrice\":1.5,\"price\":99}]}";

    /**
     * Stubs the list endpoint with a code 0 answer around the given fragment, then opens the list
     * from home.
     */
    private BargainListActivity openList(String data) {
        server.answer("GET", "/mgyx/home/goods/cutPrice", "{\"code\":0,\"data\":{" + data + "}}");
        BargainListActivity.jumpBargainListActivity(home);
        return next(home);
    }

    /**
     * getChildAt counts the RecyclerView's attached child views, so position only matches an
     * adapter position while the rows are laid out from the top.
     */
    private static View row(Activity activity, int list, int position, int id) {
        RecyclerView recycler = activity.findViewById(list);
        return recycler.getChildAt(position).findViewById(id);
    }

    /**
     * identity goes into canCreateCutPriceIdentity, which decides whether this member may start
     * the bargain; a countdown of -1 is sent with it. Tapping the first goods row opens the
     * details.
     */
    private GoodsDetailsActivity openBargainGoods(String identity) {
        BargainListActivity list = openList(GOODS);
        server.answer("GET", "/optimized/goods/detail/g1", "{\"code\":0,\"data\":{\"cutPriceActId\":\"a1\",\"cutPriceStartCountdown\":-1,"
                + "\"canCreateCutPriceIdentity\":\"" + identity + "\",\"goodsDetailResult\":{\"goodsId\":\"g1\",\"name\":\"砍价耳机\","
                + "\"banner\":[{\"imagePath\":\"b.png\"}]}}}");
        ((RecyclerView) list.findViewById(R.id.rcv_bargain_goods_list)).getChildAt(0).performClick();
        return next(list);
    }

    @Test
    public void listShowsMyBargainsGoodsAndRule() {
        BargainListActivity list = openList(ORDERS + "," + GOODS);
        // The member id m1 comes from the signed-in setup.
        assertEquals("m1", server.last("/mgyx/home/goods/cutPrice").getRequestUrl().queryParameter("memberId"));
        String shown = texts(list).toString();
        // Amounts appear as doubles: cutSuccessPrice 3 shows as 3.0, and cutPricePit 3 with
        // lowestCutPrice 1.5 build the invite line.
        assertTrue(shown, shown.contains("已砍掉3.0元") && shown.contains("继续分享砍价") && shown.contains("提交订单")
                && shown.contains("砍价耳机") && shown.contains("邀请3人最低可砍1.5元"));

        list.findViewById(R.id.tv_bargain_rule).performClick();
        settle();
        assertTrue(texts(list).contains("砍价规则"));
    }

    @Test
    public void listSharesCuttingBargainAndBuysFinishedOne() {
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"userInviteCode\":\"c\"}}");
        BargainListActivity list = openList(ORDERS);
        // Row 0 is the cutting order, whose button shares and so asks for share info. Row 1 is the
        // complete order, whose button goes to order confirmation.
        row(list, R.id.rcv_bargain_in, 0, R.id.btn_submit_order).performClick();
        settle();
        assertNotNull(server.last("/system/share/info"));

        row(list, R.id.rcv_bargain_in, 1, R.id.btn_submit_order).performClick();
        settle();
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyListShowsEmptyView() {
        // No goods page is sent at all, only an empty order list.
        BargainListActivity list = openList("\"cutOrderList\":[]");
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bargain_order_and_goods_empty).getVisibility());
    }

    @Test
    public void startBargainCutsOnceAndOpensDetails() {
        GoodsDetailsActivity goods = openBargainGoods("all");
        server.answer("GET", "/optimized/goods/g1/specs", "{\"code\":0,\"status\":200,\"data\":{\"goodsList\":[{\"goodsId\":\"s1\",\"inventory\":5}]}}");
        server.answer("POST", "/cutPrice/create", "{\"code\":0,\"data\":{\"cutPriceOrderId\":\"c1\",\"cutPrice\":2.5,\"cutCount\":4}}");
        // Starting the bargain opens a spec popup; gwcpp_btn confirms it and sends the create
        // request.
        goods.findViewById(R.id.btn_start_bargain).performClick();
        settle();
        goods.findViewById(R.id.gwcpp_btn).performClick();
        settle();
        String body = server.last("/cutPrice/create").getBody().readUtf8();
        // The form body carries the spec's goods id s1, not the goods id g1 of the details.
        assertTrue(body, body.contains("cutPriceActId=a1") && body.contains("goodsId=s1") && body.contains("memberId=m1"));

        server.answer("GET", "/cutPrice/order/detail", "{\"code\":0,\"data\":{\"cutPriceOrderId\":\"c1\",\"goodsName\":\"砍价耳机\",\"cutStatus\":\"cutting\"}}");
        // The details open with the order id returned by create, and that answer's cutCount 4
        // becomes the remaining invite count.
        goods.findViewById(R.id.btn_self_bargain).performClick();
        BargainDetailsActivity details = next(goods);
        assertEquals("c1", server.last("/cutPrice/order/detail").getRequestUrl().queryParameter("cutPriceOrderId"));
        String shown = texts(details).toString();
        assertTrue(shown, shown.contains("砍价耳机") && shown.contains("2.5") && shown.contains("还可再邀请4人"));
    }

    @Test
    public void bargainOutOfStockOrClosedToMyIdentity() {
        GoodsDetailsActivity goods = openBargainGoods("all");
        server.answer("GET", "/optimized/goods/g1/specs", "{\"code\":0,\"status\":200,\"data\":{\"goodsList\":[{\"goodsId\":\"s1\",\"inventory\":5}]}}");
        // A code 80007 answer on create shows the understock popup, found here by its go-on
        // button.
        server.answer("POST", "/cutPrice/create", "{\"code\":80007,\"message\":\"库存不足\"}");
        goods.findViewById(R.id.btn_start_bargain).performClick();
        settle();
        goods.findViewById(R.id.gwcpp_btn).performClick();
        settle();
        assertNotNull("understock popup", goods.findViewById(R.id.btn_bargain_go_on));

        // Clearing the recorded requests lets the assertNull below see only what the second goods
        // page sent.
        server.requests().clear();
        GoodsDetailsActivity agentOnly = openBargainGoods("agent");
        agentOnly.findViewById(R.id.btn_start_bargain).performClick();
        settle();
        // With identity "agent" the start button only shows a toast and does not ask for specs.
        assertEquals("该砍价活动仅对代理开放", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/optimized/goods/g1/specs"));
    }

    @Test
    public void finishedBargainDetailsBuysAtBargainedPrice() {
        server.answer("GET", "/cutPrice/order/detail", "{\"code\":0,\"data\":{\"cutPriceOrderId\":\"c2\",\"goodsName\":\"砍价水杯\",\"cutStatus\":\"complete\","
                + "\"cutMemberList\":[]}}");
        // Opened directly with a complete order, the main button buys at the bargained price.
        BargainDetailsActivity.jumpBargainDetailsActivity(home, "c2", 0, 0);
        BargainDetailsActivity details = next(home);
        assertTrue(texts(details).contains("提交订单"));
        details.findViewById(R.id.btn_bargain).performClick();
        settle();
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void successRecordsListAndClear() {
        BargainListActivity list = openList(GOODS);
        server.answer("GET", "/cutPrice/success/list", "{\"code\":0,\"data\":{\"rows\":[{\"goodsName\":\"砍价耳机\",\"cutPrice\":\"5\"}]}}");
        list.findViewById(R.id.tv_bargain_success_record).performClick();
        BargainSuccessListActivity records = next(list);
        assertTrue(texts(records).toString(), texts(records).contains("成功砍掉5元"));

        server.answer("POST", "/cutPrice/success/clear", "{\"code\":0}");
        records.findViewById(R.id.tv_action).performClick();
        settle();
        // The clear action asks for confirmation in a dialog, and tv_yes confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle();
        // The form body's first field is the member id.
        assertEquals("memberId=m1", server.last("/cutPrice/success/clear").getBody().readUtf8().split("&")[0]);
        assertFalse(texts(records).contains("成功砍掉5元"));
    }

    @Test
    public void expiredLoginSignsOut() {
        // A code 401 answer shows its message and leaves the member signed out.
        server.answer("GET", "/mgyx/home/goods/cutPrice", "{\"code\":401,\"message\":\"登录已过期\"}");
        BargainListActivity.jumpBargainListActivity(home);
        BargainListActivity list = next(home);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(MarcoSPUtils.isLogin(list));
    }
}
