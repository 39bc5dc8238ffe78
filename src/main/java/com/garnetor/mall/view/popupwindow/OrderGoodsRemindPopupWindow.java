/*
 * Centered dialog that asks whether to turn on a goods reminder and reports the choice to the
 * caller's OnRemindResult: the open view reports true, the close view false, and either then
 * dismisses. Views are bound in onCreate and released in onDestroy through the stored Unbinder.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ShapeUtils;

public class OrderGoodsRemindPopupWindow extends CenterPopupView {

    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_close)
    TextView tvClose;

    private OnRemindResult onRemindResult;

    public OrderGoodsRemindPopupWindow(@NonNull Context context,OnRemindResult onRemindResult) {
        super(context);
        this.onRemindResult =onRemindResult;
    }

    private Unbinder unbinder;
    @Override
    protected void onCreate() {
        super.onCreate();
        // The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        ShapeUtils.shapeFillet(tvClose,20,R.color.colorf3f1f4);
        ShapeUtils.shapeFillet(tvOpen,20,R.color.color7fc2d0);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_goods_remind;
    }

    @OnClick({R.id.tv_open, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // The result is reported before dismiss.
                onRemindResult.onResult(true);
                dismiss();

                break;
            case R.id.tv_close:
                onRemindResult.onResult(false);
                dismiss();
                break;
        }
    }

    public interface OnRemindResult{
        void onResult(boolean acceptRemind);
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the view fields and click listeners; Butter Knife throws if it has
        // already run.
        unbinder.unbind();
        super.onDestroy();
    }
}
