/*
 * Checks the zero-buy flow against stubbed answers: the goods list and the member's own orders,
 * starting an order by picking a spec and an address, following an order's progress and stock, and
 * clearing success records. openOrder and showAddresses both build on openList. Each stub is
 * registered before the action whose screen requests it. The success records reuse the bargain
 * records screen, shown here with zero-buy titles.
 */
package com.garnetor.mall.module.activitys;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.activity.BargainSuccessListActivity;
import com.garnetor.mall.module.activitys.activity.ZeroBuyDetailsActivity;
import com.garnetor.mall.module.activitys.activity.ZeroBuyListActivity;
import com.garnetor.mall.module.activitys.entity.ZeroBuyInfoBean;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.view.popupwindow.ChooseAddressPopupwindow;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Zero-buy goods and my zero-buy orders, starting one with an address, following it, its success records. */
public class ZeroBuyTest extends SignedInTest {
    /**
     * payPrice 2 is what the list shows as still missing, as 2.0; cutSuccessPrice 8 is the amount
     * cut so far.
     */
    private static final String ORDER = "{\"freeBuyOrderId\":\"z1\",\"goodsName\":\"免费拿杯子\",\"cutStatus\":\"cutting\",\"cutSuccessPrice\":8,\"payPrice\":2}";
    /**
     * cutPriceSuccessNum 12 becomes the given-away count.
     */
    private static final String GOODS = "\"allGoodsPage\":{\"rows\":[{\"goodsId\":\"g3\",\"name\":\"零元台灯\",\"cutPriceSuccessNum\":12}]}";

    private ZeroBuyListActivity openList(String data) {
        server.answer("GET", "/mgyx/home/goods/freeBuy", "{\"code\":0,\"data\":{" + data + "}}");
        ZeroBuyListActivity.jumpZeroBuyActivity(home);
        return next(home);
    }

    /**
     * The detail answer's actInventory is the stock the details show, and it decides between
     * sharing and the understock popup. The order row is tapped to open the details.
     */
    private ZeroBuyDetailsActivity openOrder(int inventory) {
        server.answer("GET", "/freeBuy/order/detail", "{\"code\":0,\"data\":{\"freeBuyOrderId\":\"z1\",\"cutStatus\":\"cutting\",\"cutSuccessPrice\":8,\"lastCutTime\":2592000000,"
                + "\"payPrice\":2,\"actInventory\":" + inventory + ",\"cutMemberList\":[{\"nickName\":\"好友\",\"cutPrice\":1.5}]}}");
        ZeroBuyListActivity list = openList("\"cutOrderList\":[" + ORDER + "]," + GOODS);
        ((RecyclerView) list.findViewById(R.id.rcv_zero_buy_order)).getChildAt(0).performClick();
        return next(list);
    }

    /** Opens the zero-buy list and on it the address popup, answered with addresses. */
    private ZeroBuyListActivity showAddresses(String addresses) {
        ZeroBuyListActivity list = openList(GOODS);
        server.answer("GET", "/member/m1/address", addresses);
        // The address popup is shown directly on the list with an empty info bean, so address
        // tests need not pass through goods details.
        new XPopup.Builder(list).asCustom(new ChooseAddressPopupwindow(list, new ZeroBuyInfoBean())).show();
        settle();
        return list;
    }

    @Test
    public void listShowsMyOrdersAndGoods() {
        ZeroBuyListActivity list = openList("\"cutOrderList\":[" + ORDER + "]," + GOODS);
        assertEquals("m1", server.last("/mgyx/home/goods/freeBuy").getRequestUrl().queryParameter("memberId"));
        String shown = texts(list).toString();
        assertTrue(shown, shown.contains("还差2.0元免费拿") && shown.contains("继续分享免费拿") && shown.contains("零元台灯") && shown.contains("已送出12件"));
    }

    @Test
    public void noOrdersAndNoGoodsPageShowTheEmptyPage() {
        ZeroBuyListActivity list = openList("\"cutOrderList\":[]");
        // isShown also requires every parent to be visible, not only the empty view itself.
        assertTrue(list.findViewById(R.id.ll_zero_buy_order_and_goods_empty).isShown());
    }

