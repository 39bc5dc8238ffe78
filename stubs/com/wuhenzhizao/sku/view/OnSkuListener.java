// Stands in for the app's fork of wuhenzhizao's sku view.OnSkuListener: told as values are chosen.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

public interface OnSkuListener {
    /**
     * 取消选中某规格值，position 为它在该规格行中的位置
     */
    void onUnselected(SkuAttribute unselectedAttribute, int position);

    /**
     * 选中某规格值，但还有规格未选
     */
    void onSelect(SkuAttribute selectAttribute, int position);

    /**
     * 所有规格都已选，得到对应的 Sku
     */
    void onSkuSelected(Sku sku, SkuAttribute selectAttribute, int position);
}
