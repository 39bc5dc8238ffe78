/*
 * Loads a pre-sale item's details, binds its text fields, then merges its videos and images into
 * one list for the view's media adapter; it also saves that media to the device.
 * getPreSaleDetailsData hands the video and image lists to assemblyDetailsData on success.
 * downLoadFile fetches each video into the download directory and asks the media scanner to index
 * it. downloadImg loads each image as a bitmap with Glide, then saveImage writes it as a JPEG
 * under the public Pictures directory and galleryAddPic requests a scan. Every path uses the
 * view's context, so the view must be attached when these methods are called.
 */
package com.garnetor.mall.module.main.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.PreSaleDetailsView;
import com.garnetor.mall.module.main.entity.PreSaleAdapterDataBean;
import com.garnetor.mall.module.main.entity.PreSaleDetailsBean;
import com.garnetor.mall.net.DownLoadFileCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PreSaleDetailsPresenter extends KBasePresenter<PreSaleDetailsView> {

    public PreSaleDetailsPresenter(PreSaleDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {}


    /**
     * 获取预售详情数据
     * @param id
     */
    public void getPreSaleDetailsData(String id){
        ModuleMainApiManager.getPreSalesDetails(id, new JsonCallback<BQJResponse<PreSaleDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreSaleDetailsBean>> response) {
                if (view == null) {
                    return;
                }
                // Needs code 0 and a non-null payload; otherwise neither the text nor the media
                // list is bound.
                if(response.body().getCode() ==0 && response.body().getData() !=null){
                    view.bindGoodsInfoDataToUI(response.body().getData().getGoodsName(),response.body().getData().getInventory(),
                            response.body().getData().getPrice(),response.body().getData().getDescription());
                    // Runs after the text fields are bound, so the view receives the goods info
                    // first and the media list second.
                    assemblyDetailsData(response.body().getData().getVideo(),response.body().getData().getImages());
                }
            }
        });
    }


    /** 组装数据 **/
    private void assemblyDetailsData(List<PreSaleDetailsBean.VideoBean> video, List<PreSaleDetailsBean.ImagesBean> images){
        // Videos go in before images, so with v videos the images start at position v. For
        // example, 2 videos and 3 images give 5 entries, with the images at positions 2 to 4.
        // Every entry starts with the false flag.
        List<PreSaleAdapterDataBean> dataBeans = new ArrayList<>();
        if(video !=null && video.size()>0){
            for(PreSaleDetailsBean.VideoBean videoBean:video){
                dataBeans.add(new PreSaleAdapterDataBean(videoBean.getImagePathSmall(), videoBean.getImagePath(), videoBean.getVideoTime(), false));
            }
        }
        if(images !=null && images.size()>0){
            for(PreSaleDetailsBean.ImagesBean imagesBean:images){
                // Images carry "0" where videos carry their video time. A null or empty list adds
                // nothing, and if both lists are empty the view still receives an empty list.
                dataBeans.add(new PreSaleAdapterDataBean(imagesBean.getImagePathSmall(), imagesBean.getImagePath(), "0", false));
            }
        }
        view.bindPreSalesDetailsDataToUI(dataBeans);
    }

    /**
     * Starts one download per URL in parallel; each file name is prefixed with the current time in
     * milliseconds and the URL's index.
     */
    public void downLoadFile(List<String> VideoUrl){
           for(int i=0;i<VideoUrl.size();i++){
                // A per-iteration copy of the index, so the anonymous callback can capture it as
                // effectively final.
                int finalI = i;
                // The file name joins the current time in milliseconds, an underscore, the index
                // and a fixed suffix. The index keeps names distinct when several requests are
                // created within the same millisecond.
                ModuleMainApiManager.downloadMp4(VideoUrl.get(i), new DownLoadFileCallback(view.getContext(), CommonUtils.createDownloadFile().getPath(), System.currentTimeMillis()+"_"+i+"baiqiujie.mp4") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        if (view == null)
                            return;
                        if(response.code() ==200){
                           // Only the callback for the last URL's index shows the toast. It does
                           // not wait for the other downloads, and no toast appears if that one
                           // download returns a code other than 200.
                           if(finalI == VideoUrl.size()-1){
                               ToastUtils.showShortToast(view.getContext(),"视频下载成功，请前往相册查看");
                           }
                            view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                        }
                    }
                });
           }
    }

    public void downloadImg(List<String> imgUrl){
        // A null or empty list loads nothing and shows no toast.
        if(imgUrl!=null && imgUrl.size() >0){
            for(int i=0;i<imgUrl.size();i++){
                Glide.with(view.getContext())
                        .asBitmap()//必须
                        .load(imgUrl.get(i))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                //此处保存resource到sd卡
                                saveImage(resource);
                            }});
            }
            // Runs as soon as the loop has queued the loads, before Glide delivers any bitmap to
            // onResourceReady.
            Toast.makeText(view.getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveImage(Bitmap bmp) {
        Bitmap bitmap = bmp;
        String name = "JPEG_bqj"+System.currentTimeMillis() + ".jpg";
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Writing goes ahead only if the Pictures directory exists or can be created; otherwise
        // the bitmap is dropped without notice.
        if (appDir.exists() || appDir.mkdirs()) {
            File file = new File(appDir,name);
            String filePath = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // 100 is the highest JPEG quality value. If the write or the close throws, the
                // trace is printed and the gallery scan below still runs for the path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 最后通知图库更新
            galleryAddPic(filePath);
        }
    }

    private void galleryAddPic(String filePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        view.getContext().sendBroadcast(mediaScanIntent);
    }

}
