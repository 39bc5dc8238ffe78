/*
 * Shows a centered privacy consent popup whose text links to the policy page, and starts the
 * third-party SDKs only on agreement. Tapping agree runs initThirdSdk, then a one-tap-login
 * pre-fetch, then writes false through MarcoSPUtils.setShowPrivacyDialog. After that it calls
 * OnAgreementListener, opens the Flutter home page, or just dismisses, depending on hashNextStep
 * and whether a listener was given. Tapping cancel opens the home page when hashNextStep is set
 * and otherwise only dismisses. Views are bound in onCreate, and both the click handler and
 * initView rely on that order.
 */
package com.garnetor.mall.view.popupwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.WebActivity;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.mob.MobSDK;
import com.taobao.sophix.SophixManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PrivacyConfirmPopupWindow extends CenterPopupView {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cacel)
    TextView tvCacel;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    /**
     * The field is held as an Activity rather than a plain Context because jumpNextPage finishes
     * it, and the SDK inits, the link and the pre-fetch all take it.
     */
    private final Activity activity;
    /**
     * When this is false, both buttons end by dismissing. When it is true, each button leads on to
     * a next step.
     */
    private final boolean hashNextStep;

    OnAgreementListener onAgreementListener;

    public PrivacyConfirmPopupWindow(Activity context, boolean hasNextStep, OnAgreementListener listenner) {
        super(context);
        this.activity = context;
        this.hashNextStep = hasNextStep;
        this.onAgreementListener = listenner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 判断当前进程是不是主进程
     */
    public boolean isMainProcess() {
        // The current pid is matched against the running processes, and the process name must also
        // equal the package name, which is the default name of an app's main process.
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        String mainProcessName = activity.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfoList) {
            if (appProcess.pid == myPid && mainProcessName.equals(appProcess.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 初始化第三方SDK
     */
    private void initThirdSdk() {
        // This is called only from the agree branch of onClick, so none of these SDKs start before
        // consent. Crash reporting is set up first, with its debug flag off.
        CrashReport.initCrashReport(getContext(),
                "YOUR_BUGLY_APP_ID",
                false);
        AutoLayoutConifg.getInstance().useDeviceSize();
        //极光
        JPushInterface.setDebugMode(false);    // 关闭日志
        JPushInterface.init(activity);             // 初始化 JPush
        // 关闭一键登录的debug日志
        JVerificationInterface.setDebugMode(false);
        // 初始化认证SDK
        JVerificationInterface.init(activity);
        //初始化MOBSDK
        MobSDK.init(activity);
        // Consent is reported to both JCollectionAuth and MobSDK after their init calls above.
        JCollectionAuth.setAuth(activity, true);
        MobSDK.submitPolicyGrantResult(true);

        // The patch query runs only when the current process is the main one.
        if (isMainProcess()) {
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
    }

    @OnClick({R.id.tv_agree, R.id.tv_cacel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                initThirdSdk();
                // The pre-fetch runs after the SDKs above are initialised, because it goes through
                // JVerificationInterface.
                onkeyPreLogin();
                // The flag is written only on agree; cancelling leaves it as it was.
                MarcoSPUtils.setShowPrivacyDialog(getContext(), false);
                if (hashNextStep) {
                    // A listener, if given, takes over the next step. Without one, the popup opens
                    // the home page itself.
                    if (onAgreementListener != null) {
                        onAgreementListener.onAgree();
                    } else {
                        jumpNextPage();
                    }
                    this.dismiss();
                } else {
                    this.dismiss();
                }
                break;
            case R.id.tv_cacel:
                // Cancelling with a next step still opens the home page, without starting the SDKs
                // or writing the flag. The popup is not dismissed here because the host activity
                // is finished.
                if (hashNextStep) {
                    jumpNextPage();
                } else {
                    this.dismiss();
                }
                break;
        }
    }

    private void jumpNextPage() {
        // Passes tabPos 0 as the argument of the Flutter home route, then finishes the host
        // activity.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("tabPos", 0);
        FlutterBoostRouteOptions flutterBoostRouteOptions = new FlutterBoostRouteOptions.Builder()
                .arguments(hashMap)
                .pageName("flutterroute://mall/index/home_page")
                .build();
        FlutterBoost.instance().open(flutterBoostRouteOptions);
        activity.finish();
        activity.finish();
    }

    /**
     * 一键登录预取号
     */
    private void onkeyPreLogin() {
        // The pre-fetch runs only for users not already logged in and only when verification is
        // available on the device. The 5000 timeout bounds the call, and its result is ignored.
        if (!MarcoSPUtils.isLogin(activity) && JVerificationInterface.checkVerifyEnable(activity)) {
            JVerificationInterface.preLogin(activity, 5000, new PreLoginListener() {
                @Override
                public void onResult(int code, String message, JSONObject jsonObject) {
                    // 预取号结果无需处理
                }
            });
        }
    }

    private void initView() {
        // The span covers ten characters starting at the first 《, which in this text is exactly
        // the bracketed policy title, brackets included. Any edit to the text must keep a 《
        // followed by at least nine more characters; otherwise the indices fall outside the text
        // and setSpan throws.
        String keyStr = "我们将充分尊重并保护您的隐私，关于个人信息的收集和使用使用的详细信息请可查看《星河商城隐私政策》。同意后可正常的使用登录、购买、联系客服、订单及分销功能。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(keyStr);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.jumpWebActivity(activity, "隐私政策", "https://www.privacy-host.example/privacy/privacy_for_app.html");
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // The link is drawn in the main colour and without an underline.
                textPaint.setColor(getContext().getResources().getColor(R.color.colormain));
                textPaint.setUnderlineText(false);
            }

        }, keyStr.indexOf("《"), keyStr.indexOf("《") + 10, 0);
        // LinkMovementMethod is what lets the ClickableSpan react to taps; without it the title
        // would render but could not be clicked.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        ShapeUtils.shapeFilletStroke(tvCacel, 13.0f, R.color.white, 1, R.color.colormain);
        ShapeUtils.shapeFillet(tvAgree, 13.0f, R.color.colormain);
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 85% of the screen width, so a 1080 px screen gives 918.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.85);
    }

    @Override
    protected int getMaxHeight() {
        // Height is capped at 300dp converted to pixels.
        return DisplayUtils.dip2px(activity, 300);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_privacy_confirm;
    }

    public interface OnAgreementListener {
        void onAgree();
    }
}
