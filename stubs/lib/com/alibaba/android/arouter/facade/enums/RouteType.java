// Stand-in for ARouter (com.alibaba:arouter-api): the served library finds its route tables by
// scanning dex files, which a JVM host has none of. This one loads the same checked-in tables.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY, SERVICE, PROVIDER, CONTENT_PROVIDER, BOARDCAST, METHOD, FRAGMENT, UNKNOWN
}
