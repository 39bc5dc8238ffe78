/*
 * Loads one page of evaluations and passes its header and comment page to GoodsEvaluateView. The
 * request is for a single goods item when a goods id is given, and for the summary endpoint
 * otherwise. Both requests handle the response the same way. The header and the page are bound
 * separately, each only when present, so one response can update one part without the other.
 */
package com.garnetor.mall.module.main.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.GoodsEvaluateView;
import com.garnetor.mall.module.main.entity.GoodsEvaluateBean;
import com.garnetor.mall.net.JsonCallback;

public class GoodsEvaluatePresenter extends KBasePresenter<GoodsEvaluateView> {
    public GoodsEvaluatePresenter(GoodsEvaluateView view) {
        super(view);
    }


    @Override
    protected void init() {
    }

    public void getGoodsEvaluate(String goodsId, int page) {
        // Null and empty goodsId both select the summary request; page is passed through
        // unchanged.
        if (!TextUtils.isEmpty(goodsId)) {
            getGoodsEvaluateByGoodsId(goodsId, page);
        }else {
            getGoodsEvaluateSummary(page);
        }
    }



    private void getGoodsEvaluateSummary(int page) {
        ModuleMainApiManager.getEvaluateSummary(page, new JsonCallback<BQJResponse<GoodsEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsEvaluateBean>> response) {
                // Drops the response if the view is gone; non-zero codes are ignored.
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null && response.body().getData().getBrandComment() != null) {
                        view.bindEvaluateHeaderDataToUI(response.body().getData().getBrandComment());
                    }
                    if (response.body().getData() != null && response.body().getData().getCommentPage() != null) {
                        view.bindEvaluateDataToUI(response.body().getData().getCommentPage());
                    }
                }
            }
        });
    }


    /**
     * Same handling as the summary request; it differs only in the endpoint and in sending
     * goodsId.
     */
    private void getGoodsEvaluateByGoodsId(String goodsId, int page) {
        ModuleMainApiManager.getEvaluate(goodsId, page, new JsonCallback<BQJResponse<GoodsEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsEvaluateBean>> response) {
                if (view ==null)return;
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null && response.body().getData().getBrandComment() != null) {
                        view.bindEvaluateHeaderDataToUI(response.body().getData().getBrandComment());
                    }
                    if (response.body().getData() != null && response.body().getData().getCommentPage() != null) {
                        view.bindEvaluateDataToUI(response.body().getData().getCommentPage());
                    }
                }
            }
        });
    }
}
