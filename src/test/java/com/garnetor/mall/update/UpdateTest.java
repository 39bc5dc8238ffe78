/*
 * Exercises the update and download paths against the canned replies of AgentTest. The update side
 * covers the version check started from the me tab or from a Flutter call, the optional and forced
 * update dialogs, and the hand-off of the apk to the installer. The download side covers three
 * routes: the video service, TDownloadUtil and ModuleMainApiManager. The version check runs on its
 * own HTTP client, so settle() alone does not cover it; waitFor instead polls while moving the
 * main looper clock on in small steps. downloadId finds the request that the Robolectric
 * DownloadManager shadow recorded, so a test can inspect it or broadcast its completion.
 */
package com.garnetor.mall.update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.AgentTest;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.net.DownLoadFileCallback;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.service.DownLoadService;
import com.garnetor.mall.utils.TDownloadUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update prompt of the me tab and of Flutter, the apk download, the system and in-app downloads. */
public class UpdateTest extends AgentTest {
    /**
     * The test application, whose shadow records started activities and registered receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a version reply with popFlag true, the given version and force flag, and a download
     * URL under UrlConfig.BASE_URL, where the apk reply is registered.
     */
    private static String version(String versions, boolean force) {
        return "{\"code\":0,\"data\":{\"versions\":\"" + versions + "\",\"popFlag\":true,\"forceFlag\":" + force
                + ",\"updateMessage\":\"修复已知问题\",\"downUrl\":\"" + UrlConfig.BASE_URL + "/apk/mall.apk\"}}";
    }

    /** Runs the main looper until the condition holds (the version check has its own http client). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is five seconds of wall time. Each round settles and then moves the looper
        // clock on by 10 ms, so posted delays also elapse.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The id the system download manager gave to the one queued download. */
    private static long downloadId(DownloadManager manager) {
        // Scans ids upward from 0 and returns the first one the shadow holds a request for;
        // callers queue exactly one download before asking.
        for (long id = 0; ; id++) {
            if (shadowOf(manager).getRequest(id) != null) {
                return id;
            }
        }
    }

    /** The user opens the me tab of the main page; one second later the version check starts. */
    private static void openMeTab() {
        Activity home = home();
        // Opens the main page with 0, takes the started activity and selects the me item of its
        // bottom navigation.
        MainPageActivity.jumpMainPageActivity(home, 0);
        Activity main = next(home);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_me);
        settle();
        // Moving the clock on one second lets the delayed version check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** The me tab's update dialog, once it is up. */
    private static Dialog meTabPrompt() {
        openMeTab();
        // The dialog appears only after the reply arrives on the other client, so the test polls
        // for a showing dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void meTabOffersTheUpdateAndInstallsIt() {
        // These tests treat 1.4.4 as the app's own version: 1.4.5 prompts, while 1.4.4 and 1.4.2
        // do not.
        server.answer("GET", "/android/version", version("1.4.5", false));
        server.answer("GET", "/apk/mall.apk", "apk");
        Dialog dialog = meTabPrompt();
        // The check is sent with the logged-in member id.
        assertEquals("m1", server.last("/android/version").getRequestUrl().queryParameter("memberId"));
        assertEquals("发现新版本 1.4.5", ((TextView) dialog.findViewById(R.id.beta_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.beta_upgrade_info)).getText().toString());
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // Commit fetches the apk from the reply's URL and then starts an install view intent; the
        // test waits for both.
        waitFor(() -> server.last("/apk/mall.apk") != null && shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void meTabOffersNoOlderVersion() {
        server.answer("GET", "/android/version", version("1.4.2", false));
        openMeTab();
        waitFor(() -> server.last("/android/version") != null);
        // Gives a prompt half a second to appear before concluding that none came.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> ShadowDialog.getLatestDialog() != null || System.currentTimeMillis() > end);
        assertNull("older version, no prompt", ShadowDialog.getLatestDialog());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        server.answer("GET", "/android/version", version("1.4.5", true));
        Dialog dialog = meTabPrompt();
        // With forceFlag true the cancel button is hidden and back does not close the dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void flutterCheckComparesWithThisVersion() {
        server.answer("GET", "/android/version", version("1.4.4", false));
        home();
        // Runs the same check through the Flutter call, which must also compare against the app's
        // version.
        call("checkVersion", args());
        waitFor(() -> server.last("/android/version") != null);
        // A short clock advance and a settle let any prompt from the first reply show up before
        // the null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
        assertNull("same version, no prompt", ShadowDialog.getLatestDialog());
        server.answer("GET", "/android/version", version("1.4.5", false));
        call("checkVersion", args());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本 1.4.5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.beta_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The completion is not sent: the service then writes _data and "video/3gp" to MediaStore, which API 30+ rejects.
     * A second start waits for its own download; stopping the service releases both.
     */
    @Test
    public void videoIsHandedToTheSystemDownloader() {
        // The query part is dropped from the saved name, so the destination ends in v1.mp4.
        String url = UrlConfig.BASE_URL + "/media/v1.mp4?t=1";
        // Creating and starting the service queues the download with the system manager right
        // away.
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class,
                new Intent(DownLoadService.STATR_ACTION).putExtra(DownLoadService.DOWNLOAD_URL, url)).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(downloadId(manager));
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        assertEquals("示例商城下载视频", shadowOf(request).getTitle().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Download/v1.mp4"));
        // A second start with the same URL, then destroy; afterwards no completion receiver may
        // remain registered.
        service.withIntent(new Intent(DownLoadService.STATR_ACTION).putExtra(DownLoadService.DOWNLOAD_URL, url)).startCommand(0, 2).destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
    }

    @Test
    public void fileDownloadedBySystemIsAnnounced() {
        Activity home = home();
        // This route queues the file with the system download manager rather than the in-app
        // client; the mime type is the last argument.
        new TDownloadUtil(home, UrlConfig.BASE_URL + "/files/guide.pdf", null, "application/pdf").downloadFile();
        DownloadManager manager = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // Robolectric's manager never finishes a download, so the test sends the completion
        // broadcast for the queued id itself.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId(manager)));
        // Idling the main looper delivers the broadcast, whose receiver shows the toast with the
        // file name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载成功 guide.pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fileIsDownloadedWithProgress() {
        server.answer("GET", "/files/guide.pdf", "pdf");
        Activity home = home();
        File dir = app.getExternalFilesDir(null);
        File[] saved = new File[1];
        // The callback is built with the target directory and file name; only onSuccess is
        // overridden, and only to capture the file.
        ModuleMainApiManager.downloadFile(UrlConfig.BASE_URL + "/files/guide.pdf", new DownLoadFileCallback(home, dir.getPath(), "guide.pdf") {
            @Override
            public void onSuccess(Response<File> response) {
                saved[0] = response.body();
            }
        });
        settle();
        assertEquals(new File(dir, "guide.pdf"), saved[0]);
        assertTrue(saved[0].length() > 0);
        // The toast is not shown by the overridden onSuccess, which only stores the file.
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }
}
