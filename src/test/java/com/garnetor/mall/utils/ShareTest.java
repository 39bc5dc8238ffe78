/*
 * Calls the share methods that Flutter invokes through call() on a signed-in session and tells
 * them apart by whether they fetch the user's share info. The fetches are counted through
 * shareInfoCalls(). Direct shares that are given all their content must send no request and show
 * no toast. Card and content shares fetch the info once per share, and a refused fetch stops the
 * share before any toast.
 */
package com.garnetor.mall.utils;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shares Flutter asks for; the share SDK stand-in reports WeChat as not installed. */
public class ShareTest extends SignedInTest {
    private static final String SHARE_INFO = "{\"code\":0,\"data\":{\"inviteCode\":\"IC1\",\"agentFlag\":true,\"nickName\":\"小马\"}}";

    private long shareInfoCalls() {
        // Matching by path prefix counts each fetch whatever its query string.
        return server.requests().stream().filter(r -> r.getPath().startsWith("/api/system/share/info")).count();
    }

    @Test
    public void wechatSharesOfGivenContentGoStraightToTheSdk() {
        call("shareWechatForApplet", args("title", "好物", "content", "c", "faceImgUrl", "http://img.shop.example/a.png",
                "contentUrl", "http://shop.example/a", "path", "/pages/main/home/home", "faceImgData", new byte[0]));
        call("shareWechatForLink", args("title", "好物", "content", "c", "url", "http://shop.example/a", "isWechatMoments", true));
        call("shareWechatForImage", args("imageUrl", "http://img.shop.example/a.png", "isWechatMoments", false));
        call("shareToWechatMoments", args("title", "好物", "content", "c", "imagePath", "http://img.shop.example/a.mp4", "isVideo", true));
        call("shareDiaryWechatTimeLine", args("title", "", "content", "", "shareUrl", "http://shop.example/d", "faceImg", ""));
        // No request at all proves that these five shares never fetch share info.
        assertTrue(server.requests().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsCardSharesWithTheUsersShareInfo() {
        server.answer("GET", "/system/share/info", SHARE_INFO);
        call("goodsShare", args("goodsId", "g1", "goodsName", "保温杯", "pic", "", "shareUrl", "http://shop.example/g1", "videoFlag", false,
                "salesCount", 12, "goodsPrice", "19.9", "mkPriceStr", "29.9", "goodsType", "", "sourceType", 0, "nickName", "小马", "shareTitle", ""));
        String shown = texts(home).toString();
        // The panel shows the goods name, the sales count 12 as 销量:12 and mkPriceStr 29.9 as
        // 原价:¥29.9.
        assertTrue(shown, shown.contains("保温杯") && shown.contains("销量:12") && shown.contains("原价:¥29.9"));
        home.findViewById(R.id.ll_share_wx).performClick();
        settle();
        assertEquals(1, shareInfoCalls());
        // Choosing the option fetches the info once and removes the panel, so its view can no
        // longer be found.
        assertNull(home.findViewById(R.id.ll_share_wx));
    }

    @Test
    public void contentSharesFetchShareInfoFirstAndReportFailure() {
        server.answer("GET", "/system/share/info", SHARE_INFO);
        call("sharePreSaleDetails", args("goodsName", "月饼", "preSaleId", "p1", "imgUrl", "http://img.shop.example/p.png"));
        // The failure toast appears even though the info fetch succeeded.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        call("shareDiaryToMini", args("diaryId", "d1", "title", "日记", "faceImg", ""));
        call("internalReferral", null);
        // Opening this native route through FlutterBoost is a fourth share that fetches the info,
        // which makes the count 4, one for each share.
        FlutterBoost.instance().open("native://mall/blind_box_props_share", args());
        settle();
        assertEquals(4, shareInfoCalls());
    }

    @Test
    public void refusedShareInfoSharesNothing() {
        server.answer("GET", "/system/share/info", "{\"code\":500,\"message\":\"服务繁忙\"}");
        call("sharePreSaleDetails", args("goodsName", "月饼", "preSaleId", "p1", "imgUrl", "http://img.shop.example/p.png"));
        // A code 500 reply still counts as one fetch, but the absent toast shows no share was
        // attempted after it.
        assertEquals(1, shareInfoCalls());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
