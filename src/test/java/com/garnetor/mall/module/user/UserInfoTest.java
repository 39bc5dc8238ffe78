/*
 * Opens the profile and checks the nickname fetched with the stored token. It then picks a job
 * from the server's list and checks both the label and the JSON update.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My profile shows the nickname and lets the user pick a job from the server's list, which is saved. */
public class UserInfoTest extends UserTestBase {
    @Test
    public void profileShowsNicknameAndPicksJob() {
        server.answer("GET", "/member/" + ID, "{\"code\":0,\"data\":{\"nickName\":\"小马哥\",\"avatarUrl\":\"\"}}")
                .answer("GET", "/member/" + ID + "/jobs", "{\"code\":0,\"data\":[\"学生\",\"教师\"]}");
        UserInfoActivity.jumpUserInfoActivity(app);
        Activity info = next(app);
        // The profile fetch carries the signed-in bearer token.
        assertEquals("Bearer tok", server.last("/member/" + ID).getHeader("Authorization"));
        assertEquals("小马哥", ((TextView) info.findViewById(R.id.tv_nick_name)).getText().toString());

        tap(info, R.id.tv_job);
        AlertDialog jobs = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, jobs.getListView().getCount());
        // Position 1 selects the second job, 教师, out of the two served; null is passed for the
        // view.
        jobs.getListView().performItemClick(null, 1, 1);
        // Lets the save request and the label update finish before they are checked.
        settle();
        assertEquals("教师", ((TextView) info.findViewById(R.id.tv_job)).getText().toString());
        // The chosen job is sent as a JSON field in a PUT to the member path.
        assertTrue(body("PUT", "/member/" + ID).contains("\"job\":\"教师\""));
    }
}
