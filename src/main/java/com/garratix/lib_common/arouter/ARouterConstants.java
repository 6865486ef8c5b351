/*
 * Route path strings grouped by module; Main2 holds three fragment paths under the /main2 group.
 */
package com.garratix.lib_common.arouter;

/**
 * 路由跳转使用的路径定义
 */
public interface ARouterConstants {

    interface Main2 {
        String F_MAIN2_WORK = "/main2/MainWorkFragment";
        String F_MAIN2_MSG = "/main2/MainMsgFragment";
        String F_MAIN2_MY = "/main2/MainMyFragment";
    }


}
