/*
 * Stores the logged-in user's id in SPUtils under "userId" and binds it as a push alias of type
 * "userId". These are the same key and alias type that MyApplication reads after push registration
 * on a later start.
 */
package cn.melleria.app.pkb;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.prisatro.basefoundation.tools.SPUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * Process-wide singleton. The application context of the first Activity passed in is the one kept, and later arguments are
 * ignored.
 */
public class PersonInforModel {
    private static PersonInforModel mInstance;

    private Context mContext = null;

    private PersonInforModel(Activity activity){
        mContext = activity.getApplicationContext();
    }

    public static PersonInforModel getInstance(Activity activity){
        // Lazy creation: only the first call constructs the instance, and later calls return it
        // whatever Activity they pass.
        if(mInstance == null){
            mInstance = new PersonInforModel(activity);
        }

        return mInstance;
    }

    /** 保存用户ID (用于推送跟踪) */
    public void savePanKubaoUser(String userId){
        // Saved before the alias call, so a later app start can find the id and re-bind it even if
        // this alias request fails.
        SPUtils.putValue(mContext, "userId", userId);

        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        mPushAgent.addAlias(userId, "userId", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String s) {
                Log.i("walle", "--->>> onSuccess, s is " + s);
            }
        });
    }


}
