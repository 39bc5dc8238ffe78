/*
 * Adds wish-goods callbacks to IKBaseView. The banner and description callbacks reuse
 * GoodsDetailsBean's nested types with the same signatures as GoodsDetailsView.
 * getGoodsSpaceSuccess here takes only the SKU, without the purchase context.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.entity.WishGoodsDetailsBean;

import java.util.List;

public interface WishGoodsDetailsView extends IKBaseView
{
    void getGoodsSpaceSuccess(SpeceSkuBean speceSkuBean);
    void setGoodsBannerInfoData(String goodsSubTitle, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> bannerList);
    void setGoodsInfoData(WishGoodsDetailsBean wishGoodsDetailsBean);
    void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescList);
    void bindWishSuccessDataToUI();
}
