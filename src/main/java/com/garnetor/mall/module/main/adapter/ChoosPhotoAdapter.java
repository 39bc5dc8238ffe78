/*
 * Drives a grid of picked media tiles, one per ChoosePhotoBean, where an item of type 0 is the
 * "add" tile drawn with a fixed icon and no delete button. setNewData appends or drops that add
 * tile based on the size of the previous list, installs the new list, then recounts pictures,
 * videos and audio by resource type. The count getters only read those totals, so they stay 0
 * until setNewData has run. The list getters walk the data on demand and wrap each real path in a
 * File. Delete taps reach the base adapter's child click listener.
 */
package com.garnetor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.ChoosePhotoBean;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoosPhotoAdapter extends BaseQuickAdapter<ChoosePhotoBean, BaseViewHolder> {

    /** * 照片数 */
    private int pictureCount = 0;
    /** * 视频数 */
    private int videoCount = 0;
    /** * 音频数 */
    private int audioCount = 0;

    public ChoosPhotoAdapter() {
        super(R.layout.item_photo_show);
    }


    public int getPictureCount() {
        return pictureCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getAudioCount() {
        return audioCount;
    }


    /** * 获取类型为图片的列表 */
    public List<File> getPictureList() {
        // Null, not an empty list, comes back when there is no data; with data present the list
        // may still be empty if no item matches.
        List<File> list = null;
        if (mData != null && mData.size() > 0) {
            list = new ArrayList<>();
            for (ChoosePhotoBean bean : mData) {
                if (PictureMimeType.isHasImage(bean.getResourceType())) {
                    list.add(new File(bean.getRealPath()));
                }
            }
        }
        return list;
    }

    /** * 获取类型为视频的列表 */
    public List<File> getVideoList() {
        List<File> list = null;
        if (mData != null && mData.size() > 0) {
            list = new ArrayList<>();
            for (ChoosePhotoBean bean : mData) {
                if (PictureMimeType.isHasVideo(bean.getResourceType())) {
                    list.add(new File(bean.getRealPath()));
                }
            }
        }
        return list;
    }

    /** * 获取类型为音频的列表 */
    public List<File> getAudioList() {
        List<File> list = null;
        if (mData != null && mData.size() > 0) {
            list = new ArrayList<>();
            for (ChoosePhotoBean bean : mData) {
                if (PictureMimeType.isHasAudio(bean.getResourceType())) {
                    list.add(new File(bean.getRealPath()));
                }
            }
        }
        return list;
    }

    /**
     * The add-tile decision reads the current mData and the last item of the incoming list;
     * the incoming list is changed in place and must be mutable and non-null.
     */
    @Override
    public void setNewData( List<ChoosePhotoBean> data) {
        // mData is still the previous list here; when it is empty an add tile is always appended
        // to the incoming list.
        if (mData == null || mData.size() == 0) {
            data.add(new ChoosePhotoBean(0, "", "", ""));
        } else if (mData != null && mData.size() < 10 && (data.isEmpty() || data.get(data.size() - 1).getType() != 0)) {
            data.add(new ChoosePhotoBean(0, "", "", ""));
        } else if (mData != null && mData.size() == 10) {
            mData.remove(mData.size() - 1);
        }

        // From here mData is the new list, so the recount reads the data just set.
        super.setNewData(data);

        // Totals are rebuilt from zero on each call; the three checks are independent, so one item
        // could add to more than one total.
        pictureCount = 0;
        videoCount = 0;
        audioCount = 0;
        for (ChoosePhotoBean bean : mData) {
            if (PictureMimeType.isHasImage(bean.getResourceType())) {
                pictureCount++;
            }
            if (PictureMimeType.isHasVideo(bean.getResourceType())) {
                videoCount++;
            }
            if (PictureMimeType.isHasAudio(bean.getResourceType())) {
                audioCount++;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePhotoBean item) {
        RelativeLayout rl_container = helper.getView(R.id.rl_container);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Four square tiles fit across after 20dp of margin; e.g. width 1080px at 3x density gives
        // (1080 - 60) / 4 = 255px.
        int photoWidth = (screenWidth - DisplayUtils.dip2px(mContext,20)) / 4;
        // The cast requires the tile's root to sit directly in a RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rl_container.getLayoutParams();
        layoutParams.width = photoWidth;
        layoutParams.height = photoWidth;
        rl_container.setLayoutParams(layoutParams);



        ImageView img_picture = helper.getView(R.id.img_picture);
        ImageView img_delete = helper.getView(R.id.img_delete);

        // Type 0 marks the add tile: delete hidden and the add icon shown instead of a loaded
        // image.
        if (item.getType() == 0) {
            img_delete.setVisibility(View.GONE);
            img_picture.setImageResource(R.mipmap.ic_imgpicker_show_add);
        } else {
            img_delete.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.img_delete);
            Glide.with(mContext).load(item.getShowPath()).into(img_picture);
        }
    }
}
