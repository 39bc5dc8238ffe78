/*
 * Checks settings actions reached through plugin calls and native routes: the cache size and its
 * clearing, and the push switch.
 */
package com.garnetor.mall.module.user;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The settings page's cache size and clearing, and switching push on and off. */
public class SettingsTest extends UserTestBase {

    /** The cache size counts the cache folders; both the plugin and the native route empty them. */
    @Test
    public void cacheSizeAndClear() throws IOException {
        // Writing 2048 bytes into the cache dir makes the reported size differ from 0B.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.tmp"))) {
            out.write(new byte[2048]);
        }
        assertNotEquals("0B", call("cacheSize", args()));
        call("clearCache", args());
        assertEquals("0B", call("cacheSize", args()));

        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.tmp"))) {
            out.write(new byte[2048]);
        }
        // Refills the cache, so the route's clearing is checked on its own rather than relying on
        // the earlier plugin clear.
        open("native://mall/clearCache");
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", call("cacheSize", args()));
    }

    /** The push switch reports the stopped state it set. */
    @Test
    public void pushSwitch() {
        // status is the stopped flag, so false reads back as push open and true reads back as push
        // closed.
        call("changePushStatus", args("status", false));
        assertEquals(true, call("isOpenPush", args()));
        call("changePushStatus", args("status", true));
        assertEquals(false, call("isOpenPush", args()));
    }
}
