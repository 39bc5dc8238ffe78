/*
 * Robolectric tests drive the agent centre screen against canned server answers and check what it
 * shows, which screens it opens and what it sends back. Each test goes through center, which
 * registers the centre and sales-target answers and then jumps from the home screen. Each test
 * therefore picks its branch by the sales-target JSON it passes in. Answers for later actions,
 * such as the target update or the commission breakdown, are registered before the screen is
 * opened or tapped.
 */
package com.garnetor.mall.module.inside;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.activity.InsideCenterActivity;
import com.garnetor.mall.module.inside.activity.SellOrderActivity;
import com.garnetor.mall.module.inside.activity.WithDrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The inside centre, its sales targets, the commission breakdown and the affiliation query (the referral share: ShareTest). */
public class InsideCenterTest extends AgentTest {
    /**
     * Shared centre payload: commissionTotal 88.5 must appear as "88.50", orderNum 12 as the
     * sales-order count, and inviteCode K88 behind the "邀请码:" prefix.
     */
    private static final String CENTER = ok("{\"nickName\":\"小马\",\"level\":\"金牌\",\"inviteCode\":\"K88\",\"orderNum\":12,"
            + "\"withdrawalNum\":2,\"myTeamNum\":5,\"commissionTotal\":88.5,\"todayIncome\":3}");

    /**
     * Both answers are in place before the jump, so the screen's first loads find them; target is
     * the raw salesTarget data, wrapped by ok here.
     */
    private static Activity center(String target) {
        server.answer("GET", "/agent/m1/center", CENTER);
        server.answer("GET", "/agent/m1/salesTarget", ok(target));
        Activity home = home();
        InsideCenterActivity.jumpInsideCenterActivity(home);
        return next(home);
    }

    @Test
    public void centreShowsTheAgentAndOpensItsEntries() {
        Activity center = center("{\"monthTarget\":1000,\"monthEarned\":250}");
        List<String> texts = texts(center);
        // The centre JSON has no referrer field, yet the referrer line must read "推荐人:总部".
        assertTrue(texts.toString(), texts.contains("小马") && texts.contains("推荐人:总部") && texts.contains("邀请码:K88"));
        assertTrue(texts.toString(), texts.contains("88.50") && texts.contains("销售订单") && texts.contains("12"));
        // monthTarget 1000 is shown with two decimals behind a slash.
        assertEquals("/1000.00", ((TextView) center.findViewById(R.id.tv_month_target)).getText().toString());
        tapText(center, "销售订单");
        assertEquals(SellOrderActivity.class.getName(), started(center));
        tap(center, R.id.tv_with_draw);
        assertEquals(WithDrawActivity.class.getName(), started(center));
    }

    @Test
    public void monthTargetIsChanged() {
        // A bare envelope with code 0, not built with ok; its message is the toast expected after
        // saving.
        server.answer("PUT", "/agent/m1/salesTarget", "{\"code\":0,\"status\":200,\"message\":\"修改成功\"}");
        Activity center = center("{\"monthTarget\":1000,\"monthModify\":true}");
        tap(center, R.id.tv_modify_month_target);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with the field still empty gets a toast asking for the target amount.
        dialog.findViewById(R.id.tv_yes).performClick();
        assertEquals("请输入目标金额", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_target)).setText("5000");
        dialog.findViewById(R.id.tv_yes).performClick();
        settle();
        String body = server.last("/agent/m1/salesTarget").getBody().readUtf8();
        // The target is sent as the string "5000", not a number, together with type month.
        assertTrue(body, body.contains("\"type\":\"month\"") && body.contains("\"target\":\"5000\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After saving, the label shows the text as typed, "/5000", not reformatted like the
        // loaded "/1000.00".
        assertEquals("/5000", ((TextView) center.findViewById(R.id.tv_month_target)).getText().toString());
    }

    @Test
    public void targetsThatAreFixedCannotBeChanged() {
        // monthModify false and yearModify given as the number 3 must each lead to a refusal toast
        // instead of an edit.
        Activity center = center("{\"monthModify\":false,\"yearModify\":3}");
        tap(center, R.id.tv_modify_month_target);
        assertEquals("该月目标已无法更改", ShadowToast.getTextOfLatestToast());
        tap(center, R.id.tv_modify_year_target);
        assertEquals("今年目标已无法更改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reachedTargetShowsFireworks() {
        server.answer("PUT", "/agent/m1/salesTarget/fireworks", ok("null"));
        // The flag is spelled monthFireworksSatus as it stands; with true, opening the screen
        // alone sends the fireworks PUT of type month, before any tap.
        Activity center = center("{\"monthFireworksSatus\":true}");
        assertTrue(server.last("/agent/m1/salesTarget/fireworks").getBody().readUtf8().contains("\"type\":\"month\""));
        tap(center, R.id.img_fireworks);
        // Tapping dismisses the image with GONE, so it also gives up its space.
        assertEquals(android.view.View.GONE, center.findViewById(R.id.img_fireworks).getVisibility());
    }

    @Test
    public void commissionBreakdownAddsUpTheTotal() {
        // The five totals add up to 27, more than the 20.00 shown, so the total comes from only
        // some of them; noneTotal 7 is shown on its own as "7.00元".
        server.answer("GET", "/apply/m1/commission", ok("{\"commissionTotal\":10,\"appliedTotal\":5,\"nopayTotal\":2,\"successTotal\":3,\"noneTotal\":7}"));
        Activity center = center("{}");
        tapText(center, "分销提成");
        Activity commission = next(center);
        assertEquals("20.00", ((TextView) commission.findViewById(R.id.tv_total_commision)).getText().toString());
        assertTrue(texts(commission).contains("7.00元"));
        tap(commission, R.id.tv_jump_with_draw);
        assertEquals(WithDrawActivity.class.getName(), started(commission));
    }

    @Test
    public void affiliationQueryOpensInFlutter() {
        Activity center = center("{}");
        tapText(center, "归属查询");
        Intent query = shadowOf(center).getNextStartedActivity();
        // The affiliation query has no native screen: the started intent carries the Flutter route
        // in its url extra.
        assertEquals("flutterroute://marco/me/shop/affiliation_query", query.getStringExtra("url"));
    }
}
