/*
 * Holds nested groups of shared constants; the demo group is empty.
 */
package com.garratix.lib_common.arouter;

public interface ARouterBundle {

    interface demo {
    }
}
