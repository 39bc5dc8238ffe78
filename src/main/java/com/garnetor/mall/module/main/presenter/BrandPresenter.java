/*
 * Presenter for a BrandView that sends two kinds of request and hands the parsed data back to the
 * view. snapUp fetches a product's specs and returns them together with the caller's item details.
 * getGoodsListByFilter fetches one page of goods matching the given filters. Both callbacks check
 * the view field for null, and they call nothing on the view when the response code or status is
 * rejected.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.BrandView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.net.JsonCallback;

public class BrandPresenter extends KBasePresenter<BrandView> {


    public BrandPresenter(BrandView view) {
        super(view);
    }
    @Override
    protected void init() {

    }

    /**
     * 获取商品规格后抢购
     */
    public void snapUp(String pic,double price,String goodId, final int type, final int totalInventory, String name) {
        // The empty second argument is sent as is. pic, price, type, totalInventory and name are
        // not sent; the callback captures them and passes them to snapUpSuccess together with the
        // specs.
        ModuleMainApiManager.getGoodsSpecs(goodId, "", new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (null != view) {
                    // Status 200 and code 0 are both required. Any other combination is ignored
                    // without notifying the view.
                    if (response.body().getStatus() == 200 && response.body().getCode() == 0 ) {
                        view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                    }
                }
            }
        });
    }


    /**
     * 按条件获取商品列表
     */
    public void getGoodsListByFilter(final int pageNum, String categoryId, String brandId, String sortType, String priceRange, String keyword) {
        // view.getContext() is read when the callback is built, so view must be non-null at call
        // time.
        ModuleMainApiManager.getGoodsListByFilter(pageNum, categoryId, brandId, sortType, priceRange, keyword, new JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> response) {
                if (null == view) {
                    return;
                }
                // Only code is checked here, not status, and the whole list wrapper from getData
                // is passed on.
                if (response.body().getCode() == 0 ) {
                    view.bindGoodsListDataToUI(response.body().getData());
                }
            }
        });
    }
}
