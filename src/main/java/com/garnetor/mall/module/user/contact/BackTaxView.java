package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.user.entity.BackTaxBean;

//回佣金、提佣金
public interface BackTaxView extends IKBaseView {
    //回佣金列表展示到界面
    void bindBackTaxListDataToUI(BQJListResponse<BackTaxBean> backTaxBeanListResponse);
}
