/*
 * Starts Umeng push when the application process is created: it configures the SDK, registers the
 * device, and routes notification taps to SecondActivity. After registration succeeds, the user id
 * saved by PersonInforModel is bound as a push alias, so pushes reach a user who logged in during
 * an earlier run. The remaining lifecycle overrides only log under TAG and then delegate to the
 * superclass.
 */
package cn.melleria.app.pkb;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.prisatro.basefoundation.tools.SPUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import io.dcloud.application.DCloudApplication;

public class MyApplication extends DCloudApplication {
    private static final String TAG = "PanKubaoApplication";

    /**
     * Passed to UMConfigure.init as the app key and the message secret, with channel "umeng" and
     * the phone device type.
     */
    private static final String UMeng_APP_Key = "YOUR_UMENG_APP_KEY";
    private static final String UMeng_Message_Secret = "YOUR_UMENG_MESSAGE_SECRET";

    @Override
    public void onCreate(){
        super.onCreate();

        /** 友盟SDK推送集成 */
        initWithUMengSDK();
    }

    private void initWithUMengSDK(){
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMeng_APP_Key, "umeng", UMConfigure.DEVICE_TYPE_PHONE, UMeng_Message_Secret);
        final PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setResourcePackageName("cn.melleria.app.pkb");
        mPushAgent.setNotificationPlayLights(1);
        // The alias can only be bound once registration has succeeded, so the lookup runs inside
        // onSuccess rather than right after register.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("walle", "--->>> onSuccess, s is " + s);
                // The default value equals the key itself, so "userId" comes back when nothing is
                // stored. For example, with nothing stored the check below skips the alias; with a
                // stored "1024", alias "1024" is added under type "userId".
                String string = SPUtils.getValue(getApplicationContext(), "userId", "userId").toString();
                if(!string.equals("userId")) {
                    mPushAgent.addAlias(string, "userId", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String s) {
                            Log.i("walle", "--->>> onSuccess, s is " + s);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i("walle", "--->>> onFailure, s is " + s+", s1 is "+s1);
            }
        });

        /** 行为 */
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // The default handling runs first. After that, the message title and text go under
                // the two keys that SecondActivity reads in _initWithConfigSecondView.
                super.openActivity(context, uMessage);
                Intent intent= new Intent(context,SecondActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("NotificationTitle", uMessage.title);
                bundle.putString("NotificationDetailTitle", uMessage.text);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // Called after registration and the click handler are set up.
        mPushAgent.onAppStart();
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        Log.d(TAG, "onTerminate");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        // 低内存的时候执行
        Log.d(TAG, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // 程序在内存清理的时候执行
        Log.d(TAG, "onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //配置改变时触发这个方法
        Log.d(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }
}
