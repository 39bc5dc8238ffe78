/*
 * Loads the evaluation score summary and the comment list in one request, then splits the result
 * into two view calls. Nothing reaches the view when the code is non-zero or the data is null.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.MineEvaluateView;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.ArrayList;

/**
 * 我的评价：评分概览与评价列表
 */
public class MineEvaluatePresenter extends KBasePresenter<MineEvaluateView> {

    public MineEvaluatePresenter(MineEvaluateView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Reads the member id from MarcoSPUtils on each call.
     */
    public void getMineEvaluateData() {
        ModuleInsideCenterApi.getMineEvaluate(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<MineEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineEvaluateBean>> response) {
                if (view == null) {
                    return;
                }
                MineEvaluateBean data = response.body().getData();
                if (response.body().getCode() == 0 && data != null) {
                    // The score call is skipped when the summary is missing, while the list call
                    // below is made in either case.
                    if (data.getCommentScore() != null) {
                        view.bindCommentScoreDataToUI(data.getCommentScore());
                    }
                    if (data.getCommentContent() != null && data.getCommentContent().getRows() != null) {
                        view.bindMineEvaluateDataToUI(data.getCommentContent().getRows());
                    } else {
                        // Missing content or missing rows become an empty list, so the view always
                        // gets a non-null list once the data exists.
                        view.bindMineEvaluateDataToUI(new ArrayList<>());
                    }
                }
            }
        });
    }
}
