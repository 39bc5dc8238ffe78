/*
 * Shows a static centred notice from the dialog_search_egg_out layout. Its only control is the
 * close icon, which dismisses it, and it takes no data and reports nothing back.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;

public class SearchEggOutPopupWindow extends CenterPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;

    public SearchEggOutPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding here also wires the @OnClick close handler.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_close,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            default:
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_egg_out;
    }
}
