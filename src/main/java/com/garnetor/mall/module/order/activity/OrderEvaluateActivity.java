/*
 * Collects an order review of eight star ratings, two text boxes and optional photos, then sends
 * it through OrderEvaluatePresenter. Each star bar's touch listener writes into the shared rates
 * array. On submit, those rates are halved into 1–5 scores: four go to brand fields and four to
 * staff fields. The order id comes from the extra that jumpOrderEvaluate puts into the intent.
 * When photos are chosen, the bean goes to the upload call; otherwise it is submitted directly,
 * and orderEvaluateSuccess closes the screen.
 */
package com.garnetor.mall.module.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnetor.mall.R;
import com.garnetor.mall.base.KBaseActivity;
import com.garnetor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.garnetor.mall.module.order.contact.OrderEvaluateView;
import com.garnetor.mall.module.order.presenter.OrderEvaluatePresenter;
import com.garnetor.mall.old.bean.PostOrdpjBean;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.view.StarRatingView;

import java.io.File;
import java.util.List;

/**
 * 订单评价：店铺(上新速度、时尚美丽、质量好、国货精品)与客服(回复速度、处理问题、处理态度、回访)星级、文字和图片
 */
public class OrderEvaluateActivity extends KBaseActivity<OrderEvaluatePresenter> implements OrderEvaluateView {
    @BindView(R.id.orderpj_wytv1)
    TextView orderpjWytv1;
    @BindView(R.id.orderpj_wytv2)
    TextView orderpjWytv2;
    @BindView(R.id.ordpj_star1)
    StarRatingView ordpjStar1;
    @BindView(R.id.orderpj_wytv3)
    TextView orderpjWytv3;
    @BindView(R.id.ordpj_star2)
    StarRatingView ordpjStar2;
    @BindView(R.id.orderpj_wytv4)
    TextView orderpjWytv4;
    @BindView(R.id.ordpj_star3)
    StarRatingView ordpjStar3;
    @BindView(R.id.orderpj_wytv5)
    TextView orderpjWytv5;
    @BindView(R.id.ordpj_star4)
    StarRatingView ordpjStar4;
    @BindView(R.id.orderpj_edt)
    EditText orderpjEdt;
    @BindView(R.id.orderpj_wytv6)
    TextView orderpjWytv6;
    @BindView(R.id.orderpj_wytv7)
    TextView orderpjWytv7;
    @BindView(R.id.ordpj_star6)
    StarRatingView ordpjStar6;
    @BindView(R.id.orderpj_wytv8)
    TextView orderpjWytv8;
    @BindView(R.id.ordpj_star7)
    StarRatingView ordpjStar7;
    @BindView(R.id.orderpj_wytv9)
    TextView orderpjWytv9;
    @BindView(R.id.ordpj_star8)
    StarRatingView ordpjStar8;
    @BindView(R.id.orderpj_wytv10)
    TextView orderpjWytv10;
    @BindView(R.id.ordpj_star9)
    StarRatingView ordpjStar9;
    @BindView(R.id.orderpj_edt2)
    EditText orderpjEdt2;
    @BindView(R.id.ordpj_kefuimg)
    ImageView ordpjKefuimg;
    @BindView(R.id.ordpj_kefuname)
    TextView ordpjKefuname;
    @BindView(R.id.tv_order_evaluate_submit)
    TextView tvOrderEvaluateSubmit;
    @BindView(R.id.rcv_add_picture)
    RecyclerView rcvAddPicture;

    /**
     * Built in initView by RefundActivity.initChoosePhoto; onViewClicked reads the chosen files
     * back through getPictureList.
     */
    private ChoosPhotoAdapter choosPhotoAdapter;
    /**
     * 各项星级，0-10(每颗星2分)，默认五星
     */
    private final int[] rates = {10, 10, 10, 10, 10, 10, 10, 10};

    /**
     * The "orderId" key must match the one onViewClicked reads with getStringExtra.
     */
    public static void jumpOrderEvaluate(Activity activity, String orderId) {
        Intent intent = new Intent(activity, OrderEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public OrderEvaluatePresenter initPresenter() {
        return new OrderEvaluatePresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "评价");
        // Array order fixes the rates index. Indexes 0–3 are the four shop stars and 4–7 are the
        // staff stars ordpjStar6–9, matching score(0)…score(7) in onViewClicked.
        StarRatingView[] stars = {ordpjStar1, ordpjStar2, ordpjStar3, ordpjStar4, ordpjStar6, ordpjStar7, ordpjStar8, ordpjStar9};
        for (int i = 0; i < stars.length; i++) {
            initStar(stars[i], i);
        }
        // The same MarcoSPUtils.getStaffId value is sent as the staff id on submit.
        ordpjKefuname.setText("专属客服" + MarcoSPUtils.getStaffId(this));
        choosPhotoAdapter = RefundActivity.initChoosePhoto(this, rcvAddPicture);
    }

    /**
     * 点按或滑动星级条按位置打分，最少一颗星
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initStar(StarRatingView star, int index) {
        // Draws the default from rates, so each bar starts at five stars.
        star.setRate(rates[index]);
        star.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Maps the touch x to fifths of the bar, rounds up, then doubles. With width 500
                // and x 230: 230·5/500 = 2.3, ceil gives 3, so the rate is 6.
                int rate = (int) Math.ceil(event.getX() * 5 / v.getWidth()) * 2;
                // Clamps to 2–10. A touch at x 0 gives 0, raised to 2 (one star); a drag past the
                // right edge, such as x 600 on width 500, gives 12, lowered to 10.
                rates[index] = Math.max(2, Math.min(rate, 10));
                star.setRate(rates[index]);
            }
            // Returning true consumes the DOWN, so the view keeps getting the MOVE events that
            // update the rating while dragging.
            return true;
        });
    }

    private String score(int index) {
        // Rates are always even, so dividing by two is exact: 10 sends "5" and 2 sends "1".
        return String.valueOf(rates[index] / 2);
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.tv_order_evaluate_submit)
    public void onViewClicked(View view) {
        PostOrdpjBean postOrdpjBean = new PostOrdpjBean();
        postOrdpjBean.setOrderId(getIntent().getStringExtra("orderId"));
        postOrdpjBean.setContent(orderpjEdt.getText().toString());
        PostOrdpjBean.brandModel brandModel = new PostOrdpjBean.brandModel();
        brandModel.setOnlineSpeed(score(0));
        brandModel.setFashionBeauty(score(1));
        brandModel.setQualityGood(score(2));
        brandModel.setGoodProducts(score(3));
        postOrdpjBean.setBrandModel(brandModel);
        PostOrdpjBean.staffModel staffModel = new PostOrdpjBean.staffModel();
        staffModel.setStaffId(MarcoSPUtils.getStaffId(this));
        staffModel.setReplySpeed(score(4));
        staffModel.setHandleQuestion(score(5));
        staffModel.setHandleManner(score(6));
        staffModel.setReturnVisit(score(7));
        staffModel.setStaffContent(orderpjEdt2.getText().toString());
        postOrdpjBean.setStaffModel(staffModel);
        // With photos, both the files and the finished bean go to mutilyImageUpload; without
        // photos, the bean goes straight to orderEvaluate.
        List<File> pictures = choosPhotoAdapter.getPictureList();
        if (pictures != null && !pictures.isEmpty()) {
            presenter.mutilyImageUpload(pictures, postOrdpjBean);
        } else {
            presenter.orderEvaluate(postOrdpjBean);
        }
    }

    @Override
    public void orderEvaluateSuccess() {
        // Closes the review screen once the presenter reports success.
        finish();
    }
}
