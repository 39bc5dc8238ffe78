/*
 * Serves the Flutter method channel bqj_common_method. onMethodCall matches call.method against a
 * fixed set of names and, per name, reads arguments and then does one of several things: shares to
 * WeChat, shows an XPopup dialog, calls a backend API, changes JPush state, edits stored session
 * data, or replies with a value. The activity in mContext is set and cleared by the ActivityAware
 * callbacks, and nearly every branch passes it on as context, so calls are expected only while an
 * activity is attached. Some branches reply through result at once, some later from a dialog or
 * SDK callback, and others never reply. Private helpers build the popups, run the version check
 * and drive the ShareSDK WeChat and QQ logins, whose listener classes post the reply back.
 */
package com.garnetor.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.module.main.entity.HomeCouponBean;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.CreatPayGiftBean;
import com.garnetor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.garnetor.mall.module.user.activity.VerificationPhoneActivity;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.entity.BigPackCouponList;
import com.garnetor.mall.module.user.entity.MemberStaffBean;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.net.UrlConfig;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.GsonTypeAdapterFactory;
import com.garnetor.mall.old.MyUtils.KeFuPopup;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.old.bean.UpdateBean;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.CacheUtil;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.DeviceUtils;
import com.garnetor.mall.utils.LoginManager;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShareUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.dialog.BQJBaseDialog;
import com.garnetor.mall.view.dialog.PayPasswordDialog;
import com.garnetor.mall.view.entity.ShareGoodsBean;
import com.garnetor.mall.view.popupwindow.AppletLivePopupWindow;
import com.garnetor.mall.view.popupwindow.BirthdayWarnPopupWindow;
import com.garnetor.mall.view.popupwindow.CampusCouponGiftPackPopupWindow;
import com.garnetor.mall.view.popupwindow.CommentPopupWindow;
import com.garnetor.mall.view.popupwindow.CouponGiftPackPopupWindow;
import com.garnetor.mall.view.popupwindow.CouponPackListPopupWindow;
import com.garnetor.mall.view.popupwindow.FlipCardPopupWindow;
import com.garnetor.mall.view.popupwindow.GoodsSubscribeNoticePopupWindow;
import com.garnetor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.garnetor.mall.view.popupwindow.PayGiftPopupWindow;
import com.garnetor.mall.view.popupwindow.SeedingAreaGuidePopupWindow;
import com.garnetor.mall.view.popupwindow.ShareGoodsPopupWindow;
import com.garnetor.mall.view.popupwindow.TeamPerformanceDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wiring: onAttachedToEngine opens the channel, the ActivityAware callbacks keep mContext current,
 * and onDetachedFromEngine unhooks the handler again.
 */
public class MarcoCommonMethodPlugin extends CommonMethodImpl  implements ActivityAware, MethodChannel.MethodCallHandler {
    
