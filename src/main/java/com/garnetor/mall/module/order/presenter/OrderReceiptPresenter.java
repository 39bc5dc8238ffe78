/*
 * Fetches an order's logistics trace and its details through ModuleOrderApi and turns the replies
 * into data for an OrderReceiptView. Each reply arrives in an asynchronous callback that checks
 * the view is non-null before binding anything. getOrderInfoByOrderId also keeps the first
 * returned row in orderInfoBean and builds the labelled price summary rows, while getDeliveryInfo
 * never hands the view an empty trace list. The two fetches are independent and may be called in
 * any order.
 */
package com.garnetor.mall.module.order.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.OrderReceiptView;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderBean.RowsBean;
import com.garnetor.mall.module.order.entity.OrderInfoBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class OrderReceiptPresenter extends KBasePresenter<OrderReceiptView> {

    public OrderReceiptPresenter(OrderReceiptView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Holds the first row of the most recent order reply, or whatever a caller set; it stays null
     * until getOrderInfoByOrderId succeeds with at least one row or the setter is used.
     */
    private RowsBean orderInfoBean;

    public RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(RowsBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    //获取物流详情信息
    public void getDeliveryInfo(String orderId) {
        // The member id is read through MarcoSPUtils with the view's context, so view must be
        // non-null when this is called, even though the callback re-checks it later.
        ModuleOrderApi.getDeliveryInfo(orderId, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DeliveryInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                if (view == null) return;
                // Only a reply with status 200, code 0 and non-null data reaches the view; any
                // other reply is dropped without notice.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        if (response.body().getData().getTraceDetailDO() != null && response.body().getData().getTraceDetailDO().size() > 0) {
                            view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                        } else {
                            DeliveryInfoBean.TraceDetailDOBean bean = new DeliveryInfoBean.TraceDetailDOBean();
                            bean.setRemark("商品已发出，等待快递员揽件。");
                            bean.setTime(response.body().getData().getInsertedOn());
                            List<DeliveryInfoBean.TraceDetailDOBean> list = new ArrayList<>();
                            list.add(bean);
                            response.body().getData().setTraceDetailDO(list);
                            view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                        }
                    }
                }
            }
        });
    }

    //根据订单号获取订单信息
    public void getOrderInfoByOrderId(String orderId) {
        ModuleOrderApi.getOrderByStatus("", orderId, 1, "", new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                Logger.d(response.body());
                if (view != null) {
                    // The whole OrderBean is bound before any null check, so the view may receive
                    // null data; the summary rows below are built only when at least one row
                    // exists.
                    view.bindOrderInfoDataToUI(response.body().getData());
                    if (response.body().getData() != null) {
                        if (response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                            RowsBean bean = response.body().getData().getRows().get(0);

                            // Keeps the same first row as bean, and is assigned even when that row
                            // is null.
                            orderInfoBean = response.body().getData().getRows().get(0);

                            if (bean != null) {
                                List<OrderInfoBean> orderInfoList = new ArrayList<OrderInfoBean>();
                                orderInfoList.add(new OrderInfoBean("订单编号", bean.getOrderCode(), true));
                                orderInfoList.add(new OrderInfoBean("商品总价", "¥" + DoubleArith.DF(bean.getOriginalPrice()), false));
                                orderInfoList.add(new OrderInfoBean("运费", "¥" + DoubleArith.DF(bean.getPostFee()), false));
                                double discountPrice = 0;
                                double commissions = 0;
                                // Discounts are summed across all goods, and the shop discount row
                                // is added only when the goods list is non-empty; otherwise
                                // discountPrice stays 0 in the total.
                                if (bean.getGoodsList() != null && bean.getGoodsList().size() > 0) {
                                    for (int i = 0; i < bean.getGoodsList().size(); i++) {
                                        commissions = DoubleArith.add(commissions, bean.getGoodsList().get(i).getCommissions());
                                        discountPrice = DoubleArith.add(discountPrice, bean.getGoodsList().get(i).getDiscountPrice());
                                    }
                                    orderInfoList.add(new OrderInfoBean("店铺优惠", "¥" + DoubleArith.DF(discountPrice), false));
                                }
                                // The total is original price plus postage minus discounts, minus
                                // the super team price when it is positive; for example 100 + 10 -
                                // 5 - 20 gives 85, or 105 with no super team price.
                                if (bean.getSuperTeamPrice() > 0) {
                                    orderInfoList.add(new OrderInfoBean("超级拼团", "¥" + DoubleArith.DF(bean.getSuperTeamPrice()), false));
                                    orderInfoList.add(new OrderInfoBean("合计", "¥" + DoubleArith.sub(DoubleArith.sub(DoubleArith.add(bean.getOriginalPrice(), bean.getPostFee()), discountPrice), bean.getSuperTeamPrice()), false));
                                } else {
                                    orderInfoList.add(new OrderInfoBean("合计", "¥" + DoubleArith.sub(DoubleArith.add(bean.getOriginalPrice(), bean.getPostFee()), discountPrice), false));
                                }
                                // The item count and order time rows are optional and are skipped
                                // when the count is 0 or the create time is not positive.
                                if (bean.getCount() != 0) {
                                    orderInfoList.add(new OrderInfoBean("商品总数", String.valueOf(bean.getCount()), false));
                                }
                                if (bean.getCreateTime() > 0) {
                                    orderInfoList.add(new OrderInfoBean("下单时间", DateUtils.convertToString(bean.getCreateTime()), false));
                                }
                                view.bindBottomInfoDataToUI(orderInfoList);
                            }
                        }
                    }
                }
            }
        });
    }

}
