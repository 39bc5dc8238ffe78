/*
 * Drives the older native home, "more", brand, category and daily-new screens against the canned
 * replies that ShopTest serves. Presenters get a dynamic proxy for their view interface that
 * records the arguments of each view call, so the test calls the presenter directly and reads its
 * output back by method name. Fragments are hosted in a bare FragmentActivity and checked through
 * their rendered texts, their clicks and the requests they send. Each test registers its replies
 * before the request that needs them, and calls settle() before reading results.
 */
package com.garnetor.mall.module.main;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.garnetor.mall.R;
import com.garnetor.mall.ShopTest;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.activity.GoodsSearchActivity;
import com.garnetor.mall.module.main.contact.BrandView;
import com.garnetor.mall.module.main.contact.HomePageMoreView;
import com.garnetor.mall.module.main.contact.HomeView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.HomeBaseInfoBean;
import com.garnetor.mall.module.main.entity.SnapUpNoticeBean;
import com.garnetor.mall.module.main.fragment.ClassifyFragment;
import com.garnetor.mall.module.main.fragment.EveryDayNewGoodsFragment;
import com.garnetor.mall.module.main.presenter.BrandPresenter;
import com.garnetor.mall.module.main.presenter.HomePageMorePresenter;
import com.garnetor.mall.module.main.presenter.HomePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.utils.MarcoSPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy native home, "more", brand, category and daily-new screens (none is reached from the live tab host). */
public class LegacyHomeTest extends ShopTest {
    /**
     * One page holding a single goods row, with hasNextPage false. The "more" and brand lists read
     * this same reply, and the failing-page test flips the flag by text replacement.
     */
    private static final String GOODS = "{\"code\":0,\"status\":200,\"data\":{\"hasNextPage\":false,\"rows\":["
            + "{\"goodsId\":\"g1\",\"name\":\"保温杯\",\"price\":59.0,\"inventoryAmount\":5,\"shiftedOnStamp\":2000,\"dateTime\":1000}]}}";

