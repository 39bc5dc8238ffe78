/*
 * Declares the callbacks that an implementer of the goods-detail view provides on top of
 * IKBaseView. Each callback receives data that has already been parsed: banner, info, description,
 * recommendations, evaluations, SKU choice, group-buy, bargain, share info and countdown. Most
 * parameters are nested types of GoodsDetailsBean, so a change to that bean's structure reaches
 * every implementer. Nothing here fixes the order in which the callbacks arrive.
 */
package com.garnetor.mall.module.main.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.module.inside.entity.GoodsRecommendBean;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.module.main.entity.PieceGroupBean;
import com.garnetor.mall.module.main.entity.ShareInfoBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;

import java.util.List;

public interface GoodsDetailsView extends IKBaseView
{
    void setGoodsBannerInfoData(String goodsSubTitle, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> bannerList);
    void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean);
    void setActvityInfoUIData(String goodsname);
    void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescList);
    void setRecommondData(List<GoodsRecommendBean> recommendBeanList);
    void setEveluateInfoData(int commentTotalNumber, GoodsDetailsBean.GoodsDetailResultBean.CommentResult def);
    void setLinkClientServiceVisable(boolean isShow);
    /**
     * The chosen SKU comes with nine positional parameters of purchase context. Four are ints and
     * two are Strings, so two same-typed arguments can be swapped without a compile error.
     * promotionPrice arrives as a String, not a number.
     */
    void getGoodsSpaceSuccess(SpeceSkuBean speceSkuBean,int buyLimit, int promotionGoodsNums, String promotionPrice,boolean isZeroBuyGoods,int goodsAccessEntrance,boolean isSuperTeamGoods,int superTeamType,String oneTeamActId);
    /**
     * Both this callback and bindBargainDataToUI receive the whole GoodsDetailsBean rather than a
     * list, whatever their parameter names say.
     */
    void bindGroupBuyDataToUI(GoodsDetailsBean groupBuyGoodsBeanList);
    void bindBargainDataToUI(GoodsDetailsBean bargainGoodsBeanList);
    void bindPieceGroupDataToUI(List<PieceGroupBean> pieceGroupList);
    void bindShareInfoDataToUI(ShareInfoBean shareInfoBean);
    void bindShiftOnCountDownDataToUI(long reminTime, String activityId, boolean isStart, String jumpUrl);
    void setModelStyleGoods(List<BaseGoodsInfoBean> modelStyleGoodsList);
    void showSeeMorePieceGroupDialog(List<PieceGroupBean> pieceGroupBeanList);
    void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean userBean);
}
