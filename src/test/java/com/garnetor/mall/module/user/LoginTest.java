/*
 * Covers the login entry points: a 401 reply on the profile screen, the login choice screen,
 * password login with its device-side checks, and the calls a Flutter page makes through
 * call(name, args). Each test starts signed in as ID; a success replaces the stored member id and
 * token, and a failure keeps them. The one-tap and third-party paths are checked to send no
 * request at all.
 */
package com.garnetor.mall.module.user;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.module.user.activity.UserInfoActivity;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a login method, password login, and the one-tap / WeChat / QQ stand-ins that never succeed. */
public class LoginTest extends UserTestBase {

    /** The 401 rule: an expired session signs the user out and opens the login choice. */
    @Test
    public void expiredSessionOpensLoginChoice() {
        // The 401 here is the code in the JSON body; the sign-out follows from it.
        server.answer("GET", "/member/" + ID, "{\"code\":401,\"message\":\"登录已过期\"}");
        UserInfoActivity.jumpUserInfoActivity(app);
        Activity info = next(app);
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(MarcoSPUtils.isLogin(info));
        // The login choice is opened from the profile screen after the sign-out.
        Activity choice = next(info);
        // Both third-party entries are hidden here; tapping the account entry then switches the
        // visible panel from fast login to account login.
        assertEquals(View.GONE, choice.findViewById(R.id.img_qq_login).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.ll_wechat_login).getVisibility());
        tap(choice, R.id.tv_account_login_or_register);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.ll_account_login).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.ll_fast_login).getVisibility());
        // Back from the login choice leads to the main page.
        choice.onBackPressed();
        assertEquals(".module.main.activity.MainPageActivity", started(choice));
    }

    /** The agreement must be ticked; then the session is saved and the main page opens. */
    @Test
    public void passwordLoginSavesSession() {
        // LOGIN is the base class's success reply; its member id and token are checked below.
        server.answer("POST", "/shm/longin", LOGIN);
        LoginTypeActivity.jumpLoginTypeActivity(app);
        Activity choice = next(app);
        tap(choice, R.id.ll_user_login);
        Activity login = next(choice);
        type(login, R.id.et_phone, "13900000000");
        type(login, R.id.et_password, "secret1");
        // With the agreement box unticked, login is refused before any request.
        tap(login, R.id.btn_login);
        assertEquals("请勾选同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/shm/longin"));

        tap(login, R.id.regist_checkbox);
        tap(login, R.id.btn_login);
        assertEquals("13900000000", form("/shm/longin", "username"));
        assertEquals("secret1", form("/shm/longin", "password"));
        // type member is sent along with the typed credentials.
        assertEquals("member", form("/shm/longin", "type"));
        assertEquals("m-2", MarcoSPUtils.getMemberId(login));
        assertEquals("Bearer new", MarcoSPUtils.getToken(login));
        assertEquals(".module.main.activity.MainPageActivity", started(login));
        assertTrue(login.isFinishing());
    }

    /** Password login rules: a short phone number is refused on the device; an error envelope is shown and keeps the old session. */
    @Test
    public void loginRefusesShortPhoneAndShowsServerError() {
        server.answer("POST", "/shm/longin", "{\"code\":10003,\"message\":\"密码错误\"}");
        LoginTypeActivity.jumpLoginTypeActivity(app);
        Activity choice = next(app);
        tap(choice, R.id.ll_user_login);
        Activity login = next(choice);
        tap(login, R.id.regist_checkbox);
        // A 7-digit number is refused on the device, so no request is made.
        type(login, R.id.et_phone, "1390000");
        type(login, R.id.et_password, "secret1");
        tap(login, R.id.btn_login);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/shm/longin"));

        // An 11-digit number passes the check, so the request goes out and the error code's
        // message is shown.
        type(login, R.id.et_phone, "13900000000");
        tap(login, R.id.btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The stored member id is still the one the test began with.
        assertEquals(ID, MarcoSPUtils.getMemberId(login));
        assertFalse(login.isFinishing());
    }

    /** One-tap verification is not available here, natively or for the Flutter login page. */
    @Test
    public void oneTapLoginFallsBack() {
        LoginTypeActivity.jumpLoginTypeActivity(app);
        Activity choice = next(app);
        tap(choice, R.id.ll_one_key_login);
        assertEquals("当前网络环境不支持认证", ShadowToast.getTextOfLatestToast());

        // call returns the Flutter result; false reports one-tap as unavailable.
        assertEquals(false, call("oneKeyLoginEnable", args()));
        // The toast is cleared so the next check proves that the Flutter call shows it again.
        ShadowToast.reset();
        call("oneKeyLogin", args());
        assertEquals("当前网络环境不支持认证", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    /** With storage granted, native WeChat and QQ login report the missing client and send nothing. */
    @Test
    public void wechatAndQqLoginReportMissingClient() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginTypeActivity.jumpLoginTypeActivity(app);
        Activity choice = next(app);
        tap(choice, R.id.ll_wechat_login);
        assertEquals("微信登录异常", ShadowToast.getTextOfLatestToast());
        tap(choice, R.id.img_qq_login);
        assertEquals("QQ登录异常", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    /** The Flutter login page's WeChat / QQ authorisation gets no answer and a toast. */
    @Test
    public void flutterThirdPartyAuthReportsMissingClient() {
        assertNull(call("wechatLogin", args()));
        assertEquals("微信登录异常", ShadowToast.getTextOfLatestToast());
        assertNull(call("qqLogin", args()));
        assertEquals("QQ登录异常", ShadowToast.getTextOfLatestToast());
    }

    /** A Flutter login is stored natively, the remind ids are fetched and native pages close. */
    @Test
    public void flutterLoginSuccessStoresSession() {
        server.answer("GET", "/system/remind/goods/list", "{\"code\":0,\"data\":{\"goodsIds\":[\"g1\"]}}");
        LoginTypeActivity.jumpLoginTypeActivity(app);
        Activity choice = next(app);
        // token_type ends with a space, so the stored token is the two joined: Bearer t9.
        call("loginSuccess", args("userId", "m-9", "phone", "13700000000", "token_type", "Bearer ", "token", "t9"));
        assertEquals("m-9", MarcoSPUtils.getMemberId(app));
        assertEquals("Bearer t9", MarcoSPUtils.getToken(app));
        // The remind list is fetched for the new member id, not the one the test started with.
        assertEquals("m-9", server.last("/system/remind/goods/list").getRequestUrl().queryParameter("memberId"));
        // Only the login choice closes; app, the activity the test started from, stays open.
        assertTrue(choice.isFinishing());
        assertFalse(app.isFinishing());
    }
}
