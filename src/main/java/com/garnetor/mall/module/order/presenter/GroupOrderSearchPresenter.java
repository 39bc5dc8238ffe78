/*
 * Backs a group-order search screen. It searches orders of every status by keyword, page by page,
 * and offers remind, cancel and delete on the results, as GroupOrderPresenter does. Each callback
 * returns if the view is detached, and results go to view methods. A non-zero code is toasted,
 * except for the search itself.
 */
package com.garnetor.mall.module.order.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.GroupOrderSearchView;
import com.garnetor.mall.module.order.entity.GroupOrderBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class GroupOrderSearchPresenter extends KBasePresenter<GroupOrderSearchView> {

    public GroupOrderSearchPresenter(GroupOrderSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Status is fixed to "all", so the keyword filters across every status.
     * GroupOrderPresenter.getGroupOrder does the reverse: it fixes the keyword to empty and varies
     * the status. This method takes page before keywords, the opposite of the API argument order.
     */
    public void groupOrderSearch(int page, String keywords) {
        ModuleOrderApi.groupOrderList(MarcoSPUtils.getMemberId(view.getContext()), "all", keywords, page, new JsonCallback<BQJResponse<GroupOrderBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<GroupOrderBean>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    view.bindGroupOrderDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * Sends the same request as GroupOrderPresenter.orderRemind, with a different success text.
     */
    public void orderRemind(String orderId) {
        ModuleOrderApi.orderRemind(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "马哥精选会尽快安排发货的哦！");
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 取消订单
     * @param orderId
     */
    public void orderCancle(String orderId, String reason) {
        // The callback captures orderId so the view can update the matching result after
        // cancelling.
        ModuleOrderApi.orderCancle(orderId, reason, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "订单取消成功");
                    view.orderCancleSuccess(orderId);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 删除订单
     * @param orderId
     */
    public void orderDelete(String orderId) {
        // Deletion reuses orderCancleSuccess, and success shows no toast.
        ModuleOrderApi.orderDelete(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    view.orderCancleSuccess(orderId);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
