/*
 * Single callback that delivers the HelpDocBean list for the help screen to display.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.HelpDocBean;

import java.util.List;

public interface HelpDocView extends IKBaseView {
    //帮助内容列表
    void bindHelpDocDataToUI(List<HelpDocBean> docBeanList);
}
