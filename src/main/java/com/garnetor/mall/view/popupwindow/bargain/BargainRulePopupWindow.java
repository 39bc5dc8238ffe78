/*
 * Shows a centred popup with a rule title and body text passed in at construction. The popup base
 * class inflates the layout named by getImplLayoutId. onCreate then binds the views, fills the two
 * text fields and paints rounded gradient backgrounds. Tapping the close image dismisses the
 * popup.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ScreenUtils;

@SuppressLint("ViewConstructor")
public class BargainRulePopupWindow extends CenterPopupView {
    @BindView(R.id.sc_content)
    ScrollView scContent;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_rule_desc)
    TextView tvRuleDesc;
    @BindView(R.id.tv_rule_title)
    TextView tvRuleTitle;
    /**
     * title and ruleRource are held until onCreate, because the bound views do not exist yet when
     * the constructor runs.
     */
    private final String title;
    private final String ruleRource;
    public BargainRulePopupWindow(Context context, String title, String ruleRource) {
        super(context);
        this.ruleRource = ruleRource;
        this.title =title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvRuleTitle.setText(title);
        // The outer container gets a top-left to bottom-right gradient with radius 15. The scroll
        // area gets a flat fill, since both gradient stops are equal, with radius 10.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradient("#ED7E4A", "#F3BB80")
                .orientation("TL_BR")
                .radius(15f)
                .into(llContainer);
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .gradient("#FAECD8", "#FAECD8")
                .orientation("TOP_BOTTOM")
                .radius(10f)
                .into(scContent);
        tvRuleDesc.setText(ruleRource);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup width at 80% of the screen, with the int cast truncating; for example, a
        // 1080 px screen gives 864.
        return (int) ((double) ScreenUtils.getScreenWidth(getContext())*0.8);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bargain_rule;
    }
    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }
}
