package com.garnetor.mall;

import android.app.Activity;

import com.garnetor.mall.module.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/**
 * The README's start command: the app's first start on a phone, under Robolectric, against the
 * shop server stand-in serving the data folder named by -Dshop.data. Prints what the screen shows.
 */
public class StartApp extends ShopTest {
    @Test
    public void start() {
        // Without -Dshop.data the server serves stubs/shopdata, so the start command also runs
        // with no arguments.
        server.folder(new File(System.getProperty("shop.data", "stubs/shopdata")));
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Settles before printing, so what prints is the screen after the splash's start-up work,
        // not its first frame.
        settle();
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : texts(activity)) {
            System.out.println("  " + text);
        }
    }
}