    @Test
    public void startZeroBuyWithAddressThenCutAndFollow() {
        ZeroBuyListActivity list = openList(GOODS);
        server.answer("GET", "/optimized/goods/detail/g3", "{\"code\":0,\"data\":{\"cutPriceActId\":\"f1\",\"cutPriceStartCountdown\":-1,"
                + "\"goodsDetailResult\":{\"goodsId\":\"g3\",\"name\":\"零元台灯\",\"banner\":[{\"imagePath\":\"b.png\"}]}}}");
        ((RecyclerView) list.findViewById(R.id.rcv_zero_goods_list)).getChildAt(0).performClick();
        GoodsDetailsActivity goods = next(list);
        server.answer("GET", "/optimized/goods/g3/specs", "{\"code\":0,\"status\":200,\"data\":{\"goodsList\":[{\"goodsId\":\"s3\",\"inventory\":5}]}}");
        server.answer("GET", "/member/m1/address", "{\"code\":0,\"data\":{\"rows\":[{\"receiveName\":\"张三\",\"receivePhone\":\"138\",\"province\":\"浙江\",\"city\":\"杭州\",\"address\":\"1号\"}]}}");
        // Starting the zero buy opens the spec popup, whose button leads on to choosing an
        // address.
        goods.findViewById(R.id.btn_start_bargain).performClick();
        settle();
        assertTrue(texts(goods).contains("下一步,选地址"));
        // Confirming the spec opens the address list, answered from the stubbed address endpoint.
        // img_checked picks the first address, and the next step opens the details.
        goods.findViewById(R.id.gwcpp_btn).performClick();
        settle();
        goods.findViewById(R.id.img_checked).performClick();
        goods.findViewById(R.id.tv_next_step_zero_buy).performClick();
        ZeroBuyDetailsActivity details = next(goods);
        assertTrue(texts(details).contains("零元台灯"));

        server.answer("POST", "/freeBuy/create", "{\"code\":0,\"data\":{\"freeBuyOrderId\":\"z9\",\"cutPrice\":6.5}}");
        details.findViewById(R.id.btn_fast_zero_buy).performClick();
        // Advancing the main looper by a second runs work posted with a delay before the create
        // request is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        settle();
        String body = server.last("/freeBuy/create").getBody().readUtf8();
        // Unlike the bargain create, this body is JSON. It carries the activity id from the goods
        // details, the spec goods id s3 and the chosen receiver.
        assertTrue(body, body.contains("\"freeBuyActId\":\"f1\"") && body.contains("\"goodsId\":\"s3\"") && body.contains("\"receiverName\":\"张三\""));
        assertTrue(texts(details).toString(), texts(details).toString().contains("6.5"));

        server.answer("GET", "/freeBuy/order/detail", "{\"code\":0,\"data\":{\"freeBuyOrderId\":\"z9\",\"cutStatus\":\"cutting\",\"cutSuccessPrice\":6.5,\"payPrice\":3.5,\"actInventory\":20}}");
        // Going on reloads the details with the new order id z9 from the create answer.
        details.findViewById(R.id.tv_bargain_go_on).performClick();
        settle();
        assertEquals("z9", server.last("/freeBuy/order/detail").getRequestUrl().queryParameter("freeBuyOrderId"));
        // payPrice 3.5 in the reloaded answer becomes the missing amount.
        assertTrue(texts(details).contains("还差3.5元，免费拿"));
    }

    @Test
    public void addressIsRequiredBeforeNextStep() {
        ZeroBuyListActivity list = showAddresses("{\"code\":0,\"data\":{\"rows\":[]}}");
        list.findViewById(R.id.tv_next_step_zero_buy).performClick();
        settle();
        // With no address chosen, the next step only shows a toast and starts nothing.
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void addressListLoadsItsNextPage() {
        // hasNextPage true lets the address list load more when it is scrolled to its end.
        ZeroBuyListActivity list = showAddresses("{\"code\":0,\"data\":{\"hasNextPage\":true,\"rows\":[{\"receiveName\":\"张三\",\"address\":\"1号\"}]}}");
        ((RecyclerView) list.findViewById(R.id.rcv_address_list)).scrollBy(0, 1000);
        settle();
        assertEquals("the bottom of the first page asks for the second", "2", server.last("/member/m1/address").getRequestUrl().queryParameter("pageIndex"));
    }

    @Test
    public void followOrderSharesOrWarnsOutOfStock() {
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"userInviteCode\":\"c\"}}");
        ZeroBuyDetailsActivity details = openOrder(5);
        String shown = texts(details).toString();
        // Amounts show as doubles, and the friend's cutPrice 1.5 shows as the amount cut.
        assertTrue(shown, shown.contains("还差2.0元，免费拿") && shown.contains("库存仅剩5个，快去分享吧！") && shown.contains("已成功砍掉1.5元"));
        assertEquals("a cut time of 30 days shows its countdown", View.VISIBLE, details.findViewById(R.id.ll_count_down).getVisibility());
        details.findViewById(R.id.ll_share_to_weixin).performClick();
        settle();
        assertNotNull(server.last("/system/share/info"));

        // Clears the recorded requests so the assertNull below sees only what the zero-stock order
        // sent.
        server.requests().clear();
        ZeroBuyDetailsActivity empty = openOrder(0);
        empty.findViewById(R.id.ll_share_to_weixin).performClick();
        settle();
        // With stock 0, sharing asks for no share info and shows the understock popup instead,
        // found by its close image.
        assertNull(server.last("/system/share/info"));
        assertTrue(texts(empty).contains("库存仅剩0个"));
        assertNotNull("understock popup", empty.findViewById(R.id.img_i_know));
    }

    @Test
    public void successRecordsAndClear() {
        ZeroBuyListActivity list = openList(GOODS);
        server.answer("GET", "/freeBuy/success/list", "{\"code\":0,\"data\":{\"rows\":[{\"goodsName\":\"零元台灯\",\"status\":\"order_placed\"}]}}");
        list.findViewById(R.id.tv_zero_buy_success_record).performClick();
        BargainSuccessListActivity records = next(list);
        // This is the same records screen as for bargains, titled for zero-buy; an order_placed
        // status reads as a success.
        assertTrue(texts(records).toString(), texts(records).contains("0元购成功记录") && texts(records).contains("成功免费拿"));

        server.answer("POST", "/freeBuy/success/clear", "{\"code\":0}");
        records.findViewById(R.id.tv_action).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle();
        assertNotNull(server.last("/freeBuy/success/clear"));
        assertFalse(texts(records).contains("成功免费拿"));
    }
}
