/*
 * Supplies the group name that index bars group and label items by.
 */
package com.garratix.lib_domain;

public interface YLIGroup {
    /**
     * 获取组名
     */
    String getGroupName();
}
