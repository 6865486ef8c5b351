/*
 * Throttles clicks: onMultiClick runs only when at least 1000 ms have passed since the last
 * accepted click.
 */
package com.zbar.loadingdialog.utils;

import android.view.View;

public abstract class ButtonOnMultiClick implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * This field is static, so every instance shares one window: an accepted click on one button
     * blocks clicks on any other button for a second.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();// 当前系统时间
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
