/*
 * Exercises the native goods search screen against the test server. It covers keyword and presale
 * searches, saved history and coupon-scoped goods. It also covers the search egg popups, subscribe
 * and snap-up remind actions on result rows, and the logged-out and 401 paths. Each case builds
 * the screen through search, which routes to the page, types a keyword, taps search and settles,
 * so the request under test is the one sent by that tap. The row helper reads controls from the
 * first result only, so cases that use it answer with exactly one goods item.
 */
package com.garnetor.mall.module.main.goods;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.MyApplication;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.GoodsSearchActivity;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.popupwindow.SearchEggOutPopupWindow;
import com.garnetor.mall.view.popupwindow.SearchEggPopupWindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods search with its history, coupon goods, presale list, egg reward, subscribe and remind. */
public class GoodsSearchTest extends GoodsPageTest {
    /**
     * A search reply with no goods rows but an eggsMap, which is what brings up the egg popup. Its
     * activity id reappears in the receive form body.
     */
    static final String EGG = "{\"code\":0,\"status\":200,\"data\":{\"rows\":[],\"eggsMap\":{\"eggsActivityId\":\"e1\",\"eggsReceiveId\":\"r1\"}}}";

    /**
     * Wraps comma-joined row objects in a success page. An empty string gives an empty rows list,
     * which the screen shows as its empty-result text.
     */
    static String rows(String rows) {
        return "{\"code\":0,\"status\":200,\"data\":{\"rows\":[" + rows + "]}}";
    }

    /**
     * As the cases show, type 1 searches goods on /goods/Search and type 2 searches presale items
     * on /goods/PreSale. couponId and goodsRange are passed as null, so no coupon filter applies.
     */
    private GoodsSearchActivity search(int type, String keyword) {
        GoodsSearchActivity search = route("native://mall/home/goods_search", args("type", type, "couponId", null, "goodsRange", null));
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        settle();
        return search;
    }

    private static View row(Activity activity, int id) {
        // Only child 0 of the list is read, so the first result row must already be laid out.
        return ((RecyclerView) activity.findViewById(R.id.rcy_seach)).getChildAt(0).findViewById(id);
    }

    @Test
    public void keywordSearchListsGoodsAndOpensDetails() {
        server.answer("GET", "/goods/Search", rows("{\"goodsId\":\"g1\",\"name\":\"红茶礼盒\",\"inventoryAmount\":5}"));
        GoodsSearchActivity search = search(1, "红茶");
        HttpUrl url = server.last("/goods/Search").getRequestUrl();
        assertEquals("红茶", url.queryParameter("keyWords"));
        // m1 is the logged-in member that every case here expects, and the page size is fixed at
        // 20.
        assertEquals("m1", url.queryParameter("memberId"));
        assertEquals("20", url.queryParameter("pageSize"));
        assertTrue(texts(search).contains("红茶礼盒"));

        ((RecyclerView) search.findViewById(R.id.rcy_seach)).getChildAt(0).performClick();
        String page = texts(next(search)).toString();
        // Opening a result hands off to the Flutter details route with accessEntrance=6, which
        // shows up in the next page's text.
        assertTrue(page, page.contains("flutterroute://goods/goods_details_page") && page.contains("accessEntrance=6"));
    }

