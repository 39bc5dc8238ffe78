/*
 * Plays one video full screen from a URL passed in the launching intent, through the app's proxy
 * URL, and can offer a download button. The download path checks storage or media permissions that
 * depend on the API level, asks through a confirm dialog and EasyPermissions, and then hands the
 * URL to DownLoadFileUtils. Back, pause and resume are routed to the Jzvd player statics so
 * playback follows the activity lifecycle.
 */
package com.garnetor.mall.module.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.R;
import com.garnetor.mall.base.BasePresenter;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.emun.MarcoPremissionEnum;
import com.garnetor.mall.utils.DownLoadFileUtils;
import com.garnetor.mall.view.dialog.BQJDialog;
import com.garnetor.mall.view.popupwindow.PremissionPopupWindow;
import com.garnetor.mall.view.video.MuteJzvdStd;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VideoPlayerActivity extends KBaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.jz_video)
    MuteJzvdStd jzVideo;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private static final int PRC_SAVE_PHOTO = 1;
    /**
     * Starts this screen with the URL and download flag as extras; both getters below read them
     * back from the intent, with downloadFlag defaulting to false.
     */
    public static void jumpVideoPlayerActivity(Context context, String dataSourceUrl,boolean downloadFlag) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("dataSourceUrl", dataSourceUrl);
        intent.putExtra("downloadFlag",downloadFlag);
        context.startActivity(intent);
    }

    private String getDataSourceUrl() {
        return getIntent().getStringExtra("dataSourceUrl");
    }

    private boolean downloadFlag(){
        return getIntent().getBooleanExtra("downloadFlag",false);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        // The download button shows and gets a listener only when the flag is true; the listener
        // ignores the URL it is given and downloads getDataSourceUrl instead.
        jzVideo.setShowDownload(downloadFlag());
        if (downloadFlag()) {
            jzVideo.setDownloadListenner(new MuteJzvdStd.DownloadListenner() {
                @Override
                public void onDownload(String dataSourceUrl) {
                    downLoadPhotoWrapper();
                }
            });
        }
        jzVideo.setVolume(true);
        // The player receives the proxy's URL, not the raw one passed in.
        String proxyUrl = MyApplication.getProxy(this).getProxyUrl(getDataSourceUrl());
        JZDataSource jzDataSource = new JZDataSource(proxyUrl,"");
        jzVideo.setUp(jzDataSource,0);
        jzVideo.startVideoAfterPreloading();
    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    /**
     * EasyPermissions calls this again by request code once all permissions are granted.
     */
    @AfterPermissionGranted(PRC_SAVE_PHOTO)
    private void downLoadPhotoWrapper() {
        String[] permList;
        // On API 33 and later only READ_MEDIA_IMAGES is checked; older versions need both
        // external-storage read and write.
        if (Build.VERSION.SDK_INT >= 33) {
            permList = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            permList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // With permission already held the download starts at once; otherwise the dialog asks
        // first, and "拒绝" leaves without requesting.
        if (EasyPermissions.hasPermissions(this, permList)) {
            DownLoadFileUtils.downLoadFile(VideoPlayerActivity.this, getDataSourceUrl());
        } else {
            // Do not have permissions, request them now
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("您在使用图片、视频的下载的功能之前，请先允许访问您的文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            // The request uses PRC_SAVE_PHOTO, the same code as the annotation
                            // above, which is what lets a full grant re-run this method.
                            EasyPermissions.requestPermissions(VideoPlayerActivity.this, "下载图片或视频需要以下权限:\n1.文件读取、写入权限", PRC_SAVE_PHOTO, permList);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    })
                    .show();

        }
    }

    /**
     * Forwarding to EasyPermissions is what dispatches the result to onPermissionsDenied,
     * onPermissionsGranted and the annotated download method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On a denial for the download request, a popup that back and outside taps cannot dismiss
        // explains the storage permission.
        if (requestCode == PRC_SAVE_PHOTO) {
            CenterPopupView centerPopupView = new PremissionPopupWindow(mContext, MarcoPremissionEnum.WRITE_SD_CARD.getTitle(), MarcoPremissionEnum.WRITE_SD_CARD.getContent());
            new XPopup.Builder(centerPopupView.getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(centerPopupView)
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pausing releases every Jzvd video before its pause hook, so the stream does not keep running
     * in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
