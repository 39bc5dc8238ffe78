/*
 * Logout callbacks: success carries nothing, while failure carries a list of LogoutFailBean
 * reasons to show.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.LogoutFailBean;

import java.util.List;

public interface LogoutView extends IKBaseView {
    //退出成功
    void logoutSuccess();
    //退出失败
    void logoutFail(List<LogoutFailBean> failReasonBeanList);
}
