/*
 * Callbacks for a personal screen: onRefreshComplete signals the end of a refresh, three bind
 * calls deliver user info, staff membership and order counts, and two check calls pass condition
 * and process beans for the screen to act on.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.AgentProcessBean;
import com.garnetor.mall.module.user.entity.MemberStaffBean;
import com.garnetor.mall.module.user.entity.OrderCountBean;
import com.garnetor.mall.module.user.entity.UserConditionBean;
import com.garnetor.mall.module.user.entity.UserInfoBean;

public interface MeView extends IKBaseView {

    void onRefreshComplete();

    void bindUserInfoDataToUI(UserInfoBean userInfoBean);

    void bindMemberStaffDataToUI(MemberStaffBean memberStaffBean);

    void bindOrderCountDataToUI(OrderCountBean orderCountBean);

    void checkAgentCondition(UserConditionBean conditionBean);

    void checkApplayProcess(AgentProcessBean agentProcessBean);
}
