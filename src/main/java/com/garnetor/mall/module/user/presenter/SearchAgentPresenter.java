/*
 * Fetches agent evaluation data for the logged-in member from the user API and hands it to a
 * SearchAgentView. Both requests send the member id read through MarcoSPUtils and bind a row list
 * plus one extra object. When the comment content or its rows are null, an empty list is bound
 * instead, so the view still receives the second value. Nothing is bound when the response code
 * isn't 0 or the data is null. Every callback returns at once if the view is gone.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.entity.MineEvaluateBean;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.SearchAgentView;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.ArrayList;

public class SearchAgentPresenter extends KBasePresenter<SearchAgentView> {


    public SearchAgentPresenter(SearchAgentView view) {
        super(view);
    }

    /**
     * Loads the member's own agent; the second value handed to the view is the staff info from the
     * response.
     */
    public void mineAgent(){
        ModuleUserApi.mineAgent(MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<MineEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineEvaluateBean>> response) {
                if(view ==null)return;
                if (response.body().getCode() ==0){
                    if(response.body().getData()!=null){
                        if(response.body().getData().getCommentContent()!=null && response.body().getData().getCommentContent().getRows()!=null){
                            view.bindAgentEvaluateDataToUI(response.body().getData().getCommentContent().getRows(),response.body().getData().getMyStaffInfo());
                        }else {
                            view.bindAgentEvaluateDataToUI(new ArrayList<>(),response.body().getData().getMyStaffInfo());
                        }
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as mineAgent but also sends the search text. The second value bound is
     * the comment score, not the staff info, so the view gets a different object here than from
     * mineAgent.
     */
    public void searchAgent(String searchStr){
        ModuleUserApi.searchAgent(searchStr, MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<MineEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineEvaluateBean>> response) {
                if(view ==null)return;
                if (response.body().getCode() ==0){
                    if(response.body().getData()!=null){
                        if(response.body().getData().getCommentContent()!=null && response.body().getData().getCommentContent().getRows()!=null){
                            view.bindAgentEvaluateDataToUI(response.body().getData().getCommentContent().getRows(),response.body().getData().getCommentScore());
                        }else {
                            view.bindAgentEvaluateDataToUI(new ArrayList<>(),response.body().getData().getCommentScore());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void init() {

    }
}
