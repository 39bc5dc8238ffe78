/*
 * Shows OrderFilterConditionBean entries as rounded items. The checked entry gets a light fill, a
 * main-color stroke and main-color text, and the rest get a grey fill. onCheckedChangeListenner
 * leaves at most one entry checked and redraws the list.
 */
package com.garnetor.mall.view.popupwindow;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.view.entity.OrderFilterConditionBean;

class OrderFilterDateAdapter extends BaseQuickAdapter<OrderFilterConditionBean, BaseViewHolder> {


    public OrderFilterDateAdapter() {
        super(R.layout.item_order_filter_date);
    }

    /**
     * Makes position the only checked entry; for example, position 2 in a list of four leaves only
     * index 2 checked. Passing -1, or any index outside the list, unchecks every entry. A null or
     * empty list does nothing, not even a redraw.
     */
    public void onCheckedChangeListenner(int position){
        if(getData()!=null&&getData().size()>0){
            if(position==-1){
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChecked(false);
                }
            }
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setChecked(position==i?true:false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFilterConditionBean item) {
        LinearLayout container = helper.getView(R.id.ll_item_container);
        TextView tvPrice = helper.getView(R.id.tv_order_filter_date);
        // Styling depends only on the item's checked flag, so the list must be refreshed after the
        // flags change, as onCheckedChangeListenner does.
        if (item.isChecked()) {
            ShapeUtils.shapeFilletStroke(container, 16.0F,  R.color.colorf1f9ff, 1, R.color.colormain);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.colormain));
        } else {
            ShapeUtils.shapeFillet(container, 16.0F, R.color.colorf0f0f0);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color333333));
        }

        tvPrice.setText(item.getName());

    }


}
