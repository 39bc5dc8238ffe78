/*
 * Covers the native media screens. The video player's download button asks for storage permission
 * first, then downloads and broadcasts a media scan for the saved file. The diary audio/video page
 * posts a forward request when shared, unless watchAuth restricts it. The playback speed sheet is
 * checked on its own. Downloads are checked through requests on the test server and broadcasts
 * recorded by Robolectric.
 */
package com.garnetor.mall.module.main.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.MediaPlayerActivity;
import com.garnetor.mall.module.main.activity.VideoPlayerActivity;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.view.popupwindow.VideoSpeedPopupWindow;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Full-screen video with its download, and diary audio/video with its share and speeds. */
public class MediaPlayTest extends GoodsPageTest {
    @Test
    public void videoPlaysAndDownloadsOnceStorageIsAllowed() {
        // The video sits under the test server's base URL, so the download request can be seen
        // with server.last.
        String video = UrlConfig.BASE_URL + "/files/tea.mp4";
        VideoPlayerActivity player = route("native://mall/play_video", args("url", video, "downloadFlag", true));
        JzvdStd jzVideo = player.findViewById(R.id.jz_video);
        assertEquals(video, jzVideo.jzDataSource.getCurrentUrl());
        // The download button is the last child of the player's top container.
        TextView download = (TextView) jzVideo.topContainer.getChildAt(jzVideo.topContainer.getChildCount() - 1);
        assertEquals("下载", download.getText().toString());
        download.performClick();
        // Without the permission the tap only shows a dialog, and no download request is sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.last("/files/tea.mp4"));

        // Once READ_MEDIA_IMAGES is granted the same tap downloads at once, and the first
        // broadcast is the scan of the saved tea.mp4.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        server.answer("GET", "/files/tea.mp4", "video");
        download.performClick();
        settle();
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertTrue(scan.getData().getPath().endsWith("tea.mp4"));
    }

    @Test
    public void oneGrantDownloadsTheVideoOnce() {
        String video = UrlConfig.BASE_URL + "/files/tea.mp4";
        VideoPlayerActivity player = route("native://mall/play_video", args("url", video, "downloadFlag", true));
        JzvdStd jzVideo = player.findViewById(R.id.jz_video);
        jzVideo.topContainer.getChildAt(jzVideo.topContainer.getChildCount() - 1).performClick();
        // Confirming the dialog issues the runtime permission request. The test grants exactly
        // what was asked and replays the result callback with PERMISSION_GRANTED.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(player).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        server.answer("GET", "/files/tea.mp4", "video");
        player.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        // Exactly one GET of the file must reach the server after a single grant.
        assertEquals(1, server.requests().stream().filter(r -> r.getPath().endsWith("/files/tea.mp4")).count());
    }

    @Test
    public void diaryMediaShowsItsTextAndSharesUnlessAgentOnly() {
        server.answer("POST", "/diary/m1/forward", "{\"code\":0,\"status\":200,\"data\":{\"diaryShareUrl\":\"https://d.example/1\"}}");
        Activity media = route("native://mall/play_audio", args("url", "a.mp3", "diaryId", "d1", "content", "今日茶话",
                "faceImg", "f.png", "watchAuth", "all", "forwardTitle", "茶话"));
        assertTrue(texts(media).contains("今日茶话"));
        media.findViewById(R.id.tv_share).performClick();
        // The share sheet is a plain PopupWindow, so it is read from the application's latest
        // popup rather than from the activity's view tree.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_share_weixin_circle).performClick();
        settle();
        // Sharing to moments posts the forward request carrying the diary id as a form field.
        assertTrue(body("/diary/m1/forward").contains("diaryId=d1"));

        MediaPlayerActivity agentOnly = route("native://mall/play_audio", args("url", "a.mp3", "diaryId", "d2", "content", "内部",
                "faceImg", "f.png", "watchAuth", "agent_auth", "forwardTitle", "内部"));
        // watchAuth agent_auth hides the share entry entirely.
        assertEquals(View.GONE, agentOnly.findViewById(R.id.tv_share).getVisibility());
    }

    @Test
    public void speedSheetReportsTheChosenSpeed() {
        List<Float> chosen = new ArrayList<>();
        // The sheet starts at speed 1 and reports each choice through the callback, which collects
        // it into chosen.
        new XPopup.Builder(home).asCustom(new VideoSpeedPopupWindow(home, 1f, chosen::add)).show();
        settle();
        withText(home, "2.0X").performClick();
        assertEquals(2f, chosen.get(0), 0);
        // Picking a speed both reports 2.0 and dismisses the sheet.
        assertTrue(!(top(home) instanceof VideoSpeedPopupWindow));
    }
}
