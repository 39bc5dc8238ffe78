/*
 * Shows a bottom popup whose title and content text are passed to the constructor. The close icon
 * and the acknowledge button both just dismiss it.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;

public class OrderConfirmDescPopupWindow extends BottomPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_i_know)
    Button btnIKnow;

    /**
     * Held until onCreate, because the text views do not exist yet when the constructor runs.
     */
    private final String mTitle;
    private final String mContent;

    public OrderConfirmDescPopupWindow(Context context, String title, String content) {
        super(context);
        mTitle = title;
        mContent = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Runs after bind, which fills tvTitle and tvContent; called any earlier, it would find
        // them null.
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_post_fee_desc;
    }

    @OnClick({R.id.btn_i_know, R.id.img_close})
    public void onClick() {
        dismiss();
    }
    private void initView(){
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
    }
}
