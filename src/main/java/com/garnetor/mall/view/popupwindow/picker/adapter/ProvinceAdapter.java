/*
 * A list adapter for one level of regions that shows each region's fullname as a padded TextView.
 * The row at the selected position is drawn in a highlight colour. The city and district adapters
 * reuse it unchanged.
 */
package com.garnetor.mall.view.popupwindow.picker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnetor.mall.view.popupwindow.picker.bean.AddressBean;

import java.util.List;

/**
 * 省列表，选中的一项高亮；市、区列表与之相同。
 */
public class ProvinceAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<AddressBean> mList;
    /**
     * -1 means nothing is selected, so no row matches and all rows use the normal colour.
     */
    private int selectedPosition = -1;

    public ProvinceAdapter(Context context, List<AddressBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only the index is stored; rows take on the new colour the next time getView runs for them.
     */
    public void updateSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such check, so it must only be called for
        // positions below this count.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AddressBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // Padding of 15dp, converted to pixels; at density 2.0 it comes to 30 pixels on each
            // side.
            int padding = (int) (15 * mContext.getResources().getDisplayMetrics().density);
            textView = new TextView(mContext);
            textView.setPadding(padding, padding, padding, padding);
        }
        textView.setText(getItem(position).getFullname());
        // The colour is set on every bind, so a recycled view never keeps the highlight of the row
        // it showed before.
        textView.setTextColor(Color.parseColor(position == selectedPosition ? "#7FC2D0" : "#333333"));
        return textView;
    }
}
