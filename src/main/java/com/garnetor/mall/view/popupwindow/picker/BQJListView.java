/*
 * A ListView with only the inflation constructor, so it can be declared in layout XML but not
 * created from code with a Context alone.
 */
package com.garnetor.mall.view.popupwindow.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 省市区选择列表
 */
public class BQJListView extends ListView {

    public BQJListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
