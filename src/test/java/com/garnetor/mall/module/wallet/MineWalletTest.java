/*
 * Checks the wallet screen's balances and its withdrawal path. The withdraw button opens a
 * pay-password dialog only when there is a balance and a bound account, and a complete password
 * sends the withdrawal. open answers the wallet fetch with the given JSON and starts the wallet
 * from home, so calling it again within one test serves new data.
 */
package com.garnetor.mall.module.wallet;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.wallet.activity.MineWalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My wallet: balances, and withdrawing to WeChat with the pay password. */
public class MineWalletTest extends SignedInTest {
    private MineWalletActivity open(String wallet) {
        server.answer("GET", "/wallet/m1", "{\"code\":0,\"data\":" + wallet + "}");
        MineWalletActivity.jumpMineWalleteActivity(home);
        return next(home);
    }

    @Test
    public void showsBalancesAndWithdrawsWithPayPassword() {
        server.answer("POST", "/wallet/withdraw", "{\"code\":0,\"message\":\"提现申请已提交\"}");
        // Amounts are shown with two decimals: 88.5 as 88.50, 10 as 10.00 and 200 as 200.00.
        MineWalletActivity wallet = open("{\"balance\":88.5,\"withdrawingPrice\":10,\"toAccountPrice\":200,\"wxFlag\":true}");
        assertEquals("m1", server.last("/wallet/m1").getRequestUrl().queryParameter("memberId"));
        assertTrue(texts(wallet).toString(), texts(wallet).contains("88.50") && texts(wallet).contains("10.00") && texts(wallet).contains("200.00"));

        wallet.findViewById(R.id.tv_with_draw).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("¥88.50", ((TextView) dialog.findViewById(R.id.tv_amount)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_password)).setText("123456");
        settle();
        String body = server.last("/wallet/withdraw").getBody().readUtf8();
        // The withdrawal is form-encoded with the member id and the pay password.
        assertTrue(body, body.contains("memberId=m1") && body.contains("cashPwd=123456"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Two wallet fetches are expected: one on opening and a reload after the withdrawal
        // succeeds.
        assertEquals(2, server.requests().stream().filter(r -> r.getPath().startsWith("/api/wallet/m1")).count());
    }

    @Test
    public void withdrawNeedsBalanceAndABoundWechat() {
        // A zero balance is refused with a toast before any dialog opens.
        MineWalletActivity empty = open("{\"balance\":0,\"wxFlag\":true}");
        empty.findViewById(R.id.tv_with_draw).performClick();
        assertEquals("暂无可提现余额", ShadowToast.getTextOfLatestToast());

        // A balance with wxFlag false leads to no dialog, no new screen and no withdrawal request.
        MineWalletActivity unbound = open("{\"balance\":88.5,\"wxFlag\":false}");
        unbound.findViewById(R.id.tv_with_draw).performClick();
        settle();
        assertNull(shadowOf(unbound).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.last("/wallet/withdraw"));
    }
}
