/*
 * Receives WeChat SDK payment results, sends the user to a result page and then closes itself.
 * onCreate and onNewIntent both pass the current intent to the IWXAPI, which calls back onResp.
 * onResp reads the order data from that same intent's extra. On success it opens a blind-box page,
 * a Flutter pay-success page or the native group success screen, and finishes any open cashier
 * desk. Each handled response ends with a toast.
 */
package com.garnetor.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.luck.picture.lib.utils.ToastUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.module.order.activity.CashierDeskActivity;
import com.garnetor.mall.module.order.activity.PaySuccessActivity;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.CommonUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // handleIntent dispatches the intent's request or response to onReq or onResp on this
        // handler.
        iwxapi.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";
        if (baseResp.getType() == 5) { //支付返回
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:        //用户成功参与支付
                    // The order fields come from the "_wxapi_payresp_extdata" extra, parsed into a
                    // map. If that yields null, no page is opened.
                    HashMap dataMap = CommonUtils.parse(getIntent().getStringExtra("_wxapi_payresp_extdata"));
                    if (dataMap != null) {
                        // Only the exact string "true" marks a blind-box order. Its orderId is
                        // passed on as blindBoxOrderId.
                        if ("true".equals(dataMap.get("isBlindBoxOrder"))) {
                            // 盲盒订单
                            HashMap map = new HashMap<>();

                            map.put("blindBoxOrderId", dataMap.get("orderId"));
                            FlutterBoost.instance().open("flutterroute://mall/me/shop/blind_box_open", map);
                            // Finishes the cashier desk screen held in its static field, if one is
                            // set, before this activity finishes.
                            if (CashierDeskActivity.activityInstance != null && CashierDeskActivity.activityInstance instanceof Activity) {
                                CashierDeskActivity.activityInstance.finish();
                            }

                            finish();
                        } else {
                            // A missing groupTeamId, or the literal text "null", counts as no
                            // group. For example, groupTeamId "null" opens the Flutter pay-success
                            // page with just orderId, while "42" opens PaySuccessActivity with
                            // "42" and the orderId.
                            if (EmptyUtils.isEmpty(dataMap.get("groupTeamId")) || "null".equals(dataMap.get("groupTeamId"))) {
                                HashMap map = new HashMap<>();
                                map.put("orderId", dataMap.get("orderId"));
                                FlutterBoost.instance().open("flutterroute://mall/order/pay_success_page", map);
                            } else {
                                PaySuccessActivity.jumpPaySuccessActivity(this, (String) dataMap.get("groupTeamId"), (String) dataMap.get("orderId"));
                            }

                            if (CashierDeskActivity.activityInstance != null && CashierDeskActivity.activityInstance instanceof Activity) {
                                CashierDeskActivity.activityInstance.finish();
                            }

                            finish();
                        }
                    }
                    result = "微信支付成功";
                    break;
                case BaseResp.ErrCode.ERR_COMM: //签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
                    result = "微信支付失败";
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
                    result = "微信支付取消";
                    finish();
                    break;
                default:                               //其他错误
                    result = "微信支付未知异常：" + baseResp.errCode + "，" + baseResp.errStr;
                    finish();
                    break;
            }
        }

        // Runs after the switch for every response, even after finish() was called above.
        ToastUtils.showToast(WXPayEntryActivity.this, result);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleIntent, so that getIntent() in onResp reads the extdata
        // of this new intent, not the old one.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }
}
