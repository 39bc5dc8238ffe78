/*
 * Single view callback that receives withdrawal record rows already taken out of WithDrawListBean.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.WithDrawListBean;

import java.util.List;

public interface WithDrawListView extends IKBaseView {
    void bindWithDrawListDataToUI(List<WithDrawListBean.RowsBean> withDrawListBeans);

}
