/*
 * Fetches one page of new pre-sale products for the current member and shows the rows in a pop-up
 * through the view, but only when the page actually contains rows.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.NewProductView;
import com.garnetor.mall.module.main.entity.PreSaleBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class NewProductPresenter extends KBasePresenter<NewProductView> {

    public NewProductPresenter(NewProductView view) {
        super(view);
    }

    @Override
    protected void init() {}


    public void getPreSale(int page ){
        ModuleMainApiManager.getNewProductByPage(page,"", MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<PreSaleBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                // All six conditions must hold: body status 200, code 0, an attached view,
                // non-null data, non-null rows and at least one row. An empty page shows no window
                // at all. The checks are ordered so that getRows() is reached only after getData()
                // is known to be non-null.
                if(response.body().getStatus() == 200  && response.body().getCode() == 0 && view != null && response.body().getData()!=null &&
                        response.body().getData().getRows()!=null && response.body().getData().getRows().size() >0){
                     view.showPreSaleWindow(response.body().getData().getRows());
                }
            }
        });

    }
}
