/*
 * Callback a new-product screen implements to show a pre-sale window built from rows.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.PreSaleBean;

import java.util.List;

public interface NewProductView extends IKBaseView {
    void showPreSaleWindow(List<PreSaleBean.RowsBean> rowsBeans);

}
