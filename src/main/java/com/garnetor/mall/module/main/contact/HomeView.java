/*
 * Callbacks a home screen implements to receive each section separately: top banners, brands,
 * activity banners, goods grids, horizontal lists with their date strings, a coupon bean and
 * snap-up results. loadDataSuccess carries no data and signals that loading finished. The
 * first-publish and countdown calls each pass a flag telling whether selling has started, and the
 * countdown also takes the start time as a long.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.main.entity.ActBannerBean;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.HomeBaseInfoBean;
import com.garnetor.mall.module.main.entity.HomeCouponBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

/**
 * @Describe 首页View
 */
public interface HomeView extends IKBaseView {

    void loadDataSuccess();

    void bingHomeTopBannerDataToUI(List<HomeBaseInfoBean.TopBannerBean> topBannerBeans);

    void bindBrandListDataToUI(List<HomeBaseInfoBean.BrandListBean> brandListBeans);

    void bindActivityBannerDataToUI(List<ActBannerBean> actBannerBeans);

    void bindTodayNewGoodsGridDataToUI(List<BaseGoodsInfoBean> goodsGridBeans);

    /**
     * 设置首发商品
     *
     * @param goodsGridBeans 商品列表
     * @param isStartSelling 是否已经在销售中
     */
    void setFirstPublishGoods(List<BaseGoodsInfoBean> goodsGridBeans, boolean isStartSelling);

    /**
     * 设置新品上市商品的销售倒计时
     *
     * @param isStartSelling 是否已经开始销售
     * @param saleStartTime  销售时间
     */
    void setHomePageNewsGoodsCountDown(boolean isStartSelling, long saleStartTime);

    void bindNewGoodsHorDataToUI(List<BaseGoodsInfoBean> goodsGridBeans, String newTimeDate);

    void bindTodayNewGoodsHorDataToUI(List<BaseGoodsInfoBean> goodsGridBeans, String todayDate);

    void bindHomeCouponDataToUI(HomeCouponBean couponBean);

    void snapUpSuccess(SpeceSkuBean skuBean, String mobile, String shopId, double payPrice, int deductionType, int packs, String curTime);

}
