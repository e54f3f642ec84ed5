/*
 * Downloads a file over Retrofit and writes it to disk while reporting read progress. The
 * constructor builds an OkHttp client whose interceptor wraps each response body with the progress
 * listener. download fetches on an io thread, copies the byte stream to the file on a computation
 * thread and delivers events to the subscriber on the main thread.
 */
package com.base.download;

import android.support.annotation.NonNull;

import com.base.util.FileUtil;
import com.base.util.LogUtil;
import com.base.request.APIService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ApkDownloader {
    private static final int TIMEOUT_SECONDS = 15;// timeout seconds.

    private final String tag = getClass().getSimpleName();
    public Retrofit retrofit;


    /**
     * Connection failures are retried and connecting times out after 15 seconds; no read timeout
     * is set, so OkHttp's default applies.
     */
    public ApkDownloader(String url, DownloadProgressListener listener) {
        ProgressInterceptor progressInterceptor = new ProgressInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

    }

    /**
     * The subscriber gets no values, only terminal events. When the copy fails, the IOException is
     * printed inside the copy step and passed to the subscriber as an error.
     */
    public void download(@NonNull String url,final File file,Subscriber subscriber){
        LogUtil.info(tag, "downloadAPK: " + url);
        retrofit.create(APIService.class)
                .downloadStream(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        // Only the stream is passed on here, and the bytes are read later by the
                        // copy step.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                // Writes the downloaded stream to the target file.
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        try {
                            FileUtil.copyStreamToFile(inputStream, file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
