/*
 * Shows one team member's details (avatar, nickname, spending or join date, order and member
 * counts) and lets the user edit remark fields about that member. The member id arrives as the
 * "mid" intent extra, and initData asks the presenter to query it. The bindRemarkDataToUI view
 * callback then fills the screen from a member object. Submitting validates the five remark
 * inputs, writes them into the presenter's current member object and passes that object to
 * teamRemarkAddOrModify. The remarkSettingSuccess callback notifies Flutter and EventBus
 * listeners, then closes the screen.
 */
package com.garnetor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.idlefish.flutterboost.FlutterBoost;
import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.event.MineTeamRearkEvent;
import com.garnetor.mall.module.user.contact.ProxyInfoView;
import com.garnetor.mall.module.user.entity.MineTeamBean;
import com.garnetor.mall.module.user.presenter.ProxyInfoPresenter;
import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.garnetor.mall.utils.ShapeUtils;
import com.garnetor.mall.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 代理商信息
 */
public class ProxyInfoActivity extends KBaseActivity<ProxyInfoPresenter> implements ProxyInfoView{
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_proxy_head)
    CircleImageView imgProxyHead;
    @BindView(R.id.tv_proxy_nickname)
    TextView tvProxyNickname;
    @BindView(R.id.tv_last_three_month_consume)
    TextView tvLastThreeMonthConsume;
    @BindView(R.id.tv_vip_upgrade_date)
    TextView tvVipUpgradeDate;
    @BindView(R.id.img_vip_flag)
    ImageView imgVipFlag;
    @BindView(R.id.tv_distribution_order)
    TextView tvDistributionOrder;
    @BindView(R.id.ll_distribution_order)
    LinearLayout llDistributionOrder;
    @BindView(R.id.tv_team_count)
    TextView tvTeamCount;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_lable)
    EditText etLable;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remark_info)
    EditText etRemarkInfo;

    /**
     * Starts this screen for the member whose id is passed as mid; getMid reads the same "mid" key
     * back, so the two keys must stay identical.
     */
    public static void jumpProxyInfoActivity(Activity activity,String mid){
        Intent intent = new Intent(activity,ProxyInfoActivity.class);
        intent.putExtra("mid",mid);
        activity.startActivity(intent);
    }


    private String getMid(){
        return getIntent().getStringExtra("mid");
    }

  /**
   * Opens the Flutter page for this member's distribution orders. It passes the id, avatar,
   * nickname and level of the member the presenter currently holds, so it relies on that member
   * having been loaded.
   */
  @OnClick({R.id.ll_distribution_order})
  public void onClick(View view) {
      switch (view.getId()){
          case R.id.ll_distribution_order:
              Map<String,Object> map = new HashMap<>();
              map.put("subMemberId",presenter.getData().getMid());
              map.put("headImg",presenter.getData().getHeadimage());
              map.put("title",presenter.getData().getNickname());
              map.put("type",presenter.getData().getLevel());
              FlutterBoost.instance().open("flutterroute://mall/user/mine_team_order_carts_page",map);
              break;
      }
  }

    /**
     * Tints the submit button with a corner radius of 4, and lets the multi-line remark info box
     * scroll its own text while it sits inside a scrolling parent.
     */
    @Override
    protected void initView() {
        ShapeUtils.shapeMainColor(btnSubmit, 4);
        etRemarkInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.et_remark_info) {
                    // While the remark box can still scroll, the parent is told not to intercept
                    // touches, so a drag moves the text rather than the page; on ACTION_UP that
                    // request is lifted again. Returning false keeps normal EditText handling,
                    // such as cursor placement.
                    if (canVerticalScroll(etRemarkInfo)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Compares the laid-out text height with the visible height inside the compound paddings.
     * Example: text height 600, view height 300 and paddings of 10 and 10 give an extent of 280
     * and a difference of 320; at scrollY 0 the check 0 < 319 holds, so it returns true. With text
     * height 100 the difference is -180, and at scrollY 0 both checks fail, so it returns false.
     */
    private boolean canVerticalScroll(EditText contentEt) {
        int scrollY = contentEt.getScrollY();
        int scrollRange = contentEt.getLayout().getHeight();
        int scrollExtent = contentEt.getHeight() - contentEt.getCompoundPaddingTop() - contentEt.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;

        // Text that exactly fills the visible area cannot scroll either way.
        if (scrollDifference == 0) {
            return false;
        }

        return scrollY > 0 || scrollY < scrollDifference - 1;
    }

    @Override
    protected void initData() {
        // Asks the presenter to load the member whose id came in the mid extra.
        presenter.queryTeamRemark(getMid());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_proxy_info;
    }

    @Override
    public ProxyInfoPresenter initPresenter() {
        return new ProxyInfoPresenter(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
       submitRemark();
    }

    /**
     * Checks the limits in order and stops at the first failure with a toast: remark name and
     * label at most 50 characters, address at most 255, info at most 1024. The phone may be left
     * empty, but if it is filled in it must be exactly 11 characters; lengths count Java chars,
     * not digits.
     */
    private void submitRemark() {
        String remark = etRemark.getText().toString();
        String label = etLable.getText().toString();
        String address = etAddress.getText().toString();
        String info = etRemarkInfo.getText().toString();
        String phone = etPhoneNumber.getText().toString();
        if (remark.length() > 50) {
            ToastUtils.showShortToast(this, "备注名不超过50个字符");
            return;
        }
        if (label.length() > 50) {
            ToastUtils.showShortToast(this, "备注标签不超过50个字符");
            return;
        }
        if (address.length() > 255) {
            ToastUtils.showShortToast(this, "备注地址不超过255个字符");
            return;
        }
        if (info.length() > 1024) {
            ToastUtils.showShortToast(this, "备注信息不超过1024个字符");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() != 11) {
                ToastUtils.showShortToast(this, "请输入11位备注手机号码");
                return;
            }
        }
        //添加或是修改备注
        presenter.getData().setRemarkaddress(address);
        // These setters, together with the address one above, change the presenter's own member
        // object in place. That same object, still holding its id and other loaded fields, is then
        // sent to teamRemarkAddOrModify.
        presenter.getData().setRemarklabel(label);
        presenter.getData().setRemarkinfo(info);
        presenter.getData().setRemarkmobile(phone);
        presenter.getData().setRemarkname(remark);
        presenter.teamRemarkAddOrModify(presenter.getData());
    }

    /**
     * Fills the screen from a queried member; a null member leaves every view untouched. The
     * avatar shows the placeholder drawable while loading and on error.
     */
    @Override
    public void bindRemarkDataToUI(MineTeamBean.RowsBean data) {
        if (data != null) {
            RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_marco_place_holder)
                    .error(R.drawable.ic_marco_place_holder);
            Glide.with(mContext).load(data.getHeadimage())
                    .apply(options)
                    .into(imgProxyHead);
            // Non-agent members show their last-90-day spending; agents hide that line.
            if(!data.isAgent()){
                tvLastThreeMonthConsume.setVisibility(View.VISIBLE);
                tvLastThreeMonthConsume.setText(String.format("近90天消费：%s元",data.getLastthreemonthordertotal()));
            }else{
                tvLastThreeMonthConsume.setVisibility(View.GONE);
            }
            // Both timestamps become Dates as epoch milliseconds and are printed in the device
            // locale as yyyy-MM-dd HH:mm:ss. Agents show the agent time with the VIP flag; other
            // members show the join date without it.
            Date date =new Date(data.getAgenttime()) ;
            Date date1 =new Date(data.getJoindate()) ;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            if(data.isAgent()){
                tvVipUpgradeDate.setText(String.format("成为分销商时间:%s", simpleDateFormat.format(date)));
                imgVipFlag.setVisibility(View.VISIBLE);
            }else{
                tvVipUpgradeDate.setText(String.format("入驻商时间:%s", simpleDateFormat.format(date1)));
                imgVipFlag.setVisibility(View.GONE);
            }

            // Level 2 members get the "次属信息" title and a masked nickname; any other level gets the
            // "直属信息" title and the full nickname. Masking leaves a single char unchanged: "ab"
            // becomes "a*", "abc" becomes "a*c" and "abcd" becomes "a**d". Five or more chars keep
            // two at each end, so "abcdef" becomes "ab***ef".
            if (data.getLevel() == 2) {
                initToolBar(true, "次属信息");
                if(!EmptyUtils.isEmpty(data.getNickname())){
                    if(data.getNickname().length()==0){
                        tvProxyNickname.setText(data.getNickname());
                    }else if(data.getNickname().length()==1){
                        tvProxyNickname.setText(data.getNickname());
                    }else if(data.getNickname().length()==2){
                        String substring = data.getNickname().substring(0, 1);
                        tvProxyNickname.setText(substring+"*");
                    }else if(data.getNickname().length()==3){
                        String substring = data.getNickname();
                        String substring1 = substring.substring(0, 1);
                        String substring2 = substring.substring(substring.length() - 1);
                        tvProxyNickname.setText(substring1+"*"+substring2);
                    }else if(data.getNickname().length()==4){
                        String substring = data.getNickname();
                        String substring1 = substring.substring(0, 1);
                        String substring2 = substring.substring(substring.length() - 1);
                        tvProxyNickname.setText(substring1+"**"+substring2);
                    }else{
                        String substring = data.getNickname();
                        String substring1 = substring.substring(0, 2);
                        String substring2 = substring.substring(substring.length() - 2);
                        tvProxyNickname.setText(substring1+"***"+substring2);
                    }
                }
            } else {
                tvProxyNickname.setText(data.getNickname());
                initToolBar(true, "直属信息");
            }
            // Counts and saved remark values are written straight into the inputs, so anything
            // typed before this data arrives is replaced.
            tvDistributionOrder.setText(String.valueOf(data.getOrdernum()));
            tvTeamCount.setText(String.valueOf(data.getMembernum()));
            etAddress.setText(data.getRemarkaddress());
            etLable.setText(data.getRemarklabel());
            etPhoneNumber.setText(data.getRemarkmobile());
            etRemark.setText(data.getRemarkname());
            etRemarkInfo.setText(data.getRemarkinfo());
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * After a successful save, Flutter receives an "agentRemark" event carrying the member id and
     * new remark name. Native listeners get a MineTeamRearkEvent with the saved member, and then
     * the screen closes.
     */
    @Override
    public void remarkSettingSuccess(MineTeamBean.RowsBean mineTeam) {
        Map<Object, Object> map = new HashMap<>();
        map.put("mid", mineTeam.getMid());
        map.put("remarkName", mineTeam.getRemarkname());
        FlutterBoost.instance().sendEventToFlutter("agentRemark", map);
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new MineTeamRearkEvent(mineTeam));
        finish();
    }
}
