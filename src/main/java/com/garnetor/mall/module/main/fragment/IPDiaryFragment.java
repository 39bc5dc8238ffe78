/*
 * Shows a pull-to-refresh, paged list of IP diary entries and passes the user's actions on each
 * entry to IPDiaryPresenter, which answers through the IPDiaryView methods here. initView wires
 * the views and adapter and registers for EventBus, and initData requests page 1. A swipe or a
 * scroll to the end moves the shared page counter before each request, so bindIPDiaryDataToUI
 * knows whether to replace or append. Comment, share and publish need a login and otherwise lead
 * to the login screen. Share and delete events from elsewhere patch matching rows in place, and
 * entry images can be saved to the public Pictures folder.
 */
package com.garnetor.mall.module.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseFragment;
import com.garnetor.mall.event.DeleteDiaryEvent;
import com.garnetor.mall.event.ShareSuccessEvent;
import com.garnetor.mall.module.main.activity.IpDiaryDetailsActivity;
import com.garnetor.mall.module.main.activity.IpDiaryPublishActivity;
import com.garnetor.mall.module.main.adapter.IPDiaryAdapter;
import com.garnetor.mall.module.main.contact.IPDiaryView;
import com.garnetor.mall.module.main.entity.IPDiaryAuthBean;
import com.garnetor.mall.module.main.entity.IPDiaryBean;
import com.garnetor.mall.module.main.presenter.IPDiaryPresenter;
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.GlideSimpleTarget;
import com.garnetor.mall.utils.KeyboardUtil;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.view.BqjLoadMoreView;
import com.garnetor.mall.view.EmptyView;
import com.garnetor.mall.view.decoration.DividerItemDecoration;
import com.garnetor.mall.view.popupwindow.CommentPopupWindow;
import com.garnetor.mall.view.popupwindow.SharePopupWindow;
import com.orhanobut.logger.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Description: IP日记
 */

