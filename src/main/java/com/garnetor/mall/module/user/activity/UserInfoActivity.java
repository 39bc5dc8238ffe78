/*
 * Shows the user's avatar, nickname and job, and lets the user change the avatar and the job.
 * initData asks the presenter for the profile, which comes back through bindUserInfoDataToUI.
 * Tapping the avatar opens a gallery picker for a single image and uploads the picked file;
 * imageUploadSuccess then shows the uploaded URL. Tapping the job asks the presenter for job
 * names. bindJobDataToUI shows them in a list dialog, and the chosen name is displayed and sent as
 * a profile change.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garnetor.mall.R;
import com.garnetor.mall.base.GlideEngine;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.order.entity.ModifyUserDataBean;
import com.garnetor.mall.module.user.contact.UserInfoView;
import com.garnetor.mall.module.user.entity.UserInfoBean;
import com.garnetor.mall.module.user.presenter.UserInfoPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的资料：头像(可更换)、昵称、职业
 */
public class UserInfoActivity extends KBaseActivity<UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_job)
    TextView tvJob;

    public static void jumpUserInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的资料");
    }

    @Override
    protected void initData() {
        presenter.getUserInfo();
    }

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @OnClick({R.id.img_head, R.id.tv_job})
    public void onClick(View view) {
        // The job label is handled first; the only other bound view is the avatar, which falls
        // through to the picker.
        if (view.getId() == R.id.tv_job) {
            presenter.getJobType();
            return;
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // A null or empty result uploads nothing, and cancelling does nothing
                        // either.
                        if (list != null && list.size() > 0) {
                            // The upload uses a File built from the media's real path on storage.
                            presenter.uploadImage(new File(list.get(0).getRealPath()));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void bindUserInfoDataToUI(UserInfoBean userInfoBean) {
        // A null bean leaves the avatar and nickname unchanged.
        if (userInfoBean == null) {
            return;
        }
        Glide.with(this).load(userInfoBean.getAvatarUrl()).into(imgHead);
        // tvJob is not filled from this bean; it is set only when a job is chosen in the dialog
        // below.
        tvNickName.setText(userInfoBean.getNickName());
    }

    @Override
    public void imageUploadSuccess(String imgUrl) {
        // The new avatar is shown from the URL the upload returned.
        Glide.with(this).load(imgUrl).into(imgHead);
    }

    @Override
    public void bindJobDataToUI(List<String> jobBeans) {
        // No dialog is shown for a null or empty job list.
        if (jobBeans == null || jobBeans.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(jobBeans.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label changes at once, before modifyUserInfo has reported back.
                        tvJob.setText(jobBeans.get(which));
                        ModifyUserDataBean modifyUserDataBean = new ModifyUserDataBean();
                        // Only the job is set on the change bean.
                        modifyUserDataBean.setJob(jobBeans.get(which));
                        presenter.modifyUserInfo(modifyUserDataBean);
                    }
                }).show();
    }
}
