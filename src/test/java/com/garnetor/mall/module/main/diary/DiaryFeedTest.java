/*
 * Tests the diary feed fragment, placed on the home activity with canned list and permission
 * answers. It covers showing rows and the publish entry, liking and commenting with count updates,
 * the comment dialog that Flutter opens over a method channel, sharing, downloading video or
 * images, and deleting a diary from its details screen. Most tests go through openFeed and then
 * act on the first row. Counts in DIARY give the expected numbers after each action. DIARY is
 * package-visible so DiaryDetailsTest can build its details bean from the same JSON.
 */
package com.garnetor.mall.module.main.diary;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.main.activity.IpDiaryDetailsActivity;
import com.garnetor.mall.module.main.activity.IpDiaryPublishActivity;
import com.garnetor.mall.module.main.fragment.IPDiaryFragment;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.flutter.plugin.common.MethodCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IP-diary feed (legacy native tab), liking, commenting, sharing, downloading and deleting a diary. */
public class DiaryFeedTest extends SignedInTest {
    /**
     * likeCount 5 and replyCount 2 are the starting points for the 6 and 3 the tests expect. The
     * single image is what makes downloading this row an image download.
     */
    static final String DIARY = "{\"diaryId\":\"d1\",\"nickName\":\"种草达人\",\"content\":\"今天的好物分享\",\"commentFlag\":true,"
            + "\"likeCount\":5,\"replyCount\":2,\"forwardCount\":1,\"imagesList\":[{\"imagePath\":\"a.png\"}]}";

    /**
     * rows is spliced raw into a JSON array, so several diaries can be passed as a comma-joined
     * string, and they appear in that order. The auth answer grants publishing, which the publish
     * entry's visibility depends on. commitNow adds the fragment at once, so its requests start
     * before settle().
     */
    private RecyclerView openFeed(String rows) {
        server.answer("GET", "/diary/m1/list", "{\"code\":0,\"status\":200,\"data\":{\"rows\":[" + rows + "]}}");
        server.answer("GET", "/diary/m1/auth", "{\"code\":0,\"status\":200,\"data\":{\"diaryAuth\":true}}");
        ((FragmentActivity) home).getSupportFragmentManager().beginTransaction().add(android.R.id.content, IPDiaryFragment.getInstance()).commitNow();
        settle();
        return home.findViewById(R.id.rcv_ip_diary);
    }

    /**
     * Reads from the first visible row only; tests that need another row index the feed directly.
     */
    private static View row(RecyclerView feed, int id) {
        return feed.getChildAt(0).findViewById(id);
    }

