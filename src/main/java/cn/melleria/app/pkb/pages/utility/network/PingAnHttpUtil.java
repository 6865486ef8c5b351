/*
 * Sends asynchronous GET and JSON POST requests through one shared OkHttp client and maps each
 * reply, wrapped in a PingAnBaseResp envelope, onto ITRequestResult callbacks posted through a
 * Handler. The flow mirrors OKHttpUtil: getInstance lazily creates the single instance, each
 * request method builds and enqueues a call, and TRequestCallBack reads the HTTP outcome and then
 * the envelope's code, result and message. Unlike OKHttpUtil it adds no headers to requests, and
 * its requestMap is read and written without a lock.
 */
package cn.melleria.app.pkb.pages.utility.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.melleria.app.pkb.pages.utility.tools.JsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.HashSet;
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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 平安 get/post 请求工具类
 */
public class PingAnHttpUtil {

    /**
     * One instance per enqueued call; both request methods here use the one-argument constructor,
     * so actibityName is null and every outcome is delivered.
     */
    class TRequestCallBack implements okhttp3.Callback{

        private ITRequestResult mITRequestResult;
        private String actibityName;
        private String notifyMsg="";

        public TRequestCallBack(ITRequestResult itRequestResult){

            mITRequestResult =itRequestResult;
        }

        public TRequestCallBack(ITRequestResult itRequestResult,String activityName){
            this.mITRequestResult=itRequestResult;
            this.actibityName=activityName;
        }


        /**
         * A null or empty name always passes; a non-empty name passes only while it is a key in
         * requestMap.
         */
        private boolean isHaveActivityName(String activityName){
            if(GeneralUtils.isNotNullOrZeroLenght(activityName)){
                return  requestMap.containsKey(activityName);
            }
            // 为空则是不带tag的请求方法
            return true;
        }


