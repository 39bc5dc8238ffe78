/*
 * Handles a group-order list screen: it pages the list for a status and reminds, cancels or
 * deletes single orders. Each call sends one ModuleOrderApi request. Once the view is known to be
 * attached, a non-zero code shows the server message as a toast, except for list loading. Cancel
 * and delete both report through orderCancleSuccess with the order id, so the view gets the same
 * callback for either.
 */
package com.garnetor.mall.module.order.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.GroupOrderView;
import com.garnetor.mall.module.order.entity.GroupOrderBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class GroupOrderPresenter extends KBasePresenter<GroupOrderView> {

    public GroupOrderPresenter(GroupOrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Only the order id is sent. Success shows a fixed message and changes nothing in the view.
     */
    public void orderRemind(String orderId) {
        ModuleOrderApi.orderRemind(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "小马哥会尽快给你发货哦！");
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
        // reason is sent as given. The callback captures orderId so the view knows which order
        // changed.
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
     * 获取订单数据
     *
     * @param status
     * @param page
     */
    public void getGroupOrder(String status, int page) {
        // The keyword argument is empty, so the whole list for status is requested. Non-zero codes
        // are ignored without a toast.
        ModuleOrderApi.groupOrderList(MarcoSPUtils.getMemberId(view.getContext()), status, "", page, new JsonCallback<BQJResponse<GroupOrderBean>>(view.getContext()) {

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
     * 删除订单
     * @param orderId
     */
    public void orderDelete(String orderId) {
        // Success is silent, unlike orderCancle, and reuses the orderCancleSuccess callback.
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
