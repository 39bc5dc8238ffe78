/*
 * Backs order search and the order and after-sale actions reached from its results: each public
 * method issues one request through ModuleOrderApi or ModuleMainApiManager and routes the reply to
 * OrderSearchView or to a toast. Every callback checks the inherited view for null first, so
 * replies that arrive after the view is gone are dropped. Cancelling an after-sale request and
 * marking an order received both end in refreshDataUI. Delete, cancel, confirm and remind each
 * call their own success method. Success means code 0, and adding to the cart and searching also
 * need status 200.
 */
package com.garnetor.mall.module.order.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.TianRunUrlBean;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.OrderSearchView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.OrderAddCartBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class OrderSearchPresenter extends KBasePresenter<OrderSearchView> {
    public OrderSearchPresenter(OrderSearchView orderSearchView) {
        super(orderSearchView);
    }

    /**
     * Nothing is prepared here; the methods need no setup call.
     */
    @Override
    protected void init() {

    }

    public void linkService(){
        // Performs the same customer-service link lookup as OrderPresenter.getUserInfo. With an
        // empty stored member id, the JPush registration id is sent as the user key, along with
        // the stored phone.
        ModuleMainApiManager.linkServiceUrl(3, EmptyUtils.isEmpty(MarcoSPUtils.getMemberId(view.getContext()))?JPushInterface.getRegistrationID(view.getContext()):MarcoSPUtils.getMemberId(view.getContext()), MarcoSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                if (view == null) return;
                // Only the code is checked once the view is known to be attached, before
                // jumping.
                if (response.body().getCode() == 0) {
                    // getAiccH5Link gives the page that V5ClientWebActivity opens.
                    V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(),response.body().getData().getAiccH5Link());
                }
            }
        });
    }

    /**
     * 订单加入购物车
     * @param orderAddCartBean
     */
    public void orderAddCart(final OrderAddCartBean orderAddCartBean) {
        // Performs the same cart call as in OrderPresenter. Replies that fail either check produce
        // no feedback here.
        ModuleOrderApi.orderAddCart(MarcoSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.addCartSuccess(response.body().getData());
                }
            }
        });
    }

    /**
     * The path carries the logged-in member id.
     */
    public void cancleAfterMarket(final String json) {
        // json is forwarded as-is together with the member id. Code 0 shows a fixed success toast
        // and asks the view to refresh; any other code toasts the server's message.
        ModuleOrderApi.cancleAfterMarket(MarcoSPUtils.getMemberId(view.getContext()),
                json, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) return;
                        if (response.body().getCode() == 0) {
                            Toast.makeText(view.getContext(), "取消售后成功", Toast.LENGTH_SHORT).show();
                            view.refreshDataUI();
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Marks an order as received by its code; success reloads the list.
     */
    public void receiver(final String orderCode) {
        // Unlike orderConfirm, this call identifies the order by its code plus the member id and
        // uses JsonCallback rather than DialogCallback. On success the view only gets a refresh,
        // with no order-specific callback.
        ModuleOrderApi.receive(MarcoSPUtils.getMemberId(view.getContext()),
                orderCode, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) return;
                        if (response.body().getCode() == 0) {
                            view.refreshDataUI();
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }

    public void orderCancle(String orderId, String reason) {
        // Success toasts a fixed text and calls orderCancleSuccess; failure toasts the server's
        // message.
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

    public void orderConfirm(final String orderId, final boolean isDelay) {
        // isDelay picks both the server action and the toast text: false confirms receipt and true
        // extends the receiving period. The same orderId and flag are passed back to
        // orderConfirmSuccess.
        ModuleOrderApi.orderConfirm(orderId, isDelay, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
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
        // orderRemindSuccess; otherwise the server's message is shown.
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

    public void orderDelete(final String orderId) {
        // On code 0 the same orderId goes to deleteOrderSuccess; otherwise the server's message is
        // toasted.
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

    public void writeExpress(String json) {
        // Shipment details arrive as a prebuilt JSON string and are sent under the stored member
        // id. The callback toasts the server message whatever the code and calls nothing on the
        // view.
        ModuleOrderApi.writeExpress(MarcoSPUtils.getMemberId(view.getContext()), json, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }

    /**
     * 订单搜索
     */
    public void orderSearchByKeywords(final int page, String keywords) {
        // page and keywords are forwarded unchanged, and the whole OrderBean reaches the view.
        ModuleOrderApi.orderSearch(page, keywords, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view == null) return;
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    // The eggs dialog appears only when eggsMap exists and carries a non-empty
                    // activity id. The results are set on the view in every accepted reply; for
                    // example, an eggsMap with an empty id skips the dialog but still shows the
                    // results.
                    if(response.body().getData().getEggsMap()!=null && !TextUtils.isEmpty(response.body().getData().getEggsMap().getEggsActivityId())){
                        view.showSearchEggsDialog(response.body().getData().getEggsMap());
                    }
                    view.setOrderSearchDataUI(response.body().getData());
                }
            }
        });
    }
}
