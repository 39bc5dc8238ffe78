/*
 * Loads the data for the current member's "Me" screen, one request per public method, each keyed
 * by the member id read through MarcoSPUtils from the view's context. A success callback does
 * nothing if the presenter's view has been cleared, and passes the payload to a MeView method only
 * when the body code is 0. getOrderCount and getUserInfo also end the view's refresh state before
 * checking the code. getUserInfo keeps the last accepted user info in a field that callers read
 * through getUserInfoBean.
 */
package com.garnetor.mall.module.main.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.contact.MeView;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.entity.AgentProcessBean;
import com.garnetor.mall.module.user.entity.MemberStaffBean;
import com.garnetor.mall.module.user.entity.OrderCountBean;
import com.garnetor.mall.module.user.entity.UserConditionBean;
import com.garnetor.mall.module.user.entity.UserInfoBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class MePresenter extends KBasePresenter<MeView> {

    public MePresenter(MeView view) {
        super(view);
    }

    @Override
    protected void init() {
    }

    

    /**
     * Null until a getUserInfo response with code 0 arrives. A later failed or error-coded
     * response does not clear it, so it keeps the last accepted value.
     */
    private UserInfoBean userInfoBean;

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /** 获取员工信息 */
    public void getMemberStaff() {
        // The context is taken from the view when the request is built, so the view must be
        // attached at call time. The null check inside onSuccess only covers a view cleared while
        // the request is in flight.
        ModuleUserApi.memberStaff(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<MemberStaffBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MemberStaffBean>> response) {
                if (view == null) {
                    return;
                }
                // A non-zero code is dropped silently, and the view gets no callback at all.
                if (response.body().getCode() == 0) {
                    view.bindMemberStaffDataToUI(response.body().getData());
                }
            }
        });
    }

    /** 检查代理申请进度 */
    public void getAgentProcess() {
        ModuleUserApi.agentProcess(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<AgentProcessBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AgentProcessBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.checkApplayProcess(response.body().getData());
                }
            }
        });
    }

    /** 获取订单数量 */
    public void getOrderCount() {
        ModuleUserApi.getOrderCount(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<OrderCountBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderCountBean>> response) {
                if (view == null) {
                    return;
                }
                // This runs before the code check, so the refresh indicator stops even when the
                // server returns an error code. getMemberStaff, getAgentProcess and
                // getUserCondition never call it.
                view.onRefreshComplete();
                if (response.body().getCode() == 0) {
                    view.bindOrderCountDataToUI(response.body().getData());
                }
            }
        });
    }

    /** 检查用户状态 */
    public void getUserCondition() {
        ModuleUserApi.getUserCondition(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<UserConditionBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserConditionBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.checkAgentCondition(response.body().getData());
                }
            }
        });
    }
    /** 获取用户信息 */
    public void getUserInfo() {
        ModuleUserApi.getUserInfo(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                if (view == null) {
                    return;
                }
                view.onRefreshComplete();
                if (response.body().getCode() == 0) {
                    // The field is stored before binding, so a getUserInfoBean call made from
                    // inside bindUserInfoDataToUI already sees the new data.
                    setUserInfoBean(response.body().getData());
                    view.bindUserInfoDataToUI(response.body().getData());
                }
            }
        });
    }

}
