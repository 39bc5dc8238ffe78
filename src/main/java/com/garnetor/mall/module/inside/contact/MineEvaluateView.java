/*
 * View callbacks that receive the evaluation score summary and, separately, the list of comment
 * rows to display.
 */
package com.garnetor.mall.module.inside.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;

import java.util.List;

public interface MineEvaluateView extends IKBaseView {
    void bindCommentScoreDataToUI(MineEvaluateBean.CommentScoreBean data);

    void bindMineEvaluateDataToUI(List<MineEvaluateBean.CommentContentBean.RowsBean> data);
}
