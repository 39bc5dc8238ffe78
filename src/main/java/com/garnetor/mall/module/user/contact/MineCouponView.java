/*
 * View-side callback for the coupon list; one hook takes a page of coupons in the list response,
 * which carries the rows and a has-next flag, and the other takes the counts per coupon state.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.module.user.entity.MineCouponCountBean;

public interface MineCouponView extends IKBaseView {
    /**
     * 获取我的优惠券列表数据
     * @param dataBeans   数据
     */
    void bindMineCouponDataToUI(BQJListResponse<MineCouponBean> dataBeans);

    /**
     * 我的优惠券的分类统计
     * @param countBean  数据
     */
    void bindMineCouponCountDataToUI(MineCouponCountBean countBean);
}
