/*
 * Image viewer popup. After the base viewer is created, it looks up the page index and sku text
 * views in its layout and gives each a ShapeUtils.shapeFillet background in color7d7d7d.
 */
package com.garnetor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.garnetor.mall.R;
import com.garnetor.mall.utils.ShapeUtils;

public class ImageViewerPopupWindow extends ImageViewerPopupView {

    TextView tvPageIndex;
    TextView tvSkuValue;

    public ImageViewerPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvPageIndex = findViewById(R.id.tv_pager_index);
        tvSkuValue = findViewById(R.id.tv_sku_value);
        ShapeUtils.shapeFillet(tvPageIndex, 10,R.color.color7d7d7d);
        // The second argument depends on the text: 20 when the sku text spans more than one line,
        // otherwise 30.
        ShapeUtils.shapeFillet(tvSkuValue, tvSkuValue.getLineCount() > 1 ? 20 : 30,R.color.color7d7d7d);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_image_viewer;
    }
}
