/*
 * Drives the multi-SKU sheet as opened from Flutter. It opens either through the show_sku route
 * via FlutterBoost or through the showSkuDialog plugin method with the specs inlined as JSON. CUPS
 * is the shared specs payload: two SKUs of one goods, a large cup in stock and a small cup with no
 * inventory, plus a full-gift activity. The helpers answer the specs request, open the sheet on
 * the home activity and tap its controls. They settle after each step so requests and toasts are
 * done before assertions.
 */
package com.garnetor.mall.module.main.goods;

import android.widget.Button;
import android.widget.EditText;

import com.garnetor.mall.R;
import com.garnetor.mall.view.popupwindow.ImageViewerPopupWindow;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The SKU sheet opened from Flutter (route and plugin): choose, add to cart, subscribe, exchange. */
public class SkuChooseTest extends GoodsPageTest {
    /**
     * s1 at 12 with 5 in stock is selected by default. s2 at 10 with inventory 0 turns the button
     * into the restock notice. A replace of the "inventory":5 key touches only s1, since
     * totalInventory has a different key.
     */
    static final String CUPS = "{\"pic\":\"p\",\"totalInventory\":5,\"minPriceStr\":\"10\",\"fullGiftActId\":\"fg1\","
            + "\"fullGiftRulesList\":[\"满99赠杯垫\"],\"goodsList\":["
            + "{\"goodsId\":\"s1\",\"mainGoodsId\":\"g1\",\"price\":12,\"inventory\":5,\"attr\":[{\"key\":\"杯型\",\"value\":\"大杯\"}]},"
            + "{\"goodsId\":\"s2\",\"mainGoodsId\":\"g1\",\"price\":10,\"inventory\":0,\"attr\":[{\"key\":\"杯型\",\"value\":\"小杯\"}]}]}";

    private void showSku() {
        showSku(CUPS);
    }

    private void showSku(String specs) {
        server.answer("GET", "/optimized/goods/g1/specs", "{\"code\":0,\"status\":200,\"data\":" + specs + "}");
        // The route is opened on FlutterBoost directly, so the sheet appears over the home
        // activity.
        FlutterBoost.instance().open("native://mall/show_sku", args("goodsId", "g1", "goodsName", "奶茶", "accessEntrance", 6, "type", 1));
        settle();
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
        settle();
    }

    @Test
    public void routeOpensTheSheetAndAddsTheChosenSkuToCart() {
        server.answer("POST", "/shoppingCart/m1", "{\"code\":0,\"data\":{\"cartCount\":3}}");
        showSku();
        assertEquals("m1", query("/optimized/goods/g1/specs", "memberId"));
        // The default selection is the in-stock large cup, with its price shown to one decimal
        // beside the gift rule text.
        assertTrue(texts(home).toString(), texts(home).containsAll(Arrays.asList("已选:大杯", "¥12.0", "满99赠杯垫")));
        tap(R.id.gwcpp_btn);
        String cart = body("/shoppingCart/m1");
        // Adding posts a form with the chosen SKU id, its price as a double and a count of 1, then
        // closes the sheet.
        assertTrue(cart, cart.contains("goodsId=s1") && cart.contains("price=12.0") && cart.contains("total=1"));
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
        assertFalse(top(home) instanceof MutilSkuChooseDialog);
    }

    @Test
    public void aRefusedCartAdditionKeepsTheSheet() {
        server.answer("POST", "/shoppingCart/m1", "{\"code\":80001,\"message\":\"超出限购\"}");
        showSku();
        tap(R.id.gwcpp_btn);
        // A non-zero cart code shows the failure toast and keeps the sheet open.
        assertEquals("加入购物车失败", ShadowToast.getTextOfLatestToast());
        assertTrue(top(home) instanceof MutilSkuChooseDialog);
    }

