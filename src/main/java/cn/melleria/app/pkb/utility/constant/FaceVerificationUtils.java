package cn.melleria.app.pkb.utility.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.prisatro.basefoundation.tools.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.melleria.app.pkb.utility.network.PlainHttpClient;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Huawei Cloud face recognition (FRS) over its REST API: silent liveness detection of one photo
 * and comparison of two faces. Requests are signed with the account's AK/SK (SDK-HMAC-SHA256) and
 * sent through PlainHttpClient, so the app's server setting applies to them.
 *
 * <p>Threading: called off the main thread (as the face check screen does, from its own worker
 * thread) a method does its request right there and answers the callback on that same thread, so
 * the caller may chain further blocking calls from the callback. Called on the main thread it
 * works on a background thread and answers on the main thread.
 */
public class FaceVerificationUtils {

    private static final String TAG = "FaceVerificationUtils";

    /** 华为云账号 AK/SK 与项目ID，登录成功后由服务器下发并赋值 */
    public static String ak;
    public static String sk;
    public static String projectId;

    /** FRS endpoint of the cn-north-4 region. */
    public static final String ENDPOINT = "https://face.cn-north-4.myhuaweicloud.com";
    /** 静默活体检测 (DetectLiveFace, image_base64). */
    static final String LIVE_DETECT_FACE_PATH = "/v1/%s/live-detect-face";
    /** 人脸比对 (CompareFace, image1_base64 + image2_base64). */
    static final String FACE_COMPARE_PATH = "/v2/%s/face-compare";

    /** Codes of failures that happen before or outside the cloud's reply. */
    public static final String ERROR_NO_CREDENTIALS = "NO_CREDENTIALS";
    public static final String ERROR_NETWORK = "NETWORK_ERROR";
    public static final String ERROR_BAD_REPLY = "BAD_REPLY";
    public static final String ERROR_NOT_ALIVE = "NOT_ALIVE";

    static final String ALGORITHM = "SDK-HMAC-SHA256";
    static final String HEADER_DATE = "X-Sdk-Date";
    private static final String CONTENT_TYPE = "application/json";

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /**
     * 静默活体检测：is the face in this JPEG (Base64, no line breaks) a live person? Success
     * carries result.confidence; a reply with alive=false is reported as ERROR_NOT_ALIVE.
     */
    public static void detectLiveFaceByBase64Solution(String imageBase64, FaceVerificationCallback callback) {
        final JSONObject body = new JSONObject();
        try {
            body.put("image_base64", imageBase64);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        run(callback, new Task() {
            @Override
            public void call(FaceVerificationCallback answer) {
                Reply reply = post(LIVE_DETECT_FACE_PATH, body.toString(), answer);
                if (reply == null) {
                    return;
                }
                JSONObject result = reply.json.optJSONObject("result");
                if (result == null || !result.has("alive")) {
                    answer.onError(ERROR_BAD_REPLY, "活体检测返回数据不完整");
                    return;
                }
                double confidence = result.optDouble("confidence", 0d);
                if (result.optBoolean("alive", false)) {
                    answer.onSuccess(reply.text, confidence);
                } else {
                    answer.onError(ERROR_NOT_ALIVE, "活体检测未通过，置信度" + confidence);
                }
            }
        });
    }

    /**
     * 人脸比对：compares the registered face (targetBase64) with the new photo (base64). Success
     * carries the reply's similarity (0 to 1); the caller's back end judges it.
     */
    public static void compareFaceByFileSolution(String targetBase64, String base64, FaceVerificationCallback callback) {
        final JSONObject body = new JSONObject();
        try {
            body.put("image1_base64", targetBase64);
            body.put("image2_base64", base64);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        run(callback, new Task() {
            @Override
            public void call(FaceVerificationCallback answer) {
                Reply reply = post(FACE_COMPARE_PATH, body.toString(), answer);
                if (reply == null) {
                    return;
                }
                if (!reply.json.has("similarity")) {
                    answer.onError(ERROR_BAD_REPLY, "人脸比对返回数据不完整");
                    return;
                }
                answer.onSuccess(reply.text, reply.json.optDouble("similarity", 0d));
            }
        });
    }

    /**
     * Downloads a picture (http(s) address or local file path) and returns it Base64-encoded
     * without line breaks, or null when it cannot be had. Blocks: call it off the main thread.
     */
    public static String urlToBase64(String url) {
        byte[] bytes = download(url);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Downloads and decodes a picture; null when it cannot be had or decoded. Blocks: call it off
     * the main thread.
     */
    public static Bitmap urlToBitmap(String url) {
        return byteArrayToBitmap(download(url));
    }

    /** Decodes encoded image bytes (JPEG, PNG ...); null for null, empty or undecodable bytes. */
    public static Bitmap byteArrayToBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // ------------------------------------------------------------------------------------------

    private interface Task {
        void call(FaceVerificationCallback answer);
    }

    private static final class Reply {
        final String text;
        final JSONObject json;

        Reply(String text, JSONObject json) {
            this.text = text;
            this.json = json;
        }
    }

    private static void run(final FaceVerificationCallback callback, final Task task) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            task.call(callback);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final FaceVerificationCallback onMain = new FaceVerificationCallback() {
            @Override
            public void onSuccess(final String retJsonStr, final double retScore) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(retJsonStr, retScore);
                    }
                });
            }

