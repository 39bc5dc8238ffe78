/*
 * Loads one page of group-buy goods and passes the whole page object to GroupBuyListView. No state
 * is kept between pages.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.activitys.contact.GroupBuyListView;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.ToDayNewGoodsBean;
import com.garnetor.mall.net.JsonCallback;

public class GroupBuyListPresenter extends KBasePresenter<GroupBuyListView> {

    public GroupBuyListPresenter(GroupBuyListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    //获取商品列表
    public void getGroupBuyGoodsList(int currentPage) {
        // Only the code is checked, not the status. Any non-zero code gives the view no callback,
        // so it keeps whatever it showed before.
        ModuleMainApiManager.getGroupGoodsList(currentPage, new JsonCallback<BQJResponse<BQJListResponse<ToDayNewGoodsBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<ToDayNewGoodsBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindGroupGoodsListDataToUI(response.body().getData());
                }
            }
        });
    }
}
