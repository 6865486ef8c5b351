package com.minovel.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Once-a-second ticker of the VIN scan screens: it starts when built, calls the listener one
 * second later and every second after that, until removeScanVinRunnableCallBack() is called.
 * Ticks run on the looper of the thread that builds the timer (the main thread when built on
 * it).
 */
public class VinScanTimer {

    private static final long TICK_MS = 1000;

    private final Handler handler;
    private final CustomScanVinTimerListener listener;
    private boolean stopped;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            // Schedule the next tick first, so a listener that stops the timer removes it.
            handler.postDelayed(this, TICK_MS);
            listener.startCustomScanvinTimerAction();
        }
    };

    public VinScanTimer(CustomScanVinTimerListener listener) {
        this.listener = listener;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        handler.postDelayed(tick, TICK_MS);
    }

    /**
     * Stops the ticking; no tick comes after this call.
     */
    public void removeScanVinRunnableCallBack() {
        stopped = true;
        handler.removeCallbacks(tick);
    }

    /**
     * Called on every tick.
     */
    public interface CustomScanVinTimerListener {
        void startCustomScanvinTimerAction();
    }
}
