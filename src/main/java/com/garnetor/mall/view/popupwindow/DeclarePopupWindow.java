/*
 * Shows a centred title-and-content dialog with an optional close button. The text comes either
 * from a DeclareEnum or from explicit title and content strings. initView reads showClose only
 * once, in onCreate. So setShowClose must be called before the popup is first created; after that
 * it no longer changes the shown view.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.DeclareEnum;

public class DeclarePopupWindow extends CenterPopupView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Defaults to false, so the close button is hidden unless setShowClose(true) is called before
     * the popup is shown.
     */
    private boolean showClose = false;
    private DeclareEnum declareEnum;
    private String mTitle, mContent;

    public DeclarePopupWindow(Context context, DeclareEnum declareEnum, String content) {
        super(context);
        this.declareEnum = declareEnum;
        this.mContent = content;
    }

    public DeclarePopupWindow(Context context, String title, String content) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void initView() {
        if (showClose) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the button's space from the layout, unlike INVISIBLE.
            imgClose.setVisibility(View.GONE);
        }
        // The enum text is used whenever either the title or the content is empty. With the string
        // constructor, declareEnum is null, so the given strings are used as they are.
        if (declareEnum != null && (TextUtils.isEmpty(mTitle) || TextUtils.isEmpty(mContent))) {
            tvTitle.setText(declareEnum.getTitle());
            tvContent.setText(declareEnum.getContent());
        } else {
            tvTitle.setText(mTitle);
            tvContent.setText(mContent);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.help_popupwindow;
    }
}
