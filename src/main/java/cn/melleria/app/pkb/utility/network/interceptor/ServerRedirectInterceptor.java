package cn.melleria.app.pkb.utility.network.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one server setting. When the system property "pkb.server" holds a base address such as
 * http://127.0.0.1:8080, every request, whatever host it names, goes to that server with its path
 * and query unchanged and the original host in the X-Original-Host header. Without the property
 * requests go where they were addressed.
 */
public class ServerRedirectInterceptor implements Interceptor {
    public static final String SETTING = "pkb.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SETTING);
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder()
                .url(url)
                .header("X-Original-Host", request.url().host() + ":" + request.url().port())
                .build());
    }
}
