/*
 * Single callback passing an agent's evaluation rows together with the matching score summary,
 * both nested types of MineEvaluateBean.
 */
package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;

import java.util.List;

public interface SearchAgentView extends IKBaseView {
    //评价数据展示到界面
    void bindAgentEvaluateDataToUI(List<MineEvaluateBean.CommentContentBean.RowsBean> rowsBeanList,
                                   MineEvaluateBean.CommentScoreBean commentScoreBean);
}
