/*
 * Covers after-sales through the order list's after-sales tab, the after-sales details page, the
 * return-courier input with its QR scanner, and the exchange screen's courier dialog. afterSale
 * builds an order row in the refund_applied state with a refund type and status, and that pair
 * decides the row's status text and buttons. openAfterSales loads rows into the list and returns
 * the first tab's RecyclerView. scanFromGallery walks the permission request, scanner and gallery
 * result in the order the pages expect.
 */
package com.garnetor.mall.module.order.orders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.ExchangeOrderActivity;
import com.garnetor.mall.module.order.activity.InputExpressActivity;
import com.garnetor.mall.module.order.activity.LogisticsActivity;
import com.garnetor.mall.module.order.activity.RefundListActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The after-sales lists, an after-sales request's details, the return courier, cancelling and receiving. */
public class AfterSalesTest extends OrderTestBase {
    /**
     * Set by openAfterSales, so tests can check the list's class and follow the pages it opens.
     */
    private Activity list;

    /**
     * refundType and refundStatus are appended as extra fields to an o1 row in the refund_applied
     * state.
     */
    private static String afterSale(String refundType, String refundStatus) {
        return order("o1", "refund_applied", ",\"reFundType\":\"" + refundType + "\",\"refundStatus\":\"" + refundStatus + "\"");
    }

