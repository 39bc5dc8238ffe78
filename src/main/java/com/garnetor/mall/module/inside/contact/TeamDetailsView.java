/*
 * Implemented by TeamDetailsActivity, which receives each fetched page of a member's order rows
 * through this callback.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.MineTeamDetailsBean;

import java.util.List;

public interface TeamDetailsView extends IKBaseView {
    void bindTeamDetailsDataToUI(List<MineTeamDetailsBean.RowsBean> rowsBeans);
}
