/*
 * View callbacks for team performance, which receive the main data and the header data as two
 * separate beans.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.TeamPerformanceBean;
import com.garnetor.mall.module.inside.entity.TeamPerformanceHeaderBean;

public interface TeamPerformanceView extends IKBaseView {
    void bindTeamPerformanceDataToUI(TeamPerformanceBean data);

    void bindTeamPerformanceHeaderDataToUI(TeamPerformanceHeaderBean data);
}
