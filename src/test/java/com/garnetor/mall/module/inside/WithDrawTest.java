/*
 * Robolectric tests drive the withdrawal screen, account binding, the withdrawal records and their
 * details, and the claw-back list. withDraw answers the cash check with the given JSON and opens
 * the screen by route with a type, and the check's form body carries that type. That JSON decides
 * the amounts, the account and whether the button is enabled. A withdrawal is confirmed in the
 * pay-password dialog, where typing six digits alone submits it. Commission goes to WeChat through
 * apply/m1/cash; team subsidy goes to the balance through teamSubsidy/withdraw.
 */
package com.garnetor.mall.module.inside;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.activity.WithDrawDetailsActivity;
import com.garnetor.mall.module.main.activity.WebActivity;
import com.garnetor.mall.module.user.activity.BackTaxListActivity;
import com.garnetor.mall.module.user.activity.BindWithDrawAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Withdraw commission or team subsidy, the WeChat account, the records, their details, the claw-back list. */
public class WithDrawTest extends AgentTest {
    /**
     * With canApplyAmount 100, serviceFee 0.6 and recoverCommission -5, the screen must show
     * 105.0, which is 100 − (−5), as the amount and 99.4, which is 100 − 0.6, as the transfer.
     */
    private static final String ACCOUNT = ok("{\"canApplyAmount\":100,\"serviceFee\":0.6,\"cashAccount\":\"wx88\",\"mobile\":\"13800000000\","
            + "\"recoverCommission\":-5}");

    /**
     * account is passed to the check as a finished answer string, so each test builds it with ok
     * and picks its own fields.
     */
    private static Activity withDraw(String type, String account) {
        server.answer("POST", "/apply/m1/cash/check", account);
        return route("native://mall/me/inside_with_draw", "type", type);
    }

