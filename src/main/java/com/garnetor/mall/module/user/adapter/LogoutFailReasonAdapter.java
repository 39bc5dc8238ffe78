/*
 * Shows logout failure reasons as a list, each row setting a title and a message from one
 * LogoutFailBean in its item_logout_fail_reason layout.
 */
package com.garnetor.mall.module.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.LogoutFailBean;

import java.util.ArrayList;

public class LogoutFailReasonAdapter extends BaseQuickAdapter<LogoutFailBean, BaseViewHolder> {

    public LogoutFailReasonAdapter() {
        // Starts empty; the base adapter displays whatever reasons are later set or added to it.
        super(R.layout.item_logout_fail_reason, new ArrayList());
    }


    @Override
    protected void convert(BaseViewHolder helper, LogoutFailBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getMsg());
    }

}
