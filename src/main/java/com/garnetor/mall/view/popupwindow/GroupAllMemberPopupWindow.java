/*
 * Centered dialog that lists the members of a group-buy team. The constructor keeps the caller's
 * member list. onCreate binds the views with ButterKnife, and initView then sets up a vertical
 * RecyclerView whose private adapter fills one row per member with an avatar, a nickname and a
 * join time. Tapping the close icon dismisses the dialog.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.GroupBuyDetailsBean;
import com.garnetor.mall.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupAllMemberPopupWindow extends CenterPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_group_all_member)
    RecyclerView rcvGroupAllMember;

    /**
     * Set at construction and given to the adapter in initView; nothing in this class modifies it.
     */
    private final List<GroupBuyDetailsBean.GroupTeamMemberListBean> memberListBeans;

    public GroupAllMemberPopupWindow(Context context, List<GroupBuyDetailsBean.GroupTeamMemberListBean> memberListBeans) {
        super(context);
        this.memberListBeans = memberListBeans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Runs after binding, so rcvGroupAllMember is already set. The adapter starts with an empty
     * list and is then given memberListBeans as its data.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        rcvGroupAllMember.setLayoutManager(linearLayoutManager);
        GroupAllMemberAdapter groupAllMemberAdapter = new GroupAllMemberAdapter();
        rcvGroupAllMember.setAdapter(groupAllMemberAdapter);
        groupAllMemberAdapter.setNewData(memberListBeans);
        groupAllMemberAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_close})
    public void onClick() {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_group_all_member;
    }


    /**
     * Inner, non-static adapter that inflates item_group_all_member for each
     * GroupTeamMemberListBean and gets its context from BaseQuickAdapter's mContext.
     */
    private class GroupAllMemberAdapter extends BaseQuickAdapter<GroupBuyDetailsBean.GroupTeamMemberListBean, BaseViewHolder> {
        public GroupAllMemberAdapter() {
            super(R.layout.item_group_all_member, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupBuyDetailsBean.GroupTeamMemberListBean item) {
            CircleImageView imgUserAvatar = holder.getView(R.id.img_user_avatar);
            TextView tvUserName = holder.getView(R.id.tv_user_name);
            TextView tvJoinGroupTime = holder.getView(R.id.tv_join_group_time);
            // The default head image is used both while the avatar loads and when loading fails,
            // so a failed load still shows a picture.
            RequestOptions options = RequestOptions
                    .placeholderOf(R.mipmap.ic_group_default_head)
                    .error(R.mipmap.ic_group_default_head);
            Glide.with(mContext)
                    .load(item.getAvatarImg())
                    .apply(options)
                    .into(imgUserAvatar);
            // The nickname goes through CommonUtils.nikeNameIphertext before it is displayed,
            // while the join time is shown exactly as the bean returns it.
            tvUserName.setText(CommonUtils.nikeNameIphertext(item.getNickName()));
            tvJoinGroupTime.setText(item.getJoinedTime());
        }
    }
}
