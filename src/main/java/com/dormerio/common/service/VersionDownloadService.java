/*
 * Downloads an update package in the background and reports progress over EventBus. startDownload
 * packs a VersionData into the intent, and onHandleIntent reads the URL and version code from it.
 * downloadApk then saves to the app's version directory while the progress listener recomputes a
 * percentage into the shared progress field. On completion that field decides the outcome:
 * anything below 100 is handled like a network error, with a toast and a DownloadConstants event,
 * just as onError does.
 */
package com.dormerio.common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.base.config.AppConfig;
import com.base.download.ApkDownloader;
import com.base.download.DownloadConstants;
import com.base.download.DownloadInfo;
import com.base.download.DownloadInfoHolder;
import com.base.download.DownloadProgressListener;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.StringFormatUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.bean.VersionData;
import com.dormerio.common.bean.VersionInfo;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class VersionDownloadService extends IntentService {

    private final String logTag = getClass().getSimpleName();

    /**
     * Written in onHandleIntent and read by downloadApk, which relies on it being set first.
     */
    private String downloadUrl = "";
    /**
     * Holds the last computed percentage; the progress listener writes it and onCompleted reads it
     * to decide success.
     */
    private int progress = 0;

    public VersionDownloadService() {
        super("VersionDownloadService");
    }

    public static void startDownload(Context context, VersionData versionData) {
        Intent i = new Intent();
        LogUtil.info("VersionDownloadService", "" + JsonUtil.toJson(versionData));
        i.setClass(context, VersionDownloadService.class);
        i.putExtra("DATA", versionData);
        context.startService(i);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        VersionData data = (VersionData) intent.getSerializableExtra("DATA");
        if (data == null) {
            LogUtil.info(logTag, "onHandleIntent exception");
            return;
        }

        LogUtil.info(logTag, "" + JsonUtil.toJson(data));

        VersionInfo version = data.getNewVersionDetailInfos();
        LogUtil.info(logTag, "url:" + version.getUrl());
        downloadUrl = version.getUrl();
        // The file name is "tjh_" plus the version code, so version code 42 becomes tjh_42.apk.
        downloadApk("tjh_" + version.getVersionCode() + ".apk");
    }

    private void downloadApk(String fileName){
        final File file = new File(AppConfig.versionDir, fileName);

        final String baseUrl = StringFormatUtil.getBaseUrl(downloadUrl);
        //进度条监听
        DownloadProgressListener progressListener = new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                LogUtil.info(logTag, "bytesRead:" + bytesRead + ",contentLength:" + contentLength + ",done:" + done);
                DownloadInfo info = new DownloadInfo();
                info.setDownloadedBytes(bytesRead);
                info.setTotalBytes(contentLength);
                // The percentage is computed in long arithmetic before the cast, so 512 of 2048
                // bytes gives 25. With no known length, only a finished read with some bytes sets
                // 100; otherwise the previous value is kept.
                if (contentLength > 0) {
                    progress  = (int)(bytesRead * 100/contentLength);
                } else if (done && bytesRead > 0) {
                    progress = 100;
                }
                info.setProgress(progress);
                info.setPath(file.getAbsolutePath());
                publishProgress(info);
                // Each callback posts a fresh DownloadInfo carrying bytes read, total, percentage
                // and the target file path.
                EventBus.getDefault().post(new DownloadInfoHolder(info));
            }
        };

        // The downloader is built on the URL's base, while the full URL is passed to download
        // itself.
        ApkDownloader downloader = new ApkDownloader(baseUrl, progressListener);
        downloader.download(downloadUrl, file, new Subscriber() {
            @Override
            public void onCompleted() {
                // Completion alone is not enough; only a listener that reached exactly 100 counts
                // as success.
                if(progress == 100) {
                    notifyDownloadSuccess();
                } else {
                    ToastUtil.showResText(R.string.bad_network);
                    EventBus.getDefault().post(new DownloadConstants());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtil.info(logTag, "onError: " + e.getMessage());
                ToastUtil.showResText(R.string.bad_network);
                EventBus.getDefault().post(new DownloadConstants());
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    private void notifyDownloadSuccess() {
        DownloadInfo info = new DownloadInfo();
        info.setProgress(100);
    }

    private void publishProgress(DownloadInfo info) {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

    }
}
