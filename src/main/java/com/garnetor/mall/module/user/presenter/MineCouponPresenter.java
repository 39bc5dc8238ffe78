/*
 * Loads the member's coupon count and paged coupon list for a columnValueDes filter, and hands
 * each result to a MineCouponView. Both requests read the member id from MarcoSPUtils and build a
 * JsonCallback on the view's context. Each returns early if the view has gone. Data is bound only
 * when the response code is 0; other codes are ignored silently.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.MineCouponView;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.module.user.entity.MineCouponCountBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class MineCouponPresenter extends KBasePresenter<MineCouponView> {
    public MineCouponPresenter(MineCouponView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Sends the filter with a fixed 1 as the third argument. In the same position, getMineCoupon
     * sends the caller's page index.
     */
    public void getMineCouponCount(String columnValueDes){
        ModuleUserApi.getMineCouponCount(MarcoSPUtils.getMemberId(view.getContext()),columnValueDes,1,
                new JsonCallback<BQJResponse<MineCouponCountBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<MineCouponCountBean>> response) {
                        if(view == null)
                            return;
                        if(response.body().getCode() == 0)//获取优惠券数量且返回成功
                        {
                            //调用View接口,绑定数据到UI
                            view.bindMineCouponCountDataToUI(response.body().getData());
                        }
                    }
                });
    }


    /**
     * The caller owns paging: pageIndex is passed on unchanged. The view receives the whole
     * BQJListResponse wrapper, not just its items.
     */
    public void getMineCoupon(String columnValueDes, int pageIndex){
        ModuleUserApi.getMineCoupon(MarcoSPUtils.getMemberId(view.getContext()),columnValueDes,pageIndex,
                new JsonCallback<BQJResponse<BQJListResponse<MineCouponBean>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<BQJListResponse<MineCouponBean>>> response) {
                        if(view == null)
                            return;
                        if(response.body().getCode() == 0)//获取优惠券列表且返回成功
                        {
                            //调用View接口,绑定数据到UI
                            view.bindMineCouponDataToUI(response.body().getData());
                        }
                    }
                });
    }




}
