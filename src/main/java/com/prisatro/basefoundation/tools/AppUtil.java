/*
 * Hides the soft keyboard through the system InputMethodManager. It can be given an edit field,
 * the activity's focused view, or a raw window token.
 */
package com.prisatro.basefoundation.tools;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class AppUtil {

    public static void closeKeyBoard(Context context, EditText editText) {
        // Any failure, such as a null field, is caught and printed instead of thrown.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制隐藏输入法键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到当前界面的视图焦点,即当前哪个view被选择
        View currentFocus = activity.getCurrentFocus();
        // With no focused view, a null token is passed. HIDE_NOT_ALWAYS leaves the keyboard up if
        // it was forced open.
        imm.hideSoftInputFromWindow((null == currentFocus ? null : currentFocus.getWindowToken()), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Suits callers that hold a window token but no view or activity.
     */
    public static void hideSoftKeyboard(IBinder token, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
