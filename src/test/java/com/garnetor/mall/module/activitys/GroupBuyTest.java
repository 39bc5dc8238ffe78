/*
 * Checks the group-buy screens against stubbed answers: the goods list opened by a native route, a
 * team's details in waiting and finished states, inviting friends, and the follow-on list of
 * group-plus goods. team builds a detail answer from a few switches, so each test varies only the
 * state it needs. openTeam stubs that answer before opening the details, since the screen asks for
 * it on start.
 */
package com.garnetor.mall.module.activitys;

import android.view.View;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.activity.GroupBuyDetailsActivity;
import com.garnetor.mall.module.activitys.activity.GroupBuyListActivity;
import com.garnetor.mall.module.activitys.activity.GroupPlusListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Group-buy goods, a team's details, inviting friends to it, the "乐拼" goods. */
public class GroupBuyTest extends SignedInTest {
    /**
     * teamCount 3 with teamMemberCount 1 leaves 2 missing members, which the details show. The
     * status, the type and the two flags pick the state the screen draws.
     */
    private static String team(String status, String type, boolean complete, boolean grabbed) {
        return "{\"code\":0,\"data\":{\"groupTeamId\":\"t1\",\"orderId\":\"o1\",\"teamStatus\":\"" + status + "\",\"teamType\":\"" + type
                + "\",\"teamCount\":3,\"teamMemberCount\":1,\"finishCompleteFlag\":" + complete + ",\"grabOrderFlag\":" + grabbed
                + ",\"goodsInfo\":[{\"goodsname\":\"拼团茶杯\",\"amount\":1,\"realprice\":9.9,\"thumb\":[{\"imagePath\":\"p.png\"}]}],"
                + "\"groupTeamMemberList\":[{\"nickName\":\"团长\",\"joinedTime\":\"2024-01-02 10:00\"}]}}";
    }

    private GroupBuyDetailsActivity openTeam(String json) {
        server.answer("GET", "/groupTeam/detail", json);
        GroupBuyDetailsActivity.jumpGroupBuyDetailsActivity(home, "t1");
        return next(home);
    }

    @Test
    public void groupGoodsListShowsGoods() {
        server.answer("GET", "/mgyx/home/goods/teamBuy", "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":["
                + "{\"goodsId\":\"g1\",\"name\":\"拼团茶杯\",\"buyPit\":3,\"teamPrice\":9.9,\"marketPrice\":20,\"goodsStatus\":\"on_shift\",\"inventoryAmount\":5}]}}");
        // The route opens the list, which asks for page 1 first.
        GroupBuyListActivity list = route("native://mall/activity/jump_common_group", null);
        assertEquals("1", server.last("/mgyx/home/goods/teamBuy").getRequestUrl().queryParameter("pageIndex"));
        String shown = texts(list).toString();
        // buyPit 3 becomes the team size label.
        assertTrue(shown, shown.contains("拼团茶杯") && shown.contains("3人团") && shown.contains("去开团"));
    }

    @Test
    public void refreshedRowOfSoldOutGoodsShowsTheButtonAgain() {
        server.answer("GET", "/mgyx/home/goods/teamBuy", "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":["
                + "{\"goodsId\":\"g1\",\"name\":\"拼团茶杯\",\"goodsStatus\":\"off_shift\",\"inventoryAmount\":0}]}}");
        GroupBuyListActivity list = route("native://mall/activity/jump_common_group", null);
        // An off-shift row with inventory 0 hides the start button.
        assertEquals(View.GONE, list.findViewById(R.id.tv_start_group).getVisibility());
        server.answer("GET", "/mgyx/home/goods/teamBuy", "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":["
                + "{\"goodsId\":\"g1\",\"name\":\"拼团茶杯\",\"goodsStatus\":\"off_shift\",\"inventoryAmount\":5}]}}");
        // The refresh changes only the inventory, to 5, and the row must then show the button
        // again. So the binding has to set the visibility both ways, not only hide it.
        list.onRefresh(list.findViewById(R.id.srf_common));
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_start_group).getVisibility());
    }

    @Test
    public void waitingTeamShowsMissingMembersAndAllMembers() {
        GroupBuyDetailsActivity details = openTeam(team("to_complete", "group_buy", false, false));
        // Both the signed-in member id and the team id go into the detail query.
        assertEquals("m1", server.last("/groupTeam/detail").getRequestUrl().queryParameter("memberId"));
        assertEquals("t1", server.last("/groupTeam/detail").getRequestUrl().queryParameter("groupTeamId"));
        String shown = texts(details).toString();
        assertTrue(shown, shown.contains("拼团茶杯") && shown.contains("还差2人，即可拼团成功") && shown.contains("邀请2人成团，人数不足自动退款"));

        details.findViewById(R.id.tv_see_all_group).performClick();
        settle();
        // The full member list, opened by tv_see_all_group, shows each member's join time.
        assertTrue(texts(details).toString().contains("2024-01-02 10:00"));
    }

    @Test
    public void inviteFriendsAsksShareInfo() {
        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"userInviteCode\":\"c1\"}}");
        GroupBuyDetailsActivity details = openTeam(team("to_complete", "group_buy", false, false));
        details.findViewById(R.id.btn_invite_friend_to_group).performClick();
        settle();
        assertNotNull(server.last("/system/share/info"));
    }

    @Test
    public void lostGroupPlusGoesOnToGroupPlusGoods() {
        // A completed group-plus team with finishCompleteFlag true and grabOrderFlag false is
        // shown as lost, with a button to go on to the group-plus goods.
        GroupBuyDetailsActivity details = openTeam(team("completed", "group_buy_plus", true, false));
        assertTrue(texts(details).toString().contains("去首页逛逛"));
        server.answer("GET", "/mgyx/home/goods/teamPlus", "{\"code\":0,\"data\":{\"teamPlusGoodsResult\":{\"rows\":["
                + "{\"goodsId\":\"g2\",\"name\":\"乐拼耳机\",\"teamPrice\":99,\"payedCount\":7}]}}}");
        details.findViewById(R.id.btn_group_plus_go_on).performClick();
        GroupPlusListActivity plus = next(details);
        String shown = texts(plus).toString();
        // payedCount 7 becomes the sold count.
        assertTrue(shown, shown.contains("乐拼耳机") && shown.contains("已售7件"));
    }

    @Test
    public void groupPlusWithoutGoodsShowsEmptyView() {
        // An empty rows array makes the group-plus list show its empty view.
        server.answer("GET", "/mgyx/home/goods/teamPlus", "{\"code\":0,\"data\":{\"teamPlusGoodsResult\":{\"rows\":[]}}}");
        GroupPlusListActivity.jumpGroupPlusActivity(home);
        GroupPlusListActivity plus = next(home);
        assertEquals(android.view.View.VISIBLE, plus.findViewById(R.id.ll_group_plus_goods_empty).getVisibility());
    }
}
