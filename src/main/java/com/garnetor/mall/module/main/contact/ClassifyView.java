/*
 * Callbacks a category screen implements: one delivers the category list, one a page of goods, and
 * one the data of a successful snap-up with its SKU, price, deduction type, pack count and time.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.CategoryBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface ClassifyView extends IKBaseView {
    void binClassifyBeanListDataToUI(List<CategoryBean> categoryBeanList);

    void bindGoodsListDataToUI(BQJListResponse<BaseGoodsInfoBean> bqjListResponse);

    void snapUpSuccess(SpeceSkuBean skuBean, String mobile, String shopId, double payPrice, int deductionType, int packs, String curTime);

}
