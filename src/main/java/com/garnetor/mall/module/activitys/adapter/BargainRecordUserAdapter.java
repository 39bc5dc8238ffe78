/*
 * Binds each member of a bargain helper list with a name, avatar, cut time and amount, and styles
 * the container by the row's place in the list. The first row has a tinted background and shows
 * the nickname as given. Later rows use white and pass the nickname through
 * CommonUtils.nikeNameIphertext.
 */
package com.garnetor.mall.module.activitys.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luliang.shapeutils.DevShapeUtils;
import com.garnetor.mall.R;
import com.garnetor.mall.module.activitys.entity.BargainMemberListBean;
import com.garnetor.mall.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BargainRecordUserAdapter extends BaseQuickAdapter<BargainMemberListBean, BaseViewHolder> {

    public BargainRecordUserAdapter(){
        super(R.layout.item_bargain_record_user, new ArrayList<BargainMemberListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainMemberListBean item) {
        // The first row hides its divider and gets the colorf7eee4 background.
        if (helper.getLayoutPosition() == 0){
            helper.setVisible(R.id.view_divider,false);
            helper.setText(R.id.tv_user_name,item.getNickName());
            // When the first row is also the only row, it rounds its bottom corners by 10f, since
            // it closes the list.
            if (getData().size() == 1) {
                DevShapeUtils.shape(0)
                        .solid(R.color.colorf7eee4)
                        .brRadius(10f)
                        .blRadius(10f)
                        .into(helper.getView(R.id.item_container));
            }else{
                DevShapeUtils.shape(0)
                        .solid(R.color.colorf7eee4)
                        .radius(0f)
                        .into(helper.getView(R.id.item_container));
            }

        }else if (helper.getLayoutPosition() == getData().size() -1) {
            // The last of two or more rows gets a white background with 10f bottom corners.
            DevShapeUtils.shape(0)
                    .solid(R.color.white)
                    .blRadius(10f)
                    .brRadius(10f)
                    .into(helper.getView(R.id.item_container));
            helper.setText(R.id.tv_user_name,CommonUtils.nikeNameIphertext(item.getNickName()));
        }else{
            // Middle rows are square and white and show their divider.
            DevShapeUtils.shape(0)
                    .solid(R.color.white)
                    .radius(0f)
                    .into(helper.getView(R.id.item_container));
            helper.setVisible(R.id.view_divider,true);
            helper.setText(R.id.tv_user_name, CommonUtils.nikeNameIphertext(item.getNickName()));
        }

        // The default head image is used both while the avatar loads and when it fails to load.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_group_default_head);
        options.placeholder(R.mipmap.ic_group_default_head);

        Glide.with(mContext).load(item.getAvatarImg()).apply(options).into((CircleImageView)helper.getView(R.id.img_user_avatar));

        helper.setText(R.id.tv_bargain_time,item.getCutTime());

        // For example, a cut price of 2.3 gives 已成功砍掉2.3元.
        helper.setText(R.id.tv_bargain_amount,"已成功砍掉"+item.getCutPrice()+"元");
    }
}
