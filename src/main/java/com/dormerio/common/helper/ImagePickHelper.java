/*
 * Starts a system content picker for images and resolves the chosen content URI to a file path
 * through the media DATA column. pickImage stores a caller key and must run before onImagePicked,
 * to which the hosting Activity forwards its activity result. Callers then read getImagePath and
 * getCallbackKey from the same singleton to match the path to the request that asked for it.
 */
package com.dormerio.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.base.BaseApp;
import com.base.util.LogUtil;

/**
 * 图片选择
 */
public class ImagePickHelper {
    private final String logTag = getClass().getSimpleName();
    private static volatile ImagePickHelper instance;

    //获取选择图片
    public static final int imageRequestCode = 10001;
    /**
     * Set by pickImage and not changed by onImagePicked, so it names the most recent request.
     */
    private String callbackKey;
    /**
     * Keeps the last resolved path; a later pick that yields no row or no DATA column leaves the
     * earlier value in place.
     */
    private String imagePath;

    private ImagePickHelper() {
    }

    public static ImagePickHelper getInstance() {
        if (instance == null) {
            synchronized (ImagePickHelper.class) {
                if (instance == null) {
                    instance = new ImagePickHelper();
                }
            }
        }
        return instance;
    }

    public void pickImage(String key, Activity activity) {
        this.callbackKey = key;
        activity.startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*"), imageRequestCode);
    }

    public void onImagePicked(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.info(logTag, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // 取消选择时没有返回数据
        if (requestCode == imageRequestCode && data != null) {
            Uri uri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Only the DATA column is requested from the content resolver; a null cursor ends the
            // method without touching imagePath.
            Cursor cursor = BaseApp.context.getContentResolver().query(uri,
                    filePathColumn, null, null, null);
            if (cursor == null) {
                return;
            }
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when the provider has no such column, which is why
                    // only non-negative indexes are read.
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        imagePath = cursor.getString(columnIndex);
                    }
                }
            } finally {
                // The cursor is closed in finally, so it is released even if reading the row
                // throws.
                cursor.close();
            }
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCallbackKey() {
        return callbackKey;
    }
}
