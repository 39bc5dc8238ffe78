/*
 * Turns the query part of a link into a map of parameter names to values, and main prints the map
 * for one sample link. Blank input or input without "?" gives null, while parameters that have no
 * value are dropped.
 */
package com.garnetor.mall.utils;

import com.garnetor.mall.old.MyUtils.EmptyUtils;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;

class Demo {

    public static void main(String[] args) {
        // The empty groupTeamId is dropped here, so the printed map holds only orderId and
        // isBlindBoxOrder.
        HashMap<String, Object> stringStringHashMap = parse("params://marco.pay?orderId=778289dc-cd6a-1e19-d5a2-8a5350415f11&groupTeamId=&isBlindBoxOrder=true");
        System.out.printf(stringStringHashMap.toString());
    }

    public static HashMap<String, Object> parse(String url) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            if (EmptyUtils.isEmpty(url.trim())) {
                return null;
            }
            String[] split = url.split("\\?");
            if (split.length == 1) {
                return null;
            }
            // Only the text between the first and second "?" is read.
            String[] split1 = split[1].split("&");
            for (String s : split1) {
                // For "a=b=c" only "b" is kept as the value of "a".
                String[] split2 = s.split("=");
                if (EmptyUtils.isEmpty(split2)) {
                    continue;
                }
                // skip parameters without a value, e.g. "key="
                if (split2.length < 2 || EmptyUtils.isEmpty(split2[1])) {
                    continue;
                }
                map.put(split2[0], split2[1]);
            }
            LogUtils.d(map.toString());
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        // If an exception is caught, the pairs collected before it are still returned.
        return map;
    }

}
