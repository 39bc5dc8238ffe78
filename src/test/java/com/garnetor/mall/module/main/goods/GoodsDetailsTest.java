/*
 * Tests the native goods details page against one canned detail answer, built by details() from a
 * fixed base product g1 plus fields supplied by each test. Pages open either through the native
 * route, which sends accessEntrance 3, or through the group-buy jump. Buying, adding to the cart,
 * group buys and super groups all pass through the SKU dialog, which is filled from SPECS and
 * confirmed with gwcpp_btn. It also covers follow, stock subscription, sharing with its
 * storage-permission gate, customer service with its permission gate, the description video and
 * the redirect to login for logged-out users. Because tap() settles after every click, each
 * request has been sent before it is asserted.
 */
package com.garnetor.mall.module.main.goods;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.activity.VideoPlayerActivity;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.garnetor.mall.view.popupwindow.ShareGoodsPopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native goods details, its buttons, follow, share, piece/group buys, service and downloads. */
public class GoodsDetailsTest extends GoodsPageTest {
    /**
     * One SKU, s1 of main goods g1, at price 59 with inventory 5; its id and main id are what the
     * cart post must carry.
     */
    static final String SPECS = "{\"code\":0,\"status\":200,\"data\":{\"pic\":\"p\",\"totalInventory\":5,\"goodsList\":"
            + "[{\"goodsId\":\"s1\",\"mainGoodsId\":\"g1\",\"price\":59,\"inventory\":5,\"attr\":[{\"key\":\"规格\",\"value\":\"礼盒\"}]}]}}";

    /** A details answer: result holds more goodsDetailResult fields, extra more top-level fields. */
    static String details(String result, String extra) {
        // extra is spliced before goodsDetailResult and must end with a comma, while result
        // follows the banner's comma and must not. For example,
        // details("\"showStatus\":\"soldOn\"", "") ends with
        // "banner":[...],"showStatus":"soldOn"}}}.
        return "{\"code\":0,\"data\":{" + extra + "\"goodsDetailResult\":{\"goodsId\":\"g1\",\"name\":\"红茶礼盒\",\"price\":59,"
                + "\"maxPrice\":59,\"minPrice\":59,\"inventory\":5,\"soldOut\":10,\"banner\":[{\"imagePath\":\"b.png\"}]," + result + "}}}";
    }

    private GoodsDetailsActivity open(String result, String extra) {
        // The detail answer is registered before routing, because the page requests it as soon as
        // it starts.
        server.answer("GET", "/optimized/goods/detail/g1", details(result, extra));
        return route("native://mall/jump_goods_details", args("goodsId", "g1", "type", 3));
    }

    private GoodsDetailsActivity openGroup(String result, String extra) {
        server.answer("GET", "/optimized/goods/detail/g1", details(result, extra));
        GoodsDetailsActivity.jumpGoodsDetailsActivity(home, "g1", "t1", "", false, "", 5);
        return next(home);
    }

