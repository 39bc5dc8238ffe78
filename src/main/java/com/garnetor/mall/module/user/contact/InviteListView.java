/*
 * View-side callback that receives the invite order rows as a plain list of the nested DataBean
 * type, with no paging info attached.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.InviteListBean;

import java.util.List;

public interface InviteListView extends IKBaseView {
    /**
     * 获取邀请订单列表数据
     * @param dataBeans   数据
     */
    void binInviteListDataToUI(List<InviteListBean.DataBean> dataBeans);
}
