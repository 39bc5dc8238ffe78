/*
 * Static helpers that do money arithmetic on doubles by turning each operand into a BigDecimal
 * built from Double.toString, doing the math exactly and converting back.
 */
package com.garnetor.mall.old.MyUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.math.RoundingMode;

/**
 * 金额运算：用BigDecimal避免double精度误差
 */
public class DoubleArith {

    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 yields exactly 0.3 here
        // instead of 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 四舍五入保留scale位小数
     */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 格式化为两位小数，如 12.5 -> "12.50"
     */
    public static String DF(double v) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // HALF_UP applies to the decimal digits shown, so 2.675 formats as "2.68".
        return format.format(new BigDecimal(Double.toString(v)));
    }
}
