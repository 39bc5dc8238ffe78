/*
 * Two callbacks: one pushes the task center's counts and flags as separate parameters, the other a
 * page of GoodsShortVideoBean plus a clear flag and hasNextPage.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.user.entity.GoodsShortVideoBean;

import java.util.List;

public interface IntegralTaskShortVideoView extends IKBaseView {
    //任务中心
    void bindIntegralTaskDataToUI(int availableCoupon, int availableCouponAmount , boolean sign, boolean permissionFlaf,int coin, int proxyCenterTotal, boolean completeFlag);
    //结算短视频
    void bindShortVideoDataToUI(List<GoodsShortVideoBean> shortVideoBeans, boolean clear, boolean hasNextPage);
}
