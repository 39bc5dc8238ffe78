// Stands in for DevShapeUtils (com.luliang.shapeutils): GradientDrawable backgrounds built by chained calls.
package com.luliang.shapeutils;

import android.app.Application;
import android.content.Context;

import com.luliang.shapeutils.shape.DevShape;

public class DevShapeUtils {
    private static Context context;

    public static void init(Application application) {
        context = application;
    }

    /**
     * @param shapeType GradientDrawable.RECTANGLE(0)、OVAL(1)…
     */
    public static DevShape shape(int shapeType) {
        return new DevShape(context, shapeType);
    }
}
