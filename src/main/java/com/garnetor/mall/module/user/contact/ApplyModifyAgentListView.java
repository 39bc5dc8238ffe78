/*
 * Single callback that hands the screen the ApplyAgentBean rows recording requests to change
 * agent.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.ApplyAgentBean;

import java.util.List;

public interface ApplyModifyAgentListView extends IKBaseView {
    //申请修改代理记录展示到界面
    void bindApplyModifyAgentListDataToUI(List<ApplyAgentBean.RowsBean> rowsBeanList);
}
