/*
 * Tests the diary publish screen, opened through a native route whose official and agent flags
 * decide which settings rows appear. It covers choosing who may see a post and whether comments
 * are allowed, the JSON body sent on publish, the checks for required title and content, and how a
 * refusal from the server is handled. The screen finishes only when the server returns code 0;
 * otherwise it stays open and shows the server's message or a check message.
 */
package com.garnetor.mall.module.main.diary;

import android.view.View;
import android.widget.EditText;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.main.activity.IpDiaryPublishActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publishing a diary post (text; pictures and videos need the device gallery), its look / comment settings and checks. */
public class DiaryPublishTest extends SignedInTest {
    /**
     * The two flags go into the route arguments; official shows the push row, and agent shows the
     * look-permission row.
     */
    private IpDiaryPublishActivity open(boolean official, boolean agent) {
        return route("native://mall/diary/ipDiaryPublish", args("official", official, "agent", agent));
    }

    private static void type(IpDiaryPublishActivity publish, int id, String text) {
        ((EditText) publish.findViewById(id)).setText(text);
    }

    /**
     * As an agent who is not official, the push row is hidden. Picking the ipfb_pprl2 look option
     * and then rl_no for comments shows "代理" and "否". These become watchAuth agent_auth and
     * commentFlag false in the JSON body, along with category 1.
     */
    @Test
    public void agentPublishesTextPostForAgentsWithoutComments() {
        server.answer("POST", "/diary/m1/publish", "{\"code\":0,\"message\":\"发布成功\"}");
        IpDiaryPublishActivity publish = open(false, true);
        assertEquals(View.GONE, publish.findViewById(R.id.ll_auth_push).getVisibility());
        publish.findViewById(R.id.ll_auth_look).performClick();
        settle();
        publish.findViewById(R.id.ipfb_pprl2).performClick();
        settle();
        publish.findViewById(R.id.ll_auth_comment).performClick();
        settle();
        publish.findViewById(R.id.rl_no).performClick();
        settle();
        assertTrue(texts(publish).toString(), texts(publish).contains("代理") && texts(publish).contains("否"));

        type(publish, R.id.et_diary_title, "夏日好物");
        type(publish, R.id.et_content, "这把扇子很好用");
        publish.findViewById(R.id.tv_publish).performClick();
        settle();
        String body = server.last("/diary/m1/publish").getBody().readUtf8();
        assertTrue(body, body.contains("\"diaryTitle\":\"夏日好物\"") && body.contains("\"content\":\"这把扇子很好用\"")
                && body.contains("\"watchAuth\":\"agent_auth\"") && body.contains("\"commentFlag\":false") && body.contains("\"category\":1"));
        // On success the toast shows the server's message field and the activity finishes.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
    }

    /**
     * With neither flag set, the look row is hidden. The title is checked before the content, and
     * while either check fails no publish request is sent.
     */
    @Test
    public void titleAndContentAreRequired() {
        IpDiaryPublishActivity publish = open(false, false);
        assertEquals(View.GONE, publish.findViewById(R.id.ll_auth_look).getVisibility());
        publish.findViewById(R.id.tv_publish).performClick();
        settle();
        assertEquals("请输入种草标题", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_diary_title, "夏日好物");
        publish.findViewById(R.id.tv_publish).performClick();
        settle();
        assertEquals("请输入您的分享心得", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/diary/m1/publish"));
        assertFalse(publish.isFinishing());
    }

    /**
     * The official flag shows the push row. A non-zero code, 30001 here, shows the server's
     * message and keeps the screen open so the post can be edited.
     */
    @Test
    public void refusedPostStaysOpenWithServerMessage() {
        server.answer("POST", "/diary/m1/publish", "{\"code\":30001,\"message\":\"内容含敏感词\"}");
        IpDiaryPublishActivity publish = open(true, false);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_auth_push).getVisibility());
        type(publish, R.id.et_diary_title, "夏日好物");
        type(publish, R.id.et_content, "敏感内容");
        publish.findViewById(R.id.tv_publish).performClick();
        settle();
        assertEquals("内容含敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }
}
