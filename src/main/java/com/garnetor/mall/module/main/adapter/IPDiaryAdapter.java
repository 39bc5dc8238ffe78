/*
 * Binds each diary row of a list into the item_ip_diary layout: the author's avatar and name, the
 * text, the date, the share, like and comment counts, and either a nine-image grid or a video
 * cover. The owning screen passes in an ImageWatcher, which is used to open full-size images. It
 * also sets an OnLikeClickListenner, which must be set before any like tap because the like
 * handler calls it without a check. Download, share, comment and video taps go to the base
 * adapter's item-child click listener. Likes are handled inline and flip the row's bean, so a
 * later rebind shows the same state.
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
import com.garnetor.mall.module.user.activity.LoginTypeActivity;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.NineGridView;
import com.garnetor.mall.view.adapter.NineImageAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IPDiaryAdapter extends BaseQuickAdapter<IPDiaryBean.RowsBean, BaseViewHolder> {
    private ImageWatcher imageWatcher;//点击图片后放大查看
    /**
     * Receives the diary id when a logged-in user likes or unlikes. The adapter updates the icon,
     * flag and count itself right after calling it, so the callback only has to report the change.
     */
    private OnLikeClickListenner onLikeClickListenner;
    // 创建TransitionOptions来指定加载图片的过渡动画
    private RequestOptions mRequestOptions;
    /**
     * Grid thumbnails are fitted without cropping and cross-fade in. Both option objects are built
     * once here and shared by every row's NineImageAdapter.
     */
    private DrawableTransitionOptions mDrawableTransitionOptions;

    /**
     * Starts with an empty mutable list, so rows are supplied later through the base adapter.
     */
    public IPDiaryAdapter(ImageWatcher imageWatcher) {
        super(R.layout.item_ip_diary, new ArrayList<>());
        this.imageWatcher = imageWatcher;
        mRequestOptions = new RequestOptions().fitCenter();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    public void setOnLikeClickListenner(OnLikeClickListenner onLikeClickListenner) {
        this.onLikeClickListenner = onLikeClickListenner;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IPDiaryBean.RowsBean item) {
        // The base adapter reports taps on registered ids to its item-child click listener,
        // together with the row position. Share and download are registered on every bind; comment
        // and video are registered only when they are shown below.
        helper.addOnClickListener(R.id.tv_ip_diary_download);
        helper.addOnClickListener(R.id.ll_share);
        LinearLayout mLLShare = helper.getView(R.id.ll_share);
        TextView tv_share = helper.getView(R.id.tv_share);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        TextView tv_comment_count = helper.getView(R.id.tv_comment_count);
        final ImageView likeIcon = helper.getView(R.id.img_like);//点赞喜欢图标
        LinearLayout mLLComment = helper.getView(R.id.ll_comment);//评论图标布局
        ImageView mIvOfficial = helper.getView(R.id.img_ip_user_level);//官方标签
        CircleImageView mCvAvatar = helper.getView(R.id.img_ip_user_head_pic);//用户头像
        TextView mTvUserName = helper.getView(R.id.tv_ip_user_name);//用户名字
        TextView mTvContent = helper.getView(R.id.tv_ip_diary_title);//文章标题
        TextView mTvDownload = helper.getView(R.id.tv_ip_diary_download);//文章下载
        TextView mTvDate = helper.getView(R.id.tv_ip_diary_date);//文章日期
        NineGridView mNineGridView = helper.getView(R.id.ng_img);//图片展示布局
        RelativeLayout mRLVideo = helper.getView(R.id.rl_video);//视频展示布局
        ImageView mIvVideo = helper.getView(R.id.img_video_face_img);//视频封面展示
        // Every bound view is set from the bean because row views are recycled; otherwise a liked
        // row's highlighted icon would carry over to an unliked row that reuses the holder.
        likeIcon.setImageResource(item.isFocusDiary() ? R.mipmap.ic_ip_diary_like_light : R.mipmap.ic_ip_diary_like);
        mIvOfficial.setVisibility(item.isOfficalFlag() ? View.VISIBLE : View.GONE);
        // For agent_auth items the share block becomes INVISIBLE, which keeps its space in the
        // layout, unlike the GONE used by the details adapter.
        mLLShare.setVisibility("agent_auth".equals(item.getWatchAuth()) ? View.INVISIBLE : View.VISIBLE);
        mTvDownload.setVisibility(View.VISIBLE);
        // Comment clicks are registered only for commentable diaries, and INVISIBLE keeps the
        // comment block's space when comments are off.
        if (item.isCommentFlag()) {//可以评论
            mLLComment.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.ll_comment);
        } else {
            mLLComment.setVisibility(View.INVISIBLE);
        }
        tv_share.setText(String.valueOf(item.getForwardCount()));
        tv_like_count.setText(String.valueOf(item.getLikeCount()));
        tv_comment_count.setText(String.valueOf(item.getReplyCount()));

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.morenhead)
                .error(R.drawable.morenhead);
        // The application context ties the avatar request to the app rather than the hosting
        // screen. A missing or failing URL falls back to the default head image.
        Glide.with(mContext.getApplicationContext()).load(item.getAvatarImg()).apply(options).into(mCvAvatar);

        mTvUserName.setText(item.getNickName());//用户名

        if (!TextUtils.isEmpty(item.getContent())) {//文章内容
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(item.getContent());
        } else {
            mTvContent.setVisibility(View.GONE);
        }
        // Download is hidden only when there is no video URL and the image list is null. For
        // example, videoUrl "" with images [] still shows download, while the media area below is
        // hidden.
        if (TextUtils.isEmpty(item.getVideoUrl()) && item.getImagesList() == null) {//是否可以下载的判断
            mTvDownload.setVisibility(View.GONE);
        } else {
            mTvDownload.setVisibility(View.VISIBLE);
        }
        mTvDate.setText(item.getDiaryTime());//文章日期
        // Images show only when there is no video URL and at least one image. A video URL wins
        // even when images exist, and the first image becomes its cover; otherwise both areas are
        // hidden.
        if (TextUtils.isEmpty(item.getVideoUrl()) && item.getImagesList() != null && item.getImagesList().size() > 0) {//有图片
            mRLVideo.setVisibility(View.GONE);
            mNineGridView.setVisibility(View.VISIBLE);
            // A new grid adapter is created on each bind, so the grid always reflects this bean's
            // image list.
            mNineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, item.getImagesList()));
            // On tap, builds the full-size URIs from imagePath rather than the small path, then
            // opens the watcher from the tapped view, passing all of the grid's image views with
            // the URI list.
            mNineGridView.setOnImageClickListener((m, view) -> {
                List<Uri> images = new ArrayList<>();
                if (item.getImagesList() != null && item.getImagesList().size() > 0) {
                    for (IPDiaryBean.RowsBean.ImagesBean bean : item.getImagesList()) {
                        images.add(Uri.parse(bean.getImagePath()));
                    }
                }
                // The cast treats the tapped grid child as an ImageView, and the size check keeps
                // the watcher from opening with no images.
                if (images.size() > 0)
                    imageWatcher.show((ImageView) view, mNineGridView.getImageViews(), images);
            });
        } else if (!TextUtils.isEmpty(item.getVideoUrl())) {//有视频
            // The whole video block reports a child click, so playback is left to the adapter's
            // child-click listener.
            helper.addOnClickListener(R.id.rl_video);
            mNineGridView.setVisibility(View.GONE);
            mRLVideo.setVisibility(View.VISIBLE);
            mIvVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is the small path of the first image entry; when there are no entries, no
            // cover load is started.
            if (item.getImagesList() != null && !item.getImagesList().isEmpty())
                Glide.with(mContext.getApplicationContext()).load(item.getImagesList().get(0).getImagePathSmall()).into(mIvVideo);

        } else {//都没有
            mNineGridView.setVisibility(View.GONE);
            mRLVideo.setVisibility(View.GONE);
        }
        // This is a plain click listener rather than a child-click registration, so likes are
        // handled here and the adapter's child listener is never told about ll_like.
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to the login type screen and nothing changes. For a logged-in
                // user the tap updates at once: the callback fires, then the icon, bean flag and
                // count change and the like animation plays.
                if (MarcoSPUtils.isLogin(mContext)) {//需要已经登陆了
                    if (item.isFocusDiary()) {
                        onLikeClickListenner.onCancleLike(item.getDiaryId());
                        likeIcon.setImageResource(R.mipmap.ic_ip_diary_like);
                        item.setFocusDiary(false);
                        // The count moves by one in the bean, so 5 becomes 4 on unlike and 6 on
                        // like, and it stays in step with the icon after rebinding.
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
                } else {
                    LoginTypeActivity.jumpLoginTypeActivity(mContext);
                }
            }
        });
    }

    /**
     * Implemented by the host to act on like changes; each method receives the diary id of the
     * tapped row.
     */
    public interface OnLikeClickListenner {
        void onLike(String diaryId);

        void onCancleLike(String diaryId);
    }
}