    /** The view of a screen whose class is gone from the code: it records what the presenter hands it. */
    @SuppressWarnings("unchecked")
    private static <V> V screen(Class<V> type, Map<String, Object[]> calls) {
        // The proxy implements only the given interface. Each call overwrites the entry for its
        // method name, so the map keeps just the latest arguments per name, and overloads of one
        // name share an entry.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.put(method.getName(), args);
            // Presenters ask their view for a Context, so getContext returns the test application;
            // every other call yields null.
            return method.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : null;
        });
    }

    /**
     * Puts the fragment into the content area of a freshly set-up activity and settles, so the
     * fragment's first requests have been answered when the test reads its views.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before settle() runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    @Test
    public void homeTabBindsBannersAndNewGoods() {
        server.answer("GET", "/optimized/home/baseInfo", "{\"code\":0,\"data\":{\"goodsBrandList\":[{\"name\":\"马哥\"}]}}");
        server.answer("GET", "/optimized/home/index", "{\"code\":0,\"data\":{\"todayPic\":\"今日\",\"hasNextPage\":true,"
                + "\"todayFlatList\":[{\"goodsId\":\"g1\"}],\"productLaunchPartyList\":[{\"goodsId\":\"g2\"}]}}");
        Map<String, Object[]> calls = new HashMap<>();
        HomePresenter presenter = new HomePresenter(screen(HomeView.class, calls));
        presenter.getHomeBaseInfo();
        presenter.getHomeIndexData(1);
        settle();

        // The base info reply carries no banner list, yet the banner method still receives a list
        // of one element.
        List<?> banners = (List<?>) calls.get("bingHomeTopBannerDataToUI")[0];
        assertEquals("one empty banner stands in for none", 1, banners.size());
        assertEquals("马哥", ((List<HomeBaseInfoBean.BrandListBean>) calls.get("bindBrandListDataToUI")[0]).get(0).getName());
        // The second argument is the todayPic text from the index reply.
        assertEquals("今日", calls.get("bindTodayNewGoodsHorDataToUI")[1]);
        // The second argument matches the reply's hasNextPage, which is true.
        assertEquals(true, calls.get("setFirstPublishGoods")[1]);
        // The page number given to getHomeIndexData goes out as the pageIndex query parameter.
        assertEquals("1", server.last("/optimized/home/index").getRequestUrl().queryParameter("pageIndex"));
    }

    @Test
    public void homeMoreAndBrandListsAskFilteredGoods() {
        server.answer("GET", "/goods/filter", GOODS);
        server.answer("POST", "/system/remind/m1", "{\"code\":0,\"message\":\"设置成功\"}");
        // The remind request posts to a path that ends in the member id, so member m1 is logged in
        // first.
        MarcoSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer ", "t1");
        Map<String, Object[]> more = new HashMap<>();
        Map<String, Object[]> brand = new HashMap<>();
        HomePageMorePresenter morePresenter = new HomePageMorePresenter(screen(HomePageMoreView.class, more));
        morePresenter.getGoodsListByFilter(1, "c1", "", "5", "", "");
        settle();
        assertEquals("g1", ((List<BaseGoodsInfoBean>) more.get("bindGoodsListDataToUI")[0]).get(0).getGoodsId());
        assertEquals("c1", server.last("/goods/filter").getRequestUrl().queryParameter("categoryId"));
        // The brand presenter hands its view the whole list response rather than its rows, hence
        // the cast below.
        new BrandPresenter(screen(BrandView.class, brand)).getGoodsListByFilter(1, "", "b7", "", "", "");
        settle();
        assertEquals("保温杯", ((BQJListResponse<BaseGoodsInfoBean>) brand.get("bindGoodsListDataToUI")[0]).getRows().get(0).getName());
        HttpUrl url = server.last("/goods/filter").getRequestUrl();
        assertEquals("b7", url.queryParameter("brandId"));
        // The empty category argument is left out of the query instead of being sent as an empty
        // value.
        assertNull(url.queryParameter("categoryId"));

        SnapUpNoticeBean notice = new SnapUpNoticeBean();
        notice.setTitle("保温杯");
        notice.setGoodsId("g1");
        morePresenter.snapUpNotice(notice);
        settle();
        // The remind body is form-encoded, so the non-ASCII title shows up percent-encoded.
        String remind = server.last("/system/remind/m1").getBody().readUtf8();
        assertTrue(remind, remind.contains("title=%E4%BF%9D%E6%B8%A9%E6%9D%AF") && remind.contains("goodsId=g1"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryTabListsCategoriesSortsAndOpensGoods() {
        server.answer("GET", "/goods/category", "{\"code\":0,\"data\":[{\"parentId\":\"c1\",\"parentName\":\"家居\"}]}");
        server.answer("GET", "/goods/filter", GOODS);
        // At start the fragment loads the category list and the recommended goods grid, using the
        // two replies above.
        FragmentActivity activity = host(ClassifyFragment.getInstance());
        assertTrue(texts(activity).toString(), texts(activity).containsAll(java.util.Arrays.asList("为您推荐", "家居", "保温杯")));

        // Tapping the price header fetches the grid again; the check below finds ASC in the
        // brandId parameter of that request.
        activity.findViewById(R.id.ll_price).performClick();
        settle();
        assertEquals("ASC", server.last("/goods/filter").getRequestUrl().queryParameter("brandId"));
        activity.findViewById(R.id.img_goods_search).performClick();
        settle();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // goods-details start.
        assertEquals(GoodsSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView grid = activity.findViewById(R.id.rcv_mall_grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("g1", goods.getStringExtra("goodsId"));
    }

    @Test
    public void dailyNewGoodsListsPeriodAndRemindsBeforeSale() {
        MarcoSPUtils.login(RuntimeEnvironment.getApplication(), "m1", "13800000000", "Bearer ", "t1");
        server.answer("GET", "/goods/preview", GOODS);
        server.answer("POST", "/system/remind/m1", "{\"code\":0,\"message\":\"提醒设置成功\"}");
        // The period given to the factory is sent unchanged as the period parameter of the preview
        // request.
        FragmentActivity activity = host(EveryDayNewGoodsFragment.getInstances("10:00"));
        assertEquals("10:00", server.last("/goods/preview").getRequestUrl().queryParameter("period"));
        assertTrue(texts(activity).toString(), texts(activity).contains("保温杯"));

        // The warn button of the only row opens a confirm dialog; the remind is sent only after
        // its yes button is tapped.
        activity.findViewById(R.id.tv_warn_me).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_yes).performClick();
        settle();
        String body = server.last("/system/remind/m1").getBody().readUtf8();
        // registrationId carries the logged-in member id, the same id as in the path.
        assertTrue(body, body.contains("msgType=rush_buy") && body.contains("registrationId=m1") && body.contains("goodsId=g1"));
        assertEquals("提醒设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDailyNewPageIsAskedForAgain() {
        // With hasNextPage true, the first page leaves the load-more footer active.
        server.answer("GET", "/goods/preview", GOODS.replace("\"hasNextPage\":false", "\"hasNextPage\":true"));
        FragmentActivity activity = host(EveryDayNewGoodsFragment.getInstances("10:00"));
        // This is registered after the first page is in, so only the next-page request gets the
        // error reply.
        server.answer("GET", "/goods/preview", "{\"code\":500,\"status\":500,\"message\":\"服务繁忙\"}");
        ((RecyclerView) activity.findViewById(R.id.rcy_order)).scrollBy(0, 1000);
        settle();
        String failed = server.last("/goods/preview").getRequestUrl().queryParameter("pageIndex");
        // Clearing the log makes the next lookup find only the retry request.
        server.requests().clear();
        // Tapping the retry text re-arms the footer and the rebind asks again; the page index must
        // not have advanced past the failed page.
        tapText(activity, "加载失败，请点我重试");
        assertEquals(failed, server.last("/goods/preview").getRequestUrl().queryParameter("pageIndex"));
    }

    @Test
    public void emptyDailyNewGoodsShowsEmptyNotice() {
        // An empty first page shows the empty notice and no load-more footer.
        server.answer("GET", "/goods/preview", "{\"code\":0,\"data\":{\"hasNextPage\":false,\"rows\":[]}}");
        FragmentActivity activity = host(EveryDayNewGoodsFragment.getInstances("10:00"));
        assertTrue(texts(activity).toString(), texts(activity).contains("对不起，暂无每日上新商品~"));
    }
}