    @Test
    public void soldOutSkuIsSubscribedBySpec() {
        server.answer("POST", "/goods/subscribeToInformation", "{\"code\":0}");
        showSku();
        // Selecting the sold-out spec swaps the button to the restock notice. The subscription
        // names SKU s2 and the goods name with the spec value appended.
        withText(home, "小杯").performClick();
        assertEquals("有货通知", ((Button) home.findViewById(R.id.gwcpp_btn)).getText().toString());
        tap(R.id.gwcpp_btn);
        String body = body("/goods/subscribeToInformation");
        assertTrue(body, body.contains("\"goodsId\":\"s2\"") && body.contains("\"goodsName\":\"奶茶小杯\""));
        assertEquals("已订阅，补充库存后给您发送到货短信提醒，敬请留意 ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quantityStaysWithinStockAndAboveOne() {
        showSku();
        EditText count = home.findViewById(R.id.gwcpp_edt);
        count.setText("9");
        // Typing 9 against 5 in stock is clamped back to 5 with a toast naming the limit. Pressing
        // minus at 1 is refused with a toast.
        assertEquals("商品最多只能购买5件", ShadowToast.getTextOfLatestToast());
        assertEquals("5", count.getText().toString());
        count.setText("1");
        tap(R.id.gwcpp_delete);
        assertEquals("数量不能再少了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptiedQuantityAddsTheLastCount() {
        server.answer("POST", "/shoppingCart/m1", "{\"code\":0,\"data\":{\"cartCount\":3}}");
        showSku();
        ((EditText) home.findViewById(R.id.gwcpp_edt)).setText("");
        // An emptied field does not block adding: the request still carries total=1, the count
        // held before clearing.
        tap(R.id.gwcpp_btn);
        String cart = body("/shoppingCart/m1");
        assertTrue(cart, cart.contains("goodsId=s1") && cart.contains("total=1"));
    }

    @Test
    public void quantityLowersFromTheHundredCap() {
        // s1's stock is raised to 300, so a typed 100 stays as entered and minus lowers it by one
        // to 99.
        showSku(CUPS.replace("\"inventory\":5", "\"inventory\":300"));
        EditText count = home.findViewById(R.id.gwcpp_edt);
        count.setText("100");
        tap(R.id.gwcpp_delete);
        assertEquals("99", count.getText().toString());
    }

    @Test
    public void fullGiftAndSkuImageOpenTheirViews() {
        showSku();
        tap(R.id.gwcpp_img);
        assertTrue(top(home) instanceof ImageViewerPopupWindow);
        tap(R.id.img_full_gift_declare);
        // The gift declaration opens the full_present_page route with the fullGiftActId taken from
        // the specs.
        assertTrue(texts(next(home)).toString().contains("full_present_page\n{fullGiftActId=fg1}"));
    }

    @Test
    public void pluginSheetExchangesWithinTheCodeLimit() {
        // In this exchange payload limitPrice caps the SKU price, and the default s1 costs 12.
        String data = "{\"type\":8,\"goodsId\":\"g1\",\"goodsName\":\"奶茶\",\"exchangeCode\":\"EX1\",\"limitPrice\":11,\"goodsSkuBean\":" + CUPS + "}";
        call("showSkuDialog", args("data", data));
        tap(R.id.gwcpp_btn);
        // 12 exceeds the limit 11, so the toast names the limit. The sheet is closed with its back
        // button before it is opened again.
        assertEquals("商品价格超过兑换码限制价格11.0，请选择其它规格", ShadowToast.getTextOfLatestToast());
        tap(R.id.gwcpp_goback);

        // With limit 20 the same SKU passes, and the exchange confirm page opens with the code and
        // the SKU id.
        call("showSkuDialog", args("data", data.replace("\"limitPrice\":11", "\"limitPrice\":20")));
        tap(R.id.gwcpp_btn);
        String page = texts(next(home)).toString();
        assertTrue(page, page.contains("exchange_order_confirm_page") && page.contains("exchangeCode=EX1") && page.contains("s1"));
    }
}
