/*
 * Tests the exclusive customer service card, requesting or withdrawing a change of service,
 * searching for an agent, and the hotline, web page and app-opening routes. Two JSON templates are
 * filled by String.format. STAFF takes the applyStatus, and AGENT takes the key the agent object
 * sits under, so one template serves both the my-service page and the search. The card's views are
 * looked up on app, so they disappear from there once it closes.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnetor.mall.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My exclusive customer service card, changing it, searching an agent, hotline / web pages / WeChat. */
public class ServiceTest extends UserTestBase {
    /**
     * %s is applyStatus: an empty value gives the normal card, and "applying" gives the
     * pending-change card.
     */
    private static final String STAFF = "{\"code\":0,\"data\":{\"staffId\":\"s1\",\"inviteCode\":123,\"totalScore\":4.5,\"applyStatus\":\"%s\",\"sysStaff\":false,"
            + "\"commentInfo\":{\"averageScore\":4.8,\"replySpeed\":5,\"returnVisit\":4,\"handleManner\":5,\"handleQuestion\":4}}}";
    /**
     * %s names the agent object: myStaffInfo for my own service, commentScore for a search result.
     */
    private static final String AGENT = "{\"code\":0,\"data\":{\"%s\":{\"nickName\":\"客服小王\",\"inviteCode\":\"8888\",\"honorScore\":20},"
            + "\"commentContent\":{\"rows\":[{\"nickName\":\"买家\",\"content\":\"回复很快\",\"commentTime\":\"2024-01-01\"}]}}}";

    /** The card shows the service's scores; "consult now" opens my service's page with its reviews. */
    @Test
    public void exclusiveServiceCard() {
        server.answer("GET", "/member/" + ID + "/staff", String.format(STAFF, ""))
                .answer("GET", "/agent/" + ID + "/myStaff", String.format(AGENT, "myStaffInfo"));
        // agentType 0 opens the card over the app screen.
        call("seeMineSuperior", args("agentType", 0));
        // The title includes inviteCode 123 in its text, the large score is averageScore 4.8, and
        // the line below shows totalScore 4.5.
        assertTrue(texts(app).containsAll(Arrays.asList("示例商城123专属客服", "123综合评分", "4.8", "示例商城专属客服评分：4.5", "修改专属客服")));
        tap(app, R.id.kefupp_lijizixun);
        // Tapping consult closes the card.
        assertNull(app.findViewById(R.id.kefupp_title));
        Activity mine = next(app);
        // Reviews of my service are fetched with pageSize 100.
        assertEquals("100", server.last("/agent/" + ID + "/myStaff").getRequestUrl().queryParameter("pageSize"));
        assertTrue(texts(mine).containsAll(Arrays.asList("我的专属客服", "客服小王", "邀请码:8888", "回复很快")));
    }

    /** A pending change can be withdrawn; a new change needs a reason and is sent as JSON. */
    @Test
    public void withdrawAndRequestServiceChange() {
        server.answer("GET", "/member/" + ID + "/staff", String.format(STAFF, "applying"))
                .answer("DELETE", "/apply/" + ID + "/cancelStaff", "{\"code\":0}")
                .answer("PUT", "/apply/" + ID + "/staff", "{\"code\":0,\"message\":\"申请已提交\"}");
        call("seeMineSuperior", args("agentType", 0));
        assertTrue(texts(app).contains("专属客服修改中"));
        tap(app, R.id.kefupp_quxiaoxiugai);
        // Withdrawing sends a DELETE that carries the stored bearer token.
        assertEquals("Bearer tok", server.last("/apply/" + ID + "/cancelStaff").getHeader("Authorization"));
        assertEquals("取消修改客服成功", ShadowToast.getTextOfLatestToast());
        // After the withdrawal the button label returns to the change action.
        assertEquals("修改专属客服", ((TextView) app.findViewById(R.id.kefupp_wytv6)).getText().toString());

        tap(app, R.id.kefupp_xiugai);
        tap(app, R.id.kefupp2_btn);
        // An empty reason is refused with a toast before any request is sent.
        assertEquals("申请修改原因不能为空", ShadowToast.getTextOfLatestToast());
        type(app, R.id.kefupp2_edt1, "回复太慢");
        type(app, R.id.kefupp2_edt2, "s9");
        tap(app, R.id.kefupp2_btn);
        String body = body("PUT", "/apply/" + ID + "/staff");
        // The reason and the chosen staff id are sent as JSON.
        assertTrue(body, body.contains("\"reason\":\"回复太慢\"") && body.contains("\"staffId\":\"s9\""));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // The request dialog closes after success.
        assertNull(app.findViewById(R.id.kefupp2_btn));
    }

    /** An agent found by phone or invite code shows its score header and reviews; its invite code can be copied. */
    @Test
    public void searchAgent() {
        server.answer("GET", "/agent/" + ID + "/searchAgent", String.format(AGENT, "commentScore"));
        Activity search = route("native://mall/user/search_agent");
        tap(search, R.id.tv_search);
        assertEquals("请输入手机号/邀请码", ShadowToast.getTextOfLatestToast());
        // An empty keyword is refused before any search request is sent.
        assertNull(server.last("/agent/" + ID + "/searchAgent"));

        // Surrounding spaces are trimmed before the keyword is sent as searchWord.
        type(search, R.id.et_serach_keyword, " 13812345678 ");
        tap(search, R.id.tv_search);
        assertEquals("13812345678", server.last("/agent/" + ID + "/searchAgent").getRequestUrl().queryParameter("searchWord"));
        assertTrue(texts(search).toString(), texts(search).containsAll(Arrays.asList("客服小王", "邀请码:8888", "回复很快", "2024-01-01")));
        tap(search, R.id.tv_invite_code_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Copying puts the invite code on the system clipboard.
        assertEquals("8888", ((ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The hotline opens in the dialer, web pages open in the app, and WeChat is reported missing. */
    @Test
    public void hotlineWebPagesAndWechat() {
        open("native://mall/me_call_phone");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The hotline opens the dialer with a tel: URI rather than placing the call directly.
        assertEquals("tel:0000-00000000", dial.getDataString());

        Activity web = route("native://mall/me_webview", "title", "用户协议", "url", "http://127.0.0.1/agreement", "zoomFlag", false);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1/agreement", shadowOf(page).getLastLoadedUrl());
        // zoomFlag false turns off zoom support on the web view.
        assertFalse(page.getSettings().supportZoom());

        web.finish();
        Activity service = route("native://mall/user/client_service_page", "url", "http://127.0.0.1/kefu");
        assertEquals("http://127.0.0.1/kefu", shadowOf((WebView) service.findViewById(R.id.web_view)).getLastLoadedUrl());

        call("openWechatApp", args());
        // With no client installed, the app shows a toast instead of opening it.
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
