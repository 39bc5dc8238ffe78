/*
 * Callbacks for a daily new-goods screen: it receives the list of time entries, then either a page
 * of preview goods or a failure call with no details, plus the data of a successful snap-up.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.EveryDayNewGoodsTimeBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface EveryDayNewGoodsView extends IKBaseView {

    void bindEveryDayNewGoodsTimeDataToUI(List<EveryDayNewGoodsTimeBean> everyDayNewGoodsTimeBeans);

    void bindPreviewGoodsDataToUI(BQJListResponse<BaseGoodsInfoBean> response);

    void bindPreviewGoodsFailToUI();

    void snapUpSuccess(SpeceSkuBean skuBean, String mobile, String shopId, double payPrice, int deductionType, int packs, String curTime);
}
