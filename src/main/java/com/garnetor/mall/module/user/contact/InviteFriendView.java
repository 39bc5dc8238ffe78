/*
 * View-side callback for the invite-friend screen; it receives one banner bean to display, on top
 * of the base view contract.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.InviteFriendBannerBean;

public interface InviteFriendView extends IKBaseView {
    /**
     * 获取banner信息
     * @param bannerBean  数据
     */
    void bindInviteFriendBannerData(InviteFriendBannerBean bannerBean);
}
