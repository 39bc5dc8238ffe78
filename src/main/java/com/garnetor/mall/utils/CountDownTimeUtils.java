/*
 * CountDownTimer that drives a TextView, disabling clicks and showing the remaining seconds each
 * tick, then restoring the retry label and clicks on finish; start() must be called to run it.
 */
package com.garnetor.mall.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中按钮不可点并显示剩余秒数，结束后可重新获取
 */
public class CountDownTimeUtils extends CountDownTimer {

    private final TextView textView;

    public CountDownTimeUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division floors, so 59,999 ms shows 59s.
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setClickable(true);
    }
}
