package com.garnetor.mall.module.user.contact;

import com.garnetor.mall.base.IKBaseView;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.module.main.entity.BaseGoodsInfoBean;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;

/**
 * View contract for the focus list screen; a presenter calls these to push results into the UI
 * after each request.
 */
public interface FocusView extends IKBaseView {
    /**
     * 获取列表数据
     * @param dataBeans   数据
     */
    void bindFocusListDataToUI(BQJListResponse<BaseGoodsInfoBean> dataBeans);

    /**
     * @param state  当前关注状态
     */
    void attentionStateChanged(String state);

    /**
     * @param dataBean     sku
     * @param goodsId      商品id
     * @param goodsSkuId   规格id
     * @param unitPrice    规格单价
     * @param buyCount     购买数量
     * @param isSnapUpGoods 是否是秒杀商品
     * @param shoppingCartId 购物车id
     */
    void snapUpSuccess(SpeceSkuBean dataBean,
                       String goodsId, String goodsSkuId, double unitPrice, int buyCount, int isSnapUpGoods, String shoppingCartId);
}
