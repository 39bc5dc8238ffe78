/*
 * Centred popup shown when leaving a bargain, built from a BargainOrderBean. onCreate plays an
 * animated image through Glide and shows how many more friend cuts remain, using inline HTML font
 * tags so the count has its own colour. Continuing dismisses the popup and opens a mini-program
 * share for the cut-price order. Buying now dismisses it and opens order confirmation with that
 * order as a single item.
 */
package com.garnetor.mall.view.popupwindow.bargain;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.entity.BargainOrderBean;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class GiveupBargainPopupWindow extends CenterPopupView {
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.img_give_up_bargain)
    ImageView imgGiveUpBargain;
    @BindView(R.id.btn_bargain_go_on)
    Button btnBargainGoOn;
    @BindView(R.id.btn_buy_at_once)
    Button btnBuyAtOnce;
    /**
     * Must be non-null, because onCreate and both click branches read from it.
     */
    BargainOrderBean bargainOrderBean;
    public GiveupBargainPopupWindow(Context context, BargainOrderBean bargainOrderBean) {
        super(context);
        this.bargainOrderBean = bargainOrderBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        Glide.with(getContext()).load(R.drawable.gif_give_up_bargain).into(imgGiveUpBargain);
        // The text is parsed as HTML so each font tag sets its own colour. The count, for example
        // 3, sits between a white prefix and a white suffix and is drawn in #D42129.
        tvInviteCount.setText(Html.fromHtml("<font color='#ffffff'>你还能邀请好友砍</font>" + "<font color='#D42129'>" + bargainOrderBean.getCutCount() + "</font>" + "<font color='#ffffff'>次</font>"));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_give_up_bargain;
    }

    @OnClick({R.id.btn_bargain_go_on, R.id.btn_buy_at_once})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bargain_go_on: {
                dismiss();
                // The goods picture is passed for both image arguments of the share call.
                ShareUtils.shareBargainForMini(getContext(),bargainOrderBean.getCutPriceOrderId(),bargainOrderBean.getPic(),bargainOrderBean.getPic());
                break;
            }
            case R.id.btn_buy_at_once:
                dismiss();
                // The bean is filled by hand as a cart line. Quantity is fixed at 1, the price
                // comes from the order's pay price and the group activity id is empty. The
                // cut-price order id ties the line back to the bargain.
                ShoppingCartBean.RowsBean.GoodsListBean goodsBean = new ShoppingCartBean.RowsBean.GoodsListBean();
                goodsBean.setCount(1);
                goodsBean.setGoodsId(bargainOrderBean.getGoodsId());
                goodsBean.setGoodsName(bargainOrderBean.getGoodsName());
                goodsBean.setMainGoodsId(bargainOrderBean.getMainGoodsId());
                goodsBean.setSpecTitle( bargainOrderBean.getSpecTitle());
                goodsBean.setPic(bargainOrderBean.getPic());
                goodsBean.setPrice(bargainOrderBean.getPayPrice());
                goodsBean.setGroupActivityId("");
                goodsBean.setCutPriceOrderId(bargainOrderBean.getCutPriceOrderId());
                List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = new ArrayList<>();
                // Inserting at index 0 of an empty list is the same as a plain add, so the list
                // holds exactly this one item.
                goodsList.add(0, goodsBean);
                // Apart from the list, only the cut-price order id comes from the bean; every
                // other argument is a fixed value.
                OrderConfirmActivity.jumpOrderConfirmActivity(getContext(), goodsList, 5, 0,"", "", bargainOrderBean.getCutPriceOrderId(), 0, 0, "",false);
                break;
        }

    }
}
