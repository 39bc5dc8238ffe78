/*
 * Binds the message overview list. Each MessageTypeBean row shows a category icon loaded with
 * Glide, its name, its latest content, a formatted date and an unread badge. The divider is hidden
 * under the last row.
 */
package com.garnetor.mall.module.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.user.entity.MessageTypeBean;
import com.garnetor.mall.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 消息页 面adapter
 */
public class MessageAdapter extends BaseQuickAdapter<MessageTypeBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.message_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder messageVH, MessageTypeBean messageTypeBean) {
        CircleImageView imgMsgIcon = messageVH.getView(R.id.img_msg_type);
        TextView tvMsgType = messageVH.getView(R.id.tv_msg_type);
        TextView tvMsgContent = messageVH.getView(R.id.tv_msg_content);
        TextView tvMsgDate = messageVH.getView(R.id.tv_msg_date);
        TextView tvUnreadNum = messageVH.getView(R.id.tv_msg_count);
        View line = messageVH.getView(R.id.view_bottom_line);


        Glide.with(mContext)
                .load(messageTypeBean.getMsgIcon())
                .into(imgMsgIcon);
        tvMsgType.setText(messageTypeBean.getMsgName());
        tvMsgContent.setText(messageTypeBean.getMsgContent());
        // DateUtils.convertToString formats the date with the pattern "yyyy-MM-dd HH:mm".
        tvMsgDate.setText(DateUtils.convertToString(messageTypeBean.getDateTime(), "yyyy-MM-dd HH:mm"));
        // Compares the holder's layout position with the data size, so with 4 items only position
        // 3 hides its divider; the else branch restores the divider on recycled rows.
        if (messageVH.getLayoutPosition() == getData().size()-1){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }

        //判断是否显示未读消息数
        if (TextUtils.isEmpty(messageTypeBean.getCnt()) || Integer.parseInt(messageTypeBean.getCnt()) <= 0){
            // The count arrives as a string and must be empty or a decimal integer, since it is
            // parsed with Integer.parseInt; an empty value or one of 0 or less hides the badge.
            tvUnreadNum.setVisibility(View.GONE);
        }else {
            tvUnreadNum.setVisibility(View.VISIBLE);
            // The text is capped, so "7" shows as "7" and "120" shows as "99+".
            tvUnreadNum.setText(Integer.parseInt(messageTypeBean.getCnt()) > 99 ? "99+" : messageTypeBean.getCnt());
        }
    }
}