    /**
     * Settling after each click lets requests and popups from that click finish before the caller
     * asserts.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    @Test
    public void detailsShowInfoActivitiesAndEvaluationPreview() {
        // The empty middle activity entry is left out when the contents are joined, so the page
        // shows "满100减10,包邮". ctotal 2 becomes "全部评论(2)", and inventory 5 becomes "库存:5".
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\",\"ctotal\":2,\"commentResult\":{\"nickName\":\"小红\",\"content\":\"很好喝\"}",
                "\"activityList\":[{\"content\":\"满100减10\"},{},{\"content\":\"包邮\"}],");
        assertEquals("m1", query("/optimized/goods/detail/g1", "memberId"));
        assertEquals("3", query("/optimized/goods/detail/g1", "accessEntrance"));
        String shown = texts(page).toString();
        for (String text : new String[]{"红茶礼盒", "满100减10,包邮", "库存:5", "全部评论(2)", "很好喝", "+关注"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_common_button).getVisibility());
        // With no contactFlag in the answer, the customer-service entry stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_client_service).getVisibility());
    }

    @Test
    public void recommendationsAndMatchingGoodsLeadOn() {
        server.answer("GET", "/optimized/goods/m2/specs", SPECS);
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\"", "\"recommendList\":[{\"goodsId\":\"r1\",\"name\":\"推荐乌龙\",\"inventoryAmount\":3}],"
                + "\"matchGoodsList\":[{\"goodsId\":\"m2\",\"name\":\"搭配茶杯\",\"inventoryAmount\":4,\"price\":19}],");
        assertTrue(texts(page).contains("推荐乌龙"));
        // Adding a matching item to the cart loads that item's own specs (m2) with accessEntrance
        // 17, not the page's 3.
        page.findViewById(R.id.rcv_model_style).findViewById(R.id.tv_add_carts).performClick();
        settle();
        assertEquals("17", query("/optimized/goods/m2/specs", "accessEntrance"));
        assertTrue(top(page) instanceof MutilSkuChooseDialog);

        tap(page, R.id.al_recommend_more);
        // "See more" opens a page whose text shows the route name and its arguments; tapping a
        // recommendation opens r1 and finishes this page.
        assertTrue(texts(next(page)).toString().contains("recommend_more_page\n{goodsIdStr=g1}"));
        ((RecyclerView) page.findViewById(R.id.rcy_recommend)).getChildAt(0).performClick();
        assertTrue(texts(next(page)).toString().contains("goodsId=r1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void goodsCanBeFollowedAndUnfollowed() {
        server.answer("POST", "/member/m1/focus", "{\"code\":0}");
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\"", "");
        tap(page, R.id.tv_attention);
        // The same button toggles: the first tap sends action=focus, and the second, after the
        // label changes to "已关注", sends action=cancel.
        assertTrue(body("/member/m1/focus").contains("action=focus"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", ((TextView) page.findViewById(R.id.tv_attention)).getText().toString());
        tap(page, R.id.tv_attention);
        assertTrue(body("/member/m1/focus").contains("action=cancel"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartAndBuyNowGoThroughTheSkuDialog() {
        server.answer("GET", "/optimized/goods/g1/specs", SPECS);
        server.answer("POST", "/shoppingCart/m1", "{\"code\":0,\"data\":{\"cartCount\":2}}");
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\"", "");
        tap(page, R.id.btn_add_cart);
        // Add-to-cart first loads specs with the page's accessEntrance 3. The dialog's confirm
        // then posts SKU s1 under main g1 with quantity 1.
        assertEquals("3", query("/optimized/goods/g1/specs", "accessEntrance"));
        tap(page, R.id.gwcpp_btn);
        String cart = body("/shoppingCart/m1");
        assertTrue(cart, cart.contains("goodsId=s1") && cart.contains("mainGoodsId=g1") && cart.contains("total=1"));
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());

        // Buy-now uses the same SKU dialog, but its confirm starts order confirmation instead of
        // posting to the cart.
        tap(page, R.id.btn_buy);
        tap(page, R.id.gwcpp_btn);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void soldOutGoodsCanBeSubscribed() {
        server.answer("POST", "/goods/subscribeToInformation", "{\"code\":0}");
        // inventoryOut changes the sold-out button to a restock notice. Subscribing sends a JSON
        // body with the goods name and relabels the button "已订阅".
        GoodsDetailsActivity page = open("\"showStatus\":\"inventoryOut\"", "");
        TextView soldOut = page.findViewById(R.id.tv_sold_out);
        assertEquals("有货通知", soldOut.getText().toString());
        tap(page, R.id.tv_sold_out);
        assertTrue(body("/goods/subscribeToInformation").contains("\"goodsName\":\"红茶礼盒\""));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已订阅", soldOut.getText().toString());
    }

    @Test
    public void sharingShowsThePosterAndCopiesTheLink() {
        // With the image permission granted, sharing skips the permission dialog. It posts for a
        // QR code with goodsId g1 and opens the share popup; copying puts shareUrlWx on the
        // clipboard.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"nickName\":\"小明\",\"userInviteCode\":\"IV1\"}}");
        server.answer("POST", "/system/wxApplet/goodsDetail/qrCode", "qr");
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\",\"shareUrlWx\":\"https://share.example/g1\"", "");
        tap(page, R.id.img_details_share);
        assertTrue(top(page) instanceof ShareGoodsPopupWindow);
        assertTrue(body("/system/wxApplet/goodsDetail/qrCode").contains("goodsId=g1"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_save_qr_code).getVisibility());
        tap(page, R.id.ll_copy_link);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://share.example/g1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharingAsksForStorageFirstAndIsBlockedForSource18() {
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\"", "");
        // Without the permission, the first tap only shows the permission dialog, so share info is
        // never requested.
        tap(page, R.id.img_details_share);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("好物商城申请访问您的文件读写权限", title.getText().toString());
        assertNull(server.last("/system/share/info"));

        // Source 18 blocks sharing outright with a toast.
        GoodsDetailsActivity.jumpGoodsDetailsActivity(home, "g1", 18);
        tap(next(home), R.id.tv_share);
        assertEquals("当前商品暂不支持分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joiningAPieceGroupLeadsToOrderConfirm() {
        server.answer("GET", "/optimized/goods/teamBuyGrab", "{\"code\":0,\"data\":[{\"actId\":\"a1\",\"groupId\":\"gr1\",\"nickName\":\"张三\",\"leftPit\":1}]}");
        server.answer("GET", "/optimized/goods/g1/specs", SPECS);
        String team = "{\"actId\":\"a1\",\"groupId\":\"gr1\",\"nickName\":\"张三\",\"leftPit\":1}";
        // Three joinable teams are listed, so "see more" is shown. It fetches the full list for
        // teamBuyActId t1 and shows it in a popup.
        GoodsDetailsActivity page = openGroup("\"showStatus\":\"soldOn\"", "\"teamBuyActId\":\"t1\",\"gather\":true,\"canJoinTeamBuyList\":["
                + team + "," + team + "," + team + "],");
        tap(page, R.id.ll_see_more);
        assertEquals("t1", query("/optimized/goods/teamBuyGrab", "teamBuyActId"));
        RecyclerView list = (RecyclerView) top(page).findViewById(R.id.rcv_piece_group);
        list.getChildAt(0).findViewById(R.id.tv_piece_group).performClick();
        tap(page, R.id.btn_piece_group_at_onece);
        // Joining a team from the popup loads specs with that team's actId a1 as teamByActId, and
        // confirming leads to order confirmation.
        assertEquals("a1", query("/optimized/goods/g1/specs", "teamByActId"));
        tap(page, R.id.gwcpp_btn);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void groupBuysCheckWhoMayStartThem() {
        server.answer("GET", "/optimized/goods/g1/specs", SPECS);
        String team = "{\"actId\":\"a1\",\"groupId\":\"gr1\",\"leftPit\":1}";
        // buyPit 3 gives the "3人团" label. Starting a group loads specs with teamBuyActId t1, while
        // canJoinTeamIdentity agent makes joining a listed team show the agents-only toast.
        GoodsDetailsActivity page = openGroup("\"showStatus\":\"soldOn\"", "\"teamBuyActId\":\"t1\",\"startCountdown\":-1,\"buyPit\":3,"
                + "\"canJoinTeamIdentity\":\"agent\",\"canJoinTeamBuyList\":[" + team + "],");
        assertEquals("3人团", ((TextView) page.findViewById(R.id.tv_group_count)).getText().toString());
        tap(page, R.id.btn_start_group);
        assertEquals("t1", query("/optimized/goods/g1/specs", "teamByActId"));
        assertTrue(top(page) instanceof MutilSkuChooseDialog);

        ((RecyclerView) page.findViewById(R.id.rcv_piece_group)).getChildAt(0).findViewById(R.id.tv_piece_group).performClick();
        assertEquals("该乐拼活动仅对代理开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneDollarAndSuperGroupsOpenTheirChoices() {
        server.answer("GET", "/optimized/goods/g1/specs", SPECS);
        // The current user's type is not allowed one-dollar group buys, so that button only shows
        // a toast. The rules link passes compensateType 2 on to the rule page.
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\",\"oneTeamActivityId\":\"o1\",\"oneTeamPrice\":1,\"compensateType\":2", "");
        tap(page, R.id.btn_one_team_buy);
        assertEquals("当前用户类型暂未开放一元拼团活动", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.rl_one_team_count_and_rule);
        assertTrue(texts(next(page)).toString().contains("one_dollar_group_rule_page\n{compensateType=2}"));

        // Reopening with superTeamFlag and a single tier: the super-group entry and the next-step
        // button then load specs for g1 and show the SKU dialog.
        page = open("\"showStatus\":\"soldOn\",\"superTeamFlag\":true,\"superTeamInfo\":[{\"count\":3,\"amount\":10}]", "");
        tap(page, R.id.ll_super_group);
        tap(page, R.id.btn_next_step);
        assertEquals("g1", query("/optimized/goods/g1/specs", "goodsId"));
        assertTrue(top(page) instanceof MutilSkuChooseDialog);
    }

    @Test
    public void customerServiceOpensTheChatLinkOnceAllowed() {
        server.answer("GET", "/aicc/base/link", "{\"code\":0,\"data\":{\"aiccH5Link\":\"https://kf.example/chat\"}}");
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\"", "\"contactFlag\":true,");
        // contactFlag shows the service entry. Without the image, camera and audio permissions, a
        // tap only shows a dialog and the link is never requested.
        tap(page, R.id.tv_client_service);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.last("/aicc/base/link"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        page = open("\"showStatus\":\"soldOn\"", "\"contactFlag\":true,");
        tap(page, R.id.tv_client_service);
        // Once the permissions are granted, the link is requested with type 2 and the member id as
        // visitorId, and the returned aiccH5Link is passed to the web activity as the url extra.
        assertEquals("2", query("/aicc/base/link", "type"));
        assertEquals("m1", query("/aicc/base/link", "visitorId"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(V5ClientWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://kf.example/chat", next.getStringExtra("url"));
    }

    @Test
    public void descriptionVideoPlaysAndDownloads() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        server.answer("GET", "/files/tea.mp4", "video");
        // The video URL is built on UrlConfig.BASE_URL, so both playing and downloading reach the
        // canned file.
        String video = UrlConfig.BASE_URL + "/files/tea.mp4";
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\",\"detailList\":[{\"url\":\"" + video + "\",\"imgUrl\":\"c.png\"}]", "");
        tap(page, R.id.img_video_face_img);
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());

        tap(page, R.id.img_video_download);
        assertTrue(server.last("/files/tea.mp4") != null);
        // After the download, the saved file is announced with a media-scanner broadcast whose
        // path ends in the file's name.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(scan.getData().getPath().endsWith("tea.mp4"));
    }

    @Test
    public void loggedOutBuyersAreSentToLogin() {
        GoodsDetailsActivity page = open("\"showStatus\":\"soldOn\"", "");
        // Logging out through the method call clears the login state. Add-to-cart then goes to
        // login before any specs request is made.
        call("logout", null);
        tap(page, R.id.btn_add_cart);
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertNull(server.last("/optimized/goods/g1/specs"));
        assertFalse(MarcoSPUtils.isLogin(page));
    }
}
