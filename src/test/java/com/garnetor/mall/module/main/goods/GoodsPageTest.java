package com.garnetor.mall.module.main.goods;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnetor.mall.module.activitys.SignedInTest;

import org.junit.Before;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** Goods screens as a signed-in user meets them, with lookups of what a popup shows. */
public abstract class GoodsPageTest extends SignedInTest {
    /** ButterKnife's click debounce is a static flag set back by a main-looper post, which the end of a test drops. */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The visible view showing text, searched in the activity's window; null if none. */
    static View withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The popup (or page content) on top of the activity's content. */
    static View top(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    static String query(String path, String name) {
        return server.last(path).getRequestUrl().queryParameter(name);
    }

    static String body(String path) {
        return server.last(path).getBody().readUtf8();
    }
}
