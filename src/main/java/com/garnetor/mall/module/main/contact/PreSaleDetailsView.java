/*
 * Callbacks delivering pre-sale detail rows for the list adapter, and the shop, goods id, packs
 * and key of the goods shown.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.PreSaleAdapterDataBean;

import java.util.List;

public interface PreSaleDetailsView extends IKBaseView {
    void bindPreSalesDetailsDataToUI(List<PreSaleAdapterDataBean> preSaleAdapterDataBeanList);

    void bindGoodsInfoDataToUI(String shopId, int goodId, double packs, String fansKey);

}
