/*
 * Opens the followed-goods list through its static jump from app, then unfollows the only item.
 * The GET supplies one goods row; the POST to the same path carries action cancel and the goods id
 * as form fields, and after it the list drops the row and shows its empty text.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.FocusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My followed goods; unfollowing after confirming removes the goods from the list. */
public class FocusTest extends UserTestBase {
    private static final String FOCUS = "/member/" + ID + "/focus";

    @Test
    public void unfollowRemovesGoods() {
        server.answer("GET", FOCUS, "{\"code\":0,\"data\":{\"rows\":[{\"mainGoodsId\":\"g1\",\"name\":\"羊毛围巾\",\"price\":99.0,\"inventoryAmount\":5}]}}")
                .answer("POST", FOCUS, "{\"code\":0}");
        FocusActivity.jumpFocusActivity(app);
        Activity focus = next(app);
        assertEquals("1", server.last(FOCUS).getRequestUrl().queryParameter("pageIndex"));
        assertTrue(texts(focus).contains("羊毛围巾"));

        ((RecyclerView) focus.findViewById(R.id.rcv_focus)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_unfocus).performClick();
        tapText(focus, "确定");
        assertEquals("cancel", form(FOCUS, "action"));
        assertEquals("g1", form(FOCUS, "mainGoodsId"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(focus).contains("对不起，没有找到相关商品~"));
    }
}
