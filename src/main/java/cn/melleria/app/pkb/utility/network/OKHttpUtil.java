/*
 * Wraps one shared OkHttp client to send GET, DELETE, JSON, form and multipart requests
 * asynchronously, and adds the stored session id as a Cookie header to each one. Every call is
 * enqueued with a TRequestCallBack, which parses the body into BaseResp, chooses error, success or
 * failure, and posts the matching ITRequestResult method through the instance Handler. The ByTag
 * variants first record the request URL under a page name in requestMap, and their callbacks drop
 * the result when that name is no longer a key there. getInstance stores the application context
 * in a static field that header building and cookie saving read. A separate static path downloads
 * a picture on an AsyncTask and shows it in an ImageView.
 */
package cn.melleria.app.pkb.utility.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.interceptor.ResponseBodyInterceptor2;
import cn.melleria.app.pkb.utility.network.interceptor.ServerRedirectInterceptor;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.SPUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求管理类
 */
public class OKHttpUtil {

	/**
	 * Refreshed with the application context on every getInstance call, so it outlives any single
	 * Activity; addRequestHeader and the response callback both read it.
	 */
	private static Context mContext;// 避免内存泄露

	/**
	 * Static, so each new instance built by the constructor replaces the client that every request
	 * method uses, including the instance built after destory clears the singleton.
	 */
	private static OkHttpClient mOKHttpClient;

	private final String TAG = "OKHttpUtil";

	/**
	 * The lazily created singleton; destory sets it back to null, and the next getInstance call
	 * builds a new one.
	 */
	private static OKHttpUtil manager;

	/**
	 * User-facing text passed to onFailure for transport errors and non-2xx replies; SERVER_ERROR
	 * covers bodies that do not parse to BaseResp and is the fallback error text when the body has
	 * no retmsg.
	 */
	public static String NETWORK_ERROR = "您的网络状况不佳，请检查网络连接";
	public static String SERVER_ERROR = "请求失败，请稍后再试";

	/**
	 * Built without a Looper argument, so it binds to the Looper of the thread that created this
	 * instance; every ITRequestResult method is posted through it rather than run on OkHttp's
	 * callback thread.
	 */
	Handler handler = new Handler() {};

	/**
	 * Seconds for connect, write and read. Instance fields are initialised before the constructor
	 * body runs, so the builder sees 60 for each.
	 */
	public final int TIMEOUT = 60;
	public final int WRITE_TIMEOUT = 60;
	public final int READ_TIMEOUT = 60;

	/**
	 * Maps a page name to the set of raw request URLs registered for it. Access is synchronized on
	 * the map itself because callbacks read it from OkHttp worker threads while request methods
	 * add to it from callers' threads.
	 */
	private HashMap<String, Set<String>> requestMap = new HashMap<>();///key==actibityName

	/**
	 * Application interceptors run in the order they are added, so ServerRedirectInterceptor sees
	 * each request before ResponseBodyInterceptor2 does.
	 */
	public OKHttpUtil() {
		mOKHttpClient = new OkHttpClient.Builder()
				.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
				.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
				.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
				.addInterceptor(new ServerRedirectInterceptor())
				.addInterceptor(new ResponseBodyInterceptor2())
				.build();
	}

	/**
	 * 不做任何校验的 X509TrustManager
	 */
	private static class TrustAllManager implements X509TrustManager {

		@Override
		public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

		}

