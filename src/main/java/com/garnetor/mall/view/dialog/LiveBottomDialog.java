/*
 * Bottom popup with three seek bars that reports all three levels to a listener whenever any one
 * of them moves. The constructor stores the starting levels and the listener, then init inflates
 * the layout, sizes the window, sets each bar to its starting value and attaches the change
 * handlers. Every report divides each bar's integer progress by 100, so a bar's progress range
 * sets the range of the float values passed on.
 */
package com.garnetor.mall.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.garnetor.mall.R;

public class LiveBottomDialog extends PopupWindow implements PopupWindow.OnDismissListener {

    private Context context;
    private SeekBar skBeautyLevel;


    private SeekBar skReddenLevel;

    private SeekBar skWhiteLevel;
    /**
     * Called from each bar's change handler and must be non-null, because none of the handlers
     * checks it.
     */
    private OnBeautyChangeListenner onBeautyChangeListenner;
    /**
     * Starting progress values, applied in init before the listeners are attached.
     */
    private int defaultBeauty;
    private int defaultWhite;
    private int defaultRedden;

    public LiveBottomDialog(Context context, OnBeautyChangeListenner onBeautyChangeListenner, int defaultBeauty, int defaultWhite, int defaultRedden) {
        super(context);
        this.context = context;
        this.onBeautyChangeListenner = onBeautyChangeListenner;
        this.defaultBeauty = defaultBeauty;
        this.defaultWhite = defaultWhite;
        this.defaultRedden = defaultRedden;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dailog_live_bottom, null);
        setContentView(contentView);

        // With outside touches enabled, a tap outside the window dismisses it.
        setOutsideTouchable(true);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width fills the parent, while height is a fixed 300 pixels rather than dp, so the
        // physical height is smaller on denser screens.
        setHeight(300);

        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.drawable_bottom_sheet));


        skBeautyLevel = contentView.findViewById(R.id.sb_beauty_level);

        skWhiteLevel = contentView.findViewById(R.id.sb_beauty_white);

        skReddenLevel = contentView.findViewById(R.id.sb_beauty_redden);

        // Progress is set before the listeners exist, so these starting values do not trigger
        // onChange.
        skBeautyLevel.setProgress(defaultBeauty);

        skWhiteLevel.setProgress(defaultWhite);

        skReddenLevel.setProgress(defaultRedden);

        skBeautyLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The bar that moved reports its new progress, and the other two are read live.
                // For example, progress 50, 30 and 20 reach onChange as 0.5, 0.3 and 0.2. fromUser
                // is ignored, so programmatic setProgress calls made after init also report.
                onBeautyChangeListenner.onChange(progress / 100f, skWhiteLevel.getProgress() / 100f, skReddenLevel.getProgress() / 100f);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        skWhiteLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                onBeautyChangeListenner.onChange(skBeautyLevel.getProgress() / 100f, progress / 100f, skReddenLevel.getProgress() / 100f);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        skReddenLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                onBeautyChangeListenner.onChange(skBeautyLevel.getProgress() / 100f, skWhiteLevel.getProgress() / 100f, progress / 100f);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    public void onDismiss() {
        dismiss();
    }


    public interface OnBeautyChangeListenner {
        void onChange(float beauty, float white, float redden);
    }

}
