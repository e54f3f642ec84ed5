/*
 * Groups file helpers: existence checks, directory and file creation, reading and overwriting
 * small text files, copying streams and files, and handing an APK to the installer. readFile and
 * writeFile share one pattern. Each returns early without storage permission from
 * PermissionManager, builds the path by joining dir and name, creates the directory when the file
 * is missing, then reads or writes. Read errors are caught and yield whatever was read so far,
 * while writeFile reports failure through its boolean result.
 */
package com.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.base.permission.PermissionManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

/**
 * 文件读写
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * 文件是否存在
     */
    public static boolean exists(String filePath) {
        // A null or empty path, or any exception while checking, counts as not existing rather
        // than being thrown.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            try {
                File file = new File(filePath);
                if (!file.exists()) {
                    return false;
                } else {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static File getCacheDirectory(Context context) {
        File appCacheDir = context.getCacheDir();

        // When the internal cache directory is null, the external storage root is used instead.
        if (appCacheDir == null) {
            appCacheDir = Environment.getExternalStorageDirectory();
        }

        return appCacheDir;
    }

    /**
     * 安装
     */
    public static void installApk(Context context, File apkFile) {
        // A missing APK only shows a toast with its path, and no activity is started.
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 参数1 上下文 参数2 Provider主机地址 参数3 共享的文件
                Uri apkUri = FileProvider.getUriForFile(context, "com.example.fileProvider", apkFile);
                // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                LogUtil.info(TAG, "开始使用 fileProvider 进行安装");
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                // Older versions get a plain file Uri, after getFileUri has tried to make the file
                // world-readable.
                intent.setDataAndType(
                        getFileUri(apkFile), "application/vnd.android.package-archive");
            }

            context.startActivity(intent);
        } else {
            ToastUtil.show("路径不存在" + apkFile.getPath());
        }
    }

    public static Uri getFileUri(File apkFile) {
        try {
            // chmod 644 lets the installer process read the file. An IOException from starting the
            // process is ignored, and the file Uri is returned either way.
            String[] command = {"chmod", "644", apkFile.toString()};
            new ProcessBuilder(command).start();
        } catch (IOException e) {
        }

        return Uri.fromFile(apkFile);
    }

    /**
     * 读取本地文件内容
     */
    public static String readFile(String dir, String filePath) {
        if (!PermissionManager.getInstance().hasStoragePermissions()) { //没有存储权限时
            return "";
        }

        // The name is appended with no separator, so dir must end in one: "a/b/" + "x" gives
        // a/b/x, but "a/b" + "x" gives a/bx.
        String path = dir + filePath;
        // A missing file causes only its directory to be created, not the file, so reading a new
        // path still finds nothing.
        if (!exists(path)) {
            createDirectory(dir);
            exists(path);
        }

        File file = new File(path);
        Log.i(TAG, "readFile: " + file.getPath());
        StringBuilder sb = new StringBuilder("");
        if (file.exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(file));
                String s = "";
                // readLine strips line breaks and the lines are joined without them, so a file
                // holding "ab", a newline and "cd" reads back as abcd.
                while ((s = br.readLine()) != null) {
                    sb.append(s);
                }
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (Exception e2) {
                    }
                }
            }
        } else {
            LogUtil.info(TAG, "readFile: 文件不存在" + file.getPath());
        }

        // Empty for a missing file or no permission, and partial if an exception stopped the loop
        // partway through.
        return sb.toString();
    }

    /**
     * 将服务端ID存储到文件中
     */
    public synchronized static boolean writeFile(String dir, String filePath, String content) {
        // Because the method is static and synchronized, calls to writeFile run one at a time
        // across the class.
        if (!PermissionManager.getInstance().hasStoragePermissions()) { //没有存储权限时
            return false;
        }

        String path = dir + filePath;
        if (!exists(path)) {
            createDirectory(dir);
            exists(path);
        }

        File file = new File(path);
        LogUtil.info(TAG, "save2File: 路径:" + file.getPath());
        BufferedWriter bw = null;
        boolean result = true;
        try {
            // Passing false opens the file in overwrite mode, so content replaces everything
            // already there. The text is encoded as UTF-8.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                    file, false), "UTF-8"));
            bw.write(content);
        } catch (Exception e) {
            LogUtil.error(TAG, "写服务端ID文件内容操作出错:" + e.getMessage());
            e.printStackTrace();
            // Returns false when the stream could not be opened, or when write, flush or close fails.
            result = false;
        } finally {
            // flush and close run even after a failed write; bw is null only when opening the
            // stream failed.
            if (bw != null) {
                try {
                    bw.flush();
                    bw.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * mkdirs also creates any missing parent directories.
     */
    public static void createDirectory(String dir) {
        LogUtil.info(TAG, "createDirPath filePath" + dir);
        File file = new File(dir);
        if (!file.exists()) {
            LogUtil.info(TAG, "createDirPath filePath mkdirs:" + dir);
            file.mkdirs();
        }
    }

    /**
     * Creates an empty file only if absent. The parent directory must already exist, and any
     * exception is ignored.
     */
    public static void createFile(String filePath) {
        LogUtil.info(TAG, "createFilePath filePath" + filePath);
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                LogUtil.info(TAG, "createFilePath filePath create new:" + filePath);
                file.createNewFile();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 校验是否为安装包
     */
    public static boolean isValidApk(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo parses the archive. A null result or an exception means the
            // path is not treated as a valid APK.
            PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                Log.i(TAG, "安装包：" + apkPath + "合法");
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "安装包异常： " + e.getMessage());
        }
        return false;
    }

    /**
     * 复制
     *
     * @throws IOException
     */
    public static void copyStreamToFile(InputStream inputStream, File targetFile)
            throws IOException {
        // Parent directories are created first, and an existing target is deleted so the copy
        // starts from an empty file.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();

        }
        if (null != targetFile && targetFile.exists()) {
            targetFile.delete();
        }

        int index;
        // Copies in 128 KB chunks (1024 * 128 = 131072 bytes), writing only the count returned by
        // each read.
        byte[] bytes = new byte[1024 * 128];
        FileOutputStream downloadFile = new FileOutputStream(targetFile);
        try {
            while ((index = inputStream.read(bytes)) != -1) {
                downloadFile.write(bytes, 0, index);
            }

            downloadFile.flush();
        } finally {
            downloadFile.close();
        }
        // Reached only after a successful copy. If an IOException is thrown, the output is closed
        // but the input stream stays open for the caller.
        inputStream.close();
    }

    /**
     * A missing source returns without doing anything. Any I/O error is printed and swallowed,
     * which can leave a partial destination file.
     */
    public static void copyFile(String srcFileName, String destFileName) {
        try {
            File file = new File(srcFileName);
            if (!file.exists()) {//如果文件不存在
                return;
            }
            InputStream inputStream = new FileInputStream(srcFileName);// 读入原文件
            try {
                FileOutputStream fs = new FileOutputStream(destFileName);
                try {
                    // Uses a 1444-byte buffer, and bytesum prints the running total after each
                    // chunk: a 3000-byte file prints 1444, 2888, then 3000.
                    byte[] buffer = new byte[1444];
                    int length;
                    int bytesum = 0;
                    while ((length = inputStream.read(buffer)) != -1) {
                        bytesum += length; // 字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, length);
                    }
                } finally {
                    // The nested finally blocks close the output first and then the input, even
                    // when a write throws.
                    fs.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }
    }
}
