/*
 * Callback contract that reports either a failure with an integer code and message, or completion.
 */
package cn.melleria.app.pkb.utility.utils;

public interface AddWaterCallBack {

    void onError(int code, String message);

    void onComplete();
}
