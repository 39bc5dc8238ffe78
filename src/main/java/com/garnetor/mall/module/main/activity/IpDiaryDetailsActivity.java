/*
 * Shows one diary entry taken from the launching intent, together with its comment list, and sends
 * the user's actions (like, share, play, download, comment, reply, delete) to the presenter. The
 * diary is placed alone in a one-item list so the diary adapter can render it. The comment list is
 * reloaded from page 1 after each successful comment, reply or deletion. The replyCommentId field
 * decides whether the send button posts a new diary comment or a reply, and resetInput clears it
 * together with the input box once the presenter reports success. Deleting the diary posts an
 * event carrying its id before the screen closes.
 */
package com.garnetor.mall.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.DeleteDiaryEvent;
import com.garnetor.mall.module.main.adapter.IPDiaryDetailsAdapter;
import com.garnetor.mall.module.main.adapter.IpDiaryCommentAdapter;
import com.garnetor.mall.module.main.contact.IpDiaryDetailsView;
import com.garnetor.mall.module.main.entity.DiaryCommentBean;
import com.garnetor.mall.module.main.entity.IPDiaryBean;
import com.garnetor.mall.module.main.presenter.IpDiaryDetailsPresenter;
import com.garnetor.mall.utils.GlideSimpleTarget;
import com.garnetor.mall.utils.KeyboardUtil;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.SharePopupWindow;
import com.lxj.xpopup.XPopup;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * IP日记详情：日记内容、点赞、下载、分享、评论及回复、删除日记
 */
public class IpDiaryDetailsActivity extends KBaseActivity<IpDiaryDetailsPresenter> implements IpDiaryDetailsView, ImageWatcher.Loader {

    private FrameLayout flContainer;
    private RecyclerView rcvDiary;
    private RecyclerView rcvComment;
    private EditText etComment;
    /**
     * Image viewer passed to the diary adapter; this activity acts as its loader through load()
     * below.
     */
    private ImageWatcher imageWatcher;

    private IPDiaryDetailsAdapter diaryAdapter;
    private IpDiaryCommentAdapter commentAdapter;
    /**
     * 不为空时发送的是对该评论的回复
     */
    private String replyCommentId;

    /**
     * Stores the row under the "ipDiaryBean" key that getIpDiaryBean reads back; RowsBean is
     * Serializable, which lets it travel as an extra.
     */
    public static void jumpIpDiaryDetailsActivity(Activity activity, IPDiaryBean.RowsBean rowsBean) {
        Intent intent = new Intent(activity, IpDiaryDetailsActivity.class);
        intent.putExtra("ipDiaryBean", rowsBean);
        activity.startActivity(intent);
    }

    private IPDiaryBean.RowsBean getIpDiaryBean() {
        // Reads the row from the launching intent on every call, so the screen expects to be
        // started through jumpIpDiaryDetailsActivity with a row present.
        return (IPDiaryBean.RowsBean) getIntent().getSerializableExtra("ipDiaryBean");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ip_diary_details;
    }

    @Override
    public IpDiaryDetailsPresenter initPresenter() {
        return new IpDiaryDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "日记详情");
        flContainer = findViewById(R.id.fl_ip_diary_container);
        rcvDiary = findViewById(R.id.rcv_ip_diary);
        rcvComment = findViewById(R.id.rcv_comment);
        etComment = findViewById(R.id.et_comment);
        imageWatcher = findViewById(R.id.imageWatcher);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // From here on, ImageWatcher calls load() for each image it has to show.
        imageWatcher.setLoader(this);