public class IPDiaryFragment extends KBaseFragment<IPDiaryPresenter> implements IPDiaryView,
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener,
        ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    @BindView(R.id.fl_ip_diary_container)
    FrameLayout rlIpDiaryContainer;
    @BindView(R.id.tv_publish_auth)
    TextView tvPublishAuth;
    @BindView(R.id.rcv_ip_diary)
    RecyclerView rcvIpDiary;
    @BindView(R.id.srf_ip_diary)
    SwipeRefreshLayout srfIpDiary;
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.ll_ip_diary_toolbar)
    LinearLayout llIpDiaryToolBar;

    private IPDiaryAdapter ipDiaryAdapter;

    /**
     * Created once in initView and reused for every comment; showCommentWindow sets a new send
     * listener each time so the latest row's position and id are used.
     */
    private CommentPopupWindow commentPopupWindow;

    /**
     * Page number of the latest list request, starting at 1. onRefresh resets it to 1 and
     * onLoadMoreRequested increments it before calling the presenter, and bindIPDiaryDataToUI
     * reads it to choose between replacing and appending.
     */
    private int page = 1;

    /**
     * Id of the entry whose share popup was opened last, empty until a share starts;
     * shareSuccessEvent matches rows against it.
     */
    private String shareIPDiaryId = "";

    public static IPDiaryFragment getInstance() {
        IPDiaryFragment fragment = new IPDiaryFragment();
        return fragment;
    }

    @Override
    public void onRefresh() {
        //刷新数据
        page=1;
        presenter.getIPDiaryList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多数据
        page++;
        presenter.getIPDiaryList(page);
    }

    /**
     * 分享成功
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void shareSuccessEvent(ShareSuccessEvent event){
        // With no share started the id is empty and the event is ignored. Each row with a matching
        // id has its forward count raised by one, e.g. 4 becomes 5, then the whole list is
        // redrawn.
        if(!TextUtils.isEmpty(shareIPDiaryId)){
            if(ipDiaryAdapter!=null && ipDiaryAdapter.getData() != null && ipDiaryAdapter.getData().size()>0){
                for (int i = 0; i < ipDiaryAdapter.getData().size(); i++) {
                    if(shareIPDiaryId.equals(ipDiaryAdapter.getData().get(i).getDiaryId())){
                        ipDiaryAdapter.getData().get(i).setForwardCount(ipDiaryAdapter.getData().get(i).getForwardCount() + 1);
                    }
                }
                ipDiaryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void deleteDiarySuccessEvent(DeleteDiaryEvent event){
        // Matching rows are removed straight from the adapter's backing list, which is why
        // notifyDataSetChanged must follow to update the screen.
        if(!EmptyUtils.isEmpty(event) && !EmptyUtils.isEmpty(event.getDiaryId())){
            if(ipDiaryAdapter!=null && ipDiaryAdapter.getData() != null && ipDiaryAdapter.getData().size()>0){
                for (int i = 0; i < ipDiaryAdapter.getData().size(); i++) {
                    if(event.getDiaryId().equals(ipDiaryAdapter.getData().get(i).getDiaryId())){
                        ipDiaryAdapter.getData().remove(i);
                    }
                }
                ipDiaryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initView() {
        //注册
        EventBus.getDefault().register(this);
        // Top padding equals the status bar height so the toolbar content sits below it. The
        // EventBus registration made here is undone in onDestroy.
        llIpDiaryToolBar.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()),0,0);


        //设置状态栏高度
        imageWatcher.setTranslucentStatus(ScreenUtils.calcStatusBarHeight(getActivity()));
        //设置错误图片
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        //长按图片的监听
        imageWatcher.setOnPictureLongPressListener(this);
        //加载图片
        imageWatcher.setLoader(this);

        //下拉刷新
        srfIpDiary.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfIpDiary.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        rcvIpDiary.setLayoutManager(layoutManager);
        rcvIpDiary.addItemDecoration(new DividerItemDecoration(getActivity(),
                1, getActivity().getResources().getColor(R.color.colorbc),10));

        EmptyView emptyView = new EmptyView.Builder(getActivity()).logo(R.mipmap.ic_empty_diary).title("对不起，暂时还没有IP日记~").build();
        // The adapter receives the fragment's ImageWatcher, whose loader is this fragment's load
        // method; the empty view shows whenever the list has no rows.
        ipDiaryAdapter = new IPDiaryAdapter(imageWatcher);
        ipDiaryAdapter.setLoadMoreView(new BqjLoadMoreView());
        ipDiaryAdapter.setEmptyView(emptyView);
        rcvIpDiary.setAdapter(ipDiaryAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the end
        // of the list is reached.
        ipDiaryAdapter.setOnLoadMoreListener(this, rcvIpDiary);


        ipDiaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IPDiaryBean.RowsBean ipDiaryBean = (IPDiaryBean.RowsBean) adapter.getItem(position);
                if(ipDiaryBean != null){
                    IpDiaryDetailsActivity.jumpIpDiaryDetailsActivity(getActivity(),ipDiaryBean);
                }
            }
        });

        commentPopupWindow = new CommentPopupWindow(getActivity());

        // Like and unlike both go to the presenter's diaryLike, with true or false; only the diary
        // id is passed.
        ipDiaryAdapter.setOnLikeClickListenner(new IPDiaryAdapter.OnLikeClickListenner() {
            @Override
            public void onLike(String diaryId) {
                //点赞
                presenter.diaryLike(diaryId,true);
            }

            @Override
            public void onCancleLike(String diaryId) {
                //取消点赞
                presenter.diaryLike(diaryId,false);
            }
        });

        ipDiaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The row is looked up by position and the tapped child's id picks the action; a
                // null item does nothing.
                IPDiaryBean.RowsBean ipDiaryBean = (IPDiaryBean.RowsBean) adapter.getItem(position);
                if(ipDiaryBean!=null){
                    switch (view.getId()) {
                        case R.id.ll_comment://评论
                            if(MarcoSPUtils.isLogin(getActivity())){
                                //弹出评论框
                                showCommentWindow(view, position, ipDiaryBean);
                            }else{
                                goToLogin();
                            }
                            break;
                        case R.id.ll_share://分享
                            if(MarcoSPUtils.isLogin(getActivity())){
                                // Stored before the popup opens so a later ShareSuccessEvent can
                                // be matched to this row.
                                shareIPDiaryId = ipDiaryBean.getDiaryId();
                                // The popup gets the first image's path when the entry has images,
                                // and an empty string otherwise.
                                if(!EmptyUtils.isEmpty(ipDiaryBean.getImagesList())) {
                                    SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity(), ipDiaryBean.getDiaryId(), ipDiaryBean.getContent(), ipDiaryBean.getImagesList().get(0).getImagePath());
                                    if (!sharePopupWindow.isShowing()) {
                                        sharePopupWindow.showAtLocation(rlIpDiaryContainer, Gravity.BOTTOM, 0, 0);
                                    }
                                }else{
                                    SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity(), ipDiaryBean.getDiaryId(), ipDiaryBean.getContent(),"");
                                    if (!sharePopupWindow.isShowing()) {
                                        sharePopupWindow.showAtLocation(rlIpDiaryContainer, Gravity.BOTTOM, 0, 0);
                                    }
                                }
                            }else{
                                goToLogin();
                            }
                            break;
                        case R.id.rl_video://视频观看
                            // Playback needs no login and opens straight into full screen with the
                            // entry's video URL.
                            JzvdStd.startFullscreenDirectly(mContext ,JzvdStd.class, ipDiaryBean.getVideoUrl(), "");
                            break;
                        case R.id.tv_ip_diary_download://下载
                            // A video entry hands its single URL to the presenter as a one-item
                            // list; otherwise the entry's images are fetched and saved on the
                            // device.
                            if(!TextUtils.isEmpty(ipDiaryBean.getVideoUrl())){
                                List<String> list = new ArrayList<>();
                                list.add(ipDiaryBean.getVideoUrl());
                                presenter.downLoadFile(list);
                            }else{
                                downloadImg(ipDiaryBean.getImagesList());
                            }
                            break;
                    }
                }
            }
        });

        //IP日记权限
        tvPublishAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(MarcoSPUtils.isLogin(getActivity())){
                    IpDiaryPublishActivity.jumpIpDiaryPublishActivity(getActivity());
                }else{
                    goToLogin();
                }
            }
        });
    }

    /**
     * Clears all values held by SharedPreferencesHelper, then opens the login type screen.
     */
    private void goToLogin(){
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity());
        sharedPreferencesHelper.clear();
        LoginTypeActivity.jumpLoginTypeActivity(getActivity());
    }

    private void showCommentWindow(View view, final int position, final IPDiaryBean.RowsBean ipDiaryBean) {
        // The tapped view's bottom is measured before the popup appears. After 300 ms the popup's
        // top, less 20 px, is read and the list scrolls by the gap, so the tapped row ends just
        // above the input. For example, a bottom of 1500 and a popup top of 1220 give 1500 - 1200
        // = 300 px of scroll; a negative gap scrolls the other way.
        int anchorBottom = getCoordinateY(view) + view.getHeight();
        commentPopupWindow.showAtLocation(rlIpDiaryContainer, Gravity.BOTTOM,0,0);
        // Each send passes this row's position and id with the typed text to the presenter.
        commentPopupWindow.setOnCommentSendListenner(new CommentPopupWindow.onCommentSendListenner() {
            @Override
            public void onSend(String content) {
                //评论发送
                presenter.diaryComment(position,ipDiaryBean.getDiaryId(),content);
            }
        });
        view.postDelayed(() -> {
            int popupTop = getCoordinateY(commentPopupWindow.getContentView()) - 20;
            rcvIpDiary.smoothScrollBy(0, anchorBottom - popupTop);
        }, 300);
    }

    /**
     * Returns the view's top edge in screen coordinates, not relative to its parent.
     */
    private int getCoordinateY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * Starts one asynchronous bitmap load per image, and each finished load is written to storage
     * by saveImage. A null or empty list does nothing and shows no toast.
     */
    private void downloadImg(List<IPDiaryBean.RowsBean.ImagesBean> imagesBeans) {
        if(imagesBeans!=null && imagesBeans.size()>0){
            for (int i = 0; i < imagesBeans.size(); i++) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(imagesBeans.get(i).getImagePath())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                //下载的图片保存到本地
                                saveImage(resource);
                            }
                        });
            }
            Toast.makeText(getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveImage(Bitmap resource) {
        Bitmap bitmap = resource;
        // The current time in milliseconds after a fixed prefix gives each save its own file name.
        String fileName = "JPEG_bqj"+ System.currentTimeMillis() + ".jpg";
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean isSuccess = true;
        // The Pictures folder is created if it is missing; if creation fails nothing is written.
        if (path.exists()) { //判断文件夹是否存在
            isSuccess = true;
        }else{
            isSuccess = path.mkdirs();
        }

        if(isSuccess){
            File file = new File(path, fileName);
            String picPath = file.getAbsolutePath();
            OutputStream fos;
            try {
                fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; a failed write is only printed to the
                // log.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(picPath);
        }
    }

    // 多媒体更新并刷新相册
    private void galleryAddPic(String path) {
        // Asks the media scanner to index the new file so it shows up in the gallery.
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void initData() {
        /**
         * 请求网络数据：IP日记列表
         */
        presenter.getIPDiaryList(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The publish permission is requested on every resume, and only for a logged-in user.
        if(MarcoSPUtils.isLogin(getActivity())){
            presenter.getIPDairyPublishAuth();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_ip_diary;
    }

    @Override
    public IPDiaryPresenter initPresenter() {
        return new IPDiaryPresenter(this);
    }

    @Override
    public void commentSuccess(int position) {
        // Hides the keyboard and empties the input, then raises the reply count of the row at
        // position by one, e.g. 7 becomes 8.
        KeyboardUtil.hideSoftInput(getActivity());
        commentPopupWindow.clearComment();
        //跟新评论数量
        List<IPDiaryBean.RowsBean> data = ipDiaryAdapter.getData();
        data.get(position).setReplyCount(data.get(position).getReplyCount() + 1);
        ipDiaryAdapter.setNewData(data);
        ipDiaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIPDiaryDataSuccess(IPDiaryAuthBean bean) {
        // The publish button shows only when the bean grants permission and the user is still
        // logged in; in every other case it is hidden.
        if(bean!=null && bean.isDiaryAuth()){
            //IP日记授权可以显示发布按钮
            //判断是否已经登录
            if(MarcoSPUtils.isLogin(getActivity())){
                tvPublishAuth.setVisibility(View.VISIBLE);
            }else{
                tvPublishAuth.setVisibility(View.GONE);
            }
        }else{
            tvPublishAuth.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindIPDiaryDataToUI(List<IPDiaryBean.RowsBean> listBeans) {
        // Page 1 replaces the list and later pages append. A page of fewer than 20 rows is taken
        // as the last one: 12 rows on page 1 end loading and turn load-more off, while 20 rows
        // keep it on for page 2.
        if(page == 1){
            //刷新
            srfIpDiary.setRefreshing(false);
            // Cleared first, so an empty reply leaves the empty view showing.
            ipDiaryAdapter.getData().clear();
            if(listBeans!=null && listBeans.size()>0){
                if(listBeans.size()< 20){
                    ipDiaryAdapter.loadMoreEnd();
                    //第一次加载
                    ipDiaryAdapter.setNewData(listBeans);
                    ipDiaryAdapter.setEnableLoadMore(false);
                }else{
                    ipDiaryAdapter.setNewData(listBeans);
                    ipDiaryAdapter.setEnableLoadMore(true);
                }
            }else{
                ipDiaryAdapter.loadMoreEnd();
            }
            ipDiaryAdapter.notifyDataSetChanged();
        }else{
            // Stops the load-more indicator; an empty later page marks the end of the list.
            ipDiaryAdapter.loadMoreComplete();
            if(listBeans!=null && listBeans.size()>0){
                if(listBeans.size()<20){
                    ipDiaryAdapter.loadMoreEnd(false);
                }
                ipDiaryAdapter.addData(listBeans);
                ipDiaryAdapter.notifyDataSetChanged();
            }else{
                ipDiaryAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Reports the outcome of a share as a toast; onActivityResult passes it to the SDK calls.
     */
    private IUiListener mIUiListener = new IUiListener() {

        @Override
        public void onComplete(Object o) {
            Logger.d("sss"+o.toString());
            //分享成功
            Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            //分享异常
            Toast.makeText(getContext(), "分享异常", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            //取消分享
            Toast.makeText(getContext(), "取消分享", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to onActivityResultData. For request code 10100 with one of the three
        // listed result codes, the data also goes to handleResultData with the same listener.
        Tencent.onActivityResultData(requestCode,resultCode,data,mIUiListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from initView so the bus stops delivering events to this
        // fragment once it is destroyed.
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPictureLongPress(ImageView v, Uri uri, int pos) {

    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback callback) {
        RequestOptions requestOptions = RequestOptions.centerCropTransform();
        Glide.with(context).asBitmap().load(uri.toString()).apply(requestOptions).into(new GlideSimpleTarget(callback));
    }
}
