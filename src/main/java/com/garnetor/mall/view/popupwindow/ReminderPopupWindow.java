/*
 * Shows a centred consent prompt with a caller-supplied title and body and two buttons labelled
 * "不同意" (disagree) and "同意" (agree). Only the agree button calls OnAgreementListener.onAgree
 * before the popup closes. Disagree closes it with no callback.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.utils.ShapeUtils;

public class ReminderPopupWindow extends CenterPopupView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cacel)
    TextView tvCacel;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    private final Context activity;
    private final String title;
    private final String content;
    private final OnAgreementListener onAgreementListener;

    public ReminderPopupWindow(Context context, String title, String content, OnAgreementListener onAgreementListener) {
        super(context);
        this.activity = context;
        this.title = title;
        this.content = content;
        this.onAgreementListener = onAgreementListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding runs before the labels are set and before initView, so the @BindView fields are
        // filled when they are used.
        ButterKnife.bind(this);

        tvCacel.setText("不同意");
        tvOpen.setText("同意");
        initView();
    }


    @OnClick({R.id.tv_cacel, R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cacel:
                dismiss();
                break;
            case R.id.tv_open:
                // The listener must not be null, and it runs before the popup closes.
                onAgreementListener.onAgree();
                dismiss();
                break;
            default:
        }
    }

    private void initView() {
        tvTitle.setText(title);
        tvContent.setText(content);
        // Both buttons get rounded backgrounds through ShapeUtils with 13f: cancel uses white with
        // a width-1 colormain stroke, and agree is filled with colormain.
        ShapeUtils.shapeFilletStroke(tvCacel, 13f, R.color.white, 1, R.color.colormain);
        ShapeUtils.shapeFillet(tvOpen, 13f, R.color.colormain);
    }


    @Override
    protected int getMaxWidth() {
        // Width is capped at 80% of the screen width, e.g. 864 when ScreenUtils reports 1080.
        // Height runs between the values derived from 300 and 400 through DisplayUtils.dip2px.
        return (int) (0.8d * ScreenUtils.getScreenWidth(activity));
    }

    @Override
    protected int getMaxHeight() {
        return DisplayUtils.dip2px(activity, 400);
    }

    @Override
    public int getMinimumHeight() {
        return DisplayUtils.dip2px(activity, 300);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reminder;
    }

    public interface OnAgreementListener {
        void onAgree();
    }
}
