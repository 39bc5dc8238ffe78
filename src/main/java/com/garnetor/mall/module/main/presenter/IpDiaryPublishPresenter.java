/*
 * Publishes a diary post that holds text only, images, or a video. publishIpDiary picks the path
 * from which lists are non-empty. The image and video paths first upload the files through the
 * shared multi-file upload endpoint, then turn the returned paths into the post's image entries.
 * Every path ends in publishDiary, which sends the post for the current member and tells the view
 * on success. A share cover image is uploaded on its own through uploadFaceImage and kept in
 * faceShareImg. It is read when a post is built, so its upload must finish before publishIpDiary
 * is called for the cover to be included.
 */
package com.garnetor.mall.module.main.presenter;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.IpDiaryPublishView;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.bean.PutIpFbBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IpDiaryPublishPresenter extends KBasePresenter<IpDiaryPublishView> {
    /**
     * Holds the server path of the uploaded share cover. It stays null until uploadFaceImage
     * succeeds and is copied into each post that publishIpDiary builds afterwards.
     */
    private String faceShareImg;

    public String getFaceShareImg() {
        return faceShareImg;
    }

    public void setFaceShareImg(String faceShareImg) {
        this.faceShareImg = faceShareImg;
    }

    public IpDiaryPublishPresenter(IpDiaryPublishView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Every path fills the same fields from the arguments before sending: content, titles, the
     * look, push and comment settings, and category. Images take precedence over videos. If a
     * caller passes one image and one video, only the image is uploaded and the video list is
     * ignored.
     */
    public void publishIpDiary(String lookAuth,
                               boolean pushAuth,
                               boolean commentAuth,
                               String diaryTitle,
                               String content,
                               String shareTitle,
                               int category,
                               List<File> imageList,
                               List<File> videoList) {

        // With no media at all, content is required. Empty content shows a prompt toast and sends
        // nothing.
        if (EmptyUtils.isEmpty(imageList) && EmptyUtils.isEmpty(videoList)) {

            if (TextUtils.isEmpty(content)) {

                ToastUtils.showShortToast(view.getContext(), "请输入您的分享心得");
            } else {

                PutIpFbBean putIpFbBean = new PutIpFbBean();
                putIpFbBean.setContent(content);
                putIpFbBean.setDiaryTitle(diaryTitle);
                putIpFbBean.setForwardTitle(shareTitle);
                putIpFbBean.setWatchAuth(lookAuth);
                putIpFbBean.setPushFlag(pushAuth);
                putIpFbBean.setCommentFlag(commentAuth);
                putIpFbBean.setCategory(category);
                // The share image URL is set only when a cover was uploaded; otherwise the field
                // keeps the bean's default.
                if(!EmptyUtils.isEmpty(getFaceShareImg())){
                    putIpFbBean.setShareImgUrl(getFaceShareImg());
                }
                publishDiary(putIpFbBean);
            }

        } else {

            if (!EmptyUtils.isEmpty(imageList)) {

                PutIpFbBean putIpFbBean = new PutIpFbBean();
                putIpFbBean.setContent(content);
                putIpFbBean.setDiaryTitle(diaryTitle);
                putIpFbBean.setForwardTitle(shareTitle);
                putIpFbBean.setWatchAuth(lookAuth);
                putIpFbBean.setPushFlag(pushAuth);
                putIpFbBean.setCommentFlag(commentAuth);
                putIpFbBean.setCategory(category);
                if(!EmptyUtils.isEmpty(getFaceShareImg())){
                    putIpFbBean.setShareImgUrl(getFaceShareImg());
                }
                uploadImageDiary(imageList, putIpFbBean);
            } else {
                // Reached only when the image list is empty, so a video post never carries images.
                if (!EmptyUtils.isEmpty(videoList)) {

                    PutIpFbBean putIpFbBean = new PutIpFbBean();
                    putIpFbBean.setContent(content);
                    putIpFbBean.setDiaryTitle(diaryTitle);
                    putIpFbBean.setForwardTitle(shareTitle);
                    putIpFbBean.setWatchAuth(lookAuth);
                    putIpFbBean.setPushFlag(pushAuth);
                    putIpFbBean.setCommentFlag(commentAuth);
                    putIpFbBean.setCategory(category);
                    if(!EmptyUtils.isEmpty(getFaceShareImg())){
                        putIpFbBean.setShareImgUrl(getFaceShareImg());
                    }
                    uploadVideoDiary(videoList, putIpFbBean);
                }
            }

        }
    }

    /**
     * Uploads every image in one request. Each returned entry becomes an ImagesBean holding its
     * full, middle and small paths, keeping the order the server returns them in. The complete
     * list is attached to the post, which is then published.
     */
    private void uploadImageDiary(List<File> imageList, PutIpFbBean putIpFbBean) {
        ModuleOrderApi.mutilyImageUpload(imageList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    List<PutIpFbBean.ImagesBean> imagesBeans = new ArrayList<>();
                    // A success code with a null or empty data list publishes nothing and shows no
                    // message.
                    if (response.body().getData() != null && response.body().getData().size() > 0) {

                        for (UploadFileBean uploadFileBean : response.body().getData()) {

                            PutIpFbBean.ImagesBean imagesBean = new PutIpFbBean.ImagesBean();
                            imagesBean.setImagePath(uploadFileBean.getImagePath());
                            imagesBean.setImagePathMiddle(uploadFileBean.getImagePathMiddle());
                            imagesBean.setImagePathSmall(uploadFileBean.getImagePathSmall());
                            imagesBeans.add(imagesBean);
                            // Width and height are set only when both strings are non-empty. They
                            // are read with Integer.parseInt, so they must be plain decimal
                            // integers.
                            if (!EmptyUtils.isEmpty(uploadFileBean.getWidth())
                                    &&!EmptyUtils.isEmpty(uploadFileBean.getHeight())) {
                                int width = Integer.parseInt(uploadFileBean.getWidth());
                                int height = Integer.parseInt(uploadFileBean.getHeight());
                                imagesBean.setWidth(width);
                                imagesBean.setHeight(height);
                            }
                        }
                        putIpFbBean.setImagesList(imagesBeans);
                        publishDiary(putIpFbBean);
                    }

                } else {

                    // A failed upload shows the server's message, and the post is not published.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * Uploads a single file as a one-item list and stores the first returned path as the share
     * cover. Nothing is reported to the view, and the stored value is used only by posts built
     * later.
     */
    public void uploadFaceImage(String filePath){
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(filePath));
        ModuleOrderApi.mutilyImageUpload(fileList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (response.body().getCode() == 0) {
                    // An empty result list leaves any earlier cover path in place.
                    if(!response.body().getData().isEmpty()) {
                        setFaceShareImg(response.body().getData().get(0).getImagePath());
                    }
                }
            }
        });
    }

    /**
     * Uploads the video files but reads only the first returned entry. Its path becomes the post's
     * video URL, and its small path becomes the one image entry, used as the thumbnail. The full
     * and middle paths are set to empty strings, so that entry carries only the thumbnail. Video
     * width and height are copied when both are present and must parse as integers.
     */
    private void uploadVideoDiary(List<File> videoList, PutIpFbBean putIpFbBean) {
        ModuleOrderApi.mutilyImageUpload(videoList, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    List<PutIpFbBean.ImagesBean> imagesBeans = new ArrayList<>();
                    putIpFbBean.setVideoUrl(response.body().getData().get(0).getImagePath());

                    PutIpFbBean.ImagesBean imagesBean = new PutIpFbBean.ImagesBean();
                    imagesBean.setImagePathSmall(response.body().getData().get(0).getImagePathSmall());
                    imagesBean.setImagePath("");
                    imagesBean.setImagePathMiddle("");
                    if (!EmptyUtils.isEmpty(response.body().getData().get(0).getVideoWidth())
                            &&!EmptyUtils.isEmpty(response.body().getData().get(0).getVideoHeight())) {
                        int width = Integer.parseInt(response.body().getData().get(0).getVideoWidth());
                        int height = Integer.parseInt(response.body().getData().get(0).getVideoHeight());
                        imagesBean.setVideoWidth(width);
                        imagesBean.setVideoHeight(height);
                    }
                    imagesBeans.add(imagesBean);
                    putIpFbBean.setImagesList(imagesBeans);
                    publishDiary(putIpFbBean);
                } else {

                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * Sends the post with the current member id. The server's message is shown as a toast whatever
     * the code. ipDiaryPublishSuccess is called only on code 0, so on failure the user sees the
     * message and stays on the screen.
     */
    private void publishDiary(PutIpFbBean putIpFbBean) {
        ModuleMainApiManager.publishDiary(MarcoSPUtils.getMemberId(view.getContext()), putIpFbBean,
                new DialogCallback<BQJResponse<Object>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (view == null) {
                            return;
                        }
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if (response.body().getCode() == 0) {
                            view.ipDiaryPublishSuccess();
                        }
                    }
                });
    }
}
