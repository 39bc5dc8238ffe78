/*
 * Presenter for an EveryDayNewGoodsView. It loads the daily new-goods time slots, loads pages of
 * preview goods for a given time value, fetches specs to start a snap-up purchase, and registers a
 * reminder for an item. Callbacks check the view field for null before passing data on.
 * getPreviewGoods is the only method that reports failure to the view, both for a non-zero code
 * and for a request error.
 */
package com.garnetor.mall.module.main.presenter;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.EveryDayNewGoodsView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.EveryDayNewGoodsTimeBean;
import com.garnetor.mall.module.main.entity.SnapUpNoticeBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryDayNewGoodsPresenter extends KBasePresenter<EveryDayNewGoodsView> {

    public EveryDayNewGoodsPresenter(EveryDayNewGoodsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 提醒
     */
    public void snapUpNotice(SnapUpNoticeBean snapUpNoticeBean) {
        // The stored id is read with an empty-string default, so a missing value is sent as an
        // empty id rather than failing. The cast assumes the preference was stored as a String.
        String id = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");
        // The bean's six values are copied into the request map under fixed keys. A null getter
        // result is stored as a null value, since HashMap permits it.
        Map<String, String> params = new HashMap<>();
        params.put("title",snapUpNoticeBean.getTitle());
        params.put("msgContent",snapUpNoticeBean.getMsgContent());
        params.put("goodsId",snapUpNoticeBean.getGoodsId());
        params.put("msgType",snapUpNoticeBean.getMsgType());
        params.put("registrationId",snapUpNoticeBean.getRegistrationId());
        params.put("dateTime",snapUpNoticeBean.getDateTime());
        ModuleMainApiManager.snapUpNotice(id,params, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                // The server's message is toasted whatever the response code, so both success and
                // refusal reach the user this way. It is shown only when EmptyUtils does not
                // report the response as empty.
                if (!EmptyUtils.isEmpty(response))
                {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }
    /**
     * 获取每日新品时间段
     */
    public void getEverydayNewGoodsTime() {
        ModuleMainApiManager.getEveryDayNewGoodsDateTimeTitle(new JsonCallback<BQJResponse<List<EveryDayNewGoodsTimeBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<List<EveryDayNewGoodsTimeBean>>> response) {
                if (null == view) {
                    return;
                }
                // A non-zero code is ignored, so the view gets no call and keeps whatever slots it
                // already shows.
                if (response.body().getCode() == 0 ) {
                    view.bindEveryDayNewGoodsTimeDataToUI(response.body().getData());
                }
            }
        });

    }

    /**
     * 获取每日新品接口
     */
    public void getPreviewGoods(int pageNum, String time) {
        ModuleMainApiManager.getPreViewGoods(time, pageNum, new JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> response) {
                if (null == view) {
                    return;
                }
                // Unlike the other callbacks here, a non-zero code is reported through
                // bindPreviewGoodsFailToUI instead of being ignored.
                if (response.body().getCode() == 0 ) {
                    view.bindPreviewGoodsDataToUI(response.body().getData());
                } else {
                    view.bindPreviewGoodsFailToUI();
                }
            }

            // Failures reported by the request library arrive here instead of in onSuccess.
            // super.onError keeps JsonCallback's own handling before the view is told that the
            // page failed.
            @Override
            public void onError(Response<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> response) {
                super.onError(response);
                if (null != view) {
                    view.bindPreviewGoodsFailToUI();
                }
            }
        });
    }
    /**
     * 获取商品规格后抢购
     */
    public void snapUp(String pic,double price,String goodId, final int type, final int totalInventory, String name) {
        ModuleMainApiManager.getGoodsSpecs(goodId, "", new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                // Code and status are checked before the view null check. If either check fails
                // nothing happens; a null view then returns without any call.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (null == view) {
                        return;
                    }
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }

}
