// Stands in for the image of a sku value in the app's fork of wuhenzhizao's sku beans.
package com.wuhenzhizao.sku.bean;

import java.io.Serializable;

public class SkuImage implements Serializable {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
