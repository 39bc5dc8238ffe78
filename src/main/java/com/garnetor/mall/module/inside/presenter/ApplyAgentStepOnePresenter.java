/*
 * Uploads the front and back identity images in one multi-file request and passes both stored
 * paths to the view. init does nothing, so an upload happens only when the view calls
 * uploadIdentityImage.
 */
package com.garnetor.mall.module.inside.presenter;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.inside.contact.ApplyAgentStepOneView;
import com.garnetor.mall.module.order.api.ModuleOrderApi;
import com.garnetor.mall.module.order.entity.UploadFileBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 成为分销商第一步：上传身份证正反面
 */
public class ApplyAgentStepOnePresenter extends KBasePresenter<ApplyAgentStepOneView> {

    public ApplyAgentStepOnePresenter(ApplyAgentStepOneView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * Both sides go up in one request; the returned paths come back in the order sent.
     */
    public void uploadIdentityImage(String identityFront, String identityReverse) {
        // Order matters: the front image is added first and read back as data.get(0), and the
        // reverse is added second and read back as data.get(1).
        List<File> files = new ArrayList<>();
        // File objects are built straight from the given paths, with no check that the files
        // exist.
        files.add(new File(identityFront));
        files.add(new File(identityReverse));
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                List<UploadFileBean> data = response.body().getData();
                // Needs at least two entries; a code of 0 with only one entry still falls to the
                // toast branch and shows the server's message.
                if (response.body().getCode() == 0 && data != null && data.size() > 1) {
                    view.uploadIdentitySuccess(data.get(0).getImagePath(), data.get(1).getImagePath());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
