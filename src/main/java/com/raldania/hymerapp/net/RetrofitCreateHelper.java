/*
 * Owns one lazily created Retrofit instance and the ApiService built from it, and offers helpers
 * that send a request and subscribe the caller's observer. Responses arrive as plain strings
 * through the scalars converter, wrapped in RxJava 2 Observables by the call adapter. Each helper
 * applies RxSchedulers.io_main() before subscribing. postJson, postMap and get add BASE_URL to any
 * url not starting with "http", while post and upload send the url as given.
 */
package com.raldania.hymerapp.net;

import com.raldania.hymerapp.rx.RxSchedulers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitCreateHelper {

    private static final int DEFAULT_TIMEOUT = 15;

    private Retrofit mRetrofit;

    /**
     * The field is volatile so that the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile RetrofitCreateHelper mApiRetrofit;

    private ApiService apiService;

    public static RetrofitCreateHelper getInstance() {

        // 双重检查,保证只创建一个实例
        if (mApiRetrofit == null) {

            synchronized (Object.class) {

                // The second check inside the lock ensures that two threads which both saw null
                // create only one instance.
                if (mApiRetrofit == null) {
                    mApiRetrofit = new RetrofitCreateHelper();
                }
            }
        }
        return mApiRetrofit;
    }

    private RetrofitCreateHelper() {
        // Retrofit rejects a base URL whose path does not end in "/", which is why the slash is
        // appended. Each call still goes to its @Url argument.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(OkNetUrl.BASE_URL + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(genericClient().build())
                .build();

        apiService = mRetrofit.create(ApiService.class);

    }

    private OkHttpClient.Builder genericClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.retryOnConnectionFailure(true);

        // Forwards the request unchanged and sets the listed headers on the response it returns to
        // Retrofit.
        okHttpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request originalRequest = chain.request();
                Response response = chain.proceed(originalRequest);
                return response.newBuilder()
                        .header("Accept-Encoding", "gzip")
                        .addHeader("Content-Encoding", "gzip")
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .build();
            }
        });
        return okHttpClientBuilder;

    }

    /**
     * Any other interface created here shares the same client, timeouts and base URL.
     */
    public <T> T createApi(Class<T> clazz) {
        return mRetrofit.create(clazz);

    }


    public void postJson(String url, RequestBody body, BaseObserver baseObserver) {
        // For example, "/order/list" becomes BASE_URL followed by "/order/list". A "/"-led path on
        // its own would resolve against the host root and lose BASE_URL's path. A null url throws
        // here, before any request is made.
        if (!url.startsWith("http")) {
            url = OkNetUrl.BASE_URL + url;
        }
        apiService.json(url, body).compose(RxSchedulers.io_main()).subscribe(baseObserver);
    }

    public void postMap(String url, Map<String, String> parmers, BaseObserver baseObserver) {

        if (!url.startsWith("http")) {
            url = OkNetUrl.BASE_URL + url;
        }

        apiService.post(url, parmers).compose(RxSchedulers.io_main()).subscribe(baseObserver);

    }

    public void get(String url, BaseObserver baseObserver) {

        if (!url.startsWith("http")) {
            url = OkNetUrl.BASE_URL + url;
        }

        apiService.get(url).compose(RxSchedulers.io_main()).subscribe(baseObserver);

    }

    public void post(String url, BaseObserver baseObserver) {

        apiService.post(url).compose(RxSchedulers.io_main())
                .subscribe(baseObserver);
    }


    /**
     * The response goes to an UploadObserver, which passes the raw body on without envelope or
     * sign checks.
     */
    public void upload(String url, Map<String, String> parmers, MultipartBody.Part file, UploadObserver uploadObserver) {

        apiService.upload(url, parmers, file).compose(RxSchedulers.io_main()).subscribe(uploadObserver);

    }
}
