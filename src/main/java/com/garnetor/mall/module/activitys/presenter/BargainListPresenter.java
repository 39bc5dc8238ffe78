/*
 * Fetches the member's bargain list data and sends its parts to the list view. getBargaingList
 * sends the member id and a page type. When the code is 0 and data is present, the recommended
 * goods are always bound first, followed by either the empty view or the list content.
 */
package com.garnetor.mall.module.activitys.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.api.ModuleActivityApi;
import com.garnetor.mall.module.activitys.contact.BargainListView;
import com.garnetor.mall.module.activitys.entity.BargainListBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.MarcoSPUtils;

public class BargainListPresenter extends KBasePresenter<BargainListView> {
    public BargainListPresenter(BargainListView view) {
        super(view);
    }


    @Override
    protected void init() {

    }

    /**
     * pageType is sent to the server unchanged and also controls what reaches the view. With 1,
     * the cut order list is bound before the goods page; with any other value, only the goods page
     * is bound.
     */
    public void getBargaingList(int pageType) {
        ModuleActivityApi.getBargainOrderList(MarcoSPUtils.getMemberId(view.getContext()), pageType, new JsonCallback<BQJResponse<BargainListBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BargainListBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (response.body().getData() == null) {
                        return;
                    }
                    view.bindRecommendGoodsListDataToUI(response.body().getData().getRecommendGoodsPageResult());
                    // The empty view appears only when the goods page or its rows are empty and
                    // the cut order list is also empty. For example, a response with no goods rows
                    // but one cut order still takes the else branch.
                    if ((EmptyUtils.isEmpty(response.body().getData().getAllGoodsPage()) || EmptyUtils.isEmpty(response.body().getData().getAllGoodsPage().getRows())) && EmptyUtils.isEmpty(response.body().getData().getCutOrderList())) {
                        //没有砍价商品
                        view.setBargainOrderAndGoodsEmptyView();
                    } else {
                        if (pageType == 1) {
                            view.binBargaingListDataToUI(response.body().getData().getCutOrderList());
                        }
                        view.bindBargainGoodsListDataToUI(response.body().getData().getAllGoodsPage());
                    }
                }
            }
        });
    }
}
