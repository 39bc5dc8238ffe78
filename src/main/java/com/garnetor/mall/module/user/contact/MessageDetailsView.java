/*
 * View-side callback for a message detail screen; one hook receives the detail bean to render, and
 * the other signals that unread marks were cleared.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.MessageDetailsBean;

public interface MessageDetailsView extends IKBaseView {
    /**
     * 获取消息详情数据
     * @param messageDetailsBean   数据
     */
    void bindMessageDetailsDataToUI(MessageDetailsBean messageDetailsBean);

    /**
     * 清除未读成功
     */
    void clearMessageSuccess();
}
