/*
 * Counts down once per second on a Handler tied to the creating thread's looper, passing each
 * remaining value to a listener and then signalling the end. The constructor schedules the first
 * tick, so creating the object starts the countdown.
 */
package cn.melleria.app.pkb.pages.utility.util;

import android.os.Handler;

/**
 * 自定义计时器
 */
public class CustomTimer {

    Handler handler=new Handler();
    private int recLen = 0;
    private CustomTimerListener customTimerListener;
    public CustomTimer(int recLen,CustomTimerListener customTimerListener){
        this.recLen=recLen;
        this.customTimerListener=customTimerListener;
        handler.postDelayed(runnable, 1000);//每秒执行一次runnable.
    }
    Runnable runnable=new Runnable() {
        public void run() {
            // With a start of 3, the listener gets 2, then 1, then the end call at 0. The start
            // value itself is never reported, and any start of 1 or less ends on the first tick.
            recLen--;
            if(recLen>0){
                handler.postDelayed(this, 1000);
                customTimerListener.startCustomTimerAction(recLen);
            }else {
                handler.removeCallbacks(runnable);
                customTimerListener.endCustomTimerAction();
            }


        }
    };
    /**
     * 停止计时
     */
    public void removeRunnableCallBack(){
        // Cancels pending ticks, and the listener then gets no end call.
        handler.removeCallbacks(runnable);
    }
}
