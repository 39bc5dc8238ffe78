/*
 * A centred XPopup that shows a live-room cover image loaded with Glide. Tapping the cover opens
 * the live room in a mini program through the WeChat open SDK, then closes the popup. The close
 * icon only dismisses.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garnetor.mall.R;

/**
 * 小程序直播间入口：展示直播封面，点击跳转小程序直播间。
 */
public class AppletLivePopupWindow extends CenterPopupView {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private final String livePic;
    private final String roomId;

    public AppletLivePopupWindow(Context context, String livePic, String roomId) {
        super(context);
        this.livePic = livePic;
        this.roomId = roomId;
    }

    /**
     * XPopup inflates this layout into its centre container before onCreate runs.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_applet_live;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imgLive = findViewById(R.id.img_live);
        Glide.with(getContext()).load(livePic).into(imgLive);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        imgLive.setOnClickListener(v -> {
            // A new API instance is created and registered on every tap, so the request is sent
            // with this app id.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), WX_APP_ID);
            wxApi.registerApp(WX_APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            // 小程序直播组件的直播间页面
            req.path = "plugin-private://wx2b03c6e691cd7370/pages/live-player-plugin?room_id=" + roomId;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            wxApi.sendReq(req);
            dismiss();
        });
    }
}
