/*
 * Sends asynchronous GET, JSON POST and multipart image upload requests through one shared OkHttp
 * client, each with a Cookie header, and reports every outcome to an ITRequestResult. getInstance
 * creates a single instance, and its constructor builds the client with 20-second connect, write
 * and read timeouts. Each call is enqueued with a TRequestCallBack that parses the response body
 * as a BaseResp envelope. A retcode of 1 goes to onSuccessful with retdata as text, any other
 * retcode goes to onError with retmsg, and HTTP or transport failures go to onFailure with a fixed
 * message. All results are posted through the instance's Handler, so callbacks run on that
 * Handler's thread and not on OkHttp's.
 */
package cn.melleria.app.pkb.pages.utility.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import cn.melleria.app.pkb.pages.utility.tools.JsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OKHttp Client thorough packing
 *
 */

public class AppHttpUtil {
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * this object; every TRequestCallBack posts its results here.
     */
    Handler handler = new Handler() {
    };
    /**
     * Static and replaced each time the constructor runs, so a new instance made after destory()
     * also gets a new client.
     */
    private static OkHttpClient mOKHttpClient;
    private final String TAG = AppHttpUtil.class.getSimpleName();
    public static String NETWORK_ERROR = "您的网络状况不佳，请检查网络连接";
    public static String SERVER_ERROR = "请求失败，请稍后再试";

    public final int TIMEOUT = 20;
    public final int WRITE_TIMEOUT = 20;
    public final int READ_TIMEOUT = 20;

    public AppHttpUtil() {
        mOKHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();

    }

    private static AppHttpUtil manager;
    /**
     * Names checked by isHaveActivityName; a callback tagged with a non-empty name that is not a
     * key here drops its result.
     */
    private HashMap<String, Set<String>> requestMap = new HashMap<>();

    private static Context mContext;

    /**
     * Replaces mContext with the application context on every call, even when the instance already
     * exists; the second null check inside the lock stops two threads from both building an
     * instance.
     */
    public static AppHttpUtil getInstance(Context context) {
        mContext = context.getApplicationContext();
        if (manager == null) {
            synchronized (AppHttpUtil.class) {
                if (manager == null) {
                    manager = new AppHttpUtil();
                } else {
                    return manager;
                }
            }
        }
        return manager;
    }

