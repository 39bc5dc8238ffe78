/*
 * Robolectric tests open the performance screens by route and check both the queries they send and
 * the figures they show. My performance combines the PerformTotal total with a month list from
 * Perform, which is requested for the current year. The team screen combines a level schedule with
 * a month list requested for the current month. The level notice comes from a Flutter channel call
 * on the home screen, not from a route.
 */
package com.garnetor.mall.module.inside;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.WebActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My performance by year and month, the team's performance and its level notice. */
public class PerformanceTest extends AgentTest {
    @Test
    public void minePerformanceShowsMoneyThenCounts() {
        server.answer("GET", "/PerformTotal/m1", ok("{\"monthEarned\":320.5,\"withDraw\":100,\"refundCount\":2,\"cancelCount\":1}"));
        server.answer("GET", "/Perform/m1", ok("[{\"month\":\"2024-05\",\"monthEarned\":88,\"withDraw\":20}]"));
        Activity mine = route("native://mall/me/inside_mine_performance");
        // The year is formatted the same way when the test runs, so the check holds in any year.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        assertEquals(year, server.last("/Perform/m1").getRequestUrl().queryParameter("year"));
        // monthEarned 320.5 keeps its one decimal behind ¥, while the month row's 88 appears as
        // "88.0".
        assertTrue(texts(mine).toString(), texts(mine).contains("¥320.5") && texts(mine).contains("2024-05") && texts(mine).contains("88.0"));
        tap(mine, R.id.tv_total_count);
        // The counts view shows refundCount 2 under the total-refunds label.
        assertTrue(texts(mine).toString(), texts(mine).contains("总退单量") && texts(mine).contains("2"));
    }

    @Test
    public void emptyYearShowsNoRecords() {
        server.answer("GET", "/PerformTotal/m1", ok("{}"));
        server.answer("GET", "/Perform/m1", ok("[]"));
        Activity mine = route("native://mall/me/inside_mine_performance");
        assertTrue(texts(mine).contains("对不起，没有找到相关记录~"));
    }

    @Test
    public void teamPerformanceShowsLevelProgressAndMonth() {
        server.answer("GET", "/agent/performance/m1/schedule", ok("{\"level\":\"经理\",\"nextLevel\":\"总监\",\"levelRank\":3,"
                + "\"nextLevelRank\":4,\"totalEarend\":7500,\"directorAmount\":10000,\"identityType\":1}"));
        server.answer("GET", "/agent/performance/m1", ok("{\"earnedTotal\":7500,\"performanceList\":[]}"));
        Activity team = route("native://mall/me/inside_team_performance");
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, server.last("/agent/performance/m1").getRequestUrl().queryParameter("paramDate"));
        assertTrue(texts(team).toString(), texts(team).contains("下一等级：总监>") && texts(team).contains("当前团队业绩：7500.00元"));
        // The bar is totalEarend over directorAmount as a percentage: 7500 / 10000 gives 75.
        assertEquals(75, ((ProgressBar) team.findViewById(R.id.pb_team_performance)).getProgress());
        tap(team, R.id.tv_mine_performance);
        // Switching to my own performance reloads the list with type 1.
        assertEquals("1", server.last("/agent/performance/m1").getRequestUrl().queryParameter("type"));
        tap(team, R.id.tv_below_level_agent);
        Intent web = shadowOf(team).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Either form is accepted, since identityType may sit raw in the intent URI or inside an
        // encoded URL extra.
        assertTrue(web.toUri(0), web.toUri(0).contains("identityType%3D1") || web.toUri(0).contains("identityType=1"));
        tap(team, R.id.tv_see_team_performance);
        assertTrue(shadowOf(team).getNextStartedActivity().getStringExtra("url").endsWith("team_performance_details"));
    }

    @Test
    public void levelNoticeFromFlutter() {
        Activity home = home();
        // The dialog text is built from nickName and level; levelGradle and levelType are passed
        // as numbers.
        call("showTeamPerformanceDialog", args("nickName", "小马", "level", "经理", "levelGradle", 1, "levelType", 1));
        assertTrue(texts(home).toString(), texts(home).contains("恭喜您!小马") && texts(home).contains("本月您的等级是经理级别,升级级别延续两个自然月"));
    }
}
