/*
 * Bottom sheet that lists the super group options for a product and lets the user pick one. The
 * list given to the constructor has two roles: it is the adapter's data, and the next-step button
 * indexes it by the adapter's checkIndex to fetch the chosen entry for ChooseGroupListenner.
 * Tapping a row only moves the selection and repaints the list. The choice is reported only from
 * the next-step button, after which the sheet dismisses; the close icon dismisses without
 * reporting. The first row starts selected because checkIndex begins at 0.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.entity.GoodsDetailsBean;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.ShapeUtils;

import java.util.List;

public class SuperGroupPopupWindow extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_group)
    RecyclerView rcvGroup;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Kept after construction because onClick reads the selected entry straight from this list
     * rather than from the adapter.
     */
    private List<GoodsDetailsBean.SuperTeamInfoBean> superTeamInfoBeanList;
    private SuperGroupAdapter superGroupAdapter;
    private ChooseGroupListenner mChooseGroupListenner;

    public SuperGroupPopupWindow(@NonNull Context context,
                                 List<GoodsDetailsBean.SuperTeamInfoBean> team_discount_price,
                                 ChooseGroupListenner chooseGroupListenner) {
        super(context);
        this.superTeamInfoBeanList = team_discount_price;
        this.mChooseGroupListenner = chooseGroupListenner;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rcvGroup.setLayoutManager(layoutManager);
        superGroupAdapter = new SuperGroupAdapter();
        rcvGroup.setAdapter(superGroupAdapter);
        superGroupAdapter.setNewData(superTeamInfoBeanList);
        superGroupAdapter.notifyDataSetChanged();
        // Every tap rebinds all rows, so the old checked row is drawn unchecked and the tapped one
        // checked; for example, tapping position 2 sets checkIndex to 2, and convert then
        // highlights only the row whose layout position is 2.
        superGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                superGroupAdapter.setCheckIndex(position);
                superGroupAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_super_group;
    }

    @OnClick({R.id.img_close, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;

            case R.id.btn_next_step:
                // checkIndex is a position in the adapter, which shows this same list, so the
                // index maps to the entry drawn as checked; if no row was tapped it is 0, the
                // first option.
                GoodsDetailsBean.SuperTeamInfoBean teamInfoBean =
                        superTeamInfoBeanList.get(superGroupAdapter.getCheckIndex());
                mChooseGroupListenner.chooseGroup(teamInfoBean);
                dismiss();

                break;
        }
    }

    class SuperGroupAdapter extends BaseQuickAdapter<GoodsDetailsBean.SuperTeamInfoBean, BaseViewHolder> {

        /**
         * Position of the highlighted row, shared by convert for drawing and by onClick for the
         * final pick.
         */
        private int checkIndex = 0;

        public SuperGroupAdapter() {
            super(R.layout.item_super_group);
        }

        public void setCheckIndex(int checkIndex) {
            this.checkIndex = checkIndex;
        }

        public int getCheckIndex() {
            return checkIndex;
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailsBean.SuperTeamInfoBean item) {
            RelativeLayout linearContainer = helper.getView(R.id.rl_container);
            TextView textView = helper.getView(R.id.tv_count_and_discount_price);
            ImageView img = helper.getView(R.id.img_item_check);
            textView.setText(item.getCount() + "姐妹\n此商品立减" + DoubleArith.DF(item.getAmount()) + "元");

            // Selection state lives only in checkIndex, not in the items, so each bind compares
            // its position against it and must set both the checked and the unchecked look to undo
            // what a recycled view last showed.
            if (helper.getLayoutPosition() == checkIndex) {
                img.setImageResource(R.mipmap.ic_checked);
                textView.setTextColor(mContext.getResources().getColor(R.color.color7fc2d0));
                ShapeUtils.shapeFilletStroke(linearContainer, 4, R.color.colorf2fdff, 1, R.color.color7fc2d0);

            } else {
                img.setImageResource(R.mipmap.ic_unchecked);
                textView.setTextColor(mContext.getResources().getColor(R.color.color333333));
                ShapeUtils.shapeFilletStroke(linearContainer, 4, R.color.white, 1, R.color.color333333);

            }
        }
    }


    public interface ChooseGroupListenner {
        void chooseGroup(GoodsDetailsBean.SuperTeamInfoBean superTeamInfoBean);
    }
}