    /**
     * Builds a TLS context with the default key and trust managers (the null arguments); any
     * exception during setup is swallowed and null is returned.
     */
    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {

        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    /**
     * The result is whatever the platform default HostnameVerifier decides for the same host and
     * session.
     */
    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String arg0, SSLSession arg1) {
            return javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier()
                    .verify(arg0, arg1);
        }
    }

    private static class TrustAllManager implements X509TrustManager {
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }
    }

    /**
     * The sessionId is sent verbatim as the Cookie header, so it must already be in cookie
     * name=value form.
     */
    private Request.Builder addRequestHeader(String sessionId) {
        Request.Builder b = new Request.Builder();
        b.addHeader("Cookie", sessionId);
        return b;
    }

    private String constructUrl(String url, Param... params) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        if (params.length != 0) {
            sb.append("?");
            for (Param p : params) {
                sb.append(p.key + "=" + Uri.encode(p.value) + "&");
            }
            return sb.toString().substring(0, sb.length() - 1);
        } else {
            return sb.toString();
        }
    }

    /**
     * 异步的get请求
     */
    public <T> void getRequestAsyncEnqueue(String sessionId, String url,
                                           ITRequestResult callback, Param... params) {
        // With no params the URL is used unchanged.
        String url_req = constructUrl(url, params);

        final Request request = addRequestHeader(sessionId).get().url(url_req)
                .build();

        Call call = mOKHttpClient.newCall(request);
        // The callback gets no name, so isHaveActivityName returns true and the result is never
        // dropped.
        call.enqueue(new TRequestCallBack(callback));
    }

    public <T> void postJSONRequestAsync(String sessionId, String url,
                                         ITRequestResult callback, HashMap<T, T> data) {
        // The whole map is serialized by JsonHelper; the single type parameter means keys and
        // values share a type.
        String str = JsonHelper.toJson(data);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), str);
        Request request = addRequestHeader(sessionId).post(body).url(url)
                .build();

        Call call = mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(callback));
    }

    public <T> void uploadSinglePicRequestAsyncPost(String sessionId,
                                                    String url, byte[] photobyte, String fileName, String typeImageKey,
                                                    ITRequestResult callback, Param... params) {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (Param p : params) {
            multipartBody.addFormDataPart(p.key, p.value);
        }
        multipartBody.addFormDataPart(typeImageKey, fileName,
                RequestBody.create(MediaType.parse("image/*"), photobyte));
        MultipartBody requestBody = multipartBody.build();
        Request request = addRequestHeader(sessionId).post(requestBody)
                .url(url).build();
        Call call = mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(callback));
    }

    /**
     * Clears only the singleton reference: the next getInstance builds a new instance and client,
     * and calls already enqueued still finish.
     */
    public void destory() {
        manager = null;
    }

    /**
     * Wrap the callback,and return
     *
     */
    class TRequestCallBack implements okhttp3.Callback {

        /**
         * Set just before postFailureMsg; the posted Runnable reads the field when it runs, not
         * when it was posted.
         */
        private String notifyMsg = "";
        private ITRequestResult mITRequestResult;
        private String actibityName;

        public TRequestCallBack(ITRequestResult mITRequestResult) {
            this.mITRequestResult = mITRequestResult;
        }

        public TRequestCallBack(ITRequestResult mITRequestResult,
                                String actibityName) {
            this.mITRequestResult = mITRequestResult;
            this.actibityName = actibityName;
        }

        /**
         * Returns false only when the name passes GeneralUtils.isNotNullOrZeroLenght and is not a
         * key in requestMap; in every other case the result is delivered.
         */
        private boolean isHaveActivityName(String actvitiyName) {
            if (GeneralUtils.isNotNullOrZeroLenght(actvitiyName)
                    && !requestMap.containsKey(actvitiyName)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Runs on OkHttp's dispatcher thread, so the callback is posted to the Handler instead of
         * being called directly.
         */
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
            Log.i(TAG, "李明");
            if (!isHaveActivityName(actibityName)) {
                // Reading the body to the end also closes it, which releases the connection even
                // though the result is dropped.
                response.body().string();
                return;
            }
            // isSuccessful covers HTTP codes 200 to 299; the retcode inside the JSON decides
            // between success and error.
            if (response.isSuccessful()) {

                cn.melleria.app.pkb.utility.network.BaseResp baseResp = null;
                baseResp = JsonHelper.toType(response.body().string(),
                        cn.melleria.app.pkb.utility.network.BaseResp.class);
                // A body that JsonHelper cannot parse into BaseResp (a null result) is reported as
                // SERVER_ERROR through onFailure, not through onError.
                if (baseResp == null || !(baseResp instanceof cn.melleria.app.pkb.utility.network.BaseResp)) {
                    Log.i(TAG, "李明1");
                    notifyMsg = SERVER_ERROR;
                    postFailureMsg();
                    return;
                }
                int status = baseResp.getRetcode();
                String data;
                // A string retdata is passed on unchanged; anything else is serialized again, so a
                // map holding id 3 reaches the caller as the text {"id":3}.
                if (baseResp.getRetdata() instanceof String)
                    data = (String) baseResp.getRetdata();
                else {
                    data = JsonHelper.toJson(baseResp.getRetdata());
                }
                // Only retcode 1 counts as success; any other value, such as 0 or -1, goes to
                // onError together with retmsg.
                if (status == 1) {
                    postSucessMsg(data);
                } else {
                    postErrorMsg(status, baseResp.getRetmsg());
                }

            } else {
                Log.i(TAG, "李明2");
                // Non-2xx responses, such as 500, are closed without being read and reported as
                // NETWORK_ERROR.
                response.body().close();
                notifyMsg = NETWORK_ERROR;
                postFailureMsg();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {

            // Transport errors such as timeouts or no connection are reported as NETWORK_ERROR;
            // the exception details are not passed to the callback.
            if (!isHaveActivityName(actibityName)) {
                return;
            }
            notifyMsg = NETWORK_ERROR;
            postFailureMsg();
        }
    }
}
