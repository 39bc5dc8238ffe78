/*
 * Single callback returning team search results as MineTeamBean.RowsBean, the same row type the
 * team tabs use.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.MineTeamBean;

import java.util.List;

public interface TeamProxySearchView extends IKBaseView {
    void bindTeamDataToUI(List<MineTeamBean.RowsBean> rowsBeanList);
}
