/*
 * Drives the order list screen: each public method sends one request through ModuleOrderApi,
 * ModuleMainApiManager or ModuleInsideCenterApi, and its callback passes the outcome to the
 * attached OrderView or shows a toast. Every callback reads the inherited view field and returns
 * once it is null, so a reply that arrives after the view is gone is dropped. Listing is two-step:
 * getOrderListByStatus hands off to getRecommendGoodsList when page 1 comes back with no rows, so
 * for that reply the view gets recommendations instead of an order list. Success means code 0, and
 * some calls also require status 200.
 */
package com.garnetor.mall.module.order.presenter;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.api.ModuleInsideCenterApi;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.TianRunUrlBean;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.OrderView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.OrderAddCartBean;
import com.garnetor.mall.module.order.entity.OrderAddressBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PatchOrderBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

/**
 * 订单Presenter
 */
public class OrderPresenter extends KBasePresenter<OrderView> {
    public OrderPresenter(OrderView orderView) {
        super(orderView);
    }

    /**
     * Nothing is prepared here; each method below is self-contained and needs no earlier call.
     */
    @Override
    protected void init() {

    }

    /**
     * 订单加入购物车
     * @param orderAddCartBean
     */
    public void orderAddCart(final OrderAddCartBean orderAddCartBean) {
        // The stored member id decides whose cart receives the items. The view is told only when
        // status 200 and code 0 both come back; any other reply is ignored without feedback.
        ModuleOrderApi.orderAddCart(MarcoSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (view == null) return;
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.addCartSuccess(response.body().getData());
                }
            }
        });
    }

    public void getUserInfo(final OrderBean.RowsBean model) {
        // When the stored member id is empty, the JPush registration id is sent as the user key in
        // its place, together with the stored phone, so the link can still be requested.
        ModuleMainApiManager.linkServiceUrl(3, EmptyUtils.isEmpty(MarcoSPUtils.getMemberId(view.getContext()))?JPushInterface.getRegistrationID(view.getContext()):MarcoSPUtils.getMemberId(view.getContext()), MarcoSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                // This callback checks the code, the data and whether the view is still attached,
                // but not the status, before jumping.
                if (view == null) return;
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // getAiccH5Link supplies the page address that V5ClientWebActivity opens.
                    V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(),response.body().getData().getAiccH5Link());
                }
            }
        });
    }


    /**
     * 获取订单列表 根据状态，首页无数据时加载推荐商品
     */
    public void getOrderListByStatus(final String status, final int page, final String startTime) {
        // The second filter is always sent as an empty string; only status, page and startTime
        // come from the caller.
        ModuleOrderApi.getOrderByStatus(status, "", page, startTime, new JsonCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && response.body().getData() != null) {
                    // Only the first page triggers the fallback. For example, page 1 with no rows
                    // loads recommendations and never calls setData, while page 3 with no rows
                    // still reaches setData with its empty rows.
                    if (page == 1 && EmptyUtils.isEmpty(response.body().getData().getRows())) {
                        getRecommendGoodsList();
                    } else {
                        view.setData(response.body().getData());
                    }
                }
            }
        });
    }

    private void getRecommendGoodsList() {
        // Always requests page 1 with 20 items. The whole list wrapper, not only its rows, goes to
        // bindRecommendGoodsDataToUI.
        ModuleInsideCenterApi.goodsRecommend(1, 20, new JsonCallback<BQJResponse<BQJListResponse<GoodsRecommendBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<GoodsRecommendBean>>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view == null) return;
                    view.bindRecommendGoodsDataToUI(response.body().getData());
                }
            }
        });
    }

    public void orderDelete(final String orderId) {
        // On code 0 the same orderId is passed back to deleteOrderSuccess; otherwise the server's
        // message is toasted.
        ModuleOrderApi.orderDelete(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    view.deleteOrderSuccess(orderId);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    public void orderUpdate(final String orderId, PatchOrderBean patchOrderBean, final OrderAddressBean result) {
        // The stored token is sent here rather than the member id, and orderId is not part of the
        // request. orderId and result are only handed back to the view on success.
        ModuleOrderApi.orderUpdate(MarcoSPUtils.getToken(view.getContext()), patchOrderBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                // The message is toasted before the code is checked, so the server text shows on
                // success and on failure alike.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0) {
                    view.addressModifySuccess(orderId, result);
                }
            }
        });
    }

    public void orderCancle(String orderId, String reason) {
        // Success shows a fixed confirmation text and calls orderCancleSuccess with no arguments;
        // failure shows the server's message instead.
        ModuleOrderApi.orderCancle(orderId, reason, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "订单取消成功");
                    view.orderCancleSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    public void orderConfirm(String orderId, final boolean isDelay) {
        // isDelay goes to the server, to orderConfirmSuccess, and to the choice of toast: false
        // means receipt was confirmed and true means receipt was extended.
        ModuleOrderApi.orderConfirm(orderId, isDelay, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    // The view is updated before the toast is shown; a non-zero code skips both
                    // and toasts the server message.
                    view.orderConfirmSuccess(orderId, isDelay);
                    if (!isDelay) {
                        ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), "延长收货成功");
                    }
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    public void orderRemind(String orderId) {
        // A successful reminder shows a fixed shipping-promise text and then calls
        // orderRemindSuccess; a failure toasts the server's message.
        ModuleOrderApi.orderRemind(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "优品商城会尽快给你发货哦！");
                    view.orderRemindSuccess();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }

            }
        });
    }


}
