/*
 * Adds a goods-list callback and a snap-up callback to IKBaseView. The snap-up signature matches
 * GoodsSearchView.snapUpSuccess, including buyLimit as a double.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface HomePageMoreView extends IKBaseView
{
    void bindGoodsListDataToUI(List<BaseGoodsInfoBean> goodsList);
    void snapUpSuccess(SpeceSkuBean spaceSkuBean, String goodsName, String promotionPrice, double buyLimit, int promotionGoodsNums,int goodsAccessEntrance, String oneTeamActId);
}
