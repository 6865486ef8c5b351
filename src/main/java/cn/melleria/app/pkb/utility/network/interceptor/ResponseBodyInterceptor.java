/*
 * Logs the full text of each response that has a body and returns the response unchanged. It also
 * has a helper that turns a request body into printable text.
 */
package cn.melleria.app.pkb.utility.network.interceptor;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = chain.proceed(request);

        if (response.body() != null) {

            // peekBody copies the body into a separate buffer, so reading it here leaves the
            // returned response's body unread for the caller.
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            Logger.d(String.format(Locale.CHINA, "返回数据：%n %s", body.string()));

        }

        return response;
    }


    /**
     * A multipart body yields a fixed placeholder instead of its bytes. Any other body is written
     * into an okio Buffer and read back as UTF-8, so requestBody must not be null.
     */
    private String getParamContentToPrint(RequestBody requestBody) throws IOException {

        String content = "";
        if (requestBody instanceof MultipartBody) {

            //上传文件时不打印参数内容
            content = "上传文件不打印参数 -- 张三";

        } else {

            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);
            content = requestBuffer.readUtf8();

        }

        return content;
    }

}
