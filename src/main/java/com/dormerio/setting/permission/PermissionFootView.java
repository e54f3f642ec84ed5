/*
 * Renders the footer below the permission list, which offers a menu item for withdrawing consent.
 * setData keeps the privacy block of the loaded data and hides the item when that block is absent.
 * Tapping the item opens a confirmation dialog with the privacy content. Confirming logs the user
 * out, clears the default preferences, finishes every activity listed in ActivityStack and starts
 * SplashActivity.
 */
package com.dormerio.setting.permission;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.base.dialog.BaseDialog;
import com.base.dialog.TipDialog;
import com.base.util.ActivityStack;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.base.widget.BaseLayout;
import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.common.bean.PermissionData;
import com.dormerio.common.bean.PermissionPrivacyInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.splash.SplashActivity;

/**
 * 撤销同意
 */

public class PermissionFootView extends BaseLayout<PermissionData> {
    @BindView(R.id.setting_cancel_menu_view)
    MenuView cancelView;

    /**
     * Only setData sets this field, so it stays null until data arrives, and the click handler
     * checks for that.
     */
    PermissionPrivacyInfo permissionPrivacyInfo;

    public PermissionFootView(Context context) {
        super(context);
    }

    public PermissionFootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionFootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_permission_foot;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing before the data loads or when the privacy block has no text
                // to show.
                if (permissionPrivacyInfo==null){
                    return;
                }
                if (TextUtils.isEmpty(permissionPrivacyInfo.getContent())){
                    return;
                }

                BaseDialog tipDialog = new TipDialog(getContext())
                        .setContent(permissionPrivacyInfo.getContent())
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setConfirmListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //退出
                                UserPrefs.getInstance().logout();
                                SpUtil.clearDefaultPrefs();

                                //finish所有
                                for (int i=0;i<ActivityStack.activities.size();i++){
                                    LogUtil.info(TAG,"finish Activity:"+ActivityStack.activities.get(i).getClass().getSimpleName()+",i:"+i);
                                    ActivityStack.activities.get(i).finish();
                                }
                                //去开屏页
                                Intent intent1 = new Intent(getContext(), SplashActivity.class);
                                // SplashActivity is started from this view's context once all the
                                // finish calls have been made.
                                getContext().startActivity(intent1);
                            }
                        });
                tipDialog.showWithButtons();
            }
        });
    }


    @Override
    public void setData(PermissionData permissionData) {
        // super.setData runs first. permissionData must be non-null, because the next line reads
        // from it.
        super.setData(permissionData);

        permissionPrivacyInfo = permissionData.getPrivacy();
        if (permissionPrivacyInfo ==null){
            // GONE, not INVISIBLE, so the footer takes no space when there is no privacy block.
            cancelView.setVisibility(GONE);
            return;
        }

        cancelView.setVisibility(VISIBLE);
        // The menu title comes from the privacy action, while the confirmation dialog shows its
        // content.
        cancelView.getMenuTitleTxt().setText(permissionPrivacyInfo.getAction());
    }
}
