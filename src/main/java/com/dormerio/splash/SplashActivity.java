/*
 * Splash screen that gates first launch and then hands off to the presenter. On a fresh install
 * whose declaration is not yet confirmed, it stops unofficial-channel builds with an exit dialog
 * and otherwise shows a declaration dialog; after that, or on later launches, it runs a one-time
 * permission prompt. Each path that continues reaches startUse, which starts init work and asks
 * the presenter to schedule the launch; the presenter later calls openGuide or openMain, and both
 * finish this activity. Progress is kept in the SpUtil keys first_declare,
 * install_permission_option and first_init_push.
 */
package com.dormerio.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.base.bean.ActivityParamBean;
import com.base.dialog.TipDialog;
import com.base.interfaces.IBasePresenter;
import com.base.permission.PermissionManager;
import com.base.util.ChannelUtil;
import com.base.util.ListUtil;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.dialog.DeclareDialog;
import com.dormerio.common.event.ClickEvent;
import com.dormerio.common.event.ScrollEvent;
import com.dormerio.common.helper.PushHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.main.MainActivity;
import com.dormerio.splash.guide.GuideActivity;
import com.dormerio.third.jiGuang.JiGuangHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends ExtraBaseActivity implements ISplashContract.View {

    @Override
    protected int getBackgroundColor() {
        return android.R.color.transparent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean openCheckNecessaryPermission() {
        // The base class's mandatory-permission check is switched off; permissions are handled by
        // checkPermissions instead.
        return false;
    }

    @Override
    protected String[] checkNecessaryPermission() {
        return new String[0];
    }

    @Override
    protected boolean isStatusBarLight() {
        return false;
    }

    public IBasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only reads the mode; the stored version code is written later by applyOpenMode, so an
        // install abandoned at a dialog still counts as INSTALL on the next launch.
        OpenModeEnum ome = ((ISplashContract.Presenter) presenter).getOpenMode();

        // Defaults to true, so the declaration is shown until its button has been pressed once.
        boolean firstDeclare = SpUtil.getBoolean("first_declare", true);
        // Both conditions are needed: an upgrade or normal launch skips the dialogs, and so does
        // an install whose declaration was already accepted.
        if (ome == OpenModeEnum.INSTALL && firstDeclare) {
            //首次安装

            //判断渠道
            if (!ChannelUtil.isOfficialChannel()) {
                // Non-cancelable dialog whose only button closes the activity, so an
                // unofficial-channel install never reaches the permission check.
                final TipDialog tipDialog = new TipDialog(context);
                tipDialog.setCanceledOnTouchOutside(false);
                tipDialog.setCancelable(false);
                tipDialog.setTitle("温馨提示")
                        .setContent("当前安装示例商城应用非官网正版授权，请到各大市场搜索“示例商城”下载正版使用")
                        .setConfirmText("退出").showWithButtons();
                tipDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        finish();
                    }
                });

                return;
            }

            //弹出免责声明
            final DeclareDialog declareDialog = new DeclareDialog(context);
            declareDialog.show();

            // The flag is cleared only from this button, so the declaration returns on later
            // launches until the user presses it.
            declareDialog.getDeclareBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    declareDialog.dismiss();

                    //不再提示过第一次进入
                    SpUtil.putBoolean("first_declare", false);

                    //权限管理
                    checkPermissions();
                }
            });

        } else {
            //非首次安装或已确认声明
            checkPermissions();
        }
    }

    /**
     * Returns true only once install_permission_option has been set, which checkPermissions does
     * on its first run.
     */
    @Override
    protected boolean openUmengAnalytics() {
        //判断是否是第一次授权 统计
        String option = SpUtil.getString("install_permission_option", "");
        if (!TextUtils.isEmpty(option)) {
            return true;
        }

        return false;
    }

    private void checkPermissions() {
        //判断授权
        String option = SpUtil.getString("install_permission_option", "");
        LogUtil.info(tag, "option:" + option);
        if (TextUtils.isEmpty(option)) {
            // Written before prompting, so the permission dialog appears at most once across
            // launches whatever the user chooses.
            SpUtil.putString("install_permission_option", "over");

            //判断权限
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            };

            // Collects only the permissions not yet granted; if both are already granted, the
            // dialog is skipped.
            final List<String> notGranted = new ArrayList<>();
            for (String permission : permissions) {
                LogUtil.info(tag, "permission:" + permission);
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    notGranted.add(permission);
                    LogUtil.info(tag, "permission close:" + permission);
                } else {
                    LogUtil.info(tag, "permission open:" + permission);
                }
            }

            if (ListUtil.isEmpty(notGranted)) {
                startUse();
                return;
            }

            // The message describes only the missing permissions, as worded by PermissionManager.
            final TipDialog tipDialog = new TipDialog(context);
            String message = PermissionManager.getInstance().getPermissionMessage(notGranted);
            tipDialog.setTitle("示例商城需要获取以下权限，未授权将无法正常使用示例商城的全部功能。");
            tipDialog.setContent(message);
            tipDialog.setCancelText("拒绝");
            tipDialog.setConfirmText("允许授权");
            tipDialog.render();
            tipDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();

                    // Copies the list into the array form requestPermissions needs.
                    String[] permissions = new String[notGranted.size()];
                    for (int i = 0; i < notGranted.size(); i ++) {
                        permissions[i] = notGranted.get(i);
                    }

                    // The outcome arrives in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(context, permissions, 10001);
                }
            });

            // Refusing still calls startUse, so the app continues without the permissions either
            // way.
            tipDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();

                    startUse();
                }
            });
        } else {
            startUse();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.info(tag, "onRequestPermissionsResult requestCode:" + requestCode +
            ",permissions:" + permissions.length + ",grantResults:" + grantResults.length);

        // Proceeds regardless of the request code or which permissions were granted.
        startUse();
    }

    @Override
    protected boolean hasNavBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void startUse() {
        // Posted before the null check, so this event goes out even when there is no presenter.
        EventBus.getDefault().post(new ScrollEvent());

        // Without a presenter nothing can schedule the launch, so the remaining start-up work is
        // skipped too.
        if (presenter == null) {
            return;
        }

        LogUtil.info(tag, "startUse");

        //加载common
        ApiRequests2.loadInitConfig();

        // Defaults to 0, so the ClickEvent is posted only on the first run that reaches here; the
        // key is then set to 1.
        if(SpUtil.getInt("first_init_push", 0) == 0){
            EventBus.getDefault().post(new ClickEvent());
            SpUtil.putInt("first_init_push", 1);

        }
        String userId = UserPrefs.getInstance().getUserId();
        String pushId = UserPrefs.getInstance().getPushId();
        // The push alias is registered only for a signed-in user, identified by a non-empty user
        // id.
        if (!TextUtils.isEmpty(userId)) {
            //用戶id 和pushId關聯
            PushHelper.getInstance().addPushIdAlias(pushId);
        }

        //加载极光
        JiGuangHelper.getHelper().init();

        ((ISplashContract.Presenter) presenter).scheduleLaunch();
    }

    public ISplashContract.Presenter createPresenter() {
        return new SplashPresenter(this);
    }

    /**
     * Passes the mode's numeric code to GuideActivity as the ActivityParamBean type, then finishes
     * this activity so it leaves the back stack.
     */
    @Override
    public void openGuide(OpenModeEnum ome) {
        ActivityParamBean bean = new ActivityParamBean();
        LogUtil.info(tag, "open mode code:" + ome.getCode());
        bean.setType(ome.getCode());
        launchActivityWithParam(GuideActivity.class, bean);
        finish();
    }

    /**
     * Same hand-off as openGuide, but with no parameters.
     */
    @Override
    public void openMain() {
        launchActivity(MainActivity.class);

        finish();
    }
}
