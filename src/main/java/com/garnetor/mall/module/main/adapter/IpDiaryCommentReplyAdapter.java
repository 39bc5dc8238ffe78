/*
 * Renders one reply line in a single text view as "from@to：content", or as "from：content" when
 * there is no addressee. Any name longer than four characters is shortened to its first two and
 * last two characters with "***" between them. The names and the separator get one colour span and
 * the content gets the other. The text view is registered for long clicks, which the owning
 * comment adapter handles.
 */
package com.garnetor.mall.module.main.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.DiaryCommentBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IpDiaryCommentReplyAdapter extends BaseQuickAdapter<DiaryCommentBean.RowsBean.ReplyBean, BaseViewHolder> {

    /**
     * The list is handed in by the comment adapter, so it is the comment bean's own reply list and
     * not a copy.
     */
    public IpDiaryCommentReplyAdapter(int layoutResId, @Nullable List<DiaryCommentBean.RowsBean.ReplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scales each row with AutoUtils before the holder is created.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryCommentBean.RowsBean.ReplyBean item) {
        // New span objects are made for each bind, since one span instance belongs to one
        // spannable.
        ForegroundColorSpan colorBlue = new ForegroundColorSpan(Color.parseColor("#398699"));
        ForegroundColorSpan colorGray = new ForegroundColorSpan(Color.parseColor("#666666"));

        // getFrom and getContent are read without null checks, so every reply needs both; only
        // getTo may be null.
        if (item.getTo() != null) {
            String from_from = "";
            String from_end = "";
            String to_from = "";
            String to_end = "";
            // Names of four characters or fewer keep these parts empty and are shown whole. A
            // longer name such as "abcdefg" yields "ab" and "fg", shown as "ab***fg".
            if (item.getTo().length() <= 4) {
            } else {
                to_from = item.getTo().substring(0, 2);
                to_end = item.getTo().substring(item.getTo().length() - 2);
            }
            if (item.getFrom().length() <= 4) {
            } else {
                from_from = item.getFrom().substring(0, 2);
                from_end = item.getFrom().substring(item.getFrom().length() - 2);
            }
            //help隐藏 to,from都有
            if (item.getTo().length() > 4 && item.getFrom().length() > 4) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(from_from + "***" + from_end + "@" + to_from + "***" + to_end + "：" + item.getContent());
                // The first span ends where the content begins, so it covers the names and the "："
                // separator. For example, "ab***fg@xyz：hi" has length 14 and content length 2,
                // giving a name span of 0 to 12 and a content span of 12 to 14.
                ssb.setSpan(colorBlue, 0, ssb.length() - item.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(colorGray, ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ssb);
            } else if (item.getTo().length() > 4 && item.getFrom().length() <= 4) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(item.getFrom() + "@" + to_from + "***" + to_end + "：" + item.getContent());
                ssb.setSpan(colorBlue, 0, ssb.length() - item.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(colorGray, ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ssb);
            } else if (item.getTo().length() <= 4 && item.getFrom().length() > 4) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(from_from + "***" + from_end + "@" + item.getTo() + "：" + item.getContent());
                ssb.setSpan(colorBlue, 0, ssb.length() - item.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(colorGray, ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ssb);
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder(item.getFrom() + "@" + item.getTo() + "：" + item.getContent());
                ssb.setSpan(colorBlue, 0, ssb.length() - item.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(colorGray, ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ssb);
            }
        } else {
            if (item.getFrom().length() <= 4) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(item.getFrom() + "：" + item.getContent());
                ssb.setSpan(colorBlue, 0, ssb.length() - item.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(colorGray, ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ssb);
            } else {
                // A sender name of five or more characters is masked the same way, with no
                // addressee part.
                String from = item.getFrom();
                String from_from = from.substring(0, 2);
                String from_end = from.substring(from.length() - 2);
                SpannableStringBuilder ssb = new SpannableStringBuilder(from_from + "***" + from_end + "：" + item.getContent());
                ssb.setSpan(colorBlue, 0, ssb.length() - item.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(colorGray, ssb.length() - item.getContent().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ssb);
            }
        }
        // Long clicks on the text go to the child long-click listener set up by
        // IpDiaryCommentAdapter.
        helper.addOnLongClickListener(R.id.ipplitem2_tv);
    }
}
