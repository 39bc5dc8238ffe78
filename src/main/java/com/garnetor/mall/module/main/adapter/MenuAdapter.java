/*
 * Shows the category menu: each row shows a category's parent name and, when it is checked, a side
 * marker, a highlighted background, the main text colour and bold text. setChecked marks one
 * position as checked and clears the rest, then redraws the whole list.
 */
package com.garnetor.mall.module.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.CategoryBean;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.ArrayList;

/**
 * 类描述：分类菜单条目适配器
 */
public class MenuAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public MenuAdapter() {
        super(R.layout.item_classify_menu, new ArrayList<>());
    }

    /**
     * Only the matching index is set to true. A position outside the list leaves every item
     * unchecked; for example, 7 in a list of 5 clears all.
     */
    public void setChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setChecked(true);
            } else {
                getData().get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView tvMenuName = helper.getView(R.id.tv_menu_name);
        View viewFlag = helper.getView(R.id.view_flag);
        LinearLayout llMenu = helper.getView(R.id.ll_menu);
        // The marker shape is applied on every bind; only its visibility depends on the checked
        // flag.
        ShapeUtils.shapeSolidMainRadiu(viewFlag, 1.0F);
        tvMenuName.setText(item.getParentName());
        if (item.isChecked()) {
            viewFlag.setVisibility(View.VISIBLE);
            llMenu.setBackgroundColor(mContext.getResources().getColor(R.color.colorbc));
            tvMenuName.setTextColor(mContext.getResources().getColor(R.color.colormain));
            tvMenuName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // INVISIBLE keeps the marker's space, so the text stays in the same place whether or
            // not the row is checked.
            viewFlag.setVisibility(View.INVISIBLE);
            llMenu.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvMenuName.setTextColor(mContext.getResources().getColor(R.color.color333333));
            tvMenuName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
