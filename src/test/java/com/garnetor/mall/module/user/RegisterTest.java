/*
 * Covers sign-up: phone registration with an SMS code, the plain register-then-login path, and
 * binding a phone after a third-party login, whether that phone is new or already known. Tests
 * queue server answers and step through the screens. They check the form fields each request
 * carries, then that a member id and token were stored and the main page started. /member serves
 * several steps, told apart by the typeMark field. Re-answering it mid-test switches it from the
 * not-registered reply to the LOGIN reply.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.module.user.activity.SetPasswordActivity;
import com.garnetor.mall.module.user.activity.WechatLoginBindPhoneActivity;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Binding a phone after a third-party login, registering with an SMS code, setting the password. */
public class RegisterTest extends UserTestBase {
    private static final String PHONE = "13900000000";

    /** Phone, SMS code (random invite code when none is typed), then nickname and password log the user in. */
    @Test
    public void registerWithSmsCodeThenSetPassword() {
        // R123 is the random invite code the final registration is expected to carry when none is
        // typed.
        server.answer("GET", "/invite/code/random", "{\"code\":0,\"data\":\"R123\"}")
                .answer("POST", "/system/mobileCode/" + PHONE, "{\"code\":0}")
                .answer("POST", "/system/mobileCode/" + PHONE + "/check", "{\"code\":0}")
                .answer("POST", "/member", LOGIN);
        LoginTypeActivity.jumpLoginTypeActivity(app);
        Activity choice = next(app);
        tap(choice, R.id.ll_phone_register);
        Activity register = next(choice);
        type(register, R.id.et_phone, PHONE);
        // Lets queued work run after the phone is typed and before the code is requested.
        settle();
        tap(register, R.id.tv_get_auth_code);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        tap(register, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_auth_code, "6666");
        tap(register, R.id.btn_next);
        // The typed code is checked against the phone before the password screen opens.
        assertEquals("6666", form("/system/mobileCode/" + PHONE + "/check", "code"));

        Activity password = next(register);
        type(password, R.id.et_nick_name, "小马");
        type(password, R.id.et_password, "abc123");
        // A confirmation that differs in its last character is refused before anything is posted.
        type(password, R.id.et_confirm_password, "abc124");
        tap(password, R.id.btn_submit);
        assertEquals("密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_confirm_password, "abc123");
        tap(password, R.id.btn_submit);
        // Registration posts to /member with typeMark regist, the earlier SMS code, the random
        // invite code and type 0.
        assertEquals("regist", form("/member", "typeMark"));
        assertEquals("6666", form("/member", "code"));
        assertEquals("R123", form("/member", "invitecode"));
        assertEquals("0", form("/member", "registerInvitecodeType"));
        assertEquals("abc123", form("/member", "password"));
        // The member id expected from the LOGIN answer is stored, which shows that registration
        // also signs the user in.
        assertEquals("m-2", MarcoSPUtils.getMemberId(password));
        assertTrue(password.isFinishing());
    }

    /** Plain registration (code "0"): passwords are checked, then /member/register and a login follow. */
    @Test
    public void plainRegistrationThenLogin() {
        server.answer("POST", "/member/register", "{\"code\":0,\"message\":\"注册成功\"}").answer("POST", "/shm/longin", LOGIN);
        // Opens the password screen directly with the phone and code "0", skipping the SMS steps.
        SetPasswordActivity.jumpSetPasswordActivity(app, PHONE, "0", "R123", "0");
        Activity password = next(app);
        type(password, R.id.et_nick_name, "小马");
        type(password, R.id.et_password, "abc");
        type(password, R.id.et_confirm_password, "abc");
        tap(password, R.id.btn_submit);
        assertEquals("请输入6-15位密码", ShadowToast.getTextOfLatestToast());
        // The password is too short, so neither the register request nor the login request was
        // sent.
        assertNull(server.last("/member/register"));

        type(password, R.id.et_password, "abc123");
        type(password, R.id.et_confirm_password, "abc123");
        tap(password, R.id.btn_submit);
        assertEquals("小马", form("/member/register", "userName"));
        // After registering, the same password is used for the login post, and that login is what
        // stores the member id.
        assertEquals("abc123", form("/shm/longin", "password"));
        assertEquals("m-2", MarcoSPUtils.getMemberId(password));
    }

    /** An unknown phone (20004) after WeChat login goes on to register with nickname, password and invite code; then a sign-out. */
    @Test
    public void bindPhoneThenRegister() {
        server.answer("POST", "/system/mobileCode/" + PHONE, "{\"code\":0}")
                .answer("POST", "/member", "{\"code\":20004,\"message\":\"未注册\"}");
        LoginTypeActivity.jumpLoginTypeActivity(app);
        LoginTypeActivity choice = next(app);
        // Starts binding as if returning from a third-party login with this union id and nickname.
        choice.jumpBindPhone("union-1", "微信昵称", true);
        Activity bind = next(choice);
        tap(bind, R.id.tv_get_auth_code);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phone, PHONE);
        tap(bind, R.id.tv_get_auth_code);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_auth_code, "6666");
        tap(bind, R.id.btn_next);
        assertEquals("bind", form("/member", "typeMark"));
        assertEquals("union-1", form("/member", "unionId"));
        // On this path openId is posted as an empty string alongside the union id.
        assertEquals("", form("/member", "openId"));

        // From here on /member answers with LOGIN, so the registration below succeeds.
        server.answer("POST", "/member", LOGIN);
        Activity register = next(bind);
        // The third-party nickname is carried into the registration form.
        assertEquals("微信昵称", ((TextView) register.findViewById(R.id.et_nick_name)).getText().toString());
        type(register, R.id.et_invite_code, "K777");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_confirm_password, "abc123");
        tap(register, R.id.btn_submit);
        assertEquals("regist", form("/member", "typeMark"));
        assertEquals("K777", form("/member", "invitecode"));
        assertEquals("abc123", form("/member", "password"));
        assertEquals("m-2", MarcoSPUtils.getMemberId(register));
        // Sign-in ends by starting the main page.
        assertEquals(".module.main.activity.MainPageActivity", started(register));
        // Logging out through the plugin clears the stored login.
        call("logout", args());
        assertFalse(MarcoSPUtils.isLogin(app));
    }

    /** A phone already registered (code 0) signs the user in and opens the main page. */
    @Test
    public void bindKnownPhoneSignsIn() {
        // Only /member is answered; no code is requested in this test, because the code is typed
        // directly.
        server.answer("POST", "/member", LOGIN);
        WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(app, "union-1", "", "微信昵称");
        Activity bind = next(app);
        type(bind, R.id.et_phone, PHONE);
        type(bind, R.id.et_auth_code, "6666");
        tap(bind, R.id.btn_next);
        assertEquals("m-2", MarcoSPUtils.getMemberId(bind));
        // The token from the LOGIN answer is stored alongside the member id.
        assertEquals("Bearer new", MarcoSPUtils.getToken(bind));
        assertEquals(".module.main.activity.MainPageActivity", started(bind));
    }
}
