/*
 * Loads and saves the remark for one team member. A query stores the returned record in the data
 * field and binds it to the view. Code 30017 shows the server message and closes the screen, after
 * one second in a normal reply or at once in an error reply. Saving sends the edited record and,
 * on success, hands the same bean back to the view.
 */
package com.garnetor.mall.module.user.presenter;

import android.os.Handler;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.ProxyInfoView;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

public class ProxyInfoPresenter extends KBasePresenter<ProxyInfoView> {

   /**
    * Last record returned by queryTeamRemark; it is null until a query succeeds, unless a caller
    * sets it.
    */
   MineTeamBean.RowsBean data;

    public MineTeamBean.RowsBean getData() {
        return data;
    }

    public void setData(MineTeamBean.RowsBean data) {
        this.data = data;
    }

    public ProxyInfoPresenter(ProxyInfoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void queryTeamRemark(String id) {
        ModuleUserApi.queryTeamRemark(MarcoSPUtils.getMemberId(view.getContext()), id, new DialogCallback<BQJResponse<MineTeamBean.RowsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean.RowsBean>> response) {
                if (view == null)return;
                if (response.body().getCode() == 0){
                    // Stored before binding so the view can read it back through getData while it
                    // binds.
                    setData(response.body().getData());
                    view.bindRemarkDataToUI(response.body().getData());
                }else if (response.body().getCode() == 30017){
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    // The Handler is built on the thread that runs this callback; the delayed close
                    // skips a view that has been released by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) view.finishActivity();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onError(Response<BQJResponse<MineTeamBean.RowsBean>> response) {
                super.onError(response);
                // The error path checks the body for null first, because an error reply may carry
                // none; here the screen closes with no delay.
                if (response.body() != null && response.body().getCode() == 30017){
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    view.finishActivity();
                }
            }
        });
    }

    public void teamRemarkAddOrModify(MineTeamBean.RowsBean bean) {
        ModuleUserApi.addTeamRemark(bean, MarcoSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)return;
                if (response.body().getCode() == 0){
                    ToastUtils.showLongToast(view.getContext(), "备注设置成功");
                    // The bean the caller sent is passed back, not any data from the reply.
                    view.remarkSettingSuccess(bean);
                }else{
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


}