        private void postErrorMsg(int errorCode,String result){
            final int        status=errorCode;
            final String res=result;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    mITRequestResult.onError(status,res);
                }
            });
        }

        private void postFailureMsg(){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mITRequestResult.onFailure(notifyMsg);
                }
            });
        }


        private void postSucessMsg( String result){
            final String res=result;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mITRequestResult.onSuccessful(res);
                }
            });
        }



        /**
         * Transport failures, such as an expired 20-second timeout or a host that cannot be
         * reached, end in onFailure with NETWORK_ERROR; the exception itself is not passed on.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            if(!isHaveActivityName(actibityName)){
                return ;
            }

            notifyMsg=NETWORK_ERROR;
            postFailureMsg();
        }

        /**
         * A 2xx body parsed into PingAnBaseResp is routed by its code: 200 goes to onSuccessful
         * with the result as text, and any other code goes to onError with the envelope's message.
         * Example: HTTP 200 carrying code 500 ends in onError(500, message).
         */
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String jsonResult;
            Log.i(TAG, "李明");
            if (!isHaveActivityName(actibityName)) {
                //view已经销毁了，没必要做任何回调了
                jsonResult = response.body().string();
                return;
            }

            if (response.isSuccessful()) {
                //这里需要注意，如果自己本身服务器出错，是会返回404或者500这类页面的。这个和onFailrue还不一样   onFailrrue是服务器没有开启，或者网络不通的回调
                jsonResult = response.body().string();

                PingAnBaseResp baseResp = JsonHelper.toType(jsonResult, PingAnBaseResp.class);

                // With no envelope there is no code to report, so this path becomes onFailure with
                // SERVER_ERROR.
                if (baseResp == null || !(baseResp instanceof PingAnBaseResp)) {
                    Log.i(TAG, "李明1");
                    notifyMsg = SERVER_ERROR;
                    postFailureMsg();
                } else {
                    //返回有效数据

                    final int status = baseResp.getCode();
                    // A String result is passed through unchanged; any other result is
                    // re-serialised into JSON text by JsonHelper.
                    final String result = (baseResp.getResult() instanceof String) ? (String) baseResp.getResult() : JsonHelper.toJson(baseResp.getResult());

                    if (status == 200) {
                        //请求成功
                        postSucessMsg(result);
                    } else {
                        //请求失败
                        postErrorMsg(status, baseResp.getMessage());
                    }
                }
            } else {
                // 这里出错的情况就是所谓的 服务器返回的404 和  500等情况
                Log.i(TAG, "李明2");
                // Closing the whole response releases its body and connection without reading the
                // error page.
                response.close();
                notifyMsg = NETWORK_ERROR;
                postFailureMsg();
            }
        }

    }


    private static Context mContext;
    /**
     * Static, so each constructor call replaces it and all instances share the latest client.
     */
    private static OkHttpClient mOKHttpClient;
    private static PingAnHttpUtil manager;

    public final int TIMEOUT=20; // default

    public final int WRITE_TIMEOUT=20;//default

    public final int READ_TIMEOUT=20;//default

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that built this
     * instance; the callbacks run there.
     */
    Handler handler=new Handler(){};

    public static  String NETWORK_ERROR ="您的网络状况不佳，请检查网络连接";

    public static  String SERVER_ERROR ="请求失败，请稍后再试";

    private final String TAG=PingAnHttpUtil.class.getSimpleName();


    /**
     * Maps a page name to its base urls; a name being a key here is what isHaveActivityName
     * checks.
     */
    private HashMap<String,Set<String>> requestMap=new HashMap<>();


    public PingAnHttpUtil(){
        mOKHttpClient=new OkHttpClient.Builder().connectTimeout(TIMEOUT, TimeUnit.SECONDS).writeTimeout(WRITE_TIMEOUT,TimeUnit.SECONDS).readTimeout(READ_TIMEOUT,TimeUnit.SECONDS).build();
    }



    /**
     * Same double-checked lazy creation as OKHttpUtil; the application context is stored before
     * the check on every call.
     */
    public static PingAnHttpUtil getInstance(Context context){
        mContext=context.getApplicationContext(); //防止内存泄露
        if(manager==null){
            synchronized (PingAnHttpUtil.class){
                if(manager==null){
                    manager=new PingAnHttpUtil();
                }
            }

        }
        return manager;
    }


    /**
     * 创建请求构建器，不添加额外请求头
     * @return
     */
    private Request.Builder addRequestHeader(){
        // Returns a bare builder; unlike OKHttpUtil, no Cookie or any other header is added.
        Request.Builder builder=new Request.Builder();
        return builder;
    }


    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllManager()},
                    new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    // 用于信任所有证书

    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session)

        {
            return true;
        }
    }

    private static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    /***
     * 构造完整url
     * @param url
     * @param paramArray
     * @return
     */
    private String constructUrl(String url, Param... paramArray) {
        // Appends ?key=value pairs joined by &, encoding only the values; for example url q with
        // (k, a b) gives q?k=a+b, and with no params the url comes back unchanged.
        StringBuilder tempParams=new StringBuilder();
        tempParams.append(url);
        if(paramArray.length!=0){

            tempParams.append("?");
            // 处理参数
            for (int pos = 0; pos < paramArray.length; pos++) {
                tempParams.append(paramArray[pos].key + "=" + encodeValue(paramArray[pos].value)
                        + "&");
            }
            // 去掉最后一个 "&"
            return  tempParams.deleteCharAt(tempParams.length() - 1).toString();
        }
        return tempParams.toString();
    }



    /**
     * Takes any object through String.valueOf; UTF-8 encoding turns spaces into + and reserved
     * characters into %XX escapes, and the unencoded text is returned if the charset lookup fails.
     */
    private static String encodeValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * 将当前请求加入requestMap
     * @param activityName
     * @param url
     */
    private void addRequestUrl(String activityName, String url){

        // The value is a set, so the same url for the same page is kept only once.
        if(requestMap.containsKey(activityName)){
            requestMap.get(activityName).add(url);
        }else{
            //尚未创建
            Set<String> urlSet=new HashSet<>();
            urlSet.add(url);
            requestMap.put(activityName,urlSet);
        }

    }



    /**
     * GET with the encoded query string and no headers; its callback is untagged, so every outcome
     * is delivered.
     */
    public  <T> void getRequestAsyncEnqueue(String url,final ITRequestResult mITRequestResult,Param...paramArray){
        String fullUrl=constructUrl(url,paramArray);
        Request request=addRequestHeader().get().url(fullUrl).build();     //默认的就是get 请求
        Call call=mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(mITRequestResult));
    }

    /**
     * Serialises the map into a JSON object and posts it with a UTF-8 JSON content type.
     */
    public  <T> void postJSONRequestAsync(String url,final ITRequestResult mITRequestResult,HashMap<T,T> extraParams){
        String json= JsonHelper.toJson(extraParams);

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request=addRequestHeader().post(requestBody).url(url).build();
        Call call=mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(mITRequestResult));

    }

    /**
     * Only clears the singleton reference; the next getInstance builds a new instance, which also
     * replaces the shared client.
     */
    public void destory(){
        manager=null;
    }
}
