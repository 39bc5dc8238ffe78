/*
 * Renders a goods description as a mixed list of text, video-cover and image rows, picking the
 * layout from each item's type: 0 text, 1 video, 2 image. Text rows are parsed as HTML; image and
 * video rows load the picture through LoadLargeImageUtils into a subsampling view and reveal the
 * download (and play) buttons once the load reports completion. Taps on the picture and download
 * views go to the base adapter's child click listener.
 */
package com.garnetor.mall.module.main.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bqj.mall.subscalimage.SubsamplingScaleImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.utils.LoadLargeImageUtils;

import java.util.ArrayList;

public class GoodsDescAdapter extends BaseMultiItemQuickAdapter<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean, BaseViewHolder> {

    public GoodsDescAdapter() {
        super(new ArrayList<>());
        // These type codes must match the cases in convert; the base adapter picks the layout from
        // each item's own item type.
        addItemType(0, R.layout.item_desc_single_text);//文本
        addItemType(2, R.layout.item_desc_single_photo);// 图片
        addItemType(1, R.layout.item_desc_single_video);//视频
    }

    @Override
    protected void convert( BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        // A type other than 0, 1 or 2 binds nothing.
        switch (helper.getItemViewType()) {
            case 0://文本
                setSingleTextViewData(helper, item);
                break;
            case 1://视频
                setSingleVideoViewData(helper, item);
                break;
            case 2://图片
                setSinglePhotoViewData(helper, item);
                break;
        }

    }

    /** * 设置视频数据 */
    private void setSingleVideoViewData(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        helper.addOnClickListener(R.id.img_video_download);
        helper.addOnClickListener(R.id.img_video_face_img);
        SubsamplingScaleImageView img_video_face_img = helper.getView(R.id.img_video_face_img);
        ImageView img_video_download = helper.getView(R.id.img_video_download);
        ImageView img_play = helper.getView(R.id.img_play);
        // The download and play buttons are only ever made visible, and only inside onComplete
        // after the cover has loaded.
        LoadLargeImageUtils.loadLargeImage(mContext, item.getImgUrl(), img_video_face_img, new LoadLargeImageUtils.OnLoadListenner() {
            @Override
            public void onComplete() {
                img_video_download.setVisibility(View.VISIBLE);
                img_play.setVisibility(View.VISIBLE);
            }
        });
    }

    /**   * 设置图片数据  */
    private void setSinglePhotoViewData(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        helper.addOnClickListener(R.id.img_single_photo);
        helper.addOnClickListener(R.id.img_img_download);
        SubsamplingScaleImageView img_single_photo = helper.getView(R.id.img_single_photo);
        ImageView img_img_download = helper.getView(R.id.img_img_download);
        // Same pattern as the video row, with just the download button revealed on completion.
        LoadLargeImageUtils.loadLargeImage(mContext, item.getImgUrl(), img_single_photo, new LoadLargeImageUtils.OnLoadListenner() {
            @Override
            public void onComplete() {
                img_img_download.setVisibility(View.VISIBLE);
            }
        });
    }
    /**    * 设置文本数据  */

    private void setSingleTextViewData(BaseViewHolder helper, GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        TextView tv_desc_title = helper.getView(R.id.tv_desc_title);
        // The description is treated as HTML, so tags in it are rendered rather than shown as
        // text.
        tv_desc_title.setText(Html.fromHtml(item.getDesc()));
    }
}
