/*
 * Loads a wish item's details, its spec and SKU data for pre-purchase, and records a wish for the
 * goods. Results go to WishGoodsDetailsView only on success. The latest details are cached in
 * wishGoodsDetailsBean so the view can read them later.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.WishGoodsDetailsView;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.main.entity.WishGoodsDetailsBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class WishGoodsDetailsPresenter extends KBasePresenter<WishGoodsDetailsView> {

    /**
     * Holds the last details from getGoodsDetails and is null until that call returns data.
     */
    WishGoodsDetailsBean wishGoodsDetailsBean;

    public WishGoodsDetailsBean getWishGoodsDetailsBean() {
        return wishGoodsDetailsBean;
    }

    public void setWishGoodsDetailsBean(WishGoodsDetailsBean wishGoodsDetailsBean) {
        this.wishGoodsDetailsBean = wishGoodsDetailsBean;
    }

    public WishGoodsDetailsPresenter(WishGoodsDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    //获取商品预购信息
    public void getGoodsSspace(String goodsId){
        // Uses the snap-up endpoint with the goods id and member id. Both code 0 and status 200
        // are needed before the spec data reaches the view.
        ModuleMainApiManager.snapUp(goodsId, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<SpeceSkuBean>>(){
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> pRsp) {
                if (view == null) {
                    return;
                }
                if (pRsp.body().getCode() == 0 && pRsp.body().getStatus() == 200) {

                    view.getGoodsSpaceSuccess(pRsp.body().getData());
                }
            }
        });
    }

    //心愿
    public void wishMake(String goodsId) {
        // Sends only the goods id, with no member id. Code 0 is the only condition before the view
        // is told.
        ModuleMainApiManager.wishMake(goodsId, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindWishSuccessDataToUI();
                }
            }
        });
    }


    public void getGoodsDetails(String id){
        // Only non-null data is checked, not the code or status. The view gets the banner (video
        // URL and images) first, then the goods info, then the detail list.
        ModuleMainApiManager.getWishGoodsDetails(id, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<WishGoodsDetailsBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<WishGoodsDetailsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getData() != null) {

                    WishGoodsDetailsBean wishGoodsDetailsBean = response.body().getData();
                    // Cached before the three view calls, so they can read getWishGoodsDetailsBean
                    // and get the new data.
                    setWishGoodsDetailsBean(wishGoodsDetailsBean);
                    view.setGoodsBannerInfoData(wishGoodsDetailsBean.getVideoUrl(), wishGoodsDetailsBean.getBanner());
                    view.setGoodsInfoData(wishGoodsDetailsBean);
                    view.setGoodsDetailsDesc(wishGoodsDetailsBean.getDetailList());
                }
            }
        });
    }

}
