/*
 * Renders a laid-out view into an ARGB_8888 bitmap of its current size and saves it through
 * QrCodeUtil.saveBitmap, reporting the result as a path string.
 */
package com.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

/**
 * 把view截成图片
 */
public class ViewShotUtil {

    /**
     * 把已布局好的view保存为dir下的fileName，成功返回文件路径，失败返回空串
     */
    public static String saveViewAsImage(View view, String dir, String fileName) {
        // A view that has not been laid out has zero size; it is rejected here before a bitmap is
        // created.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        QrCodeUtil.saveBitmap(bitmap, dir, fileName);
        File file = new File(dir, fileName);
        // saveBitmap returns no result here, so the presence of the file decides between path and
        // empty string.
        if (!file.exists()) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
