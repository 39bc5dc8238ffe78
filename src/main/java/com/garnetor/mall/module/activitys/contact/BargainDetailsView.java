/*
 * Declares the screen callbacks for one bargain order: its details and the list of users who have
 * cut its price.
 */
package com.garnetor.mall.module.activitys.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.activitys.entity.BargainMemberListBean;
import com.garnetor.mall.module.activitys.entity.BargainOrderBean;

import java.util.List;

public interface BargainDetailsView extends IKBaseView {
    void bindBargainDetailsDataToUI(BargainOrderBean bargainOrderBean);

    /**
     * Receives the users who have cut this order's price, separate from the order details.
     */
    void bindBargainRecordUserDataToUI(List<BargainMemberListBean> bargainRecordUserList);
}
