/*
 * A placeholder layout built from view_empty that fills its parent, with an optional logo, title,
 * description and action button. The title, description and button setters change their view only
 * when the text is non-empty; the logo setter shows the image for a real resource id and hides it
 * for -1. Builder wraps one EmptyView it creates at construction and chains these setters on it. A
 * click on the button is forwarded to the listener set through setOnBtnClickListenner.
 */
package com.garnetor.mall.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetor.mall.R;

public class EmptyView extends RelativeLayout {
    private ImageView imgEmpty;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView btnJump;
    private OnBtnClickListenner onBtnClickListenner;
    private final Context mContext;


    public EmptyView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    private void initView() {
        // Inflating with a null root drops the layout's own root params, so full-size params are
        // set explicitly before the view is added to this layout.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        imgEmpty = (ImageView) emptyView.findViewById(R.id.img_empty);
        tvTitle = (TextView) emptyView.findViewById(R.id.tv_title);
        tvDesc = emptyView.findViewById(R.id.tv_desc);
        btnJump = emptyView.findViewById(R.id.btn_empty);
        btnJump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after initView still takes
                // effect.
                onBtnClickListenner.onClick();
            }
        });
        this.addView(emptyView);
    }


    public void setEmptyLogo(int resId) {
        // -1 is the sentinel for no logo; INVISIBLE keeps the image's space in the layout instead
        // of collapsing it.
        if (resId != -1) {
            imgEmpty.setVisibility(VISIBLE);
            imgEmpty.setImageResource(resId);
        } else {
            imgEmpty.setVisibility(INVISIBLE);
        }
    }


    public void setTitle(String title) {
        // Empty or null text leaves the earlier text and visibility unchanged, so a title cannot
        // be cleared through this method.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(VISIBLE);
        }
    }


    public void setDesc(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
            tvDesc.setVisibility(VISIBLE);
        }
    }


    public void setBtnJump(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            btnJump.setText(desc);
            btnJump.setVisibility(VISIBLE);
            // The button is enabled only here, once it has a non-empty label.
            btnJump.setEnabled(true);
        }
    }


    public void setOnBtnClickListenner(OnBtnClickListenner onBtnClickListenner) {
        this.onBtnClickListenner = onBtnClickListenner;
    }


    public interface OnBtnClickListenner {
        void onClick();
    }


    /**
     * Each builder call changes the same instance, so build returns that object, and calling build
     * twice returns it both times.
     */
    public static class Builder {

        private final EmptyView emptyView;


        public Builder(Context context) {
            emptyView = new EmptyView(context);
        }


        public Builder logo(int resId) {
            emptyView.setEmptyLogo(resId);
            return this;
        }


        public Builder title(String title) {
            emptyView.setTitle(title);
            return this;
        }


        public Builder desc(String desc) {
            emptyView.setDesc(desc);
            return this;
        }


        public Builder btnText(String desc) {
            emptyView.setBtnJump(desc);
            return this;
        }


        public Builder btnClick(OnBtnClickListenner onBtnClickListenner) {
            emptyView.setOnBtnClickListenner(onBtnClickListenner);
            return this;
        }


        public EmptyView build() {
            return emptyView;
        }

    }
}
