/*
 * Presenter for a HomePageMoreView that registers snap-up reminders, starts a snap-up purchase and
 * loads filtered pages of goods. Each method makes one ModuleMainApiManager call and reports back
 * only through its callback, returning early when the view field is null. Unlike the presenters
 * that fetch specs with getGoodsSpecs, snapUp here calls ModuleMainApiManager.snapUp directly.
 * getGoodsListByFilter passes only the rows of the page, not the whole list wrapper.
 */
package com.garnetor.mall.module.main.presenter;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.HomePageMoreView;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.SnapUpNoticeBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class HomePageMorePresenter extends KBasePresenter<HomePageMoreView> {

    public HomePageMorePresenter(HomePageMoreView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    /**
     * 提醒
     */
    public void snapUpNotice(SnapUpNoticeBean snapUpNoticeBean) {
        // An absent stored id becomes an empty string, which is passed as the first argument to
        // snapUpNotice.
        String id = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");
        Map<String, String> params = new HashMap<>();
        params.put("title",snapUpNoticeBean.getTitle());
        params.put("msgContent",snapUpNoticeBean.getMsgContent());
        params.put("goodsId",snapUpNoticeBean.getGoodsId());
        params.put("msgType",snapUpNoticeBean.getMsgType());
        params.put("registrationId",snapUpNoticeBean.getRegistrationId());
        params.put("dateTime",snapUpNoticeBean.getDateTime());
        // This callback is built without a context. Its message is toasted without checking the
        // response code, so refusals are shown the same way as successes.
        ModuleMainApiManager.snapUpNotice(id,params, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
            }
        });
    }

    /**
     * 抢购
     */
    public void snapUp(String pic,double price,String goodId, final int type, final int totalInventory, String name) {
        // goodId is the only value sent. The other arguments are captured and returned unchanged
        // to snapUpSuccess together with the server's data.
        ModuleMainApiManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (null == view) {
                    return;
                }
                // Status 200 and code 0 are both required; anything else is dropped without
                // notifying the view.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }


    /**
     * 按条件获取商品列表
     */
    public void getGoodsListByFilter(int pageNum, String categoryId, String brandId, String sortType, String priceRange, String keyword) {
        // view.getContext() is read when the callback is built, so view must be non-null when this
        // is called.
        ModuleMainApiManager.getGoodsListByFilter(pageNum, categoryId, brandId, sortType, priceRange,keyword, new JsonCallback<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<BaseGoodsInfoBean>>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // getRows is called on getData only when data is present.
                    view.bindGoodsListDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
}
