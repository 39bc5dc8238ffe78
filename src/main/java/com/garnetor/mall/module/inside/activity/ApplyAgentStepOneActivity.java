/*
 * First step of the distributor application: the user picks a front and a back identity photo,
 * ticks the agreement and submits. Tapping either photo area records the targeted side in isFront
 * and passes a permission check. Only then does a single-image gallery picker open, and its
 * callback writes the chosen path into the matching field and preview. The next-step button checks
 * both paths and the checkbox, then hands the two paths to the presenter. uploadIdentitySuccess,
 * the ApplyAgentStepOneView callback, forwards the returned URLs to step two, and denied
 * permissions show a blocking explanation popup.
 */
package com.garnetor.mall.module.inside.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.base.GlideEngine;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.MarcoPremissionEnum;
import com.garnetor.mall.module.inside.contact.ApplyAgentStepOneView;
import com.garnetor.mall.module.inside.presenter.ApplyAgentStepOnePresenter;
import com.garnetor.mall.module.main.activity.WebActivity;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.PremissionPopupWindow;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 成为分销商流程第一步
 */
public class ApplyAgentStepOneActivity extends KBaseActivity<ApplyAgentStepOnePresenter> implements EasyPermissions.PermissionCallbacks, ApplyAgentStepOneView {
    @BindView(R.id.img_identity)
    ImageView imgIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.img_perfect_info)
    ImageView imgPerfectInfo;
    @BindView(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @BindView(R.id.ll_perfect_info)
    LinearLayout llPerfectInfo;
    @BindView(R.id.img_wait_check)
    ImageView imgWaitCheck;
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;
    @BindView(R.id.ll_wait_check)
    LinearLayout llWaitCheck;
    @BindView(R.id.view_step_one)
    View viewStepOne;
    @BindView(R.id.view_step_two)
    View viewStepTwo;
    @BindView(R.id.img_identity_front)
    ImageView imgIdentityFront;
    @BindView(R.id.ll_identity_front)
    LinearLayout llIdentityFront;
    @BindView(R.id.img_identity_reserve)
    ImageView imgIdentityReserve;
    @BindView(R.id.ll_identity_reverse)
    LinearLayout llIdentityReverse;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.cb_aggree)
    CheckBox cbAggree;
    @BindView(R.id.ll_check_aggrement)
    LinearLayout llCheckAggrement;
    @BindView(R.id.tv_agent_protocol)
    TextView tvAgentProtocol;
    /**
     * onClick sets this before the picker opens, and the picker's result callback reads it, so it
     * decides which side a picked image fills across that asynchronous gap.
     */
    private boolean isFront = true;
    /**
     * These two local paths gate the next step. Each stays null until a picture is chosen for its
     * side.
     */
    private String identityFront;   //身份证正面
    private String identityReverse; //身份证反面
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_CHOOSE = 1;

    public static void jumpApplyAgentStepOneActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ApplyAgentStepOneActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_one;
    }

    @Override
    protected void initView() {
        initToolBar(true, "客服申请");
        cbAggree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cbAggree.setChecked(b);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void choosePicture() {
        // The gallery is limited to images, with one pick and no video.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxVideoSelectNum(0)
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        // A null or empty result leaves any earlier pick for that side in place.
                        if (null != list && list.size() > 0) {
                            if (isFront) {
                                // The real path is kept for the upload, while getPath is what
                                // Glide loads for the preview. CENTER_CROP is set only once an
                                // image replaces the placeholder.
                                identityFront = list.get(0).getRealPath();
                                imgIdentityFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(ApplyAgentStepOneActivity.this).load(list.get(0).getPath()).into(imgIdentityFront);
                            } else {
                                identityReverse = list.get(0).getRealPath();
                                imgIdentityReserve.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                Glide.with(ApplyAgentStepOneActivity.this).load(list.get(0).getPath()).into(imgIdentityReserve);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
    /**
     * EasyPermissions calls this method again once every permission in the request is granted, so
     * a first-time grant continues straight into the picker.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // 缺省权限，申请权限
        String[] perms;
        //API33以上的存储权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            // From API 33, reading media needs READ_MEDIA_IMAGES because the storage write
            // permission no longer covers it. Camera is requested on both paths.
            perms = new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA};
        }else {
            perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
        }
        // All listed permissions must already be held. Otherwise the system dialog is shown with
        // the rationale text, and the picker waits for the grant callback.
        if (EasyPermissions.hasPermissions(this, perms)) {//检查是否获取该权限
            choosePicture();
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result here is what lets EasyPermissions dispatch to
        // onPermissionsGranted, onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if(PRC_PHOTO_PICKER==requestCode){
            CenterPopupView view = new PremissionPopupWindow(this, MarcoPremissionEnum.WRITE_SD_CARD.getTitle(), MarcoPremissionEnum.WRITE_SD_CARD.getContent());
            // Neither an outside touch nor Back closes this popup.
            new XPopup.Builder(view.getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(view).show();
        }
    }

    @Override
    public ApplyAgentStepOnePresenter initPresenter() {
        return new ApplyAgentStepOnePresenter(this);
    }

    @OnClick({R.id.ll_identity_front, R.id.ll_identity_reverse, R.id.btn_next_step, R.id.tv_agent_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_identity_front:
                // isFront must be set before the wrapper runs, because the picker callback reads
                // it later.
                isFront = true;
                choicePhotoWrapper();
                break;
            case R.id.ll_identity_reverse:
                isFront = false;
                choicePhotoWrapper();
                break;
            case R.id.btn_next_step:
                // The checks run front, then back, then agreement. Only the first failure is
                // toasted and nothing is uploaded; when all three pass, the two local paths go to
                // the presenter.
                if (TextUtils.isEmpty(identityFront)) {
                    ToastUtils.showShortToast(this, "请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(identityReverse)) {
                    ToastUtils.showShortToast(this, "请上传身份证反面照片");
                    return;
                }
                if (!cbAggree.isChecked()) {
                    ToastUtils.showShortToast(this, "请先勾选分销商服务协议");
                    return;
                }
                //需上传照片
                presenter.uploadIdentityImage(identityFront, identityReverse);
                break;
            case R.id.tv_agent_protocol:
                WebActivity.jumpWebActivity(this, "好物商城分销商协议", "https://shop.example/register/user_register_protocol.html");
                break;
        }
    }

    @Override
    public void uploadIdentitySuccess(String imageFrontUrl, String imageReverseUrl) {
        // Passes the front and back URLs to step two, with an empty string as the third argument.
        ApplyAgentStepTwoActivity.jumpApplyAgentStepTwoActivity(this, imageFrontUrl, imageReverseUrl,"");
    }
}
