// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the real SDK is
// native and sends the gathered positions to Baidu's trace servers, which don't exist here. This
// client keeps the service and gather state and answers each request on the main thread the way
// the SDK reports it: status 0 on success. The non-zero codes below are this stand-in's own, for
// requests made in the wrong state (gathering before the service runs, stopping what never ran).
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {
    public static final int STATUS_SUCCESS = 0;
    /** The trace is null or names no entity. */
    public static final int STATUS_INVALID_TRACE = 1;
    /** The service is not started. */
    public static final int STATUS_SERVICE_NOT_STARTED = 2;
    /** Gathering is not started. */
    public static final int STATUS_GATHER_NOT_STARTED = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int gatherInterval = 5;
    private int packInterval = 30;
    private boolean serviceBound;
    private boolean traceStarted;
    private boolean gathering;
    private Trace trace;

    /** The context is not needed without the native service; it is taken for the SDK's form. */
    public LBSTraceClient(Context context) {
    }

    /**
     * Seconds between two fixes and between two uploads. Both must be positive and the upload
     * interval at least the fix interval; otherwise the call is ignored.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        if (gatherInterval <= 0 || packInterval < gatherInterval) return;
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public int getGatherInterval() {
        return gatherInterval;
    }

    public int getPackInterval() {
        return packInterval;
    }

    /** Starts the trace service for the trace's entity. The first start binds the service. */
    public void startTrace(final Trace trace, final OnTraceListener listener) {
        if (trace == null || trace.getEntityName() == null || trace.getEntityName().isEmpty()) {
            post(listener, l -> l.onStartTraceCallback(STATUS_INVALID_TRACE, "trace参数错误"));
            return;
        }
        final boolean bindNow = !serviceBound;
        final boolean already = traceStarted;
        serviceBound = true;
        traceStarted = true;
        this.trace = trace;
        post(listener, l -> {
            if (bindNow) l.onBindServiceCallback(STATUS_SUCCESS, "绑定服务成功");
            l.onStartTraceCallback(STATUS_SUCCESS, already ? "服务已开启" : "开启服务成功");
        });
    }

    /** Stops the service; gathering stops with it. */
    public void stopTrace(Trace trace, OnTraceListener listener) {
        if (!traceStarted) {
            post(listener, l -> l.onStopTraceCallback(STATUS_SERVICE_NOT_STARTED, "服务未开启"));
            return;
        }
        traceStarted = false;
        gathering = false;
        post(listener, l -> l.onStopTraceCallback(STATUS_SUCCESS, "停止服务成功"));
    }

    /** Starts gathering positions; the service must be running. */
    public void startGather(OnTraceListener listener) {
        if (!traceStarted) {
            post(listener, l -> l.onStartGatherCallback(STATUS_SERVICE_NOT_STARTED, "服务未开启"));
            return;
        }
        gathering = true;
        post(listener, l -> l.onStartGatherCallback(STATUS_SUCCESS, "开启采集成功"));
    }

    public void stopGather(OnTraceListener listener) {
        if (!gathering) {
            post(listener, l -> l.onStopGatherCallback(STATUS_GATHER_NOT_STARTED, "采集未开启"));
            return;
        }
        gathering = false;
        post(listener, l -> l.onStopGatherCallback(STATUS_SUCCESS, "停止采集成功"));
    }

    public boolean isTraceStarted() {
        return traceStarted;
    }

    public boolean isGathering() {
        return gathering;
    }

    /** The trace last started, or null. */
    public Trace getTrace() {
        return trace;
    }

    private interface Call {
        void on(OnTraceListener listener);
    }

    /** Answers on the main thread; a null listener gets nothing. */
    private void post(final OnTraceListener listener, final Call call) {
        if (listener == null) return;
        mainHandler.post(() -> call.on(listener));
    }
}
