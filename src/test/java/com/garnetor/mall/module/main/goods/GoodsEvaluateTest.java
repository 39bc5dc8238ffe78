/*
 * Drives the goods evaluation list against the test server. The details page preview opens the
 * list, and the test checks the first page request and the rendered rows. Scrolling to the last
 * row then pulls a second page whose hasNextPage false ends paging. A second case opens the list
 * directly and checks the empty notice for a page with no rows.
 */
package com.garnetor.mall.module.main.goods;

import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.activity.GoodsEvaluateActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** All evaluations of a goods item, reached from the evaluation preview on its details. */
public class GoodsEvaluateTest extends GoodsPageTest {
    /**
     * Repeats one identical row rows times, so only the content and the hasNextPage flag differ
     * between pages. A rows of 0 yields an empty array.
     */
    private static String page(boolean hasNext, String content, int rows) {
        String row = "{\"nickName\":\"小红\",\"commentDate\":\"2024-05-01\",\"specTitle\":\"礼盒\",\"content\":\"" + content + "\"}";
        return "{\"code\":0,\"data\":{\"brandComment\":{},\"commentPage\":{\"hasNextPage\":" + hasNext + ",\"rows\":["
                + String.join(",", Collections.nCopies(rows, row)) + "]}}}";
    }

    @Test
    public void evaluationsArePagedFromTheDetailsPreview() {
        server.answer("GET", "/optimized/goods/detail/g1", GoodsDetailsTest.details("\"showStatus\":\"soldOn\",\"ctotal\":2", ""));
        server.answer("GET", "/comments/g1/query", page(true, "很好喝", 20));
        GoodsDetailsActivity details = route("native://mall/jump_goods_details", args("goodsId", "g1", "type", 3));
        details.findViewById(R.id.ll_goods_evaluate).performClick();
        GoodsEvaluateActivity evaluate = next(details);
        assertEquals("1", query("/comments/g1/query", "pageIndex"));
        assertEquals("20", query("/comments/g1/query", "pageSize"));
        // The date and spec title render as one line joined by two spaces and the spec label.
        assertTrue(texts(evaluate).toString(), texts(evaluate).containsAll(Arrays.asList("商品评价", "很好喝", "2024-05-01  规格:礼盒")));

        // The reply for page 2 is registered before scrolling, so the load that the scroll
        // triggers gets this one-row last page.
        server.answer("GET", "/comments/g1/query", page(false, "回购了", 1));
        RecyclerView list = evaluate.findViewById(R.id.rcv_common);
        // Position 20 is just past the 20 rows already loaded, which is what makes the list ask
        // for pageIndex 2.
        list.scrollToPosition(20);
        settle();
        assertEquals("2", query("/comments/g1/query", "pageIndex"));
        // 20 rows from page 1 plus 1 from page 2 make 21 data rows, and the adapter holds one item
        // beyond them.
        assertEquals(21 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void noEvaluationsShowTheEmptyNotice() {
        server.answer("GET", "/comments/g2/query", "{\"code\":0,\"data\":{\"commentPage\":{\"rows\":[]}}}");
        GoodsEvaluateActivity.jumpGoodsEvaluateActivity(home, "g2");
        assertTrue(texts(next(home)).contains("对不起，没有更多评价~"));
    }
}