            @Override
            public void onError(final String retErrorCode, final String retErrorMsg) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(retErrorCode, retErrorMsg);
                    }
                });
            }
        };
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                task.call(onMain);
            }
        });
    }

    /**
     * Signs and POSTs a JSON body to ENDPOINT + pathFormat (filled with the project id). Returns the
     * parsed 2xx reply, or answers the error itself and returns null.
     */
    private static Reply post(String pathFormat, String json, FaceVerificationCallback answer) {
        String accessKey = credential(ak, DishConstant.HuaWeiAk);
        String secretKey = credential(sk, DishConstant.HuaWeiSk);
        String project = credential(projectId, DishConstant.HuaWeiProjectId);
        if (isEmpty(accessKey) || isEmpty(secretKey) || isEmpty(project)) {
            answer.onError(ERROR_NO_CREDENTIALS, "未获取到华为云人脸识别的AK/SK或项目ID，请重新登录");
            return null;
        }
        String path = String.format(Locale.ROOT, pathFormat, project);
        String url = ENDPOINT + path;
        byte[] payload = json.getBytes(StandardCharsets.UTF_8);
        String host = url.substring(url.indexOf("://") + 3, url.indexOf('/', url.indexOf("://") + 3));
        String date = sdkDate(new Date());

        Map<String, String> signed = new TreeMap<>();
        signed.put("content-type", CONTENT_TYPE);
        signed.put("host", host);
        signed.put("x-sdk-date", date);
        String authorization = authorization(accessKey, secretKey, "POST", path, "", signed, payload);

        Request request = new Request.Builder()
                .url(url)
                .header("Host", host)
                .header(HEADER_DATE, date)
                .header("Content-Type", CONTENT_TYPE)
                .header("X-Project-Id", project)
                .header("Authorization", authorization)
                .post(RequestBody.create(payload, MediaType.get(CONTENT_TYPE)))
                .build();
        try (Response response = PlainHttpClient.get().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            JSONObject reply = null;
            try {
                reply = new JSONObject(text);
            } catch (JSONException e) {
                // handled below
            }
            if (!response.isSuccessful()) {
                if (reply != null && reply.has("error_code")) {
                    answer.onError(reply.optString("error_code"), reply.optString("error_msg", text));
                } else {
                    answer.onError(String.valueOf(response.code()), text.isEmpty() ? response.message() : text);
                }
                return null;
            }
            if (reply == null) {
                answer.onError(ERROR_BAD_REPLY, "无法解析返回数据：" + text);
                return null;
            }
            return new Reply(text, reply);
        } catch (IOException e) {
            Log.w(TAG, "face request failed: " + url, e);
            answer.onError(ERROR_NETWORK, String.valueOf(e.getMessage()));
            return null;
        }
    }

    /** The value set at login, or the copy the login screen kept in SharedPreferences. */
    private static String credential(String value, String spKey) {
        if (!isEmpty(value)) {
            return value;
        }
        try {
            Context context = Utils.getApp();
            Object stored = SPUtils.getValue(context, spKey, "");
            return stored == null ? null : stored.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] download(String url) {
        if (isEmpty(url)) {
            return null;
        }
        if (url.startsWith("file:") || url.startsWith("/")) {
            File file = new File(url.startsWith("file:") ? url.substring("file:".length()).replaceFirst("^//", "") : url);
            try (InputStream in = new FileInputStream(file)) {
                return readAll(in);
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + file, e);
                return null;
            }
        }
        Request.Builder builder = new Request.Builder().url(url).get();
        String session = null;
        try {
            Object value = SPUtils.getValue(Utils.getApp(), "JsessionId", "");
            session = value == null ? null : value.toString();
        } catch (RuntimeException e) {
            // no application yet: download without the session
        }
        if (!isEmpty(session)) {
            builder.header("Cookie", session);
        }
        try (Response response = PlainHttpClient.get().newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.w(TAG, "download " + url + " answered " + response.code());
                return null;
            }
            byte[] bytes = body.bytes();
            return bytes.length == 0 ? null : bytes;
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "download " + url + " failed", e);
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---------------------------------- SDK-HMAC-SHA256 signing ----------------------------------

    /** X-Sdk-Date value: UTC, yyyyMMdd'T'HHmmss'Z'. */
    static String sdkDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * The Authorization header value for a request. signedHeaders maps lower-case header names to
     * the values sent; query is the raw query string without "?" ("" for none).
     */
    static String authorization(String accessKey, String secretKey, String method, String path, String query,
                                Map<String, String> signedHeaders, byte[] payload) {
        TreeMap<String, String> headers = new TreeMap<>();
        for (Map.Entry<String, String> e : signedHeaders.entrySet()) {
            headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue() == null ? "" : e.getValue().trim());
        }
        String names = String.join(";", headers.keySet());
        String canonical = canonicalRequest(method, path, query, headers, names, payload);
        String stringToSign = ALGORITHM + "\n" + headers.get("x-sdk-date") + "\n"
                + hex(sha256(canonical.getBytes(StandardCharsets.UTF_8)));
        String signature = hex(hmacSha256(secretKey, stringToSign));
        return ALGORITHM + " Access=" + accessKey + ", SignedHeaders=" + names + ", Signature=" + signature;
    }

    /**
     * Method, canonical URI (each segment percent-encoded, always ending in "/"), canonical query
     * (pairs encoded and sorted), one "name:value" line per signed header, the signed header names
     * and the hex SHA-256 of the body, joined by line breaks.
     */
    static String canonicalRequest(String method, String path, String query, TreeMap<String, String> headers,
                                   String signedHeaderNames, byte[] payload) {
        StringBuilder uri = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            uri.append('/').append(encode(segment));
        }
        uri.append('/');

        TreeMap<String, String> params = new TreeMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(encode(key), encode(value));
            }
        }
        StringBuilder canonicalQuery = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (canonicalQuery.length() > 0) {
                canonicalQuery.append('&');
            }
            canonicalQuery.append(e.getKey()).append('=').append(e.getValue());
        }

        StringBuilder canonicalHeaders = new StringBuilder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            canonicalHeaders.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        }
        return method.toUpperCase(Locale.ROOT) + "\n" + uri + "\n" + canonicalQuery + "\n" + canonicalHeaders
                + "\n" + signedHeaderNames + "\n" + hex(sha256(payload == null ? new byte[0] : payload));
    }

    /** RFC 3986 percent-encoding: letters, digits and -_.~ stay, everything else is %XX. */
    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmacSha256(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
