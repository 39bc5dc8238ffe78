// Stands in for the app's fork of wuhenzhizao's sku view.SkuSelectScrollView: a row of values per attribute, one value chosen per row.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.bean.SkuItem;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SkuSelectScrollView extends ScrollView {
    private static final int COLOR_SELECTED = 0xFFD42129;
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFBBBBBB;

    private final LinearLayout container;
    private List<Sku> skuList = new ArrayList<>();
    // 规格名，及每个规格下不重复的规格值
    private final List<String> keys = new ArrayList<>();
    private final List<List<SkuAttribute>> rows = new ArrayList<>();
    private final List<FlowLayout> rowViews = new ArrayList<>();
    private String[] selected = new String[0];
    // 带图的规格行，没有带图的取第一行
    private int imageRow = -1;
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * @param refresh 调用方都传 true：每次都重建规格行
     */
    public void setSkuList(List<Sku> skuList, boolean refresh) {
        this.skuList = skuList;
        keys.clear();
        rows.clear();
        rowViews.clear();
        container.removeAllViews();
        for (Sku sku : skuList) {
            for (SkuAttribute attr : sku.getAttr()) {
                int row = keys.indexOf(attr.getKey());
                if (row < 0) {
                    keys.add(attr.getKey());
                    rows.add(new ArrayList<>());
                    row = keys.size() - 1;
                }
                if (indexOfValue(row, attr.getValue()) < 0) {
                    rows.get(row).add(attr);
                }
            }
        }
        selected = new String[keys.size()];
        imageRow = -1;
        for (int row = 0; row < rows.size() && imageRow < 0; row++) {
            for (SkuAttribute attr : rows.get(row)) {
                if (attr.getSkuImages() != null) {
                    imageRow = row;
                }
            }
        }
        if (imageRow < 0 && !rows.isEmpty()) {
            imageRow = 0;
        }
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < rows.size(); row++) {
            TextView title = new TextView(getContext());
            title.setText(keys.get(row));
            title.setPadding(0, padding, 0, 0);
            container.addView(title);
            FlowLayout flow = new FlowLayout(getContext());
            for (int position = 0; position < rows.get(row).size(); position++) {
                final int r = row;
                final int p = position;
                TextView value = new TextView(getContext());
                value.setText(rows.get(row).get(position).getValue());
                value.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
                value.setOnClickListener(v -> onValueClick(r, p));
                MarginLayoutParams lp = new MarginLayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, padding, padding, 0);
                flow.addView(value, lp);
            }
            rowViews.add(flow);
            container.addView(flow);
        }
        for (Sku sku : skuList) {
            for (SkuAttribute attr : sku.getAttr()) {
                if (imageRow >= 0 && attr.getKey().equals(keys.get(imageRow))) {
                    attr.setSkuImgPos(indexOfValue(imageRow, attr.getValue()));
                }
            }
        }
        refresh();
    }

    /**
     * 选中该 Sku 的各规格值，不通知 listener
     */
    public void setSelectedSku(Sku sku) {
        for (int row = 0; row < keys.size(); row++) {
            selected[row] = valueOf(sku, row);
        }
        refresh();
    }

    /**
     * 选中带图规格行中的该值，如同点击
     */
    public void setSelectSku(SkuItem skuItem) {
        if (imageRow < 0) {
            return;
        }
        int position = indexOfValue(imageRow, skuItem.getSkuValue());
        if (position >= 0 && !skuItem.getSkuValue().equals(selected[imageRow])) {
            onValueClick(imageRow, position);
        }
    }

    public List<SkuItem> getSkuImage() {
        List<SkuItem> items = new ArrayList<>();
        if (imageRow >= 0) {
            for (SkuAttribute attr : rows.get(imageRow)) {
                items.add(new SkuItem(attr.getValue(), attr.getSkuImages()));
            }
        }
        return items;
    }

    public int getSelectSkuImagesPos(SkuAttribute attribute) {
        return imageRow < 0 ? 0 : Math.max(0, indexOfValue(imageRow, attribute.getValue()));
    }

    /**
     * @return 第一个未选规格的名字，都已选时为 ""
     */
    public String getFirstUnelectedAttributeName() {
        for (int row = 0; row < keys.size(); row++) {
            if (selected[row] == null) {
                return keys.get(row);
            }
        }
        return "";
    }

    public String getSkuImageWithAttributeName() {
        return imageRow < 0 ? null : keys.get(imageRow);
    }

    private void onValueClick(int row, int position) {
        SkuAttribute attr = rows.get(row).get(position);
        if (attr.getValue().equals(selected[row])) {
            selected[row] = null;
            refresh();
            if (listener != null) {
                listener.onUnselected(attr, position);
            }
            return;
        }
        selected[row] = attr.getValue();
        refresh();
        if (listener == null) {
            return;
        }
        Sku sku = null;
        if (getFirstUnelectedAttributeName().isEmpty()) {
            for (Sku candidate : skuList) {
                if (matches(candidate, -1, null)) {
                    sku = candidate;
                    break;
                }
            }
        }
        if (sku != null) {
            listener.onSkuSelected(sku, attr, position);
        } else {
            listener.onSelect(attr, position);
        }
    }

    /**
     * 选中的值变色；与其它行已选的值组不成 Sku 的值不可点
     */
    private void refresh() {
        for (int row = 0; row < rowViews.size(); row++) {
            FlowLayout flow = rowViews.get(row);
            for (int position = 0; position < flow.getChildCount(); position++) {
                String value = rows.get(row).get(position).getValue();
                boolean enabled = false;
                for (Sku sku : skuList) {
                    enabled |= matches(sku, row, value);
                }
                boolean chosen = value.equals(selected[row]);
                int color = chosen ? COLOR_SELECTED : enabled ? COLOR_NORMAL : COLOR_DISABLED;
                TextView view = (TextView) flow.getChildAt(position);
                view.setEnabled(enabled || chosen);
                view.setTextColor(color);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(view.getPaddingLeft());
                background.setStroke(1, color);
                view.setBackground(background);
            }
        }
    }

    /**
     * sku 是否符合各行已选的值；row 行改为要求 value（row 为 -1 时不替换）
     */
    private boolean matches(Sku sku, int row, String value) {
        for (int r = 0; r < keys.size(); r++) {
            String wanted = r == row ? value : selected[r];
            if (wanted != null && !wanted.equals(valueOf(sku, r))) {
                return false;
            }
        }
        return true;
    }

    private String valueOf(Sku sku, int row) {
        for (SkuAttribute attr : sku.getAttr()) {
            if (attr.getKey().equals(keys.get(row))) {
                return attr.getValue();
            }
        }
        return null;
    }

    private int indexOfValue(int row, String value) {
        for (int i = 0; i < rows.get(row).size(); i++) {
            if (rows.get(row).get(i).getValue().equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
