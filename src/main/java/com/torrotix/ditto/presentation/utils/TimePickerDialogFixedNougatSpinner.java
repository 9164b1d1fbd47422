/*
 * A time picker dialog that, on API level N only, reads the theme's picker mode and, when it is
 * spinner mode, swaps the picker's internal delegate for a spinner delegate built by reflection.
 * Both constructors let the superclass build the dialog first and then pass the same time values
 * to fixSpinner, so the rebuilt picker shows them. findField reaches the hidden fields, and any
 * reflection failure is rethrown as a RuntimeException.
 */
package com.torrotix.ditto.presentation.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TimePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/*
 * TimePickerDialogFixedNougatSpinner is a TimePickerDialog that can replace the picker's
 * delegate through reflection when the spinner mode is requested.
 *
 */
@SuppressWarnings("unused")
public class TimePickerDialogFixedNougatSpinner extends TimePickerDialog {

    public TimePickerDialogFixedNougatSpinner(Context context, TimePickerDialog.OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
        // This runs after super so that the dialog's picker already exists; the equality check
        // excludes both earlier and later releases.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            fixSpinner(getContext(), hourOfDay, minute, is24HourView);
        }
    }

    public TimePickerDialogFixedNougatSpinner(Context context, int themeResId, TimePickerDialog.OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, themeResId, callBack, hourOfDay, minute, is24HourView);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            fixSpinner(getContext(), hourOfDay, minute, is24HourView);
        }
    }

    /**
     * Searches only fields declared on objectClass itself, first by name and then for the first
     * field whose type is exactly fieldType. It returns null when neither matches, and any field
     * it returns is already made accessible.
     */
    public static Field findField(Class objectClass, Class fieldType, String fieldName) {
        try {
            Field f = objectClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException ex) {
             /* Ignore */
        }
        for (Field field : objectClass.getDeclaredFields()) {
            if (field.getType() == fieldType) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private void fixSpinner(Context context, int hourOfDay, int minute, boolean is24HourView) {
        try {
            Class<?> delegateClass;
            // 2 (clock mode) is kept as the default when the theme does not set the mode; only
            // spinner mode (1) is handled in the check below.
            int mTimePickerStyleId = 2;
            {
                // The styleable array and its index are static fields of the platform's internal R
                // class, read here through reflection.
                Class<?> sty = Class.forName("com.android.internal.R$styleable");
                TypedArray a = context.obtainStyledAttributes(null,
                        (int[]) sty.getField("TimePicker").get(null),
                        android.R.attr.timePickerStyle, 0);
                // Reads timePickerMode from the theme's timePickerStyle and keeps 2 when the
                // attribute is unset.
                mTimePickerStyleId = a.getInt(
                        (Integer) sty.getField("TimePicker_timePickerMode").get(null), mTimePickerStyleId);
                a.recycle();
            }

            // Modes other than spinner leave the picker untouched.
            if (mTimePickerStyleId == 1  /*MODE_SPINNER*/) {
                // The picker's internal fields and delegates are hidden, so they are reached through reflection.
                Field delegateField = findField(TimePickerDialog.class, TimePicker.class, "mTimePicker");
                TimePicker timePicker = (TimePicker) delegateField.get(this);
                Field field = findField(TimePicker.class, Class.forName("android.widget.TimePicker$TimePickerDelegate"), "mDelegate");
                Object oldTimePickerDelegate = field.get(timePicker);
                if (Build.VERSION.SDK_INT != 21) {
                    // Given the constructors' N check, SDK_INT is 24 here, so the spinner delegate
                    // class is the one loaded.
                    delegateClass = Class.forName("android.widget.TimePickerSpinnerDelegate");
                } else {
                    delegateClass = Class.forName("android.widget.TimePickerClockDelegate");
                }
                // The swap is skipped when the current delegate is already of that class.
                if (oldTimePickerDelegate.getClass() != delegateClass) {
                    field.set(timePicker, null);
                    // Removing the old delegate's views keeps them from staying in the picker
                    // alongside the new delegate's views.
                    timePicker.removeAllViews();
                    Constructor ctor = delegateClass.getConstructor(new Class[]{TimePicker.class, Context.class, AttributeSet.class, int.class, int.class});
                    ctor.setAccessible(true);
                    // Passes the picker, the context, no attribute set, the timePickerStyle
                    // attribute and no default style resource.
                    field.set(timePicker, ctor.newInstance(new Object[]{timePicker, context, null, android.R.attr.timePickerStyle, 0}));
                    // The new delegate does not carry the dialog's earlier settings, so the
                    // 24-hour flag, the time and the dialog as change listener are applied again.
                    timePicker.setIs24HourView(is24HourView);
                    timePicker.setCurrentHour(hourOfDay);
                    timePicker.setCurrentMinute(minute);
                    timePicker.setOnTimeChangedListener(this);
                }
            }
        } catch (Exception e) {
            // A missing hidden class or field therefore fails dialog construction instead of
            // leaving the default picker.
            throw new RuntimeException(e);
        }
    }
}