    @Test
    public void historyIsKeptReusedAndCleared() {
        server.answer("GET", "/goods/Search", rows(""));
        // Finishing the first screen and routing a fresh one shows that the keyword was persisted,
        // not just held by the activity.
        search(1, "绿茶").finish();
        GoodsSearchActivity again = route("native://mall/home/goods_search", args("type", 1, "couponId", null, "goodsRange", null));
        TextView chip = (TextView) ((ViewGroup) again.findViewById(R.id.flowlayout)).getChildAt(0);
        assertEquals("绿茶", chip.getText().toString());
        // The request log is reset so that server.last below can only see the request sent by
        // tapping the history chip.
        server.reset();
        server.answer("GET", "/goods/Search", rows(""));
        chip.performClick();
        settle();
        assertEquals("绿茶", server.last("/goods/Search").getRequestUrl().queryParameter("keyWords"));
        assertTrue("empty result", texts(again).contains("why？搜索不到啊~"));

        again.findViewById(R.id.img_clear_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // Confirming the clear dialog hides the history flow layout.
        assertEquals(View.GONE, again.findViewById(R.id.flowlayout).getVisibility());
    }

    @Test
    public void emptyKeywordIsRefusedButCouponGoodsLoadOnOpen() {
        // An empty keyword is refused with a toast before any request is sent, so no /goods/Search
        // request exists.
        search(1, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/goods/Search"));

        server.answer("GET", "/goods/Search", rows("{\"goodsId\":\"g2\",\"name\":\"满减奶茶\",\"inventoryAmount\":3}"));
        // The coupon route loads its goods on open, with an empty keyword plus the coupon template
        // id and range, and no tap is needed.
        Activity coupon = route("native://mall/use_coupon", args("range", "part", "couponTemplateId", "c9"));
        HttpUrl url = server.last("/goods/Search").getRequestUrl();
        assertEquals("", url.queryParameter("keyWords"));
        assertEquals("c9", url.queryParameter("couponTemplateId"));
        assertEquals("part", url.queryParameter("goodsRange"));
        assertTrue(texts(coupon).contains("满减奶茶"));
    }

    @Test
    public void presaleSearchListsNewProductsAndOpensPrediction() {
        server.answer("GET", "/goods/PreSale", rows("{\"preId\":\"p7\",\"goodsName\":\"新品月饼\",\"price\":88,\"inventory\":9}"));
        GoodsSearchActivity search = search(2, "月饼");
        assertEquals("月饼", server.last("/goods/PreSale").getRequestUrl().queryParameter("goodsName"));
        // The inventory count is shown padded with a space on each side, so the exact padded
        // string is matched.
        assertTrue(texts(search).contains(" 库存9件 "));
        ((RecyclerView) search.findViewById(R.id.rcy_seach)).getChildAt(0).performClick();
        String page = texts(next(search)).toString();
        assertTrue(page, page.contains("new_product_prediciton_details") && page.contains("id=p7"));
    }

    @Test
    public void searchEggOpensToCouponsThatLeadToTheirGoods() {
        server.answer("GET", "/goods/Search", EGG);
        server.answer("POST", "/eggs/receive", "{\"code\":0,\"data\":{\"couponList\":[{\"couponName\":\"彩蛋券\","
                + "\"couponTemplateId\":\"c5\",\"goodsRange\":\"part\",\"singlePrice\":50,\"discountedPrice\":5}]}}");
        GoodsSearchActivity search = search(1, "彩蛋");
        search.findViewById(R.id.img_search_egg_start).performClick();
        settle();
        String body = server.last("/eggs/receive").getBody().readUtf8();
        // Opening the egg sends type=1. Closing it, in the next case, sends type=2.
        assertTrue(body, body.contains("type=1") && body.contains("eggsActivityId=e1"));
        // The coupon popup appears only after a delay, so the main looper is advanced 1300 ms
        // before the coupon name is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(texts(search).contains("彩蛋券"));

        search.findViewById(R.id.tv_use_at_onece).performClick();
        GoodsSearchActivity couponGoods = next(search);
        // Using the coupon reopens search in mode 3 with the coupon's template id in the couponId
        // extra.
        assertEquals(3, couponGoods.getIntent().getIntExtra("type", 0));
        assertEquals("c5", couponGoods.getIntent().getStringExtra("couponId"));
    }

    @Test
    public void eggsGoneShowsTheNotice() {
        server.answer("GET", "/goods/Search", EGG);
        server.answer("POST", "/eggs/receive", "{\"code\":30039,\"message\":\"彩蛋已领完\",\"data\":{}}");
        GoodsSearchActivity search = search(1, "彩蛋");
        // Closing the egg and then tapping the stroke button sends the receive request with
        // type=2. The 30039 reply leads to the eggs-out popup after the same 1300 ms delay.
        search.findViewById(R.id.img_search_egg_close).performClick();
        settle();
        search.findViewById(R.id.img_finish_stroke).performClick();
        settle();
        assertTrue(server.last("/eggs/receive").getBody().readUtf8().contains("type=2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(top(search) instanceof SearchEggOutPopupWindow);
    }

    @Test
    public void soldOutGoodsCanBeSubscribed() {
        server.answer("GET", "/goods/Search", rows("{\"goodsId\":\"g3\",\"name\":\"售罄茶\",\"inventoryAmount\":0}"));
        server.answer("POST", "/goods/subscribeToInformation", "{\"code\":0}");
        GoodsSearchActivity search = search(1, "茶");
        TextView subscribe = (TextView) row(search, R.id.tv_subscribe);
        // inventoryAmount 0 turns the row action into the notify label, and a successful subscribe
        // switches it to the subscribed label.
        assertEquals("通知", subscribe.getText().toString());
        subscribe.performClick();
        settle();
        String body = server.last("/goods/subscribeToInformation").getBody().readUtf8();
        // The subscribe body is JSON holding the goods and member ids, unlike the form bodies used
        // by the remind and egg requests.
        assertTrue(body, body.contains("\"goodsId\":\"g3\"") && body.contains("\"memberId\":\"m1\""));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已订阅", subscribe.getText().toString());
    }

    @Test
    public void comingGoodsGetASnapUpReminder() {
        // dateTime is now and shiftedOnStamp is one hour later (now + 3600000 ms), so the goods is
        // not yet on sale and the row offers the remind action.
        long now = System.currentTimeMillis();
        server.answer("GET", "/goods/Search", rows("{\"goodsId\":\"g4\",\"name\":\"秒杀茶\",\"inventoryAmount\":5,"
                + "\"dateTime\":" + now + ",\"shiftedOnStamp\":" + (now + 3600000) + "}"));
        server.answer("POST", "/system/remind/m1", "{\"code\":0}");
        GoodsSearchActivity search = search(1, "茶");
        row(search, R.id.tv_warn_me).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle();
        String body = server.last("/system/remind/m1").getBody().readUtf8();
        // After the dialog is confirmed, the remind is posted as a form with msgType=rush_buy. On
        // success the goods id joins MyApplication.remindIds.
        assertTrue(body, body.contains("msgType=rush_buy") && body.contains("goodsId=g4"));
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MyApplication.remindIds.contains("g4"));
    }

    @Test
    public void cartIconAsksALoggedOutUserToLogIn() {
        server.answer("GET", "/goods/Search", rows("{\"goodsId\":\"g5\",\"name\":\"奶茶\",\"inventoryAmount\":5}"));
        GoodsSearchActivity search = search(1, "奶茶");
        // Logging out after the results are shown means the cart tap finds no login. It opens the
        // login screen and never fetches the specs.
        call("logout", null);
        row(search, R.id.img_add_cart).performClick();
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.last("/optimized/goods/g5/specs"));
    }

    @Test
    public void eggErrorIsToastedAndA401SignsOut() {
        server.answer("GET", "/goods/Search", EGG);
        server.answer("POST", "/eggs/receive", "{\"code\":30040,\"message\":\"活动已结束\"}");
        GoodsSearchActivity search = search(1, "彩蛋");
        search.findViewById(R.id.img_search_egg_start).performClick();
        settle();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        // A non-zero code from the egg endpoint is toasted with its message and leaves the egg
        // popup open.
        assertTrue(top(search) instanceof SearchEggPopupWindow);

        // The 401 sits in the body's code field, and it clears the login and opens the login
        // screen.
        server.answer("GET", "/goods/Search", "{\"code\":401,\"message\":\"登录已过期\"}");
        search = search(1, "茶");
        assertFalse(MarcoSPUtils.isLogin(search));
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
