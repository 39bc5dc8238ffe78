/*
 * Adds search callbacks to IKBaseView: a result list, an eggs dialog built from an EggsMapBean, a
 * snap-up SKU result and a pre-sale window fed with PreSaleBean rows.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.EggsMapBean;
import com.garnetor.mall.module.main.entity.PreSaleBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface GoodsSearchView extends IKBaseView
{
    void showSearchEggsDialog(EggsMapBean eggsMapBean);
    void goodsSearchSuccess(List<BaseGoodsInfoBean> goodsList);
    /**
     * buyLimit is a double here, while GoodsDetailsView.getGoodsSpaceSuccess takes it as an int.
     */
    void snapUpSuccess(SpeceSkuBean spaceSkuBean, String goodsName, String promotionPrice, double buyLimit, int promotionGoodsNums,int goodsAccessEntrance, String oneTeamActId);
    void showPreSaleWindow(List<PreSaleBean.RowsBean> recordsBeanList);
}
