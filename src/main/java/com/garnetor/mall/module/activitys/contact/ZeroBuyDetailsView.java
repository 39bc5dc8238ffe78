/*
 * Declares the callbacks for a zero-buy order screen. They deliver the order details, the users
 * who won for free, the users who helped cut the price and the result of creating an order.
 */
package com.garnetor.mall.module.activitys.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.activitys.entity.BargainMemberListBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderDetailsBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderResponse;

import java.util.List;

public interface ZeroBuyDetailsView extends IKBaseView {
    void binZeroBuySuccessUserListDataToUI(List<ZeroBuyOrderDetailsBean.ZeroBuySuccessUserList> userList);

    void bindZeroBuyOrderDetailsDataToUI(ZeroBuyOrderDetailsBean zeroBuyOrderDetailsBean);

    /**
     * Receives the server's reply after a zero-buy order is created.
     */
    void bindZeroBuyOrderCreateDataToUI(ZeroBuyOrderResponse zeroBuyOrderResponse);

    /**
     * The helper users use the same member type as the bargain detail screen.
     */
    void bindZeroBuyRecordUserDataToUI(List<BargainMemberListBean> result);
}
