package com.base.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口请求的所有方法
 */
public interface APIService {

    /**
     * 全路径　post　
     */
    @POST
    Observable<String> postUrl(@Url String url);

    /**
     * post form表单请求
     */
    @FormUrlEncoded
    @POST
    Observable<String> postForm(@Url String url, @FieldMap HashMap<String, String> param);

    /**
     * post multipart请求
     */
    @Multipart
    @POST
    Observable<String> postMultipart(@Url String url, @PartMap Map<String, RequestBody> params);

    /**
     * get请求
     */
    @GET
    Observable<String> getUrl(@Url String url);

    /**
     * get请求带参数
     */
    @GET
    Observable<String> getWithQuery(@Url String url, @QueryMap HashMap<String, String> param);

    /**
     * 文件下载
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadStream(@Url String url);


}
