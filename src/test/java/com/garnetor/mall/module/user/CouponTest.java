/*
 * Hosts MineCouponFragment for one status in a bare FragmentActivity and checks what the coupon
 * list requests and shows. show commits the fragment at once and settles, so the scripted reply is
 * bound before the checks; use taps the use-now button of a row. A coupon for all goods leads to
 * the main page, and a designated one leads to goods search with its template id in the extras.
 */
package com.garnetor.mall.module.user;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.user.fragment.MineCouponFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons by status; "use now" leads to the goods the coupon covers, or home for all goods. */
public class CouponTest extends UserTestBase {
    /**
     * Member coupon path; the fragment's status goes as a query parameter.
     */
    private static final String COUPONS = "/member/" + ID + "/coupon";

    @Test
    public void unusedCouponsLeadToTheirGoods() {
        server.answer("GET", COUPONS, "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":["
                + "{\"couponTemplateId\":\"t1\",\"couponName\":\"全场券\",\"goodsRange\":\"all\",\"couponStatus\":\"unused\",\"useTime\":1,\"discountedPrice\":20,\"singlePrice\":100},"
                + "{\"couponTemplateId\":\"t2\",\"couponName\":\"指定券\",\"goodsRange\":\"designated\",\"couponStatus\":\"unused\",\"useTime\":1,\"discountedPrice\":5,\"singlePrice\":50}]}}");
        Activity host = show("unused");
        assertEquals("unused", server.last(COUPONS).getRequestUrl().queryParameter("status"));
        // discountedPrice 20 is shown as the bare number, and singlePrice 100 inside the threshold
        // text.
        assertTrue(texts(host).containsAll(Arrays.asList("全场券", "20", "满100元可用", "指定券")));

        use(host, 0);
        // Compared by its short class name through started; the second intent below is read
        // directly and compared by full class name.
        assertEquals(".module.main.activity.MainPageActivity", started(host));
        use(host, 1);
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals("com.garnetor.mall.module.main.activity.GoodsSearchActivity", search.getComponent().getClassName());
        // The extras are checked through their string form, so t2 only has to appear somewhere in
        // the bundle.
        assertTrue(search.getExtras().toString(), search.getExtras().toString().contains("t2"));
    }

    @Test
    public void noExpiredCouponsShowsEmptyView() {
        server.answer("GET", COUPONS, "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":[]}}");
        Activity host = show("expired");
        assertTrue(texts(host).contains("暂无优惠券信息"));
    }

    private Activity show(String status) {
        // setup brings the host to resumed, so the fragment's views are created when it is
        // committed.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once rather than on a later pass of the main loop.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineCouponFragment.getInstance(status)).commitNow();
        settle();
        return host;
    }

    private static void use(Activity host, int position) {
        RecyclerView list = host.findViewById(R.id.rcy_order);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_use_at_onece).performClick();
    }
}
