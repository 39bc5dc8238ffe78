/*
 * Drives the followed-goods screen for the current member. It loads pages of followed goods,
 * follows or unfollows a goods item, and fetches spec data for a goods item before a purchase.
 * Each request is asynchronous, and its callback returns early once the view is gone. Data reaches
 * the FocusView only when the response code is 0; any other code is dropped without a message. The
 * member id is read from MarcoSPUtils when each request is made, not cached.
 */
package com.garnetor.mall.module.user.presenter;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.FocusView;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

/**
 * 关注
 */
public class FocusPresenter extends KBasePresenter<FocusView> {

    public FocusPresenter(FocusView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Requests spec data for goodId with an empty second argument. The caller's own arguments
     * (pic, price, type, totalInventory, name) are passed back unchanged next to the result, so
     * the view can start the purchase step without keeping its own copy of them.
     */
    public void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name) {
        ModuleMainApiManager.getGoodsSpecs(goodId, "", new JsonCallback<BQJResponse<SpeceSkuBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price,type,totalInventory,name);
                }

            }
        });
    }

    /**
     * isCancle picks both the request kind and the toast: true shows the cancel-success toast and
     * false the follow-success toast. In both cases the view then receives goodsId so it can
     * update that single item.
     */
    public void goodsAttention(boolean isCancle, String goodsId,String extra) {
        ModuleUserApi.goodsAttention(MarcoSPUtils.getMemberId(view.getContext()),goodsId, extra, isCancle,new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if(isCancle){
                        ToastUtils.showShortToast(view.getContext(), "取消成功");
                    }else{
                        ToastUtils.showShortToast(view.getContext(), "关注成功");
                    }
                    view.attentionStateChanged(goodsId);
                }

            }
        });
    }

    /**
     * The page number is forwarded as given, and the whole list response goes to the view.
     */
    public void getFocusList(int page) {
        ModuleUserApi.focusList(MarcoSPUtils.getMemberId(view.getContext()), page, new JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindFocusListDataToUI(response.body().getData());
                }

            }
        });
    }
}
