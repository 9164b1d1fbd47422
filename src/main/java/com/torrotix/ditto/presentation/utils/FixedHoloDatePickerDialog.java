package com.torrotix.ditto.presentation.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.DatePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/*
 * FixedHoloDatePickerDialog is a DatePickerDialog that keeps the spinner picker of the Holo themes.
 * On Android 7.0 (API 24) the picker ignores the spinner mode of the theme and shows the calendar;
 * there the picker's delegate is replaced through reflection, as TimePickerDialogFixedNougatSpinner
 * does for the time picker. On every other version the dialog is a plain DatePickerDialog.
 *
 */
@SuppressWarnings("unused")
public class FixedHoloDatePickerDialog extends DatePickerDialog {

    /**
     * @param context     a themed context, e.g. a ContextThemeWrapper around Theme_Holo_Light_Dialog.
     * @param monthOfYear 0-based, as DatePicker counts months.
     */
    public FixedHoloDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            fixSpinner(context, year, monthOfYear, dayOfMonth);
        }
    }

    private void fixSpinner(Context context, int year, int month, int dayOfMonth) {
        try {
            // 2 (calendar) is kept when the theme does not set the mode.
            int mode = 2;
            {
                // The internal styleable arrays are not part of the public SDK, so they are read
                // by reflection.
                Class<?> styleable = Class.forName("com.android.internal.R$styleable");
                TypedArray a = context.obtainStyledAttributes(null,
                        (int[]) styleable.getField("DatePicker").get(null),
                        android.R.attr.datePickerStyle, 0);
                mode = a.getInt((Integer) styleable.getField("DatePicker_datePickerMode").get(null), mode);
                a.recycle();
            }

            if (mode == 1 /*MODE_SPINNER*/) {
                Field pickerField = TimePickerDialogFixedNougatSpinner.findField(DatePickerDialog.class, DatePicker.class, "mDatePicker");
                DatePicker datePicker = (DatePicker) pickerField.get(this);
                Class<?> delegateClass = Class.forName("android.widget.DatePickerSpinnerDelegate");
                Field delegateField = TimePickerDialogFixedNougatSpinner.findField(DatePicker.class,
                        Class.forName("android.widget.DatePicker$DatePickerDelegate"), "mDelegate");
                Object oldDelegate = delegateField.get(datePicker);
                if (oldDelegate.getClass() != delegateClass) {
                    // The old delegate's views are removed before the spinner delegate builds its
                    // own in the picker.
                    delegateField.set(datePicker, null);
                    datePicker.removeAllViews();
                    Constructor<?> ctor = delegateClass.getDeclaredConstructor(DatePicker.class, Context.class, AttributeSet.class, int.class, int.class);
                    ctor.setAccessible(true);
                    delegateField.set(datePicker, ctor.newInstance(datePicker, context, null, android.R.attr.datePickerStyle, 0));
                    datePicker.setCalendarViewShown(false);
                    // The new delegate starts from today, so the date and listener are set again.
                    datePicker.init(year, month, dayOfMonth, this);
                }
            }
        } catch (Exception e) {
            // The fix is cosmetic: when the hidden classes differ, the dialog keeps the picker the
            // platform built, which still works.
            Log.e("FixedHoloDatePicker", "Could not switch the date picker to spinner mode", e);
        }
    }
}
