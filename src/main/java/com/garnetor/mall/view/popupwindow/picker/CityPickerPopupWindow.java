/*
 * Bottom sheet for picking a province, then a city, then a district from locally parsed address
 * data, all shown in one list view whose adapter is swapped for each level. Tapping a province or
 * city builds the adapter for the next level and sends a message to mHandler. The handler stores
 * the new list, attaches that adapter and advances tabIndex when the list is not empty. Tapping a
 * district reads the chosen province and city from the adapters' selected positions, reports all
 * three to the listener and dismisses. The three tab labels and an animated underline follow
 * tabIndex.
 */
package com.garnetor.mall.view.popupwindow.picker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ScreenUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.picker.adapter.AreaAdapter;
import com.garnetor.mall.view.popupwindow.picker.adapter.CityAdapter;
import com.garnetor.mall.view.popupwindow.picker.adapter.ProvinceAdapter;
import com.garnetor.mall.view.popupwindow.picker.bean.AddressBean;
import com.garnetor.mall.view.popupwindow.picker.helper.DistrictParseHelper;
import com.garnetor.mall.view.popupwindow.picker.helper.OnCityItemClickListener;

import java.util.ArrayList;

public class CityPickerPopupWindow extends BottomPopupView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.bqj_list_view)
    BQJListView bqjListView;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.selected_line)
    View selectedLine;

    /**
     * Tab constants double as handler message codes. INDEX_INVALID shares the province branch both
     * in the handler and in updateTabsStyle.
     */
    public static final int INDEX_INVALID = -1;
    public static final int INDEX_TAB_PROVINCE = 0;
    public static final int INDEX_TAB_CITY = 1;
    public static final int INDEX_TAB_AREA = 2;

    /**
     * Level the list currently shows; selectedList reads it to decide which adapter a tapped row
     * belongs to.
     */
    private int tabIndex = 0;

    /**
     * Lists for each level. They are replaced by handler messages and checked for emptiness by
     * updateTabVisible and callback.
     */
    private ArrayList<AddressBean> provinceList = null;
    private ArrayList<AddressBean> cityList = null;
    private ArrayList<AddressBean> areaList = null;

    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    private DistrictParseHelper parseHelper;

    /**
     * msg.what picks the level: -1 and 0 load provinces, 1 cities and 2 districts, with msg.obj
     * carrying the list. The handler is bound to the looper of the thread that created the popup,
     * so updates run in a later pass of that looper rather than inside the click.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                case 0:
                    provinceList = (ArrayList<AddressBean>) msg.obj;
                    mProvinceAdapter.notifyDataSetChanged();
                    bqjListView.setAdapter(mProvinceAdapter);
                    break;
                case 1:
                    cityList = (ArrayList<AddressBean>) msg.obj;
                    // The adapter was already built on this same list in selectedList, so this
                    // only refreshes it before it is attached.
                    mCityAdapter.notifyDataSetChanged();
                    // An empty next level leaves tabIndex and the attached adapter unchanged. For
                    // example, a province with no cities keeps the province list on screen.
                    if (cityList != null && !cityList.isEmpty()) {
                        bqjListView.setAdapter(mCityAdapter);
                        tabIndex = INDEX_TAB_CITY;
                    }
                    break;

                case 2:
                    areaList = (ArrayList<AddressBean>) msg.obj;
                    mAreaAdapter.notifyDataSetChanged();
                    if (areaList != null && !areaList.isEmpty()) {
                        bqjListView.setAdapter(mAreaAdapter);
                        tabIndex = INDEX_TAB_AREA;
                    }
                    break;
            }
            // Runs for every message, so tab styles and the underline follow whatever tabIndex
            // ended up being.
            updateTabsStyle(tabIndex);
            updateIndicator();
            return true;
        }
    });
    /**
     * Receives the final selection in callback; it is not null-checked there.
     */
    OnCityItemClickListener mCityItemClickListener;

    public CityPickerPopupWindow(Context context, OnCityItemClickListener onCityItemClickListener) {
        super(context);
        this.mCityItemClickListener=onCityItemClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Start at the province level.
        tabIndex = INDEX_TAB_PROVINCE;
        if (parseHelper == null) {
            parseHelper = new DistrictParseHelper();
        }
        // Parses the local data only when the helper has no provinces yet.
        if (parseHelper.getProvinceBeanArrayList().isEmpty()) {
            parseHelper.initData(getContext());
        }
        initView();
    }

    private void initView() {
        bqjListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedList(i);
            }
        });
        // Starting state: the underline is moved toward the province tab and tabs are styled as if
        // nothing were chosen, so only the province tab shows.
        updateIndicator();
        updateTabsStyle(INDEX_INVALID);
        setProvinceListData();
    }

    /**
     * District rows finish the selection. City and province rows set up the next level and hand
     * the switch to the handler.
     */
    private void selectedList(int position) {
        AddressBean bean;
        switch (tabIndex) {
            case INDEX_TAB_AREA:
                bean = mAreaAdapter.getItem(position);
                if (bean != null) {
                    callback(bean);
                }
                break;
            case INDEX_TAB_CITY:
                bean = mCityAdapter.getItem(position);
                if (bean != null) {
                    //选择市
                    tvCity.setText("" + bean.getFullname());
                    tvArea.setText("请选择");//选择完市后，清除当前的区信息
                    mCityAdapter.updateSelectedPosition(position);
                    mCityAdapter.notifyDataSetChanged();

                    // The district adapter is built on the city's next list directly, and the
                    // handler then stores that same list in areaList and attaches the adapter.
                    mAreaAdapter = new AreaAdapter(getContext(), bean.getNextList());
                    mHandler.sendMessage(
                            Message.obtain(mHandler, INDEX_TAB_AREA, bean.getNextList())
                    );
                }
                break;
            // 0 is the value of INDEX_TAB_PROVINCE.
            case 0:
                bean = mProvinceAdapter.getItem(position);
                if (bean != null) {
                    //选择省
                    tvProvince.setText("" + bean.getFullname());
                    tvCity.setText("请选择");//选择完省后，清除当前的市信息
                    mProvinceAdapter.updateSelectedPosition(position);
                    mProvinceAdapter.notifyDataSetChanged();

                    mCityAdapter = new CityAdapter(getContext(), bean.getNextList());
                    // A new province discards the previous districts, so the district tab cannot
                    // show data left over from another province.
                    areaList = null;
                    mAreaAdapter = null;
                    mHandler.sendMessage(
                            Message.obtain(mHandler, INDEX_TAB_CITY, bean.getNextList())
                    );
                }
                break;
        }
    }

    private void setProvinceListData() {
        provinceList = parseHelper.getProvinceBeanArrayList();
        // Missing or empty data shows a toast and leaves mProvinceAdapter null.
        if (provinceList == null || provinceList.isEmpty()) {
            ToastUtils.showShortToast(getContext(), "解析本地城市数据失败！");
            return;
        }
        mProvinceAdapter = new ProvinceAdapter(getContext(), provinceList);
        bqjListView.setAdapter(mProvinceAdapter);
    }


    /**
     * Shows a tab only when its level has items. Tab clicks use this, while handler messages use
     * updateTabsStyle instead.
     */
    private void updateTabVisible() {
        tvProvince.setVisibility(provinceList != null && !provinceList.isEmpty() ? View.VISIBLE : View.GONE);
        tvCity.setVisibility(cityList != null && !cityList.isEmpty() ? View.VISIBLE : View.GONE);
        tvArea.setVisibility(areaList != null && !areaList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_close, R.id.tv_area, R.id.tv_city, R.id.tv_province})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            // Tapping a tab goes back to that level's adapter and scrolls to its remembered
            // selection, if there is one.
            case R.id.tv_city:
                tabIndex = INDEX_TAB_CITY;
                if (mCityAdapter != null) {
                    bqjListView.setAdapter(mCityAdapter);
                    if (mCityAdapter.getSelectedPosition() != -1) {
                        bqjListView.setSelection(mCityAdapter.getSelectedPosition());
                    }
                }
                updateTabVisible();
                updateIndicator();
                break;
            case R.id.tv_area:
                tabIndex = INDEX_TAB_AREA;
                if (mAreaAdapter != null) {
                    bqjListView.setAdapter(mAreaAdapter);
                    if (mAreaAdapter.getSelectedPosition() != -1) {
                        bqjListView.setSelection(mAreaAdapter.getSelectedPosition());
                    }
                }
                updateTabVisible();
                updateIndicator();
                break;
            case R.id.tv_province:
                tabIndex = INDEX_TAB_PROVINCE;
                if (mProvinceAdapter != null) {
                    bqjListView.setAdapter(mProvinceAdapter);
                    if (mProvinceAdapter.getSelectedPosition() != -1) {
                        bqjListView.setSelection(mProvinceAdapter.getSelectedPosition());
                    }
                }
                updateTabVisible();
                updateIndicator();
                break;
        }
    }

    private void updateIndicator() {
        // Posted so that tab X positions and measured widths are read after layout has run.
        post(new Runnable() {
            @Override
            public void run() {
                AnimatorSet set;
                switch (tabIndex) {
                    case INDEX_TAB_AREA:
                        set = tabSelectedIndicatorAnimation(tvArea);
                        set.start();
                        break;
                    case INDEX_TAB_CITY:
                        set = tabSelectedIndicatorAnimation(tvCity);
                        set.start();
                        break;
                    case INDEX_TAB_PROVINCE:
                        set = tabSelectedIndicatorAnimation(tvProvince);
                        set.start();
                        break;
                }
            }
        });
    }

    private AnimatorSet tabSelectedIndicatorAnimation(final TextView tab) {
        // Slides the underline from its current X to the tab's X.
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(selectedLine, "X", selectedLine.getX(), tab.getX());
        ValueAnimator widthAnim;
        final ViewGroup.LayoutParams params = selectedLine.getLayoutParams();

        // Width has no animatable setter, so it is animated through the layout params. For
        // example, moving from a 120px tab to an 80px tab sets params.width from 120 down to 80
        // frame by frame.
        widthAnim = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());

        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                params.width = (int) animator.getAnimatedValue();
                selectedLine.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators share one interpolator, so position and width change in step.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(transXAnim, widthAnim);
        return animatorSet;
    }

    /**
     * Shows the current level in #333333 and dims earlier levels in #7FC2D0. It hides levels
     * beyond cIndex, so cIndex 1 shows the province and city tabs and hides the district tab.
     */
    private void updateTabsStyle(int cIndex) {
        switch (cIndex) {
            case INDEX_INVALID:
            case INDEX_TAB_PROVINCE:
                tvProvince.setTextColor(Color.parseColor("#333333"));
                tvProvince.setVisibility(View.VISIBLE);
                tvCity.setVisibility(View.GONE);
                tvArea.setVisibility(View.GONE);
                break;
            case INDEX_TAB_CITY:
                tvProvince.setTextColor(Color.parseColor("#7FC2D0"));
                tvCity.setTextColor(Color.parseColor("#333333"));
                tvProvince.setVisibility(View.VISIBLE);
                tvCity.setVisibility(View.VISIBLE);
                tvArea.setVisibility(View.GONE);
                break;
            case INDEX_TAB_AREA:
                tvProvince.setTextColor(Color.parseColor("#7FC2D0"));
                tvCity.setTextColor(Color.parseColor("#7FC2D0"));
                tvArea.setTextColor(Color.parseColor("#333333"));
                tvProvince.setVisibility(View.VISIBLE);
                tvCity.setVisibility(View.VISIBLE);
                tvArea.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Province and city are taken from the lists at the adapters' selected positions. Each stays
     * null when no row was picked at that level.
     */
    private void callback(AddressBean districtBean) {
        AddressBean provinceBean = null;
        AddressBean cityBean = null;
        if (provinceList != null && !provinceList.isEmpty() && mProvinceAdapter != null && mProvinceAdapter.getSelectedPosition() != -1) {
            provinceBean = provinceList.get(mProvinceAdapter.getSelectedPosition());
        }

        if (cityList != null && !cityList.isEmpty() && mCityAdapter != null && mCityAdapter.getSelectedPosition() != -1) {
            cityBean = cityList.get(mCityAdapter.getSelectedPosition());
        }
        mCityItemClickListener.onSelected(provinceBean, cityBean, districtBean);
        dismiss();
    }

    @Override
    protected int getPopupHeight() {
        // Sheet height is 80% of screen height, so a 2000px screen gives 1600px.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8);
    }

    @Override
    protected int getMaxHeight() {
        // Same 80% cap, so the sheet never grows past its fixed height.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.8);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_city_picker;
    }
}
