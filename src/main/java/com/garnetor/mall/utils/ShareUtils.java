/*
 * Builds WeChat share requests through the OnekeyShare helper for campaign, order, diary, presale
 * and goods pages. Most methods first call ModuleMainApiManager.getShareInfo. Only when the
 * response code is 0 and its data is non-empty do they fill an OnekeyShare with title, text, image
 * and URL. They then register a ShareContentCustomizeCallback that turns the share into a WeChat
 * mini-program card, with a page path whose query holds method arguments, the stored member id and
 * the invite code from the response. The other methods skip the request and share straight away,
 * to a caller-given mini-program path or as a link, image or video to chat or Moments. Each call
 * builds its own OnekeyShare and keeps no shared state, and show(context) comes after every setter
 * and callback is in place.
 */
package com.garnetor.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.ActivityTypeEnum;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.ShareInfoBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;

import java.util.HashMap;

/**
 * Holder of static share helpers; no fields, so calls are independent of one another.
 */
public class ShareUtils {


    /**
     * 盲盒道具卡
     */
    public static void shareBlindBoxPropsCard(Context context) {
        // The share is set up only inside the asynchronous success callback, so nothing appears
        // until the request returns. A nonzero code or empty data ends the call with no share and
        // no toast.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                // This gate also protects the path built later in onShare, which reads
                // getUserInviteCode from the same data.
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    // The member id is read once here and captured by the callback below, so the
                    // path uses the id stored when the response arrived.
                    String userId = MarcoSPUtils.getMemberId(context);
                    OnekeyShare oks = new OnekeyShare();
                    // Fixes the target to WeChat chat rather than Moments.
                    oks.setPlatform(Wechat.NAME);
                    oks.setTitle("超划算盲盒已就位，快来开启你的惊喜福利吧");
                    oks.setText("超划算盲盒已就位，快来开启你的惊喜福利吧");
                    // The same fixed image address is passed as the card image and, on the next
                    // line, as the link URL.
                    oks.setImageUrl("http://img.shop.example/prod/5af5d951f603452b846fd9a3f00fcbf9.jpg");
                    oks.setUrl("http://img.shop.example/prod/5af5d951f603452b846fd9a3f00fcbf9.jpg");
                    // OnekeyShare calls this when it builds the params for the platform, so the
                    // settings made here override the plain link share configured above.
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            // Switches to a mini-program card; the path set below selects the page
                            // inside the mini-program.
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            // Example: member id "7" and invite code "AB" give
                            // /pages/main/home/home?inviter=7&cd=AB&source=mage_blindBox. Values
                            // are appended as they are, with no URL encoding, and a null String
                            // appends as the text "null".
                            StringBuilder builder = new StringBuilder();
                            builder.append("/pages/main/home/home");
                            builder.append("?inviter=").append(userId);
                            builder.append("&cd=").append(response.body().getData().getUserInviteCode());
                            builder.append("&source=mage_blindBox");
                            paramsToShare.setWxPath(builder.toString());
                        }
                    });

                    // Gives feedback only: a toast on completion and on cancel. onError does
                    // nothing, so a failed share shows no message.
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtils.showShortToast(context, "取消分享");
                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }

    /**
     * 盲盒分享
     *
     * @param context
     * @param blindBoxId
     */
    public static void shareBlindBox(Context context, String blindBoxId, String price) {
        // Same flow as the props-card share, but the title carries a price and the path opens a
        // blind-box detail page.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    String userId = MarcoSPUtils.getMemberId(context);
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(Wechat.NAME);
                    // price is joined as given after the yuan sign, so "9.9" becomes ¥9.9 followed
                    // by the fixed wording. No number formatting is applied.
                    oks.setTitle("¥" + price + "超值盲盒，快来开启你的福利惊喜吧");
                    oks.setText("¥" + price + "超值盲盒，快来开启你的福利惊喜吧");
                    oks.setImageUrl("http://img.shop.example/prod/5af5d951f603452b846fd9a3f00fcbf9.jpg");
                    oks.setUrl("http://img.shop.example/prod/5af5d951f603452b846fd9a3f00fcbf9.jpg");
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            StringBuilder builder = new StringBuilder();
                            // Example: blindBoxId "42", member "7", code "AB" give
                            // /pages/mysteryBox/mysteryBoxDetails/mysteryBoxDetails?blindBoxId=42&inviter=7&cd=AB.
                            builder.append("/pages/mysteryBox/mysteryBoxDetails/mysteryBoxDetails");
                            builder.append("?blindBoxId=").append(blindBoxId);
                            builder.append("&inviter=").append(userId);
                            builder.append("&cd=").append(response.body().getData().getUserInviteCode());
                            paramsToShare.setWxPath(builder.toString());
                        }
                    });

                    // Same toast behaviour as the props-card listener: completion and cancel show
                    // a toast, errors show nothing.
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtils.showShortToast(context, "取消分享");
                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }

    /**
     * 砍价分享
     */
    public static void shareBargainForMini(Context context, String cutPriceOrderId, String imgUrl, String url) {
        // Unlike the blind-box helpers, this one hands context to the JsonCallback constructor and
        // registers no PlatformActionListener, so no toast follows the share.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(Wechat.NAME);
                    oks.setTitle("就差一点点，快来帮我点一下，一起低价购");
                    oks.setText("就差一点点，快来帮我点一下，一起低价购");
                    // The card image and link come from the caller, not from fixed addresses.
                    oks.setImageUrl(imgUrl);
                    oks.setUrl(url);
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            StringBuilder builder = new StringBuilder();
                            builder.append("/pages/bargainBuy/goodBargain/goodBargain");
                            // The path carries the order id and invite code but no inviter. For
                            // example, order "100" and code "AB" give
                            // /pages/bargainBuy/goodBargain/goodBargain?cutPriceOrderId=100&cd=AB.
                            builder.append("?cutPriceOrderId=").append(cutPriceOrderId);
                            builder.append("&cd=").append(response.body().getData().getUserInviteCode());
                            paramsToShare.setWxPath(builder.toString());
                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }

    /**
     * 免费领取分享
     */
    public static void shareZeroBuyGoodsForMini(Context context, String freeBuyOrderId, String url) {
        // Free-order share with the same request gate and no result listener.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(Wechat.NAME);
                    oks.setTitle("即将成功免费拿，快帮我点一下");
                    oks.setText("即将成功免费拿，快帮我点一下");
                    // The card image is a bundled drawable turned into a Bitmap by
                    // CommonUtils.getBitmap and passed as image data instead of a URL.
                    oks.setImageData(CommonUtils.getBitmap(context, R.drawable.bg_zero_buy_share_banner));
                    oks.setUrl(url);
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            StringBuilder builder = new StringBuilder();
                            // The first query key is already inside this literal, so the id is
                            // appended straight after it. For example, id "5", code "AB" and
                            // member "7" give
                            // ...goodFreeHelpCut?freeBuyOrderId=5&cd=AB&memberId=7.
                            builder.append("/pages/buyFree/goodFreeHelpCut/goodFreeHelpCut?freeBuyOrderId=");
                            builder.append(freeBuyOrderId);
                            builder.append("&cd=").append(response.body().getData().getUserInviteCode());
                            // The member id is read inside onShare, when the share is dispatched,
                            // not when the response arrived.
                            builder.append("&memberId=").append(MarcoSPUtils.getMemberId(context));
                            paramsToShare.setWxPath(builder.toString());
                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }

    /**
     * 拼团商品分享至小程序
     */
    public static void shareGroupBuyGoods(Context context, String activityType, String goodsName, int places, double realPrice, String groupTeamId, String memeberId, String goodsImgUrl, String url) {
        // The title depends on activityType. The group-buy-plus type gets an invite with a
        // shortened goods name. Any other type gets a message with the remaining places and the
        // price.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {

                    // builder holds only the title; the path is built separately in builder1
                    // inside onShare.
                    StringBuilder builder = new StringBuilder();
                    // Compares by equals against the enum's type string, so only an exact match
                    // selects the plus wording.
                    if (ActivityTypeEnum.GROUP_BUY_PLUS.getType().equals(activityType)) {
                        builder.append("一起来拼");
                        // goodsName must be non-null here. Names longer than 9 characters keep
                        // their first 9 plus "..." (a 12-character name becomes 9 characters and
                        // "..."). Names of 9 or fewer stay whole.
                        builder.append(goodsName.length() > 9 ? goodsName.substring(0, 9) + "..." : goodsName);
                        builder.append(",拼不中还可以领现金补贴");
                    } else {
                        // Example: places 2, realPrice 9.9 and name N give 最后2个名额，我9.9元拼了N. A
                        // whole price such as 10 prints as "10.0", because append(double) uses
                        // Double.toString.
                        builder.append("最后").append(places).append("个名额，我").append(realPrice).append("元拼了").append(goodsName);
                    }
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(Wechat.NAME);
                    oks.setTitle(builder.toString());
                    oks.setText(builder.toString());
                    oks.setImageUrl(goodsImgUrl);
                    oks.setUrl(url);
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            StringBuilder builder1 = new StringBuilder();
                            builder1.append("/pages/groupBuy/groupDetails/groupDetails");
                            builder1.append("?groupTeamId=").append(groupTeamId);
                            // The member id comes from the memeberId argument, not from stored
                            // preferences as in most other helpers.
                            builder1.append("&memberId=").append(memeberId);
                            builder1.append("&cd=").append(response.body().getData().getUserInviteCode());
                            // teamType holds the plus type's value only for that activity and is
                            // empty otherwise, so the path always ends with &teamType=, even for
                            // ordinary groups.
                            builder1.append("&teamType=").append(ActivityTypeEnum.GROUP_BUY_PLUS.getType().equals(activityType) ? ActivityTypeEnum.GROUP_BUY_PLUS.getType() : "");
                            paramsToShare.setWxPath(builder1.toString());
                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }

    /**
     * 邀请好友
     */
    public static void shareInternalReferral(Context context) {
        // Invitation share. The title and text are built from separate literals, both with the
        // invite code embedded between a fixed prefix and suffix.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    OnekeyShare oks = new OnekeyShare();

                    oks.setPlatform(Wechat.NAME);
                    // The title and text strings differ by one word, so they are set separately
                    // instead of from one shared value.
                    oks.setTitle("客服" + response.body().getData().getUserInviteCode() + "邀您入驻马哥精选，引领团队，共创辉煌");
                    oks.setText("客服" + response.body().getData().getUserInviteCode() + "邀您入驻精选，引领团队，共创辉煌");
                    oks.setImageUrl("http://img.shop.example/prod/c5cde2662d0a4bd2a12201b6e07af1c0.png");
                    oks.setUrl("http://img.shop.example/prod/c5cde2662d0a4bd2a12201b6e07af1c0.png");
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            StringBuilder builder = new StringBuilder();
                            // Here the path starts with cd rather than inviter. For example, code
                            // "AB" and member "7" give
                            // /pages/applyCustomer/customerTel/customerTel?cd=AB&inviter=7.
                            builder.append("/pages/applyCustomer/customerTel/customerTel");
                            builder.append("?cd=").append(response.body().getData().getUserInviteCode());
                            builder.append("&inviter=").append(MarcoSPUtils.getMemberId(context));
                            paramsToShare.setWxPath(builder.toString());
                        }
                    });
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtils.showShortToast(context, "取消分享");

                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }
    /**
     * 分享日记
     */
    public static void shareDiaryWechat(Context context, String diaryId, String title, String faceImg) {
        // Diary share. The caller's title is used as both title and text.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(Wechat.NAME);
                    oks.setTitle(title);
                    oks.setText(title);
                    // TextUtils.isEmpty treats null and "" alike, and either one switches to a
                    // fixed default image. The next line writes its ternary the other way round
                    // but picks the same value for the URL.
                    oks.setImageUrl(TextUtils.isEmpty(faceImg) ? "https://img.shop.example/prod/bc0a818b7740459a86e482dc7507248f.png" : faceImg);
                    oks.setUrl(!TextUtils.isEmpty(faceImg) ? faceImg : "https://img.shop.example/prod/bc0a818b7740459a86e482dc7507248f.png");
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            StringBuilder builder = new StringBuilder();
                            builder.append("/pages/Ip/IpDetails/IpDetails");
                            // Example: diaryId "3", code "AB", member "7" give
                            // /pages/Ip/IpDetails/IpDetails?diaryId=3&cd=AB&inviter=7.
                            builder.append("?diaryId=").append(diaryId);
                            builder.append("&cd=").append(response.body().getData().getUserInviteCode());
                            builder.append("&inviter=").append(MarcoSPUtils.getMemberId(context));
                            paramsToShare.setWxPath(builder.toString());
                        }
                    });
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtils.showShortToast(context, "取消分享");

                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }

    /**
     * 日记分享至微信
     *
     * @param isWechatMoents 是否是微信朋友圈
     * @param context
     * @param title          标题
     * @param content        子标题
     * @param linkForwardUrl 跳转url
     * @param linkFaceImgUrl 分享图片url，为空时使用应用图标
     */
    public static void shareIpDiaryForWechat(boolean isWechatMoents, Context context, String title, String content, String linkForwardUrl, String linkFaceImgUrl) {
        // Shares at once, with no share-info request and no customize callback, so this goes out
        // as an ordinary link share rather than a mini-program card.
        OnekeyShare oks = new OnekeyShare();
        // The boolean picks Moments when true and chat otherwise.
        oks.setPlatform(isWechatMoents ? WechatMoments.NAME : Wechat.NAME);
        oks.setTitle(title);
        oks.setText(content);
        // An empty image URL falls back to the app's mipmap logo, converted to a Bitmap and passed
        // as image data.
        if (EmptyUtils.isEmpty(linkFaceImgUrl)) {
            oks.setImageData(CommonUtils.getBitmap(context, R.mipmap.ic_logo));
        } else {
            oks.setImageUrl(linkFaceImgUrl);
        }
        oks.setUrl(linkForwardUrl);
        oks.show(context);
    }

    /**
     * 红包分享
     */
    public static void sharePayGift(Context context, String payGiftId) {
        // Red-packet share, gated on the share-info response like the others.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(Wechat.NAME);
                    oks.setTitle("您的好友送您一个红包，点击领取");
                    oks.setText("您的好友送您一个红包，点击领取");
                    oks.setImageUrl("http://img.shop.example/prod/db280fb3025c4b3d9ff7a595fbcc0edd.jpg");
                    oks.setUrl("http://img.shop.example/prod/db280fb3025c4b3d9ff7a595fbcc0edd.jpg");
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            StringBuilder builder = new StringBuilder();
                            builder.append("/pages/discountBuy/sharePackets/sharePackets");
                            // Example: payGiftId "9" and code "AB" give
                            // /pages/discountBuy/sharePackets/sharePackets?payGiftId=9&cd=AB.
                            builder.append("?payGiftId=").append(payGiftId);
                            builder.append("&cd=").append(response.body().getData().getUserInviteCode());
                            paramsToShare.setWxPath(builder.toString());
                        }
                    });
                    // Only completion shows a toast; error and cancel are both silent in this
                    // helper.
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }

    /**
     * 超划算微信小程序分享
     */
    public static void shareWechatForApplet(Context context, String title, String content, String faceImgUrl, String contenUrl, String path, byte[] faceImgData) {

        // No request is made. The caller supplies the full mini-program path, so no invite code or
        // member id is added here.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(Wechat.NAME);
        oks.setTitle(title);
        oks.setText(content);
        // Raw bytes take priority. Null or zero-length data uses faceImgUrl; otherwise the bytes
        // are decoded into a Bitmap, and decodeByteArray yields null when they cannot be decoded.
        if (null == faceImgData || faceImgData.length <= 0) {
            oks.setImageUrl(faceImgUrl);
        } else {
            oks.setImageData(BitmapFactory.decodeByteArray(faceImgData, 0, faceImgData.length));
        }
        oks.setUrl(contenUrl);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                // The path is used exactly as passed in.
                paramsToShare.setWxPath(path);
            }
        });
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShortToast(context, "取消分享");

            }
        });
        oks.show(context);
    }

    /**
     * 超划算微信小程序商品分享
     */
    public static void shareGoodsForMini(Context context, String shareTitle, Bitmap shareImgUrl, String shareUrl, String path) {
        // Direct mini-program share that takes the card image as a ready Bitmap and registers no
        // result listener.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(Wechat.NAME);
        oks.setTitle(shareTitle);
        // The title doubles as the text.
        oks.setText(shareTitle);
        oks.setImageData(shareImgUrl);
        oks.setUrl(shareUrl);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                paramsToShare.setWxPath(path);
            }
        });
        oks.show(context);
    }

    /**
     * 超划算微信小程序
     * 分享链接
     *
     * @param context
     * @param title           标题
     * @param content         简介
     * @param contentUrl      链接点击的链接
     * @param isWechatMoments 是否是微信朋友圈
     * @param imageData       缩略图数据
     * @param imgUrl          缩略图链接
     */
    public static void shareWechatForLink(Context context, String title, String content, String contentUrl,
                                          boolean isWechatMoments, byte[] imageData, String imgUrl) {

        // Link share with no customize callback; it sets only the platform, title, text and URL
        // before showing.
        OnekeyShare oks = new OnekeyShare();
        // Moments when the flag is true, chat otherwise.
        if (isWechatMoments) {
            oks.setPlatform(WechatMoments.NAME);
        } else {
            oks.setPlatform(Wechat.NAME);
        }
        oks.setTitle(title);
        oks.setText(content);
        oks.setUrl(contentUrl);
        oks.show(context);

    }

    /**
     * 超划算微信朋友圈图片分享
     */
    public static void shareInfoToWechatMoments(Context context, String title, String content, String imagePath, boolean isVideo) {
        // Always targets Moments. isVideo decides whether imagePath is set as a video URL or an
        // image URL.
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(WechatMoments.NAME);
        oks.setTitle(title);
        oks.setText(content);
        if (isVideo) {
            //分享视频
            oks.setVideoUrl(imagePath);
        } else {
            //分享图片
            oks.setImageUrl(imagePath);
        }
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Reads the same isVideo flag, so the share type always matches the content set
                // above.
                paramsToShare.setShareType(isVideo ? Platform.SHARE_VIDEO : Platform.SHARE_IMAGE);
            }
        });
        oks.show(context);
    }

    /**
     * 超划算微信朋友圈图片分享
     */
    public static void shareWechatForImage(Context context, String imageUrl, boolean wechatTimeLine) {
        // Image-only share; no title, text or URL is set.
        OnekeyShare oks = new OnekeyShare();
        if (wechatTimeLine) {
            oks.setPlatform(WechatMoments.NAME);
        } else {
            oks.setPlatform(Wechat.NAME);
        }
        oks.setImageUrl(imageUrl);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Forces the image share type so the picture is sent by itself, not wrapped in a
                // link.
                paramsToShare.setShareType(Platform.SHARE_IMAGE);
            }
        });
        oks.show(context);
    }

    /**
     * 生成交易
     */
    private static String buildTransaction(final String type) {
        // Appends the current millisecond time to type, or uses the time alone when type is null.
        // For example, type "img" at millis 1700 gives "img1700".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享邀请新用户
     */
    public static void shareTaskInviteNewFriend(Context context) {
        // Invite-new-user share. The title uses the nickname from the response, and the path tags
        // a source value.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    // The member id is read once when the response arrives and captured for the
                    // path.
                    String userId = MarcoSPUtils.getMemberId(context);
                    OnekeyShare oks = new OnekeyShare();

                    oks.setPlatform(Wechat.NAME);
                    // String concatenation turns a null nickname into "null", so that text would
                    // appear in the title.
                    oks.setTitle(response.body().getData().getNickName() + "发现了一个宝藏平台");
                    oks.setText(response.body().getData().getNickName() + "发现了一个宝藏平台");
                    oks.setImageUrl("http://img.shop.example/prod/0a42780e85b0497895da965a28efc1e0.png");
                    oks.setUrl("http://img.shop.example/prod/0a42780e85b0497895da965a28efc1e0.png");
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            StringBuilder builder = new StringBuilder();
                            // Same home page as the props-card share, but with the keys in a
                            // different order and a different source. For example, code "AB" and
                            // member "7" give
                            // /pages/main/home/home?cd=AB&inviter=7&source=BQJ_points.
                            builder.append("/pages/main/home/home");
                            builder.append("?cd=").append(response.body().getData().getUserInviteCode());
                            builder.append("&inviter=").append(userId);
                            builder.append("&source=BQJ_points");
                            paramsToShare.setWxPath(builder.toString());
                        }
                    });
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtils.showShortToast(context, "分享成功,点击可继续分享");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtils.showShortToast(context, "取消分享");

                        }
                    });

                    // 启动分享GUI
                    oks.show(context);
                }
            }
        });
    }

    /**
     * 预售详情分享
     */
    public static void sharePresaleDetails(Context context, String goodsName, String preSaleId, String faceUrl) {
        // Presale share. It is the only request-based helper whose listener shows a toast on
        // error, and its success toast has no continue-sharing hint.
        ModuleMainApiManager.getShareInfo(new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setPlatform(Wechat.NAME);
                    // goodsName is joined after the fixed prefix as given.
                    oks.setTitle("你的好友向你分享了" + goodsName);
                    oks.setText("你的好友向你分享了" + goodsName);
                    oks.setImageUrl(faceUrl);//封面图 分享卡片图从这传
                    oks.setUrl(faceUrl);//封面图 分享卡片图从这传
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            // Built by concatenation. For example, preSaleId "8" and code "AB"
                            // give /pages/main/previewDetails/previewDetails?preId=8&cd=AB.
                            paramsToShare.setWxPath("/pages/main/previewDetails/previewDetails?preId=" + preSaleId + "&cd=" + response.body().getData().getUserInviteCode());
                        }
                    });
                    oks.setCallback(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtils.showShortToast(context, "分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            // A failure toast here, while onError in the other listeners does
                            // nothing.
                            ToastUtils.showShortToast(context, "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtils.showShortToast(context, "取消分享");
                        }
                    });
                    oks.show(context);
                }
            }
        });

    }

}
