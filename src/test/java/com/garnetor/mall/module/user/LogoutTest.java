/*
 * Checks three sign-out paths. The cancel-account screen sends its reason and member id by POST
 * after the confirm dialog; an error code keeps the session, while code 0 clears it, closes the
 * screen and opens the login choice. The safety centre needs the agreement box ticked and two
 * dialogs answered before its PUT goes out. The Flutter logout call clears the session locally
 * without any request.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.SafetyCenterActivity;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Applying to cancel the account, the older safety-centre cancel, and signing out. */
public class LogoutTest extends UserTestBase {
    private static final String APPLY = "/innerApi/account/cancel/apply";

    /** After confirming, the reason is sent; a refusal is shown and keeps the session, an accepted one signs out. */
    @Test
    public void applyToCancelAccount() {
        server.answer("POST", APPLY, "{\"code\":10020,\"message\":\"您有未完成的订单\"}");
        Activity logout = route("native://mall/user_logout");
        type(logout, R.id.et_reason, "不再使用");
        tap(logout, R.id.tv_logout);
        // On this screen a single yes sends the request; settle waits for the reply.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle();
        assertEquals("不再使用", form(APPLY, "cancelReason"));
        assertEquals(ID, form(APPLY, "memberId"));
        assertEquals("您有未完成的订单", ShadowToast.getTextOfLatestToast());
        assertTrue(MarcoSPUtils.isLogin(logout));

        server.answer("POST", APPLY, "{\"code\":0}");
        tap(logout, R.id.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle();
        assertFalse(MarcoSPUtils.isLogin(logout));
        assertTrue(logout.isFinishing());
        assertEquals(".module.user.activity.LoginTypeActivity", started(logout));
    }

    /** Only after ticking the box and passing two confirmations is the account cancelled and the user signed out. */
    @Test
    public void safetyCentreCancelsAfterTwoConfirmations() {
        server.answer("PUT", "/member/" + ID + "/logout", "{\"code\":0,\"message\":\"账号已注销\"}");
        SafetyCenterActivity.jumpSafetyCenterActivity(app);
        Activity safety = next(app);
        tap(safety, R.id.cb_aggree);
        // Ticking the box enables the cancel button.
        assertTrue(safety.findViewById(R.id.tv_logout).isEnabled());
        tap(safety, R.id.tv_logout);
        // A yes on the first dialog alone sends nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertNull(server.last("/member/" + ID + "/logout"));

        tap(safety, R.id.tv_logout);
        // On the second attempt the first dialog's tv_no opens a second dialog, and that dialog's
        // tv_yes sends the PUT.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle();
        assertEquals("PUT", server.last("/member/" + ID + "/logout").getMethod());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(MarcoSPUtils.isLogin(safety));
        assertEquals(".module.user.activity.LoginTypeActivity", started(safety));
    }

    /** Signing out from Flutter settings clears the session but keeps the first-start flag. */
    @Test
    public void signOutKeepsFirstStartFlag() {
        // The flag is set to 1 before logout so the last check shows that it survives.
        MarcoSPUtils.setFirstEnter(app, 1);
        call("logout", args());
        assertFalse(MarcoSPUtils.isLogin(app));
        assertEquals("", MarcoSPUtils.getToken(app));
        assertEquals(1, MarcoSPUtils.getFirstEnter(app));
        assertTrue(server.requests().isEmpty());
    }
}
