// Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the real SDK is
// native and reports to Baidu's trace servers. What a fence alarm reports: the monitored entity
// entered or left the fence.
package com.baidu.trace.api.fence;

public enum MonitoredAction {
    enter,
    exit
}
