/*
 * Drives the order-confirmation screen. It loads the default address, the discount/activity
 * information and the postage fee, caches the discount and postage results in fields, and
 * recomputes the payable total through calculateAmount whenever either one arrives.
 * getDiscountAndActivity and calculatePostFee both end in calculateAmount, so whichever response
 * lands first computes with the other field still null (counted as zero), and the second
 * recomputes with both. It also submits the order, copying first-item and group details into
 * static fields of MyApplication, fetches SKU stock for suggested goods, and deletes cart entries.
 */
package com.garnetor.mall.module.order.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJListResponse;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.SpeceSkuBean;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.OrderConfirmView;
import com.garnetor.mall.module.order.entity.CalculatePostFeeBean;
import com.garnetor.mall.module.order.entity.DiscountsAndActivityBean;
import com.garnetor.mall.module.order.entity.OrderConfirmBean;
import com.garnetor.mall.module.order.entity.PostFeeBean;
import com.garnetor.mall.module.order.entity.RedeptionGoodsBean;
import com.garnetor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.garnetor.mall.module.order.entity.ReqOrderConfirmBean;
import com.garnetor.mall.module.user.entity.AddressBean;
import com.garnetor.mall.module.user.entity.MineCouponBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.util.List;

public class OrderConfirmPresenter extends KBasePresenter<OrderConfirmView> {


    /**
     * Set from the discount response's valid coupon list before the total is recalculated.
     */
    private List<MineCouponBean> mineCouponBeanList; //优惠券列表
    /**
     * Holds the last amount computed by calculateAmount. It can be negative, because deductions
     * are not capped.
     */
    private double totalAmount;      //总金额
    /**
     * Set to true only when the address request succeeds with no rows. A failed request leaves it
     * unchanged.
     */
    private boolean defalutAddressEmpty = false;   //默认地址是否为空

    /**
     * Stays null until getDiscountAndActivity succeeds. calculateAmount then counts all discounts
     * as zero.
     */
    DiscountsAndActivityBean discountsAndActivityBean; //优惠信息
    /**
     * Stays null until calculatePostFee succeeds. Postage is counted as zero until then.
     */
    PostFeeBean postFeeBean; //邮费信息
    /**
     * Order points from the discount response.
     */
    private int orderPoint; //订单积分
    /**
     * This presenter only changes it through the setter; the server's remind flag goes straight to
     * the view instead.
     */
    boolean remindFlag; //到货提醒
    /**
     * Replaced only when the server returns a non-empty match list. Otherwise the earlier list
     * stays.
     */
    private List<RedeptionGoodsBean> suggestedMatchGoodsList;//推荐搭配商品列表

    public OrderConfirmPresenter(OrderConfirmView view) {
        super(view);
    }

    public boolean isRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(boolean remindFlag) {
        this.remindFlag = remindFlag;
    }

    public List<RedeptionGoodsBean> getSuggestedMatchGoodsList() {
        return suggestedMatchGoodsList;
    }

    public void setSuggestedMatchGoodsList(List<RedeptionGoodsBean> suggestedMatchGoodsList) {
        this.suggestedMatchGoodsList = suggestedMatchGoodsList;
    }

    public PostFeeBean getPostFeeBean() {
        return postFeeBean;
    }

    public void setPostFeeBean(PostFeeBean postFeeBean) {
        this.postFeeBean = postFeeBean;
    }

    public DiscountsAndActivityBean getDiscountsAndActivityBean() {
        return discountsAndActivityBean;
    }

    public void setDiscountsAndActivityBean(DiscountsAndActivityBean discountsAndActivityBean) {
        this.discountsAndActivityBean = discountsAndActivityBean;
    }

    public boolean isDefalutAddressEmpty() {
        return defalutAddressEmpty;
    }

