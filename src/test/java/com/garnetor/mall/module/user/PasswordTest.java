/*
 * Walks the password screens through their validation and the requests they send: forgotten login
 * password, change after an SMS check, new bound phone, and pay password modified or forgotten.
 * Each test first queues server answers, then drives the screen by typing and tapping. It asserts
 * on the latest toast, on the recorded form or JSON body, and on whether the screens finish.
 * Refused input is shown both by a toast and by no request having been recorded. Verification
 * screens pass the phone and the checked code on to the next screen, so later bodies still carry
 * the code typed earlier.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Forgotten and changed login password, phone verification, bound phone, pay password. */
public class PasswordTest extends UserTestBase {
    /**
     * Eleven digits, the length the phone checks in these screens accept.
     */
    private static final String PHONE = "13800000000";
    private static final String PRIVACY = "/member/" + ID + "/privacy";

    /** The forgotten password is reset with phone, SMS code and a new password of 6-15 characters. */
    @Test
    public void resetForgottenPassword() {
        server.answer("POST", "/system/mobileCode/" + PHONE, "{\"code\":0}").answer("POST", "/member/password", "{\"code\":0}");
        LoginActivity.jumpLoginActivity(app);
        Activity login = next(app);
        tap(login, R.id.tv_forget_pwd);
        Activity reset = next(login);
        // Tapped before any phone is typed, so the code request is refused with the 11-digit
        // toast.
        tap(reset, R.id.tv_get_auth_code);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_phone_number, PHONE);
        tap(reset, R.id.tv_get_auth_code);
        type(reset, R.id.et_auth_code, "5555");
        // Three characters is below the 6 to 15 range, so finishing is refused and the null check
        // below shows that no reset was sent.
        type(reset, R.id.et_password, "abc");
        type(reset, R.id.et_confirm_password, "abc");
        tap(reset, R.id.btn_finish);
        assertEquals("请输入6-15位密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/member/password"));

        type(reset, R.id.et_password, "abc123");
        type(reset, R.id.et_confirm_password, "abc123");
        tap(reset, R.id.btn_finish);
        // The reset is a single form post carrying phone, SMS code and new password together.
        assertEquals(PHONE, form("/member/password", "mobile"));
        assertEquals("5555", form("/member/password", "code"));
        assertEquals("abc123", form("/member/password", "newPassword"));
        assertEquals("密码找回成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    /** The phone is verified by SMS (a wrong code is refused), then the new password is sent. */
    @Test
    public void changeLoginPasswordAfterVerification() {
        // Error code 10010 makes the check fail; its message is shown as the toast and no next
        // screen starts.
        server.answer("POST", "/system/mobileCode/" + PHONE + "/check", "{\"code\":10010,\"message\":\"验证码错误\"}")
                .answer("PUT", PRIVACY, "{\"code\":0,\"message\":\"修改成功\"}");
        // The phone arrives as a route parameter and is shown disabled, so only the code can be
        // entered on this screen.
        Activity verify = route("native://mall/me/modify_login_pwd", "phone", PHONE);
        TextView phone = verify.findViewById(R.id.et_phone);
        assertEquals(PHONE, phone.getText().toString());
        assertFalse(phone.isEnabled());
        // No code has been typed yet, so the step is refused before any check request.
        tap(verify, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_auth_code, "1111");
        tap(verify, R.id.btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(started(verify));

        // Answering the same path again makes the next check succeed, so the same code 1111 now
        // passes.
        server.answer("POST", "/system/mobileCode/" + PHONE + "/check", "{\"code\":0}");
        tap(verify, R.id.btn_next);
        Activity modify = next(verify);
        type(modify, R.id.et_password, "abc123");
        type(modify, R.id.et_confirm_password, "abc123");
        tap(modify, R.id.btn_finish);
        String body = body("PUT", PRIVACY);
        // The code typed on the verification screen, not on this one, is carried in the JSON body
        // together with the new password.
        assertTrue(body, body.contains("\"code\":\"1111\"") && body.contains("\"password\":\"abc123\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Success closes both the password screen and the verification screen behind it.
        assertTrue(modify.isFinishing() && verify.isFinishing());
    }

    /** The code goes to the bound phone, then the new number is sent with it. */
    @Test
    public void changeBoundPhone() {
        server.answer("POST", "/system/mobileCode/" + PHONE, "{\"code\":0}").answer("PUT", PRIVACY, "{\"code\":0}");
        Activity verify = route("native://mall/me/user_modify_phone", "phone", PHONE);
        tap(verify, R.id.tv_get_auth_code);
        // The code is sent to the already bound phone taken from the route parameter, without that
        // phone being typed here.
        assertEquals("POST", server.last("/system/mobileCode/" + PHONE).getMethod());
        type(verify, R.id.et_auth_code, "2222");
        // Seven digits, so the new number is refused with its own 11-digit toast.
        type(verify, R.id.et_new_phone, "1370000");
        tap(verify, R.id.btn_next);
        assertEquals("请输入11位新手机号码", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_new_phone, "13700000000");
        tap(verify, R.id.btn_next);
        String body = body("PUT", PRIVACY);
        assertTrue(body, body.contains("\"mobile\":\"13700000000\"") && body.contains("\"code\":\"2222\""));
        assertEquals("手机号码更换成功，请重新登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());
    }

    /** Modifying the pay password: old then new six-digit pay password; the buttons wait for six digits. */
    @Test
    public void modifyPayPassword() {
        server.answer("PUT", PRIVACY, "{\"code\":0}");
        Activity pay = route("native://mall/me/modify_pay_pwd");
        assertEquals("修改支付密码", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
        // The next-step button stays disabled until the first grid holds six digits; five digits
        // still leave it disabled.
        assertFalse(pay.findViewById(R.id.btn_next_step).isEnabled());
        typeGrid(pay, R.id.gpv_origin, "12345");
        assertFalse(pay.findViewById(R.id.btn_next_step).isEnabled());
        typeGrid(pay, R.id.gpv_origin, "123456");
        tap(pay, R.id.btn_next_step);
        // The second step's button likewise waits for six digits in the new grid.
        assertFalse(pay.findViewById(R.id.btn_modify_pay_password).isEnabled());
        typeGrid(pay, R.id.gpv_new, "654321");
        tap(pay, R.id.btn_modify_pay_password);
        String body = body("PUT", PRIVACY);
        // Old and new pay passwords are sent together in one JSON update.
        assertTrue(body, body.contains("\"originalPassword\":\"123456\"") && body.contains("\"payPassword\":\"654321\""));
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    /** A forgotten pay password: "forgot pay password" in the pay dialog verifies the phone, then sets a new one. */
    @Test
    public void forgottenPayPasswordIsSetAfterVerification() {
        server.answer("POST", "/system/mobileCode/" + PHONE + "/check", "{\"code\":0}").answer("PUT", PRIVACY, "{\"code\":0}");
        // Opens the pay dialog through the plugin call; its forgot link starts the verification
        // screen.
        call("show_pay_pwd_dialog", args("withDrawAmount", "10"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_password).performClick();
        Activity verify = next(app);
        type(verify, R.id.et_auth_code, "3333");
        tap(verify, R.id.btn_next);
        Activity pay = next(verify);
        assertEquals("忘记支付密码", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
        typeGrid(pay, R.id.gpv_new, "654321");
        tap(pay, R.id.btn_modify_pay_password);
        String body = body("PUT", PRIVACY);
        // There is no old password on this path, so the body holds phone, checked code and the new
        // pay password instead.
        assertTrue(body, body.contains("\"mobile\":\"" + PHONE + "\"") && body.contains("\"code\":\"3333\"") && body.contains("\"payPassword\":\"654321\""));
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing() && verify.isFinishing());
    }

    /**
     * Writes all the digits at once into the grid's first child, which is cast to TextView, rather
     * than typing them key by key.
     */
    private static void typeGrid(Activity activity, int id, String digits) {
        ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).setText(digits);
    }
}
