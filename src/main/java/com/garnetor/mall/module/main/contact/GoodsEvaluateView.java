/*
 * Adds two callbacks to IKBaseView: one for a page of evaluations and one for header data, both
 * typed by nested classes of GoodsEvaluateBean.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.GoodsEvaluateBean;

public interface GoodsEvaluateView extends IKBaseView
{
    void bindEvaluateDataToUI(GoodsEvaluateBean.CommentPageBean goodsEvaluateList);
    void bindEvaluateHeaderDataToUI(GoodsEvaluateBean.BrandCommentBean badCommentNum);
}
