/*
 * Callbacks for one team member's detail page, passing MineTeamBean.RowsBean both to show remarks
 * and after saving them, plus a close request.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.MineTeamBean;

public interface ProxyInfoView extends IKBaseView {
   //备注数据
    void bindRemarkDataToUI(MineTeamBean.RowsBean rowsBean);
   //备注成功
    void remarkSettingSuccess(MineTeamBean.RowsBean rowsBean);
    //完成,自动关闭当前页面
    void finishActivity();
}
