/*
 * Shows a centered popup telling the user that a bargain item is out of stock, with an animated
 * drawable loaded by Glide and two buttons. The constructor keeps the goods and bargain ids, a
 * flag saying whether the caller is already the goods details screen, and an entrance code.
 * onCreate binds the views through ButterKnife before initView uses them. "Go shopping" closes the
 * native activities and asks Flutter for home tab 0, while "continue" opens goods details only
 * when not already there, and both then dismiss.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.utils.ActivityStackManager;

import java.util.HashMap;

public class UnderstockPopupWindow extends CenterPopupView {
    @BindView(R.id.img_bargain_understock)
    ImageView imgBargainUnderstock;
    @BindView(R.id.tv_go_shopping)
    TextView tvGoShopping;
    @BindView(R.id.btn_bargain_go_on)
    TextView btnBargainGoOn;
    private final String goodsId;
    private final String cutPriceActId;
    /**
     * True when the popup was opened from the goods details screen, in which case the continue
     * button only dismisses instead of opening that screen again.
     */
    private final boolean isGoodsDetails;
    /**
     * Entrance code passed through unchanged as the last argument of the goods details jump.
     */
    private int acceEntrance;

    public UnderstockPopupWindow(Context context, String goodsId, String cutPriceActId, boolean isGoodsDetails, int acceEntrance) {
        super(context);
        this.goodsId = goodsId;
        this.cutPriceActId = cutPriceActId;
        this.isGoodsDetails = isGoodsDetails;
        this.acceEntrance = acceEntrance;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, because imgBargainUnderstock stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Glide.with(getContext()).load(R.drawable.gif_bargain_understock).into(imgBargainUnderstock);
    }

    @OnClick({R.id.tv_go_shopping, R.id.btn_bargain_go_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_shopping:
                // Native activities are finished first, then the event below asks the Flutter side
                // for tab position 0 of the home page.
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap<Object, Object> params2 = new HashMap<>();
                params2.put("tabPos", 0);
                FlutterBoost.instance().sendEventToFlutter("backToHome", params2);
                dismiss();
                break;
            case R.id.btn_bargain_go_on:
                if (!isGoodsDetails) {
                    // Empty strings fill the second and sixth parameters and false the fifth,
                    // while goodsId, cutPriceActId and acceEntrance come from the constructor.
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(getContext(), goodsId, "", cutPriceActId, false, "", acceEntrance);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bargain_understock;
    }
}
