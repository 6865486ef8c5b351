/*
 * OkHttp interceptor that adds the stored session as a Cookie header and turns both non-200
 * responses and thrown exceptions into HTTP 200 responses. A non-200 reply keeps its headers but
 * gets a small JSON body carrying the original code, and an exception from the chain becomes a
 * synthetic response with code 0 in the body and a message chosen by exception type. Callers
 * therefore read failures from the body instead of catching them.
 */
package cn.melleria.app.pkb.compose.net

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.garratix.lib_common.LibApplication
import com.prisatro.basefoundation.tools.SPUtils

import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

class MainInterceptor : Interceptor {
    @SuppressLint("CheckResult")
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.nanoTime()
        val request = chain.request()
        // Rebuilds the URL with its own scheme and host, so the address stays as it was.
        val builder = request.url.newBuilder()
            .scheme(request.url.scheme).host(request.url.host)
        // The session comes from preferences key "JsessionId" and defaults to an empty string.
        val session = SPUtils.getValue(LibApplication.mInstance as Context, "JsessionId", "").toString()
        var newRequest = Request.Builder()
            .run {
                request.newBuilder().addHeader("Cookie", session)
            }.run {
                url(builder.build())
            }.run {
                build()
            }

        return try {
            val response = chain.proceed(
                newRequest
            )
            val code = response.code
            if (code != 200) {
                val msg = "{\"code\": $code,\"retmsg\":\"请求失败 $code\"}"
                val code200 = 200
                // Closes the original body before it is replaced so its resources are released.
                response.body?.close()
                response.newBuilder().code(code200).body(
                    msg.toResponseBody("application/json;charset=UTF-8".toMediaTypeOrNull())
                ).build()
            } else {
                response
            }
        } catch (e: Exception) {
            Log.d("MainInterceptor", e.message.toString())

            // A timeout gets its own message; any other exception is reported with the no-network
            // message.
            val summary = when (e) {
                is SocketTimeoutException -> {
                    "服务器连接超时"
                }
                else -> "暂无网络"
            }
            val response = Response.Builder()
                .code(200)
                .request(newRequest)
                .protocol(Protocol.HTTP_1_1)
                .message(summary)
                .body("{\"code\": 0,\"retmsg\":\"${summary}\"}".toResponseBody("application/json;charset=UTF-8".toMediaTypeOrNull()))
                .build()
            response
        }
    }

    /**
     * Returns the body as UTF-8 text for logging; multipart bodies give a fixed placeholder and a
     * null body gives an empty string.
     */
    fun getParamContentToPrint(body: RequestBody?): String {
        return if (body is MultipartBody) {
            "上传文件不打印参数 --"
        } else {
            val buffer = Buffer()
            body?.writeTo(buffer)
            buffer.readUtf8()
        }
    }
}
