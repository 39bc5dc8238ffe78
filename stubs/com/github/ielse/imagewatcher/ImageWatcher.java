// Stands in for ImageWatcher (com.github.ielse.imagewatcher): shows the tapped thumbnail's images full screen.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager pager;
    private int errorImageRes;
    private Loader loader;
    private OnPictureLongPressListener onPictureLongPressListener;

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    /**
     * 图片显示在状态栏下方
     */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.onPictureLongPressListener = listener;
    }

    /**
     * @param clicked    被点的缩略图
     * @param imageViews 各位置的缩略图
     * @param urls       各位置的大图
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageViews, final List<Uri> urls) {
        int index = imageViews.indexOfValue(clicked);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Unlike the library, pages are plain ImageViews without pinch zoom or drag to
                // close.
                final ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(v -> setVisibility(GONE));
                imageView.setOnLongClickListener(v -> {
                    if (onPictureLongPressListener != null) {
                        onPictureLongPressListener.onPictureLongPress(imageView, urls.get(position), position);
                    }
                    return true;
                });
                container.addView(imageView);
                if (loader != null) {
                    loader.load(getContext(), urls.get(position), new LoadCallback() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            imageView.setImageResource(errorImageRes);
                        }
                    });
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Opens at the tapped key with no transition, while the library animates from the
        // thumbnail.
        pager.setCurrentItem(index < 0 ? 0 : imageViews.keyAt(index), false);
        setVisibility(VISIBLE);
    }

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback loadCallback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }
}
