/*
 * Tests the presale presenters directly by handing each one a dynamic proxy for its view contract.
 * The proxy answers getContext with the home activity and records every other call's arguments by
 * method name in calls. The assertions then read what the presenter pushed to the view once the
 * request to the test server settles.
 */
package com.garnetor.mall.module.main.goods;

import android.content.Intent;

import com.garnetor.mall.module.main.contact.NewProductView;
import com.garnetor.mall.module.main.contact.PreSaleDetailsView;
import com.garnetor.mall.module.main.entity.PreSaleAdapterDataBean;
import com.garnetor.mall.module.main.entity.PreSaleBean;
import com.garnetor.mall.module.main.presenter.NewProductPresenter;
import com.garnetor.mall.module.main.presenter.PreSaleDetailsPresenter;
import com.garnetor.mall.net.UrlConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The presale presenters whose screens are missing from the code, driven through their view contracts. */
public class PresaleTest extends GoodsPageTest {
    /**
     * Maps a method name to the arguments of its latest call. A repeated call overwrites the
     * earlier entry, and a no-argument call stores null because a proxy receives null args then.
     */
    private final Map<String, Object[]> calls = new HashMap<>();

    /** A view of the given contract on the home page that keeps the arguments of each call. */
    private <V> V view(Class<V> contract) {
        // Every method other than getContext returns null, so only void methods, or methods whose
        // null result the presenter ignores, can be driven this way.
        return contract.cast(Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, method, args) -> {
            if (method.getName().equals("getContext")) {
                return home;
            }
            calls.put(method.getName(), args);
            return null;
        }));
    }

    @Test
    public void presaleDetailsListVideosBeforeImagesAndDownload() {
        server.answer("GET", "/goods/PreSale/p7", "{\"code\":0,\"data\":{\"goodsName\":\"新品月饼\",\"inventory\":9,\"price\":88,"
                + "\"description\":\"广式\",\"video\":[{\"imagePath\":\"v.mp4\",\"videoTime\":\"15\"}],\"images\":[{\"imagePath\":\"i.png\"}]}}");
        PreSaleDetailsPresenter presenter = new PreSaleDetailsPresenter(view(PreSaleDetailsView.class));
        presenter.getPreSaleDetailsData("p7");
        settle();
        // bindGoodsInfoDataToUI receives name, inventory, price and description in that order. The
        // JSON price 88 arrives as the double 88.0.
        assertEquals(Arrays.asList("新品月饼", 9, 88.0, "广式"), Arrays.asList(calls.get("bindGoodsInfoDataToUI")));
        @SuppressWarnings("unchecked")
        List<PreSaleAdapterDataBean> media = (List<PreSaleAdapterDataBean>) calls.get("bindPreSalesDetailsDataToUI")[0];
        // The video comes first with its time "15", and the image item after it carries "0" as its
        // duration.
        assertEquals("15", media.get(0).getVideoDuring());
        assertEquals("0", media.get(1).getVideoDuring());

        server.answer("GET", "/files/cake.mp4", "video");
        // A finished download toasts the album notice and broadcasts
        // ACTION_MEDIA_SCANNER_SCAN_FILE for the saved file.
        presenter.downLoadFile(Arrays.asList(UrlConfig.BASE_URL + "/files/cake.mp4"));
        settle();
        assertTrue(ShadowToast.showedToast("视频下载成功，请前往相册查看"));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void newProductsShowOnlyANonEmptyPage() {
        server.answer("GET", "/goods/PreSale", GoodsSearchTest.rows(""));
        NewProductPresenter presenter = new NewProductPresenter(view(NewProductView.class));
        presenter.getPreSale(1);
        settle();
        assertEquals("1", query("/goods/PreSale", "pageIndex"));
        // An empty first page never calls showPreSaleWindow.
        assertFalse(calls.containsKey("showPreSaleWindow"));

        server.answer("GET", "/goods/PreSale", GoodsSearchTest.rows("{\"preId\":\"p7\",\"goodsName\":\"新品月饼\"}"));
        presenter.getPreSale(2);
        settle();
        @SuppressWarnings("unchecked")
        List<PreSaleBean.RowsBean> rows = (List<PreSaleBean.RowsBean>) calls.get("showPreSaleWindow")[0];
        // A page with one row is passed to showPreSaleWindow as that one-item list.
        assertTrue(rows.size() == 1 && "p7".equals(rows.get(0).getPreId()));
    }
}
