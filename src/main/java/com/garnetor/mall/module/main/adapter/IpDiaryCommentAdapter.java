/*
 * Binds one diary comment per row: avatar, nickname, text, like count and time, plus a nested list
 * of its replies shown through IpDiaryCommentReplyAdapter. Each bind reads the stored user id and
 * token into fields, which the popup methods later use to build their requests. A long press on a
 * reply opens a small bubble that offers delete for the user's own reply and reply for anyone
 * else's. Choosing reply opens a bottom input popup. A successful delete or reply calls the
 * onItemClick listener so the host can reload. Like taps go to the CommentLikeListenner and update
 * the row at once.
 */
package com.garnetor.mall.module.main.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.DiaryCommentBean;
import com.garnetor.mall.module.user.activity.LoginActivity;
import com.garnetor.mall.old.MyUtils.SharedPreferencesHelper;
import com.garnetor.mall.old.MyUtils.StringUtils;
import com.garnetor.mall.utils.CommonUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/*
    评论条目适配器
 */
public class IpDiaryCommentAdapter extends BaseQuickAdapter<DiaryCommentBean.RowsBean, BaseViewHolder> {

    /**
     * Kept only so it can be finished when a popup action finds no logged-in user and sends them
     * to LoginActivity.
     */
    private Activity activity;
    /**
     * Called after a delete or reply request returns HTTP 200, so the host can refresh the comment
     * list.
     */
    onItemClick listener;
    /**
     * Rebuilt on every bind, and later checked in popuinit for the "id" key to decide whether the
     * user is logged in.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Refreshed by each convert call, so the popup requests use whatever values were stored at the
     * most recent bind.
     */
    private String token, token_type, userid;
    /**
     * Receives the comment id on each like or unlike tap, while the row itself updates its icon
     * and count without waiting.
     */
    private CommentLikeListenner commentLikeListenner;

    public void setCommentLikeListenner(CommentLikeListenner commentLikeListenner) {
        this.commentLikeListenner = commentLikeListenner;
    }

    /**
     * Starts with an empty list, and the item layout is fixed.
     */
    public IpDiaryCommentAdapter(Activity activity) {
        super(R.layout.item_ip_diary_comment, new ArrayList<>());
        this.activity = activity;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scales the inflated row with AutoUtils before the holder is built, so its sizes follow
        // the screen.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryCommentBean.RowsBean item) {
        // Reading the preferences here rather than once in the constructor means a login or logout
        // between binds is picked up.
        sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "marco");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        // These ids are sent to the adapter's child click listener, so the host handles the
        // comment-reply and delete-comment taps.
        helper.addOnClickListener(R.id.ipplitem_plimg);
        helper.addOnClickListener(R.id.ipplitem_detelteimg);
        ImageView ipplitem_img = helper.getView(R.id.ipplitem_img);
        ipplitem_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (item.getAvatarImg() != null)
            Glide.with(mContext).load(item.getAvatarImg()).into(ipplitem_img);
        // The nickname is shown after passing through CommonUtils.nikeNameIphertext, not raw.
        helper.setText(R.id.ipplitem_name, CommonUtils.nikeNameIphertext(item.getNickName()));
        AutoLinearLayout ipplitem_yxrl = helper.getView(R.id.ipplitem_yxrl);
        helper.setText(R.id.ipplitem_content, item.getContent());
        helper.setText(R.id.ipplitem_yxtv, item.getLikeCount() + "");
        helper.setText(R.id.ipplitem_time, item.getCommentTime());

        ImageView ipplitem_yximg = helper.getView(R.id.ipplitem_yximg);
        // The starting like icon comes from the server flag isFocusComment.
        if (item.isFocusComment()) {
            ipplitem_yximg.setImageResource(R.drawable.ipitem_tabfense);
        } else {
            ipplitem_yximg.setImageResource(R.drawable.ipitem_tab3);
        }
        // The delete icon is shown only when the bean's isDelComment flag is set.
        if (item.isDelComment()) {
            helper.getView(R.id.ipplitem_detelteimg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ipplitem_detelteimg).setVisibility(View.GONE);
        }
        // A new layout manager and reply adapter are set on every bind, so a recycled row never
        // shows the previous comment's replies.
        RecyclerView ipplitem_rv = helper.getView(R.id.ipplitem_rv);
        ipplitem_rv.setLayoutManager(new LinearLayoutManager(mContext));
        IpDiaryCommentReplyAdapter adapter = new IpDiaryCommentReplyAdapter(R.layout.ipplitem2, item.getReply());
        ipplitem_rv.setAdapter(adapter);

        // The long press comes from the text view registered in IpDiaryCommentReplyAdapter. If the
        // reply's fromId equals the stored user id, the bubble offers delete; otherwise it offers
        // reply.
        adapter.setOnItemChildLongClickListener((baseAdapter, view, i) -> {
            if (item.getReply().get(i).getFromId().equals(userid)) {
                popuinit(view, "删除", item.getReply().get(i), item.getCommentId());
            } else {
                popuinit(view, "回复", item.getReply().get(i), item.getCommentId());
            }
            // Returning false leaves the event unconsumed.
            return false;
        });

