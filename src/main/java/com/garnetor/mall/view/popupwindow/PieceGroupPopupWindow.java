/*
 * Shows a centered popup that invites the user to join another user's group-buy, built from a
 * PieceGroupBean, and reports the choice through OnJoinPieceGroupHandler. The XPopup base inflates
 * the layout from getImplLayoutId, then onCreate binds the annotated views with ButterKnife before
 * initView fills them, so those fields are null until then. initView adds a circular avatar,
 * writes the organiser's nickname (passed through CommonUtils.nikeNameIphertext) and the remaining
 * places, and starts a countdown. Closing only dismisses, while joining dismisses and then hands
 * the same bean to the handler.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.PieceGroupBean;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.DisplayUtils;
import com.garnetor.mall.utils.ShapeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Description 参与拼团弹窗
 **/
public class PieceGroupPopupWindow extends CenterPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_who_group)
    TextView tvWhoGroup;
    @BindView(R.id.tv_can_join_count)
    TextView tvCanJoinCount;
    @BindView(R.id.count_down_view)
    CountdownView countDownView;
    @BindView(R.id.ll_team_leader_avatar)
    LinearLayout llTeamLeaderAvatar;
    @BindView(R.id.tv_group_user_line)
    TextView tvGroupUserLine;
    @BindView(R.id.img_group_user_query)
    ImageView imgGroupUserQuery;
    @BindView(R.id.btn_piece_group_at_onece)
    Button btnPieceGroupAtOnece;

    private final OnJoinPieceGroupHandler onJoinPieceGroupHandler;
    private final PieceGroupBean pieceGroupBean;

    /**
     * Both values are kept as given. A null bean leaves the texts and the countdown unset, and the
     * handler is needed whenever the join button is tapped.
     */
    public PieceGroupPopupWindow(Context context, PieceGroupBean pieceGroupBean, OnJoinPieceGroupHandler onJoinPieceGroupHandler) {
        super(context);
        this.pieceGroupBean = pieceGroupBean;
        this.onJoinPieceGroupHandler = onJoinPieceGroupHandler;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ShapeUtils.shapeColorRedRadiu10(btnPieceGroupAtOnece);
        // The avatar view is built in code, 50dp square with a 1dp border, and it is added to the
        // leader container even when the bean is null, in which case it shows no image.
        CircleImageView circleImageView = new CircleImageView(getContext());
        circleImageView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dip2px(getContext(), 50), DisplayUtils.dip2px(getContext(), 50)));
        circleImageView.setBorderColor(getContext().getResources().getColor(R.color.d42129));
        circleImageView.setBorderWidth(DisplayUtils.dip2px(getContext(), 1));
        llTeamLeaderAvatar.addView(circleImageView);
        if (pieceGroupBean != null) {
            tvWhoGroup.setText("参与" + CommonUtils.nikeNameIphertext(pieceGroupBean.getNickName()) + "的拼团");
            tvCanJoinCount.setText(String.valueOf(pieceGroupBean.getLeftPit()));
            // The bean value is multiplied by 1000 because CountdownView.start takes milliseconds,
            // so a value of 90 starts the timer at 90000 ms.
            countDownView.start(pieceGroupBean.getLeftEffectiveCountDown() * 1000);
            countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // At the end the timer is stopped and every field is forced to zero, so the
                    // display does not stay on its last tick.
                    countDownView.stop();
                    countDownView.allShowZero();
                }
            });
            // Glide loads the image asynchronously into the avatar created above.
            Glide.with(getContext()).load(pieceGroupBean.getAvatar()).into(circleImageView);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_piece_group;
    }

    @OnClick({R.id.img_close, R.id.btn_piece_group_at_onece})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_piece_group_at_onece:
                // The popup is dismissed first and the bean is handed over afterwards. The handler
                // is called without a null check.
                dismiss();
                onJoinPieceGroupHandler.onPieceGroup(pieceGroupBean);
                break;

        }
    }

    public interface OnJoinPieceGroupHandler {
        void onPieceGroup(PieceGroupBean groupBean);
    }

}
