/*
 * Walks the distributor application: the condition page, then step one (ID photos), step two
 * (personal info) and step three (review status). Steps are reached through launcher methods or
 * the apply_agent_process route with a step argument. Replies are wrapped with ok. Tests check the
 * bodies each step sends and the activities it starts or finishes. Step one gets its photos by
 * calling the picture selector's result listener directly with a temporary file.
 */
package com.garnetor.mall.module.inside;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garnetor.mall.MarcoFlutterBoostActivity;
import com.garnetor.mall.R;
import com.garnetor.mall.module.inside.activity.ApplyAgentActivity;
import com.garnetor.mall.module.inside.activity.ApplyAgentStepThreeActivity;
import com.garnetor.mall.module.inside.activity.ApplyAgentStepTwoActivity;
import com.garnetor.mall.module.main.activity.WebActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** May I apply to be a distributor, the three application steps. */
public class ApplyAgentTest extends AgentTest {
    @Test
    public void conditionShowsWhatIsStillNeeded() {
        // count 3 against countTarget 10 yields "已消费3次" and 10 − 3 = "还需消费7次".
        server.answer("GET", "/apply/m1/agent/condition", ok("{\"agentCondition\":\"count\",\"count\":3,\"countTarget\":10}"));
        Activity home = home();
        ApplyAgentActivity.jumpApplyAgentActivity(home, "小明");
        Activity apply = next(home);
        assertTrue(texts(apply).contains("亲爱的，小明"));
        assertTrue(texts(apply).contains("已消费3次"));
        assertTrue(texts(apply).contains("还需消费7次"));
    }

    @Test
    public void goodsConditionLinksToTheGoods() {
        // A goods condition turns the buy row into a link to the Flutter goods details page. The
        // condition page finishes as it leaves.
        server.answer("GET", "/apply/m1/agent/condition", ok("{\"agentCondition\":\"goods\",\"mainGoodsId\":\"g9\"}"));
        Activity home = home();
        ApplyAgentActivity.jumpApplyAgentActivity(home, "小明");
        Activity apply = next(home);
        tap(apply, R.id.ll_buy_goods);
        Intent goods = shadowOf(apply).getNextStartedActivity();
        assertEquals(MarcoFlutterBoostActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(goods.getStringExtra("url").endsWith("goods_details_page"));
        assertTrue(apply.isFinishing());
    }

    @Test
    public void stepOneUploadsBothSidesThenOpensStepTwo() throws IOException {
        // One upload returns both paths in order, front then back. Step two receives them as
        // identityFront and identityReverse.
        server.answer("POST", "/system/filesUploadForMany", ok("[{\"imagePath\":\"p/front.jpg\"},{\"imagePath\":\"p/back.jpg\"}]"));
        Activity one = route("native://mall/user/apply_agent_process", "step", 1);
        // Gallery and camera permissions are granted before picking, since each box tap leads to
        // the photo selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        pick(one, R.id.ll_identity_front);
        pick(one, R.id.ll_identity_reverse);
        tap(one, R.id.cb_aggree);
        // Next step uploads both photos as multipart parts, so the body holds filename= headers.
        tap(one, R.id.btn_next_step);
        assertTrue(server.last("/system/filesUploadForMany").getBody().readUtf8().contains("filename="));
        Intent two = shadowOf(one).getNextStartedActivity();
        assertEquals(ApplyAgentStepTwoActivity.class.getName(), two.getComponent().getClassName());
        assertEquals("p/front.jpg", two.getStringExtra("identityFront"));
        assertEquals("p/back.jpg", two.getStringExtra("identityReverse"));
    }

    /** A moment later, taps a side's upload box and picks a photo in the gallery. */
    private static void pick(Activity one, int box) throws IOException {
        // Idling one second before the tap lets pending main-looper work finish first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(one, box);
        File photo = File.createTempFile("idcard", ".jpg");
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg");
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The result listener set up by the tap receives a one-item list, the same shape a gallery
        // pick delivers.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    @Test
    public void stepOneChecksPhotosAndShowsTheProtocol() {
        Activity one = route("native://mall/user/apply_agent_process", "step", 1);
        // With no front photo, next step shows a toast and uploads nothing.
        tap(one, R.id.btn_next_step);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("/system/filesUploadForMany"));
        tap(one, R.id.tv_agent_protocol);
        Intent web = shadowOf(one).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void stepTwoSubmitsTheInfoThenShowsTheReview() {
        server.answer("POST", "/apply/m1/agent", ok("null"));
        Activity home = home();
        ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(home, "p/front.jpg", "p/back.jpg", "");
        Activity two = next(home);
        ((EditText) two.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) two.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((EditText) two.findViewById(R.id.et_mobile)).setText("1380000");
        tap(two, R.id.btn_submit);
        // A 7-digit mobile number is refused with this toast, and no request is recorded yet.
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.et_mobile)).setText("13800000000");
        tap(two, R.id.btn_submit);
        String body = server.last("/apply/m1/agent").getBody().readUtf8();
        // Step two posts form-encoded fields, so the name appears percent-encoded as UTF-8 and the
        // slash in the photo path as %2F.
        assertTrue(body, body.contains("realName=%E5%BC%A0%E4%B8%89") && body.contains("gender=male"));
        assertTrue(body, body.contains("p%2Ffront.jpg"));
        // A successful submit starts step three and finishes step two.
        assertEquals(ApplyAgentStepThreeActivity.class.getName(), started(two));
        assertTrue(two.isFinishing());
    }

