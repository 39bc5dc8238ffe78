// Stands in for Android-PickerView's configure.PickerOptions: what a TimePickerBuilder set.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public boolean cancelable;
    public String textContentCancel;
    public String textContentConfirm;
    public int textColorCancel;
    public int textColorConfirm;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    // 年、月、日、时、分、秒是否显示
    public boolean[] type = {true, true, true, false, false, false};
}
