/*
 * Lists playback speeds as text such as "1.5X" and colors the row that equals the selected speed.
 * setChecked stores the selection and rebinds every row.
 */
package com.garnetor.mall.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;

import java.util.ArrayList;

/**
 * 视频倍速列表，当前倍速用主题色显示。
 */
public class SpeedAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {
    private float checkedSpeed;

    public SpeedAdapter() {
        super(R.layout.item_speed, new ArrayList<>());
    }

    public void setChecked(float speed) {
        checkedSpeed = speed;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Float item) {
        TextView tvSpeed = helper.getView(R.id.tv_speed);
        // The Float's string form is used directly, so 1.0 shows as "1.0X" and 1.25 as "1.25X".
        tvSpeed.setText(item + "X");
        // Exact float equality decides the highlight, so setChecked must pass the same value as a
        // list entry. With the default of 0, no row is highlighted unless the list contains 0.
        tvSpeed.setTextColor(mContext.getResources().getColor(item == checkedSpeed ? R.color.colormain : R.color.color333333));
    }
}
