/*
 * Sends debug, info, warning and error text to Android's Log under one shared tag, and only while
 * DEBUG is true.
 */
package com.cybemex.mail;

import android.util.Log;

/**
 * 描述：日志统一管理逻辑
 */
public class L {

    /**
     * 开关,在程序发布时关闭
     */
    public static final boolean DEBUG = true;
    /**
     * 全局的TAG
     */
    public static final String TAG = "MailTest";


    public static void d(String text){
        // DEBUG is a compile-time constant, so when it is false every call here does nothing.
        if(DEBUG){
            Log.d(TAG,text);
        }
    }

    public static void i(String text){
        if(DEBUG){
            Log.i(TAG,text);
        }
    }

    public static void w(String text){
        if(DEBUG){
            Log.w(TAG,text);
        }
    }

    public static void e(String text){
        if(DEBUG){
            Log.e(TAG,text);
        }
    }
}
