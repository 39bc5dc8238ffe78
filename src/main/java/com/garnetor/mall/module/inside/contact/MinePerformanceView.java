/*
 * View callbacks for performance: one receives the totals, the other a list of the same bean type.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.PerformanceTotalBean;

import java.util.List;

public interface MinePerformanceView extends IKBaseView {
    void bindPerformanceTotalDataToUI(PerformanceTotalBean data);

    void bindPerformanceListDataToUI(List<PerformanceTotalBean> data);

}
