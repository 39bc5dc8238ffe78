/*
 * Checks the feedback screen against one scripted POST path, re-scripted mid-test, and the help
 * document list. An empty submit sends nothing; an error code keeps the screen and shows the
 * server's message; after re-scripting the same path with code 0, the next submit closes it. The
 * last request's form shows the content, the Android source and no urlList field.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;

import com.garnetor.mall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sending feedback from the Flutter settings, and reading the help documents. */
public class FeedbackTest extends UserTestBase {
    private static final String FEEDBACK = "/system/Opinion/" + ID;

    /** Empty feedback is refused; a refused send keeps the screen; a sent one closes it. */
    @Test
    public void sendFeedback() {
        // A non-zero code: its message is toasted and the screen stays open.
        server.answer("POST", FEEDBACK, "{\"code\":10001,\"message\":\"内容过长\"}");
        Activity feedback = route("native://mall/feed_back");
        tap(feedback, R.id.tv_submit);
        assertEquals("请填写您要反馈的信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(FEEDBACK));

        type(feedback, R.id.et_content, "希望多上新品");
        tap(feedback, R.id.tv_submit);
        assertEquals("内容过长", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // Re-scripting replaces the earlier reply for the same path.
        server.answer("POST", FEEDBACK, "{\"code\":0,\"message\":\"感谢您的反馈\"}");
        tap(feedback, R.id.tv_submit);
        assertEquals("希望多上新品", form(FEEDBACK, "content"));
        assertEquals("Android", form(FEEDBACK, "comefrom"));
        assertNull(form(FEEDBACK, "urlList"));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** The help documents are listed with their titles and texts. */
    @Test
    public void helpDocumentsAreListed() {
        // data is a plain array of title and content pairs, each shown as text.
        server.answer("GET", "/system/help", "{\"code\":0,\"data\":[{\"title\":\"如何退货\",\"content\":\"在订单详情申请售后\"},{\"title\":\"如何开票\",\"content\":\"联系客服\"}]}");
        Activity help = route("native://mall/me/inside_help_doc");
        assertTrue(texts(help).containsAll(Arrays.asList("帮助文档", "如何退货", "在订单详情申请售后", "如何开票", "联系客服")));
    }
}
