/*
 * Supports sharing goods and images. It routes a goods share by login state and shop type, picks
 * random share copy and share URLs, names image files and creates their cache directories, and
 * hands images to another app through an explicit Intent. It also adds copied images to the media
 * store and deletes poster files stamped with an earlier date. File names end in a compact date
 * stamp that clearCache parses back out, so getPicFileName and clearCache depend on the same
 * naming layout. The directory paths come from AppConfig.
 */
package com.dormerio.common.util;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.base.bean.ActivityParamBean;
import com.base.config.AppConfig;
import com.base.util.FileUtil;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.SignInShareInfo;
import com.dormerio.common.dialog.ShareDialog;
import com.dormerio.common.enumerate.GoodsTypeEnum;
import com.dormerio.common.enumerate.ShareEnum;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.goods.share.GoodsShareActivity;
import com.dormerio.user.login.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 分享相关的工具类
 */

public class ShareInfoParser {
    /**
     * Tag used for every LogUtil call in this class.
     */
    private static String logTag = "ShareUtil";

    /**
     * The event is logged before the login gate, so it is counted even when the user is sent to
     * LoginActivity. After that, TAOBAO or TMALL goods may stop for authorization, and JD goods
     * open ShareDialog. Everything else goes to GoodsShareActivity with the goods serialized as
     * JSON.
     */
    public static void share(final ExtraBaseActivity activity, final GoodsInfo goodsInfo) {
        UmengHelper.getInstance().onEvent("goods_share");
        if (!LoginHelper.getInstance().isLoggedIn()) {
            activity.launchActivity(LoginActivity.class);
            return;
        }
        GoodsTypeEnum goodsTypeEnum = GoodsTypeEnum.getEnum(goodsInfo.getShop_type());
        // When authorization is already in place, needsTaobaoAuth returns false; the JD check then
        // fails for these types, and control reaches the share page.
        if ((goodsTypeEnum == GoodsTypeEnum.TAOBAO || goodsTypeEnum == GoodsTypeEnum.TMALL) &&
                ActivityUtils.needsTaobaoAuth(activity, goodsInfo)) {
            return;
        } else if (GoodsTypeEnum.isJd(goodsInfo.getShop_type())) {
            new ShareDialog(activity).showWithData(goodsInfo);
            return;
        }
        ActivityParamBean paramBean = new ActivityParamBean();
        paramBean.setContent(JsonUtil.toJson(goodsInfo));
        activity.launchActivityWithParam(GoodsShareActivity.class, paramBean);
    }

    /**
     * A null or empty list yields a new default info with fixed title and text. Otherwise one
     * element is chosen uniformly at random and returned as stored. For example, size 3 picks
     * index 0, 1 or 2.
     */
    public static SignInShareInfo parse(List<SignInShareInfo> shareInfos) {
        if (shareInfos == null) {
            return new SignInShareInfo("给你推荐省钱大神器！！！", "超高返利哦~ 汇集淘宝天猫超值特价商品");
        }
        int listSize = shareInfos.size();
        if (listSize <= 0) {
            return new SignInShareInfo("给你推荐省钱大神器！！！", "超高返利哦~ 汇集淘宝天猫超值特价商品");
        }

        Random random = new Random();

        // nextInt needs a positive bound, which the size check above guarantees.
        int index = random.nextInt(listSize);

        return shareInfos.get(index);
    }

    /**
     * With no URLs, the base URL from ApiClient's domain config is used. Both paths append the
     * same "/dispatch?act=share" suffix, so an entry X becomes "X/dispatch?act=share".
     */
    public static String pickShareUrl(List<String> shareUrls) {
        if (shareUrls == null) {
            return com.base.device.ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/dispatch?act=share";
        }
        int listSize = shareUrls.size();
        if (listSize <= 0) {
            return com.base.device.ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/dispatch?act=share";
        }

        Random random = new Random();

        int index = random.nextInt(listSize);

        return shareUrls.get(index) + "/dispatch?act=share";
    }

