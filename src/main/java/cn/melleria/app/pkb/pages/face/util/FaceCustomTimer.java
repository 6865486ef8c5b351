package cn.melleria.app.pkb.pages.face.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 人脸页面的计时器: calls its listener on the main thread once a second, starting one second after
 * it is made, until removeRunnableCallBack(); startPostTimeAction() starts it again.
 *
 * <p>The next tick is scheduled before the listener runs, so a listener that calls
 * removeRunnableCallBack() from its action stops the timer for good.
 */
public class FaceCustomTimer {

    /** Receives the ticks. */
    public interface CustomTimerListener {
        void startCustomTimerAction();
    }

    /** Time between two ticks. */
    public static final long INTERVAL_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CustomTimerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, INTERVAL_MILLIS);
            if (listener != null) {
                listener.startCustomTimerAction();
            }
        }
    };

    public FaceCustomTimer(CustomTimerListener listener) {
        this.listener = listener;
        startPostTimeAction();
    }

    /** (Re)starts the ticks: the next one comes a second from now. */
    public void startPostTimeAction() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, INTERVAL_MILLIS);
    }

    /** 停止计时: no further ticks until startPostTimeAction(). */
    public void removeRunnableCallBack() {
        handler.removeCallbacks(tick);
    }
}
