/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and turns each reply into a
 * success, error or failure callback on an ITRequestResult, posted through a Handler. getInstance
 * creates the single instance lazily and stores the application context, which addRequestHeader
 * later uses to read the saved session id into a Cookie header, so getInstance has to run before
 * any request is built. Each public method builds a GET, DELETE, JSON POST, form POST or multipart
 * upload, enqueues it, and hands the outcome to a TRequestCallBack that unwraps the BaseResp
 * envelope. The ByTag variants also record the url under a page name in requestMap, and their
 * callbacks drop results once that name is no longer a key there.
 */
package cn.melleria.app.pkb.pages.utility.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.prisatro.basefoundation.tools.SPUtils;
import cn.melleria.app.pkb.pages.utility.tools.JsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The client, the context and the singleton are static, while the Handler and requestMap belong to
 * each instance; requests from any instance go through the client built by the most recent
 * constructor call.
 */
public class OKHttpUtil {

    /**
     * Inner class so that it can reach the enclosing instance's handler, requestMap and TAG; a new
     * one is created for each enqueued call, so its notifyMsg is not shared between calls.
     */
    class TRequestCallBack implements okhttp3.Callback{

        private ITRequestResult mITRequestResult;
        private String actibityName;
        /**
         * Set just before postFailureMsg and read later inside the posted Runnable, so onFailure
         * receives whatever is stored when the Runnable runs; it starts as an empty string.
         */
        private String notifyMsg="";

        /**
         * Untagged callback: actibityName stays null, so isHaveActivityName lets every outcome
         * through.
         */
        public TRequestCallBack(ITRequestResult itRequestResult){

            mITRequestResult =itRequestResult;
        }

        /**
         * Tagged callback: outcomes are delivered only while activityName is still a key of
         * requestMap.
         */
        public TRequestCallBack(ITRequestResult itRequestResult,String activityName){
            this.mITRequestResult=itRequestResult;
            this.actibityName=activityName;
        }


        /**
         * Returns true for a null or empty name; otherwise checks requestMap under the same lock
         * addRequestUrl uses, because OkHttp runs callbacks on its own worker threads while pages
         * add entries from theirs.
         */
        private boolean isHaveActivityName(String activityName){
            if(GeneralUtils.isNotNullOrZeroLenght(activityName)){
                synchronized (requestMap){
                    return  requestMap.containsKey(activityName);
                }
            }
            // 为空则是不带tag的请求方法
            return true;
        }


        /**
         * Copies the arguments into finals so the anonymous Runnable can capture them; onError
         * then runs on the Handler's thread with the envelope status and message.
         */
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

        /**
         * onFailure receives notifyMsg, which is NETWORK_ERROR or SERVER_ERROR depending on which
         * path set it.
         */
        private void postFailureMsg(){
            handler.post(new Runnable() {
                @Override
                public void run() {
                   mITRequestResult.onFailure(notifyMsg);
                }
            });
        }


        /**
         * Moves the unwrapped data string off OkHttp's worker thread and onto the Handler's thread
         * before calling onSuccessful.
         */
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
         * Called by OkHttp when no HTTP response arrived, for example when one of the 20-second
         * timeouts expires or the host cannot be reached; a tagged call whose page name is gone is
         * dropped without any callback.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            if(!isHaveActivityName(actibityName)){
                return ;
            }

            // The IOException itself is not passed on; the caller only sees the fixed
            // NETWORK_ERROR text.
            notifyMsg=NETWORK_ERROR;
            postFailureMsg();
        }

        /**
         * Three outcomes: a 2xx body that parses into BaseResp is split by its own status into
         * onSuccessful (200) or onError (any other value); a 2xx body that gives null from the
         * parser becomes onFailure with SERVER_ERROR; a non-2xx HTTP code becomes onFailure with
         * NETWORK_ERROR. Example: HTTP 200 carrying status 401 in the envelope ends in
         * onError(401, msg).
         */
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String jsonResult;
            Log.i(TAG,"李明");
            if(!isHaveActivityName(actibityName)){
                //view已经销毁了，没必要做任何回调了
                jsonResult=response.body().string();
                return ;
            }
            
