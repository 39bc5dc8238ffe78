/*
 * Binds diary beans into the item_ip_diary_details layout with the same fields and media rules as
 * the list adapter, but sets no date. For agent_auth items the share block is collapsed with GONE.
 * Avatar and cover loads use the adapter's own context, and the like toggle runs on every tap with
 * no login check. The host supplies an ImageWatcher for full-size viewing and must set an
 * OnLikeClickListenner before likes are tapped. Download, share, comment and video taps go through
 * the base adapter's item-child click listener.
 */
package com.garnetor.mall.module.main.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.IPDiaryBean;
import com.garnetor.mall.view.NineGridView;
import com.garnetor.mall.view.adapter.NineImageAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IPDiaryDetailsAdapter extends BaseQuickAdapter<IPDiaryBean.RowsBean, BaseViewHolder> {
    private ImageWatcher imageWatcher;
    /**
     * Called with the diary id on each like or unlike. The adapter updates the icon, flag and
     * count itself right after the call.
     */
    private OnLikeClickListenner onLikeClickListenner;
    // 创建TransitionOptions来指定加载图片的过渡动画
    private RequestOptions mRequestOptions;
    /**
     * Fit-center plus cross-fade, created once and handed to each row's image grid.
     */
    private DrawableTransitionOptions mDrawableTransitionOptions;

    /**
     * Takes no data; rows are supplied later through the base adapter.
     */
    public IPDiaryDetailsAdapter(ImageWatcher imageWatcher) {
        super(R.layout.item_ip_diary_details, new ArrayList<>());
        this.imageWatcher = imageWatcher;
        mRequestOptions = new RequestOptions().fitCenter();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    public void setOnLikeClickListenner(OnLikeClickListenner onLikeClickListenner) {
        this.onLikeClickListenner = onLikeClickListenner;
    }


    @Override
    protected void convert(BaseViewHolder helper, final IPDiaryBean.RowsBean item) {
        // Both ids are registered on every bind, and the base adapter reports their taps with the
        // row position.
        helper.addOnClickListener(R.id.tv_ip_diary_download);//二楼的下载按钮
        helper.addOnClickListener(R.id.ll_share);//分享按钮
        LinearLayout mLLShare = helper.getView(R.id.ll_share);//分享整体布局
        TextView tv_share = helper.getView(R.id.tv_share);//分享次数
        TextView tv_like_count = helper.getView(R.id.tv_like_count);//点赞次数
        TextView tv_comment_count = helper.getView(R.id.tv_comment_count);//评论次数
        final ImageView likeIcon = helper.getView(R.id.img_like);//点赞喜欢图标
        ImageView mImgUserLevel = helper.getView(R.id.img_ip_user_level);//官方标签
        LinearLayout mLLComment = helper.getView(R.id.ll_comment);//评论图标布局
        CircleImageView mCvAvatar = helper.getView(R.id.img_ip_user_head_pic);//用户头像
        TextView mTvUserName = helper.getView(R.id.tv_ip_user_name);//用户名字
        TextView mTvIpDiaryTitle = helper.getView(R.id.tv_ip_diary_title);//文章标题
        TextView mTvIpDiaryDownload = helper.getView(R.id.tv_ip_diary_download);//文章下载
        NineGridView mNineGridView = helper.getView(R.id.ng_img);//图片展示布局
        RelativeLayout mRLVideo = helper.getView(R.id.rl_video);//视频展示布局
        ImageView mIvVideo = helper.getView(R.id.img_video_face_img);//视频封面展示
        // All state is set from the bean on every bind because holders are reused.
        likeIcon.setImageResource(item.isFocusDiary() ? R.mipmap.ic_ip_diary_like_light : R.mipmap.ic_ip_diary_like);
        mImgUserLevel.setVisibility(item.isOfficalFlag() ? View.VISIBLE : View.GONE);
        // GONE removes the share block from the layout for agent_auth items, so neighbouring views
        // can take its space.
        mLLShare.setVisibility("agent_auth".equals(item.getWatchAuth()) ? View.GONE : View.VISIBLE);
        if (item.isCommentFlag()) {
            mLLComment.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ll_comment);
        } else {
            mLLComment.setVisibility(View.INVISIBLE);
        }
        // This is the default visibility, which the media check below overrides.
        mTvIpDiaryDownload.setVisibility(View.VISIBLE);
        tv_share.setText(String.valueOf(item.getForwardCount()));
        tv_like_count.setText(String.valueOf(item.getLikeCount()));
        tv_comment_count.setText(String.valueOf(item.getReplyCount()));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.morenhead)
                .error(R.drawable.morenhead);
        // The avatar request is scoped to the adapter's context, and an empty or failed URL shows
        // the default head image.
        Glide.with(mContext).load(item.getAvatarImg()).apply(options).into(mCvAvatar);
        mTvUserName.setText(item.getNickName());
        if (!TextUtils.isEmpty(item.getContent())) {
            mTvIpDiaryTitle.setVisibility(View.VISIBLE);
            mTvIpDiaryTitle.setText(item.getContent());
        } else {
            mTvIpDiaryTitle.setVisibility(View.GONE);
        }
        // Download is hidden only when the video URL is empty and the image list is null; a
        // non-null empty list keeps download visible.
        if (TextUtils.isEmpty(item.getVideoUrl()) && item.getImagesList() == null) {
            mTvIpDiaryDownload.setVisibility(View.GONE);
        } else {
            mTvIpDiaryDownload.setVisibility(View.VISIBLE);
        }
        // The image grid shows only when there is no video and at least one image. For example, a
        // bean with a video URL and three images shows the video block with the first image as its
        // cover.
        if (TextUtils.isEmpty(item.getVideoUrl()) && item.getImagesList() != null && item.getImagesList().size() > 0) {
            mRLVideo.setVisibility(View.GONE);
            mNineGridView.setVisibility(View.VISIBLE);
            mNineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, item.getImagesList()));
            // Each tap rebuilds the full-size URI list from imagePath and opens the watcher at the
            // tapped view, together with all of the grid's image views.
            mNineGridView.setOnImageClickListener((m, view) -> {
                List<Uri> images = new ArrayList<>();
                if (item.getImagesList() != null && item.getImagesList().size() > 0) {
                    for (IPDiaryBean.RowsBean.ImagesBean bean : item.getImagesList()) {
                        images.add(Uri.parse(bean.getImagePath()));
                    }
                }
                // Skipping the watcher when no URI was built keeps it from opening an empty
                // viewer.
                if (images.size() > 0)
                    imageWatcher.show((ImageView) view, mNineGridView.getImageViews(), images);
            });
        } else if (!TextUtils.isEmpty(item.getVideoUrl())) {
            // Video taps are reported as a child click on rl_video.
            helper.addOnClickListener(R.id.rl_video);
            mNineGridView.setVisibility(View.GONE);
            mRLVideo.setVisibility(View.VISIBLE);
            mIvVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover uses the small image path of the first entry and loads only when an entry
            // exists.
            if (item.getImagesList() != null && !item.getImagesList().isEmpty())
                Glide.with(mContext).load(item.getImagesList().get(0).getImagePathSmall()).into(mIvVideo);
        } else {
            mNineGridView.setVisibility(View.GONE);
            mRLVideo.setVisibility(View.GONE);
        }
        // Handled directly instead of through addOnClickListener, so the base adapter's child
        // click listener never sees like taps.
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean flag decides the direction and is flipped after the callback, so a
                // second tap undoes the first.
                if (item.isFocusDiary()) {
                    onLikeClickListenner.onCancleLike(item.getDiaryId());
                    likeIcon.setImageResource(R.mipmap.ic_ip_diary_like);
                    item.setFocusDiary(false);
                    // Adjusting the bean's count keeps it consistent on rebind: a count of 10
                    // shows 9 after unliking and 10 again after liking.
                    item.setLikeCount(item.getLikeCount() - 1);
                    tv_like_count.setText(String.valueOf(item.getLikeCount()));
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
                    likeIcon.startAnimation(anim);
                } else {
                    onLikeClickListenner.onLike(item.getDiaryId());
                    likeIcon.setImageResource(R.mipmap.ic_ip_diary_like_light);
                    item.setLikeCount(item.getLikeCount() + 1);
                    tv_like_count.setText(String.valueOf(item.getLikeCount()));
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
                    likeIcon.startAnimation(anim);
                    item.setFocusDiary(true);
                }
            }
        });
    }

    /**
     * Host-side hooks for like and unlike, each given the diary id.
     */
    public interface OnLikeClickListenner {
        void onLike(String diaryId);

        void onCancleLike(String diaryId);
    }

}
