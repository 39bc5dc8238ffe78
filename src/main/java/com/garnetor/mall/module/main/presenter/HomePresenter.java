/*
 * Loads the home screen's data through ModuleMainApiManager and passes each result to the HomeView
 * held by KBasePresenter. Each public method starts one asynchronous request and overrides only
 * onSuccess. That callback checks that a view is still attached before it calls the matching view
 * binders. The only state kept here is the pop-up content from the coupon response, which other
 * code reads back through getHomePopContent. getHomeIndexData is paged: page 1 fills every
 * new-goods section, and later pages pass only the first-publish list and the has-next-page flag.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.HomeView;
import com.garnetor.mall.module.main.entity.HomeBaseInfoBean;
import com.garnetor.mall.module.main.entity.HomeCouponBean;
import com.garnetor.mall.module.main.entity.HomeDataBean;
import com.garnetor.mall.module.main.entity.SnapUpNoticeBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends KBasePresenter<HomeView> {
    /**
     * Pop-up content from the last coupon response with code 0. It stays null until
     * getHomeGoodsPreview first succeeds and is replaced on each later success.
     */
    private HomeCouponBean.HomePopContentBean homePopContent;

    public HomeCouponBean.HomePopContentBean getHomePopContent() {
        return homePopContent;
    }

    public void setHomePopContent(HomeCouponBean.HomePopContentBean homePopContent) {
        this.homePopContent = homePopContent;
    }

    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * 获取优惠券
     */
    public void getHomeGoodsPreview() {
        // Returns without sending a request when no view is attached, because the member id is
        // read from the view's context.
        if (view == null)
            return;
        ModuleMainApiManager.getHomeGoodsPreview(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<HomeCouponBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<HomeCouponBean>> response) {
                // The view may be detached while the request is in flight, so it is checked again
                // before use.
                if (view == null)
                    return;
                if (response.body().getCode() == 0 ){
                    // Stored before the bind call, so anything the bind triggers that reads
                    // getHomePopContent already sees the new content.
                    setHomePopContent(response.body().getData().getHomePopContent());
                    view.bindHomeCouponDataToUI(response.body().getData());
                }



            }
        });
    }
    /**
     * 获取首页数据
     */
    public void getHomeBaseInfo() {
        ModuleMainApiManager.getHomePageBaseInfo(new JsonCallback<BQJResponse<HomeBaseInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeBaseInfoBean>> response) {
                if (view == null)
                    return;
                // loadDataSuccess is signalled for any response that reaches onSuccess, before the
                // code is checked, so a non-zero code still triggers it.
                view.loadDataSuccess();
                if (response.body().getCode() == 0) {
                    // When data is missing or the banner list is empty, a list holding one default
                    // TopBannerBean is bound instead. For example, a null bannerList yields a list
                    // of size 1, so the banner binder always receives at least one item.
                    if (EmptyUtils.isEmpty(response.body().getData()) || EmptyUtils.isEmpty(response.body().getData().getBannerList())) {
                        List<HomeBaseInfoBean.TopBannerBean> bannerList = new ArrayList<>();
                        bannerList.add(new HomeBaseInfoBean.TopBannerBean());
                        view.bingHomeTopBannerDataToUI(bannerList);
                    } else {
                        view.bingHomeTopBannerDataToUI(response.body().getData().getBannerList());
                    }
                    // The brand and activity lists are bound only when data exists, and they are
                    // passed on as received.
                    if (response.body().getData() != null) {
                        view.bindBrandListDataToUI(response.body().getData().getGoodsBrandList());
                        view.bindActivityBannerDataToUI(response.body().getData().getActBannerList());
                    }
                }
            }
        });
    }

    /**
     * 获取首页Data
     */
    public void getHomeIndexData(final int pageIndex) {
        ModuleMainApiManager.getHomeIndexData(pageIndex, new JsonCallback<BQJResponse<HomeDataBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<HomeDataBean>> response) {
                if (view == null)
                    return;
                // The response code is not checked here, unlike the other calls; any response
                // whose body carries data counts as success.
                if (response != null && response.body().getData() != null) {
                    view.loadDataSuccess();
                    // Page 1 refreshes the today sections, the new-goods countdown and the
                    // product-launch sections. Any other page index only updates the first-publish
                    // goods and whether more pages follow.
                    if (pageIndex == 1) {
                        view.bindTodayNewGoodsHorDataToUI(response.body().getData().getTodayFlatList(), response.body().getData().getTodayPic());
                        view.bindTodayNewGoodsGridDataToUI(response.body().getData().getTodayPartyList());
                        view.setHomePageNewsGoodsCountDown(response.body().getData().isFutureFlag(), response.body().getData().getNewToday());
                        view.bindNewGoodsHorDataToUI(response.body().getData().getProductLaunchFlatList(), response.body().getData().getProductLaunchPic());
                        view.setFirstPublishGoods(response.body().getData().getProductLaunchPartyList(), response.body().getData().isHasNextPage());
                    } else {
                        view.setFirstPublishGoods(response.body().getData().getProductLaunchPartyList(), response.body().getData().isHasNextPage());
                    }
                }
            }
        });
    }
    /**
     * 抢购提醒
     */
    public void snapUpNotice(SnapUpNoticeBean bean) {
        // The member id is read from shared preferences under the key "id". It defaults to an
        // empty string when the key is absent.
        String id = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");
        // Each SnapUpNoticeBean field is copied into the request map under the parameter name
        // shown. The response triggers no view update.
        Map<String, String> map = new HashMap<>();
        map.put("title", bean.getTitle());
        map.put("msgContent", bean.getMsgContent());
        map.put("goodsId", bean.getGoodsId());
        map.put("msgType", bean.getMsgType());
        map.put("registrationId", bean.getRegistrationId());
        map.put("dateTime", bean.getDateTime());
        ModuleMainApiManager.snapUpNotice(id,map, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

            }
        });
    }
    /**
     * 获取规格数据
     */
    public void snapUp(final String pic, final double price,final String goodId,final int type,final int totalInventory,final String name) {
        // Fetches the SKU specs of goodId. When both code is 0 and status is 200, the specs go to
        // the view together with the caller's pic, price, type, inventory and name, which are
        // passed through unchanged.
        ModuleMainApiManager.getGoodsSpecs(goodId, "", new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null){
                        view.snapUpSuccess(response.body().getData(),goodId,pic,price,type,totalInventory,name);
                    }
                }
            }
        });
    }
    /**
     * No setup is needed, because every request is started by an explicit method call.
     */
    @Override
    protected void init() {

    }
}
