/*
 * Robolectric tests cover the list of customers asking to change their agent and the screen that
 * approves or refuses one request. request loads a one-row list, checks its two text lines, taps
 * the row and returns the opened ModifyAgentActivity, so each test starts on the detail screen.
 * Decisions go out as a form-encoded POST to processApply, keyed by applyId, with typeFlag true to
 * approve and false to refuse.
 */
package com.garnetor.mall.module.inside;

import android.app.Activity;
import android.widget.EditText;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.ModifyAgentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Customers' requests to change their agent, approved or refused. */
public class ModifyAgentTest extends AgentTest {
    private static Activity request() {
        server.answer("GET", "/agent/m1/applyList", ok("{\"rows\":[{\"applyId\":\"r1\",\"nickName\":\"阿花\",\"applyTime\":\"2024-05-02\",\"reason\":\"搬家了\"}]}"));
        Activity list = route("native://mall/me/inside_modify_agent");
        // The row joins nickName and applyTime with two spaces, and the reason gets the "申请原因："
        // prefix.
        assertTrue(texts(list).toString(), texts(list).contains("阿花  2024-05-02") && texts(list).contains("申请原因：搬家了"));
        tapText(list, "阿花  2024-05-02");
        Activity modify = next(list);
        assertEquals(ModifyAgentActivity.class, modify.getClass());
        return modify;
    }

    @Test
    public void requestIsApproved() {
        server.answer("POST", "/agent/m1/processApply", ok("null"));
        Activity modify = request();
        assertTrue(texts(modify).contains("搬家了"));
        tap(modify, R.id.tv_submit);
        String body = server.last("/agent/m1/processApply").getBody().readUtf8();
        assertTrue(body, body.contains("applyId=r1") && body.contains("typeFlag=true"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // A successful answer both toasts and closes the screen.
        assertTrue(modify.isFinishing());
    }

    @Test
    public void refusalNeedsAReason() {
        server.answer("POST", "/agent/m1/processApply", ok("null"));
        Activity modify = request();
        tap(modify, R.id.rb_no);
        tap(modify, R.id.tv_submit);
        assertEquals("请填写拒绝原因", ShadowToast.getTextOfLatestToast());
        // The missing reason is caught on the device, so no request is recorded at all.
        assertNull(server.last("/agent/m1/processApply"));
        ((EditText) modify.findViewById(R.id.et_refuse_reason)).setText("不符合规定");
        tap(modify, R.id.tv_submit);
        String body = server.last("/agent/m1/processApply").getBody().readUtf8();
        // Only the percent-encoded start of the reason is matched, because the form body
        // URL-encodes the Chinese text.
        assertTrue(body, body.contains("typeFlag=false") && body.contains("refusedReason=%E4%B8%8D"));
    }

    @Test
    public void listErrorIsShown() {
        server.answer("GET", "/agent/m1/applyList", "{\"code\":50002,\"status\":200,\"message\":\"无权查看\"}");
        Activity list = route("native://mall/me/inside_modify_agent");
        // The list asks for pages of 20. A non-zero code with status 200 still counts as a
        // failure, so its message is toasted and no rows appear.
        assertEquals("20", server.last("/agent/m1/applyList").getRequestUrl().queryParameter("pageSize"));
        assertEquals("无权查看", ShadowToast.getTextOfLatestToast());
        assertTrue(!texts(list).toString().contains("申请原因"));
    }
}
