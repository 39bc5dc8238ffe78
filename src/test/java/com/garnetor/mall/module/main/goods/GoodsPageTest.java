package com.garnetor.mall.module.main.goods;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.garnetor.mall.module.activitys.SignedInTest;

/** Goods screens as a signed-in user meets them, with lookups of what a popup shows. */
public abstract class GoodsPageTest extends SignedInTest {
    /** The visible view showing text, searched in the activity's window; null if none. */
    static View withText(Activity activity, String text) {
        // Searching the decor view rather than the content view also reaches popups attached to
        // the window.
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The popup (or page content) on top of the activity's content. */
    static View top(Activity activity) {
        // Views added later sit last, so the last child is the topmost. An empty content view
        // gives null.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Tests rely on `server.last` returning the newest request, e.g. pageIndex 2 after 1.
     */
    static String query(String path, String name) {
        return server.last(path).getRequestUrl().queryParameter(name);
    }

    static String body(String path) {
        // `readUtf8` drains the recorded body buffer, so read it once per request.
        return server.last(path).getBody().readUtf8();
    }
}
