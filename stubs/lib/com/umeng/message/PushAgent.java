// Stand-in for the Umeng push SDK's PushAgent. There is no push server here: aliases are kept on
// the device and each call answers its callback on the main thread, as the SDK does once it has
// reached Umeng. Nothing is ever pushed.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class PushAgent {
    private static PushAgent instance;
    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng.push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        Set<String> set = new HashSet<>(prefs.getStringSet(type, new HashSet<>()));
        boolean added = set.add(alias);
        prefs.edit().putStringSet(type, set).apply();
        main.post(() -> callBack.onMessage(true, added ? "alias added" : "alias exists"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        Set<String> set = new HashSet<>(prefs.getStringSet(type, new HashSet<>()));
        boolean removed = set.remove(alias);
        prefs.edit().putStringSet(type, set).apply();
        main.post(() -> callBack.onMessage(removed, removed ? "alias deleted" : "no such alias"));
    }

    /**
     * The token is a local random UUID without dashes, kept across runs, and onFailure is never
     * called; the library gets its token from Umeng's servers.
     */
    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString("deviceToken", null);
        if (token == null) {
            token = java.util.UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceToken", token).apply();
        }
        String t = token;
        main.post(() -> callback.onSuccess(t));
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * Empty here; the library reports the app's start to Umeng.
     */
    public void onAppStart() {
    }
}
