/*
 * Binds group-buying entries into item_group_piece cells, showing the leader's avatar and
 * processed nickname, the slots still open and a countdown. With recycle true, the adapter reports
 * Integer.MAX_VALUE items, and getItem and getItemViewType reduce each position with a modulo, so
 * the data repeats endlessly. Each countdown is started and stopped by an attach-state listener.
 * The listener hands the shared endTimes map and the item to CommonUtils.startCountDownUntilEnd.
 */
package com.garnetor.mall.module.main.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.PieceGroupBean;
import com.garnetor.mall.utils.CommonUtils;
import com.garnetor.mall.utils.ShapeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 拼团的适配器
 */
public class PieceGroupAdapter extends BaseQuickAdapter<PieceGroupBean, BaseViewHolder> {


    /**
     * Fixed at construction: true gives the wrapping endless list, false shows each entry once.
     */
    private final boolean recycle;

    /**
     * Countdown end time in milliseconds for each bound item.
     */
    private final Map<Object, Long> endTimes = new IdentityHashMap<>();

    public PieceGroupAdapter(boolean isRecycler) {
        super(R.layout.item_group_piece, new ArrayList<PieceGroupBean>());
        this.recycle = isRecycler;
    }

    @Override
    public PieceGroupBean getItem(int position) {
        // The position is reduced to a data index, for example with 3 entries position 7 maps to
        // index 1.
        int itemCount = position % getData().size();
        return getData().get(itemCount);
    }

    @Override
    public int getItemViewType(int position) {
        // The total of headers plus entries is kept at least 1, so the modulo never divides by
        // zero. For example, with 1 header and 3 entries, position 9 takes the view type of
        // position 1.
        int totalViewCount = getHeaderLayoutCount() + getData().size();
        if (totalViewCount <= 0) {
            totalViewCount = 1;
        }
        return super.getItemViewType(position % totalViewCount);
    }


    @Override
    public int getItemCount() {
        // In recycle mode the count is effectively unbounded, which is why every position lookup
        // above wraps.
        return recycle ? Integer.MAX_VALUE : getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, final PieceGroupBean item) {
        helper.addOnClickListener(R.id.tv_piece_group);

        // 团长头像
        final CircleImageView leaderImg = helper.getView(R.id.img_team_leader_avatar);

        // 团长昵称
        TextView leaderNickName = helper.getView(R.id.tv_team_leader_nick_name);


        // 还差的人数
        TextView leftPit = helper.getView(R.id.tv_lowest_people);

        // 参团TextView
        TextView pieceGroup = helper.getView(R.id.tv_piece_group);

        final CountdownView countDownView = helper.getView(R.id.count_down_view);

        ShapeUtils.shapeColorRedRadiu2(pieceGroup);

        Glide.with(mContext).load(item.getAvatar()).into(leaderImg);
        leaderNickName.setText(CommonUtils.nikeNameIphertext(item.getNickName()));
        // Html.fromHtml renders only the missing-people count in red inside the sentence.
        leftPit.setText(Html.fromHtml("还差<font color='#d42129'>" + item.getLeftPit() + "</font>人成团"));

        // This runs on every bind, so an item with no time left leaves the recycled view without a
        // listener from an earlier item.
        CommonUtils.replaceAttachListener(countDownView, null);

        // The remaining time is in seconds and is converted to milliseconds, for example 90
        // becomes 90000. Items at zero or below get no countdown listener.
        if ((item.getLeftEffectiveCountDown() * 1000) > 0) {
            // The countdown starts only once the view is attached and stops on detach, so
            // off-screen cells do not tick. Each bind replaces the listener of the previous bind
            // on the same recycled view.
            View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Restarting on every attach uses the time left until the item's end time, so
                    // time elapsed while off screen is subtracted.
                    CommonUtils.startCountDownUntilEnd(countDownView, endTimes, item, item.getLeftEffectiveCountDown() * 1000L); // 毫秒
                    // The tag records which item this countdown view currently belongs to.
                    countDownView.setTag(R.id.count_down_view, item);
                    countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // When the countdown ends, the view stops and shows all zeros instead
                            // of keeping its last value.
                            countDownView.stop();
                            countDownView.allShowZero();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stopping on detach keeps off-screen cells from ticking. The next attach
                    // restarts the countdown from the stored end time.
                    countDownView.stop();
                }
            };
            CommonUtils.replaceAttachListener(countDownView, listener);
        }
    }
}
