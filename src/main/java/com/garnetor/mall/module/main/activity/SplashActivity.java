/*
 * Runs the launch splash screen. After an optional privacy dialog, it asks SplashPresenter for ad
 * info and starts the third-party SDKs. The presenter answers through showAdvPicture or
 * showAdvVideo. Either ad path starts a CountDownTimer kept in countDownTimer, and its onFinish
 * calls jumpToMainActivityPage, as the skip button does. That method opens the Flutter home route
 * and finishes this activity, while tapping the ad opens the ad detail route instead. The video
 * path creates the MediaPlayer only once its SurfaceView surface exists, and the mute button,
 * surfaceDestroyed and onDestroy all share that one player field.
 */
package com.garnetor.mall.module.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.contact.SplashView;
import com.garnetor.mall.module.main.presenter.SplashPresenter;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.view.popupwindow.PrivacyPopupWindow;
import com.mob.MobSDK;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends KBaseActivity<SplashPresenter> implements SplashView {

    /**
     * Holds whichever ad countdown is running, so a tap or onDestroy can cancel it before its
     * onFinish opens the home page.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.img_adv)
    ImageView imgAdv;
    @BindView(R.id.jz_video_adv)
    SurfaceView jzvdStdAdv;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_jump_now)
    TextView tvJumpNow;
    @BindView(R.id.ll_mute)
    LinearLayout tvMute;
    @BindView(R.id.img_mute)
    ImageView imgMute;

    /**
     * Created in surfaceCreated and released and set back to null in surfaceDestroyed or
     * onDestroy, so it is null whenever no surface is alive.
     */
    private MediaPlayer player;
    /**
     * Tracks the mute icon state; it starts true because the prepared player is set to volume 0.
     */
    boolean mute = true;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 主要是判断，防止activiy页面会出现重复的问题
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //如果是被带到前台的话就直接退出
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
        // When this is not the task root but was started from the launcher, an app instance is
        // already running, so this copy closes.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }
        // super.onCreate runs for a closing splash too; initData then fetches and opens nothing.
        super.onCreate(savedInstanceState);

        // Reached only when neither check above closed the activity; a jumpType of clientService
        // skips the ad and opens the home page at tab 0 at once.
        if (!isFinishing() && getIntent() != null && "clientService".equals(getIntent().getStringExtra("jumpType"))) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("tabPos", 0);
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions
                    .Builder()
                    .arguments(params)
                    .pageName("flutterroute://mall/index/home_page")
                    .build();

            FlutterBoost.instance().open(options);
            finish();
        }
    }

    @OnClick({R.id.img_adv, R.id.tv_jump_now, R.id.ll_mute, R.id.rl_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_adv:
            case R.id.rl_video:
                // Image and video taps share this branch; the first-enter flag is raised to 1 even
                // when there is no ad data and the tap then does nothing else.
                if (MarcoSPUtils.getFirstEnter(this) == 0) {
                    MarcoSPUtils.setFirstEnter(this, 1);
                }
                if (presenter.getAdvInfoBean() == null ||
                        presenter.getAdvInfoBean().getPromotionResources() == null
                        || presenter.getAdvInfoBean().getPromotionResources().size() == 0) {
                    return;
                }
                // Stops the countdown so its onFinish cannot also open the home page on top of the
                // ad detail page.
                if (countDownTimer != null) countDownTimer.cancel();
                HashMap<String, Object> params = new HashMap<>();
                // Both ad fields travel as strings, e.g. a resourceType of 2 arrives as "2".
                params.put("resourceType", String.valueOf(presenter.getAdvInfoBean().getResourceType()));
                params.put("status", String.valueOf(presenter.getAdvInfoBean().getStatus()));
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions
                        .Builder()
                        .arguments(params)
                        .pageName("flutterroute://mall/inside/advertis_details_page")
                        .build();

                FlutterBoost.instance().open(options);
                finish();
                break;
            case R.id.ll_mute:
                // Gives 0.5 on both channels when muted and 0 when not, then flips the flag.
                // player is null until the surface exists, so a tap before that does nothing.
                if (player == null) break;
                player.setVolume(mute ? 0.5f : 0f, !mute ? 0f : 0.5f);
                mute = !mute;
                imgMute.setImageResource(mute ? R.mipmap.ic_adv_mute : R.mipmap.ic_adv_not_mute);
                break;
            case R.id.tv_jump_now:
                // The skip button raises the first-enter flag the same way before leaving.
                if (MarcoSPUtils.getFirstEnter(this) == 0) {
                    MarcoSPUtils.setFirstEnter(this, 1);
                }
                jumpToMainActivityPage();
                break;
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Returns true only when the running-process entry with this pid carries exactly the package
     * name. A process named with an extra suffix returns false, and so does a pid that is missing
     * from the list.
     */
    public boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = this.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the crash-report, layout, push, verification and sharing SDKs and reports the policy
     * grant as true; it is called only from onAgree or when the dialog was already answered on an
     * earlier launch.
     */
    private void initThirdSdk() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        AutoLayoutConifg.getInstance().useDeviceSize();
        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(false);
        //注册jpush
        JPushInterface.init(this);

        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(this);

        MobSDK.init(this);
        JCollectionAuth.setAuth(this, true);
        MobSDK.submitPolicyGrantResult(true, null);

        // Patch loading is limited to the main process, so any other process of the app skips it.
        if (isMainProcess()) {
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
    }

    /**
     * Warms up one-tap login only for a logged-out user on a device where verification is enabled.
     * 5000 is the timeout in milliseconds, and the listener does nothing with the result.
     */
    private void onekeyPreLogin() {
        //如果用户已登录，不调起一键登录
        if (MarcoSPUtils.isLogin(this)) return;
        //检查网络环境
        boolean isSetupOk = JVerificationInterface.checkVerifyEnable(this);
        //检测sim卡,检测当前环境变量
        if (isSetupOk) {
            JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                @Override
                public void onResult(int code, String content, JSONObject rawMap) {
                }
            });
        }
    }

    @Override
    protected void initData() {
        // A splash already closed in onCreate shows no dialog and requests no ad.
        if (isFinishing()) return;

        // Both dialog answers request the ad, but only onAgree clears the flag and starts the
        // SDKs. After onCancel, the dialog shows again on the next launch.
        if (MarcoSPUtils.getShowPrivacyDialog(this)) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(this, new PrivacyPopupWindow.onConfirmResultListenner() {
                        @Override
                        public void onCancel() {
                            // Cancel withdraws collection consent and reports refusal instead of
                            // starting any SDK.
                            JCollectionAuth.setAuth(SplashActivity.this, false);
                            MobSDK.submitPolicyGrantResult(false);
                            presenter.getAdvInfo(MarcoSPUtils.getFirstEnter(SplashActivity.this));
                        }

                        @Override
                        public void onAgree() {
                            presenter.getAdvInfo(MarcoSPUtils.getFirstEnter(SplashActivity.this));
                            //初始化3方sdk
                            MarcoSPUtils.setShowPrivacyDialog(getContext(),false);
                            initThirdSdk();
                            onekeyPreLogin();
                        }
                    } ))
                    .show();
        } else {
            presenter.getAdvInfo(MarcoSPUtils.getFirstEnter(SplashActivity.this));
            initThirdSdk();
            onekeyPreLogin();
        }

    }

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    /**
     * Opens the Flutter home page at tab 0 and finishes the splash. jumpType and aId from the
     * launching intent are forwarded only when non-empty, e.g. an intent with only jumpType "a"
     * yields tabPos 0 and jumpType "a".
     */
    @Override
    public void jumpToMainActivityPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tabPos", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jumpType"))){
            params.put("jumpType", getIntent().getStringExtra("jumpType"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("aId"))){
            params.put("aId", getIntent().getStringExtra("aId"));
        }
        FlutterBoostRouteOptions options = new FlutterBoostRouteOptions
                .Builder()
                .arguments(params)
                .pageName("flutterroute://mall/index/home_page")
                .build();

        FlutterBoost.instance().open(options);
        finish();
    }

    /**
     * Preloads the image into Glide's memory and disk caches right away. 300 ms later it fades the
     * container in over 500 ms and loads the same URL into imgAdv, which the cache can then serve.
     */
    @Override
    public void showAdvPicture(String resourceUrl) {
        Glide
                .with(this)
                .load(resourceUrl)
                .apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL))
                .preload();


        new Handler().postDelayed(new Runnable(){
            public void run() {
                ShapeUtils.shapeFillet(tvJumpNow, 15, R.color.colorblack40);
                rlContainer.setVisibility(View.VISIBLE);
                imgAdv.setVisibility(View.VISIBLE);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(500);
                rlContainer.startAnimation(alphaAnimation);
                Glide.with(SplashActivity.this)
                        .load(resourceUrl)
                        .apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imgAdv);
            }
        }, 300);

        // The five-second countdown starts at once, not after the 300 ms delay, so the picture
        // shows for about 4.7 s at most before onFinish opens the home page.
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3999 ms remaining reads as "3s".
                tvJumpNow.setText((millisUntilFinished / 1000) + "s 立即跳过");
            }

            @Override
            public void onFinish() {
                if (MarcoSPUtils.getFirstEnter(SplashActivity.this) == 0) {

                    MarcoSPUtils.setFirstEnter(SplashActivity.this, 1);
                }
                jumpToMainActivityPage();
            }
        };
        countDownTimer.start();


    }

    /**
     * Shows the video container and mute button, then leaves playback to the surface callback,
     * since MediaPlayer needs a live surface to draw on. Unlike the picture path, the countdown
     * starts only once the stream is prepared, so a slow stream delays the jump.
     */
    @Override
    public void showAdvVideo(String resourceUrl, int duration) {
        ShapeUtils.shapeFillet(tvJumpNow, 15, R.color.colorblack40);
        rlContainer.setVisibility(View.VISIBLE);
        rlVideo.setVisibility(View.VISIBLE);
        tvMute.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        rlContainer.startAnimation(alphaAnimation);


        jzvdStdAdv.getHolder().setKeepScreenOn(true);
        jzvdStdAdv.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Playback goes through the app proxy's URL rather than the raw resourceUrl.
                String proxyUrl = MyApplication.getProxy(SplashActivity.this).getProxyUrl(resourceUrl);
                player = new MediaPlayer();
                player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        int videoWidth = mp.getVideoWidth();
                        int videoHeight = mp.getVideoHeight();
                        // 按容器尺寸等比缩放视频
                        int containerWidth = (int) jzvdStdAdv.getWidth();
                        int containerHeight = (int) jzvdStdAdv.getHeight();
                        // Fits the video inside the container by its larger ratio, e.g. a
                        // 1920x1080 video in a 1080x1920 view gives factor max(1.78, 0.56) = 1.78,
                        // so the size becomes 1080x608.
                        float factor = Math.max(videoWidth / (containerWidth * 1f), videoHeight / (containerHeight * 1f));
                        videoWidth = (int) Math.ceil((float) videoWidth / factor);
                        videoHeight = (int) Math.ceil((float) videoHeight / factor);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
                        params.addRule(RelativeLayout.CENTER_VERTICAL, rlVideo.getId());
                        jzvdStdAdv.setLayoutParams(params);
                    }
                });
                try {
                    player.setDataSource(proxyUrl);
                    player.setDisplay(holder);
                    player.prepareAsync();
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            player.start();
                            player.setVolume(0f, 0f);//默认静音
                            // duration is in seconds: 8 gives 8000 ms, while 0 or a negative value
                            // falls back to 5000 ms. start() returns the timer itself, so the
                            // field holds the running timer for cancelling.
                            countDownTimer = new CountDownTimer(duration > 0 ? duration * 1000 : 5 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvJumpNow.setText((millisUntilFinished / 1000) + "s 立即跳过");
                                }

                                @Override
                                public void onFinish() {
                                    if (MarcoSPUtils.getFirstEnter(SplashActivity.this) == 0) {
                                        MarcoSPUtils.setFirstEnter(SplashActivity.this, 1);
                                    }
                                    jumpToMainActivityPage();
                                }
                            }.start();
                        }
                    });
                } catch (IOException e) {
                    // A data-source failure only logs and no timer starts, so the splash then
                    // stays until the user taps skip or back.
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releasing here means a later mute tap sees null and does nothing.
                if (player != null) {
                    player.release();
                    player = null;
                }
            }
        });
    }

    /**
     * Back from the splash ends the whole process with System.exit(0), not just this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps a pending onFinish from opening the home page after this
        // activity is gone; the player is released here too in case the surface callback never
        // ran.
        super.onDestroy();
        if (jzvdStdAdv != null) {
            jzvdStdAdv = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
