/*
 * Loads the member's back-tax orders from the order API one page at a time and passes each page to
 * BackTaxView. The member id is read from MarcoSPUtils for every request.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.user.contact.BackTaxView;
import com.garnetor.mall.module.user.entity.BackTaxBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class BackTaxPresenter extends KBasePresenter<BackTaxView> {
    public BackTaxPresenter(BackTaxView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 分页获取订单列表，每页20条
     * @param page 页码
     */
    public void getBackTaxList(int page){
        // Each request asks for 20 items per page. This callback is built without a context,
        // unlike the other callbacks in these presenters.
        ModuleOrderApi.getBackTaxOrderList(MarcoSPUtils.getMemberId(view.getContext()), page, 20, new JsonCallback<BQJResponse<BQJListResponse<BackTaxBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<BackTaxBean>>> response) {
                if (view == null){
                    return;
                }
                // A non-zero code leaves the view untouched and shows no message.
                if (response.body().getCode() == 0){
                    view.bindBackTaxListDataToUI(response.body().getData());
                }
            }
        });
    }
}
