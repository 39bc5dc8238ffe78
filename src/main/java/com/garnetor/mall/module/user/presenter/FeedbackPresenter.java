/*
 * Submits user feedback, optionally uploading attachments first. feedBack picks one path: upload
 * the images, otherwise upload the videos, otherwise submit the text directly with an empty path
 * list. Each upload callback turns the returned UploadFileBean entries into paths and then calls
 * submitFeedBack, so the feedback request runs only after an upload succeeds. If an upload returns
 * a non-zero code, the chain stops without a toast and no feedback is sent.
 */
package com.garnetor.mall.module.user.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.FeedbackView;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends KBasePresenter<FeedbackView> {
    public FeedbackPresenter(FeedbackView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * content must be non-empty. The branches are exclusive, so when imgList has entries,
     * videoList is neither uploaded nor sent.
     */
    public void feedBack(String content, List<File> imgList, List<File> videoList) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(view.getContext(), "请填写您要反馈的信息");
            return;
        }
        if (imgList != null && imgList.size() > 0) {
            // 先上传图片
            imgUpload(imgList, content);
        }else if (videoList != null && videoList.size() > 0){
            // 上传视频
            videoUpload(videoList, content);
        } else {
            // An empty list rather than null is passed when there are no attachments.
            submitFeedBack(new ArrayList<String>(), content);
        }
    }

    /**
     * Collects getImagePath from every returned entry, in order. A null or empty data list still
     * leads to a submission, just with no paths.
     */
    private void imgUpload(List<File> imageFileUrl, final String content) {
        ModuleOrderApi.mutilyImageUpload(imageFileUrl,
                new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            List<String> imgPathList = new ArrayList<>();
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                for (UploadFileBean fileBean : response.body().getData()) {
                                    imgPathList.add(fileBean.getImagePath());
                                }
                            }
                            // 图片上传成功
                            submitFeedBack(imgPathList, content);
                        }
                    }
                });
    }

    /**
     * Uses the same multi-file upload call as images.
     */
    private void videoUpload(List<File> videoFileUrl, final String content) {
        ModuleOrderApi.mutilyImageUpload(videoFileUrl,
                new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0) {
                            List<String> videoPathList = new ArrayList<>();
                            // Only the first entry's path is read, so data needs at least one
                            // entry here. With three uploaded videos, the feedback carries one
                            // path.
                            videoPathList.add(response.body().getData().get(0).getImagePath());
                            // 视频上传成功
                            submitFeedBack(videoPathList, content);
                        }
                    }
                });
    }

    /**
     * 提交反馈信息
     * @param fileUrls 文件地址
     * @param content 提交内容
     */
    private void submitFeedBack(List<String> fileUrls, String content){
        // The server message is toasted on every reply, and feedbackSuccess is called only on code
        // 0.
        ModuleUserApi.feedBack(MarcoSPUtils.getMemberId(view.getContext()), content, fileUrls, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getCode() == 0){
                    view.feedbackSuccess();
                }
            }
        });
    }
}
