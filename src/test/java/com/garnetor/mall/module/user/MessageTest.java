/*
 * Drives the message centre and the message-details presenter against canned HTTP answers, and
 * checks both the requests sent and what the screens or view receive. The centre test lists the
 * types, taps one, then taps read-all. It counts list fetches before and after read-all to show
 * that read-all reloads the list. The details test gives the presenter a recording view, so its
 * callbacks land in one shared list in call order.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.MessageActivity;
import com.garnetor.mall.module.user.contact.MessageDetailsView;
import com.garnetor.mall.module.user.entity.MessageDetailsBean;
import com.garnetor.mall.module.user.presenter.MessageDetailsPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre by type, reading a type, all read; a type's messages and clearing them. */
public class MessageTest extends UserTestBase {
    /**
     * Base path of the message endpoints; read, detail and clear are longer paths under it, so
     * count(MESSAGES) matches list fetches only.
     */
    private static final String MESSAGES = "/member/" + ID + "/message";

    /** Types with unread counts; a tap marks the type read and opens its Flutter details page. */
    @Test
    public void messageCentreReadsTypes() {
        server.answer("GET", MESSAGES, "{\"code\":0,\"status\":200,\"data\":[{\"msgType\":\"trans\",\"msgName\":\"物流动态\",\"msgContent\":\"已发货\",\"cnt\":\"3\",\"dateTime\":0}]}")
                .answer("POST", MESSAGES + "/read", "{\"code\":0}");
        MessageActivity.jumpMessageActivity(app);
        Activity centre = next(app);
        assertTrue(texts(centre).containsAll(Arrays.asList("物流动态", "已发货", "3")));

        ((RecyclerView) centre.findViewById(R.id.rcv_common)).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals("trans", form(MESSAGES + "/read", "msgType"));
        assertEquals("flutterroute://mall/me/message_center_details", shadowOf(centre).getNextStartedActivity().getStringExtra("url"));

        // Taken before read-all, so the assertion below shows exactly one extra list fetch rather
        // than relying on a fixed total.
        int lists = count(MESSAGES);
        tapText(centre, "全部已读");
        // Read-all posts to the same read path, but with an empty msgType instead of a type.
        assertEquals("", form(MESSAGES + "/read", "msgType"));
        assertEquals(lists + 1, count(MESSAGES));
        // Once everything is read, the unread notice flag reported through the plugin call is
        // false.
        assertEquals(false, call("noticeMsgFlag", args()));
    }

    /** A type's messages are fetched a page at a time, and clearing the type is confirmed to the view. */
    @Test
    public void messageDetailsLoadAndClear() {
        server.answer("GET", MESSAGES + "/detail", "{\"code\":0,\"data\":{\"rows\":[{\"title\":\"到货\",\"msgContent\":\"您的包裹已签收\"}]}}")
                .answer("POST", MESSAGES + "/clear", "{\"code\":0}");
        List<Object> got = new ArrayList<>();
        // got collects callbacks in order: the fetched bean first, then the marker string from
        // clearMessageSuccess.
        MessageDetailsPresenter presenter = new MessageDetailsPresenter(new Details(app, got));
        presenter.getMsgDetailsByMsgType("trans", 1);
        settle();
        assertEquals("trans", server.last(MESSAGES + "/detail").getRequestUrl().queryParameter("msgType"));
        assertEquals(1, got.size());
        presenter.clearMsgByType("trans");
        settle();
        assertEquals("trans", form(MESSAGES + "/clear", "msgType"));
        // Index 1 because index 0 already holds the bean from the page fetch.
        assertEquals("cleared", got.get(1));
    }

    /**
     * Counts recorded requests whose path, without the query, equals "/api" + path. A GET of
     * MESSAGES + "/detail?msgType=trans" is not counted for MESSAGES, because its encoded path
     * continues past it.
     */
    private static int count(String path) {
        int n = 0;
        for (RecordedRequest r : server.requests()) {
            n += r.getRequestUrl().encodedPath().equals("/api" + path) ? 1 : 0;
        }
        return n;
    }

    /**
     * Recording view: each callback appends to the shared list instead of drawing, so the test can
     * read both the results and their order.
     */
    private static class Details extends ScreenView implements MessageDetailsView {
        private final List<Object> got;

        Details(Activity activity, List<Object> got) {
            super(activity);
            this.got = got;
        }

        @Override
        public void bindMessageDetailsDataToUI(MessageDetailsBean messageDetailsBean) {
            got.add(messageDetailsBean);
        }

        @Override
        public void clearMessageSuccess() {
            got.add("cleared");
        }
    }
}
