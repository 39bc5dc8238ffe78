/*
 * Runs goods searches for a search screen, registers a snap-up reminder for a listed item, and
 * fetches spec and SKU data before a purchase. Each public method sends one request through
 * ModuleMainApiManager. Its callback passes the result to GoodsSearchView only when the server
 * answers with success codes. The reminder path also writes to the shared MyApplication.remindIds
 * and redraws one adapter row, so the list can show the item as reminded. The class keeps no state
 * of its own between calls.
 */
package com.garnetor.mall.module.main.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.GoodsSearchView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.PreSaleBean;
import com.garnetor.mall.module.main.entity.SnapUpNoticeBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsSearchPresenter extends KBasePresenter<GoodsSearchView> {

    public GoodsSearchPresenter(GoodsSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Builds the request params from the bean's title, content, goods id, message type,
     * registration id and time, and sends them with the stored user id. On code 0 it shows a
     * toast, records the goods id and refreshes the row at position. Any other code does nothing,
     * so the row keeps its old look.
     */
    public void snapUpNotice(SnapUpNoticeBean snapUpNoticeBean, BaseQuickAdapter baseQuickAdapter, int position){
        // The stored id defaults to an empty string when the preference was never written, and
        // that empty value is still sent.
        String id = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");
        Map<String, String> params = new HashMap<>();
        params.put("title", snapUpNoticeBean.getTitle());
        params.put("msgContent", snapUpNoticeBean.getMsgContent());
        params.put("goodsId", snapUpNoticeBean.getGoodsId());
        params.put("msgType", snapUpNoticeBean.getMsgType());
        params.put("registrationId", snapUpNoticeBean.getRegistrationId());
        params.put("dateTime", snapUpNoticeBean.getDateTime());
        ModuleMainApiManager.snapUpNotice(id, params, new JsonCallback<BQJResponse<Object>>(){

            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (response != null) {
                    if (response.body().getCode() == 0) {

                        if (view != null) {
                            ToastUtils.showShortToast(view.getContext(), "提醒成功");
                        }
                        // The goods id is recorded before the row is refreshed, so a rebind of
                        // that row that reads remindIds already sees it.
                        MyApplication.remindIds.add(snapUpNoticeBean.getGoodsId());
                        baseQuickAdapter.notifyItemChanged(position);
                    }
                }

            }
        });
    }

    /**
     * Fetches the goods' specs for the current member, with empty strings for the second and third
     * arguments and a fixed 6. It then hands the returned SKU data to snapUpSuccess together with
     * all the caller's own values unchanged. The view therefore gets fresh specs plus the image,
     * price, state, stock and name it already had.
     */
    public void snapUp(String faceUrl, double price, String goodsId, int vState, int inventory, String goodsName) {
        ModuleMainApiManager.getGoodsSpecs(goodsId, "", "", MarcoSPUtils.getMemberId(view.getContext()), 6, new JsonCallback<BQJResponse<SpeceSkuBean>>(){
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                // Both code 0 and status 200 are required; any other answer gives the view no
                // callback.
                if (response.body().getCode() == 0) {
                    if (response.body().getStatus() == 200) {
                        if (view == null) {
                            return;
                        }
                        view.snapUpSuccess(response.body().getData(), goodsId, faceUrl, price, vState, inventory, goodsName);
                    }
                }
            }
        });
    }

    //搜索商品
    public void goodsSearch(String keyword, String couponeId, String goodsRange, int currentPage, int type){
        // Type 2 uses the paged new-product endpoint and ignores couponeId and goodsRange, showing
        // rows in the pre-sale window. Every other type uses the general search endpoint with
        // coupon and range, and the rows go to goodsSearchSuccess.
        if(type == 2){
            ModuleMainApiManager.getNewProductByPage(currentPage, keyword, MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<PreSaleBean>>(view.getContext()){
                @Override
                public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                    if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        // The eggs dialog opens only when an eggs map exists and its activity id
                        // is non-empty. The result rows are shown afterwards in either case.
                        if (response.body().getData().getEggsMap() != null){
                            if(!EmptyUtils.isEmpty(response.body().getData().getEggsMap().getEggsActivityId())){
                                view.showSearchEggsDialog(response.body().getData().getEggsMap());
                            }
                        }
                        view.showPreSaleWindow(response.body().getData().getRows());
                    }
                }
            });
        }else {
            ModuleMainApiManager.goodsSearch(keyword, currentPage, MarcoSPUtils.getMemberId(view.getContext()), couponeId, goodsRange,new DialogCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>(view.getContext()){
                @Override
                public void onSuccess(Response<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> response) {
                    if (view == null) {
                        return;
                    }
                    if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                        // When data is null, neither the dialog nor the list callback runs, so the
                        // view keeps its previous results.
                        if (response.body().getData() != null) {

                            if (response.body().getData().getEggsMap() != null){
                                if(!EmptyUtils.isEmpty(response.body().getData().getEggsMap().getEggsActivityId())){
                                    view.showSearchEggsDialog(response.body().getData().getEggsMap());
                                }
                            }
                            view.goodsSearchSuccess(response.body().getData().getRows());
                        }
                    }
                }
            });
        }

    }
}
