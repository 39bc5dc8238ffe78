/*
 * A bottom popup with three buttons: share to a WeChat chat, share to WeChat Moments, or cancel.
 * In link mode, a click sends a web page message with a fixed title and description and the app
 * logo as thumbnail. In picture mode, Glide first loads imageUrl as a bitmap. saveImage then
 * writes it as a JPEG into the public Pictures directory, and wechatShare(int, File) sends that
 * file as an image message. Both share paths build a fresh IWXAPI, send the request and dismiss
 * the popup. The ButterKnife bindings made in onCreate connect the buttons to onClick.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.CommonUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class InviteFriendSharePopupWindow extends BottomPopupView {
    @BindView(R.id.ll_share_weixin)
    LinearLayout llShareWeixin;
    @BindView(R.id.ll_share_weixin_circle)
    LinearLayout llShareWeixinCircle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    /**
     * Used for the title and description only in link mode, never for picture shares.
     */
    private String title = "邀您来优品商城app发现更多超值好物，让你的生活多一种选择";
    private String content = "点击打开省钱大门 >>";
    private String url;
    /**
     * Replaced on every share call, because each wechatShare overload creates and registers a new
     * instance.
     */
    private IWXAPI wxApi;

    //分享到微信
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private String imageUrl;
    /**
     * Chooses the branch for both share buttons: true loads and shares imageUrl, false shares url
     * as a link.
     */
    private boolean isPicture;

    public InviteFriendSharePopupWindow(Context context, String url, boolean isPicture, String imageUrl) {
        super(context);
        this.url = url;
        this.isPicture = isPicture;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Fills the @BindView fields and wires @OnClick to the content view. Until this runs, the
        // three view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popupwinodow_share;
    }


    /**
     * A flag of 0 targets a chat session; any other value targets the timeline.
     */
    private void wechatShare(int flag, String title, String description, String url) {
        wxApi = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is always the app logo, whatever the linked page is.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the current time in milliseconds as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        // Dismisses right after sending, whatever the request's outcome; the return value of
        // sendReq is not checked.
        this.dismiss();
    }

    /**
     * WeChat reads the image from the file's absolute path rather than from in-memory bytes.
     */
    private void wechatShare(int flag, File paths) {
        wxApi = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        // 初始化一个WXImageObject对象，填写图片的路径
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(paths.getAbsolutePath());
        // 初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap bmp = BitmapFactory.decodeFile(paths.getAbsolutePath());
        // The thumbnail is forced to 120x120 whatever the aspect ratio, so a 1080x1920 image is
        // squeezed to a square.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
        msg.thumbData = CommonUtils.bmpToByteArray(thumbBmp, true);
        // The full bitmap is recycled only after the scaled thumbnail has been made from it.
        bmp.recycle();
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        this.dismiss();
    }

    private String buildTransaction(final String type) {
        // For "img" this gives "img" followed by the millisecond timestamp; a null type gives the
        // timestamp alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 保存图片.
     */
    private void saveImage(int flag, Bitmap bmp) {
        // The timestamp in the name gives each save within a different millisecond its own file.
        String str = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        // The Pictures directory is created if missing; the JPEG is then written inside it under
        // that name.
        File Folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Stays true when the folder already exists. If mkdirs fails, nothing is written and no
        // share is sent.
        boolean success = true;
        if (!Folder.exists()) {
            success = Folder.mkdirs();
        }
        if (success) {
            File file = new File(Folder, str);
            try {
                OutputStream fout = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                // The stream is closed before sharing so the file is complete when WeChat reads
                // it. Any exception during the write is printed and the share is skipped.
                fout.close();
                wechatShare(flag, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.ll_share_weixin, R.id.ll_share_weixin_circle, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_weixin:
                if (isPicture) {
                    // The load is asynchronous, so the share happens later in onResourceReady. No
                    // failure callback is overridden, so a failed load sends nothing.
                    Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            saveImage(0, resource);

                        }
                    });
                } else {
                    wechatShare(0, title, content, url);
                }

                break;
            case R.id.ll_share_weixin_circle:
                if (isPicture) {
                    Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Flag 1 sends the saved image to the timeline.
                            saveImage(1, resource);

                        }
                    });
                } else {
                    wechatShare(1, title, content, url);
                }

                break;
            case R.id.btn_cancel:
                // Cancel only closes the popup; nothing is sent.
                dismiss();
                break;
            default:
                break;
        }
    }
}
