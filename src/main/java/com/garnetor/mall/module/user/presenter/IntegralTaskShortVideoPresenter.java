/*
 * Drives a points-earning short-video screen. It loads the video list for a category, asks the
 * server for the current points-task state, and sends like, unlike and claim requests. Each
 * request goes out through an API helper, and its callback acts only when the response code is 0.
 * The task-state reply is cached in three fields, which the screen can read back through the
 * getters, and it is also pushed to the view in one bind call. The video-list reply also sets the
 * application-wide sound flag, but only for a logged-in user.
 */
package com.garnetor.mall.module.user.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.PointsTaskVideoBean;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.IntegralTaskShortVideoView;
import com.garnetor.mall.module.user.entity.GoodsShortVideoBean;
import com.garnetor.mall.module.user.entity.ShortVideoResponseBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.MarcoSPUtils;

public class IntegralTaskShortVideoPresenter extends KBasePresenter<IntegralTaskShortVideoView> {

    /**
     * Points total from the latest task-state reply (its my-points value); it stays 0 until
     * videoTaskGetIntegral succeeds, unless a caller sets it.
     */
    private int totalScore;
    /**
     * Points granted for the video task, as last reported by the server.
     */
    private int rewardPoint;

    private boolean pointPayStartFlag;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    public boolean isPointPayStartFlag() {
        return pointPayStartFlag;
    }

    public void setPointPayStartFlag(boolean pointPayStartFlag) {
        this.pointPayStartFlag = pointPayStartFlag;
    }

    public IntegralTaskShortVideoPresenter(IntegralTaskShortVideoView view) {
        super(view);
    }

    /**
     * 短视频点赞，取消点赞
     * @param offerId
     * @param flag   true:点赞  false:取消点赞
     */
    public void shortVideoLike(String offerId, boolean flag){
        ModuleMainApiManager.goodsShortVideoLike(offerId, flag, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getCode() == 0){
                }
            }
        });
    }

    public void videoTaskGetIntegral(){
        ModuleMainApiManager.videoTaskGetIntegral(new JsonCallback<BQJResponse<PointsTaskVideoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<PointsTaskVideoBean>> response) {
                if (response.body().getCode() == 0){

                    // The three fields are written before the view is bound, so code that the view
                    // runs from bindIntegralTaskDataToUI already sees the new values through the
                    // getters.
                    setRewardPoint(response.body().getData().getRewardPoint());
                    setPointPayStartFlag(response.body().getData().isPointPayStartFlag());
                    setTotalScore(response.body().getData().getMyPoints());


                    view.bindIntegralTaskDataToUI(response.body().getData().getMyPoints(), response.body().getData().getPointsUnit(), response.body().getData().isPointVideoTaskFlag(), response.body().getData().isCompleteFlag(), response.body().getData().getSeconds(), response.body().getData().getRewardPoint(), response.body().getData().isPointPayStartFlag());
                }
            }
        });
    }

    public void getShortVideoList(int categoryId){
        ModuleMainApiManager.getIntegralTaskShortVideList(categoryId, new JsonCallback<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShortVideoResponseBean<GoodsShortVideoBean>>> response) {
                if (response.body().getCode() == 0){
                    view.bindShortVideoDataToUI(response.body().getData().getRows(), response.body().getData().isHasNextPage(), response.body().getData().isCompleteFlag());

                    // The server's sound setting overrides the global volume flag only for a
                    // logged-in user; for a guest the flag keeps whatever value it already had.
                    if (MarcoSPUtils.isLogin(view.getContext())){
                        MyApplication.shortVideoVolumeFlag = response.body().getData().isSound();
                    }
                }
            }
        });
    }

    public void integralReceiver() {
        ModuleUserApi.integralReceiver(new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getCode() == 0){

                }
            }
        });
    }

    @Override
    protected void init() {

    }
}
