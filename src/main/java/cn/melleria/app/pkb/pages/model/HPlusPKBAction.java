package cn.melleria.app.pkb.pages.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cn.melleria.app.pkb.pages.view.CJ_SendRiskAlarmActivity;
import cn.melleria.app.pkb.pages.view.PingAnActivity;

/**
 * 界面之间的跳转
 */

public class HPlusPKBAction {

    public static final String TAG = "HPlusPKBAction";

    private Activity mActivity = null;

    private WebView mWebView = null;

    /**
     * The single shared instance is created once and keeps the most recent Activity it was given.
     */
    private static HPlusPKBAction mInstance;

    public HPlusPKBAction(Activity paramActivity) {
        mActivity = paramActivity;
    }

    /**
     * Lazy and unsynchronized. Later calls with a different Activity return the same instance,
     * now wrapping the caller's Activity.
     */
    public static HPlusPKBAction getInstance(Activity paramActivity) {
        if (mInstance == null) {
            mInstance = new HPlusPKBAction(paramActivity);
        }
        mInstance.mActivity = paramActivity;
        return mInstance;
    }

    // 跳转到PingAnActivity页面
    public void setActivity(String personData) {
        // Opens PingAnActivity with the person data stored under the key "PersonData".
        Intent intent = new Intent();
        intent.setClass(mActivity, PingAnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PersonData", personData);
        intent.putExtras(bundle);
        mActivity.startActivity(intent, bundle);
    }

    /**
     * Same flow as setActivity, with the same "PersonData" key, but it opens
     * CJ_SendRiskAlarmActivity.
     */
    public void putIntoSendRiskAlarmActivity(String personData) {
        Intent intent = new Intent();
        intent.setClass(mActivity, CJ_SendRiskAlarmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PersonData", personData);
        intent.putExtras(bundle);
        mActivity.startActivity(intent, bundle);

    }


}
