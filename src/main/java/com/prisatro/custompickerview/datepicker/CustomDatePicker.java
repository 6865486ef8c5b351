package com.prisatro.custompickerview.datepicker;

import android.app.Dialog;
import android.content.Context;

import com.prisatro.custompickerview.DateWheelView;
import com.prisatro.custompickerview.PickerSheet;

/**
 * A date picker (optionally with hour and minute) limited to a time span, shown as a sheet at the
 * bottom of the screen. 确定 passes the picked moment, in epoch milliseconds, to the
 * {@link Callback}; 取消 closes it without a result. The settings take effect at the next
 * {@link #show(String)}.
 */
public class CustomDatePicker {

    /** Receives the picked moment. */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final long beginTime;
    private final long endTime;
    private boolean cancelable = true;
    private boolean canShowPreciseTime = true;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;
    private Dialog dialog;

    /**
     * @param beginTime first selectable moment, epoch milliseconds
     * @param endTime   last selectable moment, epoch milliseconds
     */
    public CustomDatePicker(Context context, Callback callback, long beginTime, long endTime) {
        this.context = context;
        this.callback = callback;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    /** Whether back and a tap outside close the picker (default true). */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /** Whether hour and minute wheels are shown (default true); without them the time is 00:00. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /** Whether the wheels wrap around (default true). */
    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    /** Whether the sheet slides in and out (default true). */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /**
     * Opens the picker on the given moment, written as DateFormatUtils writes it ("yyyy-MM-dd",
     * or "yyyy-MM-dd HH:mm" with the time shown). A text that cannot be read opens on the start of
     * the span, a moment outside the span on its nearest end.
     */
    public void show(String dateStr) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final DateWheelView wheels = new DateWheelView(context);
        wheels.setFields(true, true, true, canShowPreciseTime, canShowPreciseTime);
        wheels.setCyclic(scrollLoop);
        long lo = beginTime;
        long hi = endTime;
        if (!canShowPreciseTime) {
            // Only whole days can be picked: the bounds are the days themselves.
            lo = DateFormatUtils.str2Long(DateFormatUtils.long2Str(beginTime, false), false);
            hi = DateFormatUtils.str2Long(DateFormatUtils.long2Str(endTime, false), false);
        }
        wheels.setRange(lo, hi);
        long start = DateFormatUtils.str2Long(dateStr, canShowPreciseTime);
        wheels.setSelected(start == 0 ? lo : start);

        dialog = PickerSheet.show(context, canShowPreciseTime ? "选择时间" : "选择日期", wheels,
                cancelable, canShowAnim, () -> {
                    if (callback != null) {
                        callback.onTimeSelected(wheels.getSelected());
                    }
                });
    }
}