    @Test
    public void feedShowsDiariesAndPublishEntry() {
        RecyclerView feed = openFeed(DIARY);
        // The first load asks for page 1.
        assertEquals("1", server.last("/diary/m1/list").getRequestUrl().queryParameter("pageIndex"));
        assertTrue(texts(home).toString(), texts(home).contains("种草达人") && texts(home).contains("今天的好物分享"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_publish_auth).getVisibility());
        home.findViewById(R.id.tv_publish_auth).performClick();
        // Each tap starts one activity, and getNextStartedActivity takes it off the queue, so the
        // next assertion sees the details activity.
        assertEquals(IpDiaryPublishActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        feed.getChildAt(0).performClick();
        assertEquals(IpDiaryDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void likeAndCommentADiary() {
        server.answer("POST", "/diary/m1/like", "{\"code\":0}");
        server.answer("POST", "/diaryComment/m1/publish", "{\"code\":0}");
        RecyclerView feed = openFeed(DIARY);
        row(feed, R.id.ll_like).performClick();
        settle();
        String like = server.last("/diary/m1/like").getBody().readUtf8();
        assertTrue(like, like.contains("diaryId=d1") && like.contains("like=true"));
        // Liking raises likeCount 5 to 6 on screen.
        assertTrue(texts(home).contains("6"));

        row(feed, R.id.ll_comment).performClick();
        settle();
        ((EditText) home.findViewById(R.id.et_comment)).setText("真不错");
        home.findViewById(R.id.tv_submit).performClick();
        settle();
        String comment = server.last("/diaryComment/m1/publish").getBody().readUtf8();
        assertTrue(comment, comment.contains("diaryId=d1") && comment.contains("content=%E7%9C%9F%E4%B8%8D%E9%94%99"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A successful comment raises replyCount 2 to 3.
        assertTrue(texts(home).contains("3"));
    }

    @Test
    public void flutterCommentDialogReturnsTypedText() {
        // The reply callback is a lambda, so the result is stored in a one-element array rather
        // than a local variable.
        Object[] typed = new Object[1];
        // Acts like the Flutter side: it sends showCommentDialog with a hint over the
        // bqj_common_method channel, and the native side answers with the text typed into the
        // dialog once it is submitted.
        FlutterBoost.instance().getEngine().getDartExecutor().send("bqj_common_method",
                new MethodCall("showCommentDialog", args("hint", "回复种草达人")), r -> typed[0] = r);
        settle();
        EditText input = home.findViewById(R.id.et_comment);
        assertEquals("回复种草达人", input.getHint().toString());
        input.setText("说得好");
        home.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("说得好", typed[0]);
    }

    @Test
    public void shareToFriendsOrMoments() {
        server.answer("GET", "/system/QRCode/invite", "{\"code\":0,\"data\":{\"inviteCode\":\"c1\"}}");
        server.answer("POST", "/diary/m1/forward", "{\"code\":0,\"status\":200,\"data\":{\"diaryShareUrl\":\"https://s/d1\"}}");
        RecyclerView feed = openFeed(DIARY);
        row(feed, R.id.ll_share).performClick();
        settle();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sharing to WeChat friends asks for the invite code, while Moments goes through the
        // forward endpoint with the diaryId.
        share.getContentView().findViewById(R.id.ll_share_weixin).performClick();
        settle();
        assertNotNull(server.last("/system/QRCode/invite"));
        share.getContentView().findViewById(R.id.ll_share_weixin_circle).performClick();
        settle();
        assertTrue(server.last("/diary/m1/forward").getBody().readUtf8().contains("diaryId=d1"));

        server.answer("GET", "/system/share/info", "{\"code\":0,\"data\":{\"userInviteCode\":\"c\"}}");
        // The mini-program share is triggered by a method call instead of a tap, and it fetches
        // share info first.
        call("shareDiaryToMini", args("diaryId", "d1", "title", "今天的好物分享", "faceImg", ""));
        assertNotNull(server.last("/system/share/info"));
    }

    @Test
    public void downloadVideoOrImages() {
        // The video URL is built on the test's base URL, so the download request reaches the
        // canned server.
        String video = System.getProperty("mall.base_url") + "/video/d2.mp4";
        server.answer("GET", "/video/d2.mp4", "{}");
        // Row 0 is the video diary d2, and row 1 is DIARY with its image, so the two taps cover
        // both download paths and their toasts.
        RecyclerView feed = openFeed("{\"diaryId\":\"d2\",\"nickName\":\"视频号\",\"videoUrl\":\"" + video + "\"}," + DIARY);
        row(feed, R.id.tv_ip_diary_download).performClick();
        settle();
        assertNotNull(server.last("/video/d2.mp4"));
        assertTrue(ShadowToast.showedToast("视频下载成功，请前往相册查看"));

        feed.getChildAt(1).findViewById(R.id.tv_ip_diary_download).performClick();
        settle();
        assertEquals("图片下载成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingMyDiaryFromDetailsRemovesItFromFeed() {
        // An empty comment list keeps the details screen simple; only the diary delete matters
        // here.
        server.answer("GET", "/diaryComment/m1/list", "{\"code\":0,\"status\":200,\"data\":{\"rows\":[]}}");
        server.answer("DELETE", "/diary/m1/delete", "{\"code\":0}");
        RecyclerView feed = openFeed(DIARY);
        feed.getChildAt(0).performClick();
        IpDiaryDetailsActivity details = next(home);
        details.findViewById(R.id.tv_delete_diary).performClick();
        settle();
        DiaryDetailsTest.confirm(details);
        settle();
        assertEquals("d1", server.last("/diary/m1/delete").getRequestUrl().queryParameter("diaryId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        // After the delete succeeds, the details activity finishes and the home feed no longer
        // shows the diary's content.
        assertFalse(texts(home).contains("今天的好物分享"));
    }

    @Test
    public void guestCommentGoesToLogin() {
        RecyclerView feed = openFeed(DIARY);
        // The member id is blanked after the feed has loaded, so the check happens at tap time and
        // sends the user to login.
        MarcoSPUtils.setMemberId(home, "");
        row(feed, R.id.ll_comment).performClick();
        settle();
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
