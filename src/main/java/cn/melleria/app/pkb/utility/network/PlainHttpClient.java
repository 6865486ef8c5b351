package cn.melleria.app.pkb.utility.network;

import java.util.concurrent.TimeUnit;

import cn.melleria.app.pkb.utility.network.interceptor.ServerRedirectInterceptor;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient for requests that do not go through OKHttpUtil's envelope handling: the APK
 * download, the Huawei cloud face API, fetching a registered face picture and the photos
 * OKHttpUtil.setImageUrl shows. It carries ServerRedirectInterceptor, so the app's server setting
 * reaches these requests too.
 */
public final class PlainHttpClient {

    private static volatile OkHttpClient client;

    private PlainHttpClient() {
    }

    /**
     * The shared client, built on first use: 30 s to connect, 60 s to read or write, redirects
     * followed, with the server setting applied to every request.
     */
    public static OkHttpClient get() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (PlainHttpClient.class) {
                c = client;
                if (c == null) {
                    c = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .addInterceptor(new ServerRedirectInterceptor())
                            .build();
                    client = c;
                }
            }
        }
        return c;
    }
}
