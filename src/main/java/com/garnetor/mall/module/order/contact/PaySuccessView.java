/*
 * View contract for after payment: it receives a list of recommended goods and the
 * CreatPayGiftBean returned when a pay gift is created.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.order.entity.CreatPayGiftBean;

import java.util.List;

public interface PaySuccessView extends IKBaseView {

    void bindRecommendGoodsDataToUI(List<GoodsRecommendBean> recommendGoodsBeanList);

    void createPayGiftSuccess(CreatPayGiftBean payGiftBean);
}
