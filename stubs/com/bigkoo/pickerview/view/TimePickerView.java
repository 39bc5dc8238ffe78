// Stands in for Android-PickerView's view.TimePickerView: a dialog of year, month and day wheels.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    public void show() {
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker year = wheel(wheels, options.type[0], startYear, endYear, date.get(Calendar.YEAR));
        final NumberPicker month = wheel(wheels, options.type[1], 1, 12, date.get(Calendar.MONTH) + 1);
        final NumberPicker day = wheel(wheels, options.type[2], 1, 31, date.get(Calendar.DAY_OF_MONTH));
        final AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setView(wheels)
                .setNegativeButton(options.textContentCancel, null)
                .setPositiveButton(options.textContentConfirm, (d, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(year.getValue(), month.getValue() - 1, 1);
                    picked.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    options.timeSelectListener.onTimeSelect(picked.getTime(),
                            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
                })
                .create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.textColorConfirm);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.textColorCancel);
    }

    /**
     * 不显示的一项也建一个滚轮，保持传入日期的值
     */
    private static NumberPicker wheel(LinearLayout wheels, boolean shown, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        if (shown) {
            wheels.addView(picker);
        }
        return picker;
    }
}
