/*
 * Backs the invite-friends screen: it loads the invite banner data and saves a given image into
 * the public Pictures folder. Saving runs as a chain. Glide decodes the URL into a bitmap,
 * saveImage writes it as a JPEG file, and galleryAddPic broadcasts a media-scan request so the new
 * file appears in the gallery. An exception while writing ends the chain before the broadcast and
 * the toast.
 */
package com.garnetor.mall.module.user.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.contact.InviteFriendView;
import com.garnetor.mall.module.user.entity.InviteFriendBannerBean;
import com.garnetor.mall.net.JsonCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 邀请好友
 */
public class InviteFriendPresenter extends KBasePresenter<InviteFriendView> {

    public InviteFriendPresenter(InviteFriendView view) {
        super(view);
    }

    @Override
    protected void init() {

    }


    /**
     * Returns before loading when the view is already gone, since Glide is bound to the view's
     * context.
     */
    public void downloadImg(String url) {
        if (view == null) {
            return;
        }
        Glide.with(view.getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Runs when Glide hands back the bitmap; the success toast is shown by
                        // the save step only once the file was written.
                        saveImage(resource);
                    }
                });
    }

    private void saveImage(Bitmap resource) {
        // The file name carries the current time in milliseconds, e.g. 123456 gives
        // "JPEG_bqj123456.jpg", so repeated saves get distinct names unless two happen in the same
        // millisecond.
        String timeStamp = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        // The Pictures folder is used as the folder that the file is written into.
        String stogare = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File appDir = new File(stogare);
        // If the folder neither exists nor can be created, nothing is written and no message is
        // shown.
        if (appDir.exists() || appDir.mkdirs()) {
            File file = new File(appDir, timeStamp);
            String path = file.getAbsolutePath();
            try {
                OutputStream fos = new FileOutputStream(file);
                // Quality 100 is the top of the 0–100 JPEG range, so the bitmap is stored with the
                // least compression loss.
                resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Runs only when writing finished without an error.
            galleryAddPic(path);
            ToastUtils.showShortToast(view.getContext(), "图片保存成功，请前往相册查看");
        }
    }

    private void galleryAddPic(String path) {
        if (view == null) {
            return;
        }
        // The scan request names only the single new file, turned into a file Uri, so just that
        // file is indexed.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        intent.setData(contentUri);
        view.getContext().sendBroadcast(intent);
    }


    /**
     * The banner data is handed to the view only on response code 0; other codes leave the screen
     * as it is.
     */
    public void getInviteFriendBanner() {
        ModuleUserApi.getInviteCode( new JsonCallback<BQJResponse<InviteFriendBannerBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<InviteFriendBannerBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindInviteFriendBannerData(response.body().getData());
                }
            }
        });
    }
}
