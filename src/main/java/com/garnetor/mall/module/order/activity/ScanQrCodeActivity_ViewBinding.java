/*
 * Connects three image views of the scan screen to the activity's fields and sends their clicks to
 * the activity's single onClick handler, then undoes that wiring on unbind. The constructor looks
 * up each view by id under the given root, casts it to ImageView, stores it on the target and
 * keeps the raw view in a private field so unbind can detach its listener. unbind works once: it
 * clears the target first, and any later call throws.
 */
package com.garnetor.mall.module.order.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnetor.mall.R;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {

    private ScanQrCodeActivity target;

    public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must be set
        // before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ScanQrCodeActivity_ViewBinding(final ScanQrCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_flashlight, "field 'imgFlashlight' and method 'onClick'");
        target.imgFlashlight = Utils.castView(view, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
        imgFlashlightView = view;
        // All three views forward to the same target.onClick, which must tell them apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_gallery, "field 'imgGallery' and method 'onClick'");
        target.imgGallery = Utils.castView(view, R.id.img_gallery, "field 'imgGallery'", ImageView.class);
        imgGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanQrCodeActivity target = this.target;
        // The first call clears target, so a second call throws here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFlashlight = null;
        target.imgGallery = null;
        target.imgClose = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // listeners that capture the activity.
        imgFlashlightView.setOnClickListener(null);
        imgFlashlightView = null;
        imgGalleryView.setOnClickListener(null);
        imgGalleryView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }

    /**
     * Kept only so unbind can reach the views and clear their click listeners.
     */
    private View imgFlashlightView;
    private View imgGalleryView;
    private View imgCloseView;
}
