/*
 * Shows a team screen as four swipeable tabs, each backed by a MineTeamFragment built from a level
 * number (1 or 2) and a boolean flag. The tabs start with a count of 0. When the presenter reports
 * real totals through bindMineTeamDataToUI, the titles are reformatted and pushed to the pager
 * adapter with setNewTitles. The search icon opens TeamProxySearchActivity.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.user.adapter.FragmentPagerAdapter;
import com.garnetor.mall.module.user.contact.MineTeamView;
import com.garnetor.mall.module.user.fragment.MineTeamFragment;
import com.garnetor.mall.module.user.presenter.MineTeamPresenter;

import java.util.ArrayList;
import java.util.List;

public class MineTeamActivity extends KBaseActivity<MineTeamPresenter> implements MineTeamView {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_team_search)
    ImageView imgTeamSearch;
    @BindView(R.id.tab_mine_team)
    XTabLayout tabMineTeam;
    @BindView(R.id.vp_mine_team)
    ViewPager vpMineTeam;
    /**
     * Initial tab titles, handed to the adapter together with the fragment list in the same order.
     */
    List<String> titleList = new ArrayList<>();
    private FragmentPagerAdapter mineTeamFragmentPagerAdapter;
    /**
     * Each template puts a label on the first line and a count on the second through %s, so every
     * tab reads as two lines.
     */
    private String levelOneTitle = "直属客服\n%s";
    private String levelTwoTitle = "直属顾客\n%s";
    private String levelThreeTitle = "次属客服\n%s";
    private String levelFourTitle = "次属顾客\n%s";

    public static void jumpMineTeamActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MineTeamActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_team;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的团队");

        // Seeds every tab with a zero count so the tabs show before any totals arrive.
        titleList.add(String.format(levelOneTitle, "0"));
        titleList.add(String.format(levelTwoTitle, "0"));
        titleList.add(String.format(levelThreeTitle, "0"));
        titleList.add(String.format(levelFourTitle, "0"));


        // This order must match titleList: level 1 with true, level 1 with false, level 2 with
        // true and level 2 with false pair with the first to fourth titles.
        List<Fragment> list = new ArrayList<>();
        list.add(MineTeamFragment.getInstance(1, true));
        list.add(MineTeamFragment.getInstance(1, false));
        list.add(MineTeamFragment.getInstance(2, true));
        list.add(MineTeamFragment.getInstance(2, false));

        mineTeamFragmentPagerAdapter = new com.garnetor.mall.module.user.adapter.FragmentPagerAdapter(getSupportFragmentManager(), titleList, list);
        vpMineTeam.setAdapter(mineTeamFragmentPagerAdapter);
        vpMineTeam.setCurrentItem(0);
        vpMineTeam.setOffscreenPageLimit(0);
        // Called after setAdapter so the tab strip builds its tabs from the adapter's titles.
        tabMineTeam.setupWithViewPager(vpMineTeam);
    }

    @Override
    protected void initData() {

    }

    @Override
    public MineTeamPresenter initPresenter() {
        return new MineTeamPresenter(this);
    }

    @OnClick(R.id.img_team_search)
    public void onClick() {
        TeamProxySearchActivity.jumpTeamProxySearchActivity(this);
    }

    /**
     * Formats the four counts into the templates in tab order and hands a fresh list to the
     * adapter instead of editing titleList. For example, a firstAgentCount of 3 gives the first
     * label, a line break, then 3. The formatted text is stored back into the same template
     * fields.
     */
    @Override
    public void bindMineTeamDataToUI(int firstAgentCount, int levelOneTotal, int levelTwoTotal, int thTotal) {
        List<String> titles = new ArrayList<>();

        levelOneTitle = String.format(levelOneTitle, firstAgentCount);
        levelTwoTitle = String.format(levelTwoTitle, levelOneTotal);
        levelThreeTitle = String.format(levelThreeTitle, levelTwoTotal);
        levelFourTitle = String.format(levelFourTitle, thTotal);


        titles.add(levelOneTitle);
        titles.add(levelTwoTitle);
        titles.add(levelThreeTitle);
        titles.add(levelFourTitle);

        mineTeamFragmentPagerAdapter.setNewTitles(titles);
    }
}
