package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.ShopTest;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;


/** Orders tests: a user who agreed to the privacy terms and logged in, on the Flutter "me" tab. */
public abstract class OrderTestBase extends ShopTest {
    protected Activity host;

    /**
     * Consent is switched off and member m1 logged in before any screen opens. Pages then skip the
     * privacy dialog, and member-scoped paths carry m1, as in /apply/m1/....
     */
    @Before
    public void loginOnMeTab() {
        MarcoSPUtils.setShowPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        MarcoSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer ", "tk1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarcoFlutterBoostActivity.class)
                .putExtra("url", "flutterroute://mall/me/tab_me_page");
        // Every open() starts from this Flutter page.
        host = show(Robolectric.buildActivity(MarcoFlutterBoostActivity.class, intent));
    }

    /** An order row of the given status with one goods line. */
    protected static String order(String id, String status, String extra) {
        // Example: order("o1", "posted_out", "") gives orderId o1, orderCode Co1, goods line id
        // go1 and refundId ro1. extra is spliced in raw after memberId, so a non-empty one must
        // begin with a comma.
        return "{\"orderId\":\"" + id + "\",\"orderCode\":\"C" + id + "\",\"status\":\"" + status + "\",\"receiverName\":\"张三\","
                + "\"count\":1,\"price\":99,\"memberId\":\"m1\"" + extra + ",\"goodsList\":[{\"id\":\"g" + id
                + "\",\"goodsId\":\"sku1\",\"mainGoodsId\":\"goods1\",\"goodsName\":\"连衣裙\",\"goodsPic\":\"p.png\",\"count\":1,\"price\":99,\"refundId\":\"r" + id + "\"}]}";
    }

    protected static String rows(String... rows) {
        // With no arguments this gives an empty rows array, which tests use for "nothing found".
        return ok("{\"rows\":[" + String.join(",", rows) + "]}");
    }

    /** Opens a Flutter route from the host page and starts the native screen it leads to. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(String route, Map<String, Object> args) {
        // next(host) returns the activity the route started. The cast is unchecked, so a wrong
        // type fails only where the caller assigns it.
        FlutterBoost.instance().open(route, args);
        return (T) next(host);
    }

    /** The row at position of the list. */
    protected static View item(RecyclerView list, int position) {
        // The list is measured at 1080 wide and up to 1920 high, then laid out, so that view
        // holders exist. A position not laid out within that height has no holder, and the call
        // below throws on null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with id in the row at position of the list. */
    protected static View row(RecyclerView list, int position, int id) {
        return item(list, position).findViewById(id);
    }

    /** The rows the list's adapter holds. */
    protected static int size(RecyclerView list) {
        // Only works when the list's adapter is a BaseQuickAdapter; any other adapter fails the
        // cast.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps 确定 on the confirmation dialog shown last. */
    protected static void confirm() {
        // Takes whichever dialog was shown last. settle() lets the request sent by the tap
        // complete before the caller asserts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_yes).performClick();
        settle();
    }
}