    /**
     * Created when the engine attaches and kept so onDetachedFromEngine can clear its handler.
     */
    private MethodChannel channel;
    /**
     * Current host activity. It is null between onDetachedFromActivityForConfigChanges and
     * onReattachedToActivityForConfigChanges, and after onDetachedFromActivity.
     */
    public Activity mContext;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // The name must match the one the Dart side uses; calls on any other channel never reach
        // onMethodCall.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "bqj_common_method");
        channel.setMethodCallHandler(this);
    }

    /**
     * Dispatches by exact, case-sensitive method name in one if/else chain, and a name that
     * matches no branch gets no reply. Each call.argument value is cast to the declared local
     * type, so the Dart side must send matching types.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if(call.method.equals("shareWechatForApplet")){
            // Any of these may be null when the Dart side leaves the key out; they are passed to
            // ShareUtils unchecked.
            String title = call.argument("title");
            String content = call.argument("content");
            String faceImgUrl = call.argument("faceImgUrl");
            String contentUrl = call.argument("contentUrl");
            String path = call.argument("path");
            // A Dart Uint8List arrives here as byte[] through the standard message codec.
            byte[] faceImgData = call.argument("faceImgData");
            ShareUtils.shareWechatForApplet(mContext,title,content,faceImgUrl,contentUrl,path,faceImgData);
        }else if(call.method.equals("shareWechatForLink")){
            String title = call.argument("title");
            String content = call.argument("content");
            String url = call.argument("url");
            // Assigned to a primitive boolean, so isWechatMoments must be sent: a missing key
            // yields null, and unboxing it throws NullPointerException.
            boolean isWeChatMoments = call.argument("isWechatMoments");
            byte[] imageData = call.argument("imageData");
            String imgUrl = call.argument("imgUrl");
            ShareUtils.shareWechatForLink(mContext,title,content,url,isWeChatMoments,imageData,imgUrl);
        }else if(call.method.equals("shareWechatForImage")){
            String imageUrl = call.argument("imageUrl");
            // Same rule as above: isWechatMoments must be present or unboxing fails.
            boolean isWeChatMoments = call.argument("isWechatMoments");
            ShareUtils.shareWechatForImage(mContext,imageUrl,isWeChatMoments);
        } else if(call.method.equals("getVersion")){
            // Hard-coded, and repeated as the current version inside checkUpdate; both literals
            // must change together or the update check compares against a stale value.
            String versionName = "1.4.4";
            result.success(versionName);
        } else if(call.method.equals("isProxy")){
            // Always answers false, whatever the device's network settings are.
            result.success(false);
        } else if(call.method.equals("getRegistrationId")){
            // Replies with the JPush registration id of this install, read with the attached
            // activity as context.
            result.success(JPushInterface.getRegistrationID(mContext));
        } else if(call.method.equals("sharePreSaleDetails")){
            String goodsName = call.argument("goodsName");
            String preSaleId = call.argument("preSaleId");
            String imgUrl = call.argument("imgUrl");
            sharePreSaleDetailsWechatMini(mContext,goodsName,preSaleId,imgUrl);
        }else if(call.method.equals("shareDiaryToMini")){
            String diaryId = call.argument("diaryId");
            String title = call.argument("title");
            String faceImg = call.argument("faceImg");
            ShareUtils.shareDiaryWechat(mContext,diaryId,title,faceImg);
        }else if(call.method.equals("shareDiaryWechatTimeLine")){
            String content = call.argument("content");
            String shareTitle = call.argument("title");
            String shareUrl = call.argument("shareUrl");
            String faceImg = call.argument("faceImg");
            // An empty or null title falls back to a fixed default text. Otherwise a title over
            // 500 characters is cut to its first 500; for example, a 650-character title keeps
            // characters 0 to 499.
            if(TextUtils.isEmpty(shareTitle)){
                shareTitle = "马哥精选-精致家庭的购物首选平台";
            }else {
                if(shareTitle.length() > 500){
                    shareTitle = shareTitle.substring(0,500);
                }
            }
            // Content only gets the default when empty; unlike the title, it is never shortened.
            if(TextUtils.isEmpty(content)){
                content = "马哥精选-精致家庭的购物首选平台";
            }
            // The leading true is a flag of ShareUtils.shareIpDiaryForWechat. This branch sends no
            // reply.
            ShareUtils.shareIpDiaryForWechat(true,mContext,shareTitle,content,shareUrl,faceImg);
        }else if(call.method.equals("shareToWechatMoments")){
            String title = call.argument("title");
            String description = call.argument("content");
            String imagePath = call.argument("imagePath");
            // Boolean.TRUE.equals treats a missing or null isVideo as false instead of throwing on
            // unboxing.
            boolean isVideo = Boolean.TRUE.equals(call.argument("isVideo"));
            ShareUtils.shareInfoToWechatMoments(mContext,title,description,imagePath,isVideo);
        }else if(call.method.equals("qqLogin")) {
            // The reply comes later, from QQSSOResultListenner, once ShareSDK reports a completed
            // login.
            qqLogin(mContext,result);
        } else if(call.method.equals("wechatLogin")) {
            // The reply comes later, from WXSSOResultListenner, and only if both openid and
            // unionid come back.
            wechatLogin(mContext,result);
        } else if(call.method.equals("noticeMsgFlag")){
            // Replies with the notice flag stored through MarcoSPUtils.
            result.success(MarcoSPUtils.getNoticeMsg(mContext));
        } else if(call.method.equals("wechatAuth")){
            String inviterPhone = call.argument("phone");
            // No reply is sent; on success the flow moves on to the bind-account screen instead.
            wechatAuth(mContext,inviterPhone);
        } else if(call.method.equals("isOpenPush")){
            // Replies with JPushInterface.isPushStopped, so true means push is currently stopped.
            result.success(JPushInterface.isPushStopped(mContext));
        } else if(call.method.equals("changePushStatus")){
            // Another primitive boolean, so status must be sent. True resumes push and false stops
            // it; no reply is sent.
            boolean status = call.argument("status");
            if(status){
                JPushInterface.resumePush(mContext);
            }else {
                JPushInterface.stopPush(mContext);
            }
        } else if(call.method.equals("oneKeyLoginEnable")){
            // Replies with whether the JVerification SDK reports one-key login as usable.
            result.success(JVerificationInterface.checkVerifyEnable(mContext));
        } else if(call.method.equals("oneKeyLogin")){
            // Control passes to LoginManager, and nothing is replied here.
            LoginManager.oneKeyLogin(mContext);
        } else if(call.method.equals("internalReferral")){
            ShareUtils.shareInternalReferral(mContext);
        } else if(call.method.equals("show_pay_pwd_dialog")){
            String withDrawAmount = call.argument("withDrawAmount");
            // The dialog answers later. Submitting makes the entered password the reply, while the
            // forgotten-password path opens phone verification and does not reply.
            PayPasswordDialog payPasswordDialog = new PayPasswordDialog(mContext,
                    withDrawAmount,
                    "提现金额",
                    new PayPasswordDialog.onSubmitWithDraw() {
                        @Override
                        public void onSubmit(String password) {
                            // A Result takes a single reply, so onSubmit must fire at most once
                            // per shown dialog.
                            result.success(password);
                        }

                        @Override
                        public void onForgetPayPassword() {
                            String phone = MarcoSPUtils.getPhone(mContext);
                            // Opens the verification screen with the stored phone and the
                            // reset_pay_password mode string.
                            VerificationPhoneActivity.jumpVerificationPhoneActivity(mContext, phone, "reset_pay_password");
                        }
                    });
            payPasswordDialog.show();

        } else if(call.method.equals("showLiveDialog")){
            String roomId = call.argument("roomId");
            String liveImg = call.argument("livePic");
            // The livePic argument supplies the image and roomId supplies the room; no reply is
            // sent.
            AppletLivePopupWindow appletLivePopupWindow = new AppletLivePopupWindow(mContext,liveImg,roomId);
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(new SimpleCallback() {
                        // The override only defers to SimpleCallback's default behaviour.
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                        }
                    })
                    .asCustom(appletLivePopupWindow).show();
        } else if(call.method.equals("showBirthdayDialog")){
            // The maxDiscountedPrice text goes straight into the birthday popup; the branch does
            // not reply.
            String discountPrice = call.argument("maxDiscountedPrice");
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                        }
                    }).asCustom(new BirthdayWarnPopupWindow(mContext,discountPrice)).show();

        }else if(call.method.equals("showPayGiftDialog")){
            // Uses the whole argument map. The cast relies on the codec decoding Dart maps as
            // HashMap, and a null argument skips the branch.
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            if (map != null) {
                // Round-trips through fastjson: the map is serialized to JSON and parsed into
                // CreatPayGiftBean, so bean fields bind by key name.
                String mapJson = JSONObject.toJSONString(map);
                 CreatPayGiftBean data  = JSONObject.parseObject(mapJson,CreatPayGiftBean.class);
                 showPayGift(data);
            }
        }else if(call.method.equals("showRegisterGift")){
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            if (map != null) {
                String mapJson = JSONObject.toJSONString(map);
                // Same fastjson round-trip as above, this time into the flop result bean.
                HomeCouponBean.CouponFlopResultBean flopResultBean  = JSONObject.parseObject(mapJson, HomeCouponBean.CouponFlopResultBean.class);
                // Routing rule: showType gift_pack with identityType 0 opens the general gift
                // pack, and with 1 the campus one; flop opens the flip card. Any other type or
                // identity shows nothing. showLoginGift below repeats this routing exactly.
                if("gift_pack".equals(flopResultBean.getShowType())){
                    if(flopResultBean.getIdentityType() == 0){
                        showGiftPackPopupWindow(flopResultBean);
                    }else if(flopResultBean.getIdentityType() == 1){
                        showCampusGiftPopWindow(flopResultBean);
                    }

                }else if("flop".equals(flopResultBean.getShowType())){
                    showFlowCardPopupWindow(flopResultBean);
                }
            }
        }else if(call.method.equals("showLoginGift")){
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            if (map != null) {
                String mapJson = JSONObject.toJSONString(map);
                HomeCouponBean.CouponFlopResultBean flopResultBean  = JSONObject.parseObject(mapJson, HomeCouponBean.CouponFlopResultBean.class);
                if("gift_pack".equals(flopResultBean.getShowType())){
                    if(flopResultBean.getIdentityType() == 0){
                        showGiftPackPopupWindow(flopResultBean);
                    }else if(flopResultBean.getIdentityType() == 1){
                        showCampusGiftPopWindow(flopResultBean);
                    }

                }else if("flop".equals(flopResultBean.getShowType())){
                    showFlowCardPopupWindow(flopResultBean);
                }
            }
        }else if(call.method.equals("seeBigPhoto")){
            // index must be present and an int. It selects the image shown first; for example, 2
            // opens on the third URL of imgUrlList.
            int index = call.argument("index");
            List<Object> imgUrlList = call.argument("imgUrlList");
            boolean isBigImg = false;
            // bigImg is optional; the null check keeps a missing key at false instead of unboxing
            // null.
            if(call.argument("bigImg") != null){
                isBigImg = call.argument("bigImg");
            }

            // The loader gets the big-image flag and the placeholder drawable. No source view is
            // passed, and no reply is sent.
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asImageViewer(
                            null, // 如果是tipView或普通View被点击，这里传入View对象
                            index, // 默认展示的图片
                            imgUrlList, // 数据源
                            null,
                            new SmartGlideImageLoader(isBigImg, R.drawable.ps_image_placeholder))
                    .show();
        }else if(call.method.equals("miniProgramLive")){
            String path = call.argument("path");
            // path is the page inside the mini program that is opened.
            jumpToMiniProgram(path);
        }else if(call.method.equals("showCommentDialog")){
            String hintStr = call.argument("hint");
            // Opens the soft keyboard with the popup and lifts the popup above it. Submitted text
            // becomes the reply.
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(true)
                    .moveUpToKeyboard(true)
                    .dismissOnBackPressed(true)
                    .asCustom(new CommentPopupWindow(mContext,hintStr, new CommentPopupWindow.OnSubmitResult() {
                        @Override
                        public void onSubmit(String content) {
                            result.success(content);
                        }
                    }))
                    .show();
        }else if(call.method.equals("openWechatApp")){
            DeviceUtils.openWechatApp(mContext);
        } else if(call.method.equals("cacheSize")){
            // A thrown exception is only logged, and the call then gets no reply.
            try {
                result.success(CacheUtil.getTotalCacheSize(mContext));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(call.method.equals("clearCache")){
            // Clears cached data without replying.
            CacheUtil.clearAllCache(mContext);
        } else if(call.method.equals("seeMineSuperior")){
            // agentType must be present. It is passed to the popup, not to the request.
            int agentType = call.argument("agentType");
            // Requests staff data for the stored member id; DialogCallback is given the activity.
            ModuleUserApi.memberStaff(MarcoSPUtils.getMemberId(mContext),new DialogCallback<BQJResponse<MemberStaffBean>>(mContext){
                @Override
                public void onSuccess(Response<BQJResponse<MemberStaffBean>> response) {
                    // Only code 0 shows the popup, and other codes end silently. This branch never
                    // replies to Dart.
                    if ( 0 == response.body().getCode()){
                        bindMemberStaffDataToUI(response.body().getData(),agentType);
                    }
                }
            });
        }else if(call.method.equals("showTeamPerformanceDialog")){
            // The arguments nickName, level, levelGradle and levelType fill the dialog's
            // constructor parameters in that order; the last two must be ints.
            String activityBeforeCurrentMonth = call.argument("nickName");
            String achievementLastMonth = call.argument("level");
            int tipsLevelGradle = call.argument("levelGradle");
            int tipsLevel = call.argument("levelType");
            TeamPerformanceDialog dialog = new TeamPerformanceDialog(mContext,activityBeforeCurrentMonth,achievementLastMonth,tipsLevelGradle,tipsLevel);
            // Touch-outside and back-press dismissal are both off, so the dialog has to close
            // itself.
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside( false)
                    .dismissOnBackPressed( false)
                    .asCustom(dialog)
                    .show();
        }else if(call.method.equals("showSeedingAreaGuide")){
            // Same non-dismissable setup as above, for the guide popup; no reply is sent.
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside( false)
                    .dismissOnBackPressed( false)
                    .asCustom(new SeedingAreaGuidePopupWindow(mContext))
                    .show();
        }else if(call.method.equals("showPayGiftCouponList")){
             // A null argument map skips the request.
             HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            if (map != null) {
                String mapJson = JSONObject.toJSONString(map);
                CreatPayGiftBean data  = JSONObject.parseObject(mapJson,CreatPayGiftBean.class);
                // Only activityId from the parsed bean is used, to fetch the pack's coupons.
                ModuleOrderApi.getBigPack(data.getActivityId(),
                        new JsonCallback<BQJResponse<BigPackCouponList>>() {
                            @Override
                            public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                                // The list popup needs code 0, a non-null data object and a
                                // non-empty coupon list. Any other outcome shows the server's
                                // message as a toast.
                                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())
                                        && !EmptyUtils.isEmpty(response.body().getData().getCouponList())){
                                    showPayGiftCouponList(mContext,response.body().getData().getCouponList());
                                } else {
                                    ToastUtils.showShortToast(mContext, response.body().getMessage());
                                }
                            }
                        });
            }
        }else if(call.method.equals("goodsShare")){
            // Unlike the gift branches, the map is not null-checked here, so this call must send
            // arguments.
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            String goodsId = (String) map.get("goodsId");
            String goodsName = (String) map.get("goodsName");
            String pic = (String) map.get("pic");
            String shareUrl = (String) map.get("shareUrl");
            Boolean videoFlag = (Boolean)(map.get("videoFlag"));
            // These are direct casts. salesCount and sourceType must arrive as Integer, which the
            // standard codec uses for Dart ints that fit in 32 bits; larger values arrive as Long
            // and fail the cast. videoFlag stays boxed, so it may be null.
            Integer salesCount = (Integer) map.get("salesCount");
            String goodsPrice = (String) map.get("goodsPrice");
            String mkPriceStr = (String) map.get("mkPriceStr");
            String goodsType = (String) map.get("goodsType");
            Integer sourceType = (Integer) map.get("sourceType");
            String nickName = (String) map.get("nickName");
            String title = (String) map.get("shareTitle");
            // Argument order follows the ShareGoodsBean constructor, where nickName comes before
            // sourceType.
            ShareGoodsBean shareGoodsBean = new ShareGoodsBean(goodsId,goodsName,pic,shareUrl,videoFlag,salesCount,goodsPrice,mkPriceStr, goodsType, nickName, sourceType, title);
            // The trailing true is a flag of ShareGoodsPopupWindow.
            ShareGoodsPopupWindow shareGoodsPopupWindow = new ShareGoodsPopupWindow(mContext,shareGoodsBean,true);
            new XPopup.Builder(mContext).asCustom(shareGoodsPopupWindow).show();
        }else if(call.method.equals("showSkuDialog")){
            HashMap<String, Object> map = (HashMap<String, Object>) call.arguments;
            Gson gson = new Gson();
            // The data entry is turned into text with String.valueOf and parsed by Gson into
            // ChooseSpeceBean. A missing entry becomes the text null, which Gson parses to a null
            // bean.
            String mapJson = String.valueOf(map.get("data"));
            ChooseSpeceBean payGoods = gson.fromJson(mapJson,new TypeToken<ChooseSpeceBean>() {}.getType());
            // The trailing false is a flag of MutilSkuChooseDialog.
            MutilSkuChooseDialog goodsSpecPopupWindow = new MutilSkuChooseDialog(mContext,payGoods,false);
            // Dragging, auto focus and the automatic soft keyboard are all off for this popup.
            new XPopup.Builder(mContext)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .autoFocusEditText(false)
                    .autoOpenSoftInput(false)
                    .asCustom(goodsSpecPopupWindow)
                    .show();
        }else if(call.method.equals("clearNativeActivityStack")){
            // Finishes native activities except Flutter pages, without replying.
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        }else if(call.method.equals("logout")){//退出登录
            // Read before clear() so it can be written back afterwards: the first-enter value
            // survives logout, while the rest of the SharedPreferencesHelper data is cleared. This
            // branch uses FlutterBoost's current activity rather than mContext.
            int firstEnter = MarcoSPUtils.getFirstEnter(FlutterBoost.instance().currentActivity());
            // The stored login time is passed as the JPush sequence number for the alias deletion.
            JPushInterface.deleteAlias(FlutterBoost.instance().currentActivity(), MarcoSPUtils.getLoginTime(FlutterBoost.instance().currentActivity()));
            SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(FlutterBoost.instance().currentActivity());
            sharedPreferencesHelper.clear();
            MarcoSPUtils.setFirstEnter(FlutterBoost.instance().currentActivity(), firstEnter);
        }else if(call.method.equals("checkVersion")){//版本更新
            // While the privacy-dialog flag is stored as true, the version check is skipped.
            boolean isShowPrivacyDialog = MarcoSPUtils.getShowPrivacyDialog(mContext);
            if(isShowPrivacyDialog){
                return;
            }
            checkUpdate();
        } else if (call.method.equals("appExit")){//退出App
            // Shutdown order: tell Dart the app is detached, detach platform views, tear down
            // FlutterBoost, then exit. Each engine step is skipped when the engine or its part is
            // null.
            FlutterEngine engine = FlutterBoost.instance().getEngine();
            if (engine != null) {
                if (engine.getLifecycleChannel() != null) {
                    engine.getLifecycleChannel().appIsDetached();
                }
                if (engine.getPlatformViewsController() != null) {
                    engine.getPlatformViewsController().detachFromView();
                }
            }
            FlutterBoost.instance().tearDown();
            ActivityStackManager.getAppInstance().exitApp();
        }else if(call.method.equals("loginSuccess")){
            // userId, phone, token_type and token are stored together by MarcoSPUtils.login before
            // anything else runs.
            String memberId = call.argument("userId");
            String phone = call.argument("phone");
            String tokenType = call.argument("token_type");
            String token = call.argument("token");
            MarcoSPUtils.login(mContext,memberId,phone,tokenType,token);
            getRemindGoodsIds(memberId);
            // The alias is the member id with every hyphen turned into an underscore; for example,
            // ab-12-cd becomes ab_12_cd. The sequence is the current millisecond time cast to int,
            // which keeps its low 32 bits and may be negative. userId must be present, or
            // replaceAll throws.
            JPushInterface.setAlias(mContext, (int) new Date().getTime(), memberId.replaceAll("-","_"));
            // After the session is stored, native activities except Flutter pages are finished.
            ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
        }else if(call.method.equals("showSubscribeNotice")){
            // The popup is skipped when DateUtils.isSameMonth reports the stored date and now as
            // the same month, or when nobody is logged in. This branch does not update the stored
            // date itself.
            long lastSubscribeNoticeDate = MarcoSPUtils.getSubscibeNoticeDate(mContext);
            long currenDate = System.currentTimeMillis();
            if(!DateUtils.isSameMonth(lastSubscribeNoticeDate,currenDate)){
                if(!MarcoSPUtils.isLogin(mContext)){
                    return;
                }
                new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                        .enableDrag(false)//是否开启拖拽
                        .dismissOnBackPressed(false)//是否开启返回键关闭
                        .asCustom(new GoodsSubscribeNoticePopupWindow(mContext))
                        .show();
            }
        }else if(call.method.equals("getAndroidSdkVersion")){//获取Android版本
            // Replies with the device API level, for example 33 on Android 13.
            result.success(Build.VERSION.SDK_INT);
        }else if("goodsRemind".equals(call.method)){
            String goodsId = call.argument("goodsId");
            // Adds the id to the shared MyApplication.remindIds collection, without a reply.
            MyApplication.remindIds.add(goodsId);
        }
    }

    /**
     * Runs an AllenVersionChecker mission. It requests CHECK_VERSION with the member id, turns the
     * response into UIData when a newer version should be offered, and supplies a custom upgrade
     * dialog. executeMission starts it all with the activity.
     */
    private void checkUpdate(){
        HttpParams params = new HttpParams();
        params.put("memberId", MarcoSPUtils.getMemberId(mContext));
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(UrlConfig.CHECK_VERSION)
                .setRequestParams(params)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        // Parses with the app's GsonTypeAdapterFactory registered. A null body or
                        // null data means no update is offered.
                        Gson gson =  new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        UpdateBean jsonBeanUpdate = gson.fromJson(result,UpdateBean.class);
                        if(jsonBeanUpdate == null || jsonBeanUpdate.getData() == null){
                            return null;
                        }
                        // Versions compare as the integers formed by dropping the dots. For
                        // example, server 1.5.0 gives 150 against the current 1.4.4 giving 144, so
                        // the prompt shows. A version holding anything besides digits and dots
                        // throws NumberFormatException.
                        int newVersion = Integer.valueOf(jsonBeanUpdate.getData().getVersions().replaceAll("[.]",""));
                        int currentVersion = Integer.valueOf("1.4.4".replaceAll("[.]",""));
                        boolean isPopFlag = jsonBeanUpdate.getData().getPopFlag();
                        // Returning null tells the library there is nothing to show. This also
                        // happens when the server's pop flag is off, even for a newer version.
                        if(!isPopFlag || (newVersion <= currentVersion)){
                            return null;
                        }
                        // The force flag both sets forced re-download and goes into the version
                        // bundle, where the dialog reads it.
                        downloadBuilder.setForceRedownload(jsonBeanUpdate.getData().getForceFlag());
                        UIData uiData = UIData.create();
                        uiData.setTitle("马哥精选版本更新啦！");
                        uiData.setContent(jsonBeanUpdate.getData().getUpdateMessage());
                        uiData.setDownloadUrl(jsonBeanUpdate.getData().getDownUrl());
                        // The version bundle carries the version text and isForceUpdate into
                        // getCustomVersionDialog.
                        uiData.getVersionBundle().putString("version",jsonBeanUpdate.getData().getVersions());
                        uiData.getVersionBundle().putBoolean("isForceUpdate",jsonBeanUpdate.getData().getForceFlag());
                        downloadBuilder.setForceRedownload(jsonBeanUpdate.getData().getForceFlag());
                        return uiData;
                    }

                    // A failed request is ignored, with no message to the user.
                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                // Builds the dialog from the app layout; the title formats the upgrade_title
                // string with the version text.
                BQJBaseDialog baseDialog = new BQJBaseDialog(context, R.style.BaseDialog, R.layout.dailog_upgrade_bugly);
                TextView textView = baseDialog.findViewById(R.id.beta_title);
                TextView tv_update_info = baseDialog.findViewById(R.id.beta_upgrade_info);
                Button cancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                boolean isForceUpdate = versionBundle.getVersionBundle().getBoolean("isForceUpdate");
                // A forced update hides cancel and turns off back-press and outside-touch
                // cancelling, leaving update as the way forward.
                cancel.setVisibility(isForceUpdate?View.GONE:View.VISIBLE);
                textView.setText(String.format(context.getResources().getString(R.string.upgrade_title),
                        versionBundle.getVersionBundle().getString("version")));
                tv_update_info.setText(versionBundle.getContent());
                baseDialog.setCancelable(!isForceUpdate);
                baseDialog.setCanceledOnTouchOutside(!isForceUpdate);
                return baseDialog;
            }
        });
        // Downloads are not silent and show a notification.
        builder.setSilentDownload(false);
        builder.setShowNotification(true);
        builder.executeMission(mContext);
    }

    /**
     * Shows the fetched coupons in a popup that outside touches can't dismiss.
     */
    private void showPayGiftCouponList(Context context,List<MineCouponBean> couponList){
        CouponPackListPopupWindow couponPackListPopupWindow = new CouponPackListPopupWindow(context,couponList);
        new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                    }
                }).dismissOnTouchOutside(false).asCustom(couponPackListPopupWindow).show();
    }

    /**
     * Creates a WeChat API handle, registers the app id, then sends a launch request for the given
     * page. miniprogramType 0 selects the release build of the mini program.
     */
    private void jumpToMiniProgram(String path){
        IWXAPI wexinApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wexinApi.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = path;
        req.miniprogramType = 0;
        wexinApi.sendReq(req);
    }

    /**
     * Null staff data shows nothing. With comment info, the five ratings come from it; without it,
     * each rating shows as 0.0. Id, invite code, avatar, total score, apply status and the
     * system-staff flag come from the staff bean either way.
     */
    private void bindMemberStaffDataToUI(MemberStaffBean memberStaffBean,int agentType){
        if(memberStaffBean != null){//客服详情
            if(memberStaffBean.getCommentInfo() != null){
                KeFuPopup keFuPopup = new KeFuPopup(mContext,agentType);
                keFuPopup.setContent( memberStaffBean.getStaffId(),
                        memberStaffBean.getInviteCode(),
                        memberStaffBean.getAvatarUrl(),
                        memberStaffBean.getCommentInfo().getReplySpeed(),
                        memberStaffBean.getCommentInfo().getReturnVisit(),
                        memberStaffBean.getCommentInfo().getAverageScore(),
                        memberStaffBean.getCommentInfo().getHandleManner(),
                        memberStaffBean.getCommentInfo().getHandleQuestion(),
                        memberStaffBean.getTotalScore(),
                        memberStaffBean.getApplyStatus(),
                        memberStaffBean.isSysStaff());
                new XPopup.Builder(mContext)
                        .asCustom(keFuPopup)
                        .show();
            }else {
                KeFuPopup keFuPopup = new KeFuPopup(mContext,agentType);
                keFuPopup.setContent( memberStaffBean.getStaffId(),
                        memberStaffBean.getInviteCode(),
                        memberStaffBean.getAvatarUrl(),
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        0.0,
                        memberStaffBean.getTotalScore(),
                        memberStaffBean.getApplyStatus(),
                        memberStaffBean.isSysStaff());
                new XPopup.Builder(mContext)
                        .asCustom(keFuPopup)
                        .show();
            }
        }
    }

    private void showFlowCardPopupWindow(HomeCouponBean.CouponFlopResultBean flopResultBean){
        // The flip card opens only when receiveDetail is non-empty, and it can't be dismissed by
        // an outside touch or the back key.
        if(!EmptyUtils.isEmpty(flopResultBean.getReceiveDetail())){
            //翻牌
            FlipCardPopupWindow flipCardPopupWindow = new FlipCardPopupWindow(mContext,flopResultBean);
            new XPopup.Builder(mContext)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                        }
                    }).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(flipCardPopupWindow).show();
        }
    }

    private void showCampusGiftPopWindow(HomeCouponBean.CouponFlopResultBean flopResultBean){
        // The gift popups take either a pay-gift entity or a flop bean. Here the entity is null,
        // so the flop result drives the content, and the dismiss callback does nothing.
        CampusCouponGiftPackPopupWindow giftPackPopupWindow = new CampusCouponGiftPackPopupWindow(mContext,null,flopResultBean, new CampusCouponGiftPackPopupWindow.OnGiftPackGetSuccessAndSuccess() {
            @Override
            public void onDismiss() {

            }
        });
        new XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(giftPackPopupWindow).show();
    }

    private void showGiftPackPopupWindow(HomeCouponBean.CouponFlopResultBean flopResultBean){
        // Same setup as the campus popup: null entity, the flop bean, and an empty dismiss
        // callback.
        CouponGiftPackPopupWindow giftPackPopupWindow = new CouponGiftPackPopupWindow(mContext,null,flopResultBean, new CouponGiftPackPopupWindow.OnGiftPackGetSuccessAndSuccess() {
            @Override
            public void onDismiss() {

            }
        });
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .asCustom(giftPackPopupWindow)
                .show();

    }

    /**
     * Nothing shows for a null entity or an empty showType. invite_gift needs a payGiftId and
     * passes it with the receiver count. gift_pack reuses CouponGiftPackPopupWindow with the
     * entity and a null flop bean and callback.
     */
    private void showPayGift(CreatPayGiftBean entity){
        if(!EmptyUtils.isEmpty(entity) && !EmptyUtils.isEmpty(entity.getShowType())){
            if("invite_gift".equals(entity.getShowType())){//邀请礼
                if(EmptyUtils.isEmpty(entity.getPayGiftId())){
                    return;
                }
                PayGiftPopupWindow payGiftPopupWindow = new PayGiftPopupWindow(mContext,entity.getPayGiftId(),entity.getReceiverCount());
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .asCustom(payGiftPopupWindow)
                        .show();
            }else if("gift_pack".equals(entity.getShowType())){//大礼包
                CouponGiftPackPopupWindow couponGiftPackPopupWindow = new CouponGiftPackPopupWindow(mContext, entity, null, null);
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .asCustom(couponGiftPackPopupWindow)
                        .show();
            }
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Unhooks the handler so the channel stops delivering calls to this instance.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Stores the host activity that every mContext-based branch uses as its context.
        mContext = binding.getActivity();

    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared while the activity is recreated; calls arriving in this gap see a null context.
        mContext = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // Restores the recreated activity as the context.
        mContext = binding.getActivity();
    }

    /**
     * 清除上下文引用
     */
    @Override
    public void onDetachedFromActivity() {
        mContext = null;
    }


    /**
     * 微信登录
     */
    public synchronized void wechatLogin(Context context,MethodChannel.Result result) {
        // Each login first drops the stored account with removeAccount(true), so a fresh
        // authorization is asked for instead of reusing the cached one.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.removeAccount(true);
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new WXSSOResultListenner(result,context));
        // showUser starts the request, and its outcome reaches WXSSOResultListenner, which holds
        // this call's result.
        wechat.showUser(null);
    }

    /**
     * qq登陆
     */
    public synchronized void qqLogin(Context context,MethodChannel.Result result) {
        // QQ follows the same sequence as the WeChat login: clear the account, set SSO, attach the
        // listener, request the user.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.removeAccount(true);
        qq.SSOSetting(false);
        qq.setPlatformActionListener(new QQSSOResultListenner(result, context));
        qq.showUser(null);
    }

    /**
     * Same ShareSDK WeChat flow as wechatLogin, but the outcome opens the bind-withdraw-account
     * screen instead of replying. The Activity parameter shadows the mContext field.
     */
    private synchronized void wechatAuth( Activity mContext,String inviterPhone) {
        Platform mWeixin = ShareSDK.getPlatform(Wechat.NAME);
        mWeixin.removeAccount(true);
        mWeixin.SSOSetting(false);
        mWeixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {

                final String openId = platform.getDb().get("openid");
                final String nickName = platform.getDb().get("nickname");
                final String wechatAvatar = platform.getDb().get("icon");

                // Without an openid, nothing happens.
                if (TextUtils.isEmpty(openId)) return;

                final Map<String, String> params = new HashMap<>();
                params.put("openId",openId);
                params.put("wechatAvator",wechatAvatar);
                params.put("nikeName",nickName);

                // The jump is posted through ThreadManager's main handler, carrying openId,
                // nickname, avatar and inviter phone.
                ThreadManager.getMainHandler().post(() -> {
                    BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(mContext,openId,nickName,wechatAvatar,inviterPhone);
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Errors and cancels only show a toast.
                ToastUtils.showShortToast(mContext,"微信授权异常");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showShortToast(mContext,"取消微信授权");
            }
        });
        mWeixin.showUser(null);
    }

    /**
     * 微信授权登陆
     */
    public class WXSSOResultListenner implements PlatformActionListener {
        /**
         * The Result of the wechatLogin call that created this listener. Only onComplete answers
         * it; errors and cancels just toast, leaving the call unanswered.
         */
        MethodChannel.Result result;
        Context mContext;

        public WXSSOResultListenner(MethodChannel.Result result, Context mContext) {
            this.result = result;
            this.mContext = mContext;
        }

        @Override
        public synchronized void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            if (platform == null) return;

            final String openId = platform.getDb().get("openid");
            final String unionid = platform.getDb().get("unionid");
            final String nickName = platform.getDb().get("nickname");
            // String.valueOf turns a missing headimgurl into the text null rather than a null
            // value.
            String headImgUrl = String.valueOf(res.get("headimgurl"));

            // Both openid and unionid are required; if either is empty, the call gets no reply.
            if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(unionid)) return;

            // openId, unionId, wxNickName and wxHeadImg are the keys of the reply map.
            final Map<String, String> params = new HashMap<>();
            params.put("openId",openId);
            params.put("unionId",unionid);
            params.put("wxNickName",nickName);
            params.put("wxHeadImg",headImgUrl);

            // The reply is posted through ThreadManager's main handler rather than sent from the
            // callback thread.
            ThreadManager.getMainHandler().post(() -> result.success(params));
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            ToastUtils.showShortToast(mContext,"微信登录异常");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.showShortToast(mContext,"取消微信登录");
        }
    }

    /**
     * QQ counterpart of the WeChat listener. It replies with the user id and name without any
     * emptiness check, so either may be null.
     */
    public class QQSSOResultListenner implements PlatformActionListener {
        MethodChannel.Result result;
        Context mContext;

        public QQSSOResultListenner(MethodChannel.Result result, Context mContext) {
            this.result = result;
            this.mContext = mContext;
        }

        @Override
        public synchronized void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            if (platform == null) return;

            // Reads the user id and name from the platform database, not from the res map.
            final String openId = platform.getDb().getUserId();
            final String nickName = platform.getDb().getUserName();

            final Map<String, String> params = new HashMap<>();
            params.put("openId",openId);
            params.put("nickName",nickName);

            ThreadManager.getMainHandler().post(() -> result.success(params));
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            ToastUtils.showShortToast(mContext,"QQ登录异常");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.showShortToast(mContext,"取消QQ登录");
        }
    }
}
