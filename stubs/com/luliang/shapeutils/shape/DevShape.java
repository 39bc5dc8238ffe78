// Stands in for DevShapeUtils' shape.DevShape: one GradientDrawable; sizes in dp, int colours are colour resources.
package com.luliang.shapeutils.shape;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class DevShape {
    private final Context context;
    private final GradientDrawable drawable = new GradientDrawable();
    // 左上、右上、右下、左下，每角 x、y 两个值
    private final float[] radii = new float[8];

    public DevShape(Context context, int shapeType) {
        this.context = context;
        drawable.setShape(shapeType);
    }

    public DevShape solid(int colorRes) {
        drawable.setColor(context.getResources().getColor(colorRes));
        return this;
    }

    public DevShape solid(String color) {
        drawable.setColor(Color.parseColor(color));
        return this;
    }

    public DevShape radius(float radius) {
        return corner(0, radius).corner(2, radius).corner(4, radius).corner(6, radius);
    }

    public DevShape tlRadius(float radius) {
        return corner(0, radius);
    }

    public DevShape trRadius(float radius) {
        return corner(2, radius);
    }

    public DevShape brRadius(float radius) {
        return corner(4, radius);
    }

    public DevShape blRadius(float radius) {
        return corner(6, radius);
    }

    public DevShape line(int width, int colorRes) {
        drawable.setStroke(dp(width), context.getResources().getColor(colorRes));
        return this;
    }

    public DevShape line(int width, String color) {
        drawable.setStroke(dp(width), Color.parseColor(color));
        return this;
    }

    public DevShape gradient(int startColorRes, int endColorRes) {
        drawable.setColors(new int[]{context.getResources().getColor(startColorRes),
                context.getResources().getColor(endColorRes)});
        return this;
    }

    public DevShape gradient(String startColor, String endColor) {
        return gradientLinear(new String[]{startColor, endColor});
    }

    public DevShape gradientLinear(String[] colors) {
        int[] values = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            values[i] = Color.parseColor(colors[i]);
        }
        drawable.setColors(values);
        return this;
    }

    /**
     * @param orientation GradientDrawable.Orientation 的名字，如 "TL_BR"、"LEFT_RIGHT"、"TOP_BOTTOM"
     */
    public DevShape orientation(String orientation) {
        drawable.setOrientation(GradientDrawable.Orientation.valueOf(orientation));
        return this;
    }

    public void into(View view) {
        view.setBackground(drawable);
    }

    private DevShape corner(int index, float radius) {
        radii[index] = dp(radius);
        radii[index + 1] = dp(radius);
        drawable.setCornerRadii(radii);
        return this;
    }

    private int dp(float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
