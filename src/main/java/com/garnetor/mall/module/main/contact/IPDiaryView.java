/*
 * Callbacks for a diary list screen: it receives diary rows, a comment success tagged with the
 * list position it applies to, and an IPDiaryAuthBean result.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.IPDiaryAuthBean;
import com.garnetor.mall.module.main.entity.IPDiaryBean;

import java.util.List;

public interface IPDiaryView extends IKBaseView {

    void bindIPDiaryDataToUI(List<IPDiaryBean.RowsBean> rowsBeans);

    void commentSuccess(int position);

    void getIPDiaryDataSuccess(IPDiaryAuthBean ipDiaryAuthBean);
}
