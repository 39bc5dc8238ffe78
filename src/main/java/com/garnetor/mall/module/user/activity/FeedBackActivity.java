/*
 * Feedback form that collects text and up to three gallery images, then sends both to the
 * presenter, which closes the screen on success. The picker callback and the submit click share
 * one list of files. Each pick result replaces that list, and submit sends whatever it holds at
 * that moment.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garnetor.mall.R;
import com.garnetor.mall.base.GlideEngine;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.contact.FeedbackView;
import com.garnetor.mall.module.user.presenter.FeedbackPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：文字加可选图片
 */
public class FeedBackActivity extends KBaseActivity<FeedbackPresenter> implements FeedbackView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;

    /**
     * This final list is filled only by the picker callback; it may be empty, in which case submit
     * sends the text alone.
     */
    private final List<File> imageList = new ArrayList<>();

    public static void jumpFeedBackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        initToolBar(true, "意见反馈");
    }

    @Override
    protected void initData() {

    }

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @OnClick({R.id.tv_add_image, R.id.tv_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_add_image) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setMaxSelectNum(3)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> list) {
                            // Clearing first makes a new pick replace the old one instead of
                            // adding to it, so picking 2 images and then 1 leaves 1, and the total
                            // never exceeds the picker's limit of three.
                            imageList.clear();
                            if (list != null) {
                                for (LocalMedia media : list) {
                                    imageList.add(new File(media.getRealPath()));
                                }
                            }
                            // Shows the current count, e.g. 已选择2张图片 after picking two images.
                            tvAddImage.setText("已选择" + imageList.size() + "张图片");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            // Sends the current text and files, with null as the third argument.
            presenter.feedBack(etContent.getText().toString(), imageList, null);
        }
    }

    @Override
    public void feedbackSuccess() {
        finish();
    }
}
