/*
 * Drives the after-sales order screens. It loads order lists by order status or refund status,
 * confirms receipt, submits or cancels after-sales express data, resolves an express company name
 * and opens a customer-service web page. Each method makes one request, and its callback returns
 * if the view is detached before touching the UI. Results reach the view through setDataUI and
 * refreshDataUI, with two exceptions. The express company name is posted as an ExpressCompanyEvent
 * on the default EventBus for any subscriber, and the service link starts V5ClientWebActivity.
 */
package com.garnetor.mall.module.order.presenter;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.event.ExpressCompanyEvent;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.TianRunUrlBean;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.ExchangeOrderView;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class ExchangeOrderPresenter extends KBasePresenter<ExchangeOrderView> {

    public ExchangeOrderPresenter(ExchangeOrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * The view is not called here. The name goes out through EventBus only when code is 0, and it
     * is sent even if the data is null.
     */
    public void getExpressCompanyByCode(String code) {
        ModuleOrderApi.getExpressCompany(code, new JsonCallback<BQJResponse<String>>() {

            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    //获取快递公司名称后修改界面UI
                    EventBus.getDefault().post(new ExpressCompanyEvent(response.body().getData()));
                }
            }
        });
    }

    public void linkService()
    {
        // When no member id is stored (empty by EmptyUtils), the JPush registration id is sent in
        // its place. The phone number is sent as stored, and 3 is passed as given.
        ModuleMainApiManager.linkServiceUrl(3, (EmptyUtils.isEmpty(MarcoSPUtils.getMemberId(view.getContext()))?
                JPushInterface.getRegistrationID(view.getContext()):MarcoSPUtils.getMemberId(view.getContext())), MarcoSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {

            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                // This callback returns early when the view is gone, and checks getData() before
                // reading it.
                if (view == null) return;

                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // Opens the returned getAiccH5Link address with the view's context; non-zero
                    // codes are ignored.
                    V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(), response.body().getData().getAiccH5Link());
                }
            }
        });
    }

    /**
     * 退货退款，退款，换货，用户点击确认收货
     * @param orderId
     */
    public void receiver(String orderId) {
        // On code 0 a fixed toast is shown and the view reloads via refreshDataUI; other codes
        // give no feedback.
        ModuleOrderApi.receive(MarcoSPUtils.getMemberId(view.getContext()), orderId, new JsonCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                    view.refreshDataUI();
                }
            }
        });
    }

    /**
     * 退货退款，退款，换货，用户点击填写快递信息
     *
     * @param json
     */
    public void writeExpress(String json) {
        // json is passed through unparsed. The server message is toasted for any code, and the
        // view is not refreshed.
        ModuleOrderApi.writeExpress(MarcoSPUtils.getMemberId(view.getContext()), json, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }

    /**
     * 退货退款，退款，换货，用户点击取消售后
     */
    public void cancleAfterMarket(String json) {
        // Unlike writeExpress, success triggers refreshDataUI, so the shown list reflects the
        // cancellation.
        ModuleOrderApi.cancleAfterMarket(MarcoSPUtils.getMemberId(view.getContext()), json, new DialogCallback<BQJResponse<Object>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "取消售后成功");
                    view.refreshDataUI();
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 根据售后状态获取订单数据
     * @param type
     * @param page
     */
    public void getRefundOrderListByStatus(int type, int page) {
        // The first argument is sent as an empty string. The response code is not checked, so the
        // data goes to setDataUI whatever the code.
        ModuleOrderApi.getRefundOrderByStatus("", type, page, new JsonCallback<BQJResponse<OrderBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view == null) return;

                view.setDataUI(response.body().getData());
            }
        });
    }

    /**
     * 根据订单状态获取订单数据
     * @param status
     * @param page
     */
    public void getOrderListByStatus(String status, int page) {
        // The second and fourth arguments are empty strings. As with the refund list, the data is
        // forwarded without a code check.
        ModuleOrderApi.getOrderByStatus(status, "", page, "", new JsonCallback<BQJResponse<OrderBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view == null) return;

                view.setDataUI(response.body().getData());
            }
        });
    }

}
