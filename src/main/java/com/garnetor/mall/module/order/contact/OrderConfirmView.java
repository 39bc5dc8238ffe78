/*
 * Declares what an order-confirmation view must accept: redemption and suggested goods lists, a
 * default address, integral and growth figures, a remind flag, computed amounts, and signals to
 * show notices or dialogs. Each method is a one-way push into the view, and none returns a value.
 */
package com.garnetor.mall.module.order.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.order.entity.OrderConfirmBean;
import com.garnetor.mall.module.order.entity.RedeptionGoodsBean;
import com.garnetor.mall.module.user.entity.AddressBean;

import java.util.List;

public interface OrderConfirmView extends IKBaseView {

    void bindRedeptionGoodsDataToUI(List<RedeptionGoodsBean> redeptionGoodsBeanList);

    void orderConfirmSuccess(OrderConfirmBean orderCofirmBean);

    /**
     * Passes back the fetched SKU data together with the count to add and the RedeptionGoodsBean
     * it belongs to, so the result stays tied to the item that requested it.
     */
    void getGoodsSpaceSuccess(SpeceSkuBean speceSkuBean, int addCount, RedeptionGoodsBean redeptionGoodsBean);

    void bindDefalutAddressToUI(AddressBean addressBean);

    /**
     * Each amount arrives as a separate double, except the VIP discount, which is an int; payWay
     * and autoCancelLeftTime come as strings.
     */
    void bindCalculateAmountToUI(String payWay, double realTotalPrice, double dispatchPrice, double totalRedeemPrice, int totalVipDicountPrice, double voucherPrice,
                                 double totalWeiBaoPrice, double needPayAmount, double balance, double canUseIntegralMoney, double balanceAmount, String autoCancelLeftTime);


    void bindOrderIntegralGetDataToUI(int integral, int growth);

    void bindSuggestedGoodsDataToUI(List<RedeptionGoodsBean> suggestedGoodsBeanList);

    void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeam);

    void bindOrderRemindDataToUI(boolean remind);

    void showGroupPlusOverFolwDialog();

    void showSuggestedMatchDialog(List<RedeptionGoodsBean> suggestedGoodsBeanList);
}
