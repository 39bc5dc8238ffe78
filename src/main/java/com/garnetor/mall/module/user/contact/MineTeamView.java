/*
 * Single callback carrying four team counts as plain ints for the team summary.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;

public interface MineTeamView extends IKBaseView {
    //我的团队成员数据展示到界面
    void bindMineTeamDataToUI(int agentCount, int memberCount, int startActive, int inactivity);
}
