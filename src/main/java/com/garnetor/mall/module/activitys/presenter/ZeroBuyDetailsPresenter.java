/*
 * Creates zero-buy orders and loads one zero-buy order's details for the details view, caching the
 * last loaded details. createZeroBuyOrder passes the created order response to the view on code 0;
 * otherwise it shows the server message as a short toast. getBargainDetails fetches details by
 * member id and order id. It then binds the details, stores them, and binds both the cut member
 * list and the free-buy success member list.
 */
package com.garnetor.mall.module.activitys.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.api.ModuleActivityApi;
import com.garnetor.mall.module.activitys.contact.ZeroBuyDetailsView;
import com.garnetor.mall.module.activitys.entity.ReqZeroBuyOrder;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderDetailsBean;
import com.garnetor.mall.module.activitys.entity.ZeroBuyOrderResponse;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class ZeroBuyDetailsPresenter extends KBasePresenter<ZeroBuyDetailsView> {

    /**
     * Package-private, and null until a successful details load or a setter call.
     */
    ZeroBuyOrderDetailsBean zeroBuyOrderDetailsBean;

    public ZeroBuyOrderDetailsBean getZeroBuyOrderDetailsBean() {
        return zeroBuyOrderDetailsBean;
    }

    public void setZeroBuyOrderDetailsBean(ZeroBuyOrderDetailsBean zeroBuyOrderDetailsBean) {
        this.zeroBuyOrderDetailsBean = zeroBuyOrderDetailsBean;
    }

    public ZeroBuyDetailsPresenter(ZeroBuyDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void createZeroBuyOrder(ReqZeroBuyOrder reqZeroBuyOrder) {
        ModuleActivityApi.zeroBuyOrderCreate(reqZeroBuyOrder, new JsonCallback<BQJResponse<ZeroBuyOrderResponse>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ZeroBuyOrderResponse>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindZeroBuyOrderCreateDataToUI(response.body().getData());
                } else {
                    // Of the two requests, only this one reports a non-zero code to the user. The
                    // details load drops such a code without feedback.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    public void getBargainDetails(String zeroBuyOrderId) {
        ModuleActivityApi.getZeroBuyOrderDetails(MarcoSPUtils.getMemberId(view.getContext()), zeroBuyOrderId, new JsonCallback<BQJResponse<ZeroBuyOrderDetailsBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ZeroBuyOrderDetailsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // Binding and caching happen only on code 0, so a failed reload keeps the
                    // earlier cached details.
                    view.bindZeroBuyOrderDetailsDataToUI(response.body().getData());
                    setZeroBuyOrderDetailsBean(response.body().getData());
                    view.bindZeroBuyRecordUserDataToUI(response.body().getData().getCutMemberList());
                    view.binZeroBuySuccessUserListDataToUI(response.body().getData().getFreeBuySuccessMemberList());
                }
            }
        });
    }

}
