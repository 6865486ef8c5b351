/*
 * Click listener that drops clicks arriving within one second of the last accepted one and
 * forwards the rest to onMultiClick.
 */
package com.prisatro.basefoundation.utility;

import android.view.View;

public abstract class ButtonOnMultiClick implements View.OnClickListener {

    //两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the window is shared by every instance: a click on one button blocks any other
     * for that second.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime=System.currentTimeMillis();
        // If a click is accepted at 5000 ms, one at 5999 is dropped and one at 6000 passes;
        // dropped clicks do not extend the window.
        if(currentTime-lastClickTime>=MIN_CLICK_DELAY_TIME){
            lastClickTime=currentTime;
            onMultiClick(v);
        }

    }

    public  abstract void onMultiClick(View v);
}
