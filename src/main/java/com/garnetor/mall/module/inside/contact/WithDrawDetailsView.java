/*
 * Single view callback that receives one page of withdrawal detail rows wrapped in a list
 * response.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.inside.entity.WithDrawDetailsBean;

public interface WithDrawDetailsView extends IKBaseView {
    void bindWithDrawDetailsListDataToUI(BQJListResponse<WithDrawDetailsBean> data);
}
