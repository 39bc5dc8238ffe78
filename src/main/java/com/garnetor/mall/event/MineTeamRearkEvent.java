/*
 * Event that carries the team member row whose remark name changed, passing the row object itself
 * rather than just an id.
 */
package com.garnetor.mall.event;

import com.garnetor.mall.module.user.entity.MineTeamBean;

/**
 * 团队成员备注名修改
 */
public class MineTeamRearkEvent {

    private final MineTeamBean.RowsBean mineTeamBean;

    public MineTeamRearkEvent(MineTeamBean.RowsBean mineTeamBean) {
        this.mineTeamBean = mineTeamBean;
    }

    public MineTeamBean.RowsBean getMineTeamBean() {
        return mineTeamBean;
    }
}