		@Override
		public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}

	/**
	 * 使用系统默认的主机名校验
	 */
	private static class TrustAllHostnameVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String s, SSLSession sslSession) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
		}
	}

	private static SSLSocketFactory createSSLSocketFactory() {

		SSLSocketFactory ssfFactory=null;

		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			// 使用系统默认的证书校验
			sc.init(null, null, new SecureRandom());
			ssfFactory=sc.getSocketFactory();
		} catch (Exception e) {
		}

		return ssfFactory;
	}

	/***
	 * 单例的线程安全的懒汉加载
	 * @return
	 */
	public static OKHttpUtil getInstance(Context context) {
		// Updated on every call, even when the singleton already exists, and converted to the
		// application context so no Activity is held in a static field.
		mContext = context.getApplicationContext();
		// Double-checked creation: the outer test skips the lock once the instance exists, and the
		// inner test, made while holding the lock, stops two threads that both saw null from
		// building two instances.
		if (manager == null) {
			synchronized (OKHttpUtil.class) {
				if (manager == null) {
					manager = new OKHttpUtil();
				}
			}
		}
		return manager;
	}

	/**
	 * 添加head
	 * @return
	 */
	private Request.Builder addRequestHeader(){

		// 将登录后保存的 JsessionId 作为 Cookie 手动带上
		String retdata= SPUtils.getValue(mContext,"JsessionId","").toString();
		// The saved value becomes the whole Cookie header of every request; onResponse passes each
		// successful reply's Set-Cookie header to MainReqObject.saveSessionCookie.
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.addHeader("Cookie", retdata);
		return requestBuilder;
	}

	private Request.Builder addRequestHeaderFroFace(){
		Request.Builder requestBuilder = new Request.Builder();
		return requestBuilder;
	}

	/***
	 * 构建参数
	 * @param requestURL
	 * @param params
	 * @return
	 */
	private String constructUrl(String requestURL, Param... params) {
		StringBuilder url = new StringBuilder();
		url.append(requestURL);
		if (params.length != 0) {
			url.append("?");
			for (Param mPair : params) {
				String key = mPair.key;
				String value = mPair.value;
				url.append(key + "=" + encodeQueryValue(value) + "&");
			}
			return url.toString().substring(0,url.length()-1);
		} else {
			return url.toString();
		}

	}

	/**
	 * Encodes in form style with UTF-8, so a space becomes +. A null value yields null, and string
	 * concatenation then writes it as the text null. Param's String constructor already maps null
	 * to an empty string.
	 */
	private static String encodeQueryValue(String value) {
		if (value == null) {
			return null;
		}
		try {
			// UTF-8 is required on every Java platform, so the fallback that returns the raw value
			// is not expected to run.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/***
	 * 将 request 缓存起来，方便跟我们当前的 Activity/Fragment名称做绑定
	 *
	 * 这样当网络请求结果即将返回时，
	 * 如果发现请求对象绑定的 ActivityName 已经从集合中移除了--则说明该Activity已经被销毁（既：finish()）.因此，网络请求返回时，不执行接下来的相关逻辑
	 * @param requestURL
	 * @param activityName
	 */
	private void addRequestUrl(String activityName,String requestURL){
		// Each call adds the URL to the page's set. Because the set ignores duplicates, two
		// requests to the same URL from one page leave a single entry.
		synchronized (requestMap) {
			if(requestMap.containsKey(activityName)){
				requestMap.get(activityName).add(requestURL);//添加一个请求
			}
			else{
				Set<String> valueSet = new HashSet<>();
				valueSet.add(requestURL);
				requestMap.put(activityName,valueSet);// 添加一项 如：<"HomeFragment",Set("url1","url2")>
			}
		}
	}

	/***
	 * 向服务器请求 Json 数据(GET请求)
	 * @param requestURL
	 * @param params
	 * @param <T>
	 */
	public <T> void getRequestAsyncEnqueue(String requestURL, ITRequestResult mITRequestResult, Param... params) {

		// The query is built from params, and the callback has no page name, so the result is
		// delivered whatever happens to the calling page.
		String requestUrl = constructUrl(requestURL, params);

		// 创建一个Request 一般用于 get集合中的接口请求
		Request request = addRequestHeader().get().url(requestUrl).build();

		//异步请求回调（判断在主线程）
		OkHttpClient mClinet=mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));

	}

	/***
	 * 向服务器请求 Json 数据(GET请求)
	 * @param requestURL
	 * @param <T>
	 */
	public <T> void getRequestAsyncEnqueue(String requestURL, ITRequestResult mITRequestResult) {
		// 创建一个Request 一般用于 get集合中的接口请求
		Request request = addRequestHeader().get().url(requestURL).build();
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet=mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 * 向服务器请求 Json 数据(GET请求)--可根据activityName
	 * 为每个请求打上标签，方便在 Activity销毁时--取消相应请求
	 * @param requestURL
	 * @param params
	 * @param activityName
	 */
	public <T> void getRequestAsyncEnqueueByTag(String requestURL, String activityName, ITRequestResult mITRequestResult, Param... params) {
		//加入一个请求
		addRequestUrl(activityName,requestURL);

		// Registration happens before the call is enqueued, so the callback finds the page name
		// even if the reply arrives at once.
		String url = constructUrl(requestURL, params);

		// The tag is the bare requestURL without its query string, which is the same value stored
		// in requestMap.
		Request request = addRequestHeader().get().url(url).tag(requestURL).build();

		//异步请求回调（判断在主线程）
		OkHttpClient mClinet=mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult,activityName));
	}

	/***
	 * 删除请求
	 * @param requestURL
	 * @param params
	 */
	public <T> void deleteRequestAsync(String requestURL, ITRequestResult mITRequestResult, Param... params) {
		// Parameters travel in the query string, as they do for GET; the DELETE request has no
		// body.
		String requestUrl = constructUrl(requestURL, params);
		// 创建一个 DELETE 请求
		Request request = addRequestHeader().delete().url(requestUrl).build();
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 * 向服务器传递 Json 数据
	 * @param requestURL 访问服务器的路径地址
	 * @param mITRequestResult 接口（包含- 请求成功与失败， 如果成功 还应该传递回服务器返回的 json对应对象集合）
	 * @param requestBodyMap 由 上层传递的 json对象集合 （注意 ---传递  json 数据 与 普通key/value键值对与 图片等 是不能放在 一个请求中的）
	 * @param <T>
	 */
	public <T> void postJSONRequestAsync(String requestURL,
										 final ITRequestResult mITRequestResult,
										 HashMap<T, T> requestBodyMap) {
		// FastJsonHelper turns the map into a JSON object string, and that string is the whole
		// POST body, sent with a UTF-8 JSON content type.
		String json = FastJsonHelper.getBeanToJson(requestBodyMap);

		MediaType JSON = MediaType.parse("application/json; charset=utf-8");

		// 创建一个RequestBody(参数1：数据类型 参数2传递的json串)
		RequestBody requestBody = RequestBody.create(JSON, json);

		// 创建一个请求对象
		Request request = addRequestHeader().post(requestBody).url(requestURL).build();

		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 * 向服务器传递 Json数组 数据(data":[{},{}])--如果上层没有定义相应的Model,我们可以定义一个List<String>
	 * @param requestURL 访问服务器的路径地址
	 * @param mITRequestResult 接口（包含- 请求成功与失败， 如果成功 还应该传递回服务器返回的 json对应对象集合）
	 * @param requestBodyMap 由 上层传递的 json数组集合 （注意 ---传递  json 数据 与 普通key/value键值对与 图片等 是不能放在 一个请求中的）
	 * @param <T>
	 */
	public <T> void postJSONToArrayRequestAsync(String requestURL,
												final ITRequestResult mITRequestResult,
												List<T> requestBodyMap) {

		// The list is serialised as a JSON array rather than an object, so the body starts with [
		// instead of {.
		String json = FastJsonHelper.getBeanToJson(requestBodyMap);

		MediaType JSON = MediaType.parse("application/json; charset=utf-8");

		// 创建一个RequestBody(参数1：数据类型 参数2传递的json串)
		RequestBody requestBody = RequestBody.create(JSON, json);

		// 创建一个请求对象
		Request request = addRequestHeader().post(requestBody).url(requestURL).build();

		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 * 向服务器传递 Json 数据 （并为 相关 activityName页面注册一个请求）
	 * @param requestURL
	 * @param activityName
	 * @param mITRequestResult
	 * @param requestBodyMap
	 * @param <T>
	 */
	public <T> void postJSONRequestAsyncByTag(String requestURL, String activityName,
											  final ITRequestResult mITRequestResult,
											  HashMap<T, T> requestBodyMap) {
		//加入一个请求
		addRequestUrl(activityName,requestURL);

		String json = FastJsonHelper.getBeanToJson(requestBodyMap);
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		// 创建一个RequestBody(参数1：数据类型 参数2传递的json串)
		RequestBody requestBody = RequestBody.create(JSON, json);
		// 创建一个请求对象
		Request request = addRequestHeader().post(requestBody).url(requestURL).tag(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult,activityName));
	}

	/***
	 * 用法：比如，向服务器提交一个普通&字符串（即：Key/Value）的请求
	 * 注意： 如果requestBody中有特殊字符(如： #  <  > 等)，服务器后台需要自行解码
	 * @param requestURL 文件上传的路径
	 * @param requestBodyMap 向服务器传递的参数
	 * @param mITRequestResult
	 * @param <T>
	 */
	public <T> void postKeyValueRequestAsync(String requestURL, final ITRequestResult mITRequestResult, HashMap<String,String> requestBodyMap) {

		// FormBody encodes names and values itself. A null or empty map still posts an empty form.
		FormBody.Builder mFormBodybuilder = new FormBody.Builder();
		if (requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
				// Entries with a null key or value are skipped here.
				if(entry!=null &&entry.getValue()!=null && entry.getKey()!=null) {
					mFormBodybuilder.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
				}
			}
		}

		RequestBody formBody = mFormBodybuilder.build();

		// 创建一个请求对象
		Request request = addRequestHeader().post(formBody).url(requestURL).build();

		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));

	}

	/***
	 * 向服务器传递键值对请求(带标签）
	 * @param requestURL
	 * @param activityName
	 * @param mITRequestResult
	 * @param requestBodyMap
	 * @param <T>
	 */
	public <T> void postKeyValueRequestAsyncByTag(String requestURL,
												  String activityName,
												  final ITRequestResult mITRequestResult,
												  HashMap<String,String> requestBodyMap) {
		//加入一个请求
		addRequestUrl(activityName,requestURL);

		// Builds the form in the same way as postKeyValueRequestAsync, dropping entries with a
		// null key or value, but uses the tagged callback.
		FormBody.Builder mFormBodybuilder = new FormBody.Builder();
		if(requestBodyMap!= null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String,String> entry = (Map.Entry<String,String>) it.next();
				if(entry!=null &&entry.getValue()!=null && entry.getKey()!=null) {
					mFormBodybuilder.add(entry.getKey(), entry.getValue());
				}
			}
		}
		RequestBody formBody = mFormBodybuilder.build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(formBody).url(requestURL).tag(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult,activityName));

	}

	/***
	 * 根据文件路径获取 文件的 MimeType
	 * @param path
	 * @return
	 */
	private String guessMimeType(String path) {
		// URLConnection's file-name map looks the name up by extension, so photo.png usually maps
		// to image/png; a name it does not know falls back to application/octet-stream.
		FileNameMap fileNameMap = URLConnection.getFileNameMap();
		String contentTypeFor = fileNameMap.getContentTypeFor(path);
		if (contentTypeFor == null) {
			contentTypeFor = "application/octet-stream";
		}
		return contentTypeFor;
	}

	/***
	 * 统一构造 Multipart
	 * @param mMultipartBodyBuilder
	 * @param file
	 * @param fieldName
	 * @return
	 */
	private MultipartBody.Builder constructMultipartBuilder(MultipartBody.Builder mMultipartBodyBuilder,File file,String fieldName) {
		// Adds one file part to the caller's builder and returns that same builder, so callers can
		// reassign or chain it. The file content is read when the body is written, not here.
		MultipartBody.Builder multipartBuilder = mMultipartBodyBuilder;
		String fileName = file.getName();
		String mimeType = guessMimeType(fileName);
		multipartBuilder.addFormDataPart(fieldName, fileName, RequestBody.create(MediaType.parse(mimeType), file));
		return multipartBuilder;
	}

	/***
	 * 上传单个文件到服务器
	 * @param requestURL 文件上传的路径
	 * @param file 要上传的文件（注意判空）
	 * @param fieldName 如下：    --mImageUri
	 * 													Content-Type: image/jpeg; charset=UTF-8
	 * 													Content-Disposition: form-data; name="mImageUri";
	 * 													filename="cameraFile1493960081228.jpg"
	 *
	 * @param requestBodyMap 向服务器传递的参数
	 * @param mITRequestResult
	 * @param <T>
	 */
	public <T> void uploadSingleFileRequestAsyncPost(String requestURL, File file, String fieldName, final ITRequestResult mITRequestResult, HashMap<String,String> requestBodyMap) {
		// Plain fields are added before the file part, so they come first in the multipart body.
		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
				mMultipartBodybuilder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		MultipartBody multipartBody = constructMultipartBuilder(mMultipartBodybuilder, file, fieldName).build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 * 上传单个文件到服务器
	 * @param requestURL
	 * @param file
	 * @param fieldName
	 * @param mITRequestResult
	 * @param requestBodyMap
	 * @param <T>
	 */
	public <T> void uploadSingleFileRequestAsyncPost(String requestURL, File file, String fieldName,final ITRequestResult mITRequestResult,Param... requestBodyMap){
		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// The String and int constructors of Param never leave a null value, so each Param becomes
		// one text field.
		for (Param entry:requestBodyMap) {
			mMultipartBodybuilder.addFormDataPart(entry.key,entry.value);
		}
		MultipartBody multipartBody = constructMultipartBuilder(mMultipartBodybuilder,file,fieldName).build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 *
	 * @param requestURL
	 * @param activityName
	 * @param file
	 * @param fieldName
	 * @param mITRequestResult
	 * @param requestBodyMap
	 * @param <T>
	 */
	public <T> void uploadSingleFileRequestAsyncPostByTag(String requestURL, String activityName, File file, String fieldName,final ITRequestResult mITRequestResult,HashMap<String,String> requestBodyMap){

		//加入一个请求
		addRequestUrl(activityName,requestURL);

		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if(requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String,String> entry = (Map.Entry<String,String>) it.next();
				mMultipartBodybuilder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		MultipartBody multipartBody = constructMultipartBuilder(mMultipartBodybuilder,file,fieldName).build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).tag(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult,activityName));
	}

	/***
	 * 上传多个文件到服务器
	 * @param requestURL 文件上传的路径
	 * @param file 要上传的文件（注意判空）
	 * @param fieldName 如下：    --mImageUri
	 * 													Content-Type: image/jpeg; charset=UTF-8
	 * 													Content-Disposition: form-data; name="mImageUri";
	 * 													filename="cameraFile1493960081228.jpg"
	 *
	 * @param requestBodyMap 向服务器传递的参数
	 * @param mITRequestResult
	 * @param <T>
	 */
	public <T> void uploadSomeFilesRequestAsyncPost(String requestURL, File[] file, String[] fieldName,final ITRequestResult mITRequestResult,HashMap<String,String> requestBodyMap) {
		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
				mMultipartBodybuilder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}

		// file[i] is paired with fieldName[i], so fieldName needs at least as many entries as
		// file. An empty file array posts only the text fields.
		for (int i = 0; i < file.length; i++) {
			mMultipartBodybuilder = constructMultipartBuilder(mMultipartBodybuilder,file[i],fieldName[i]);
		}

		MultipartBody multipartBody = mMultipartBodybuilder.build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 *上传多个文件到服务器（并绑定相关的 activity）
	 * @param requestURL
	 * @param activityName
	 * @param file
	 * @param fieldName
	 * @param mITRequestResult
	 * @param requestBodyMap
	 * @param <T>
	 */
	public <T> void uploadSomeFilesRequestAsyncPostByTag(String requestURL, String activityName,File[] file, String[] fieldName,final ITRequestResult mITRequestResult,HashMap<String,String> requestBodyMap){
		//加入一个请求
		addRequestUrl(activityName,requestURL);


		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

		if(requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String,String> entry = (Map.Entry<String,String>) it.next();
				mMultipartBodybuilder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}

		// Same pairing rule as the untagged version: each file takes the field name at its own
		// index.
		for (int i = 0; i < file.length; i++) {
			mMultipartBodybuilder = constructMultipartBuilder(mMultipartBodybuilder,file[i],fieldName[i]);
		}
		MultipartBody multipartBody = mMultipartBodybuilder.build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).tag(requestURL).build();

		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult,activityName));
	}

	/***
	 * 上传单张 图片（保证picFile 与 fieldName的正确性）
	 * @param requestURL
	 * @param picFile
	 * @param fieldName
	 * @param mITRequestResult
	 * @param requestBodyMap
	 * @param <T>
	 */
	public <T> void uploadSinglePicRequestAsyncPost(String requestURL, byte[] picFile, String filename, String fieldName, final ITRequestResult mITRequestResult, HashMap<String,String> requestBodyMap) {
		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String,String> entry = (Map.Entry<String,String>) it.next();
				// Printed before the null check, so entries that are later skipped are still
				// printed.
				System.out.println("Key: " + entry.getKey() + " Value: " + entry.getValue());
				if(entry != null && entry.getKey()!=null &&entry.getValue()!=null) {
					mMultipartBodybuilder.addFormDataPart(entry.getKey(), entry.getValue());
				}
			}
		}
		if(picFile!=null) {
			mMultipartBodybuilder.addFormDataPart(fieldName, filename, RequestBody.create(MediaType.parse("image/*"), picFile));
		}
		MultipartBody multipartBody = mMultipartBodybuilder.build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 * 上传单张 图片到服务器（并绑定相关的activity）
	 * @param requestURL
	 * @param activityName
	 * @param picFile
	 * @param fileName
	 * @param fieldName
	 * @param mITRequestResult
	 * @param requestBodyMap
	 * @param <T>
	 */
	public <T> void uploadSinglePicRequestAsyncPostByTag(String requestURL, String activityName,byte[] picFile, String fileName,String fieldName, final ITRequestResult mITRequestResult, HashMap<String,String> requestBodyMap){
		//加入一个请求
		addRequestUrl(activityName,requestURL);

		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

		if (requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String,String> entry = (Map.Entry<String,String>) it.next();
				mMultipartBodybuilder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		// Unlike uploadSinglePicRequestAsyncPost, no null check guards picFile here, so callers
		// must pass bytes.
		mMultipartBodybuilder.addFormDataPart(fieldName, fileName, RequestBody.create(MediaType.parse("image/*"), picFile));

		MultipartBody multipartBody = mMultipartBodybuilder.build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).tag(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult,activityName));
	}

	/***
	 * 上传多张（多张）的 图片
	 * @param requestURL
	 * @param fileNamePrefix --如果想给图片文件起名，这个就是图片文件名的前缀
	 * @param picList 图片的byte数组集合
	 * @param fieldNames 图片文件，对应的 属性名称
	 * @param mITRequestResult
	 * @param requestBodyMap 除了要上传的图片，还可能的 其他数据
	 * @param <T>
	 */
	public <T> void uploadSomelePicRequestAsyncPost(String requestURL,
													String fileNamePrefix,
													List<byte[]> picList,
													List<String> fieldNames,
													final ITRequestResult mITRequestResult,
													HashMap<String,String> requestBodyMap) {
		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String,String> entry = (Map.Entry<String,String>) it.next();
				mMultipartBodybuilder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		// Picture i goes under fieldNames.get(i) and is named prefix + i + ".jpg", so prefix img
		// gives img0.jpg, img1.jpg. fieldNames must be at least as long as picList.
		if(picList!=null &&picList.size()>0) {
			for (int i=0;i<picList.size();i++) {
				RequestBody format_file = RequestBody.create(MediaType.parse("image/*"), picList.get(i));
				mMultipartBodybuilder.addFormDataPart(fieldNames.get(i), fileNamePrefix+i+".jpg", format_file);
			}
		}

		MultipartBody multipartBody = mMultipartBodybuilder.build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).build();
		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));
	}

	/***
	 * 上传单个视频
	 * @param requestURL
	 * @param picFile
	 * @param fieldName
	 * @param mITRequestResult
	 * @param requestBodyMap
	 * @param <T>
	 */
	public <T> void uploadSingleVideoRequestAsyncPost(String requestURL, byte[] picFile, String filename, String fieldName, final ITRequestResult mITRequestResult,HashMap<String,String> requestBodyMap) {
		MultipartBody.Builder mMultipartBodybuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (requestBodyMap != null) {
			Iterator it = requestBodyMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String,String> entry = (Map.Entry<String,String>) it.next();
				mMultipartBodybuilder.addFormDataPart(entry.getKey(), entry.getValue());
			}
		}
		mMultipartBodybuilder.addFormDataPart(fieldName, filename, RequestBody.create(MediaType.parse("video/*"), picFile));

		MultipartBody multipartBody = mMultipartBodybuilder.build();
		// 创建一个请求对象
		Request request = addRequestHeader().post(multipartBody).url(requestURL).build();

		// 发送请求获取响应
		//异步请求回调（判断在主线程）
		OkHttpClient mClinet = mOKHttpClient;
		mClinet.newCall(request).enqueue(new TRequestCallBack(mITRequestResult));

	}

	/***
	 * 请求回调
	 */
	class TRequestCallBack implements Callback{
		private ITRequestResult mITRequestResult;
		/**
		 * Set just before postFailureMsg is called. The posted Runnable reads the field only when
		 * it runs, so the field must be assigned first.
		 */
		private String notifyMsg="";
		/**
		 * Null for untagged requests, which makes isHaveActivityName answer true, so every result
		 * is delivered.
		 */
		private String actibityName;

		public TRequestCallBack(ITRequestResult mITRequestResult) {
			this.mITRequestResult = mITRequestResult;
		}

		public TRequestCallBack(ITRequestResult mITRequestResult,String actibityName) {
			this.mITRequestResult = mITRequestResult;
			this.actibityName=actibityName;
		}

		/***
		 * 判断集合是否包含--（如果 不包含就认为是 Activity或者 Fragment已经被释放，此时不执行后续操作）
		 * @param actibityName
		 * @return
		 */
		private boolean isHaveActivityName(String actibityName){
			// Only the presence of the page name as a key is checked, not the URL set stored under
			// it.
			if(GeneralUtils.isNotNullOrZeroLenght(actibityName)) {
				synchronized (requestMap) {
					if (requestMap.containsKey(actibityName)) {
						return true;
					} else {
						return false;
					}
				}
			}
			else{
				return true;///方法没有传递actibityName
			}
		}

		/**
		 * Each post method wraps the listener call in a Runnable on the handler, so
		 * ITRequestResult runs on the handler's thread and not on OkHttp's.
		 */
		private void postErrorMsg(int status, String retErrorMsg, String bodyResult) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					mITRequestResult.onError(status,retErrorMsg,bodyResult);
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

		private void postSucessMsg(int status, String successMsg, String retDataStr, String bodyResult) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					mITRequestResult.onSuccessful(status, successMsg, retDataStr,bodyResult);
				}
			});
		}

		@Override
		public void onFailure(Call call, IOException e) {

			// A page that is gone gets no callback at all. Otherwise any transport error is
			// reported with the NETWORK_ERROR text only, and the IOException detail is not passed
			// on.
			if(!isHaveActivityName(actibityName)){
				return ;//如果这个Activity 或 Fragment已经销毁了，则不执行后续
			}

			notifyMsg=NETWORK_ERROR;
			postFailureMsg();
		}

		@Override
		public void onResponse(Call call, Response response) throws IOException {

			// The body is still read before returning so that it can be logged; string() also
			// closes the body.
			if(!isHaveActivityName(actibityName)){
				String bodyStr = response.body().string();
				Log.i(TAG, "服务器返回数据：" +bodyStr);
				return ;//如果这个Activity 或 Fragment已经销毁了，则不执行后续
			}

			// isSuccessful is true for any HTTP code from 200 to 299.
			if (response.isSuccessful()) {
				// Set-Cookie is passed on before the body is parsed, even when the body turns out
				// to be an error reply; header() gives null when the reply has no such header.
				MainReqObject.saveSessionCookie(mContext, response.header("Set-Cookie"));
				String bodyResult = response.body().string();
				//将返回得到的json字符串 转化为一个 JavaBean并解析得到其中的状态码、状态信息及状态数据
				BaseResp jsonToBean = FastJsonHelper.getJsonToBean(bodyResult, BaseResp.class);

				// A null parse result takes the failure branch with SERVER_ERROR.
				if (jsonToBean != null && jsonToBean instanceof BaseResp) {

					int retcode=jsonToBean.getRetcode();
					String retDataStr="";

					// A String retdata is passed unchanged, while an object or array is turned
					// back into JSON text, so the listener always receives a String.
					if(jsonToBean.getRetdata() instanceof String){//如果API直接返回String
						retDataStr=(String)jsonToBean.getRetdata();
					}else{
						retDataStr=FastJsonHelper.getBeanToJson(jsonToBean.getRetdata());//如果API直接返回单个JSON类，或者 JSONArray类
					}

					// retcode 不为 1 且 status 不为 200 时按错误处理
					if(retcode != 1 && jsonToBean.getStatus() != 200) {
						// This is an error only when both checks fail. For example, retcode 0 with
						// status 500 gives onError, while retcode 0 with status 200, or retcode 1
						// with any status, gives onSuccessful. A non-empty retmsg replaces the
						// default text.
						String errorMsg = SERVER_ERROR;
						if(!GeneralUtils.isNullOrZeroLenght(jsonToBean.getRetmsg())){
							errorMsg=jsonToBean.getRetmsg();
						}
						postErrorMsg(retcode,errorMsg,bodyResult);
					}
					else
					{
						// The success text is empty unless retmsg is non-empty. The full raw body
						// is always passed along as well.
						String successMsg = "";
						if(!GeneralUtils.isNullOrZeroLenght(jsonToBean.getRetmsg())){
							successMsg=jsonToBean.getRetmsg();
						}
						postSucessMsg(retcode,successMsg,retDataStr,bodyResult);
					}

				} else {
					Log.i(TAG,"张三1");
					notifyMsg = SERVER_ERROR;
					postFailureMsg();
				}
			}else{
				Log.i(TAG,"张三2");
				// The body is not read on this path, so the response is closed here to release its
				// connection.
				response.close();
				notifyMsg = NETWORK_ERROR;
				postFailureMsg();
			}
		}

	}

	/***
	 * 销毁
	 */
	public void destory() {
		// Only clears the singleton reference; the static client, the context and any enqueued
		// calls remain. The next getInstance builds a fresh instance with an empty requestMap, and
		// its constructor replaces the static client.
		manager = null;
	}

	/***
	 * 加载指定url 的图片(不支持回调与下载进度)
	 * @param imageUrl
	 * @param imageView
	 */

	public static void setImageUrl(final String imageUrl, final View  imageView){

		final String path = imageUrl;
		// The caller returns at once. The download runs in the task's doInBackground, and the
		// bitmap is applied in onPostExecute.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				new DownImgAsyncTask(imageView).execute(path);
			}
		});

		thread.start();
	}

	/***
	 * 创建的下载图片
	 * @param url
	 * @return
	 */
	private static Bitmap getBitmap(String url) {
		Bitmap bm = null;
		try {
			// Fetched through PlainHttpClient, so the server setting reaches the picture too. Only
			// the connect timeout is set here, to 5 seconds.
			Response response = PlainHttpClient.get().newBuilder().connectTimeout(5, TimeUnit.SECONDS).build()
					.newCall(new Request.Builder().url(url).build()).execute();
			// Only an exact 200 is decoded. Any other code, a stream BitmapFactory cannot decode,
			// or an exception leaves bm null.
			if (response.code() == 200) {
				InputStream input = response.body().byteStream();
				bm = BitmapFactory.decodeStream(input);
				input.close();
			}
			// Closed on every path that does not throw, including non-200 replies.
			response.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bm;
	}

	/***
	 * 异步加载图片的 公共类
	 */
	private static class DownImgAsyncTask extends AsyncTask<String, Void, Bitmap> {

		private View sImageView;

		public DownImgAsyncTask(View imageView) {
			sImageView = imageView;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			// Only the first URL passed to execute is used.
			return getBitmap(params[0]);

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// A null bitmap leaves the view as it was; a View that is neither an ImageView nor an
			// ImageButton is ignored.
			if (result != null) {
				if( sImageView instanceof ImageView) {
					((ImageView) sImageView).setImageBitmap(result);
				}
				else if(sImageView instanceof ImageButton){
					((ImageButton) sImageView).setImageBitmap(result);
				}
			}
		}
	}

}
