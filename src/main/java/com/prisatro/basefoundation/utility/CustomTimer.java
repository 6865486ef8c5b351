package com.prisatro.basefoundation.utility;

import android.os.Handler;
import android.os.Looper;

/**
 * A one-second ticker on the main thread, used by the sign-in screens to keep the clock on their
 * punch button current. It starts when it is made; the first tick comes one second later, then one
 * every second until {@link #removeRunnableCallBack()}.
 */
public class CustomTimer {

    /** Receives the ticks, on the main thread. */
    public interface CustomTimerListener {
        void startCustomTimerAction();
    }

    private static final long INTERVAL_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CustomTimerListener customTimerListener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The next tick is scheduled first, so a slow listener does not stretch the period.
            handler.postDelayed(this, INTERVAL_MS);
            CustomTimerListener l = customTimerListener;
            if (l != null) {
                l.startCustomTimerAction();
            }
        }
    };

    public CustomTimer(CustomTimerListener listener) {
        this.customTimerListener = listener;
        this.running = true;
        handler.postDelayed(tick, INTERVAL_MS);
    }

    /**
     * Stops the ticks. The timer cannot be restarted; make a new one instead. Calling this again
     * does nothing.
     */
    public void removeRunnableCallBack() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
