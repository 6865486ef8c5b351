/*
 * An OkHttp interceptor that forwards each request unchanged and returns its response; a private
 * helper renders a request body as printable text.
 */
package cn.melleria.app.pkb.utility.network.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

class ResponseBodyInterceptor2 : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()

        val response: Response = chain.proceed(request)
        val responseBody: ResponseBody? = response.body

    // peekBody buffers a copy, leaving the returned response's body still readable downstream.
    if (responseBody != null) {
    // 在这里可以对响应体内容进行处理，比如打印日志等
    response.peekBody(Long.MAX_VALUE)
    }
        return response
    }

    //只打印request body的方法 (参数内容)
    private fun getParamContentToPrint(body: RequestBody?): String {
        // Multipart bodies get a fixed note rather than their bytes; other bodies are written into
        // a Buffer and read as UTF-8.
        return when {
            body == null -> "body内容为空"
            body is MultipartBody -> "上传文件不打印参数"
            else -> {
                val buffer: Buffer = Buffer()
                body.writeTo(buffer)
                buffer.readUtf8()
            }
        }
    }

}
