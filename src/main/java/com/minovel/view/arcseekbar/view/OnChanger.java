/*
 * Single-method callback through which a changed progress value is passed as an int.
 */
package com.minovel.view.arcseekbar.view;

/**
 * 回调接口类，抽离出来一直方便引用
 *
 */
public interface OnChanger {
    public void onChanger(int progress);
}
