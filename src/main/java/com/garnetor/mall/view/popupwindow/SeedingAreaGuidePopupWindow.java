/*
 * Shows a bottom popup whose highlight image is positioned from the screen width once layout is
 * known, and which reacts to two taps. The close image only dismisses. The highlight image
 * finishes the activity stack except Flutter pages, sends a "backToHome" event to the Flutter
 * side, then dismisses. Views are bound in onCreate from the layout returned by getImplLayoutId,
 * so the layout listener and the click handling work only after that bind.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ActivityStackManager;
import com.garnetor.mall.utils.ScreenUtils;

import java.util.HashMap;

public class SeedingAreaGuidePopupWindow extends BottomPopupView {
    @BindView(R.id.img_seeding_area_light)
    ImageView imgSeedingAreaLight;
    @BindView(R.id.img_close)
    ImageView imgClose;

    public SeedingAreaGuidePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Runs after every global layout pass, when the image width is known, and centres the
        // image within the second quarter of the screen width. With a 1080 px screen and a 200 px
        // image: 1080/4 = 270, (270 - 200)/2 = 35, so leftMargin = 305. Integer division
        // truncates, and an image wider than a quarter gives a margin below 270.
        imgSeedingAreaLight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int imgViewW = imgSeedingAreaLight.getWidth();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgSeedingAreaLight.getLayoutParams();
                int left = ScreenUtils.getScreenWidth(getContext()) / 4 + ((ScreenUtils.getScreenWidth(getContext()) / 4 - imgViewW) / 2);
                // Setting new params causes another layout and another callback, so updating only
                // when the margin differs stops the listener from looping.
                if (lp.leftMargin != left) {
                    lp.leftMargin = left;
                    imgSeedingAreaLight.setLayoutParams(lp);
                }
            }
        });
    }

    @OnClick({R.id.img_close, R.id.img_seeding_area_light})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_seeding_area_light:
                //关闭所有页面，回到首页, 种草专区
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                // The payload carries tabPos 1 as given; finishing the activities happens before
                // the event is sent.
                HashMap<Object, Object> map = new HashMap<>();
                map.put("tabPos", 1);
                FlutterBoost.instance().sendEventToFlutter("backToHome", map);
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_seeding_area_guide;
    }
}
