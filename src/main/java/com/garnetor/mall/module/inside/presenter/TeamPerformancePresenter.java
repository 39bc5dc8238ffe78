/*
 * Fetches team performance for the current member: a paged list for a given date string, and a
 * separate header block. Both requests use the member id read through MarcoSPUtils and pass data
 * to the view only when the body's code is 0; unlike the sales presenters, status is not tested.
 * The header data is also kept in teamPerformanceHeaderBean so it can be read back after the view
 * has been bound.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.TeamPerformanceView;
import com.garnetor.mall.module.inside.entity.TeamPerformanceBean;
import com.garnetor.mall.module.inside.entity.TeamPerformanceHeaderBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class TeamPerformancePresenter extends KBasePresenter<TeamPerformanceView> {

    /**
     * Set only by a successful header load; it is null before that and keeps its old value after a
     * failed one.
     */
    private TeamPerformanceHeaderBean teamPerformanceHeaderBean;

    public TeamPerformanceHeaderBean getTeamPerformanceHeaderBean() {
        return teamPerformanceHeaderBean;
    }

    public void setTeamPerformanceHeaderBean(TeamPerformanceHeaderBean teamPerformanceHeaderBean) {
        this.teamPerformanceHeaderBean = teamPerformanceHeaderBean;
    }

    public TeamPerformancePresenter(TeamPerformanceView view) {
        super(view);
    }


    @Override
    protected void init() {

    }


    /**
     * 获取团队业绩数据
     */
    public void getTeamPerformance(int page, String dateStr) {

        ModuleInsideCenterApi.getTeamPerformance(MarcoSPUtils.getMemberId(view.getContext()), page, dateStr, new JsonCallback<BQJResponse<TeamPerformanceBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<TeamPerformanceBean>> response) {
                // Returning early when the view is gone drops the response without reading its
                // body.
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindTeamPerformanceDataToUI(response.body().getData());
                }
            }
        });
    }


    /**
     * 获取团队业绩页面头部数据
     */
    public void getTeamPerformanceHeaderData() {
        ModuleInsideCenterApi.getTeamPerformanceHeaderData(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<TeamPerformanceHeaderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<TeamPerformanceHeaderBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The header is stored before binding, so code run from the view's bind method
                    // already sees the new header through the getter.
                    setTeamPerformanceHeaderBean(response.body().getData());
                    view.bindTeamPerformanceHeaderDataToUI(response.body().getData());
                }
            }
        });
    }
}
