/*
 * Bottom sheet offering playback speeds of 1, 1.5 and 2 for a video, reporting the pick through
 * OnSpeedResult. The constructor stores the current speed, which initView passes to SpeedAdapter
 * as the checked value after filling in the fixed list. Picking a row reports that speed and
 * closes the sheet; Cancel closes it without any callback.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.view.adapter.SpeedAdapter;
import com.garnetor.mall.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VideoSpeedPopupWindow extends BottomPopupView {

    /**
     * Defaults to 1.0 but is always replaced by the constructor argument before initView reads it.
     */
    private float mDefaultSpeed = 1.0f;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rcv_speed)
    RecyclerView rcvSpeed;
    private OnSpeedResult mOnSpeedResult;
    SpeedAdapter speedAdapter;

    public VideoSpeedPopupWindow(@NonNull Context context, float speed,
                                 OnSpeedResult onSubmitResult) {
        super(context);
        mDefaultSpeed = speed;
        mOnSpeedResult = onSubmitResult;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        speedAdapter = new SpeedAdapter();
        rcvSpeed.setLayoutManager(linearLayoutManager);
        rcvSpeed.setAdapter(speedAdapter);
        rcvSpeed.addItemDecoration(new DividerItemDecoration(getContext(), 1, getContext().getResources().getColor(R.color.colorbc), 1));
        // The three speeds are fixed here and shown top to bottom in this order.
        List<Float>list = new ArrayList<>();
        list.add(1f);
        list.add(1.5f);
        list.add(2f);
        speedAdapter.setNewData(list);
        speedAdapter.setChecked(mDefaultSpeed);

        speedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns an Object, so the cast unboxes the stored Float; tapping 1.5
                // marks 1.5 as checked, passes 1.5f to onSubmit and then dismisses.
                speedAdapter.setChecked((float)adapter.getItem(position));
                mOnSpeedResult.onSubmit((float) adapter.getItem(position));
                dismiss();
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_video_speed;
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel leaves mOnSpeedResult uncalled, so no speed is reported.
                dismiss();

                break;
        }
    }

    public interface OnSpeedResult {
        void onSubmit(float speed);
    }

}
