/*
 * Shows a bottom-sheet notice. After the layout is inflated, ButterKnife binds the acknowledge
 * text view and ShapeUtils styles it with the transparent and white colour resources. Tapping it
 * calls MarcoSPUtils.setSubscibeNotice and then closes the sheet.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShapeUtils;

public class GoodsSubscribeNoticePopupWindow extends BottomPopupView {
    @BindView(R.id.tv_subscribe_know)
    TextView tvSubscribeKnow;

    public GoodsSubscribeNoticePopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to follow super.onCreate, so that the inflated layout exists, and precede
        // the styling call, which would otherwise get a null field.
        ButterKnife.bind(this);
        ShapeUtils.shapeFilletStroke(tvSubscribeKnow, 15, R.color.transparent, 1, R.color.white);
    }

    @OnClick({R.id.tv_subscribe_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_subscribe_know:
                MarcoSPUtils.setSubscibeNotice(getContext());
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_goods_subscribe_notice;
    }
}
