/*
 * Shows a full-width popup with two ways to share a diary and a cancel button. The first share
 * option asks ModuleUserApi for an invite code and hands ShareUtils a mini-program path built from
 * diaryId, that code and the stored member id. The second asks ModuleMainApiManager for a share
 * URL for diaryId and passes it to ShareUtils. Both results arrive asynchronously in
 * JsonCallback.onSuccess, and a share starts only when the response checks pass. showAtLocation
 * and dismiss work as a pair: the first dims the host Activity's window to 0.2 alpha and the
 * second restores it to 1.
 */
package com.garnetor.mall.view.popupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lzy.okgo.model.Response;
import com.garnetor.mall.R;
import com.garnetor.mall.model.BQJResponse;
import com.garnetor.mall.module.main.api.ModuleMainApiManager;
import com.garnetor.mall.module.main.entity.DiaryShareUrlBean;
import com.garnetor.mall.module.user.api.ModuleUserApi;
import com.garnetor.mall.module.user.entity.InviteFriendBannerBean;
import com.garnetor.mall.net.JsonCallback;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ShareUtils;

/**
 * Description :   分享
 */
public class SharePopupWindow extends PopupWindow {
    /**
     * The host Activity serves two roles: its window is dimmed while the popup shows, and it is
     * the context for inflation, the callbacks and the member-id lookup.
     */
    private final Activity mContext;
    private final String diaryId;
    private final String title;
    private final String content;
    private final String shareImage;
    private LinearLayout llShareWeixin;
    private LinearLayout llShareWeixinCircle;
    private Button btnCancel;

    /**
     * All fields are assigned before init() runs. The click listeners that init() installs read
     * these final fields later, when the user taps.
     */
    public SharePopupWindow(Activity context, String diaryId, String title, String content, String shareImage) {
        this.mContext = context;
        this.diaryId = diaryId;
        this.title = title;
        this.content = content;
        this.shareImage = shareImage;
        init();
    }

    /**
     * 分享IP日记：标题和内容都用日记内容
     */
    public SharePopupWindow(Activity context, String diaryId, String content, String shareImage) {
        // Passes content twice, so the shared title and body are the same text.
        this(context, diaryId, content, content, shareImage);
    }

    private void init() {
        // The view is inflated with a null parent, so the layout's own root size is not applied.
        // The popup's size comes from setHeight and setWidth below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_popupwinodow_share, null);
        llShareWeixin = view.findViewById(R.id.ll_share_weixin);
        llShareWeixinCircle = view.findViewById(R.id.ll_share_weixin_circle);
        btnCancel = view.findViewById(R.id.btn_cancel);


        setContentView(view);

        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.LikeCommentStyle);
        //设置弹窗可触摸、可获取焦点
        setTouchable(true);
        // Together with setOutsideTouchable, a focusable popup closes when the user touches
        // outside it. That dismissal also runs the dismiss override below.
        setFocusable(true);
        //点击弹窗外部区域弹窗消失
        setOutsideTouchable(true);


        llShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getInviteCode();
            }
        });
        llShareWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The member id is read at click time, not when the popup is built. When status is
                // not 200 or code is not 0, there is no else branch, so the tap has no visible
                // effect.
                ModuleMainApiManager.getIPDiaryShareUrl(diaryId, MarcoSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<DiaryShareUrlBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiaryShareUrlBean>> response) {
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            ShareUtils.shareIpDiaryForWechat(true, mContext, title, content, response.body().getData().getDiaryShareUrl(), shareImage);
                        }
                    }
                });
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }


    /**
     * Runs when the first share option is tapped. A share happens only if code is 0 and the data
     * is non-empty.
     */
    private void getInviteCode() {
        ModuleUserApi.getInviteCode(new JsonCallback<BQJResponse<InviteFriendBannerBean>>(mContext) {
            @Override
            public void onSuccess(Response<BQJResponse<InviteFriendBannerBean>> response) {
                if (response.body().getCode() == 0) {
                    if (!EmptyUtils.isEmpty(response.body().getData())) {
                        // For example, diaryId "42", invite code "AB" and member id "7" give
                        // "/pages/Ip/IpDetails/IpDetails?diaryId=42&cd=AB&inviter=7". The values
                        // are joined as they are, with no URL encoding.
                        String path = "/pages/Ip/IpDetails/IpDetails?diaryId=" + diaryId + "&cd=" + response.body().getData().getInviteCode() + "&inviter=" + MarcoSPUtils.getMemberId(mContext);
                        // shareImage is passed in both image positions, and the last argument is
                        // null.
                        ShareUtils.shareWechatForApplet(mContext, title, content,
                                shareImage, shareImage,
                                path, null);
                    }
                }
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The window is dimmed after super.showAtLocation has shown the popup.
        backgroundAlpha(0.2f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity on every path that goes through this override, including the
        // cancel button.
        backgroundAlpha(1f);
    }

    /**
     * Changes the alpha of the Activity's window attributes and writes them back. FLAG_DIM_BEHIND
     * is added on both the show and the dismiss call and is not removed here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

}
