/*
 * Bottom sheet with a yes row and a no row that reports a boolean allowComment choice. The
 * constructor takes the starting choice and a listener. onCreate binds the views, and initView
 * marks the matching radio icon. Tapping a row moves the mark, reports true or false to the
 * listener and closes the sheet.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;

//IP日记评论权限
public class IpDiaryCommentAuthPopupWindow extends BottomPopupView {

    @BindView(R.id.img_yes)
    ImageView imgYes;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.rl_yes)
    LinearLayout rlYes;
    @BindView(R.id.rl_no)
    LinearLayout rlNo;
    /**
     * The constructor always replaces the initial true with its argument.
     */
    private boolean defaultChoose = true;
    private final onAuthChangedListenner onAuthChangedListenner;

    public IpDiaryCommentAuthPopupWindow(Context context, boolean defaultChoosed, onAuthChangedListenner onAuthChangedListenner) {
        super(context);
        this.onAuthChangedListenner = onAuthChangedListenner;
        this.defaultChoose = defaultChoosed;
    }

    /**
     * Each tap reports a value even when it matches the starting choice. For example, tapping yes
     * when defaultChoosed was true still calls onChanged(true). Icons are updated first, then the
     * listener runs, then the sheet is dismissed.
     */
    @OnClick({R.id.rl_no, R.id.rl_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_no:
                imgYes.setImageResource(R.mipmap.ic_radio_unchoosed);
                imgNo.setImageResource(R.mipmap.ic_radio_choosed);
                onAuthChangedListenner.onChanged(false);
                dismiss();
                break;
            case R.id.rl_yes:
                imgYes.setImageResource(R.mipmap.ic_radio_choosed);
                imgNo.setImageResource(R.mipmap.ic_radio_unchoosed);
                onAuthChangedListenner.onChanged(true);
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound image views. true marks the
     * yes icon and false marks the no icon.
     */
    private void initView() {
        if (defaultChoose) {
            imgYes.setImageResource(R.mipmap.ic_radio_choosed);
            imgNo.setImageResource(R.mipmap.ic_radio_unchoosed);
        } else {
            imgYes.setImageResource(R.mipmap.ic_radio_unchoosed);
            imgNo.setImageResource(R.mipmap.ic_radio_choosed);
        }
    }

    public interface onAuthChangedListenner {
        void onChanged(boolean allowComment);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ip_diary_auth_commnet;
    }
}
