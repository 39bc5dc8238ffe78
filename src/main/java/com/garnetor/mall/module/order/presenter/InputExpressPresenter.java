/*
 * Submits a tracking-number entry for a user and looks up the carrier for a scanned number,
 * reporting each result back to the InputExpressView. Each callback returns early when the
 * presenter's view reference is null.
 */
package com.garnetor.mall.module.order.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.InputExpressView;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.ToastUtils;

public class InputExpressPresenter extends KBasePresenter<InputExpressView> {
    public InputExpressPresenter(InputExpressView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 录入物流单号
     *
     * @param userId
     */
    public void writeExpress(String json, String userId) {
        // view.getContext() is read when the request starts, so the view must be non-null at call
        // time; only the callback checks for null. The API takes userId before json, the reverse
        // of this method's parameters.
        ModuleOrderApi.writeExpress(userId, json, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                view.inputExpressSuccess();
                // The toast shows the server's own message text. No body code is checked before
                // the view is told the entry succeeded.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }

    /**
     * 根据快递单号获取物流公司
     *
     * @param code
     */
    public void getExpressCompanyByCode(String code) {
        ModuleOrderApi.getExpressCompany(code,
                new JsonCallback<BQJResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (view == null) return;
                        // Only code 0 updates the UI, and other codes are dropped silently. The
                        // carrier string is passed together with the scanned code it was looked up
                        // from.
                        if (response.body().getCode() == 0) {
                            view.bindScanResultDataToUI(response.body().getData(), code);
                        }
                    }
                });
    }

}