            if(response.isSuccessful()){
                //这里需要注意，如果自己本身服务器出错，是会返回404或者500这类页面的。这个和onFailrue还不一样   onFailrrue是服务器没有开启，或者网络不通的回调
                jsonResult=response.body().string();

                // The whole body is parsed into the envelope; status, data and msg are read from
                // it below.
                BaseResp baseResp= JsonHelper.toType(jsonResult, BaseResp.class);

                // When JsonHelper gives back null there is no status to report, so the reply is
                // treated as a failure with SERVER_ERROR instead of an error.
                if(baseResp==null||!(baseResp instanceof  BaseResp)){
                    Log.i(TAG,"李明1");
                    notifyMsg=SERVER_ERROR;
                    postFailureMsg();
                }else{
                    //返回有效数据

                    final int status=baseResp.getStatus();
                    // String data is passed through unchanged, and any other data such as an
                    // object or list is turned back into JSON text, so onSuccessful gets text
                    // either way; data "ok" arrives as ok, data {"id":1} arrives as its JSON form.
                    final String result = (baseResp.getData() instanceof String)?(String)baseResp.getData():JsonHelper.toJson(baseResp.getData());

                    // Only an envelope status of exactly 200 counts as success; the HTTP code has
                    // already been checked to be 2xx at this point.
                    if(status==200){
                        //请求成功
                        postSucessMsg(result);
                    }else{
                        //请求失败
                        postErrorMsg(status,baseResp.getMsg());
                    }
                }

            }else{
                // 这里出错的情况就是所谓的 服务器返回的404 和  500等情况
                Log.i(TAG,"李明2");
                // The error page is not read, so closing the body is what releases the connection.
                response.body().close();
                notifyMsg=NETWORK_ERROR;
                postFailureMsg();
            }
        }

    }


    /**
     * Overwritten with the application context on every getInstance call, so addRequestHeader can
     * read stored values without holding on to an Activity.
     */
    private static  Context mContext;
    /**
     * Replaced by each constructor call; every request method sends through it.
     */
    private static OkHttpClient mOKHttpClient;
    /**
     * Lazily created singleton; cleared by destory so that the next getInstance builds a fresh
     * instance.
     */
    private static OKHttpUtil manager;

    /**
     * Connect timeout in seconds; field initialisers run before the constructor body, so this
     * value is already set when the client is built.
     */
    public final int TIMEOUT=20; // default

    public final int WRITE_TIMEOUT=20;//default

    public final int READ_TIMEOUT=20;//default

    /**
     * Created without a Looper argument, so it posts to the thread that constructed this instance;
     * that thread needs a Looper, and every ITRequestResult callback runs on it.
     */
    Handler handler=new Handler(){};

    /**
     * Text handed to onFailure when the transport fails or the HTTP code is not 2xx.
     */
    public static  String NETWORK_ERROR ="您的网络状况不佳，请检查网络连接";

    /**
     * Text handed to onFailure when a 2xx body cannot be parsed into BaseResp.
     */
    public static  String SERVER_ERROR ="请求失败，请稍后再试";

    private final String TAG=OKHttpUtil.class.getSimpleName();


    /**
     * Maps a page name to the base urls it requested through the ByTag methods; a name being a key
     * here is what lets its callbacks through. Guarded by synchronizing on the map itself.
     */
    private HashMap<String,Set<String>> requestMap=new HashMap<>();


    /**
     * Builds the shared client with the three 20-second limits; each new instance also gets its
     * own Handler and an empty requestMap.
     */
    public OKHttpUtil(){
        mOKHttpClient=new OkHttpClient.Builder().connectTimeout(TIMEOUT, TimeUnit.SECONDS).writeTimeout(WRITE_TIMEOUT,TimeUnit.SECONDS).readTimeout(READ_TIMEOUT,TimeUnit.SECONDS).build();
    }



    /**
     * Double-checked creation under the class lock keeps concurrent first calls from building two
     * instances; the context is refreshed on every call, before that check.
     */
    public static OKHttpUtil getInstance(Context context){
        mContext=context.getApplicationContext(); //防止内存泄露
        if(manager==null){
            synchronized (OKHttpUtil.class){
                if(manager==null){
                    manager=new OKHttpUtil();
                }
            }

        }
        return manager;
    }


    /**
     * 为所有请求添加请求头
     * @return
     */
    private Request.Builder addRequestHeader(){
        // Reads the value saved under JsessionId and sends its string form unchanged as the Cookie
        // header, so each request built here carries the current session.
        String jsessionid=SPUtils.getValue(mContext,      // 会话id 的key值
                "JsessionId", "").toString();
        Request.Builder builder=new Request.Builder().addHeader("Cookie", jsessionid);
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
        // Values are URL-encoded; keys are appended as given. For example, url "list" with ("page",2) and
        // ("q","a") gives "list?page=2&q=a". With no params the url is returned unchanged.
        StringBuilder tempParams=new StringBuilder();
        tempParams.append(url);
        if(paramArray.length!=0){

            tempParams.append("?");
            // 处理参数
            for (int pos = 0; pos < paramArray.length; pos++) {
                tempParams.append(paramArray[pos].key + "=" + encodeQueryValue(paramArray[pos].value)
                        + "&");
            }
            // 去掉最后一个 "&"
            return  tempParams.deleteCharAt(tempParams.length() - 1).toString();
        }
        return tempParams.toString();
    }

    /**
     * Encodes with UTF-8, so spaces become + and reserved characters become %XX escapes; for
     * example a b&c becomes a+b%26c. UTF-8 is a charset every Java platform must support, and the
     * catch returns the raw value.
     */
    private String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }



    /**
     * 将当前请求加入requestMap
     * @param activityName
     * @param url
     */
    private void addRequestUrl(String activityName, String url){

        // Locked on requestMap to match isHaveActivityName. The value is a set of base urls, so
        // registering the same page and url twice stores it once.
        synchronized (requestMap){
            if(requestMap.containsKey(activityName)){
                requestMap.get(activityName).add(url);
            }else{
                //尚未创建
                Set<String> urlSet=new HashSet<>();
                urlSet.add(url);
                requestMap.put(activityName,urlSet);
            }
        }

    }



    /**
     * Untagged GET carrying the session Cookie; its callback is delivered no matter what state the
     * calling page is in.
     */
    public  <T> void getRequestAsyncEnqueue(String url,final ITRequestResult mITRequestResult,Param...paramArray){
        String fullUrl=constructUrl(url,paramArray);
        Request request=addRequestHeader().get().url(fullUrl).build();     //默认的就是get 请求
        Call call=mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(mITRequestResult));
    }

    /**
     * 同getRequestAsyncEnqueue，多了tag标签，会在页面销毁的时候取消请求
     * @param url
     * @param activityName
     * @param mITRequestResult
     * @param paramArray
     * @param <T>
     */
    public  <T> void getRequestAsyncEnqueueByTag(String url, String activityName, final ITRequestResult mITRequestResult,Param...paramArray){
        // Registered before the call is enqueued, so the page name is already in requestMap when
        // the callback checks it.
        addRequestUrl(activityName,url);
        String fullUrl=constructUrl(url,paramArray);
        // The tag is the bare url without the query string, the same string recorded in
        // requestMap.
        Request request=addRequestHeader().get().url(fullUrl).tag(url).build();     //默认的就是get 请求
        Call call=mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(mITRequestResult,activityName));
    }

    public  <T> void deleteRequestAsync(String url,final ITRequestResult mITRequestResult,Param...paramArray){
        String fullUrl=constructUrl(url,paramArray);

        // Builds the query string the same way as the GET; the DELETE is sent without a body.
        Request request=addRequestHeader().delete().url(fullUrl).build();

        Call call=mOKHttpClient.newCall(request);

        call.enqueue(new TRequestCallBack(mITRequestResult));

    }


    public  <T> void postJSONRequestAsync(String url,final ITRequestResult mITRequestResult,HashMap<T,T> extraParams){
        // The map is serialised by JsonHelper and sent as the body with a UTF-8 JSON content type.
        String json=JsonHelper.toJson(extraParams);

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request=addRequestHeader().post(requestBody).url(url).build();
        Call call=mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(mITRequestResult));

    }


    /**
     *
     * @param url    url地址
     * @param mITRequestResult 回调接口
     * @param extraParams   参数
     * @param <T>    传入的参数类型
     */

    public  <T> void postJSONToArrayRequestAsync(String url,final ITRequestResult mITRequestResult,List<T> extraParams){
        // Same as postJSONRequestAsync, except that a list is serialised, which gives a JSON
        // array.
        String json=JsonHelper.toJson(extraParams);

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request=addRequestHeader().post(requestBody).url(url).build();
        Call call=mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(mITRequestResult));

    }


    /**
     * 同postJSONRequestAsync，加入tag标签功能
     * @param url
     * @param activityName
     * @param mITRequestResult
     * @param extraParams
     * @param <T>
     */
    public  <T> void postJSONRequestAsyncByTag(String url,String activityName,final ITRequestResult mITRequestResult,HashMap<T,T> extraParams){
        // The page name is registered before enqueueing so the tagged callback can find it.
        addRequestUrl(activityName,url);
        String json=JsonHelper.toJson(extraParams);

        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request=addRequestHeader().post(requestBody).url(url).tag(url).build();
        Call call=mOKHttpClient.newCall(request);
        call.enqueue(new TRequestCallBack(mITRequestResult, activityName));
    }




    /**
     * Form-encoded POST: each Param becomes one key=value field in the order given, and with no
     * params the form body is empty.
     */
    public  <T> void postKeyValueRequestAsync(String url,final ITRequestResult mIRequestResult,Param...extraParams){
       FormBody.Builder builder=new FormBody.Builder();
        //添加参数
        for(Param temp:extraParams){
            builder.add(temp.key,temp.value);
        }
        RequestBody requestBody=builder.build();
        Request request=addRequestHeader().post(requestBody).url(url).build();       // 构建实例
            Call call=mOKHttpClient.newCall(request);     // 构建请求
             // 设置回调

        call.enqueue(new TRequestCallBack(mIRequestResult));
    }

    /**
     * 同一般post请求，多了tag标签
     * @param url
     * @param activityName
     * @param mIRequestResult
     * @param extraParams
     * @param <T>
     */
    public  <T> void postKeyValueRequestAsyncByTag(String url,String activityName,final ITRequestResult mIRequestResult,Param...extraParams){
        addRequestUrl(activityName,url);
        FormBody.Builder builder=new FormBody.Builder();
        //添加参数
        for(Param temp:extraParams){
            builder.add(temp.key,temp.value);
        }
        RequestBody requestBody=builder.build();
        // Tagged with the bare url, matching the entry addRequestUrl stored for this page.
        Request request=addRequestHeader().post(requestBody).url(url).tag(url).build();       // 构建实例
        Call call=mOKHttpClient.newCall(request);     // 构建请求
        // 设置回调

        call.enqueue(new TRequestCallBack(mIRequestResult, activityName));
    }


    /**
     *  根据文件名字后缀获得文件类型
     * @param path
     * @return
     */
    private String guessMimeType(String path) {


        // Looks up the content type by the name's extension in the platform's table; an extension
        // the table does not know gives null and falls back to application/octet-stream.
        FileNameMap  fileNameMap=URLConnection.getFileNameMap();

        String contentTypeFor=fileNameMap.getContentTypeFor(path);

        if(contentTypeFor==null){

            contentTypeFor="application/octet-stream";
        }
        return  contentTypeFor;
    }

    /**
     * 上传一个文件
     *
     * @param builder
     * @param file
     * @return
     */
    private MultipartBody.Builder constructMultipartBuilder(MultipartBody.Builder builder, File file, String fileKey) {
        // The file name, extension included, both selects the content type and becomes the part's
        // filename; the directory path is not sent.
        String fileName = file.getName();
        // The body reads from the file only when the request is written, so the file has to still
        // exist when the upload actually runs.
        RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
        builder.addFormDataPart(fileKey, //文件参数名
                fileName, //文件名字，包含后缀名
                fileBody);
        return builder;
    }

    /**
     * 上传单个文件
     * @param url
     * @param file
     * @param fileFoodKey    文件的参数名
     * @param iRequestResult    回调接口
     * @param paramArray  除文件的参数
     * @param <T>
     */
    public  <T> void uploadSingleFileRequestAsyncPost(String url,File file,String fileFoodKey, final ITRequestResult iRequestResult,Param...paramArray){
        // Plain form fields are added first and the file part after them, so the server receives
        // them in that order.
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        //上传文件多添加的参数
          for(Param temp:paramArray){
              builder.addFormDataPart(temp.key,temp.value);
          }

          constructMultipartBuilder(builder,file,fileFoodKey);

          RequestBody multipartbody=builder.build();
          Request request=addRequestHeader().post(multipartbody).url(url).build();
          Call call=mOKHttpClient.newCall(request);

          call.enqueue(new TRequestCallBack(iRequestResult));
    }

    /**
     * 同单文件上传，多了tag标签
     * @param url
     * @param activityName
     * @param file
     * @param fileFoodKey
     * @param iRequestResult
     * @param paramArray
     * @param <T>
     */
    public  <T> void uploadSingleFileRequestAsyncPostByTag(String url, String activityName, File file, String fileFoodKey, final ITRequestResult iRequestResult,Param...paramArray){
        addRequestUrl(activityName,url);
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        //上传文件多添加的参数
        for(Param temp:paramArray){
            builder.addFormDataPart(temp.key,temp.value);
        }

        constructMultipartBuilder(builder,file,fileFoodKey);

        RequestBody multipartbody=builder.build();
        Request request=addRequestHeader().post(multipartbody).url(url).tag(url).build();
        Call call=mOKHttpClient.newCall(request);

        call.enqueue(new TRequestCallBack(iRequestResult, activityName));
    }



    /**
     * 上传多个文件
     * @param url
     * @param files
     * @param fileKeys      每个文件对应的参数名
     * @param iRequestResult    回调接口
     * @param paramArray  除文件的参数
     * @param <T>
     */

    public  <T> void uploadSomeFilesRequestAsyncPost(String url,File[] files,String[] fileKeys ,final ITRequestResult iRequestResult,Param...paramArray){
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        //上传文件多添加的参数
        for(Param temp:paramArray){
            builder.addFormDataPart(temp.key,temp.value);
        }

        // files and fileKeys are paired by index, so fileKeys must be at least as long as files or
        // the loop throws ArrayIndexOutOfBoundsException; two files with keys a and b give parts a
        // and b.
        for(int i=0;i<files.length;i++){
            constructMultipartBuilder(builder,files[i],fileKeys[i]);
        }

        RequestBody multipartbody=builder.build();
        Request request=addRequestHeader().post(multipartbody).url(url).build();
        Call call=mOKHttpClient.newCall(request);

        call.enqueue(new TRequestCallBack(iRequestResult));
    }

    /**
     * 同多文件上传，多了标签tag
     * @param url
     * @param activityName
     * @param files
     * @param fileKeys
     * @param iRequestResult
     * @param paramArray
     * @param <T>
     */
    public  <T> void uploadSomeFilesRequestAsyncPostByTag(String url,String activityName,File[] files,String[] fileKeys ,final ITRequestResult iRequestResult,Param...paramArray){
        addRequestUrl(activityName,url);
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        //上传文件多添加的参数
        for(Param temp:paramArray){
            builder.addFormDataPart(temp.key,temp.value);
        }

        for(int i=0;i<files.length;i++){
            // Same index pairing as the untagged upload: fileKeys[i] names the part for files[i].
            constructMultipartBuilder(builder,files[i],fileKeys[i]);
        }

        RequestBody multipartbody=builder.build();
        Request request=addRequestHeader().post(multipartbody).url(url).tag(url).build();
        Call call=mOKHttpClient.newCall(request);

        call.enqueue(new TRequestCallBack(iRequestResult, activityName));

    }

    /**
     *
     * @param url   url
     * @param pic  图片的2进制数
     * @param fileName 文件名字， 比如     afasfasf.jpg
     * @param key  文件的key值
     * @param iRequestResult
     * @param paramArray  附加参数
     * @param <T>
     */
    public  <T> void uploadSinglePicRequestAsyncPost(String url,byte[] pic,String fileName,String key, final ITRequestResult iRequestResult,Param...paramArray){
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        //上传文件多添加的参数
        for(Param temp:paramArray){
            builder.addFormDataPart(temp.key,temp.value);
        }
        builder.addFormDataPart(key, fileName, RequestBody.create(MediaType.parse("image/*"), pic));

        RequestBody multipartbody=builder.build();
        Request request=addRequestHeader().post(multipartbody).url(url).build();
        Call call=mOKHttpClient.newCall(request);

        call.enqueue(new TRequestCallBack(iRequestResult));

    }

    /**
     * 同单图片上传，多了tag标签
     * @param url
     * @param activityName
     * @param pic
     * @param fileName
     * @param key
     * @param iRequestResult
     * @param paramArray
     * @param <T>
     */
    public  <T> void uploadSinglePicRequestAsyncPostByTag(String url, String activityName, byte[] pic, String fileName, String key, final ITRequestResult iRequestResult,Param...paramArray){
        addRequestUrl(activityName,url);
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        //上传文件多添加的参数
        for(Param temp:paramArray){
            builder.addFormDataPart(temp.key,temp.value);
        }
        builder.addFormDataPart(key, fileName, RequestBody.create(MediaType.parse("image/*"), pic));

        RequestBody multipartbody=builder.build();
        Request request=addRequestHeader().post(multipartbody).url(url).tag(url).build();
        Call call=mOKHttpClient.newCall(request);

        call.enqueue(new TRequestCallBack(iRequestResult, activityName));

    }

    public  <T> void uploadSingleVideoRequestAsyncPost(String url,byte[] pic,String fileName,String key, final ITRequestResult iRequestResult,Param...paramArray){
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        //上传文件多添加的参数
        for(Param temp:paramArray){
            builder.addFormDataPart(temp.key,temp.value);
        }
        builder.addFormDataPart(key, fileName, RequestBody.create(MediaType.parse("video/*"), pic));

        RequestBody multipartbody=builder.build();
        Request request=addRequestHeader().post(multipartbody).url(url).build();
        Call call=mOKHttpClient.newCall(request);

        call.enqueue(new TRequestCallBack(iRequestResult));

    }

    /**
     * Only clears the singleton reference; the static client and context stay, and callbacks
     * already enqueued still post through the old instance's handler and check its requestMap.
     */
    public void destory(){
        manager=null;
    }

}
