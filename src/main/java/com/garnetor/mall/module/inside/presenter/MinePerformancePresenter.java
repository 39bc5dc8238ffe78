/*
 * Fetches the member's performance total and a per-year list through two independent requests, and
 * binds each to the view on code 0. Both requests pass the view's context and the stored member id
 * to the API. A failure produces no toast and no view call.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.contact.MinePerformanceView;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.entity.PerformanceTotalBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.List;

/**
 * 我的业绩：总计与按年的月度列表
 */
public class MinePerformancePresenter extends KBasePresenter<MinePerformanceView> {

    public MinePerformancePresenter(MinePerformanceView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Can run before or after getPerformanceList, since the two share no state.
     */
    public void getPerformanceTotal() {
        ModuleUserApi.getPerformanceTotal(view.getContext(), MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<PerformanceTotalBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PerformanceTotalBean>> response) {
                if (view == null) {
                    return;
                }
                // The data is not null-checked here, so the view method must accept null.
                if (response.body().getCode() == 0) {
                    view.bindPerformanceTotalDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * The year string is passed through unchanged, and the returned list goes to the view as
     * received, possibly null.
     */
    public void getPerformanceList(String year) {
        ModuleUserApi.getPerformanceList(view.getContext(), MarcoSPUtils.getMemberId(view.getContext()), year, new JsonCallback<BQJResponse<List<PerformanceTotalBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<PerformanceTotalBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindPerformanceListDataToUI(response.body().getData());
                }
            }
        });
    }
}
