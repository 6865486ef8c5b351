package com.prisatro.custompickerview;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker that slides up from the bottom of the screen: a bar with 取消 and 确定 over
 * number wheels (which wheels depends on the {@link Type}). 确定 hands the picked moment to the
 * {@link OnTimeSelectListener} and closes the picker; 取消, back or a tap outside close it without
 * a result. It opens on the current moment (clamped to the range). Fields the type does not show
 * keep the current date; the time is 00:00 when the type shows no time, and the day is the 1st
 * for YEAR_MONTH.
 */
public class TimePickerView {

    /** Which wheels the picker shows. */
    public enum Type {
        /** year, month, day, hour, minute */
        ALL,
        /** year, month, day */
        YEAR_MONTH_DAY,
        /** hour, minute */
        HOURS_MINS,
        /** month, day, hour, minute */
        MONTH_DAY_HOUR_MIN,
        /** year, month */
        YEAR_MONTH
    }

    /** Receives the picked moment when 确定 is pressed. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Context context;
    private final Type type;
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type == null ? Type.ALL : type;
    }

    /**
     * Limits the years offered, both ends included: from 1 January of startYear 00:00 to 31
     * December of endYear 23:59. Without it the picker offers 1900 to 2100.
     */
    public void setRange(int startYear, int endYear) {
        this.startYear = Math.min(startYear, endYear);
        this.endYear = Math.max(startYear, endYear);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

    /** Opens the picker. */
    public void show() {
        final DateWheelView wheels = new DateWheelView(context);
        switch (type) {
            case YEAR_MONTH_DAY:
                wheels.setFields(true, true, true, false, false);
                break;
            case HOURS_MINS:
                wheels.setFields(false, false, false, true, true);
                break;
            case MONTH_DAY_HOUR_MIN:
                wheels.setFields(false, true, true, true, true);
                break;
            case YEAR_MONTH:
                wheels.setFields(true, true, false, false, false);
                break;
            case ALL:
            default:
                wheels.setFields(true, true, true, true, true);
                break;
        }

        Calendar lo = Calendar.getInstance();
        lo.clear();
        lo.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar hi = Calendar.getInstance();
        hi.clear();
        hi.set(endYear, Calendar.DECEMBER, 31, 23, 59, 0);
        wheels.setRange(lo.getTimeInMillis(), hi.getTimeInMillis());

        Calendar now = Calendar.getInstance();
        if (type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH) {
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
        }
        if (type == Type.YEAR_MONTH) {
            now.set(Calendar.DAY_OF_MONTH, 1);
        }
        wheels.setSelected(now.getTimeInMillis());

        PickerSheet.show(context, type == Type.HOURS_MINS ? "选择时间" : "选择日期", wheels, true, true, () -> {
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onTimeSelect(new Date(wheels.getSelected()));
            }
        });
    }
}
