/*
 * Runs the app's runtime permission flow from one shared instance. It checks which permissions are
 * missing, explains them in a TipDialog, asks the system for them, and handles the answer passed
 * to onPermissionsResult. requestPermissionsWithTip asks for the startup pair under
 * REQUEST_CODE_INIT, and requestPermissionsForEntry asks for feature sets under
 * REQUEST_CODE_ENTRY. Both store the caller's listener in grantedListener, which showRefusedDialog
 * calls when every result is granted; any refusal opens PermissionFailDialog to request the
 * refused ones again under the same code.
 */
package com.base.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.base.BaseApp;
import com.base.R;
import com.base.activity.BaseActivity;
import com.base.bean.PermissionInfo;
import com.base.config.AppConfig;
import com.base.device.DeviceIdManager;
import com.base.dialog.TipDialog;
import com.base.enumerate.PermissionEntryEnum;
import com.base.util.FileUtil;
import com.base.util.JsonUtil;
import com.base.util.ListUtil;
import com.base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    /**
     * Created lazily in getInstance; this one object holds all flow state, so concurrent requests
     * share it.
     */
    private static PermissionManager instance;
    private final String tag = getClass().getSimpleName();
    /**
     * Request codes handed to the system and matched in onPermissionsResult; only INIT and ENTRY
     * get a follow-up there.
     */
    public static final int REQUEST_CODE_INIT = 10001;
    public static final int REQUEST_CODE_RETRY = 10002;
    public static final int REQUEST_CODE_ENTRY = 10003;

    /**
     * Listener set by the latest request call; a later request overwrites it, so a result that
     * arrives afterwards notifies only the newest caller.
     */
    private OnGrantedPermissionListener grantedListener;
    /**
     * Missing permissions from the latest check; cleared at the start of each check and read again
     * when the tip dialog's confirm is clicked.
     */
    private List<String> notGrantedPermissions = new ArrayList<>();
    private List<String> refusedPermissions = new ArrayList<>();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        // The outer test skips locking once the instance exists, and the inner test stops two
        // threads that both passed the outer one from each building an instance.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * permissions and grantResults are read pairwise by index, so they must have the same length;
     * a finishing activity gets no dialog and no listener call.
     */
    public void onPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.info(tag, "onRequestPermissionsResult requestCode:" + requestCode + "，permissions：" + JsonUtil.toJson(permissions) + ",grantResults：" + JsonUtil.toJson(grantResults));
        if (activity.isFinishing()) {
            return;
        }
        for (int i = 0, size = permissions.length; i < size; i++) {
            // When storage write is granted, the device id file is written with the server id only
            // if it is absent or empty, so an existing id is kept.
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                String deviceid = FileUtil.readFile(AppConfig.configDir, "config_deviceid");
                if (TextUtils.isEmpty(deviceid)) {
                    FileUtil.writeFile(AppConfig.configDir, "config_deviceid", DeviceIdManager.getInstance().getServerId());
                }
            }
        }
        // REQUEST_CODE_RETRY and any other code fall to default and are only logged above.
        switch (requestCode) {
            case REQUEST_CODE_INIT:
                showRefusedDialog(activity, requestCode, permissions, grantResults);
                break;
            case REQUEST_CODE_ENTRY:
                showRefusedDialog(activity, requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }


    /**
     * Checks storage write and phone state. If both are held the listener runs at once; otherwise
     * a dialog lists the missing ones, and its only action requests them with REQUEST_CODE_INIT.
     */
    public void requestPermissionsWithTip(final BaseActivity activity, final OnGrantedPermissionListener listener) {
        grantedListener = listener;
        final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        notGrantedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            LogUtil.info(tag, "permission:" + permission);
            int selfPermission = ContextCompat.checkSelfPermission(activity, permission);
            if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permission);
                LogUtil.info(tag, "permission close:" + permission);
            } else {
                LogUtil.info(tag, "permission open:" + permission);
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        if (ListUtil.isEmpty(notGrantedPermissions)) {
            listener.onGranted();
            return;
        }

        LogUtil.info(tag, "notGrantPermissionList ==== " + JsonUtil.toJson(notGrantedPermissions));
        buildPermissionInfos(notGrantedPermissions);
        final TipDialog dialog = new TipDialog(activity);
        String text = getPermissionMessage(notGrantedPermissions);
        dialog.setTitle("特价惠需要获取以下权限，未授权无法使用特价惠");
        dialog.setContent(text);
        dialog.setCancelText("");
        dialog.setConfirmText("开启授权");
        dialog.render();
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The array is built from the shared list at click time, so a request call made
                // between showing and clicking changes what is asked for.
                String[] permissionRequest = new String[notGrantedPermissions.size()];
                for (int i = 0; i < notGrantedPermissions.size(); i++) {
                    permissionRequest[i] = notGrantedPermissions.get(i);
                }
                ActivityCompat.requestPermissions(activity, permissionRequest, REQUEST_CODE_INIT);
            }
        });
    }

    /**
     * 请求入口权限
     */
    public void requestPermissionsForEntry(final Activity activity, PermissionEntryEnum permissionEnum, OnGrantedPermissionListener listener) {
        // The six listed entry types go to requestEntryPermission; any unlisted value does
        // nothing, and the listener is not called.
        switch (permissionEnum) {
            case PIC_SHARE:
            case VIDEO:
            case LOG:
            case DOWNLOAD:
            case TASK:
            case CONTACTS:
                requestEntryPermission(activity, permissionEnum, listener);
                break;
            default:
                break;
        }

    }

    /**
     * VIDEO and TASK need storage write plus phone state; LOG, DOWNLOAD and PIC_SHARE need storage
     * write alone; any other type, CONTACTS included, gets an empty array.
     */
    private String[] getPermissionsFor(PermissionEntryEnum permissionEnum) {
        String[] permissions = new String[0];
        switch (permissionEnum) {
            case VIDEO:
            case TASK:
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
                break;
            case LOG:
            case DOWNLOAD:
            case PIC_SHARE:
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;

        }
        return permissions;
    }

    /**
     * Shows the explanation only when a required permission is missing; with an empty set, as for
     * CONTACTS, the loop never runs and the listener is called straight away.
     */
    private void requestEntryPermission(final Activity activity, final PermissionEntryEnum permissionEnum, final OnGrantedPermissionListener listener) {
        grantedListener = listener;
        final String[] permissions = getPermissionsFor(permissionEnum);
        boolean isGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            int selfPermission = ContextCompat.checkSelfPermission(activity, permissions[i]);
            if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }
        if (!isGranted) {
            final TipDialog dialog = new TipDialog(activity);
            String title = "申请权限";
            String msg = getEntryTip(permissionEnum);
            dialog.setTitle(title);
            dialog.setContent(msg);
            dialog.setConfirmText("开启").setCancelText("暂不开启");
            dialog.render();
            // Confirm hands off to requestPermissions, which asks only for the still-missing
            // subset under REQUEST_CODE_ENTRY.
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    requestPermissions(activity, permissions, listener, REQUEST_CODE_ENTRY);
                }
            });
            // Cancel only closes the dialog; no request is made and the listener is not called.
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            listener.onGranted();
        }

    }

    /**
     * For VIDEO and TASK, the text depends on which permissions are missing: both, only phone
     * state, or only storage, tested in that order. Storage counts as held only when read and
     * write are both granted. If nothing is missing no branch appends, so the text is empty; types
     * without a case, such as CONTACTS, also give empty text.
     */
    private String getEntryTip(PermissionEntryEnum permissionEnum) {
        StringBuilder builder = new StringBuilder();
        switch (permissionEnum) {
            case VIDEO:
                if (!getInstance().hasPhoneStatePermission() && !getInstance().hasStoragePermissions()) {
                    builder.append("视频广告由第三方提供，第三方视频广告SDK需要申请获取存储空间和设备识别信息权限，才能观看视频。<br>" +
                            "存储空间权限-用于广告主根据安装情况进行效果评估。<br>" +
                            "设备识别信息-用于广告主投放广告时精准定向用户画像。");
                } else if (!getInstance().hasPhoneStatePermission()) {
                    builder.append("视频广告由第三方提供，第三方视频广告SDK需要申请获取设备识别信息权限，才能观看视频。<br>" +
                            "设备识别信息-用于广告主投放广告时精准定向用户画像。");
                } else if (!getInstance().hasStoragePermissions()) {
                    builder.append("视频广告由第三方提供，第三方视频广告SDK需要申请获取存储空间权限，才能观看视频。<br>" +
                            "存储空间权限-用于广告主根据安装情况进行效果评估。" + "   ");
                }
                break;
            case LOG:
                builder.append("特价惠需要获取存储空间权限，用于保存日志，未授权无法使用该功能哦。");
                break;
            case DOWNLOAD:
                builder.append("特价惠需要获取存储空间权限，用于下载安装应用，未授权无法使用该功能哦。");
                break;
            case TASK:
                if (!getInstance().hasPhoneStatePermission() && !getInstance().hasStoragePermissions()) {
                    builder.append("特价惠需要获取存储空间和设备识别信息权限，用于确保您的账号安全，未授权无法使用该功能哦。");
                } else if (!getInstance().hasPhoneStatePermission()) {
                    builder.append("特价惠需要获取设备识别信息权限，用于确保您的账号安全，未授权无法使用该功能哦。");
                } else if (!getInstance().hasStoragePermissions()) {
                    builder.append("特价惠需要获取存储空间权限，用于确保您的账号安全，未授权无法使用该功能哦。");
                }
                break;
            case PIC_SHARE:
                builder.append("特价惠需要获取存储空间权限，用于保存图片/视频到相册、分享图片到外部，未授权无法使用该功能哦。");
                break;
        }
        return builder.toString();
    }

    /**
     * Recomputes the missing subset, calls the listener at once if nothing is missing, and
     * otherwise asks the system for just that subset under requestCode. A null listener is
     * tolerated here.
     */
    protected void requestPermissions(final Activity activity, final String[] permissions, final OnGrantedPermissionListener listener, int requestCode) {
        grantedListener = listener;
        notGrantedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            LogUtil.info(tag, "permission:" + permission);
            int selfPermission = ContextCompat.checkSelfPermission(activity, permission);
            if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permission);
                LogUtil.info(tag, "permission close:" + permission);
            } else {
                LogUtil.info(tag, "permission open:" + permission);
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        if (ListUtil.isEmpty(notGrantedPermissions)) {
            if (listener != null)
                listener.onGranted();
            return;
        }
        // The answer comes back through onPermissionsResult, where the listener is called only if
        // everything was granted.
        ActivityCompat.requestPermissions(activity, toStringArray(notGrantedPermissions), requestCode);
    }

    /**
     * Example: permissions [storage write, phone state] with results [granted, denied] give
     * refuse_count 1, and refusedPermissions holds phone state alone, so the dialog names only
     * that permission.
     */
    private void showRefusedDialog(final Activity activity, final int requestCode, String[] permissions, int[] grantResults) {
        int size = grantResults.length;
        // An empty result array shows nothing and leaves the listener uncalled.
        if (size == 0) {
            return;
        }
        int refuse_count = 0;
        refusedPermissions.clear();
        for (int i = 0; i < size; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refusedPermissions.add(permissions[i]);
                refuse_count++;
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        LogUtil.info(tag, "refuse_count:" + refuse_count + ",size:" + size);
        if (refuse_count == 0) {
            if (grantedListener != null)
                grantedListener.onGranted();
        } else {
            String strPermissions = getPermissionMessage(refusedPermissions);
            final PermissionFailDialog dialog = new PermissionFailDialog(activity);
            dialog.setContent("特价惠需要您授权“" + strPermissions + "”的权限。未授权将无法使用");
            // Only the startup flow relabels cancel as quitting, and its cancel handler below
            // finishes the activity; for ENTRY, cancel just closes the dialog.
            if (requestCode == REQUEST_CODE_INIT) {
                dialog.setCancelText("退出特价惠");
            }
            dialog.render();
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String[] permissionRequest = new String[refusedPermissions.size()];
                    for (int i = 0; i < refusedPermissions.size(); i++) {
                        permissionRequest[i] = refusedPermissions.get(i);
                    }
                    // Reusing requestCode sends a further refusal back into this method, so the
                    // dialog repeats until everything is granted or the user cancels.
                    ActivityCompat.requestPermissions(activity, permissionRequest, requestCode);
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (requestCode == REQUEST_CODE_INIT) {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * Copies the list in order into an array of the same size; an empty list gives an empty array.
     */
    private String[] toStringArray(List<String> lists) {
        String[] permissions = new String[lists.size()];

        for (int i = 0, size = permissions.length; i < size; i++) {
            permissions[i] = lists.get(i);
        }
        return permissions;
    }


    /**
     * Returns one PermissionInfo per input permission, in input order. Storage write, phone state
     * and camera get an icon and a label, and camera reuses the phone icon. Any other permission
     * still gets an entry, but nothing is set on it.
     */
    public List<PermissionInfo> buildPermissionInfos(List<String> permissions) {
        List<PermissionInfo> permissionInfos = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            PermissionInfo info = new PermissionInfo();
            String permission = permissions.get(i);
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    info.setIcon_res_id(R.mipmap.icon_permission_sd);
                    info.setMsg("存储空间");
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    info.setIcon_res_id(R.mipmap.icon_permission_mobile);
                    info.setMsg("设备识别信息");
                    break;
                case Manifest.permission.CAMERA:
                    info.setIcon_res_id(R.mipmap.icon_permission_mobile);
                    info.setMsg("照相");
                    break;
                default:
                    break;
            }
            permissionInfos.add(info);
        }
        return permissionInfos;
    }

    /**
     * Joins the labels with a separator between neighbours. Two permissions give label, separator,
     * label; three give two separators; an empty list gives an empty string.
     */
    public String getPermissionMessage(List<String> permissions) {
        List<PermissionInfo> permissionInfos = buildPermissionInfos(permissions);
        StringBuilder builder = new StringBuilder();
        int size = permissionInfos.size();
        for (int i = 0; i < size; i++) {
            builder.append("" + permissionInfos.get(i).getMsg());
            if (i != size - 1) {
                builder.append("和");
            }
        }
        return builder.toString();
    }

    /**
     * Uses the application context, so it needs no activity.
     */
    public boolean isPermissionGranted(String permission) {
        int check = ContextCompat.checkSelfPermission(BaseApp.appContext, permission);
        return check == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasStoragePermissions() {
        return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public boolean hasPhoneStatePermission() {
        return isPermissionGranted(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Replaces the listener that showRefusedDialog calls on a full grant; each request method also
     * overwrites it.
     */
    public void setGrantedPermissionListener(OnGrantedPermissionListener listener) {
        this.grantedListener = listener;
    }
}
