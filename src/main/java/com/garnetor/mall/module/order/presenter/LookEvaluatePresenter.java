/*
 * Fetches one order's evaluation and builds a fresh OrderEvaluateBean for the view from its two
 * parts: the agent comment and the mall (order) comment. When a part comes back empty, it gets a
 * placeholder text meaning "no evaluation yet" and five-point scores on every rating. Nothing is
 * bound unless the body code is 0 and the data is non-empty.
 */
package com.garnetor.mall.module.order.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.contact.LookEvaluateView;
import com.garnetor.mall.module.order.entity.OrderEvaluateBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.MarcoSPUtils;

public class LookEvaluatePresenter extends KBasePresenter<LookEvaluateView> {

    public LookEvaluatePresenter(LookEvaluateView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 查看评价
     *
     * @param orderId
     */
    public void watchOrderEvaluate(String orderId) {
        // As with the other presenters, the view must be non-null when this is called, because its
        // context is read before the request goes out.
        ModuleOrderApi.orderWatchEvaluate(orderId, new DialogCallback<BQJResponse<OrderEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderEvaluateBean>> response) {
                if (view == null) return;
                // A new bean is built instead of binding the response data directly. Only the
                // agent and order comment parts are set on it.
                OrderEvaluateBean orderEvaluateBean = new OrderEvaluateBean();
                if (response.body().getCode() == 0 && !EmptyUtils.isEmpty(response.body().getData())) {

                    //订单评论
                    if (EmptyUtils.isEmpty(response.body().getData().getAgentComment())) {
                        OrderEvaluateBean.AgentCommentBean agentCommentBean = new OrderEvaluateBean.AgentCommentBean();
                        agentCommentBean.setContent("暂无评价");
                        // The stored staff id must be a decimal integer string; otherwise
                        // Integer.parseInt throws a NumberFormatException inside the callback and
                        // nothing is bound.
                        agentCommentBean.setInviteCode(Integer.parseInt(MarcoSPUtils.getStaffId(view.getContext())));

                        // All four agent rating dimensions are set to 5.0, so an order with no
                        // agent comment shows top scores.
                        OrderEvaluateBean.AgentCommentBean.StarCommentBean starCommentBean = new OrderEvaluateBean.AgentCommentBean.StarCommentBean();
                        starCommentBean.setHandleManner(5.0);
                        starCommentBean.setHandleQuestion(5.0);
                        starCommentBean.setReplySpeed(5.0);
                        starCommentBean.setReturnVisit(5.0);
                        agentCommentBean.setStarComment(starCommentBean);
                        orderEvaluateBean.setAgentComment(agentCommentBean);
                    } else {
                        orderEvaluateBean.setAgentComment(response.body().getData().getAgentComment());
                    }

                    //商城评论
                    if (EmptyUtils.isEmpty(response.body().getData().getOrderComment())) {
                        OrderEvaluateBean.OrderCommentBean orderCommentBean = new OrderEvaluateBean.OrderCommentBean();
                        orderCommentBean.setContent("暂无评价");

                        // The order comment uses StartCommentBean, a different nested type from
                        // the agent's StarCommentBean, and it has its own four rating fields, each
                        // set to 5.0.
                        OrderEvaluateBean.OrderCommentBean.StartCommentBean startCommentBean = new OrderEvaluateBean.OrderCommentBean.StartCommentBean();
                        startCommentBean.setFashionBeauty(5.0);
                        startCommentBean.setGoodProducts(5.0);
                        startCommentBean.setOnlineSpeed(5.0);
                        startCommentBean.setQualityGood(5.0);
                        orderCommentBean.setStartComment(startCommentBean);

                        orderEvaluateBean.setOrderComment(orderCommentBean);
                    } else {
                        orderEvaluateBean.setOrderComment(response.body().getData().getOrderComment());
                    }

                    // Binding happens only inside the guarded branch, so an error code or empty
                    // data leaves the UI as it was.
                    view.bindOrderEvaluateDataToUI(orderEvaluateBean);
                }

            }
        });
    }
}
