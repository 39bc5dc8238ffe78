/*
 * Drives the IP diary list screen: it fetches diary pages and the member's publish permission,
 * posts comments and likes, and downloads diary videos. Each of these is one asynchronous
 * ModuleMainApiManager call. The diary calls send the member id read from the view's context, and
 * results return to IPDiaryView through its callbacks. The list and permission calls require both
 * status 200 and code 0, while posting a comment checks only the code. The permission call also
 * stores the official flag through MarcoSPUtils.
 */
package com.garnetor.mall.module.main.presenter;

import android.content.Intent;
import android.net.Uri;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.base.KBasePresenter;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.contact.IPDiaryView;
import com.garnetor.mall.module.main.entity.IPDiaryAuthBean;
import com.garnetor.mall.module.main.entity.IPDiaryBean;
import com.garnetor.mall.net.DownLoadFileCallback;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.MarcoSPUtils;

import java.io.File;
import java.util.List;

public class IPDiaryPresenter extends KBasePresenter<IPDiaryView> {
    public IPDiaryPresenter(IPDiaryView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    /**
     * 下载视频
     */
    public void downLoadFile(final List<String> videoUrl) {
        // One download is started per URL and they run concurrently. Each file is named from the
        // current millisecond plus the URL index, so starts in the same millisecond stay distinct.
        for (int i = 0; i < videoUrl.size(); i++) {
            final   int    index = i;
            // Files are written to the directory from CommonUtils.createDownloadFile. For example,
            // with three URLs the names carry _0, _1 and _2 before the fixed suffix.
            ModuleMainApiManager.downloadMp4(videoUrl.get(i), new DownLoadFileCallback(view.getContext(), CommonUtils.createDownloadFile().getPath(),
                    System.currentTimeMillis() + "_" + index + "baiqiujie.mp4") {
                @Override()
                public void onSuccess(Response<File> response) {
                    if (view == null)
                        return;
                    if (response.code() == 200) {
                        // The success toast is tied to the callback for index size-1. For a list
                        // of three, it appears when the third download succeeds.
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
     * IP日记评论
     */
    public void diaryComment(final int itemPosition, String diaryId, String content) {
        ModuleMainApiManager.ipDiaryCommentPublish(diaryId, content, MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "评论成功");
                    // The item position given by the caller is handed back, so the view knows
                    // which row the comment belongs to.
                    view.commentSuccess(itemPosition);
                } else {
                    // On a non-zero code, the server's message is shown as a toast instead of
                    // calling the view.
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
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
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                }
            }
        });
    }
    /**
     * 获取IP日记列表
     */
    public void getIPDiaryList(int pageNo) {
        // pageNo is sent as a string, and only the rows of the returned page reach the view.
        ModuleMainApiManager.getIPDiaryList(String.valueOf(pageNo), MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<IPDiaryBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<IPDiaryBean>> response) {
                // Both status 200 and code 0 are required before the view is even checked.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view == null)
                        return;
                    if (response.body().getData() != null) {
                        view.bindIPDiaryDataToUI(response.body().getData().getRows());
                    }
                }
            }
        });
    }
    /**
     * 获取权限
     */
    public void getIPDairyPublishAuth() {
        ModuleMainApiManager.getIPDiaryPublishAuth(MarcoSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<IPDiaryAuthBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<IPDiaryAuthBean>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view == null)
                        return;
                    // The view receives the data even when it is null; only the official-flag
                    // write needs non-null data.
                    view.getIPDiaryDataSuccess(response.body().getData());
                    if (response.body().getData() != null) {
                        if (response.body().getData() != null) {
                            MarcoSPUtils.setOfficialFlag(view.getContext(),response.body().getData().isOfficialFlag());
                        }
                    }
                }
            }
        });
    }

}
