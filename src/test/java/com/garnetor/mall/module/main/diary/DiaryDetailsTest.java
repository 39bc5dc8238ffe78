/*
 * Tests the diary details screen against canned server answers: the comment list, liking a
 * comment, posting a new comment, replying to a comment and deleting it, and replying to or
 * deleting a single reply. Every test opens the screen through openDetails, which registers the
 * list answer before launching, so the first request already has a response. Rows are reached by
 * walking the comment RecyclerView and its nested reply list, so each assertion depends on the
 * order of entries in COMMENTS. The confirm helper is package-visible because DiaryFeedTest reuses
 * it for the same kind of popup.
 */
package com.garnetor.mall.module.main.diary;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.SignedInTest;
import com.garnetor.mall.module.main.activity.IpDiaryDetailsActivity;
import com.garnetor.mall.module.main.entity.IPDiaryBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A diary's details with its comments, replying to comments and replies, deleting them. */
public class DiaryDetailsTest extends SignedInTest {
    /**
     * One comment, c1, holds two replies. The first is from u2 at t1. The second is from m1, the
     * member id that appears in every request path, at t2. replyToAReplyOrDeleteMine relies on
     * this: the same long-press action replies to someone else's reply but deletes one of your
     * own.
     */
    private static final String COMMENTS = "{\"code\":0,\"status\":200,\"data\":{\"rows\":[{\"commentId\":\"c1\",\"nickName\":\"路人\",\"content\":\"好看\","
            + "\"likeCount\":1,\"delComment\":true,\"reply\":[{\"from\":\"路人\",\"fromId\":\"u2\",\"content\":\"谢谢\",\"replyTime\":\"t1\"},"
            + "{\"from\":\"我\",\"fromId\":\"m1\",\"content\":\"客气\",\"replyTime\":\"t2\"}]}]}}";

    /**
     * The list answer must be registered before the jump, because the new activity requests
     * comments as it starts; next(home) then returns the activity that home launched.
     */
    private IpDiaryDetailsActivity openDetails() {
        server.answer("GET", "/diaryComment/m1/list", COMMENTS);
        IpDiaryDetailsActivity.jumpIpDiaryDetailsActivity(home, new Gson().fromJson(DiaryFeedTest.DIARY, IPDiaryBean.RowsBean.class));
        return next(home);
    }

    /**
     * Always reads child 0, which is safe only because COMMENTS holds exactly one comment row.
     */
    private static View comment(IpDiaryDetailsActivity details, int id) {
        return ((RecyclerView) details.findViewById(R.id.rcv_comment)).getChildAt(0).findViewById(id);
    }

    /**
     * Looks up the reply list nested inside the first comment row; position 0 is the reply from u2
     * and position 1 is the one from m1.
     */
    private static View reply(IpDiaryDetailsActivity details, int position) {
        return ((RecyclerView) comment(details, R.id.ipplitem_rv)).getChildAt(position).findViewById(R.id.ipplitem2_tv);
    }

    /** Taps "确定" in the confirm popup (the last view whose text contains it). */
    static void confirm(Activity details) {
        // If no view contains the text, found is empty and get(-1) throws, so the calling test
        // fails at this point rather than later.
        ArrayList<View> found = new ArrayList<>();
        details.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
    }

    @Test
    public void detailsShowCommentsAndTakeNewOnes() {
        server.answer("POST", "/diaryComment/m1/publish", "{\"code\":0}");
        server.answer("POST", "/diaryComment/m1/like", "{\"code\":0}");
        IpDiaryDetailsActivity details = openDetails();
        // The diaryId d1 comes from DiaryFeedTest.DIARY, the bean passed into the jump.
        assertEquals("d1", server.last("/diaryComment/m1/list").getRequestUrl().queryParameter("diaryId"));
        assertTrue(texts(details).toString(), texts(details).contains("今天的好物分享") && texts(details).contains("好看"));

        // Liking a comment posts its commentId, c1 from COMMENTS, as a form field.
        comment(details, R.id.ipplitem_yxrl).performClick();
        settle();
        assertTrue(server.last("/diaryComment/m1/like").getBody().readUtf8().contains("commentId=c1"));

        // Sending with an empty input only shows a toast; the real comment goes out on the second
        // tap.
        details.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.et_comment)).setText("种草了");
        details.findViewById(R.id.tv_send).performClick();
        settle();
        assertTrue(server.last("/diaryComment/m1/publish").getBody().readUtf8().contains("diaryId=d1"));
        // DIARY starts with replyCount 2, so a 3 on screen means the count went up by one after a
        // successful publish.
        assertTrue(texts(details).contains("3"));
    }

    @Test
    public void replyToCommentAndDeleteIt() {
        server.answer("POST", "/diaryComment/m1/reply", "{\"code\":0}");
        server.answer("DELETE", "/diaryComment/m1/delete", "{\"code\":0}");
        IpDiaryDetailsActivity details = openDetails();
        // Tapping the comment's icon aims the shared input box at comment c1, so the send below
        // goes to the reply endpoint rather than to publish.
        comment(details, R.id.ipplitem_plimg).performClick();
        settle();
        ((EditText) details.findViewById(R.id.et_comment)).setText("同意");
        details.findViewById(R.id.tv_send).performClick();
        settle();
        assertTrue(server.last("/diaryComment/m1/reply").getBody().readUtf8().contains("commentId=c1"));

        comment(details, R.id.ipplitem_detelteimg).performClick();
        settle();
        // The delete tap opens a confirm popup; the DELETE request is sent only after "确定" is
        // clicked.
        confirm(details);
        settle();
        assertEquals("c1", server.last("/diaryComment/m1/delete").getRequestUrl().queryParameter("commentId"));
    }

    @Test
    public void replyToAReplyOrDeleteMine() {
        server.answer("POST", "/diaryComment/m1/reply", "{\"code\":0}");
        server.answer("DELETE", "/diaryComment/m1/delReply", "{\"code\":0}");
        IpDiaryDetailsActivity details = openDetails();
        // A long press on a reply opens an action popup; ipplppqp_tv in it leads to a second popup
        // that holds the reply input.
        reply(details, 0).performLongClick();
        PopupWindow action = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        action.getContentView().findViewById(R.id.ipplppqp_tv).performClick();
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.popxuanfu_editText)).setText("不客气");
        input.getContentView().findViewById(R.id.popxuanfu_btn).performClick();
        settle();
        String body = server.last("/diaryComment/m1/reply").getBody().readUtf8();
        // The reply must name the parent comment and carry, as toNickName, the form-encoded
        // nickname of the reply's author.
        assertTrue(body, body.contains("commentId=c1") && body.contains("toNickName=%E8%B7%AF%E4%BA%BA"));
        // The signed-in token is sent in the Authorization header of the reply request.
        assertTrue(server.last("/diaryComment/m1/reply").getHeader("Authorization").endsWith("tok"));

        // The second reply belongs to m1, so the same action view deletes it instead of opening an
        // input; replyTime t2 is the only value that identifies it.
        reply(details, 1).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ipplppqp_tv).performClick();
        settle();
        assertEquals("t2", server.last("/diaryComment/m1/delReply").getRequestUrl().queryParameter("replyTime"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
