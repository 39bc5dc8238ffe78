/*
 * A bottom popup with a text field for writing a comment. Submitting closes it and passes the text
 * to an OnSubmitResult. One constructor takes a hint and a callback directly. The other routes
 * submissions to a listener set later through setOnCommentSendListenner.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ShapeUtils;

public class CommentPopupWindow extends BottomPopupView {
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private OnSubmitResult mOnSubmitResult;
    private String mHintText = "";
    private onCommentSendListenner mOnCommentSendListenner;

    /**
     * 发送的评论交给 setOnCommentSendListenner 设置的监听
     */
    public CommentPopupWindow(Context context) {
        this(context, "", null);
        // The lambda reads the listener only at submit time, so setting it any time before submit
        // works.
        this.mOnSubmitResult = content -> mOnCommentSendListenner.onSend(content);
    }

    public CommentPopupWindow(Context context, String hintText, OnSubmitResult onSubmitResult) {
        super(context);
        this.mHintText = hintText;
        this.mOnSubmitResult = onSubmitResult;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // An empty hint falls back to the default prompt.
        etComment.setHint(mHintText.isEmpty() ? "请输入您的评论" : mHintText);
        ShapeUtils.shapeFillet(llEdit, 20, R.color.coloreeeeee);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comment;
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The popup is dismissed first, then the text is read from etComment and passed to
                // the callback.
                dismiss();
                mOnSubmitResult.onSubmit(etComment.getText().toString());
                break;
        }
    }

    public void setOnCommentSendListenner(onCommentSendListenner onCommentSendListenner) {
        this.mOnCommentSendListenner = onCommentSendListenner;
    }

    /**
     * Only the parent's context is used; gravity and the offsets are not read.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        new XPopup.Builder(parent.getContext()).asCustom(this).show();
    }

    public View getContentView() {
        // Returns null until onCreate has bound the views.
        return llEdit;
    }

    public void clearComment() {
        // Needs the views bound, so it should be called only after onCreate.
        etComment.setText("");
    }

    public interface onCommentSendListenner {
        void onSend(String content);
    }

    public interface OnSubmitResult {
        void onSubmit(String content);
    }

}
