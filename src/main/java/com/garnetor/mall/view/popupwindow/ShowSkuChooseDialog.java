/*
 * Bottom popup, built on the XPopup BottomPopupView, for picking a goods specification from a
 * ChooseSpeceBean. onCreate binds the views through ButterKnife, then shows the minimum price and
 * the goods picture. When the bean's goods list has more than one entry, that list is passed to
 * SkuSelectScrollView, and its listener replaces the price text with the selected SKU's price. The
 * popup is full width and 85% of the screen height, and the close icon dismisses it.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.ChooseSpeceBean;
import com.garnetor.mall.utils.ScreenUtils;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.util.List;

/**
 * 选规格弹框
 */
public class ShowSkuChooseDialog extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_goods_pic)
    YLCircleImageView imgGoodsPic;
    @BindView(R.id.img_layout)
    ConstraintLayout imgLayout;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;

    /**
     * getGoodsSkuBean() may be null, so each use in onCreate checks it first.
     */
    private final ChooseSpeceBean chooseSpeceBean;
    private final Context context;

    public ShowSkuChooseDialog(Context context, ChooseSpeceBean chooseSpeceBean) {
        super(context);
        this.context = context;
        this.chooseSpeceBean = chooseSpeceBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_sku;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before any access to the @BindView fields below. Without it, tvPrice
        // and the other fields would still be null.
        ButterKnife.bind(this);

        // Price and picture are shown only when the SKU bean is present.
        if (chooseSpeceBean.getGoodsSkuBean() != null) {
            // This shows getMinPriceStr() until the user completes a SKU selection.
            tvPrice.setText(String.valueOf(chooseSpeceBean.getGoodsSkuBean().getMinPriceStr()));
            // The same placeholder drawable shows while the image loads and replaces it if loading
            // fails.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_marco_place_holder).error(R.drawable.ic_marco_place_holder);
            Glide.with(getContext()).load(chooseSpeceBean.getGoodsSkuBean().getPic()).apply(options).into(imgGoodsPic);
        }

        // A null list, or a list of 0 or 1 entries, hides the picker. For example, a single-SKU
        // item shows only its price and picture.
        if (chooseSpeceBean.getGoodsSkuBean() != null
                && chooseSpeceBean.getGoodsSkuBean().getGoodsList() != null
                && chooseSpeceBean.getGoodsSkuBean().getGoodsList().size() > 1) {
            scrollSkuList.setVisibility(View.VISIBLE);
            scrollSkuList.setSkuList(chooseSpeceBean.getGoodsSkuBean().getGoodsList(), true);
            scrollSkuList.setListener(new OnSkuListener() {
                @Override
                public void onSkuSelected(Sku sku, SkuAttribute selectAttribute, int attrIndex) {
                    // Only a non-null sku updates the price. onUnselected is empty, so clearing a
                    // choice keeps the last price shown.
                    if (sku != null) {
                        List<SkuAttribute> attr = sku.getAttr();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < attr.size(); i++) {
                            if (i != 0) {
                                stringBuilder.append("　");
                            }
                            stringBuilder.append("\"" + attr.get(i).getValue() + "\"");
                        }
                        tvPrice.setText(String.valueOf(sku.getPrice()));
                    }
                }

                @Override
                public void onSelect(SkuAttribute selectAttribute, int attrIndex) {

                }

                @Override
                public void onUnselected(SkuAttribute unselectedAttribute, int attrIndex) {

                }
            });
        } else {
            scrollSkuList.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getMaxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 2000 px screen gives (int)(2000 × 0.85) = 1700.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.85);
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        // Uses the same value as getMaxHeight, so the popup's height equals its cap.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.85);
    }

    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }
}
