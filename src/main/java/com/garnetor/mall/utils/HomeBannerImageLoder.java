/*
 * Supplies the image views and image loading for the home page banners, in one of two modes fixed
 * at construction. createImageView inflates a per-mode layout and sizes it to a fixed ratio of the
 * screen width. displayImage then casts the banner item to the bean class for that mode and loads
 * its URL with Glide. Items must match the mode, otherwise the cast throws; any other mode value
 * yields a null view and loads nothing.
 */
package com.garnetor.mall.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.ActBannerBean;
import com.garnetor.mall.module.main.entity.HomeBaseInfoBean;
import com.youth.banner.loader.ImageLoader;

public class HomeBannerImageLoder extends ImageLoader {

    public static final int HOME_TOP_BANNER = 0;
    public static final int HOME_ACTIVITY_BANNER = 1;

    /**
     * The default is always replaced by the constructor argument.
     */
    private int type = 0;//顶部普通BANNER;1：活动分类BANNER

    public HomeBannerImageLoder(int type) {
        this.type = type;
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView view = null;
        if (type == HOME_TOP_BANNER) {
            // The layout's root view must be a YLCircleImageView for this cast to succeed.
            view = (YLCircleImageView) LayoutInflater.from(context).inflate(R.layout.item_view_banner, null);
            // For a 1080 px wide screen, 1080 / 1.9505495 ≈ 553.7, which rounds to a height of 554
            // px.
            int height = viewHeight(context, 1.9505495f);//屏幕宽除以1.9505495得高
            ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // FIT_XY stretches the bitmap to fill both dimensions, so the ratio above decides the
            // shape the picture is shown in.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(lps);
            return view;
        }
        if (type == HOME_ACTIVITY_BANNER) {
            view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_view_banner_act, null);
            int height = viewHeight(context, 4.2771087f);// 屏幕宽除以这个值得高
            int width = com.garnetor.mall.old.MyUtils.ScreenUtils.getScreenWidth(context);
            // Unlike the top banner, the width is set to the screen width in pixels rather than
            // MATCH_PARENT.
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            return view;
        }
        return view;
    }

    /**
     * 根据屏幕的比例 ，得到 想要的高度
     */
    private int viewHeight(Context context, float proportion) {
        //获取当前屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        // point.x is the default display's width in pixels, and Math.round gives the nearest whole
        // pixel.
        return Math.round(point.x / proportion);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (type == HOME_ACTIVITY_BANNER) {
            // In this mode each banner item must be an ActBannerBean.
            ActBannerBean banner = (ActBannerBean) path;
            // SIZE_ORIGINAL makes Glide decode the image at its own pixel size instead of
            // downsampling it to the view's bounds. No placeholder or error image is set here.
            RequestOptions mOptions = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(banner.getUrl())
                    .apply(mOptions)
                    .into(imageView);
        } else if (type == HOME_TOP_BANNER) {
            //普通顶部BANNER
            HomeBaseInfoBean.TopBannerBean banter = (HomeBaseInfoBean.TopBannerBean) path;
            // The same image is shown while the request loads and again if it fails, so a broken
            // URL leaves the empty banner graphic.
            RequestOptions options = RequestOptions.placeholderOf(R.mipmap.ic_banner_empty)
                    .error(R.mipmap.ic_banner_empty);
            Glide.
                    with(context.getApplicationContext()).
                    asBitmap().
                    load(banter.getUrl()).
                    apply(options).
                    into(imageView);
        }
    }
}
