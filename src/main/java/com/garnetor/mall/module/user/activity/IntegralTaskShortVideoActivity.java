/*
 * Points task screen showing a snapping feed of short videos, loaded page by page, together with
 * the user's current points. initData asks the presenter for the task state and the first page. If
 * the task state says the video task is on and not yet complete, a delayed integralReceiver call
 * is scheduled for the given number of seconds. The Handler holding that call is cleared in
 * onDestroy, and videos are released on pause. Like taps update the item locally at once and send
 * the new state to the presenter.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.user.adapter.HomeShortVideoListAdapter;
import com.garnetor.mall.module.user.contact.IntegralTaskShortVideoView;
import com.garnetor.mall.module.user.entity.GoodsShortVideoBean;
import com.garnetor.mall.module.user.presenter.IntegralTaskShortVideoPresenter;

import java.util.List;

/**
 * 积分任务：看短视频，看满规定秒数领取积分
 */
public class IntegralTaskShortVideoActivity extends KBaseActivity<IntegralTaskShortVideoPresenter> implements IntegralTaskShortVideoView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rcv_short_video)
    RecyclerView rcvShortVideo;

    private int page = 1;
    private HomeShortVideoListAdapter shortVideoListAdapter;
    /**
     * This handler only holds the delayed reward request, so onDestroy can drop it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();

    public static void JumpIntegralTaskVideoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, IntegralTaskShortVideoActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral_task_short_video;
    }

    @Override
    protected void initView() {
        initToolBar(true, "看视频领积分");
        rcvShortVideo.setLayoutManager(new LinearLayoutManager(this));
        // PagerSnapHelper makes each scroll settle with a single item snapped into place.
        new PagerSnapHelper().attachToRecyclerView(rcvShortVideo);
        shortVideoListAdapter = new HomeShortVideoListAdapter(false);
        rcvShortVideo.setAdapter(shortVideoListAdapter);
        shortVideoListAdapter.setOnLoadMoreListener(this, rcvShortVideo);
        shortVideoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsShortVideoBean item = (GoodsShortVideoBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.ll_short_video_like) {
                    // The toggle is applied to the item before any reply, and the count moves by
                    // one in the matching direction; e.g. an unliked item with 5 likes becomes
                    // liked with 6.
                    boolean like = !item.isLikeStatus();
                    presenter.shortVideoLike(item.getId(), like);
                    item.setLikeStatus(like);
                    item.setLikeCount(item.getLikeCount() + (like ? 1 : -1));
                    adapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.ll_jump_goods_details) {
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(IntegralTaskShortVideoActivity.this, item.getGoodsId(), 0);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests start here; page is reset before the list request so its result replaces
        // the feed.
        presenter.videoTaskGetIntegral();
        page = 1;
        presenter.getShortVideoList(page);
    }

    @Override
    public IntegralTaskShortVideoPresenter initPresenter() {
        return new IntegralTaskShortVideoPresenter(this);
    }

    /**
     * Until today's task is complete, watching for the given seconds earns the reward.
     */
    @Override
    public void bindIntegralTaskDataToUI(int myPoints, int pointsUnit, boolean videoTaskFlag, boolean taskComplete, int seconds, int rewardPoint, boolean pointPayStartFlag) {
        tvIntegral.setText("我的积分：" + myPoints);
        if (videoTaskFlag && !taskComplete) {
            // The delay is seconds * 1000L, so the product is a long; e.g. 30 seconds gives 30000
            // ms. Each call that finds the task incomplete schedules one more request.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.integralReceiver();
                }
            }, seconds * 1000L);
        }
    }

    @Override
    public void bindShortVideoDataToUI(List<GoodsShortVideoBean> shortVideoBeans, boolean hasNextPage, boolean completeFlag) {
        // Page 1 replaces the feed; later pages finish the pending load-more and append their
        // items.
        if (page == 1) {
            shortVideoListAdapter.setNewData(shortVideoBeans);
        } else {
            shortVideoListAdapter.loadMoreComplete();
            shortVideoListAdapter.addData(shortVideoBeans);
        }
        // The hasNextPage flag from the presenter decides when paging ends.
        if (!hasNextPage) {
            shortVideoListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getShortVideoList(page);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video so playback does not continue while the screen is
        // paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are dropped before destruction so the delayed reward request cannot
        // run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