        // Toggles the like on the bean itself and redraws only this row's views. For example, a
        // liked comment with count 5 calls cancelLike, clears the flag and shows 4.
        ipplitem_yxrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isFocusComment()) {
                    commentLikeListenner.cancelLike(item.getCommentId());
                    ipplitem_yximg.setImageResource(R.mipmap.ic_ip_diary_like);
                    item.setFocusComment(false);
                    item.setLikeCount(item.getLikeCount() - 1);
                    helper.setText(R.id.ipplitem_yxtv, item.getLikeCount() + "");
                    ipplitem_yximg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                } else {
                    commentLikeListenner.onLike(item.getCommentId());
                    ipplitem_yximg.setImageResource(R.mipmap.ic_ip_diary_like_light);
                    item.setFocusComment(true);
                    item.setLikeCount(item.getLikeCount() + 1);
                    helper.setText(R.id.ipplitem_yxtv, item.getLikeCount() + "");
                    ipplitem_yximg.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                }
            }
        });
    }

    /*
        长按操作框
     */
    private void popuinit(View view, String tv1, DiaryCommentBean.RowsBean.ReplyBean item, String commentId) {
        // The bubble text (tv1) is both its label and, later, the switch between the delete
        // request and the reply popup.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.ipplpp_qipao, null);
        TextView inflate_tv = inflate.findViewById(R.id.ipplppqp_tv);
        inflate_tv.setText(tv1);

        // Created focusable, so a tap outside the popup closes it.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        inflate_tv.setOnClickListener(v -> {
            // The "id" key is the login check; without it, the stored preferences are cleared,
            // LoginActivity is started and the host activity is finished.
            if (sharedPreferencesHelper.contain("id")) {
                if (tv1.equals("删除")) {
                    // Sends a DELETE to the user's delReply path with the auth header built as
                    // token_type followed by token. The reply is identified by commentId and
                    // replyTime, and isSpliceUrl puts those params into the URL.
                    OkGo.<String>delete(StringUtils.jiekouqianzui + "/diaryComment/" + userid + "/delReply")
                            .tag(this)
                            .isSpliceUrl(true)
                            .headers(StringUtils.head, token_type + token)
                            .params("commentId", commentId)
                            .params("replyTime", item.getReplyTime())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    int code = response.code();
                                    // Only HTTP 200 dismisses the bubble, shows the toast and
                                    // notifies the listener; any other code leaves the bubble
                                    // open.
                                    if (code == 200) {
                                        popupWindow.dismiss();
                                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                        listener.onClick();
                                    }
                                }
                            });
                } else {
                    // Opens the input popup anchored to the same view, then closes the bubble.
                    showPopupWindow(view, item, commentId);
                    popupWindow.dismiss();
                }
            } else {
                popupWindow.dismiss();
                sharedPreferencesHelper.clear();
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                activity.finish();
            }
        });

        popupWindow.setOnDismissListener(() -> {
            popupWindow.dismiss();
        });
        // 弹出的位置
        popupWindow.showAsDropDown(view, Gravity.CENTER, 0, 0);
    }

    //点击回复
    private void showPopupWindow(View view, DiaryCommentBean.RowsBean.ReplyBean item, String commentId) {
        // 利用layoutInflater获得View
        View inflateView = LayoutInflater.from(mContext).inflate(R.layout.popup_xuanfu, null);
        //创建了一个PopuWindow对象
        PopupWindow pw = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Shows a full-width input popup at the bottom of the screen, used to answer a single
        // reply within the given comment.
        pw.setContentView(inflateView);
        // The second setSoftInputMode call replaces the first, so ADJUST_RESIZE is the mode that
        // takes effect.
        @SuppressLint("WrongConstant") int flags = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
        pw.setSoftInputMode(flags);
        @SuppressLint("WrongConstant") int mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        pw.setSoftInputMode(mode);
        // 跳出键盘的状态
        final InputMethodManager imm = (InputMethodManager) mContext.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        EditText pop_edit = inflateView.findViewById(R.id.popxuanfu_editText);
        TextView pop_tv = inflateView.findViewById(R.id.popxuanfu_btn);

        // Posts the text exactly as typed to the user's reply path, addressed to the reply's
        // author through toNickName and tied to commentId.
        pop_tv.setOnClickListener(v -> {
            String getetedit = pop_edit.getText().toString();
            //回复
            OkGo.<String>post(StringUtils.jiekouqianzui + "/diaryComment/" + userid + "/reply")
                    .tag(this)
                    .headers(StringUtils.head, token_type + token)
                    .params("commentId", commentId)
                    .params("toNickName", item.getFrom())
                    .params("content", getetedit)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            int code = response.code();
                            // On HTTP 200 the popup closes and the listener reloads the list;
                            // onError only defers to the default handling.
                            if (code == 200) {
                                pw.dismiss();
                                listener.onClick();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        });
        pw.setFocusable(true); //点击外部消失
        pw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Registers the callback used after a successful delete or reply; both request paths call it.
     */
    public void onClickListener(onItemClick listener) {
        this.listener = listener;
    }

    public interface onItemClick {
        void onClick();
    }

    /**
     * Host-side hooks for the like toggle, each given the comment id of the tapped row.
     */
    public interface CommentLikeListenner {
        void onLike(String commentId);

        void cancelLike(String commentId);
    }
}
