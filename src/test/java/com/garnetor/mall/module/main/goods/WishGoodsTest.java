/*
 * Drives the wish-goods detail page and the wish-message page through their deep-link routes,
 * using canned server replies, and checks what each page requests, shows and toasts. Each test
 * registers all the replies it needs before routing, because a page asks for its data as soon as
 * it opens. tap pairs a click with settle, so the request and toast from that click are in place
 * before the next assertion.
 */
package com.garnetor.mall.module.main.goods;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.WishListLeaveActivity;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wish-list goods details with making a wish, and leaving a wish message. */
public class WishGoodsTest extends GoodsPageTest {
    /**
     * Clicks the view with this id, then settles, so whatever the click set off has finished
     * before the test checks requests or toasts.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    @Test
    public void wishGoodsShowDetailsTakeAWishAndSellOnceListed() {
        server.answer("GET", "/wish/goods/detail", "{\"code\":0,\"data\":{\"mainGoodsId\":\"w1\",\"goodsName\":\"心愿茶具\",\"price\":128,"
                + "\"wishCount\":7,\"goodsStatus\":\"on_shift\",\"detailList\":[{\"desc\":\"手工烧制\"}]}}");
        server.answer("POST", "/wish/make", "{\"code\":0}");
        server.answer("GET", "/optimized/goods/w1/specs", GoodsDetailsTest.SPECS);
        Activity wish = route("native://mall/me/wish_goods_details", args("goodsId", "w1"));
        assertEquals("m1", query("/wish/goods/detail", "memberId"));
        // The reply's price 128 appears as "¥128.0", and wishCount 7 appears as "7人已许愿".
        assertTrue(texts(wish).containsAll(Arrays.asList("心愿茶具", "¥128.0", "7人已许愿", "手工烧制")));
        tap(wish, R.id.tv_make_wish);
        assertTrue(body("/wish/make").contains("mainGoodsId=w1"));
        assertEquals("许愿成功", ShadowToast.getTextOfLatestToast());
        tap(wish, R.id.tv_buy);
        // The reply's goodsStatus is on_shift, so the buy button stays and opens the SKU chooser,
        // which in turn needs the specs reply registered above.
        assertTrue(top(wish) instanceof MutilSkuChooseDialog);
    }

    @Test
    public void unlistedWishGoodsCannotBeBought() {
        server.answer("GET", "/wish/goods/detail", "{\"code\":0,\"data\":{\"mainGoodsId\":\"w2\",\"goodsName\":\"概念茶壶\",\"goodsStatus\":\"previous\"}}");
        Activity wish = route("native://mall/me/wish_goods_details", args("goodsId", "w2"));
        // With goodsStatus previous, the buy button is gone (GONE), not just disabled.
        assertEquals(View.GONE, wish.findViewById(R.id.tv_buy).getVisibility());
    }

    @Test
    public void wishMessageNeedsACategoryAndTextThenIsSaved() {
        // The categories come from the data list of the first settings entry, so list position 1
        // below is 补货.
        server.answer("GET", "/system/settings", "{\"code\":0,\"data\":[{\"data\":[\"新品\",\"补货\"]}]}");
        server.answer("POST", "/wish/message/save", "{\"code\":0}");
        WishListLeaveActivity leave = route("native://mall/me/wish_list_leave", null);
        assertEquals("WISH_CATE", query("/system/settings", "key"));
        // Submitting is checked in order: first a category, then content, and only then the save
        // request.
        tap(leave, R.id.tv_submit);
        assertEquals("请选择愿望类型", ShadowToast.getTextOfLatestToast());

        tap(leave, R.id.tv_wish_cate);
        ListView cates = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the second row, position 1, of the category dialog's list.
        cates.performItemClick(cates.getChildAt(1), 1, 1);
        tap(leave, R.id.tv_submit);
        assertEquals("请填写心愿内容", ShadowToast.getTextOfLatestToast());

        ((EditText) leave.findViewById(R.id.et_content)).setText("想要白茶");
        tap(leave, R.id.tv_submit);
        String body = body("/wish/message/save");
        // The save body is JSON: the chosen category as cate, the text as context, and an empty
        // images list when no picture was added.
        assertTrue(body, body.contains("\"cate\":\"补货\"") && body.contains("\"context\":\"想要白茶\"") && body.contains("\"images\":[]"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(leave.isFinishing());
    }
}
