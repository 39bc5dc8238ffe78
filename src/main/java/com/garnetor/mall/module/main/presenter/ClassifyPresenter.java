/*
 * Presenter for a ClassifyView that loads the category list, pages of goods filtered by category,
 * brand, sort and keyword, and the specs needed to start a snap-up purchase. Each method sends one
 * request through ModuleMainApiManager. Its callback returns early if view is null and passes data
 * to the view only when the response code is 0; other codes produce no view call. The category
 * list the view receives always starts with a locally built entry ahead of the server's
 * categories.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.ClassifyView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.CategoryBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.net.JsonCallback;

import java.util.ArrayList;
import java.util.List;

public class ClassifyPresenter extends KBasePresenter<ClassifyView> {


    public ClassifyPresenter(ClassifyView view) {
        super(view);
    }
    @Override
    protected void init() {

    }

    /**
     * 获取分类数据
     */
    public void getClassifyList() {
        // view.getContext() is read when the callback is built, so a view must be attached when
        // this is called.
        ModuleMainApiManager.getCategoryList(new JsonCallback<BQJResponse<List<CategoryBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<CategoryBean>>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 ) {
                    // A new list is built so the local entry can be placed first. For example,
                    // three server categories yield four entries, with the local one at index 0.
                    List<CategoryBean> list = new ArrayList<>();
                    // This entry is created in code with an empty first argument and a null last
                    // argument; it is not fetched from the server.
                    list.add(new CategoryBean("",1,"为您推荐",true,null));
                    // addAll needs a non-null list, so a code-0 response is expected to carry
                    // data.
                    list.addAll(response.body().getData());
                    view.binClassifyBeanListDataToUI(list);
                }
            }
        });
    }

    /**
     * 按条件获取商品列表
     */
    public void getGoodsListByFilter(final int pageNum, String categoryId, String brandId, String sortType,String keyword) {
        // priceRange is always sent as an empty string here, so callers of this variant cannot
        // filter by price.
        ModuleMainApiManager.getGoodsListByFilter(pageNum, categoryId, brandId, sortType, "",keyword, new JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 ) {
                    view.bindGoodsListDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * 获取商品规格后抢购
     */
    public void snapUp(String pic,double price,String goodId, final int type, final int totalInventory, String name) {
        // This callback is built without a context. Only code is checked, not status, unlike
        // BrandPresenter.snapUp.
        ModuleMainApiManager.getGoodsSpecs(goodId, "", new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 ) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }


}
