/*
 * Drives the order details screen. Each public action sends one request through the order or main
 * API wrapper, and when the response arrives it returns early if the view has been detached.
 * Otherwise it reacts with a toast or a view callback. getOrderInfoByOrderId fetches one order,
 * keeps its first row as the current order and turns that row's fields into the label and value
 * rows shown at the bottom of the screen. getDeliveryInfo stores the trace list as JSON, plus the
 * courier code and the tracking number, in fields the screen can read back later through the
 * getters. Success is judged by the body's code being 0, and some calls also require status 200.
 */
package com.garnetor.mall.module.order.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.emun.OrderStatusEnum;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.TianRunUrlBean;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.OrderDetailsView;
import com.garnetor.mall.module.order.entity.AddCartBean;
import com.garnetor.mall.module.order.entity.DeliveryInfoBean;
import com.garnetor.mall.module.order.entity.OrderAddCartBean;
import com.garnetor.mall.module.order.entity.OrderBean;
import com.garnetor.mall.module.order.entity.OrderInfoBean;
import com.garnetor.mall.module.user.activity.V5ClientWebActivity;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PatchOrderBean;
import com.garnetor.mall.utils.DateUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问服务器，返回具体数据的类
 */
public class OrderDetailsPresenter extends KBasePresenter<OrderDetailsView> {
    /**
     * Current order. It is set from the first row returned by getOrderInfoByOrderId or through
     * setOrderInfoBean, and it stays null until one of them runs.
     */
    private OrderBean.RowsBean orderInfoBean;
    private String expressName; // 快递名字
    private String expressNo; // 快递单号
    /**
     * Only getDeliveryInfo fills these three fields. deliveryInfo holds the trace list serialized
     * with fastjson, and all three stay null until a successful trace response with data arrives.
     */
    private String deliveryInfo; // 快递物流信息

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(String deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public OrderDetailsPresenter(OrderDetailsView view) {
        super(view);
    }

    /**
     * 得到当前的订单对象
     */
    public OrderBean.RowsBean getOrderInfoBean() {
        return orderInfoBean;
    }

    public void setOrderInfoBean(OrderBean.RowsBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    /**
     * 再次购买，将之前订单中的商品加入到购物车
     *
     * @param orderAddCartBean 订单对象
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        // The member id is read from stored preferences at call time. Unlike most actions here,
        // this one uses a JsonCallback rather than a DialogCallback.
        ModuleOrderApi.orderAddCart(MarcoSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<AddCartBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<AddCartBean>> response) {
                if (view == null) return;
                // Only a body with code 0 and status 200 reaches the view. Any other result is
                // dropped without a message to the user.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.addCartSuccess(response.body().getData());
                }
            }
        });
    }

    /**
     * 确认收货或者延长收货
     *
     * @param orderId    订单的uuid
     * @param isExtend   是否延长收货
     */
    public void orderConfirm(String orderId, boolean isExtend) {
        // One endpoint and one callback serve both actions, and isExtend decides which one the
        // server performs and which toast is shown.
        ModuleOrderApi.orderConfirm(orderId, isExtend, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                // Only the code is checked here, not the status. On failure the server's own
                // message is shown instead.
                if (response.body().getCode() == 0) {
                    if (!isExtend) {
                        ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), "延长收货成功");
                    }
                    // The view reloads after this, so the order state shown on screen matches the
                    // server.
                    view.orderConfirmSuccess(); // 订单状态修改之后，需要刷新页面显示数据，这里包含了一些界面处理，所以需要处理
                } else {
                    Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 提醒发货
     *
     * @param orderId 订单id
     */
    public void orderRemind(String orderId) {
        // Reminding changes no order state, so success only shows a toast and calls no view
        // method.
        ModuleOrderApi.orderRemind(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                // This check needs both code 0 and status 200, which is stricter than the confirm
                // and cancel handlers.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    Toast.makeText(view.getContext(), "示例商城会尽快给你发货哦！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     * @param reason  取消原因
     */
    public void orderCancle(String orderId, String reason) {
        ModuleOrderApi.orderCancle(orderId, reason, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                // Only the code is checked. A failure leaves the view untouched and shows the
                // server's message.
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "订单取消成功");
                    view.orderCancleSuccess(); // 订单状态修改之后，需要刷新页面显示数据，这里包含了一些界面处理，所以需要处理
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId 订单id
     */
    public void orderDelete(final String orderId) {
        // orderId is final so the anonymous callback can capture it.
        ModuleOrderApi.orderDelete(orderId, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    // The captured id is passed back so the view knows which order was removed. No
                    // toast is shown on success.
                    view.deleteOrderSuccess(orderId); // 订单状态修改之后，需要刷新页面显示数据，这里包含了一些界面处理，所以需要处理
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 获取订单的物流信息
     *
     * @param orderId 订单id
     */
    public void getDeliveryInfo(String orderId) {
        // Traces are requested with both the order id and the stored member id.
        ModuleOrderApi.getDeliveryInfo(orderId, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<DeliveryInfoBean>>(view.getContext()) {

            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                if (view == null) return;
                // A failed response, or a success with null data, does nothing at all. The view is
                // not updated and the cached express fields keep their earlier values.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (response.body().getData() != null) {// 避免物流数据为空时绑定导致空指针
                        // This branch runs when the server sent at least one trace entry. The list
                        // is cached and bound exactly as received.
                        if (response.body().getData().getTraceDetailDO() != null && response.body().getData().getTraceDetailDO().size() > 0) {

                            // 将物流信息保存起来
                            setDeliveryInfo(JSON.toJSONString(response.body().getData().getTraceDetailDO()));
                            setExpressName(response.body().getData().getCpCode());
                            setExpressNo(response.body().getData().getMailNo());

                            // 显示物流信息
                            view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                        } else {//当物流单号没有流转信息时,由前台模拟一条物流信息
                            // This branch runs when the trace list is null or empty. It builds a
                            // single entry timed with the record's insertion time and writes it
                            // back into the response data, so the cache and the view both see the
                            // same one-entry list instead of nothing.
                            DeliveryInfoBean.TraceDetailDOBean traceDetailDOBean = new DeliveryInfoBean.TraceDetailDOBean();
                            traceDetailDOBean.setRemark("商品已发出，等待快递员揽件。");
                            traceDetailDOBean.setTime(response.body().getData().getInsertedOn());
                            List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOBeans = new ArrayList<>();
                            traceDetailDOBeans.add(traceDetailDOBean);
                            response.body().getData().setTraceDetailDO(traceDetailDOBeans);

                            // 将物流信息保存起来
                            setDeliveryInfo(JSON.toJSONString(response.body().getData().getTraceDetailDO()));
                            // Both branches cache the same three values before binding, so the
                            // getters always match what was last shown.
                            setExpressName(response.body().getData().getCpCode());
                            setExpressNo(response.body().getData().getMailNo());

                            // 显示物流信息
                            view.bindDeliveryInfoDataToUI(response.body().getData().getTraceDetailDO());
                        }
                    }
                }
            }
        });
    }

    /**
     * 修改订单收货地址
     *
     * @param patchOrderBean 订单对象
     */
    public void orderUpdate(final PatchOrderBean patchOrderBean) {
        // Unlike the other calls, this one authenticates with the stored token instead of the
        // member id.
        ModuleOrderApi.orderUpdate(MarcoSPUtils.getToken(view.getContext()), patchOrderBean, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    // The screen is refreshed from the submitted bean, not from the response. The
                    // address is the plain concatenation of province, city, area and house number
                    // with no separator, so parts "A", "B", "C", "12" become "ABC12".
                    view.refreshUIData(patchOrderBean.getReceiverName(), patchOrderBean.getReceiverPhone(), patchOrderBean.getProvince() + patchOrderBean.getCity() + patchOrderBean.getArea() + patchOrderBean.getHouseNumber());
                    ToastUtils.showShortToast(view.getContext(), "订单地址修改成功");
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 根据订单id获取订单
     *
     * @param orderId 订单的id
     */
    public void getOrderInfoByOrderId(String orderId) {
        // The lookup uses the order id together with fixed values for the other query arguments.
        // Only the first returned row is used below.
        ModuleOrderApi.getOrderByStatus("", orderId, 1, "", new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                // The body is logged before the view check, so it is logged even after the view is
                // detached.
                Logger.d(response.body());
                if (view == null) return;
                // 解析服务器返回的数据，将数据展示给到用户看
                // 顶部显示数据
                view.bindOrderInfoDataToUI(response.body().getData());
                if (response.body().getData() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                    OrderBean.RowsBean rowsBean = response.body().getData().getRows().get(0);
                    // Both names refer to the same first row. The presenter's current order is
                    // replaced even when that row is null.
                    orderInfoBean = response.body().getData().getRows().get(0);
                    if (rowsBean != null) {
                        // 底部显示数据
                        List<OrderInfoBean> orderInfoBeans = new ArrayList<>();
                        // 订单编号
                        orderInfoBeans.add(new OrderInfoBean("订单编号", rowsBean.getOrderCode(), true));
                        // 原价
                        orderInfoBeans.add(new OrderInfoBean("商品总价", "¥" + DoubleArith.DF(rowsBean.getOriginalPrice()), false));
                        // 运费
                        orderInfoBeans.add(new OrderInfoBean("运费", "¥" + DoubleArith.DF(rowsBean.getPostFee()), false));
                        // 实际付款
                        orderInfoBeans.add(new OrderInfoBean("实际付款", "¥" + DoubleArith.DF(rowsBean.getPrice()), false));
                        // 如果有折扣和优惠的话也显示到界面
                        if (rowsBean.getGoodsList() != null && rowsBean.getGoodsList().size() > 0) {
                            // 折扣
                            double commissions = 0.00;
                            // 优惠
                            double discountPrice = 0.00;
                            // The goods' commissions and shop discounts are each summed with
                            // DoubleArith.add. For example, commissions 1.5 and 2.0 give 3.5. Both
                            // rows appear whenever the goods list is non-empty, even if a sum is
                            // zero.
                            for (int i = 0; i < rowsBean.getGoodsList().size(); i++) {
                                commissions = DoubleArith.add(commissions, rowsBean.getGoodsList().get(i).getCommissions());
                                discountPrice = DoubleArith.add(discountPrice, rowsBean.getGoodsList().get(i).getDiscountPrice());
                            }
                            orderInfoBeans.add(new OrderInfoBean("折扣", "¥" + DoubleArith.DF(commissions), false));
                            orderInfoBeans.add(new OrderInfoBean("店铺优惠", "¥" + DoubleArith.DF(discountPrice), false));
                        }
                        // 显示或隐藏超级拼团
                        if (rowsBean.getSuperTeamPrice() > 0) {
                            orderInfoBeans.add(new OrderInfoBean("超级拼团", "¥" + DoubleArith.DF(rowsBean.getSuperTeamPrice()), false));
                        }
                        // 显示或隐藏积分抵扣
                        if (rowsBean.getPointsReductionFee() > 0) {
                            orderInfoBeans.add(new OrderInfoBean("积分抵扣", "¥" + DoubleArith.DF(rowsBean.getPointsReductionFee()), false));
                        }
                        // 显示或隐藏限时折扣
                        if (rowsBean.getGoodsDiscountFee() > 0) {
                            orderInfoBeans.add(new OrderInfoBean("限时折扣", "¥" + DoubleArith.DF(rowsBean.getGoodsDiscountFee()), false));
                        }
                        // 商品总数
                        if (rowsBean.getCount() != 0) {
                            orderInfoBeans.add(new OrderInfoBean("商品总数", String.valueOf(rowsBean.getCount()), false));
                        }
                        // 订单信息
                        if (!TextUtils.isEmpty(rowsBean.getStatus())) {
                            // The status text is derived from three fields: the status code, the
                            // part-paid flag and the ERP status.
                            orderInfoBeans.add(new OrderInfoBean("订单信息", OrderStatusEnum.getDescByOrderList(rowsBean.getStatus(), rowsBean.isPayedPartFlag(), rowsBean.getErpStatus()), false));
                        }
                        // 支付方式
                        if (!TextUtils.isEmpty(rowsBean.getPayType()) && !"free_buy".equals(rowsBean.getActivityType())) {
                            if (!TextUtils.isEmpty(rowsBean.getPayType())) {
                                if ("alipay".equals(rowsBean.getPayType())) {
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "支付宝", false));
                                } else if ("wechat".equals(rowsBean.getPayType())) {
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "微信支付", false));
                                } else if ("balance".equals(rowsBean.getPayType())) {
                                    orderInfoBeans.add(new OrderInfoBean("支付方式", "钱包支付", false));
                                }
                            }
                        }
                        // 下单时间
                        if (rowsBean.getCreateTime() > 0) {
                            orderInfoBeans.add(new OrderInfoBean("下单时间", DateUtils.convertToString(rowsBean.getCreateTime()), false));
                        }
                        // 付款时间
                        if (rowsBean.getPayedTime() > 0) {
                            orderInfoBeans.add(new OrderInfoBean("付款时间", DateUtils.convertToString(rowsBean.getPayedTime()), false));
                        }
                        // 预计交易成功时间 已收货时执行
                        if (OrderStatusEnum.RECEIVED.getStatus().equals(rowsBean.getStatus()) && !TextUtils.isEmpty(rowsBean.getCloseLimitedOn())) {
                            orderInfoBeans.add(new OrderInfoBean("预计交易\n完成时间", rowsBean.getCloseLimitedOn(), false));
                        }
                        // 发货时间
                        if (rowsBean.getPostedOutTime() > 0) {
                            orderInfoBeans.add(new OrderInfoBean("发货时间", DateUtils.convertToString(rowsBean.getPostedOutTime()), false));
                        }
                        // 完成时间
                        if (rowsBean.getClosedTime() > 0) {
                            orderInfoBeans.add(new OrderInfoBean("完成时间", DateUtils.convertToString(rowsBean.getClosedTime()), false));
                        }
                        // 当此订单已存在快递，才显示此项
                        if (!TextUtils.isEmpty(rowsBean.getExpressComparyName()) && !TextUtils.isEmpty(rowsBean.getSendcode())) {
                            orderInfoBeans.add(new OrderInfoBean("快递单号", rowsBean.getExpressComparyName() + " " + rowsBean.getSendcode(), true));
                        }
                        // 订单备注
                        if (!TextUtils.isEmpty(rowsBean.getOrderMark())) {
                            orderInfoBeans.add(new OrderInfoBean("订单备注", rowsBean.getOrderMark(), false));
                        }
                        // 关闭原因
                        if (!TextUtils.isEmpty(rowsBean.getCloseReason())) {
                            orderInfoBeans.add(new OrderInfoBean("关闭原因", rowsBean.getCloseReason(), false));
                        }
                        // The bottom rows are bound only when the response had a non-null first
                        // row. Otherwise the bottom section is never updated.
                        view.bindBottomInfoDataToUI(orderInfoBeans);
                    }
                }
            }
        });
    }

    /**
     * 获取客服页面链接并跳转，未登录时使用推送注册id
     */
    public void getUserInfo() {
        // Uses the stored member id, or the push registration id when no member id is stored.
        String memberId;
        if (EmptyUtils.isEmpty(MarcoSPUtils.getMemberId(view.getContext()))) {
            memberId = JPushInterface.getRegistrationID(view.getContext());
        } else {
            memberId = MarcoSPUtils.getMemberId(view.getContext());
        }

        // This callback is built without a context, so it checks the view before reading
        // view.getContext().
        ModuleMainApiManager.linkServiceUrl(3, memberId, MarcoSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {

            @Override
            public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                if (view == null) return;
                // Opens the web page only when the code is 0 and data is present. Any other
                // response is ignored silently.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(), response.body().getData().getAiccH5Link());
                }
            }
        });
    }

    /**
     * This presenter needs no setup, so the base class hook is left empty.
     */
    @Override
    protected void init() {

    }
}
