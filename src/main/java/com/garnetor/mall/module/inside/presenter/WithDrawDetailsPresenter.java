/*
 * Loads one page of the member's withdrawal detail records, filtered by status, and passes the
 * whole list wrapper to the view, not just its rows. Unlike the other list loaders here, it uses
 * DialogCallback instead of JsonCallback.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.contact.WithDrawDetailsView;
import com.garnetor.mall.module.inside.entity.WithDrawDetailsBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class WithDrawDetailsPresenter extends KBasePresenter<WithDrawDetailsView> {

    public WithDrawDetailsPresenter(WithDrawDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 提现明细
     * @param page
     * @param status
     */
    public void getWithDrawDetailsList(int page, String status) {
        // Arguments go to the API in the order status, member id, page, which differs from this
        // method's own page, status order.
        ModuleInsideCenterApi.getWithDrawDetails( status,MarcoSPUtils.getMemberId(view.getContext()), page, new DialogCallback<BQJResponse<BQJListResponse<WithDrawDetailsBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<WithDrawDetailsBean>>> response) {
                // Both code 0 and status 200 are needed; otherwise the view gets nothing.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && view != null) {
                    view.bindWithDrawDetailsListDataToUI(response.body().getData());
                }
            }
        });
    }

}