    public void setDefalutAddressEmpty(boolean defalutAddressEmpty) {
        this.defalutAddressEmpty = defalutAddressEmpty;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<MineCouponBean> getMineCouponBeanList() {
        return mineCouponBeanList;
    }

    public void setMineCouponBeanList(List<MineCouponBean> mineCouponBeanList) {
        this.mineCouponBeanList = mineCouponBeanList;
    }

    @Override
    protected void init() {

    }

    /**
     * 获取商品库存等
     *
     * @param goods
     * @param type
     */
    public void getGoodsSspace(RedeptionGoodsBean goods, final int type) {
        // type and goods are passed through unchanged to the view so it can tell which action and
        // item the SKU data belongs to. Both code 0 and status 200 are required.
        ModuleMainApiManager.snapUp(goods.getMainGoodsId(), MarcoSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<SpeceSkuBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                        if (view == null) return;
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            view.getGoodsSpaceSuccess(response.body().getData(), type, goods);
                        }
                    }
                });
    }

    /**
     * 购物车删除商品
     *
     * @param goodsIds
     */
    public void deleteGoodsFromShoppingCart(List<String> goodsIds) {
        // List.toString gives "[12, 34]", and stripping the brackets and spaces leaves "12,34". An
        // empty list gives an empty string, and any spaces inside an id are removed too.
        String goodsId = goodsIds.toString().replace("[", "").replace("]", "").replace(" ", "");

        ModuleMainApiManager.shoppingCartDelete(MarcoSPUtils.getMemberId(view.getContext()),
                goodsId, new JsonCallback<BQJResponse<Object>>() {
                    // The result is ignored, so a failed delete is not reported.
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                    }
                });
    }


    /**
     * 订单确认
     *
     * @param orderConfirmBean
     */
    public void orderConfirm(final ReqOrderConfirmBean orderConfirmBean) {
        ModuleOrderApi.orderConfirm(orderConfirmBean,
                new DialogCallback<BQJResponse<OrderConfirmBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<OrderConfirmBean>> response) {
                        if (view == null) return;
                        if (response.body().getCode() == 0) {
                            // get(0) assumes the submitted goods list has at least one item.
                            MyApplication.goodsName = orderConfirmBean.getGoodsList().get(0).getName();
                            MyApplication.goodsImgUrl = orderConfirmBean.getGoodsList().get(0).getImage();
                            MyApplication.teamPlaces = response.body().getData().getTeamCount();
                            MyApplication.realPrice = response.body().getData().getRealPrice();
                            MyApplication.activityType = response.body().getData().getActivityType();
                            view.orderConfirmSuccess(response.body().getData());

                        } else if (response.body().getCode() == 30047) {
                            view.showGroupPlusOverFolwDialog();
                        } else {
                            ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 获取优惠和活动列表
     *
     * @param reqDiscountsGoodsInfoBeans
     */
    public void getDiscountAndActivity(ReqDiscountsGoodsInfoBean reqDiscountsGoodsInfoBeans, final double goodsTotalPrice,
                                       final MineCouponBean mineCouponBean) {
        ModuleOrderApi.getDiscountAndActivity(MarcoSPUtils.getMemberId(view.getContext()), reqDiscountsGoodsInfoBeans, new JsonCallback<BQJResponse<DiscountsAndActivityBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DiscountsAndActivityBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    // The coupon list and discount bean must be stored before calculateAmount,
                    // which reads the bean through its getter.
                    setMineCouponBeanList(response.body().getData().getValidCouponList());

                    setDiscountsAndActivityBean(response.body().getData());

                    // Uses the goods total and selected coupon captured when the request was made,
                    // together with whatever postage is cached at that moment.
                    calculateAmount(goodsTotalPrice, mineCouponBean); //计算金额


                    view.bindOrderRemindDataToUI(response.body().getData().isGoodsRemindFlag()); //绑定到货提醒数据
                    setOrderPoint(response.body().getData().getOrderPoints());

                    //更新积分
                    view.bindOrderIntegralGetDataToUI(response.body().getData().getOrderPoints(), response.body().getData().getRemarkType());


                    // Suggested goods are bound only when the list is non-empty. The popup is
                    // further gated by a stored preference.
                    if (response.body().getData().getMatchGoodsList() != null && response.body().getData().getMatchGoodsList().size() > 0) {
                        suggestedMatchGoodsList = response.body().getData().getMatchGoodsList();
                        view.bindSuggestedGoodsDataToUI(response.body().getData().getMatchGoodsList());//绑定推荐商品数据

                        //判断是否需要显示弹出框
                        if (MarcoSPUtils.getShowSuggestedMatchDialog(view.getContext())) {
                            view.showSuggestedMatchDialog(response.body().getData().getMatchGoodsList());
                        }
                    }
                    if (response.body().getData().getExchangeGoodsList() != null && response.body().getData().getExchangeGoodsList().size() > 0) {
                        view.bindRedeptionGoodsDataToUI(response.body().getData().getExchangeGoodsList());//绑定推荐兑换数据
                    }

                    //拼团提示
                    if (response.body().getData().getMemberWithSuperTeam() != null) {
                        view.showJoinSuperGroupNotice(response.body().getData().getMemberWithSuperTeam());
                    }

                    setOrderPoint(response.body().getData().getOrderPoints());//保存订单积分

                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * 计算总金额
     *
     * @param goodsTotalPrice
     */
    public void calculateAmount(double goodsTotalPrice, MineCouponBean mineCouponBean) {

        // All deductions start at zero, so a missing discount bean leaves only goods total plus
        // postage.
        double amount = 0;
        double activityPrice = 0;
        double commission = 0;
        double preferentialPrice = 0;
        double couponDis = 0;
        double superTeamReduction = 0;
        double pointReduceFee = 0;
        double goodsDiscountFee = 0;
        String pointReduceStr = "";
        String activityName = "";

        if (!EmptyUtils.isEmpty(getDiscountsAndActivityBean())) {
            // Negative discount values from the server are clamped to 0.
            activityPrice = getDiscountsAndActivityBean().getDiscountPrice() > 0 ? getDiscountsAndActivityBean().getDiscountPrice() : 0;
            commission = !EmptyUtils.isEmpty(getDiscountsAndActivityBean().getCommission()) ? getDiscountsAndActivityBean().getCommission() : 0;
            superTeamReduction = getDiscountsAndActivityBean().getSuperTeamDiscountPrice() > 0 ? getDiscountsAndActivityBean().getSuperTeamDiscountPrice() : 0;
            // Points reduction counts only when the flag is set. The label becomes "-¥" plus the
            // fee, or a text meaning "not enough points" when the fee is 0 or less. With the flag
            // off, the label stays empty.
            if (getDiscountsAndActivityBean().isPointsReductionFlag()) {
                pointReduceFee = getDiscountsAndActivityBean().getPointsReductionFee() > 0 ? getDiscountsAndActivityBean().getPointsReductionFee() : 0;
                pointReduceStr = getDiscountsAndActivityBean().getPointsReductionFee() > 0 ? "-¥" + getDiscountsAndActivityBean().getPointsReductionFee() : "积分不足";
            }
            goodsDiscountFee = getDiscountsAndActivityBean().getGoodsDiscountFee() > 0 ? getDiscountsAndActivityBean().getGoodsDiscountFee() : 0;
        }

        // Postage is 0 when no postage bean has arrived yet.
        double postMoney = getPostFeeBean() == null ? 0 : (getPostFeeBean().getPostFee() == 0 ? 0 : getPostFeeBean().getPostFee());
        // The coupon count comes from the discount bean's list, not from the mineCouponBeanList
        // field, though both are set from the same response.
        int couponSize = EmptyUtils.isEmpty(getDiscountsAndActivityBean()) ? 0 : (EmptyUtils.isEmpty(getDiscountsAndActivityBean().getValidCouponList()) ? 0 : getDiscountsAndActivityBean().getValidCouponList().size());
        activityName = EmptyUtils.isEmpty(getDiscountsAndActivityBean()) ? "" : getDiscountsAndActivityBean().getActivityName();
        // Only the coupon the caller passes in is deducted. A null coupon deducts nothing.
        couponDis = mineCouponBean != null ? mineCouponBean.getDiscountedPrice() : 0;
        //总优惠
        preferentialPrice = DoubleArith.add(DoubleArith.add(DoubleArith.add(DoubleArith.add(DoubleArith.add(commission, activityPrice), couponDis), superTeamReduction), pointReduceFee), goodsDiscountFee);
        // Total is goods plus postage minus deductions. With goods 100, postage 10 and the 23
        // above, the total is 87. The result is not floored at zero.
        amount = DoubleArith.sub(DoubleArith.add(goodsTotalPrice, postMoney), preferentialPrice);

        // Stored so that getTotalAmount reflects the latest recalculation.
        setTotalAmount(amount);
        view.bindCalculateAmountToUI(activityName, activityPrice, commission, postMoney, couponSize, couponDis,
                preferentialPrice, superTeamReduction, amount, pointReduceFee, goodsDiscountFee, pointReduceStr);

    }

    /**
     * 计算快递费用
     *
     * @param postFeeBean
     */
    public void calculatePostFee(CalculatePostFeeBean postFeeBean, final double goodsTotalPrice, final MineCouponBean mineCouponBean) {
        ModuleOrderApi.calculatePostFee(postFeeBean, new DialogCallback<BQJResponse<PostFeeBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PostFeeBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    // The postage bean is cached before recomputing, so calculateAmount reads the
                    // new fee.
                    setPostFeeBean(response.body().getData());

                    calculateAmount(goodsTotalPrice, mineCouponBean);
                }
            }
        });
    }

    /**
     * 获取默认地址
     */
    public void getDefalutAddress() {
        // The first returned row is treated as the default address.
        ModuleOrderApi.getOrderAddress(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<BQJListResponse<AddressBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<BQJListResponse<AddressBean>>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    if (response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                        setDefalutAddressEmpty(false);
                        view.bindDefalutAddressToUI(response.body().getData().getRows().get(0));
                    } else {
                        // An empty row list sets the flag and passes null to the view. A non-zero
                        // code or null data changes neither.
                        setDefalutAddressEmpty(true);
                        view.bindDefalutAddressToUI(null);
                    }
                }
            }
        });
    }

    /**
     * Called from the discount callback with the server's order points.
     */
    public void setOrderPoint(int orderPoint) {
        this.orderPoint = orderPoint;
    }

    public int getOrderPoint() {
        return orderPoint;
    }
}
