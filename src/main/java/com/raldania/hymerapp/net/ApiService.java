/*
 * Declares the Retrofit calls the app makes. Each call takes its full target address at call time
 * through @Url and emits the raw response body as one String. The variants differ only in how the
 * payload travels: none, form fields, a query map plus a file part, or a prebuilt body.
 */
package com.raldania.hymerapp.net;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit Api
 */

public interface ApiService {

    @POST
    Observable<String> post(@Url String url);//最无参的post请求


    @FormUrlEncoded
    @POST // 表单提交,使用完整地址
    Observable<String> post(@Url String url, @FieldMap Map<String, String> params);

    @POST // 文件上传
    @Multipart
    Observable<String> upload(@Url String url, @QueryMap Map<String, String> maps, @Part MultipartBody.Part file);

    @GET // 使用完整地址
    Observable<String> get(@Url String url);

    @POST //application/json
    Observable<String> json(@Url String url, @Body RequestBody body);
}
