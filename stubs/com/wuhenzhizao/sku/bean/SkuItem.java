// Stands in for the app's fork of wuhenzhizao's sku bean.SkuItem: a value of the attribute that carries images.
package com.wuhenzhizao.sku.bean;

public class SkuItem {
    private final String skuValue;
    private final SkuImage skuImage;

    public SkuItem(String skuValue, SkuImage skuImage) {
        this.skuValue = skuValue;
        this.skuImage = skuImage;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public SkuImage getSkuImage() {
        return skuImage;
    }
}
