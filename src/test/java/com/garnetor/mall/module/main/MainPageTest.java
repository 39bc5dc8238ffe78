/*
 * Exercises the native main page: its bottom tabs over a ViewPager2, the unread-diary badge, the
 * privacy-consent and sign-in gates, the back-press exit guard, push deep links into the Flutter
 * container and the customer-service chat. Static helpers put the shared preferences into a
 * consented, signed-in state, build the activity from an intent and read the current page. Tests
 * that switch tabs through events or new intents first wait out the navigation's repeat-tap guard
 * on the real clock, and tests that rely on server replies call settle() before checking.
 */
package com.garnetor.mall.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.ShopTest;
import com.garnetor.mall.module.main.activity.MainPageActivity;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.old.bean.Event_Easy;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.v5kf.client.ui.ClientChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native tab host, its diary dot, leaving the app, push deep links and the V5 chat. */
public class MainPageTest extends ShopTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** As the app leaves things after the user agreed to the privacy terms and signed in. */
    static void agreeAndSignIn() {
        // Member id m1 drives the /diary/m1 and remind paths, and the stored token type and token
        // produce the header "Bearer t1".
        MarcoSPUtils.setShowPrivacyDialog(app(), false);
        MarcoSPUtils.login(app(), "m1", "13800000000", "Bearer ", "t1");
    }

    /**
     * setup() brings the activity to resumed, so the intent's extras have already been acted on
     * when it returns.
     */
    static MainPageActivity open(Intent intent) {
        return Robolectric.buildActivity(MainPageActivity.class, intent).setup().get();
    }

    /**
     * The pager index counts from 0: the first tab is 0 and the diary tab is 1.
     */
    static int tab(Activity main) {
        return ((ViewPager2) main.findViewById(R.id.vp_home)).getCurrentItem();
    }

    @Test
    public void diaryDotShowsUntilDiaryTabIsOpened() {
        agreeAndSignIn();
        // The GET reports an unread diary, which gives the badge; the PUT answer reports it read.
        server.answer("GET", "/diary/m1/read", "{\"code\":0,\"status\":200,\"data\":{\"readDiaryFlag\":true}}");
        server.answer("PUT", "/diary/m1/read", "{\"code\":0,\"status\":200,\"data\":{\"readDiaryFlag\":false}}");
        MainPageActivity main = open(new Intent(app(), MainPageActivity.class));
        settle();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // A non-null badge on the diary item shows the unread flag from the GET reached the
        // navigation.
        assertNotNull(nav.getBadge(R.id.menu_ip_diary));

        // Opening the diary tab marks it read with a signed PUT to the same path and removes the
        // badge.
        nav.findViewById(R.id.menu_ip_diary).performClick();
        settle();
        assertEquals(1, tab(main));
        assertEquals("PUT", server.last("/diary/m1/read").getMethod());
        assertEquals("Bearer t1", server.last("/diary/m1/read").getHeader("Authorization"));
        assertNull(nav.getBadge(R.id.menu_ip_diary));
    }

    @Test
    public void cartTabAsksForConsentFirst() {
        // Without agreeAndSignIn the privacy flag is still on, so the cart tap is held back, the
        // consent text shows and page 0 stays current.
        MainPageActivity main = open(new Intent(app(), MainPageActivity.class));
        main.findViewById(R.id.menu_carts).performClick();
        assertEquals(0, tab(main));
        assertTrue(texts(main).toString(), texts(main).toString().contains("隐私政策"));

        // Agreeing stores the flag as off and removes the popup.
        main.findViewById(R.id.tv_agree).performClick();
        settle();
        assertFalse(MarcoSPUtils.getShowPrivacyDialog(main));
        assertNull(main.findViewById(R.id.tv_agree));
        // With no member id the diary path would come out as /diary//read; a guest must send no
        // such request.
        assertNull("guests load no diary flag", server.last("/diary//read"));
    }

    @Test
    public void meTabSendsGuestToLogin() {
        // Consent is given but nobody is signed in, so the me tab starts the login screen and the
        // pager stays on page 0.
        MarcoSPUtils.setShowPrivacyDialog(app(), false);
        MainPageActivity main = open(new Intent(app(), MainPageActivity.class));
        main.findViewById(R.id.menu_me).performClick();
        assertEquals(0, tab(main));
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits out the bottom navigation's guard against quick repeated taps. */
    static void waitPastClickDelay() {
        try {
            // Sleeps on the wall clock rather than idling the looper, 20 ms past the limit, so the
            // next switch is not dropped as a repeat tap.
            Thread.sleep(MainPageActivity.MIN_CLICK_DELAY_TIME + 20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void openedOnCartTabAndSwitchedByEventOrNewIntent() {
        agreeAndSignIn();
        // tabPosition counts tabs from 1: 3 opens page index 2, just as the event carrying 2 below
        // moves to page 1.
        Intent cart = new Intent(app(), MainPageActivity.class).putExtra("tabPosition", 3);
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class, cart).setup();
        MainPageActivity main = controller.get();
        settle();
        assertEquals(2, tab(main));

        waitPastClickDelay();
        // Event_Easy posted under the "my_tag" tag switches the tab; idling the main looper
        // delivers it before the check.
        EventBus.getDefault().post(new Event_Easy(2), "my_tag");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab(main));

        waitPastClickDelay();
        // The same running activity, reached through newIntent, must still honour the tabPosition
        // extra.
        controller.newIntent(cart);
        assertEquals("a running main page opens the tab a new intent asks for", 2, tab(main));
    }

    @Test
    public void firstBackAsksToPressAgain() {
        MainPageActivity main = open(new Intent(app(), MainPageActivity.class));
        // One back press only shows the "press again" toast and leaves the activity running.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void pushDeepLinkOpensGroupDetailsOnlyWhenSignedIn() {
        Intent push = new Intent(app(), MainPageActivity.class)
                .putExtra("jumpType", "flutterroute://mall/activity/super_group_details_page").putExtra("aId", "t9");
        // A guest following the push is sent to login instead of the group page.
        MainPageActivity guest = open(push);
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        agreeAndSignIn();
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class, push).setup();
        // Signed in, the push opens the Flutter container; building it from that intent shows
        // which route and parameters it received.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MarcoFlutterBoostActivity.class.getName(), next.getComponent().getClassName());
        String page = texts(Robolectric.buildActivity(MarcoFlutterBoostActivity.class, next).setup().get()).toString();
        // aId t9 is forwarded as superTeamId for the super-group route.
        assertTrue(page, page.contains("super_group_details_page") && page.contains("superTeamId=t9"));

        // Through newIntent with the one-dollar route, the same aId becomes oneTeamId instead.
        controller.newIntent(new Intent(push).putExtra("jumpType", "flutterroute://mall/activity/one_dollar_group_details_page"));
        next = shadowOf(controller.get()).getNextStartedActivity();
        page = texts(Robolectric.buildActivity(MarcoFlutterBoostActivity.class, next).setup().get()).toString();
        assertTrue(page, page.contains("one_dollar_group_details_page") && page.contains("oneTeamId=t9"));
    }

    @Test
    public void customerServiceOpensV5ChatWithMemberProfile() {
        agreeAndSignIn();
        // The notice flag is set first so the test can see that opening the chat clears it.
        MarcoSPUtils.setNoticeMsg(app(), true);
        server.answer("GET", "/member/v5/info", "{\"code\":0,\"data\":{\"memberId\":\"m1\",\"nickName\":\"小马\","
                + "\"gender\":\"male\",\"newFlag\":true,\"v5Level\":\"V3\"}}");
        // A clientService jump on a signed-in start fetches the member's V5 profile with the
        // stored token, then starts the chat.
        MainPageActivity main = open(new Intent(app(), MainPageActivity.class).putExtra("jumpType", "clientService"));
        settle();
        assertEquals("Bearer t1", server.last("/member/v5/info").getHeader("Authorization"));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ClientChatActivity.class.getName(), chat.getComponent().getClassName());
        // The notice flag is checked only after the chat activity has been set up, and by then it
        // must be cleared.
        Robolectric.buildActivity(ClientChatActivity.class, chat).setup();
        assertFalse(MarcoSPUtils.getNoticeMsg(main));
    }

    @Test
    public void guestGetsV5ChatWithoutAskingServer() {
        Intent service = new Intent(app(), MainPageActivity.class).putExtra("jumpType", "clientService");
        // A guest gets the chat at once, and even after settle() no /member/v5/info request is
        // recorded.
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class, service).setup();
        assertEquals(ClientChatActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        settle();
        assertNull(server.last("/member/v5/info"));

        // newIntent with the same jump on the running page starts the chat again.
        controller.newIntent(service);
        Intent chat = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("a running main page opens the chat too", ClientChatActivity.class.getName(), chat.getComponent().getClassName());
    }
}
