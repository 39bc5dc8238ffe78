/*
 * Centered dialog with a single button. onCreate binds the button and applies the ShapeUtils red
 * style. A click calls the caller's GoingOnGroupPlusListenner.goOn and then dismisses the dialog.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ShapeUtils;

public class GroupPlusOverFlowPopupWindow extends CenterPopupView {

    /**
     * Must be non-null, since onClick calls goOn without a check.
     */
    private final GoingOnGroupPlusListenner mGoingOnGroupPlusListenner;

    public GroupPlusOverFlowPopupWindow(Context context, GoingOnGroupPlusListenner goingOnGroupPlusListenner) {
        super(context);
        this.mGoingOnGroupPlusListenner = goingOnGroupPlusListenner;
    }

    @BindView(R.id.btn_piece_group_at_onece)
    Button btnPieceGroupAtOnece;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        //button背景
        ShapeUtils.shapeColorRedRadiu10(btnPieceGroupAtOnece);
    }

    @OnClick({R.id.btn_piece_group_at_onece})
    public void onClick() {
        // The callback runs before dismiss, so the caller acts while the dialog is still showing.
        mGoingOnGroupPlusListenner.goOn();
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_plus_over_flow;
    }

    public interface GoingOnGroupPlusListenner {
        void goOn();
    }
}
