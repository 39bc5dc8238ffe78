/*
 * Single callback giving a team list tab its MineTeamBean.RowsBean members, one row per person.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.MineTeamBean;

import java.util.List;

public interface MineTeamFragmentView extends IKBaseView {
    //我的团队成员列表数据
    void bindTeamDataToUI(List<MineTeamBean.RowsBean> rowsBeanList);
}
