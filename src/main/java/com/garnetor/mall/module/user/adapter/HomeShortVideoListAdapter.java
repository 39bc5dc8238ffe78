/*
 * Binds each short video to a full-screen list row: the row's player, poster, owner avatar, title,
 * like state and linked goods. Every bind calls setUp on the row's JzvdStdTikTok player with the
 * application proxy's URL and a looping source, then loads images with Glide. The row's views are
 * registered with BaseQuickAdapter's child-click mechanism, so the hosting screen handles likes,
 * the home jump, goods details and avatar taps. The adapter keeps one shared player reference,
 * which each bind overwrites, and one flag for the home-jump button.
 */
package com.garnetor.mall.module.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.MyApplication;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.GoodsShortVideoBean;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.view.video.JzvdStdTikTok;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeShortVideoListAdapter extends BaseQuickAdapter<GoodsShortVideoBean, BaseViewHolder> {

    /**
     * Decides whether the home-jump area is visible or only invisible; it is read on every bind,
     * so a change shows up only after rows are bound again.
     */
    private boolean showJumpHomeBtn = false;
    /**
     * Holds the player from the row bound most recently, not necessarily the row on screen,
     * because each bind replaces it.
     */
    private JzvdStdTikTok jzvdStdTikTok;

    public boolean isShowJumpHomeBtn() {
        return showJumpHomeBtn;
    }

    public void setShowJumpHomeBtn(boolean showJumpHomeBtn) {
        this.showJumpHomeBtn = showJumpHomeBtn;
    }

    public JzvdStdTikTok getJzvdStdTikTok() {
        return jzvdStdTikTok;
    }

    public void setJzvdStdTikTok(JzvdStdTikTok jzvdStdTikTok) {
        this.jzvdStdTikTok = jzvdStdTikTok;
    }

    /**
     * Starts with an empty list; rows appear only after data is set or added through the base
     * adapter.
     */
    public HomeShortVideoListAdapter(boolean showJumpHomeBtn) {
        super(R.layout.item_tiktok_home, new ArrayList());
        this.showJumpHomeBtn = showJumpHomeBtn;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsShortVideoBean item) {
        // Turning off recycling keeps each bound row's player and its playback state from being
        // reused for another video.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.ll_short_video_like);
        helper.addOnClickListener(R.id.ll_jump_home);
        helper.addOnClickListener(R.id.ll_jump_goods_details);
        helper.addOnClickListener(R.id.img_video_user_head_pic);
        CircleImageView img_video_user_head_pic = helper.getView(R.id.img_video_user_head_pic);
        LinearLayout ll_jump_goods_details = helper.getView(R.id.ll_jump_goods_details);
        LinearLayout ll_jump_home = helper.getView(R.id.ll_jump_home);
        JzvdStdTikTok jzvdStdTikTok = helper.getView(R.id.videoplayer);
        // Publishes this row's player through the shared field so callers can reach the last bound
        // player.
        setJzvdStdTikTok(jzvdStdTikTok);
        ImageView img_short_video_like = helper.getView(R.id.img_short_video_like);
        TextView tv_short_video_like_count = helper.getView(R.id.tv_short_video_like_count);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_short_video_user_name = helper.getView(R.id.tv_short_video_user_name);
        TextView tv_short_video_title = helper.getView(R.id.tv_short_video_title);

        // INVISIBLE rather than GONE keeps the space the button takes, so the layout does not
        // shift when the flag is false.
        ll_jump_home.setVisibility(showJumpHomeBtn ? View.VISIBLE : View.INVISIBLE);
        ShapeUtils.shapeBlackAlpha27Radiu6(ll_jump_goods_details);
        // Videos with no goods id get no goods-details entry, so a tap on it can never reach the
        // handler without an id.
        if (EmptyUtils.isEmpty(item.getGoodsId())) {
            ll_jump_goods_details.setVisibility(View.GONE);
        } else {
            ll_jump_goods_details.setVisibility(View.VISIBLE);
        }

        //去掉Jzvdplayer的顶部边框
        jzvdStdTikTok.topContainer.setVisibility(View.GONE);
        // Both the top and bottom player bars are hidden, leaving only the video and the row's own
        // overlay.
        jzvdStdTikTok.bottomContainer.setVisibility(View.GONE);


        // The player is given the URL returned by the application's proxy for the video address,
        // not the raw address itself.
        String proxyUrl = MyApplication.getProxy(mContext).getProxyUrl(item.getVideoUrlAli());
        JZDataSource jzDataSource = new JZDataSource(proxyUrl, "");
        // Looping makes the video restart when it ends instead of stopping on the last frame.
        jzDataSource.looping = true;
        // This is a static call on Jzvd, so it is made on the class rather than on this row's
        // player.
        Jzvd.setVideoImageDisplayType(2);
        jzvdStdTikTok.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // setUp must run after the data source is fully built, looping flag included, and it uses
        // JZMediaSystem as the playback engine.
        jzvdStdTikTok.setUp(jzDataSource
                , 0, JZMediaSystem.class);

        // The default avatar is used both while loading and when loading fails, so the head
        // picture is never left blank.
        RequestOptions options = new RequestOptions()
                // 在请求开始时显示的图片
                .placeholder(R.mipmap.ic_short_video_defalut_avatar)
                // 在请求失败时显示的图片
                .error(R.mipmap.ic_short_video_defalut_avatar);
        Glide.with(mContext).load(item.getOwnerAvatar()).apply(options).into(img_video_user_head_pic);
        // The goods picture is loaded into the player's poster view, which is what shows before
        // playback starts.
        Glide.with(mContext).load(item.getMainPictureUrlAli()).into(jzvdStdTikTok.posterImageView);
        tv_short_video_user_name.setText("@" + item.getOwnerName());
        tv_short_video_title.setText(item.getTitle());
        // The like icon follows the item's stored status; a tap reaches the hosting screen through
        // the click listener registered above.
        img_short_video_like.setImageResource(item.isLikeStatus() ? R.mipmap.ic_short_video_like : R.mipmap.ic_short_video_unlike);
        // The like count goes through CommonUtils.countTranslate before the suffix is added, so
        // the number is not shown raw.
        tv_short_video_like_count.setText(CommonUtils.countTranslate(item.getLikeCount()) + "人喜欢");
        tv_goods_name.setText("商品 | " + item.getGoodsName());
    }
}
