/*
 * Keeps one shared stack of registered activities so that the newest one, or every one, can be
 * finished from any code holding the singleton. finishActivity removes an entry before finishing
 * it, and the two bulk methods work from the top of the stack down.
 */
package com.prisatro.basefoundation.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：登记打开的页面，关闭指定页面或全部页面
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // A repeated registration is ignored, so each activity sits in the stack once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /** Removes the activity from the stack and finishes it if it is still running. */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishTopActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }
}
