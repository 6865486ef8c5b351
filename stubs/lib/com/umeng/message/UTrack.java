// Stand-in for the Umeng push SDK (com.umeng.message): the push service needs Umeng's servers and
// native libraries. See PushAgent.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
