/*
 * Posts a JSON login request through a new OkHttp client on each call and, on success, stores the
 * session cookie for later requests. TRequestCallBack parses the body as BaseResp. Status 200 with
 * a Set-Cookie header saves the first cookie's name=value under "JsessionId" through SPUtils
 * before reporting success. Other statuses go to onError, and HTTP or transport failures go to
 * onFailure, all posted through the instance's Handler.
 */
package cn.melleria.app.pkb.pages.utility.network;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.prisatro.basefoundation.tools.SPUtils;
import cn.melleria.app.pkb.pages.utility.tools.JsonHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OKHttp Client thorough packing
 *
 */

public class LoginHttpUtil {
    Handler handler = new Handler() {
    };
    public final int TIMEOUT = 20;
    public final int WRITE_TIMEOUT = 20;
    public final int READ_TIMEOUT = 20;
    public final String SERVER_ERROR = "请求失败，请稍后再试";
    public final String NETWORK_ERROR = "您的网络状况不佳，请检查网络连接";

    public LoginHttpUtil() {
    }
    public <T> void postJSONRequestAsync(Context context, String url,
                                         ITRequestResult callback, HashMap<T, T> data) {
        // Each call builds its own client with 20-second timeouts, and unlike AppHttpUtil the
        // request carries no Cookie header.
        OkHttpClient okHttpInstance = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
        String str = JsonHelper.toJson(data);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), str);
        Request request = new Request.Builder().post(body).url(url)
                .build();

        Call call = okHttpInstance.newCall(request);
        // The context is kept by the callback only to reach SPUtils when the session is saved.
        call.enqueue(new TRequestCallBack(context,callback));
    }
    class TRequestCallBack implements okhttp3.Callback {

        private String notifyMsg = "";
        private ITRequestResult mITRequestResult;
        private Context mContext;

        public TRequestCallBack(Context context,ITRequestResult mITRequestResult) {
            this.mITRequestResult = mITRequestResult;
            this.mContext = context;
        }

        private void postErrorMsg(final int status, final String res) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mITRequestResult.onError(status, res);
                }
            });
        }

        private void postFailureMsg() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mITRequestResult.onFailure(notifyMsg);
                }
            });
        }

        private void postSucessMsg(final String res) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mITRequestResult.onSuccessful(res);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response)
                throws IOException {
            Log.i("登录", "李明");
            if (response.isSuccessful()) {

                // Uses the BaseResp type from this package, whose fields are status, data and msg.
                BaseResp baseResp = JsonHelper.toType(response.body().string(), BaseResp.class);
                if (baseResp == null || !(baseResp instanceof BaseResp)) {
                    Log.i("登录", "李明1");
                    notifyMsg = SERVER_ERROR;
                    postFailureMsg();
                    return;
                }
                int status = baseResp.getStatus();
                String data;
                if (baseResp.getData() instanceof String)
                    data = (String) baseResp.getData();
                else {
                    data = JsonHelper.toJson(baseResp.getData());
                }
                // Here success is status 200; any other status goes to onError with msg.
                if (status == 200) {

                    Headers header = response.headers();
                    Log.e("登录","header "+header.names());
                    List<String> cookies = header.values("Set-Cookie");
                    // A 200 status without Set-Cookie is treated as a failure, so the caller never
                    // gets onSuccessful without a stored session.
                    if (cookies.isEmpty()) {
                        notifyMsg = SERVER_ERROR;
                        postFailureMsg();
                        return;
                    }
                    String s = cookies.get(0);
                    Log.e("登录", "onResponse-size: " + cookies.size());
                    // keep only the cookie's name=value part
                    int end = s.indexOf(";");
                    // Only the first Set-Cookie value is used; for example "JSESSIONID=abc;
                    // Path=/" becomes "JSESSIONID=abc", and a value with no ";" is kept whole.
                    String session = end < 0 ? s : s.substring(0, end);
                    // Saved before postSucessMsg, so the success callback can already read the
                    // session.
                    SPUtils.putValue(mContext.getApplicationContext(), "JsessionId", session);
                    Log.e("登录", "session saved");

                    postSucessMsg(data);
                } else {
                    postErrorMsg(status, baseResp.getMsg());
                }

            } else {
                Log.i("登录", "李明2");
                // Non-2xx responses are closed without being read and reported as NETWORK_ERROR.
                response.body().close();
                notifyMsg = NETWORK_ERROR;
                postFailureMsg();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Transport errors are reported as NETWORK_ERROR without the exception's details.
            notifyMsg = NETWORK_ERROR;
            postFailureMsg();
        }
    }
}
