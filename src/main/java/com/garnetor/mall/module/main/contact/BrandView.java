/*
 * Callbacks a brand screen implements to receive a page of goods and the details of a successful
 * snap-up, including SKU, price, deduction type, pack count and time string.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;

public interface BrandView extends IKBaseView {
    void bindGoodsListDataToUI(BQJListResponse<BaseGoodsInfoBean> response);

    void snapUpSuccess(SpeceSkuBean skuBean, String mobile, String shopId, double payPrice, int deductionType, int packs, String curTime);

}
