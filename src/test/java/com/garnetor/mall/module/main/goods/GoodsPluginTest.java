/*
 * Invokes goods methods the way a Flutter page does, through call(name, args), and checks the
 * native effects. These are popups on the home activity, requests to the test server, toasts,
 * saved preferences and the shared MyApplication.remindIds list. The share and mini-program cases
 * are checked only as far as the failure toast or the absence of a started activity.
 */
package com.garnetor.mall.module.main.goods;

import com.garnetor.mall.MyApplication;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.popupwindow.AppletLivePopupWindow;
import com.garnetor.mall.view.popupwindow.GoodsSubscribeNoticePopupWindow;
import com.garnetor.mall.view.popupwindow.ShareGoodsPopupWindow;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods methods Flutter pages call on the bqj_common_method channel. */
public class GoodsPluginTest extends GoodsPageTest {
    @Test
    public void presaleShareFetchesTheInviteCodeThenReportsWechatMissing() {
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"userInviteCode\":\"IV1\"}}");
        call("sharePreSaleDetails", args("goodsName", "新品月饼", "preSaleId", "p7", "imgUrl", "f.png"));
        // The invite code is fetched before sharing is tried, so the share-info request exists
        // even though the share itself ends in the failure toast.
        assertTrue(server.last("/system/share/info") != null);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscribeNoticeShowsOnceAMonth() {
        call("showSubscribeNotice", null);
        assertTrue(top(home) instanceof GoodsSubscribeNoticePopupWindow);
        home.findViewById(R.id.tv_subscribe_know).performClick();
        settle();
        // Confirming the notice stores a positive date in preferences, and that stored date is
        // what makes the immediate second call show nothing.
        assertTrue(MarcoSPUtils.getSubscibeNoticeDate(home) > 0);
        call("showSubscribeNotice", null);
        assertFalse(top(home) instanceof GoodsSubscribeNoticePopupWindow);
    }

    @Test
    public void remindIdsComeFromFlutterAndFromTheLoginList() {
        call("goodsRemind", args("goodsId", "g8"));
        assertTrue(MyApplication.remindIds.contains("g8"));
        server.answer("GET", "/system/remind/goods/list", "{\"code\":0,\"data\":{\"goodsIds\":[\"g9\"]}}");
        // Login success saves the member id and replaces the remind list with the server's ids. So
        // g8, added just before, is gone and only g9 remains.
        call("loginSuccess", args("userId", "m2", "phone", "13900000000", "token_type", "Bearer ", "token", "t2"));
        assertEquals("m2", query("/system/remind/goods/list", "memberId"));
        assertEquals(Arrays.asList("g9"), MyApplication.remindIds);
        assertEquals("m2", MarcoSPUtils.getMemberId(home));
    }

    @Test
    public void goodsShareFromFlutterShowsThePosterAndSharesToWechat() {
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"userInviteCode\":\"IV1\"}}");
        server.answer("POST", "/system/wxApplet/goodsDetail/qrCode", "qr");
        call("goodsShare", args("goodsId", "g1", "goodsName", "红茶礼盒", "pic", "p.png", "shareUrl", "https://share.example/g1",
                "videoFlag", false, "salesCount", 10, "goodsPrice", "59", "mkPriceStr", "99", "goodsType", "", "sourceType", 8,
                "nickName", "小明", "shareTitle", ""));
        assertTrue(top(home) instanceof ShareGoodsPopupWindow);
        assertTrue(texts(home).containsAll(Arrays.asList("红茶礼盒", "销量:10", "原价:¥99")));
        // The qr-code form body is split on & so that the check matches a whole goodBuyTemp field
        // rather than a substring of another one.
        assertTrue(Arrays.asList(body("/system/wxApplet/goodsDetail/qrCode").split("&")).contains("goodBuyTemp=pointsGood"));
        home.findViewById(R.id.ll_share_wx).performClick();
        settle();
        assertTrue(server.last("/system/share/info") != null);
        // Tapping the WeChat item fetches the invite code and dismisses the poster popup.
        assertFalse(top(home) instanceof ShareGoodsPopupWindow);
    }

    @Test
    public void bigPhotosOpenAtTheGivenIndex() {
        // index is zero-based, so index 1 of three images shows as 2/3 in the viewer's counter.
        call("seeBigPhoto", args("index", 1, "imgUrlList", Arrays.asList("a.png", "b.png", "c.png")));
        assertTrue(top(home) instanceof ImageViewerPopupView);
        assertTrue(texts(home).contains("2/3"));
    }

    @Test
    public void liveEntryOffersTheRoomButWechatIsNotHere() {
        call("showLiveDialog", args("roomId", "r1", "livePic", "live.png"));
        assertTrue(top(home) instanceof AppletLivePopupWindow);
        home.findViewById(R.id.img_live).performClick();
        assertFalse(top(home) instanceof AppletLivePopupWindow);
        call("miniProgramLive", args("path", "pages/live"));
        // The assertion pins that the mini-program live path launches no activity here.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
