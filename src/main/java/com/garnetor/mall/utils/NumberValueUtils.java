/*
 * Formats numbers for display by rounding decimals to a float and writing large counts in
 * ten-thousand notation.
 */
package com.garnetor.mall.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberValueUtils {

    /**
     * 将double四舍五入，保留scale位小数
     *
     * @param scale 保留小数
     * @param value 需要进行四舍五入的值
     */
    public static float roundHalfUp(int scale, double value) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }

    /*
      处理数量大于10000的数字格式(按小数位抛弃法)
     */
    public static String numberFormat(int number) {
        // Applies only strictly above 10000. For example, 15678 becomes 1.5678 and is truncated to
        // "1.5w", while 10000 itself stays "10000".
        String formatNuber = number > 10000 ? new BigDecimal(number).divide(new BigDecimal(10000), 1, RoundingMode.DOWN) + "w" : String.valueOf(number);
        return formatNuber;
    }


}
