/*
 * Plays a full-screen egg animation after an egg claim and then hands off to the matching result
 * popup. The GIF depends on openEgg. After 1300 ms the popup dismisses itself and uses the claim's
 * result code to show SearchEggCouponPopupWindow with the coupons, SearchEggOutPopupWindow, or
 * nothing for any other combination.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.utils.ScreenUtils;

import java.util.List;

public class SearchEggAnimPopupWindow extends CenterPopupView {
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.img_egg_anim)
    ImageView imgEggAnim;


    private final boolean openEgg;
    private final int code;
    private final List<MineCouponBean> mineCouponBeanList;

    public SearchEggAnimPopupWindow(Context context, boolean openEgg, List<MineCouponBean> mineCouponBeara,
                                    int code) {
        super(context);
        this.openEgg = openEgg;
        this.mineCouponBeanList = mineCouponBeara;
        this.code = code;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The container is stretched to the screen size reported by ScreenUtils. The cast requires
        // its parent layout to be a FrameLayout, otherwise it throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.height = ScreenUtils.getScreenHeight(getContext());
        layoutParams = params;
        llContainer.setLayoutParams(layoutParams);
        RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext()).load(openEgg ? R.drawable.gif_search_egg : R.drawable
                .gif_serach_egg_coax).apply(requestOptions).into(imgEggAnim);
        // The Handler is bound to the calling thread's looper, so the delayed runnable runs back
        // on that same thread.
        Handler handler = new Handler();
        // After the animation, show the coupon result or the "eggs gone" notice
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                // Coupons are shown only when code is 0, openEgg is true and the list has at least
                // one entry. For example, code 0 with openEgg false shows nothing further, and
                // 30039 shows the out notice whatever openEgg is.
                if (code == 0 && openEgg == true && mineCouponBeanList != null && mineCouponBeanList.size() > 0) {
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(new SearchEggCouponPopupWindow(getContext(), mineCouponBeanList)).show();
                } else if (code == 30039) {
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(new SearchEggOutPopupWindow(getContext())).show();
                }
            }
        }, 1300);
    }

    /**
     * Minimum width, maximum width and minimum height all match the screen, so the popup covers
     * it.
     */
    @Override
    public int getMinimumWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    public int getMinimumHeight() {
        return ScreenUtils.getScreenHeight(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_egg_anim;
    }
}
