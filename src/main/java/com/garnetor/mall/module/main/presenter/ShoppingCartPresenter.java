/*
 * Sends the cart requests (list, quantity change and delete) for the member ID obtained through
 * MarcoSPUtils from the view's context, and passes results back to ShoppingCartView. Each request
 * is asynchronous, and the list and delete callbacks check that a view is still attached before
 * calling it.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.ShoppingCartView;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.List;

public class ShoppingCartPresenter extends KBasePresenter<ShoppingCartView> {


    public ShoppingCartPresenter(ShoppingCartView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 修改购物车商品
     */
    public void modifyShoppingCart(String json) {
        // The success callback does nothing with the response or the view.
        ModuleMainApiManager.modifyShoppingCartGoods(MarcoSPUtils.getMemberId(view.getContext()),
                json, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {

                    }
                });
    }

    /**
     * 购物车列表
     */
    public void shoppingCartList() {
        ModuleMainApiManager.getShoppingCart(
                MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<ShoppingCartBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<ShoppingCartBean>> response) {
                        // The view can be gone by the time the response arrives, and then the
                        // result is dropped.
                        if (view == null) return;
                        // Rows are bound only when both code is 0 and status is 200; otherwise the
                        // screen keeps what it shows.
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            view.bindShoppingCartDataToUI(response.body().getData().getRows());
                        }
                    }
                });
    }

    /**
     * 购物车删除
     */
    public void deleteShoppingCart(List<String> goodsIDList) {
        // Turns the list into a comma-joined string. For example ["12", "34"] prints as "[12, 34]"
        // and becomes "12,34"; an empty list becomes an empty string.
        String replace = goodsIDList.toString().replace("[", "").replace("]", "").replace(" ", "");

        ModuleMainApiManager.shoppingCartDelete(

                MarcoSPUtils.getMemberId(view.getContext()),


                replace, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) return;

                        // Only code 0 counts as success here; status is not checked, unlike the
                        // list request.
                        if (response.body().getCode() == 0) {
                            view.shoppingCartDeleteSuccess();
                        }
                    }
                });
    }
}
