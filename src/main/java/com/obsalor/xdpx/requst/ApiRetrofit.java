/*
 * Lazily builds one shared OkHttp client and Retrofit instance and exposes the generated ApiServer
 * proxy. The client uses a 15 s connect timeout, 30 s read and write timeouts, a custom DNS,
 * cookies persisted by PersistentCookieJar, and an interceptor that adds the token per request.
 * Retrofit parses bodies with Gson and returns RxJava observables.
 */
package com.obsalor.xdpx.requst;

import android.text.TextUtils;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.cookie.PersistentCookieJar;
import com.obsalor.xdpx.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit + Gson + RxJava，基础地址取自字符串资源 base_url。
 * Every request to that server carries the saved login token as the "xdpx-token" header.
 */
public class ApiRetrofit {
    private static final String TOKEN_HEADER = "xdpx-token";
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile ApiRetrofit instance;

    private final ApiServer apiServer;

    private ApiRetrofit() {
        // Final so that the interceptor can capture it; HttpUrl.get throws if the base_url
        // resource is not a valid http or https URL.
        final HttpUrl baseUrl = HttpUrl.get(App.getApp().getString(R.string.base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .dns(new ApiDns())
                .cookieJar(new PersistentCookieJar(App.getApp()))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 每次请求时读取，登录或切换账号后立即生效；只发给自己的服务器（微信接口不带）
                        String token = (String) SPUtils.get("token", "");
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        // An empty token adds nothing. header() replaces rather than appends, so a
                        // token header already on the request is overwritten, not duplicated.
                        if (!TextUtils.isEmpty(token) && request.url().host().equals(baseUrl.host())) {
                            builder.header(TOKEN_HEADER, token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    /**
     * Checks once without the lock for speed and again inside it, so two racing threads still
     * build only one instance.
     */
    public static ApiRetrofit getInstance() {
        if (instance == null) {
            synchronized (ApiRetrofit.class) {
                if (instance == null) {
                    instance = new ApiRetrofit();
                }
            }
        }
        return instance;
    }

    public ApiServer getApiService() {
        return apiServer;
    }
}
