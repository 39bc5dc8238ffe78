/*
 * Static helpers used across the app: masking nicknames, shortening counts and amounts to the 万
 * unit, MD5 hashing, bitmap conversion, parsing query-style strings, cursor styling and countdowns
 * for list rows. The helpers keep no state of their own. The only shared data is what callers pass
 * in, such as the end-time map for countdowns and the view tag under which replaceAttachListener
 * keeps its listener.
 */
package com.garnetor.mall.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.garnetor.mall.R;

import cn.iwgang.countdownview.CountdownView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用工具：昵称脱敏、数量金额转换、MD5、参数解析等
 */
public class CommonUtils {

    /**
     * 昵称脱敏：保留首尾字，中间用*代替
     */
    public static String nikeNameIphertext(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }
        if (nickName.length() == 1) {
            return nickName;
        }
        // Two characters keep only the first, so "ab" gives "a*".
        if (nickName.length() == 2) {
            return nickName.charAt(0) + "*";
        }
        // For example, "abcdef" becomes "a***f". The mask is always three stars whatever the
        // length, so the masked text does not show how long the name was.
        return nickName.charAt(0) + "***" + nickName.charAt(nickName.length() - 1);
    }

    /**
     * 分享文案中的昵称：只保留首字
     */
    public static String nikeNameIphertextShare(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }
        // Always two stars, so "abc" gives "a**".
        return nickName.charAt(0) + "**";
    }

    /**
     * 销量：满一万显示为x.x万
     */
    public static String convertSalesCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // The count is divided by 10000 and truncated, not rounded, to one decimal: 15678 gives
        // 1.5万 and 19999 gives 1.9万.
        return new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + "万";
    }

    /**
     * 人数：满一万显示为x.xw
     */
    public static String countTranslate(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // Same truncation as convertSalesCount but with a "w" suffix, so 12345 gives 1.2w.
        return new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + "w";
    }

    /**
     * 金额：满一万显示为x.xx万，否则保留两位小数
     */
    public static String amountTranslate(double amount) {
        if (amount < 10000) {
            // Below 10000 the amount is rounded half up to two decimals, so 3.5 gives "3.50".
            return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        // From 10000 up the amount is shown in 万 with two decimals, so 125000 gives "12.50万".
        return new BigDecimal(amount / 10000).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension and returns 0 when the resource is
        // not found.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 下载文件保存目录（相册目录）
     */
    public static File createDownloadFile() {
        // Uses the public DCIM directory and creates it when missing; the mkdirs result is not
        // checked, so the returned directory may still not exist.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 指定包名的进程是否在运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (processInfos == null) {
            return false;
        }
        // Process names are compared exactly with the package name, so a process named with a
        // suffix after the package does not count. A null process list gives false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 页面栈中是否有Flutter容器页
     */
    public static boolean isExsitFlutterBoostActivity(Context context) {
        return ActivityStackManager.getAppInstance().hasFlutterPage();
    }

    public static String MD5(String str) {
        try {
            // Hashes the UTF-8 bytes. Any failure, including a NullPointerException for a null str
            // inside the try, is rethrown as IllegalStateException.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte is masked to 0..255 and written as two lowercase hex digits, so the
                // result is always 32 characters; for example, byte -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Bitmap getBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // For a bitmap drawable, its own bitmap is returned rather than a copy.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn at their intrinsic size onto a new ARGB_8888 bitmap. An
        // intrinsic size of -1 is raised to 1, so createBitmap always gets positive dimensions.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. Recycling waits until after
        // compress, which still needs the pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 用英文逗号拼接
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    public static JSONObject jsonToJsonObject(String json) {
        // A null parse result is replaced by an empty object, so callers always get an object
        // back.
        JSONObject jsonObject = JSONObject.parseObject(json);
        return jsonObject == null ? new JSONObject() : jsonObject;
    }

    /**
     * 表单参数 a=1&b=2 转为JSONObject，值保持原样（未解码）
     */
    public static JSONObject strToMap(String params) {
        JSONObject jsonObject = new JSONObject();
        if (TextUtils.isEmpty(params)) {
            return jsonObject;
        }
        // Only the first '=' splits a pair, so "k=a=b" keeps "a=b". For example, "a=1&b=&c" gives
        // a:"1", b:"" and c:"". A pair such as "=x" has no key before '=' and is stored whole as
        // key "=x" with "". Empty pairs from "&&" are skipped, and a later duplicate key
        // overwrites an earlier one.
        for (String pair : params.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                jsonObject.put(pair.substring(0, index), pair.substring(index + 1));
            } else if (!pair.isEmpty()) {
                jsonObject.put(pair, "");
            }
        }
        return jsonObject;
    }

    /**
     * 解析 xxx://xxx?a=1&b=2 中的参数
     */
    public static HashMap<String, String> parse(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                map.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return map;
    }

    /**
     * 设置输入框光标的宽高和颜色（与文字同色）
     */
    public static void setTextCursorDrawable(int width, int height, EditText editText) {
        // The cursor drawable setter exists only from API 29 (Q), so on older versions the cursor
        // is left unchanged. The text color is read at call time, and a later color change does
        // not recolor the cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(editText.getCurrentTextColor());
            drawable.setSize(width, height);
            editText.setTextCursorDrawable(drawable);
        }
    }

    /**
     * Starts the countdown on the time left until the item's end, which is fixed on the item's
     * first start as now plus countDown milliseconds, so a view attached or bound again counts on
     * from there. Once the end has passed, the view shows zeros.
     */
    public static void startCountDownUntilEnd(CountdownView view, Map<Object, Long> endTimes, Object item, long countDown) {
        // End times are looked up by item equality, so equal items share one end. With a countDown
        // of 60000, a rebind 10 s after the first start resumes at about 50 s rather than 60.
        Long endTime = endTimes.get(item);
        if (endTime == null) {
            endTime = System.currentTimeMillis() + countDown;
            endTimes.put(item, endTime);
        }
        if (endTime > System.currentTimeMillis()) {
            view.start(endTime - System.currentTimeMillis());
        } else {
            view.allShowZero();
        }
    }

    /**
     * Keeps at most one countdown attach listener on the view: the one set by the previous call,
     * as by an earlier bind of a recycled row, is removed first. A null listener only removes it.
     */
    public static void replaceAttachListener(View view, View.OnAttachStateChangeListener listener) {
        // Only a listener stored by this method under the count_down_attach_listener tag is
        // removed; attach listeners added in other ways stay on the view.
        view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) view.getTag(R.id.count_down_attach_listener));
        view.setTag(R.id.count_down_attach_listener, listener);
        if (listener != null) {
            view.addOnAttachStateChangeListener(listener);
        }
    }
}
