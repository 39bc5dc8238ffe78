/*
 * Lets the user submit a wish: pick a category from a server-supplied list, type the wish, and
 * optionally attach up to three gallery images. initData asks the presenter for the system
 * setting, and the presenter answers through bindWishCateDataToUI, which fills the category list.
 * The category dialog reads that list each time it opens. Submit checks both fields and hands
 * content, category and images to the presenter. The presenter then calls submitWishLeaveSuccess,
 * which closes the screen.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garnetor.mall.R;
import com.garnetor.mall.base.GlideEngine;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.WishListLeaveView;
import com.garnetor.mall.module.user.presenter.WishListLeavePresenter;
import com.garnetor.mall.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 心愿单留言：选择愿望类型，填写内容，可附图片
 */
public class WishListLeaveActivity extends KBaseActivity<WishListLeavePresenter> implements WishListLeaveView {
    @BindView(R.id.tv_wish_cate)
    TextView tvWishCate;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;

    /**
     * Files from the most recent gallery pick only; an empty list is passed on submit when no
     * image was chosen.
     */
    private final List<File> imageList = new ArrayList<>();
    /**
     * Starts empty, so a category dialog opened before the setting arrives has no items.
     */
    private List<String> wishCates = new ArrayList<>();

    public static void jumpWishListLeaveActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WishListLeaveActivity.class));
    }

    @Override
    protected int setLayoutId() {
        // The feedback layout is reused; initView unhides the category row and changes the hint to
        // fit a wish.
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        initToolBar(true, "心愿单");
        tvWishCate.setVisibility(View.VISIBLE);
        etContent.setHint("说说你的心愿");
    }

    @Override
    protected void initData() {
        presenter.getSystemSetting();
    }

    @Override
    public WishListLeavePresenter initPresenter() {
        return new WishListLeavePresenter(this);
    }

    @OnClick({R.id.tv_wish_cate, R.id.tv_add_image, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wish_cate:
                // Dialog items are built from wishCates as it is at click time, and which indexes
                // that same list.
                new AlertDialog.Builder(this)
                        .setItems(wishCates.toArray(new String[0]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen category lives only in this TextView; submit reads it
                                // back from here.
                                tvWishCate.setText(wishCates.get(which));
                            }
                        }).show();
                break;
            case R.id.tv_add_image:
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(3)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> list) {
                                // Clearing first makes each pick replace the last one: choosing 2
                                // images and then 1 leaves 1, and the label reads 已选择1张图片.
                                imageList.clear();
                                if (list != null) {
                                    for (LocalMedia media : list) {
                                        imageList.add(new File(media.getRealPath()));
                                    }
                                }
                                tvAddImage.setText("已选择" + imageList.size() + "张图片");
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.tv_submit:
                // The category is checked before the content, so with both empty only the category
                // toast shows; isEmpty checks length only, so text made of spaces passes.
                if (TextUtils.isEmpty(tvWishCate.getText().toString())) {
                    ToastUtils.showShortToast(this, "请选择愿望类型");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showShortToast(this, "请填写心愿内容");
                    return;
                }
                presenter.wishListLeave(etContent.getText().toString(), tvWishCate.getText().toString(), imageList);
                break;
        }
    }

    @Override
    public void submitWishLeaveSuccess() {
        ToastUtils.showShortToast(this, "提交成功");
        // The screen closes only after the presenter reports success; on any other outcome it
        // stays open with the input intact.
        finish();
    }

    @Override
    public void bindWishCateDataToUI(List<String> strings) {
        // A null list is ignored and the previous categories are kept.
        if (strings != null) {
            wishCates = strings;
        }
    }
}
