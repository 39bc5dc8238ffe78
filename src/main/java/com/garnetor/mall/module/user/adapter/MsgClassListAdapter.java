/*
 * Renders the rows of one message category. The category string given at construction picks both
 * the row layout, through MessageTypeEnum, and the binding method used for every row. convert
 * compares that string with each MessageTypeEnum value's getMsgType and delegates to one convert
 * method per category. Each of these fills the view ids of its category's layout from a
 * MessageDetailsBean.RowsBean, and a type that matches none of the values leaves rows unbound.
 * Logistics rows also open the order details screen on click, and RUSH_BUY rows colour the text
 * around a marker inside the message.
 */
package com.garnetor.mall.module.user.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.emun.MessageTypeEnum;
import com.garnetor.mall.module.order.activity.OrderDetailsActivity;
import com.garnetor.mall.module.user.entity.MessageDetailsBean;

import java.util.ArrayList;

public class MsgClassListAdapter extends BaseQuickAdapter<MessageDetailsBean.RowsBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so all rows share one layout and one binding path.
     */
    private String mMsgType;

    public MsgClassListAdapter(String msgType) {
        // The layout comes from the same type string, so the ids each convert method looks up must
        // exist in the layout MessageTypeEnum returns for that type.
        super(MessageTypeEnum.getMsgDetailsItemLayoutId(msgType), new ArrayList<>());
        this.mMsgType = msgType;
    }


    @Override
    protected void convert( BaseViewHolder msgVH, MessageDetailsBean.RowsBean rowsBean) {
        // The checks run in the listed order and stop at the first match.
        if (MessageTypeEnum.HELP.getMsgType().equals(mMsgType)) {//马哥小助手
            convertHelpMsg(msgVH, rowsBean);
        } else if (MessageTypeEnum.TRANS.getMsgType().equals(mMsgType)) {//消息类型-物流动态
            convertLogisticsMsg(msgVH, rowsBean);
        } else if (MessageTypeEnum.ACTIVITY.getMsgType().equals(mMsgType)) {//消息类型-活动通知
            convertActivityMsg(msgVH, rowsBean);
        }else if (MessageTypeEnum.RUSH_BUY.getMsgType().equals(mMsgType)) {//砍价通知
            convertRushBuyMsg(msgVH, rowsBean);
        }else if (MessageTypeEnum.REFUND.getMsgType().equals(mMsgType)) {//退款通知
            convertRefundMsg(msgVH, rowsBean);
        }else if (MessageTypeEnum.WITHDRAW.getMsgType().equals(mMsgType)){//提现
            convertWithDrawMsg(msgVH, rowsBean);
        }else if (MessageTypeEnum.STAFF.getMsgType().equals(mMsgType)){//员工
            convertStaffMsg(msgVH, rowsBean);
        }
    }

    /**
     * Staff, withdrawal and refund rows are bound the same way: the date and content strings go
     * unchanged into tv_msg_date and tv_msg_content.
     */
    private void convertStaffMsg(BaseViewHolder msgVH, MessageDetailsBean.RowsBean rowsBean) {
        TextView tv_msg_date = msgVH.getView(R.id.tv_msg_date);
        TextView tv_msg_content = msgVH.getView(R.id.tv_msg_content);
        tv_msg_date.setText(rowsBean.getDateTime());
        tv_msg_content.setText(rowsBean.getMsgContent());
    }

    /**
     * 提现 消息适配
     */
    private void convertWithDrawMsg(BaseViewHolder msgVH, MessageDetailsBean.RowsBean rowsBean) {
        TextView tv_msg_date = msgVH.getView(R.id.tv_msg_date);
        TextView tv_msg_content = msgVH.getView(R.id.tv_msg_content);
        tv_msg_date.setText(rowsBean.getDateTime());
        tv_msg_content.setText(rowsBean.getMsgContent());
    }

    /**
     * 退款 消息适配
     */
    private void convertRefundMsg(BaseViewHolder msgVH, MessageDetailsBean.RowsBean rowsBean) {

        TextView tv_msg_date = msgVH.getView(R.id.tv_msg_date);
        TextView tv_msg_content = msgVH.getView(R.id.tv_msg_content);
        tv_msg_date.setText(rowsBean.getDateTime());
        tv_msg_content.setText(rowsBean.getMsgContent());
    }


    /**
     * 砍价活动 消息适配
     * @param msgVH
     * @param rowsBean
     */
    private void convertRushBuyMsg(BaseViewHolder msgVH, MessageDetailsBean.RowsBean rowsBean) {
        TextView tv_msg_date = msgVH.getView(R.id.msgitem2_time);
        TextView tv_msg_content = msgVH.getView(R.id.msgitem2_content);
        tv_msg_date.setText(rowsBean.getDateTime());

        rowsBean.getMsgContent().indexOf("驳回原因：");
        // When the content contains the marker, it is split at the marker's first occurrence. The
        // text before the marker gets color333333, the text after it gets color3, and the marker
        // itself stays uncoloured. For content "ABC" followed by the marker and "XY", out is "ABC"
        // (length 3), the first span covers 0 to 3 and the second covers 8 to 10.
        if (rowsBean.getMsgContent().contains("驳回原因：")){
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color333333));
            ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color3));
            String out = rowsBean.getMsgContent().substring(0, rowsBean.getMsgContent().indexOf("驳回原因："));
            String out2 = rowsBean.getMsgContent().substring(rowsBean.getMsgContent().indexOf("驳回原因："));
            // out + out2 rebuilds the original content, so both spans index into the same text.
            SpannableStringBuilder ssb = new SpannableStringBuilder(out + out2);
            ssb.setSpan(span, 0, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 跳过 "驳回原因：" 五个字符，只给原因内容着色
            ssb.setSpan(span2, out.length() + 5, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Sets the styled text through the holder by id, which is the same view as
            // tv_msg_content.
            msgVH.setText(R.id.msgitem2_content,ssb);
        }else {
            // Without the marker the content is set as plain text, which replaces any spans left
            // on a recycled row.
            tv_msg_content.setText(rowsBean.getMsgContent());
        }
    }

    /**
     * 活动通知 消息适配
     * @param msgVH
     * @param rowsBean
     */
    private void convertActivityMsg(BaseViewHolder msgVH, MessageDetailsBean.RowsBean rowsBean) {
        msgVH.setText(R.id.msgitem3_time,rowsBean.getDateTime());
        msgVH.setText(R.id.msgitem3_title,rowsBean.getTitle());
        msgVH.setText(R.id.msgitem3_content, rowsBean.getMsgContent());
        // The image is loaded with no placeholder or error drawable, unlike the logistics rows.
        Glide.with(mContext).load(rowsBean.getImageUrl()).into((ImageView) msgVH.getView(R.id.msgitem3_img));
    }

    /**
     * 物流动态消息适配
     * @param msgVH
     * @param item
     */
    private void convertLogisticsMsg(BaseViewHolder msgVH, MessageDetailsBean.RowsBean item) {
        TextView tv_msg_date = msgVH.getView(R.id.tv_msg_date);
        TextView tv_order_message_status = msgVH.getView(R.id.tv_order_message_status);
        LinearLayout ll_item_logistics_container = msgVH.getView(R.id.ll_item_logistics_container);
        ImageView img_goods_pic = msgVH.getView(R.id.img_goods_pic);
        TextView tv_goods_title = msgVH.getView(R.id.tv_goods_title);
        tv_msg_date.setText(item.getDateTime());
        tv_goods_title.setText(item.getMsgContent());
        tv_order_message_status.setText(item.getTitle());
        // Placeholder and error use the same drawable, so a row shows it while the image from
        // getOuterRemark loads and also when that load fails.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_marco_place_holder);
        options.fitCenter();
        options.placeholder(R.drawable.ic_marco_place_holder);
        Glide.with(mContext).load(item.getOuterRemark())
                .apply(options)
                .into(img_goods_pic);
        // The listener is replaced on each bind and captures this row's item, so a recycled row
        // opens the order of the item it now shows. mContext must be an Activity, because it is
        // cast before jumpOrderDeatilPage is called with getOuterId.
        ll_item_logistics_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到详情
                OrderDetailsActivity.jumpOrderDeatilPage((Activity) mContext,item.getOuterId());
            }
        });
    }

    /**
     * 马哥小助手消息适配
     * @param msgVH
     * @param item
     */
    private void convertHelpMsg(BaseViewHolder msgVH, MessageDetailsBean.RowsBean item) {
        // The title shows a fixed label followed by the row's date in parentheses, and the content
        // goes to tv_msg_content.
        msgVH.setText(R.id.tv_msg_title,"马哥精选小助手("+item.getDateTime()+")");
        msgVH.setText(R.id.tv_msg_content,item.getMsgContent());
    }
}
