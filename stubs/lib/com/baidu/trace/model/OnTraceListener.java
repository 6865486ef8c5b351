// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the real SDK is
// native and reports to Baidu's trace servers. The callbacks of the trace client; status 0 means
// success. They arrive on the main thread.
package com.baidu.trace.model;

public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    /** A message pushed by the server, e.g. a fence alarm (numbers 0x03 cloud, 0x04 local). */
    void onPushCallback(byte messageNo, PushMessage message);

    void onInitBOSCallback(int status, String message);
}