    @Test
    public void stepThreeShowsTheReviewAndCancels() {
        server.answer("GET", "/apply/m1/agent/process", ok("{\"applyId\":\"a7\",\"status\":\"applying\",\"applyTime\":\"2024-05-01\"}"));
        // The cancel reply carries its own message, and that message is what the toast shows.
        server.answer("PUT", "/apply/m1/agent/cancel", "{\"code\":0,\"status\":200,\"message\":\"已取消\"}");
        Activity three = route("native://mall/user/apply_agent_process", "step", 3);
        assertTrue(texts(three).contains("系统正在审核"));
        tap(three, R.id.tv_cancel);
        // Cancel sends the applyId from the process reply as JSON, then closes step three.
        assertTrue(server.last("/apply/m1/agent/cancel").getBody().readUtf8().contains("\"applyId\":\"a7\""));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(three.isFinishing());
    }

    @Test
    public void stepThreeModifyReloadsTheInfoIntoStepTwo() {
        server.answer("GET", "/apply/m1/agent/process", ok("{\"applyId\":\"a7\",\"status\":\"applying\"}"));
        server.answer("GET", "/apply/m1/agent", ok("{\"realName\":\"张三\",\"gender\":\"female\",\"mobile\":\"13800000000\"}"));
        server.answer("PUT", "/apply/m1/agent", ok("null"));
        Activity three = route("native://mall/user/apply_agent_process", "step", 3);
        // Modify asks for confirmation first. Yes loads the saved info into a new step two.
        tap(three, R.id.tv_modify_info);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_yes).performClick();
        Activity two = next(three);
        assertEquals("张三", ((EditText) two.findViewById(R.id.et_real_name)).getText().toString());
        ((EditText) two.findViewById(R.id.et_id_card)).setText("110101199001011234");
        tap(two, R.id.btn_submit);
        String body = server.last("/apply/m1/agent").getBody().readUtf8();
        // Resubmitting a loaded application uses PUT with a JSON body holding applyId a7 and the
        // loaded gender, unlike the form POST of a new one.
        assertEquals("PUT", server.last("/apply/m1/agent").getMethod());
        assertTrue(body, body.contains("\"applyId\":\"a7\"") && body.contains("\"gender\":\"female\""));
    }

    @Test
    public void stepThreeRejectedOffersRetry() {
        server.answer("GET", "/apply/m1/agent/process", ok("{\"status\":\"failed\",\"reason\":\"照片模糊\"}"));
        Activity three = route("native://mall/user/apply_agent_process", "step", 3);
        // A failed status shows its reason after the fixed prefix, and retry starts step one
        // again.
        assertTrue(texts(three).contains("审核失败，拒绝原因:照片模糊"));
        tap(three, R.id.tv_apply_retry);
        assertTrue(started(three).endsWith("ApplyAgentStepOneActivity"));
    }
}
