/*
 * Lists plain strings one per row, writing each into the single text view of derails_item; it
 * starts from an empty mutable list.
 */
package com.garnetor.mall.module.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;

import java.util.ArrayList;

public class DerailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DerailsAdapter() {
        super(R.layout.derails_item,new ArrayList<>());

    }

    @Override
    protected void convert( BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.details_item_tv);
        // String.valueOf shows a null item as the text "null".
        textView.setText(String.valueOf(item));
    }
}
