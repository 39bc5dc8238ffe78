/*
 * Centered dialog that greets an agent and explains the level they hold this month. initView
 * always sets the level name, then picks the greeting and description texts from levelGradle and
 * levelType. The four branches test disjoint conditions, so at most one runs, and any other
 * combination leaves those three views as the layout defines them. Tapping the container dismisses
 * the dialog.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;

public class TeamPerformanceDialog extends CenterPopupView {


    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_level_sub_desc)
    TextView tvLevelSubDesc;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_agent_user_name)
    TextView tvAgentUserName;
    private final String userName;
    private final int levelGradle;
    private final String level;
    private final int levelType;

    public TeamPerformanceDialog(@NonNull Context context, String userName, String level, int levelGradle, int levelType) {
        super(context);
        this.userName = userName;
        this.levelGradle = levelGradle;
        this.level = level;
        this.levelType = levelType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvLevelName.setText(level);
        // levelGradle 1 is the only case with the congratulating greeting; 0 with levelType 0 gets
        // the continuation wording, while 0 with levelType 1 and -1 share the same texts.
        if (levelGradle == 1) {
            tvAgentUserName.setText("恭喜您!" + userName);
            tvLevelDesc.setText("根据您上月的团队整体业绩");
            tvLevelSubDesc.setText("本月您的等级是" + level + "级别,升级级别延续两个自然月");
        }
        if (levelGradle == 0 && levelType == 0) {
            tvAgentUserName.setText("加油!" + userName);
            tvLevelDesc.setText("根据业绩延续");
            tvLevelSubDesc.setText("本月您的等级依然是" + level + "级别");
        }
        if (levelGradle == 0 && levelType == 1) {
            tvAgentUserName.setText("加油!" + userName);
            tvLevelDesc.setText("根据您上月的团队整体业绩");
            tvLevelSubDesc.setText("本月您的等级是" + level + "级别");
        }
        if (levelGradle == -1) {
            tvAgentUserName.setText("加油!" + userName);
            tvLevelDesc.setText("根据您上月的团队整体业绩");
            tvLevelSubDesc.setText("本月您的等级是" + level + "级别");
        }
        // The whole container closes the dialog on tap, since no other click handling is bound in
        // this dialog.
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return  R.layout.dialog_team_performance;
    }
}
