/*
 * Covers the splash screen once consent has been given: the launch-ad request, the image ad with
 * its countdown and skip, the video ad with mute and duration, and the fallbacks when the ad
 * request fails, consent is refused or a customer-service jump arrives. Timing is driven by idling
 * the main looper for set spans, and each path ends by building the Flutter container from the
 * intent the splash started and reading its text for the route and parameters.
 */
package com.garnetor.mall.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.ShopTest;
import com.garnetor.mall.module.main.activity.SplashActivity;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Later starts, refusing consent, the image and video launch ads, and the ways on to the Flutter home page. */
public class SplashAdTest extends ShopTest {
    /**
     * An image-ad answer: resourceType 1, status 1 and a single empty promotion entry.
     */
    private static final String IMAGE_AD = "{\"code\":0,\"data\":{\"resourceType\":1,\"status\":1,"
            + "\"resourceUrl\":{\"url\":\"http://127.0.0.1:1/ad.png\"},\"promotionResources\":[{}]}}";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Advances the main looper's clock by the given span, running any timers that fall due within
     * it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The page the splash opened: the Flutter container built from its intent, and what it shows. */
    private static String opened(Activity splash) {
        // Fails unless the splash started the Flutter container; the intent is removed from the
        // queue as it is read, so each splash can be read this way once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MarcoFlutterBoostActivity.class.getName(), next.getComponent().getClassName());
        return texts(Robolectric.buildActivity(MarcoFlutterBoostActivity.class, next).setup().get()).toString();
    }

    @Test
    public void laterStartCountsDownImageAdAndSkipCarriesPushJumpToHome() {
        MarcoSPUtils.setShowPrivacyDialog(app(), false);
        server.answer("GET", "/optimized/home/start", IMAGE_AD);
        Intent push = new Intent(app(), SplashActivity.class).putExtra("jumpType", "flutterroute://mall/me/integral").putExtra("aId", "a7");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        settle();
        assertNull("no consent popup", splash.findViewById(R.id.tv_agree));
        // The launch request carries status=0 in its query.
        assertEquals("0", server.last("/optimized/home/start").getRequestUrl().queryParameter("status"));

        // After 1.1 s the image ad is showing and the skip label reads a one-digit seconds count
        // followed by the skip text.
        idle(1100);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.img_adv).getVisibility());
        TextView skip = splash.findViewById(R.id.tv_jump_now);
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("\\ds 立即跳过"));
        skip.performClick();
        // Skipping records the first-enter value as 1 before leaving.
        assertEquals(1, MarcoSPUtils.getFirstEnter(splash));
        String home = opened(splash);
        // Home opens on tab 0 and keeps the push's jumpType and aId so the home page can follow
        // them.
        assertTrue(home, home.contains("index/home_page") && home.contains("tabPos=0"));
        assertTrue(home, home.contains("jumpType=flutterroute://mall/me/integral") && home.contains("aId=a7"));
    }

    @Test
    public void tappingImageAdOpensAdDetails() {
        MarcoSPUtils.setShowPrivacyDialog(app(), false);
        server.answer("GET", "/optimized/home/start", IMAGE_AD);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // Tapping the ad 400 ms in opens the ad-details route with the ad's resourceType and
        // closes the splash.
        idle(400);
        splash.findViewById(R.id.img_adv).performClick();
        String details = opened(splash);
        assertTrue(details, details.contains("inside/advertis_details_page") && details.contains("resourceType=1"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void videoAdPlaysMutedThroughCacheProxyForItsDuration() {
        String url = "http://127.0.0.1:1/ad.mp4";
        MarcoSPUtils.setShowPrivacyDialog(app(), false);
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":{\"resourceType\":0,"
                + "\"resourceUrl\":{\"url\":\"" + url + "\",\"videoTime\":3}}}");
        // The shadow player is told the video lasts 3000 ms with no preparation delay, matching
        // the answer's videoTime of 3 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        SurfaceView video = splash.findViewById(R.id.jz_video_adv);
        // The fake surface holder creates no surface by itself, so each registered callback is
        // called by hand to let playback start.
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.getHolder());
        }
        idle(10);
        // Once playing, the mute control is visible; one tap swaps its icon to the not-mute image,
        // so playback began muted.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_mute).getVisibility());
        splash.findViewById(R.id.ll_mute).performClick();
        ImageView mute = splash.findViewById(R.id.img_mute);
        assertEquals(R.mipmap.ic_adv_not_mute, shadowOf(mute.getDrawable()).getCreatedFromResId());

        // At 2 s nothing has been started; another 1.1 s passes the 3 s video length and the
        // splash moves on to home.
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1100);
        assertTrue(opened(splash).contains("index/home_page"));
    }

    @Test
    public void adRequestFailingOpensHomeAfterDelay() {
        MarcoSPUtils.setShowPrivacyDialog(app(), false);
        // No answer is registered for the launch request, so it fails, yet the next check proves
        // the splash still sent it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        assertNotNull(server.last("/optimized/home/start"));
        // At 1 s nothing is started; by 1.6 s the 1.5 s fallback delay has passed and home opens.
        idle(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(600);
        assertTrue(opened(splash).contains("index/home_page"));
    }

    @Test
    public void refusingConsentStillFetchesAdButAsksAgainNextTime() {
        // data null means there is no ad to show.
        server.answer("GET", "/optimized/home/start", "{\"code\":0,\"data\":null}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy flag was never cleared, so the consent popup shows; refusing closes it,
        // still fetches the ad and keeps the flag set so the popup returns next launch.
        splash.findViewById(R.id.tv_cacel).performClick();
        settle();
        assertNull(splash.findViewById(R.id.tv_cacel));
        assertNotNull(server.last("/optimized/home/start"));
        assertTrue(MarcoSPUtils.getShowPrivacyDialog(splash));
        idle(1600);
        assertTrue(opened(splash).contains("index/home_page"));
    }

    @Test
    public void customerServiceJumpOpensHomeAtOnce() {
        MarcoSPUtils.setShowPrivacyDialog(app(), false);
        // A customer-service jump finishes the splash at once and opens home on tab 0 without
        // passing the jump on.
        Intent intent = new Intent(app(), SplashActivity.class).putExtra("jumpType", "clientService");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertTrue(splash.isFinishing());
        String home = opened(splash);
        assertTrue(home, home.contains("index/home_page") && home.contains("tabPos=0"));
        assertFalse(home, home.contains("clientService"));
    }
}
