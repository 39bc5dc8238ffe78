/*
 * Binds cart data to an ExpandableListView: each group is a RowsBean and its children are that
 * row's GoodsListBean items. Group binding also drives views that sit outside the list and come in
 * through the constructor: the select-all toggle, the total-price label, and the checkout and
 * delete buttons. Selection flags and quantities live on the beans themselves. Each click handler
 * changes a bean and calls notifyDataSetChanged, which rebinds the group views and so recomputes
 * the select-all icon and the totals. Quantity changes are reported through OnChangeCountListener
 * and deletion through OnDeleteListener. Call setData before the list binds, because most methods
 * read data without a null check.
 */
package com.garnetor.mall.module.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.garnetor.mall.R;
import com.garnetor.mall.module.main.activity.GoodsDetailsActivity;
import com.garnetor.mall.module.main.entity.ShoppingCartBean;
import com.garnetor.mall.module.order.activity.OrderConfirmActivity;
import com.garnetor.mall.old.MyUtils.DoubleArith;
import com.garnetor.mall.utils.MarcoSPUtils;
import com.garnetor.mall.utils.ToastUtils;
import com.garnetor.mall.view.popupwindow.PrivacyConfirmPopupWindow;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {
    private List<ShoppingCartBean.RowsBean> data;
    private final LinearLayout ll_select_all;
    private final ImageView iv_select_all;
    private final Button btn_order;
    private final ImageView btn_delete;
    private final TextView tv_total_price;
    private final Context context;
    /**
     * Running totals over selected items; getGroupView resets and rebuilds both on every bind.
     */
    private double total_price;
    private int total_num;
    private final FragmentActivity activityfr;


    /**
     * Select-all state, recomputed from the beans in getGroupView and flipped by the select-all
     * click handlers.
     */
    private boolean isSelectAll = false;

    private OnDeleteListener mDeleteListener;

    public ShoppingCarAdapter(Context context, LinearLayout ll_select_all, ImageView iv_select_all, Button btn_order, ImageView btn_delete, TextView tv_total_price, FragmentActivity activityfr) {
        this.context = context;
        this.ll_select_all = ll_select_all;
        this.iv_select_all = iv_select_all;
        this.btn_order = btn_order;
        this.btn_delete = btn_delete;
        this.tv_total_price = tv_total_price;
        this.activityfr = activityfr;
    }

    /**
     * Keeps the caller's list reference and rebinds all rows; later edits to that list show after
     * the next notifyDataSetChanged.
     */
    public void setData(List<ShoppingCartBean.RowsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null or empty list yields zero groups.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose goods list is null or empty has no child rows.
        if (data.get(groupPosition).getGoodsList() != null && data.get(groupPosition).getGoodsList().size() > 0) {
            return data.get(groupPosition).getGoodsList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returning false tells the list not to rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group row binds no per-group data; the rest of this method refreshes the shared
        // outer views.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_shopping_car_group,null);
        }

        // Select-all becomes true only if every item seen is selected; the first unselected item
        // sets it false and ends both loops at once.
        outer:
        for (int i = 0; i < data.size(); i++) {
            List<ShoppingCartBean.RowsBean.GoodsListBean> childData = data.get(i).getGoodsList();
            for (int j = 0; j < childData.size(); j++) {
                if (!childData.get(j).getIsSelect()) {
                    isSelectAll = false;
                    break outer;
                } else {
                    isSelectAll = true;
                }
            }
        }

        if (isSelectAll) {
            iv_select_all.setImageResource(R.mipmap.ic_checked);
        } else {
            iv_select_all.setImageResource(R.mipmap.ic_unchecked);
        }

        // Listeners on the shared views are reassigned on every group bind, so the last assignment
        // wins. The row and the icon perform the same flip of every item's flag.
        ll_select_all.setOnClickListener(v->{
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCartBean.RowsBean.GoodsListBean> childData = data.get(i).getGoodsList();
                    for (int j = 0; j < childData.size(); j++) {
                        childData.get(j).setIsSelect(true);
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCartBean.RowsBean.GoodsListBean> childData = data.get(i).getGoodsList();
                    for (int j = 0; j < childData.size(); j++) {
                        childData.get(j).setIsSelect(false);
                    }
                }
            }
            notifyDataSetChanged();
        });

        // Same toggle as the row click above, so tapping the icon itself behaves the same way.
        iv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    for (int i = 0; i < data.size(); i++) {
                        List<ShoppingCartBean.RowsBean.GoodsListBean> childData = data.get(i).getGoodsList();
                        for (int j = 0; j < childData.size(); j++) {
                            childData.get(j).setIsSelect(true);
                        }
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        List<ShoppingCartBean.RowsBean.GoodsListBean> childData = data.get(i).getGoodsList();
                        for (int j = 0; j < childData.size(); j++) {
                            childData.get(j).setIsSelect(false);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });

        //计算总价
        total_price=0.00;
        // Labels are reset before summing, so with nothing selected they show ¥0.00 and 结算(0).
        total_num=0;
        tv_total_price.setText("¥0.00");
        btn_order.setText("结算("+total_num+")");

        for(int i=0;i<data.size();i++){
            List<ShoppingCartBean.RowsBean.GoodsListBean> childData = data.get(i).getGoodsList();
            for(int j=0;j<childData.size();j++){
                ShoppingCartBean.RowsBean.GoodsListBean goodsBean = childData.get(j);
                if(goodsBean.getIsSelect()){
                    // Count and price are turned into strings and then parsed as doubles so that
                    // DoubleArith can add and multiply them. Example: 2 items at 19.9 plus 1 at 5
                    // gives 44.8, and the count becomes 3.
                    String str1 = goodsBean.getCount() + "";
                    String str2 = goodsBean.getPrice() + "";
                    double countdouble = Double.parseDouble(str1);
                    double pricedouble = Double.parseDouble(str2);
                    total_num += goodsBean.getCount();
                    total_price = DoubleArith.add(total_price, DoubleArith.mul(countdouble, pricedouble));
                    //保留小数点两位
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Both labels are rewritten after each selected item, so they end showing the
                    // full sum, for example 44.8 shown as ¥44.80 and 结算(3).
                    tv_total_price.setText("¥" + df.format(total_price));
                    btn_order.setText("结算(" + total_num + ")");
                }
            }
        }

        btn_order.setOnClickListener(v->{
            // While the privacy flag is set, checkout only shows the non-dismissable privacy popup
            // and collects nothing.
            boolean ShowPrivacyDialog = MarcoSPUtils.getShowPrivacyDialog(context);
            if(ShowPrivacyDialog){
                XPopup.Builder builder = new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false);
                PrivacyConfirmPopupWindow privacyConfirmPopupWindow = new PrivacyConfirmPopupWindow((Activity) context,false,null);
                builder.asCustom(privacyConfirmPopupWindow).show();
            }else {
                //创建结算的集合
                List<ShoppingCartBean.RowsBean.GoodsListBean> settlement_data = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeans = data.get(i).getGoodsList();
                    for (int j = 0; j < goodsListBeans.size(); j++) {
                        ShoppingCartBean.RowsBean.GoodsListBean goodsBean = goodsListBeans.get(j);
                        if (goodsBean.getIsSelect()) {
                            settlement_data.add(goodsBean);
                        }
                    }
                }
                // Checkout needs at least one selected item and a button label that is not the
                // zero-count text; otherwise the user gets a toast.
                if (settlement_data.size() > 0 && !btn_order.getText().equals("结算(0)")) {
                    OrderConfirmActivity.jumpOrderConfirmActivity(context, settlement_data, 3, 0, "", "", "", 0, 0, "");
                } else {
                    Toast.makeText(context, "请选择要购买的商品", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Deletion is left entirely to the listener; the list is refreshed only when a listener is
        // registered.
        btn_delete.setOnClickListener(v->{
            if (mDeleteListener != null) {
                mDeleteListener.onDelete();
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        ChildViewHolder holder;

        // The ViewHolder pattern: inflate, auto-size and look up child views once, then reuse them
        // through the view tag.
        if (convertView == null) {
            view = View.inflate(context, R.layout.mall_item, null);
            AutoUtils.autoSize(view);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }

        ShoppingCartBean.RowsBean groupData = data.get(groupPosition);
        String mainGoodsId = groupData.getMainGoodsId();
        String mainGoodsName = groupData.getGoodsList().get(0).getGoodsName();

        ShoppingCartBean.RowsBean.GoodsListBean goodsBean = groupData.getGoodsList().get(childPosition);
        String GGtitle = goodsBean.getSpecTitle();
        String GoodImg = goodsBean.getPic();
        String goodsId = goodsBean.getGoodsId();
        String GoodName = goodsBean.getGoodsName();
        String GoodPrice = goodsBean.getPrice() + "";
        String GoodCount = goodsBean.getCount() + "";
        // A negative stock value is shown as 0.
        String Inventory = "库存:" + (goodsBean.getInventoryAmount() < 0 ? 0 : goodsBean.getInventoryAmount());
        boolean isSelect = goodsBean.getIsSelect();

        holder.mallitemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (context != null) {
            Glide.with(context.getApplicationContext()).load(GoodImg).into(holder.mallitemImg);
        }
        if (GoodName != null) {
            holder.mallitemTitle.setText(GoodName);
        } else {
            holder.mallitemTitle.setText("");
        }
        if (GoodPrice != null) {
            holder.mallitemPrice.setText("¥ " + GoodPrice);
        } else {
            holder.mallitemPrice.setText("");
        }

        // The stock label is shown only when stock is below 9, for example 8 or fewer.
        if(goodsBean.getInventoryAmount() < 9){
            holder.tvInventory.setVisibility(View.VISIBLE);
            holder.tvInventory.setText(Inventory);
        }else {
            holder.tvInventory.setVisibility(View.GONE);
        }

        holder.mallitemEdt.setText(GoodCount);
        holder.mallitemGuige.setText(GGtitle);

        if (isSelect) {
            holder.mallitemCheck.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.mallitemCheck.setImageResource(R.mipmap.ic_unchecked);
        }

        // isSelect was captured at bind time; notifyDataSetChanged rebinds the row, so the next
        // click sees the new value. Deselecting an item also clears the group's shop flag.
        holder.mallitemCheck.setOnClickListener(v->{
            goodsBean.setIsSelect(!isSelect);
            if(isSelect){
                groupData.setIsSelect_shop(false);
            }
            notifyDataSetChanged();
        });

        holder.mallitemEdt.setOnClickListener(v->{
            //编辑弹窗
            popuinit1(goodsBean);
        });

        holder.mallitemAdd.setOnClickListener(v->{
            int count = goodsBean.getCount();
            // Limits on the plus button: when stock is above 100, the cap is 5000 for one specific
            // main goods id and 100 for all others. Otherwise stock itself is the cap. Example:
            // stock 5 and count 5 shows a toast and leaves the count unchanged.
            if (goodsBean.getInventoryAmount() > 100) {
                //指定商品数量最大至5000个，否则默认最大为100个
                if("d42c737c-6bbb-16a2-bd75-4841f727ecb7".equals(goodsBean.getMainGoodsId())){
                    if (count < 5000) {
                        count++;
                        goodsBean.setCount(count);
                        notifyDataSetChanged();
                        if (mChangeCountListener != null) {
                            mChangeCountListener.onChangeCount(goodsBean.getCartId(), String.valueOf(count));
                        }
                    } else {
                        ToastUtils.showShortToast(context, "商品数量最多不能超过5000");
                    }
                }else {
                    if (count < 100) {
                        count++;
                        goodsBean.setCount(count);
                        notifyDataSetChanged();
                        if (mChangeCountListener != null) {
                            mChangeCountListener.onChangeCount(goodsBean.getCartId(), String.valueOf(count));
                        }
                    } else {
                        ToastUtils.showShortToast(context, "商品数量最多不能超过100");
                    }
                }
            }else {
                // The count is changed locally first and then reported with the cart id and the
                // new count as a string.
                if (count < goodsBean.getInventoryAmount()) {
                    count++;
                    goodsBean.setCount(count);
                    notifyDataSetChanged();
                    if (mChangeCountListener != null) {
                        mChangeCountListener.onChangeCount(goodsBean.getCartId(), String.valueOf(count));
                    }
                } else {
                    ToastUtils.showShortToast(context, "下单数量不能超过实际库存");
                }
            }

        });

        holder.mallitemDelete.setOnClickListener(v->{
            // The minus button stops at 1. Below that it shows a toast and reports nothing.
            int count = goodsBean.getCount();
            if (count > 1) {
                count--;
                goodsBean.setCount(count);
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(goodsBean.getCartId(), String.valueOf(count));
                }
            } else {
                Toast.makeText(context, "商品不能再减少了", Toast.LENGTH_LONG).show();
            }
            // Refreshes even when the count did not change.
            notifyDataSetChanged();
        });

        // Tapping the row opens goods details for the group's main goods id, not for the child's
        // own goodsId.
        holder.mallitem_all.setOnClickListener(v->{
            //跳转到商品详情
            GoodsDetailsActivity.jumpGoodsDetailsActivity(context, mainGoodsId, 3);
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not list-selectable; all interaction goes through the listeners set on
        // their inner views.
        return false;
    }

    static class GroupViewHolder {

    }

    /**
     * Caches the child row's subviews so that rebinding avoids repeated findViewById calls.
     */
    static class ChildViewHolder {
        ImageView mallitemCheck;
        ImageView mallitemImg;
        TextView mallitemTitle, mallitemGuige, mallitemPrice, mallitemAdd, mallitemEdt, tvInventory, mallitemDelete;
        RelativeLayout mallitem_all;

        ChildViewHolder(View view) {
            mallitemCheck = (ImageView) view.findViewById(R.id.mallitem_check);
            mallitemImg = (ImageView) view.findViewById(R.id.mallitem_img);
            mallitemTitle = (TextView) view.findViewById(R.id.mallitem_title);
            mallitemGuige = (TextView) view.findViewById(R.id.mallitem_guige);
            mallitemPrice = (TextView) view.findViewById(R.id.mallitem_price);
            mallitemAdd = (TextView) view.findViewById(R.id.mallitem_add);
            mallitemEdt = (TextView) view.findViewById(R.id.mallitem_edt);
            tvInventory = (TextView) view.findViewById(R.id.tv_inventory);
            mallitemDelete = (TextView) view.findViewById(R.id.mallitem_delete);
            mallitem_all = (RelativeLayout) view.findViewById(R.id.mallitem_check_rlall);
        }
    }


    /**
     * Shows a centered quantity editor for one cart item and dims the window while it is open.
     * Typed values are clamped live to the same caps as the plus button. Confirming writes the
     * count to the bean, reports it to the count listener and refreshes the list.
     */
    private void popuinit1(ShoppingCartBean.RowsBean.GoodsListBean goodsBean) {
        //PopupWindow布局
        View view = LayoutInflater.from(activityfr).inflate(R.layout.sz_item, null);
        // Dims the activity window to 40% opacity; every close path below restores it to 1.
        backgroundAlpha(0.4f);

        EditText edt = view.findViewById(R.id.ppsz_edt);
        Button btn1 = view.findViewById(R.id.ppsz_btn1);
        Button btn2 = view.findViewById(R.id.ppsz_btn2);
        TextView tv= (TextView) view.findViewById(R.id.ppsz_wytv);
        edt.setInputType(InputType.TYPE_CLASS_NUMBER);//设置输入内容为数字
        // Digits only and at most five characters, so the largest value, 99999, always fits
        // Integer.parseInt.
        int maxSize = 5;
        edt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxSize)});
        //设置popupwindow
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The last constructor argument, true, makes the popup focusable so the EditText can take
        // keyboard input. The transparent background together with outside-touchable lets a tap
        // outside dismiss it.
        mPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);

        View rootView = LayoutInflater.from(activityfr).inflate(R.layout.activity_my_data, null);

        btn1.setOnClickListener(v->{
            backgroundAlpha(1f);
            mPopupWindow.dismiss();
        });

        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped. Values above the cap are replaced by the cap: 5000 or 100
                // when stock is above 100, otherwise the stock. Example: typing 150 with stock 40
                // resets the text to 40.
                if (!TextUtils.isEmpty(s.toString())) {
                    int number = Integer.parseInt(s.toString());
                    if (goodsBean.getInventoryAmount() > 100) {
                        if("d42c737c-6bbb-16a2-bd75-4841f727ecb7".equals(goodsBean.getMainGoodsId())){
                            if(number > 5000){
                                ToastUtils.showShortToast(context, "商品数量最多不能超过5000");
                                // The watcher removes itself before setText and adds itself back
                                // afterwards, so the replacement does not run this check again.
                                // The cursor is moved to the end of the new text.
                                edt.removeTextChangedListener(this);
                                edt.setText(String.valueOf(5000));
                                edt.setSelection(String.valueOf(5000).length());
                                edt.addTextChangedListener(this);
                            }
                        }else {
                            if(number > 100){
                                ToastUtils.showShortToast(context, "商品数量最多不能超过100");
                                edt.removeTextChangedListener(this);
                                edt.setText(String.valueOf(100));
                                edt.setSelection(String.valueOf(100).length());
                                edt.addTextChangedListener(this);
                            }
                        }

                    }else {
                        if (number > goodsBean.getInventoryAmount()) {
                            ToastUtils.showShortToast(context, "下单商品数量不能超过实际库存");
                            edt.removeTextChangedListener(this);
                            edt.setText(String.valueOf(goodsBean.getInventoryAmount()));
                            edt.setSelection(String.valueOf(goodsBean.getInventoryAmount()).length());
                            edt.addTextChangedListener(this);
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv.setText("请输入想要修改的数量");
        edt.setHint("");
        btn2.setOnClickListener(v->{
            // Empty input just closes the popup. A value below 1 shows a toast and keeps it open.
            // Any other value is saved and the popup closes.
            if(!"".equals(edt.getText().toString())){
                if (Integer.parseInt(edt.getText().toString()) < 1) {
                    Toast.makeText(activityfr, "数量需大于等于1", Toast.LENGTH_SHORT).show();
                } else {
                    goodsBean.setCount(Integer.parseInt(edt.getText().toString()));
                    if (mChangeCountListener != null) {
                        mChangeCountListener.onChangeCount(goodsBean.getCartId(), edt.getText().toString());
                    }
                    notifyDataSetChanged();
                    backgroundAlpha(1f);
                    mPopupWindow.dismiss();
                }
            }else{
                backgroundAlpha(1f);
                mPopupWindow.dismiss();
            }
        });


        // Also covers outside taps and the back key, so the window alpha is restored however the
        // popup closes.
        mPopupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            mPopupWindow.dismiss();
        });

        //显示PopupWindow
        mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha and adds the dim-behind flag. Passing 0.4f dims the window
        // and 1f restores full opacity.
        WindowManager.LayoutParams lp = activityfr.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activityfr.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activityfr.getWindow().setAttributes(lp);
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public void setOnDeleteListener(OnDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    /**
     * Receives the cart id and new quantity whenever the plus or minus buttons or the edit popup
     * change a count.
     */
    private OnChangeCountListener mChangeCountListener;

    public interface OnChangeCountListener {
        void onChangeCount(String cartId, String count);
    }

    public void setOnChangeCountListener(OnChangeCountListener mChangeCountListener) {
        this.mChangeCountListener = mChangeCountListener;
    }

}
