/*
 * Loads one bargain order's details for the signed-in member and pushes them to the bargain
 * details view. It also keeps the last loaded order in a field. getBargainDetails sends the member
 * id from MarcoSPUtils and the activity id through ModuleActivityApi. When the result code is 0,
 * the callback stores the order, then passes the order and its cut member list to the view. The
 * stored order can be read or replaced through the getter and setter, and stays null until a
 * successful load or a set call.
 */
package com.garnetor.mall.module.activitys.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.api.ModuleActivityApi;
import com.garnetor.mall.module.activitys.contact.BargainDetailsView;
import com.garnetor.mall.module.activitys.entity.BargainOrderBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class BargainDetailsPresenter extends KBasePresenter<BargainDetailsView> {

    /**
     * Holds the order from the last response with code 0. A non-zero code, or a callback that
     * finds the view gone, leaves the previous value in place.
     */
    private BargainOrderBean bargainOrderBean;

    public BargainOrderBean getBargainOrderBean() {
        return bargainOrderBean;
    }

    public void setBargainOrderBean(BargainOrderBean bargainOrderBean) {
        this.bargainOrderBean = bargainOrderBean;
    }

    public BargainDetailsPresenter(BargainDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getBargainDetails(String cutActId) {
        ModuleActivityApi.getBargainOrderDetails(MarcoSPUtils.getMemberId(view.getContext()), cutActId, new JsonCallback<BQJResponse<BargainOrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BargainOrderBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    bargainOrderBean = response.body().getData();
                    view.bindBargainDetailsDataToUI(response.body().getData());
                    view.bindBargainRecordUserDataToUI(response.body().getData().getCutMemberList());
                }
            }
        });
    }
}
