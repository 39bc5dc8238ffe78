/*
 * Robolectric tests cover the team screen with its counts and member list, the member search, one
 * member's orders and the evaluations screen. Tests pick a team request out of all recorded
 * requests by its query parameters rather than trusting the last one. The list masks names, while
 * the details screen also shows the full nickname. Copy buttons put text on the clipboard and
 * toast.
 */
package com.garnetor.mall.module.inside;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.activity.TeamDetailsActivity;
import com.garnetor.mall.module.user.activity.TeamProxySearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My team's four tabs, its search, a member's orders, my evaluations. */
public class TeamTest extends AgentTest {
    /**
     * Level one has 3 agents and 9 members, shown as label and number on two lines, e.g.
     * "直属客服\n3"; the row's agentinvitecode K1 is what search shows.
     */
    private static final String TEAM = ok("{\"firstAgentCount\":3,\"firstMemberCount\":9,\"secondAgentCount\":1,\"secondMemberCount\":0,"
            + "\"rows\":[{\"mid\":\"u5\",\"nickname\":\"王小明\",\"level\":1,\"agentinvitecode\":\"K1\"}]}");

    @Test
    public void teamShowsCountsAndMembers() {
        server.answer("GET", "/agent/m1/agentTeam", TEAM);
        Activity team = route("native://mall/me/inside_mine_team");
        assertTrue(texts(team).toString(), texts(team).contains("直属客服\n3") && texts(team).contains("直属顾客\n9"));
        // A three-character name keeps its first and last character with three stars between: 王小明
        // becomes 王***明.
        assertTrue(texts(team).contains("王***明"));
        HttpUrl counts = null;
        // The last request ordered by ordertotal wins; if none was made, counts stays null and the
        // next assertion throws a NullPointerException.
        for (okhttp3.mockwebserver.RecordedRequest request : server.requests()) {
            if ("ordertotal".equals(request.getRequestUrl().queryParameter("orderByField"))) {
                counts = request.getRequestUrl();
            }
        }
        assertEquals("1", counts.queryParameter("type"));
        // The counts request asks for level 1 with agentFlag true.
        assertEquals("true", counts.queryParameter("agentFlag"));
    }

    @Test
    public void searchFindsMembersOfAllLevels() {
        server.answer("GET", "/agent/m1/agentTeam", TEAM);
        Activity team = route("native://mall/me/inside_mine_team");
        tap(team, R.id.img_team_search);
        Activity search = next(team);
        assertEquals(TeamProxySearchActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.et_serach_keyword)).setText("王");
        tap(search, R.id.tv_search);
        HttpUrl url = server.last("/agent/m1/agentTeam").getRequestUrl();
        assertEquals("王", url.queryParameter("keyWord"));
        // Search drops the type parameter, so members of every level can match the keyword.
        assertNull(url.queryParameter("type"));
        assertTrue(texts(search).contains("专属客服:K1"));
    }

    @Test
    public void memberOrdersAreListedAndCopied() {
        server.answer("GET", "/agent/m1/agentTeam", TEAM);
        // orderStatus received is shown as awaiting evaluation; orderTime 0 is enough for the row.
        server.answer("GET", "/agent/m1/agentTeam/orders", ok("{\"rows\":[{\"orderCode\":\"SO777\",\"orderStatus\":\"received\",\"orderTime\":0}]}"));
        Activity team = route("native://mall/me/inside_mine_team");
        tap(team, R.id.ll_mine_team_item_container);
        Activity details = next(team);
        assertEquals(TeamDetailsActivity.class, details.getClass());
        // The details screen loads orders for the tapped row's mid.
        assertEquals("u5", server.last("/agent/m1/agentTeam/orders").getRequestUrl().queryParameter("mid"));
        assertTrue(texts(details).toString(), texts(details).contains("王小明") && texts(details).contains("订单号：SO777"));
        assertTrue(texts(details).contains("订单状态：待评价"));
        tap(details, R.id.tv_order_info_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the bare order code, without the "订单号：" prefix.
        assertEquals("SO777", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void memberWithoutOrdersShowsTheEmptyList() {
        server.answer("GET", "/agent/m1/agentTeam/orders", ok("{\"rows\":[]}"));
        Activity home = home();
        TeamDetailsActivity.jumpTeamDetails(home, "u6", null, "李四", 2);
        Activity details = next(home);
        // A two-character name may be masked either way; the test does not fix the short-name
        // form.
        assertTrue(texts(details).toString(), texts(details).contains("李***四") || texts(details).contains("李*"));
        assertTrue(texts(details).contains("对不起，该成员没有任何销售订单~"));
    }

    @Test
    public void myEvaluationsShowTheScores() {
        server.answer("GET", "/agent/m1/comments", ok("{\"commentScore\":{\"nickName\":\"小马\",\"inviteCode\":\"K88\",\"averageScore\":4.46,"
                + "\"replySpeed\":4},\"commentContent\":{\"rows\":[{\"nickName\":\"顾客甲\",\"content\":\"回复很快\"}]}}"));
        Activity evaluate = route("native://mall/me/inside_mine_evaluate");
        // averageScore 4.46 is shown rounded to one decimal, "4.5".
        assertTrue(texts(evaluate).toString(), texts(evaluate).contains("综合评分：4.5") && texts(evaluate).contains("邀请码:K88"));
        ((RecyclerView) evaluate.findViewById(R.id.rcv_common)).scrollBy(0, 3000);
        // The comment rows sit below the score header, so the list is scrolled and settled before
        // their content is looked for.
        settle();
        assertTrue(texts(evaluate).contains("回复很快"));
        tap(evaluate, R.id.tv_invite_code_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamServerFailureIsShown() {
        Activity team = route("native://mall/me/inside_mine_team");
        // No team answer is registered here, so loading fails: the network toast appears and the
        // counts stay at 0.
        assertEquals("您的网络可能有点问题", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(team).contains("直属客服\n0"));
    }
}
