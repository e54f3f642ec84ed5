/*
 * Shows a version download as a fixed, non-cancelable progress dialog: showVersionInfo resets the
 * bar to 0 of 100 and shows it. updateProgress is then fed download info repeatedly until progress
 * reaches 100, when the dialog closes itself and hands the downloaded file to the APK installer.
 */
package com.dormerio.setting;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseNoneDialog;
import com.base.download.DownloadInfo;
import com.base.util.FileUtil;
import com.base.util.LogUtil;
import com.base.util.StringFormatUtil;
import com.dormerio.R;
import com.dormerio.common.bean.VersionData;

import java.io.File;

/***
 * 版本下载进度对话框
 */
public class VerisonDownloadDialog extends BaseNoneDialog {

    @BindView(R.id.dialog_version_downlaod_title_txt)
    TextView dialogVersionDownlaodTitleTxt;// 标题
    @BindView(R.id.dialog_version_downlaod_progress_bar)
    ProgressBar dialogVersionDownlaodProgressBar;// 进度
    @BindView(R.id.dialog_version_downlaod_tip_txt)
    TextView dialogVersionDownlaodTipTxt;// 提示文字

    public VerisonDownloadDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version_download;
    }

    @Override
    protected void initUI() {

    }

    /**
     * Returns without showing anything when the data or its detail list is null, so the dialog
     * stays hidden.
     */
    public void showVersionInfo(VersionData versionData) {
        if (versionData == null) return;
        if (versionData.getNewVersionDetailInfos() == null) return;

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialogVersionDownlaodProgressBar.setMax(100);
        dialogVersionDownlaodProgressBar.setProgress(0);
        dialogVersionDownlaodTipTxt.setText("0%");
        show();
    }

    // 刷新进度条
    public void updateProgress(final DownloadInfo downloadInfo) {
        if (downloadInfo == null) return;
        // The context must be an Activity for this cast, and updates that arrive while that
        // activity is finishing are ignored.
        if (((Activity)getContext()).isFinishing()) return;

        // 100 means the download is complete.
        int progress = downloadInfo.getProgress();
        dialogVersionDownlaodProgressBar.setProgress(progress);
        // The text shows the downloaded size first, then the total size.
        dialogVersionDownlaodTipTxt.setText(StringFormatUtil.formatFileSize(downloadInfo.getDownloadedBytes()) + "/" + StringFormatUtil.formatFileSize(downloadInfo.getTotalBytes()));
        if (progress == 100) { // 下载完成
            // If the dialog was already closed, for example by the activity's DownloadConstants
            // handler before the 100% update arrived, no install is started from here.
            if (!dialog.isShowing()) return;
            dialog.dismiss();
            LogUtil.info(simpleName, "local_path:" + downloadInfo.getPath());
            FileUtil.installApk(getContext(), new File(downloadInfo.getPath()));
        }
    }
}