        diaryAdapter = new IPDiaryDetailsAdapter(imageWatcher);
        rcvDiary.setLayoutManager(new LinearLayoutManager(this));
        rcvDiary.setAdapter(diaryAdapter);
        // The details adapter works on a list, so the single diary is wrapped in a one-element
        // list; commentSuccess later reads it back as item 0.
        List<IPDiaryBean.RowsBean> diaryList = new ArrayList<>();
        diaryList.add(getIpDiaryBean());
        diaryAdapter.setNewData(diaryList);
        // Diary like toggles go to the presenter with true for like and false for unlike; this
        // listener does not change any counts itself.
        diaryAdapter.setOnLikeClickListenner(new IPDiaryDetailsAdapter.OnLikeClickListenner() {
            @Override
            public void onLike(String diaryId) {
                presenter.diaryLike(diaryId, true);
            }

            @Override
            public void onCancleLike(String diaryId) {
                presenter.diaryLike(diaryId, false);
            }
        });
        diaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The diary is read from the intent rather than from the adapter, so position is
                // not used.
                IPDiaryBean.RowsBean bean = getIpDiaryBean();
                switch (view.getId()) {
                    case R.id.ll_comment:
                        // Commenting on the diary itself clears any pending reply target, so the
                        // next send calls diaryComment.
                        replyCommentId = null;
                        etComment.setHint("说点什么吧");
                        etComment.requestFocus();
                        break;
                    case R.id.ll_share:
                        // The share picture is the first image's path, or an empty string when the
                        // diary has a null or empty image list.
                        String imagePath = bean.getImagesList() != null && !bean.getImagesList().isEmpty() ? bean.getImagesList().get(0).getImagePath() : "";
                        new SharePopupWindow(IpDiaryDetailsActivity.this, bean.getDiaryId(), bean.getContent(), imagePath)
                                .showAtLocation(flContainer, Gravity.BOTTOM, 0, 0);
                        break;
                    case R.id.rl_video:
                        // Opens the video straight in a fullscreen JZVideo player with an empty
                        // title.
                        JzvdStd.startFullscreenDirectly(IpDiaryDetailsActivity.this, JzvdStd.class, bean.getVideoUrl(), "");
                        break;
                    case R.id.tv_ip_diary_download:
                        // A non-empty video URL takes priority: only the video is downloaded,
                        // wrapped in a one-item list. Otherwise the diary's image list is handed
                        // to downloadImg.
                        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                            List<String> list = new ArrayList<>();
                            list.add(bean.getVideoUrl());
                            presenter.downLoadFile(list);
                        } else {
                            presenter.downloadImg(bean.getImagesList());
                        }
                        break;
                }
            }
        });

        commentAdapter = new IpDiaryCommentAdapter(this);
        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        rcvComment.setAdapter(commentAdapter);
        // Each time the comment adapter fires this callback, page 1 of this diary's comments is
        // requested again.
        commentAdapter.onClickListener(new IpDiaryCommentAdapter.onItemClick() {
            @Override
            public void onClick() {
                presenter.getCommentList(1, getIpDiaryBean().getDiaryId());
            }
        });
        // Comment likes send 1 to like and 0 to cancel, unlike the boolean used for diary likes.
        commentAdapter.setCommentLikeListenner(new IpDiaryCommentAdapter.CommentLikeListenner() {
            @Override
            public void onLike(String commentId) {
                presenter.commentLike(commentId, 1);
            }

            @Override
            public void cancelLike(String commentId) {
                presenter.commentLike(commentId, 0);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DiaryCommentBean.RowsBean comment = (DiaryCommentBean.RowsBean) adapter.getItem(position);
                // BaseQuickAdapter.getItem returns null for a position outside the data, and the
                // click is then ignored.
                if (comment == null) return;
                // One child view makes the tapped comment the reply target and shows its author's
                // nickname in the hint. The other child view asks for confirmation and then
                // deletes the comment.
                if (view.getId() == R.id.ipplitem_plimg) {
                    replyCommentId = comment.getCommentId();
                    etComment.setHint("回复" + comment.getNickName());
                    etComment.requestFocus();
                } else if (view.getId() == R.id.ipplitem_detelteimg) {
                    // The delete request is sent only when the user confirms in the XPopup dialog;
                    // the result arrives in commentDeleteSuccess.
                    new XPopup.Builder(IpDiaryDetailsActivity.this).asConfirm("温馨提示", "确定删除这条评论吗？",
                            () -> presenter.deleteComment(comment.getCommentId())).show();
                }
            }
        });

        TextView tvDelete = findViewById(R.id.tv_delete_diary);
        // Diary deletion also waits for confirmation; success comes back through
        // deleteIpDiarySuccess.
        tvDelete.setOnClickListener(v -> new XPopup.Builder(this).asConfirm("温馨提示", "确定删除这篇日记吗？",
                () -> presenter.deleteIpDiary(getIpDiaryBean().getDiaryId())).show());
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Trimming makes input that is only whitespace count as empty, so it shows a toast and
            // nothing is sent.
            String content = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShortToast(this, "请输入内容");
                return;
            }
            // A null or empty replyCommentId posts a top-level comment, whose success arrives in
            // commentSuccess. Otherwise it posts a reply to that comment, whose success arrives in
            // commentReplySuccess.
            if (TextUtils.isEmpty(replyCommentId)) {
                presenter.diaryComment(getIpDiaryBean().getDiaryId(), content);
            } else {
                presenter.commentReply(replyCommentId, content);
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the first page of comments; every comment request in this class asks for page 1.
        presenter.getCommentList(1, getIpDiaryBean().getDiaryId());
    }

    /**
     * Cleanup after a successful send. It hides the keyboard, empties the box, restores the
     * default hint and drops the reply target so the next send is a new comment, then reloads the
     * comments.
     */
    private void resetInput() {
        KeyboardUtil.hideSoftInput(this);
        etComment.setText("");
        etComment.setHint("说点什么吧");
        replyCommentId = null;
        presenter.getCommentList(1, getIpDiaryBean().getDiaryId());
    }

    @Override
    public void bindCommentDataToUI(List<DiaryCommentBean.RowsBean> rowsBeanList) {
        // Replaces the whole comment list with the rows received.
        commentAdapter.setNewData(rowsBeanList);
    }

    @Override
    public void commentSuccess() {
        // Raises the diary's reply count locally instead of refetching the diary, for example from
        // 3 to 4, then redraws it. This relies on the diary being item 0 of the adapter data.
        IPDiaryBean.RowsBean bean = diaryAdapter.getData().get(0);
        bean.setReplyCount(bean.getReplyCount() + 1);
        diaryAdapter.notifyDataSetChanged();
        resetInput();
    }

    @Override
    public void deleteIpDiarySuccess(String pid) {
        ToastUtils.showShortToast(this, "删除成功");
        // Subscribers to DeleteDiaryEvent receive the deleted diary's id before this screen
        // finishes.
        EventBus.getDefault().post(new DeleteDiaryEvent(pid));
        finish();
    }

    @Override
    public void commentReplySuccess(String userName, String commentId) {
        // A reply leaves the diary's reply count unchanged; only the input is reset and the list
        // reloaded.
        resetInput();
    }

    @Override
    public void commentDeleteSuccess(String commentId) {
        // Reloads page 1 instead of removing the row locally, so the list shows the comments as
        // returned after the deletion.
        presenter.getCommentList(1, getIpDiaryBean().getDiaryId());
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback callback) {
        // Loads each image through Glide as a center-cropped bitmap, and GlideSimpleTarget wraps
        // the ImageWatcher callback that receives it.
        Glide.with(context).asBitmap().load(uri.toString()).apply(RequestOptions.centerCropTransform()).into(new GlideSimpleTarget(callback));
    }

}
