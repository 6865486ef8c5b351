package com.prisatro.custompickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A row of number wheels (year, month, day, hour, minute; each can be hidden) that together pick
 * one moment between a lower and an upper bound. The wheels always offer only values that keep
 * the picked moment inside the bounds: in the first year of the range the months start at the
 * first month of the range, a 30-day month offers 30 days, and so on. Seconds are always 0; a
 * hidden field keeps the value it had in the moment last set with {@link #setSelected(long)}.
 *
 * Used by TimePickerView and datepicker.CustomDatePicker.
 */
public class DateWheelView extends LinearLayout {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final NumberPicker[] pickers = new NumberPicker[5];
    private final LinearLayout[] columns = new LinearLayout[5];
    private final boolean[] shown = {true, true, true, false, false};

    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private boolean cyclic = false;
    private boolean updating = false;
    private int hiddenDay = selected.get(Calendar.DAY_OF_MONTH);

    public DateWheelView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        min.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        min.set(Calendar.MILLISECOND, 0);
        max.set(2100, Calendar.DECEMBER, 31, 23, 59, 0);
        max.set(Calendar.MILLISECOND, 0);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);

        for (int i = 0; i < 5; i++) {
            final int field = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setFormatter(value -> String.format(Locale.US, field == YEAR ? "%d" : "%02d", value));
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                if (!updating) {
                    onWheelChanged();
                }
            });
            pickers[i] = picker;

            TextView unit = new TextView(context);
            unit.setText(UNITS[i]);
            unit.setGravity(Gravity.CENTER);

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(HORIZONTAL);
            column.setGravity(Gravity.CENTER_VERTICAL);
            column.addView(picker, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(unit, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            columns[i] = column;
            addView(column, lp);
        }
        applyVisibility();
        refresh();
    }

    /** Which wheels are shown. */
    public void setFields(boolean year, boolean month, boolean day, boolean hour, boolean minute) {
        shown[YEAR] = year;
        shown[MONTH] = month;
        shown[DAY] = day;
        shown[HOUR] = hour;
        shown[MINUTE] = minute;
        applyVisibility();
    }

    /** The bounds, in epoch milliseconds (seconds dropped). A reversed pair is swapped. */
    public void setRange(long minMillis, long maxMillis) {
        long lo = Math.min(minMillis, maxMillis);
        long hi = Math.max(minMillis, maxMillis);
        min.setTimeInMillis(lo);
        min.set(Calendar.SECOND, 0);
        min.set(Calendar.MILLISECOND, 0);
        max.setTimeInMillis(hi);
        max.set(Calendar.SECOND, 0);
        max.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    /** Moves the wheels to the moment, clamped to the bounds. */
    public void setSelected(long millis) {
        selected.setTimeInMillis(millis);
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        hiddenDay = selected.get(Calendar.DAY_OF_MONTH);
        refresh();
    }

    /** The picked moment in epoch milliseconds. */
    public long getSelected() {
        return selected.getTimeInMillis();
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        refresh();
    }

    private void applyVisibility() {
        for (int i = 0; i < 5; i++) {
            columns[i].setVisibility(shown[i] ? VISIBLE : GONE);
        }
    }

    /** A wheel moved: take the shown wheels' values, keep the hidden fields, then re-clamp. */
    private void onWheelChanged() {
        int y = shown[YEAR] ? pickers[YEAR].getValue() : selected.get(Calendar.YEAR);
        int m = shown[MONTH] ? pickers[MONTH].getValue() : selected.get(Calendar.MONTH) + 1;
        int d = shown[DAY] ? pickers[DAY].getValue() : hiddenDay;
        int h = shown[HOUR] ? pickers[HOUR].getValue() : selected.get(Calendar.HOUR_OF_DAY);
        int mi = shown[MINUTE] ? pickers[MINUTE].getValue() : selected.get(Calendar.MINUTE);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1, h, mi, 0);
        // 31 January, month wheel to February: the day becomes the 28th/29th, not 2/3 March.
        d = Math.min(d, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, d);
        selected.setTimeInMillis(c.getTimeInMillis());
        refresh();
    }

    /** Clamps the selection to the bounds and gives every wheel its allowed range and value. */
    private void refresh() {
        if (selected.before(min)) {
            selected.setTimeInMillis(min.getTimeInMillis());
        } else if (selected.after(max)) {
            selected.setTimeInMillis(max.getTimeInMillis());
        }
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        int mi = selected.get(Calendar.MINUTE);

        boolean atMinY = y == min.get(Calendar.YEAR);
        boolean atMaxY = y == max.get(Calendar.YEAR);
        boolean atMinM = atMinY && m == min.get(Calendar.MONTH) + 1;
        boolean atMaxM = atMaxY && m == max.get(Calendar.MONTH) + 1;
        boolean atMinD = atMinM && d == min.get(Calendar.DAY_OF_MONTH);
        boolean atMaxD = atMaxM && d == max.get(Calendar.DAY_OF_MONTH);
        boolean atMinH = atMinD && h == min.get(Calendar.HOUR_OF_DAY);
        boolean atMaxH = atMaxD && h == max.get(Calendar.HOUR_OF_DAY);

        updating = true;
        try {
            set(YEAR, min.get(Calendar.YEAR), max.get(Calendar.YEAR), y);
            set(MONTH, atMinY ? min.get(Calendar.MONTH) + 1 : 1, atMaxY ? max.get(Calendar.MONTH) + 1 : 12, m);
            set(DAY, atMinM ? min.get(Calendar.DAY_OF_MONTH) : 1,
                    atMaxM ? max.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
            set(HOUR, atMinD ? min.get(Calendar.HOUR_OF_DAY) : 0, atMaxD ? max.get(Calendar.HOUR_OF_DAY) : 23, h);
            set(MINUTE, atMinH ? min.get(Calendar.MINUTE) : 0, atMaxH ? max.get(Calendar.MINUTE) : 59, mi);
        } finally {
            updating = false;
        }
    }

    private void set(int field, int lo, int hi, int value) {
        NumberPicker p = pickers[field];
        // Widen first, then narrow, so that min never passes max in between.
        p.setMinValue(Math.min(lo, p.getMinValue()));
        p.setMaxValue(Math.max(hi, p.getMaxValue()));
        p.setValue(value);
        p.setMinValue(lo);
        p.setMaxValue(hi);
        p.setValue(value);
        p.setWrapSelectorWheel(cyclic);
    }
}