    /**
     * Takes the latest dialog, so it must follow the tap that opens it; callers read the submitted
     * body right after, because typing the six digits triggers the request.
     */
    private static void enterPayPassword() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("123456");
        settle();
    }

    @Test
    public void commissionIsWithdrawnToWechat() {
        server.answer("POST", "/apply/m1/cash", "{\"code\":0,\"status\":200,\"message\":\"提现申请已提交\"}");
        Activity draw = withDraw("commission", ACCOUNT);
        assertTrue(server.last("/apply/m1/cash/check").getBody().readUtf8().contains("type=commission"));
        assertTrue(texts(draw).toString(), texts(draw).contains("wx88") && texts(draw).contains("105.0") && texts(draw).contains("99.4"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(draw);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(draw);
        settle();
        // If a second resume took the fee again, the transfer would read 99.4 − 0.6 = 98.8.
        assertTrue("a second resume keeps the fee off: " + texts(draw), texts(draw).contains("99.4"));
        assertTrue(draw.findViewById(R.id.btn_with_draw).isEnabled());
        tap(draw, R.id.btn_with_draw);
        enterPayPassword();
        String body = server.last("/apply/m1/cash").getBody().readUtf8();
        assertTrue(body, body.contains("type=with_drawal") && body.contains("cashWay=wechat") && body.contains("cashPwd=123456"));
        // The posted amounts match the shown ones, together with type with_drawal and cashWay
        // wechat.
        assertTrue(body, body.contains("amount=105.0") && body.contains("transferedAmount=99.4"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(draw.isFinishing());
    }

    @Test
    public void teamSubsidyIsMovedToTheBalance() {
        server.answer("POST", "/teamSubsidy/withdraw", ok("null"));
        // balanceWithdrawalFlag true with type teamsubsidy moves the money to the balance, posted
        // as type to_balance.
        Activity draw = withDraw("teamsubsidy", ok("{\"canApplyAmount\":20,\"cashAccount\":\"wx88\",\"balanceWithdrawalFlag\":true}"));
        tap(draw, R.id.btn_with_draw);
        enterPayPassword();
        String body = server.last("/teamSubsidy/withdraw").getBody().readUtf8();
        assertTrue(body, body.contains("type=to_balance") && body.contains("cashPwd=123456"));
        assertTrue(draw.isFinishing());
    }

    @Test
    public void lessThanOneYuanCannotBeWithdrawn() {
        Activity draw = withDraw("commission", ok("{\"canApplyAmount\":0.5,\"cashAccount\":\"wx88\"}"));
        // canApplyAmount 0.5 keeps the button disabled, and ticking the privacy box does not
        // enable it.
        assertFalse(draw.findViewById(R.id.btn_with_draw).isEnabled());
        tap(draw, R.id.cb_pay_privacy);
        assertFalse(draw.findViewById(R.id.btn_with_draw).isEnabled());
    }

    @Test
    public void withoutAccountWechatCannotBeBoundHere() {
        Activity draw = withDraw("commission", ok("{\"canApplyAmount\":50}"));
        // Without cashAccount the account row asks for an account to be set, and the button stays
        // disabled.
        assertTrue(texts(draw).contains("点击设置提现账户"));
        assertFalse(draw.findViewById(R.id.btn_with_draw).isEnabled());
        tap(draw, R.id.ll_with_draw_account);
        // The account row starts no screen; binding only goes through the wechatAuth call, and
        // here that call ends in the authorisation-error toast.
        assertNull(started(draw));
        call("wechatAuth", args("phone", "13800000000"));
        assertEquals("微信授权异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindAccountChecksTheFieldsThenSaves() {
        server.answer("POST", "/system/mobileCode/13800000000", ok("null"));
        server.answer("PUT", "/member/m1/privacy", "{\"code\":0,\"status\":200,\"message\":\"绑定成功\"}");
        Activity home = home();
        BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(home, "union1", "小马微信", "", "13800000000");
        Activity bind = next(home);
        tap(bind, R.id.tv_get_auth_code);
        // The code request is a POST with the phone number in its path.
        assertEquals("POST", server.last("/system/mobileCode/13800000000").getMethod());
        ((EditText) bind.findViewById(R.id.et_auth_code)).setText("1234");
        ((EditText) bind.findViewById(R.id.et_real_name)).setText("马某");
        ((EditText) bind.findViewById(R.id.et_pay_password)).setText("123");
        tap(bind, R.id.tv_submit);
        // A three-digit pay password is refused before saving; the rule is six digits.
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_pay_password)).setText("123456");
        tap(bind, R.id.tv_submit);
        String body = server.last("/member/m1/privacy").getBody().readUtf8();
        // The privacy update is a JSON body, unlike the form bodies elsewhere; it carries the
        // first jump argument as weixin and the typed code.
        assertTrue(body, body.contains("\"weixin\":\"union1\"") && body.contains("\"code\":\"1234\""));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void recordsOpenTheirDetails() {
        server.answer("GET", "/apply/m1/cash", ok("{\"rows\":[{\"id\":\"w1\",\"cashCode\":\"C100\",\"status\":\"successed\",\"amount\":50,\"transferedAmount\":49.7}]}"));
        server.answer("GET", "/apply/m1/details", ok("{\"rows\":[{\"orderCode\":\"SO1\",\"nickName\":\"阿花\",\"status\":\"successed\",\"commissionLevel\":1,\"price\":30}]}"));
        Activity records = route("native://mall/me/inside_with_draw_details");
        StringBuilder statuses = new StringBuilder();
        for (okhttp3.mockwebserver.RecordedRequest request : server.requests()) {
            statuses.append(request.getRequestUrl().queryParameter("cashStatus")).append(' ');
        }
        // Every recorded request's cashStatus is collected, "null" where absent; both all and
        // failed must appear, so the records screen loads more than one status list.
        assertTrue(statuses.toString(), statuses.toString().contains("all") && statuses.toString().contains("failed"));
        // Status successed is shown as paid, "已打款".
        assertTrue(texts(records).toString(), texts(records).contains("订单单号:C100") && texts(records).contains("已打款"));
        tapText(records, "订单单号:C100");
        Activity details = next(records);
        assertEquals(WithDrawDetailsActivity.class, details.getClass());
        // The details are loaded by the record's id, sent as exchangeId.
        assertEquals("w1", server.last("/apply/m1/details").getRequestUrl().queryParameter("exchangeId"));
        assertTrue(texts(details).toString(), texts(details).contains("订单号：SO1") && texts(details).contains("分销等级：直属"));
    }

    @Test
    public void teamAllowanceGoodsAreLabelledSo() {
        server.answer("GET", "/apply/m1/details", ok("{\"rows\":[{\"orderCode\":\"SO2\",\"commissionLevel\":13,\"price\":30,"
                + "\"goodsList\":[{\"goodsName\":\"茶\",\"commission\":\"1.5\",\"amount\":1}]}]}"));
        Activity home = home();
        WithDrawDetailsActivity.jumpWithDrawDetailsListActivity(home, "w2");
        Activity details = next(home);
        // commissionLevel 13 gets the regional-director team-allowance label, and each item's
        // commission is shown as a team allowance in yuan.
        assertTrue(texts(details).toString(), texts(details).contains("分销等级：大区总监等级团队津贴") && texts(details).contains("团队津贴：1.5元"));
    }

    @Test
    public void clawBackAndProtocolAreLinked() {
        server.answer("GET", "/apply/m1/cash/recoverOrder", ok("{\"rows\":[{\"orderCode\":\"SO9\",\"recoverCommission\":-5}],\"hasNextPage\":false}"));
        Activity draw = withDraw("commission", ACCOUNT);
        // The claw-back amount shows recoverCommission as is, "-5.0", while the list formats the
        // same value as "-5.00元".
        assertEquals("-5.0", ((TextView) draw.findViewById(R.id.tv_back_tax_amount)).getText().toString());
        tap(draw, R.id.tv_pay_service);
        assertEquals(WebActivity.class.getName(), started(draw));
        tap(draw, R.id.ll_back_tax);
        Activity backTax = next(draw);
        assertEquals(BackTaxListActivity.class, backTax.getClass());
        assertTrue(texts(backTax).toString(), texts(backTax).contains("订单号：SO9") && texts(backTax).contains("待追税：-5.00元"));
    }
}
