/*
 * Offers the egg prompt and sends the user's choice to the server before moving on to the
 * animation. The start and coax-back images claim with openEgg true, and the finish-stroke image
 * claims with false. The close on the egg frame swaps to the give-up panel instead of closing.
 * receiveSearchEggs calls ModuleMainApiManager.receiverEggs with the ids from eggsMap. On result
 * code 0 or 30039 it replaces this popup with SearchEggAnimPopupWindow. Other codes show the
 * server message as a toast and leave this popup open.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.EggsMapBean;
import com.garnetor.mall.module.user.entity.BigPackCouponList;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.ToastUtils;

public class SearchEggPopupWindow extends CenterPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_search_egg_close)
    ImageView imgSearchEggClose;
    @BindView(R.id.fl_search_egg)
    FrameLayout flSearchEgg;
    @BindView(R.id.img_search_egg_start)
    ImageView imgSearchEggStart;
    @BindView(R.id.ll_search_egg_give_up)
    LinearLayout llSearchEggGiveUp;
    @BindView(R.id.img_search_egg_give_up)
    ImageView imgSearchEggGiveUp;
    @BindView(R.id.img_finish_stroke)
    ImageView imgFinishStroke;
    @BindView(R.id.img_coax_back)
    ImageView imgCoaxBack;
    /**
     * Must be non-null, since its activity id and receive id are sent with each claim.
     */
    private final EggsMapBean eggsMap;

    public SearchEggPopupWindow(Context context, EggsMapBean eggsMap) {
        super(context);
        this.eggsMap = eggsMap;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_close, R.id.img_search_egg_start, R.id.img_coax_back, R.id.img_finish_stroke, R.id
            .img_search_egg_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_coax_back:
            case R.id.img_search_egg_start:
                receiveSearchEggs(true);
                break;
            case R.id.img_finish_stroke:
                receiveSearchEggs(false);
                break;
            case R.id.img_search_egg_close:
                // Switches to the give-up panel without dismissing, and hides the top close icon
                // as well.
                flSearchEgg.setVisibility(View.GONE);
                llSearchEggGiveUp.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void receiveSearchEggs(boolean openEgg) {
        ModuleMainApiManager.receiverEggs(openEgg, eggsMap.getEggsActivityId(), eggsMap.getEggsReceiveId(),
                new JsonCallback<BQJResponse<BigPackCouponList>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                        // Both accepted codes are forwarded with the coupon list, so the animation
                        // popup decides the follow-up. It is shown before this popup is dismissed.
                        if (response.body().getCode() == 0 || response.body().getCode() == 30039) {
                            new XPopup.Builder(getContext())
                                    .dismissOnTouchOutside(true)
                                    .dismissOnBackPressed(true)
                                    .asCustom(new SearchEggAnimPopupWindow(getContext(), openEgg, response.body()
                                            .getData().getCouponList(), response.body().getCode())).show();
                            dismiss();
                        } else {
                            // Any other code leaves this popup open with its controls unchanged.
                            ToastUtils.showShortToast(getContext(), response.body().getMessage());
                        }
                    }

                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_egg;
    }
}
