// Stands in for hongyang's TagAdapter (com.zhy.view.flowlayout): builds the tag views of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    final List<T> datas;
    final Set<Integer> preSelected = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * 设置 TagFlowLayout 显示时预先选中的位置
     */
    public void setSelectedList(int... positions) {
        // Only setAdapter reads these, and this adds to them; the library replaces its set and
        // redraws the tags.
        for (int position : positions) {
            preSelected.add(position);
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
