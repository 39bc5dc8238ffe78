/*
 * Loads and clears the member's bargain success records, with a freeBuy flag that selects the
 * record set for both calls. getBargainSuccessList passes the page and the flag, and on code 0
 * hands the whole list response to the view. clearBargainRecord sends the same flag and notifies
 * the view only when the code is 0.
 */
package com.garnetor.mall.module.activitys.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.api.ModuleActivityApi;
import com.garnetor.mall.module.activitys.contact.BargainSuccessView;
import com.garnetor.mall.module.activitys.entity.BargainRecordBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class BargainSuccessPresenter extends KBasePresenter<BargainSuccessView> {
    public BargainSuccessPresenter(BargainSuccessView view) {
        super(view);
    }


    @Override
    protected void init() {

    }

    /**
     * On a non-zero code, or if the view is gone when the reply arrives, nothing reaches the view,
     * so it keeps its current list. The page number is passed through unchanged.
     */
    public void getBargainSuccessList(int page,boolean freeBuy) {
        ModuleActivityApi.getBargainSuccessRecord(MarcoSPUtils.getMemberId(view.getContext()), page, freeBuy,new JsonCallback<BQJResponse<BQJListResponse<BargainRecordBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<BargainRecordBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindBargainSuccessListDataToUI(response.body().getData());

                }
            }
        });
    }

    public void clearBargainRecord(boolean freeBuy) {
        // Unlike the load call, this request uses DialogCallback rather than JsonCallback. Success
        // is still signalled to the view only on code 0.
        ModuleActivityApi.clearBargainRecord(MarcoSPUtils.getMemberId(view.getContext()), freeBuy, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.clearBargainRecordSuccess();
                }
            }
        });
    }
}
