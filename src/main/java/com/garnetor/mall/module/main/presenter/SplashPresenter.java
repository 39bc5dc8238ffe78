/*
 * Fetches the splash advertisement for a given status and shows it as a picture or a video. When
 * there is nothing to show, or the request fails, it opens the main page after a fixed delay. The
 * fetched ad is cached in advInfoBean so the view can read its details later.
 */
package com.garnetor.mall.module.main.presenter;

import android.os.Handler;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.SplashView;
import com.garnetor.mall.module.main.entity.AdvInfoBean;
import com.garnetor.mall.net.JsonCallback;

public class SplashPresenter extends KBasePresenter<SplashView> {

    /**
     * Set whenever the answer has code 0 and non-null data. This includes cases where nothing is
     * shown, such as an unknown resource type or a missing resource URL.
     */
    private AdvInfoBean advInfoBean;

    public AdvInfoBean getAdvInfoBean() {
        return advInfoBean;
    }

    public void setAdvInfoBean(AdvInfoBean advInfoBean) {
        this.advInfoBean = advInfoBean;
    }

    public SplashPresenter(SplashView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Resource type 1 shows a picture and type 0 shows a video with its duration. Any other answer
     * opens the main page after 1500 ms.
     */
    public void getAdvInfo(int status) {
        // The status is sent as its decimal string, so 1 becomes "1".
        ModuleMainApiManager.getAdvInfo(String.valueOf(status), new JsonCallback<BQJResponse<AdvInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<AdvInfoBean>> response) {
                if (response.body() != null && response.body().getCode() == 0) {
                        if (response.body().getData() != null) {
                            setAdvInfoBean(response.body().getData());
                        if (response.body().getData().getResourceType() == 1) {
                            // Each return after showing an ad is the only thing that stops the
                            // delayed jump. If the URL is null or the view is gone, control falls
                            // through to the fallback.
                            if (response.body().getData().getResourceUrl() != null && view != null) {
                                view.showAdvPicture(response.body().getData().getResourceUrl().getUrl());
                                return;
                            }
                        } else if (response.body().getData().getResourceType() == 0) {
                            if (response.body().getData().getResourceUrl() != null && view != null) {
                                view.showAdvVideo(response.body().getData().getResourceUrl().getUrl(), response.body().getData().getResourceUrl().getVideoTime());
                                return;
                            }
                        }
                    }
                }
                // With no ad to show, or on a network error, the main page opens after 1500 ms,
                // unless the splash is closed by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) view.jumpToMainActivityPage();
                    }
                }, 1500);
            }

            @Override
            public void onError(Response<BQJResponse<AdvInfoBean>> response) {
                // The base error handling runs first, then the same delayed jump as the no-ad case
                // is scheduled. new Handler() binds to the looper of the thread running this
                // callback.
                super.onError(response);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) view.jumpToMainActivityPage();
                    }
                }, 1500);
            }
        });
    }
}