    /** The after-sales list as the "me" tab opens it (order list tab 5), showing its first tab. */
    private RecyclerView openAfterSales(String row) {
        server.answer("GET", "/order", rows(row));
        Map<String, Object> args = new HashMap<>();
        args.put("tabItem", 5);
        args.put("isNormalOrder", true);
        // tabItem 5 with isNormalOrder true opens the after-sales list.
        list = open("native://mall/me/order_list", args);
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            // Tab fragments carry their index as the "type" argument; the first tab has type 0.
            if (fragment.getArguments().getInt("type") == 0) {
                return fragment.getView().findViewById(R.id.ordreturn_rv);
            }
        }
        // Reached only when no fragment has type 0.
        throw new AssertionError("no first tab");
    }

    @Test
    public void listsAfterSalesRequestsByProgress() {
        RecyclerView rows = openAfterSales(afterSale("refund_only", "applied"));
        assertTrue(list instanceof RefundListActivity);
        assertEquals("refund_applied", server.last("/order").getRequestUrl().queryParameter("status"));
        // The first tab asks for progress type 0 in at least one request.
        assertTrue(server.requests().stream().anyMatch(r -> "0".equals(r.getRequestUrl().queryParameter("refundProgressType"))));
        // Refund only, status applied, shows as 待审核.
        assertEquals("待审核", ((TextView) row(rows, 0, R.id.ordfritem_status)).getText().toString());
        assertEquals("订单号:Co1", ((TextView) row(rows, 0, R.id.tv_order_no)).getText().toString());
        row(rows, 0, R.id.ordfritem_btn1).performClick();
        // For an applied request, the first button only tells the user to wait.
        assertEquals("商家正在确认中，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelsAnAfterSalesRequest() {
        server.answer("PUT", "/apply/m1/cancelReturned", ok("null"));
        RecyclerView rows = openAfterSales(afterSale("refund_only", "applied"));
        row(rows, 0, R.id.ordfritem_btn2).performClick();
        // The request count taken here lets the next check see that more than one request followed
        // the confirm.
        int before = server.requests().size();
        confirm();
        String body = server.last("/apply/m1/cancelReturned").getBody().readUtf8();
        assertTrue(body, body.contains("\"orderId\":\"o1\"") && body.contains("\"goodsId\":\"sku1\""));
        assertEquals("取消售后成功", ShadowToast.getTextOfLatestToast());
        // At least two requests follow: the cancel itself and the list reload.
        assertTrue("list reloaded", server.requests().size() > before + 1);
    }

    @Test
    public void confirmsReceiptOfExchangedGoods() {
        server.answer("POST", "/apply/m1/o1/receive", ok("null"));
        // An exchange whose goods were sent back (refund_posted_out) offers confirm receipt as its
        // first button.
        RecyclerView rows = openAfterSales(afterSale("replace", "refund_posted_out"));
        row(rows, 0, R.id.ordfritem_btn1).performClick();
        confirm();
        assertEquals("POST", server.last("/apply/m1/o1/receive").getMethod());
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entersTheReturnCourier() {
        server.answer("GET", "/post/expressNameList", ok("[\"中通快递\",\"顺丰速运\"]"));
        // 成功 in the reply's message is replaced with 提交成功, so the final toast check reads this
        // reply's message.
        server.answer("PUT", "/apply/m1/writeExpress", ok("null").replace("成功", "提交成功"));
        // The need_reclaim status makes the first button open the courier input.
        RecyclerView rows = openAfterSales(afterSale("cancel", "need_reclaim"));
        row(rows, 0, R.id.ordfritem_btn1).performClick();
        Activity input = next(list);
        assertTrue(input instanceof InputExpressActivity);
        input.findViewById(R.id.ll_choose_express_company).performClick();
        settle();
        // Picks the second company in the list returned by the express-name request.
        item(input.findViewById(R.id.rcv_express_company), 1).performClick();
        ((EditText) input.findViewById(R.id.et_express_num)).setText("SF123");
        input.findViewById(R.id.tv_submit).performClick();
        settle();
        String body = server.last("/apply/m1/writeExpress").getBody().readUtf8();
        // The return is identified by refundId ro1; the tracking number is sent as sendcode.
        assertTrue(body, body.contains("\"refundId\":\"ro1\"") && body.contains("\"expressName\":\"顺丰速运\"") && body.contains("\"sendcode\":\"SF123\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());
    }

    /** Opens the scanner from the courier input, granting on first use all it asks for, and picks a picture from the gallery; the courier input gets its answer. */
    private Activity scanFromGallery(Bitmap picture) throws Exception {
        // Opens the courier input directly from host for refund ro1.
        InputExpressActivity.jumpInputExpressActivity(host, "ro1", "");
        Activity input = next(host);
        input.findViewById(R.id.img_scan_qr_code).performClick();
        // Robolectric records the permission request as a started activity with this action, which
        // proves the scanner waits for permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(input).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(input).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // An all-zero array reports every requested permission as granted.
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        input.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The scan intent is kept, because receiveResult needs it to match the request code when
        // the scanner's result comes back.
        Intent scan = shadowOf(input).peekNextStartedActivity();
        Activity scanner = next(input);
        // Granting must lead to exactly one scanner launch.
        assertNull("the scan page opens once", shadowOf(input).peekNextStartedActivity());
        scanner.findViewById(R.id.img_gallery).performClick();
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The picture is written as a lossless PNG, so the scanner reads the same pixels the
            // test drew.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds the file URI back as the gallery pick's result; the scanner then decodes it and
        // finishes.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(scanner.isFinishing());
        // Relays the scanner's result intent to the input as the answer to the saved scan request.
        shadowOf(input).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        settle();
        return input;
    }

    @Test
    public void scansTheTrackingNumberToFindTheCourier() throws Exception {
        server.answer("GET", "/post/companyByCode", ok("\"顺丰速运\""));
        // Encodes the tracking number SF123 as a 200 × 200 QR matrix.
        BitMatrix code = new QRCodeWriter().encode("SF123", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Each true module becomes a black pixel and each false one a white pixel, so the
                // bitmap holds a readable code.
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Activity input = scanFromGallery(picture);
        // The decoded text is sent to look up the courier, and both fields are filled from it.
        assertEquals("SF123", server.last("/post/companyByCode").getRequestUrl().queryParameter("code"));
        assertEquals("顺丰速运", ((TextView) input.findViewById(R.id.tv_express_name)).getText().toString());
        assertEquals("SF123", ((EditText) input.findViewById(R.id.et_express_num)).getText().toString());
    }

    @Test
    public void aPictureWithoutACodeIsNotRead() throws Exception {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        scanFromGallery(blank);
        // An all-white picture yields the failure toast, and no courier lookup is made.
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/post/companyByCode"));
    }

    @Test
    public void olderAfterSalesScreenTakesTheCourierInADialog() {
        server.answer("GET", "/order", rows(afterSale("replace", "need_reclaim")));
        server.answer("PUT", "/apply/m1/writeExpress", ok("null"));
        // Opens the exchange screen directly; it loads the same refund_applied list.
        ExchangeOrderActivity.launchActivity(host);
        Activity exchange = next(host);
        assertEquals("refund_applied", server.last("/order").getRequestUrl().queryParameter("status"));
        row(exchange.findViewById(R.id.ordreturn_rv), 0, R.id.ordfritem_btn1).performClick();
        exchange.findViewById(R.id.btn_submit).performClick();
        // Submitting the dialog empty asks for the company first.
        assertEquals("请填写快递公司", ShadowToast.getTextOfLatestToast());

        settle();
        ((EditText) exchange.findViewById(R.id.et_express_name)).setText("中通快递");
        ((EditText) exchange.findViewById(R.id.et_express_num)).setText("ZT9");
        exchange.findViewById(R.id.btn_submit).performClick();
        settle();
        String body = server.last("/apply/m1/writeExpress").getBody().readUtf8();
        // The dialog posts the same express request as the input page, for refund ro1.
        assertTrue(body, body.contains("\"refundId\":\"ro1\"") && body.contains("\"sendcode\":\"ZT9\""));
    }

    @Test
    public void detailsOfAnExchangeSentBackLeadToItsLogistics() {
        server.answer("GET", "/order", rows(afterSale("replace", "refund_posted_out")));
        // The delivery reply supplies the company, tracking number and time for the logistics
        // page.
        server.answer("GET", "/system/deliveryInfo/o1/m1", ok("{\"cpCode\":\"中通\",\"mailNo\":\"ZT9\",\"insertedOn\":\"06-03 12:00\"}"));
        Activity details = open("native://mall/order/refund_order_details_page", Collections.singletonMap("orderId", "o1"));
        assertEquals("o1", server.last("/order").getRequestUrl().queryParameter("orderId"));
        // Exchange plus refund_posted_out gives 换货商品已发出, with confirm receipt as the first button.
        assertEquals("换货商品已发出", ((TextView) details.findViewById(R.id.tv_status_desc)).getText().toString());
        assertEquals("确认收货", ((TextView) details.findViewById(R.id.tv_btn1)).getText().toString());
        assertTrue(texts(details).contains("Co1"));

        details.findViewById(R.id.tv_btn2).performClick();
        Activity logistics = next(details);
        assertTrue(logistics instanceof LogisticsActivity);
        // The logistics header joins cpCode and mailNo with two spaces.
        assertEquals("中通  ZT9", ((TextView) logistics.findViewById(R.id.tv_express_name)).getText().toString());
        assertTrue(texts(logistics).contains("商品已发出、等待快递员揽件。"));
    }

    @Test
    public void exchangeFromRefusedDetailsGoesToTheOrderAddress() {
        server.answer("GET", "/order", rows(order("o1", "refund_applied", ",\"reFundType\":\"replace\",\"refundStatus\":\"refused\",\"receiverTelephone\":\"13900000000\","
                + "\"addressProvince\":\"广东省\",\"addressCity\":\"深圳市\",\"addressArea\":\"南山区\",\"address\":\"科技路1号\"")));
        server.answer("PUT", "/apply/m1/returned", ok("null"));
        Activity details = open("native://mall/order/refund_order_details_page", Collections.singletonMap("orderId", "o1"));
        // A refused exchange offers to apply again through its first button.
        assertEquals("申请退款", ((TextView) details.findViewById(R.id.tv_btn1)).getText().toString());
        details.findViewById(R.id.tv_btn1).performClick();
        Activity choose = next(details);
        // lxxz_rl3 is the option in the type chooser that leads to the change page.
        choose.findViewById(R.id.lxxz_rl3).performClick();
        Activity change = next(choose);
        change.findViewById(R.id.tv_reason).performClick();
        // Picks reason position 4, the fifth in the list.
        item(change.findViewById(R.id.rcv_reason), 4).performClick();
        change.findViewById(R.id.tv_submit).performClick();
        settle();
        String body = server.last("/apply/m1/returned").getBody().readUtf8();
        // originalAddr joins the receiver name, telephone and province + city + area + street,
        // separated by two spaces.
        assertTrue(body, body.contains("\"originalAddr\":\"张三  13900000000  广东省深圳市南山区科技路1号\""));
    }
}
