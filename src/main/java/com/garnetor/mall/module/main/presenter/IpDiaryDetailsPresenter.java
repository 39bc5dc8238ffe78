/*
 * Backs the diary detail screen: deleting the diary, listing, posting, replying to, liking and
 * deleting comments, liking the diary, and saving videos, images and a screenshot to shared
 * storage. Network actions are asynchronous ModuleMainApiManager calls that send the member id
 * from the view's context. Their view callbacks fire only when the response code is 0. Images are
 * written as JPEGs into the public Pictures directory, and downloaded files trigger a media scan
 * so the gallery lists them. saveDiaryFaceImage works synchronously and returns the path, while
 * downloadImg relies on Glide callbacks that each save one bitmap.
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
import com.garnetor.mall.module.main.contact.IpDiaryDetailsView;
import com.garnetor.mall.module.main.entity.DiaryCommentBean;
import com.garnetor.mall.module.main.entity.IPDiaryBean;
import com.garnetor.mall.net.DialogCallback;
import com.garnetor.mall.net.DownLoadFileCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class IpDiaryDetailsPresenter extends KBasePresenter<IpDiaryDetailsView> {
    public IpDiaryDetailsPresenter(IpDiaryDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    /**
     * IP日记详情页 下载视频
     */
    public void downLoadFile(final List<String> videoUrl) {
        for (int i = 0; i < videoUrl.size(); i++) {
            final   int    index = i;
            // Videos are saved under the CommonUtils download directory. Each name is made of the
            // current millisecond, the list index and a fixed suffix, so the second URL gets index
            // 1.
            ModuleMainApiManager.downloadMp4(videoUrl.get(i), new DownLoadFileCallback(view.getContext(), CommonUtils.createDownloadFile().getPath(),
                    System.currentTimeMillis() + "_" + index + "baiqiujie.mp4") {
                @Override()
                public void onSuccess(Response<File> response) {
                    if (view == null)
                        return;
                    if (response.code() == 200) {
                        // Only the callback for index size-1 shows the toast, but every successful
                        // download triggers a gallery scan.
                        if (index == videoUrl.size() - 1) {
                            ToastUtils.showShortToast(view.getContext(), "视频下载成功，请前往相册查看");
                        }
                        view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                    }
                }
            });
        }
    }
    /**
     * 删除日记
     */
    public void deleteIpDiary(final String id) {
        // On code 0 the diary id is handed back, so the view knows which diary was removed.
        ModuleMainApiManager.deleteIpDiary(MarcoSPUtils.getMemberId(view.getContext()), id, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                if (response.body().getCode() == 0) {
                    view.deleteIpDiarySuccess(id);
                }
            }

        });
    }

    /**
     * 保存截图到本地并返回文件路径
     */
    public String saveDiaryFaceImage(Bitmap bitmap) {
        // The name is built from a fixed prefix and the current time in milliseconds, with a .jpg
        // extension.
        String imageName = "JPEG_" + "bqj" + System.currentTimeMillis() + ".jpg";
        // 存储的路径
        File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A missing Pictures directory is created. If creation fails, the empty string is
        // returned, which is the same value that signals a write failure below.
        if (!f.exists()) {
            boolean res = f.mkdirs(); // 再次判断
            if (!res) {
                return "";
            }
        }
        File file = new File(f, imageName); // 图片路径
        String filePath = file.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, so the screenshot is stored with the least
            // compression loss.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            // The absolute path is returned only after the stream is closed, so callers must treat
            // an empty string as failure.
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * 评论回复
     *
     * @param id      评论ID
     * @param content 回复内容
     */
    public void commentReply(final String id, final String content) {
        // On code 0, the reply content and comment id are handed back to the view; on any other
        // code, the server's message is shown as a toast.
        ModuleMainApiManager.commentReply(MarcoSPUtils.getMemberId(view.getContext()), id, content, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                if (response.body().getCode() == 0) {
                    view.commentReplySuccess(content, id);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
    /**
     * IP日记评论点赞／取消
     */
    public void commentLike(String resourceId, final int type) {
        // type is passed through to the API unchanged, and the response triggers no view update.
        ModuleMainApiManager.commentLike(MarcoSPUtils.getMemberId(view.getContext()), resourceId, type, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
            }
        });
    }
    /**
     * 删除IP日记评论
     */
    public void deleteComment(final String id) {
        ModuleMainApiManager.deleteComment(MarcoSPUtils.getMemberId(view.getContext()), id, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                // The deleted comment's id is returned to the view only on code 0.
                if (response.body().getCode() == 0) {
                    view.commentDeleteSuccess(id);
                }
            }
        });
    }

    /**
     * 获取日记评论列表
     */
    public void getCommentList(int pageNo, String resourceId) {
        ModuleMainApiManager.getCommentList(MarcoSPUtils.getMemberId(view.getContext()), resourceId, pageNo, new JsonCallback<BQJResponse<DiaryCommentBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DiaryCommentBean>> response) {
                if (view == null)
                    return;
                // Both status 200 and code 0 are required, and only the page's rows are passed to
                // the view.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.bindCommentDataToUI(response.body().getData().getRows());
                }
            }
        });
    }
    /**
     * IP日记评论
     */
    public void diaryComment(String diaryId, String content) {
        ModuleMainApiManager.ipDiaryCommentPublish(diaryId, content, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                // On code 0 a toast is shown and commentSuccess is called with no position. Any
                // other code gives no feedback, unlike commentReply.
                if (response.body().getCode() == 0) {
                    com.lljjcoder.style.citylist.Toast.ToastUtils.showShortToast(view.getContext(), "评论成功");
                    view.commentSuccess();
                }
            }
        });
    }
    /**
     * IP日记点赞
     */
    public void diaryLike(String diaryId, boolean isLike) {
        ModuleMainApiManager.ipDiaryLike(diaryId, isLike, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

            }
        });
    }

    /**
     * 图片下载
     */
    public void downloadImg(List<IPDiaryBean.RowsBean.ImagesBean> imgList){
        // Returns early when no view is attached or the list is null or empty, so no toast appears
        // in those cases.
        if (view == null){
            return;
        }
        if (imgList == null || imgList.size() <=0){
            return;
        }
        for (int i = 0;i<imgList.size();i++){
            // Glide loads each image path as a Bitmap, and each onResourceReady saves one file
            // through saveImage.
            Glide.with(view.getContext()).asBitmap().load(imgList.get(i).getImagePath()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    saveImage(resource);
                }
            });
        }
        // The toast is shown as soon as the loads are queued; each file is saved later, in its own
        // onResourceReady.
        Toast.makeText(view.getContext(),"图片下载成功",Toast.LENGTH_SHORT).show();
    }
    /**
     * 图片保存
     */
    private void saveImage(Bitmap bitmap) {
        String fileName;
        // The path is built the same way as in saveDiaryFaceImage, so it has the same millisecond
        // naming.
        String imageName = "JPEG_" + "bqj" + System.currentTimeMillis() + ".jpg";
        // 存储的路径
         fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        // A missing Pictures directory is created. If that fails, the bitmap is not written and no
        // scan is sent.
        File f = new File(fileName);

        if (!f.exists()) {
            boolean res = f.mkdirs(); // 再次判断
            if (res) {
            } else {
                return;
            }
        }
        File file = new File(f, imageName); // 图片路径
        String filePath = file.getAbsolutePath();
        // A write error is only printed, and the gallery scan below still runs for the path.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The media scan is requested after the write attempt, so the new file shows up in the
        // gallery.
        galleryAddPic(filePath);
    }
    /**
     * 最后通知图库更新
     */
    private void galleryAddPic(String filePath) {
        // An attached view is needed for the context that sends the broadcast; without one, no
        // scan is requested.
        if (view == null){
            return;
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        view.getContext().sendBroadcast(mediaScanIntent);
    }
}
