/*
 * Shows product reviews one per row: masked nickname, date with spec title, text, avatar and an
 * optional nine-grid of images. The crossfade and fitCenter options are built once per adapter and
 * handed to each row's EvaluateImageAdapter. Tapping a grid image opens an XPopup viewer over all
 * of that review's image URLs, starting at the tapped position.
 */
package com.garnetor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.GoodsEvaluateBean;
import com.garnetor.mall.module.order.adapter.EvaluateImageAdapter;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.view.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateAdapter extends BaseQuickAdapter<GoodsEvaluateBean.CommentPageBean.RowsBean, BaseViewHolder> {


    /**
     * Both options are created once and shared by every row's image grid.
     */
    private final DrawableTransitionOptions mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    private final RequestOptions mRequestOptions = new RequestOptions().fitCenter();



    public GoodsEvaluateAdapter() {
        super(R.layout.item_goods_evaluate, new ArrayList<>());
    }

    @Override
    protected void convert( BaseViewHolder helper, GoodsEvaluateBean.CommentPageBean.RowsBean item) {
        View view_top_line = helper.getView(R.id.view_top_line);
        CircleImageView img_ip_user_head_pic = helper.getView(R.id.img_ip_user_head_pic);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_evaluate_date = helper.getView(R.id.tv_evaluate_date);
        TextView tv_evaluate_content = helper.getView(R.id.tv_evaluate_content);
        NineGridView ng_img = helper.getView(R.id.ng_img);
        // Position counted from the first data row, after header views; only the first review
        // hides its top divider. E.g. with one header, layout position 1 gives 0.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0)
            view_top_line.setVisibility(View.GONE);
        else
            view_top_line.setVisibility(View.VISIBLE);

        tv_user_name.setText(CommonUtils.nikeNameIphertext(item.getNickName()));
        // A null spec title still prints the label, with nothing after it.
        if (item.getSpecTitle() != null)
            tv_evaluate_date.setText(item.getCommentDate() + "  规格:" + item.getSpecTitle());
        else
            tv_evaluate_date.setText(item.getCommentDate() + "  规格:");
        // Only an exactly empty string triggers the fixed praise line; a null content goes to
        // setText unchanged.
        if ("".equals(item.getContent()))
            tv_evaluate_content.setText("此用户赞了这个商品");
        else
            tv_evaluate_content.setText(item.getContent());
        img_ip_user_head_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // No avatar load is started when the URL is null.
        if (item.getAvatarImgUrl()!=null){
            Glide.with(mContext).load(item.getAvatarImgUrl()).into(img_ip_user_head_pic);
        }
        if (item.getImages() != null && item.getImages().size() > 0) {
            ng_img.setVisibility(View.VISIBLE);
            ng_img.setAdapter(new EvaluateImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, item.getImages()));
            // The listener rebuilds the URL list at tap time from the same item, holding them as
            // Object because the viewer takes a List<Object>.
            ng_img.setOnImageClickListener((position, view) -> {
                List<Object> images = new ArrayList<>();
                if (item.getImages() != null && item.getImages().size() > 0) {
                    for (String url : item.getImages()) {
                        images.add(url);
                    }
                }
                if (images.size() > 0) {
                    // The cast requires each grid child to be an ImageView; the viewer opens at
                    // the tapped index.
                    new XPopup.Builder(mContext).asImageViewer((ImageView) view, position, images, null, new SmartGlideImageLoader()).show();
                }
            });
        } else {
            ng_img.setVisibility(View.GONE);
        }

    }
}
