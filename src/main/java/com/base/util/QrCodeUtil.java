/*
 * Renders text as a QR code bitmap with ZXing, optionally with a logo drawn over its center, and
 * saves bitmaps as PNG files. encodeQrCode fixes the charset to UTF-8 and delegates to
 * encodeQrCodeWithCharset. That method scales the logo with scaleLogo, encodes a module matrix at
 * the requested size, then fills one ARGB pixel per point. saveBitmap does not depend on the
 * encoder and works on any bitmap.
 */
package com.base.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * 二维码生成工具类
 */

public class QrCodeUtil {

    private static String TAG = "QRCodeUtil";

    /**
     * 创建二维码 默认编码为utf-8
     *
     * @param content 内容
     * @param width   宽
     * @param height  高
     * @param logo    中间的logo图，传null时表示不显示logo
     * @return
     */
    @Nullable
    public static Bitmap encodeQrCode(String content, int width, int height, Bitmap logo) {
        return encodeQrCodeWithCharset(content, width, height, "utf-8", logo);
    }

    /**
     * 创建二维码
     *
     * @param content 内容
     * @param width   宽
     * @param height  高
     * @param logo    中间的logo图，传null时表示不显示logo
     * @return
     */
    @Nullable
    public static Bitmap encodeQrCodeWithCharset(String content, int width, int height, @Nullable String charset, Bitmap logo) {
        // Empty or null content, and negative sizes, give null instead of an exception.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            // scaleLogo scales the logo so it fits within width/3.5 by height/3.5. For example, a
            // 400x400 code with a 100x50 logo gives scale min(1.143, 2.286) = 1.143, a logo of
            // about 114x57, placed at (143, 171).
            logo = logo != null ? scaleLogo(logo, width, height, DensityUtil.dpToPx(20.0F)) : null;
            int logoStartX = width / 2, logoStartY = height / 2;//logo左上角点
            // With no logo both sizes stay 0, so the logo rectangle in the pixel loop is empty and
            // every pixel comes from the matrix.
            int logoWidth = 0, logoHeight = 0;
            //logo不为空时，修改logo中心。若logo图为空就正常显示二维码
            if (logo != null) {
                logoWidth = logo.getWidth();
                logoHeight = logo.getHeight();
                //logo中心放置
                logoStartX = (width - logoWidth) / 2;
                logoStartY = (height - logoHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            if (charset != null) {
                hints.put(EncodeHintType.CHARACTER_SET, charset);
            }
            // Level H is ZXing's highest redundancy level, which keeps the code readable with its
            // center covered by a logo of at most about 1/3.5 of each side.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);//二维码边框，0:没有边框
            BitMatrix bitMatrix = new QRCodeWriter()
                    .encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // The buffer is row-major: point (x, y) is stored at y * width + x, the layout
            // setPixels reads with stride width.
            int[] pixels = new int[width * height];


            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (x >= logoStartX && x < logoStartX + logoWidth && y >= logoStartY && y < logoStartY + logoHeight) {
                        // Inside the logo rectangle the logo's own pixel wins, except the value 0
                        // (fully transparent black), which shows the QR module beneath instead.
                        int pixel = logo == null ? 0 : logo.getPixel(x - logoStartX, y - logoStartY);
                        if (pixel == 0) {//设置二维码
                            if (bitMatrix.get(x, y)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xffffffff;
                            }
                        }
                        pixels[y * width + x] = pixel;
                    } else {
                        //设置二维码颜色
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 缩放logo
     */
    private static Bitmap scaleLogo(Bitmap logo, int width, int height, int padding) {
        if (logo == null)
            return null;
        Matrix matrix = new Matrix();
        float scaleWidth = 1.0f * width / 3.5f / logo.getWidth();//缩放比例
        float scaleHeight = 1.0f * height / 3.5f / logo.getHeight();
        float scale = Math.min(scaleWidth, scaleHeight);//按比例最小的缩放
        matrix.postScale(scale, scale);
        if (logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return null;
        }
        return Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);
    }

    /**
     * 把二维码保存成图片
     */
    public static void saveBitmap(Bitmap bm, String path, String filename) {
        LogUtil.info(TAG, "保存图片");
        File folde = new File(path);
        if (!folde.exists()) {
            // mkdir creates only the last directory level, so the parent of path must already
            // exist.
            folde.mkdir();
        }
        File myCaptureFile = new File(path, filename);
        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so Android ignores the quality value 90.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            LogUtil.info(TAG, "已经保存");
        } catch (FileNotFoundException e) {
            LogUtil.info(TAG, e.getMessage() + "");
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.info(TAG, e.getMessage() + "");
        }
    }
}
