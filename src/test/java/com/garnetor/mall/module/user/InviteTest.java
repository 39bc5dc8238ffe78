/*
 * Two checks: the invite screen showing the code and opening and closing its share sheet, and the
 * invite-list presenter fetching the first page. The second drives InviteListPresenter directly
 * with Invited, a view that copies each delivered page into a list so the test can count rows
 * without any screen.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.activity.InviteFriendsActivity;
import com.garnetor.mall.module.user.contact.InviteListView;
import com.garnetor.mall.module.user.entity.InviteListBean;
import com.garnetor.mall.module.user.presenter.InviteListPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Inviting friends with the invite code and a share sheet; the list of invited friends. */
public class InviteTest extends UserTestBase {

    /** The invite code is shown; sharing the link offers WeChat chat and Moments, and a share closes the sheet. */
    @Test
    public void inviteCodeAndShareSheet() {
        server.answer("GET", "/system/QRCode/invite", "{\"code\":0,\"data\":{\"inviteCode\":\"AB12\",\"url\":\"http://127.0.0.1/invite\",\"poster\":[{\"poster\":\"\"}]}}");
        InviteFriendsActivity.jumpInviteFriendsActivity(app);
        Activity invite = next(app);
        assertTrue(texts(invite).contains("邀请码：AB12"));

        tap(invite, R.id.tv_share_link);
        // The sheet's views exist only while it is shown, so null after a share means the sheet
        // closed.
        assertNotNull(invite.findViewById(R.id.ll_share_weixin_circle));
        tap(invite, R.id.ll_share_weixin);
        assertNull(invite.findViewById(R.id.ll_share_weixin));
    }

    /** The invited friends are fetched a page at a time for the signed-in member. */
    @Test
    public void invitedFriendsAreListed() {
        // Two empty objects are enough, since only the count of delivered rows is checked.
        server.answer("GET", "/member/" + ID + "/invite", "{\"code\":0,\"data\":{\"rows\":[{},{}]}}");
        List<InviteListBean.DataBean> got = new ArrayList<>();
        new InviteListPresenter(new Invited(app, got)).getInviteList(1);
        settle();
        assertEquals("1", server.last("/member/" + ID + "/invite").getRequestUrl().queryParameter("pageIndex"));
        assertEquals(2, got.size());
    }

    /**
     * Extends ScreenView for the other view calls and overrides only the list callback.
     */
    private static class Invited extends ScreenView implements InviteListView {
        private final List<InviteListBean.DataBean> got;

        Invited(Activity activity, List<InviteListBean.DataBean> got) {
            super(activity);
            this.got = got;
        }

        @Override
        public void binInviteListDataToUI(List<InviteListBean.DataBean> dataBeans) {
            // Appends rather than replaces, so rows from several calls would accumulate.
            got.addAll(dataBeans);
        }
    }
}
