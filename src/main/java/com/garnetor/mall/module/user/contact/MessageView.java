/*
 * View-side callback for the message list; it receives the message-type entries to show, and a
 * signal once all of them are marked read.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.MessageTypeBean;

import java.util.List;

public interface MessageView extends IKBaseView {
    /**
     * 获取消息列表数据
     * @param dataBeans   数据
     */
    void bindMessageTypeDataToUI(List<MessageTypeBean> dataBeans);

    /**
     * 全部已读成功
     */
    void allReadSuccess();
}