    /**
     * 分享保存的内部地址
     */
    public static String getShareDirectory() {
        // The parent directory is created first because mkdir makes only one level. The mkdir
        // results are ignored, so the path is returned even if creation failed.
        String shareCacheDir = AppConfig.cacheDir;
        File dirFile = new File(shareCacheDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        String shareCacheGoodsDir = AppConfig.externalGoodsDir;
        File dirGoodFile = new File(shareCacheGoodsDir);
        if (!dirGoodFile.exists()) {
            dirGoodFile.mkdir();
        }
        return shareCacheGoodsDir;
    }


    /**
     * 海报保存的内部地址
     */
    public static String getPosterDir() {
        // Same two-level creation as getShareDirectory, for poster files.
        String posterCacheDir = AppConfig.internalCacheDir;
        File dirFile = new File(posterCacheDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }

        String posterCacheGoodsDir = AppConfig.internalGoodsDir;
        File dirGoodFile = new File(posterCacheGoodsDir);
        if (!dirGoodFile.exists()) {
            dirGoodFile.mkdir();
        }
        return posterCacheGoodsDir;
    }

    /**
     * 生成商品图片文件名
     */
    public static String getPicFileName(String shopType, String goodsId, int index) {
        // The date stamp must stay the last "_"-separated part before ".png"; clearCache
        // parses it from there, e.g. "jd_goods_123_0_<date>.png".
        String date = TimeUtil.getCurrentDateCompact();
        // Any type that matches none of the three checks gets the plain "goods_" prefix. The same
        // goodsId, index and day always produce the same name.
        if (GoodsTypeEnum.isTaobao(shopType)) {
            return "taobao_goods_" + goodsId + "_" + index + "_" + date + ".png";
        } else if (GoodsTypeEnum.isJd(shopType)) {
            return "jd_goods_" + goodsId + "_" + index + "_" + date + ".png";
        } else if (GoodsTypeEnum.isPdd(shopType)) {
            return "pdd_goods_" + goodsId + "_" + index + "_" + date + ".png";
        }
        return "goods_" + goodsId + "_" + index + "_" + date + ".png";
    }

    /**
     * 生成商品二维码文件名
     */
    public static String getQrCodeFileName(String shopType) {
        // These names carry no date stamp. clearCache cannot parse "code" as a number, so
        // it never deletes them.
        if (GoodsTypeEnum.isTaobao(shopType)) {
            return "taobao_qr_code.png";
        } else if (GoodsTypeEnum.isJd(shopType)) {
            return "jd_qr_code.png";
        } else if (GoodsTypeEnum.isPdd(shopType)) {
            return "pdd_qr_code.png";
        }
        return "qr_code.png";
    }

    /**
     * The switch picks the target app's package, its activity and the toast text shown if the app
     * is missing. QQ_CIRCLE sets only a tip and no package.
     */
    public static void share(final Context context, final ShareEnum shareEnum, String content, final List<String> imagePaths) {
        String packageName = "", activityName = "", tip = "";
        switch (shareEnum) {
            case WX_FIREND:
                packageName = "com.tencent.mm";
                activityName = "com.tencent.mm.ui.tools.ShareImgUI";
                tip = context.getResources().getString(R.string.not_wx_tip);
                break;
            case WX_CIRCLE:
                packageName = "com.tencent.mm";
                activityName = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
                tip = context.getResources().getString(R.string.not_wx_tip);
                break;
            case QQ_FIREND:
                packageName = "com.tencent.mobileqq";
                activityName = "com.tencent.mobileqq.activity.JumpActivity";
                tip = context.getResources().getString(R.string.not_qq_tip);
                break;
            case QQ_CIRCLE:
                tip = "暂时不支持";
                break;
            case WEIBO:
                packageName = "com.sina.weibo";
                activityName = "com.sina.weibo.composerinde.ComposerDispatchActivity";
                tip = context.getResources().getString(R.string.not_weibo_tip);
                break;
            default:
                break;
        }
        // When the target app is not installed, the tip is shown and no thread is started.
        if (!ScreenUtils.isAppInstalled(packageName)) {
            ToastUtil.show(tip);
            return;
        }
        final String activityNameFinal = activityName;
        final Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityNameFinal));
        // The file list and URIs are built off the calling thread because getImageUri can query
        // and insert into the media store. startActivity is also called from this thread, and the
        // shared final Intent is only modified inside it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> files = new ArrayList<File>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    files.add(new File(imagePaths.get(i)));
                }
                // 设置分享内容的类型
                intent.setType("image/*");
                // WX_CIRCLE replaces the component with the app's launcher activity and uses
                // ACTION_MAIN, so it only opens the app and attaches no images. All other targets
                // use ACTION_SEND_MULTIPLE with the URIs in EXTRA_STREAM.
                if (shareEnum == ShareEnum.WX_CIRCLE) {
                    intent.setAction(Intent.ACTION_MAIN);
                    ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cop);
                } else {
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                    if (Build.VERSION.SDK_INT >= 24) {
                        for (File file : files) {
                            Uri uri = getImageUri(context, file);
                            if (uri != null) {
                                imageUris.add(uri);
                            }
                        }
                    } else {
                        for (File f : files) {
                            imageUris.add(Uri.fromFile(f));
                        }
                    }
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                }
                context.startActivity(intent);
            }
        }).start();
    }

    /**
     * 7.0及以上转换FileUrl-》UriContent
     */
    public static Uri getImageUri(Context context, File imageFile) {
        // The media store is searched for a row whose DATA equals the absolute path. If a row is
        // found, its _ID becomes a content URI. If not, an existing file gets a new row holding
        // only DATA, and the URI returned by insert is used; a missing file gives null. The cursor
        // is closed on each path.
        String filePath = imageFile.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            // The id is appended to a fixed media base; for example, id 42 gives
            // ".../images/media/42".
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) { // 图片存在时加入到数据库
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Copies the file into the gallery folder, inserts a media-store row built from the copy, then
     * broadcasts a scan request for it. Any exception is caught and ignored, so the caller gets no
     * signal of failure.
     */
    public static void saveImage(Context context, String fileUrl) {
        try {
            String imagePath = ShareInfoParser.copyToSaleDir(fileUrl);
            File file = new File(imagePath);
            ContentResolver localContentResolver = context.getContentResolver();
            long timeStamp = System.currentTimeMillis();
            // The copy has to be complete at this point, because buildImageValues reads SIZE from
            // file.length().
            ContentValues localContentValues = buildImageValues(context, file, timeStamp);
            Uri localuri = localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            localIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(localIntent);
        } catch (Exception e) {
        }
    }

    /**
     * SIZE is read from the file now, so the file must already be complete. The MIME type is
     * always image/jpeg. DATE_TAKEN is in milliseconds; the other two dates are in seconds.
     */
    public static ContentValues buildImageValues(Context context, File file, long timeStamp) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Images.Media.TITLE, file.getName());
        localContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        localContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        localContentValues.put(MediaStore.Images.Media.DATE_TAKEN, Long.valueOf(timeStamp));
        // Integer division truncates: a timeStamp of 1500 ms stores 1 second here, while
        // DATE_TAKEN keeps 1500.
        localContentValues.put(MediaStore.Images.Media.DATE_MODIFIED, Long.valueOf(timeStamp / 1000));
        localContentValues.put(MediaStore.Images.Media.DATE_ADDED, Long.valueOf(timeStamp / 1000));
        localContentValues.put(MediaStore.Images.Media.ORIENTATION, 0);
        localContentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        localContentValues.put(MediaStore.Images.Media.SIZE, file.length());
        return localContentValues;
    }

    /**
     * Builds a folder under the external storage root with a single mkdir and copies the file
     * there under its original name. For example, "/a/b/x.png" goes to "<root>/<folder>/x.png", so
     * two sources with the same name map to the same target path.
     */
    public static String copyToSaleDir(String oldPath) {
        final String dir = Environment.getExternalStorageDirectory().getPath() + "/样例相册/";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        LogUtil.info(logTag, "newPath：" + dir);
        File oldFile = new File(oldPath);
        String newPath = dir + oldFile.getName();
        LogUtil.info(logTag, "newFile:" + newPath);
        FileUtil.copyFile(oldPath, newPath);
        return newPath;
    }

    /**
     * Scans only the poster directory and skips subdirectories. For each file it takes the last
     * "_"-separated part, cuts it at the first ".", and deletes the file when that number is below
     * today's compact date. For example, "goods_7_0_100.png" is deleted when the current value is
     * 101. Every exception is swallowed.
     */
    public static void clearCache() {
        try {
            String dir = getPosterDir();
            LogUtil.info(logTag, "dir：" + dir);
            File dirFile = new File(dir);
            if (dirFile.exists()) {
                File[] files = dirFile.listFiles();
                if (files == null || files.length == 0) {
                    LogUtil.info(logTag, "文件夹是空的!");
                } else {
                    for (File file : files) {
                        if (file.isDirectory()) {
                            LogUtil.info(logTag, "是文件夹。。。。!");
                        } else {
                            String name = file.getName();
                            LogUtil.info(logTag, "name:" + name);
                            // Names without "_", or whose last part has no ".", are kept
                            // untouched.
                            if (name.contains("_")) {
                                String[] names = name.split("_");
                                String time = names[names.length - 1];
                                if (time.contains(".")) {
                                    LogUtil.info(logTag, "time:" + time);
                                    String[] dates = time.split("\\.");
                                    String time_create = dates[0];
                                    String time_current = TimeUtil.getCurrentDateCompact();
                                    LogUtil.info(logTag, "time_create:" + time_create + ",time_current:" + time_current);
                                    // Both values start at 0. If the stamp fails to parse, current
                                    // is never parsed, and 0 < 0 keeps the file. If only the
                                    // current date fails, current stays 0 and a positive stamp is
                                    // kept as well.
                                    long create = 0, current = 0;
                                    try {
                                        create = Long.parseLong(time_create);
                                        current = Long.parseLong(time_current);
                                    } catch (Exception e) {
                                    }
                                    LogUtil.info(logTag, "create:" + create + ",current:" + current);
                                    // The comparison is strict, so files stamped with today's
                                    // value survive.
                                    if (create < current) {
                                        LogUtil.info(logTag, "delete name:" + name);
                                        file.delete();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                LogUtil.info(logTag, "文件不存在!");
            }
        } catch (Exception e) {
        }
    }
}
