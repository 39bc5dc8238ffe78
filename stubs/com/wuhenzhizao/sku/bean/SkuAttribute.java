// Stands in for the app's fork of wuhenzhizao's sku bean.SkuAttribute: one attribute value of a Sku, e.g. 颜色: 红色.
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;

public class SkuAttribute implements Serializable {
    private String key;
    private String value;
    private SkuImage skuImages;
    // 带图规格值在大图列表中的位置，由 SkuSelectScrollView 填写
    private int skuImgPos;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public SkuImage getSkuImages() {
        return skuImages;
    }

    public int getSkuImgPos() {
        return skuImgPos;
    }

    public void setSkuImgPos(int skuImgPos) {
        this.skuImgPos = skuImgPos;
    }
}
