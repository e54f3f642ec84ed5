/*
 * Shows a list of permissions with their grant state, plus a footer for withdrawing consent. init
 * builds the adapter and the footer, attaches them to the list and calls onRefresh. When data
 * arrives, the presenter sets the list and calls showPermissions, which hands the PermissionData
 * to the footer and marks the granted entries. Each time the screen resumes, for example after the
 * user returns from system settings, the states are checked again one second later and the list is
 * redrawn.
 */
package com.dormerio.setting.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.bean.PermissionData;
import com.base.bean.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理
 */

public class PermissionActivity extends ExtraListBaseActivity implements IPermissionContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    PermissionAdapter adapter;

    PermissionFootView footView;

    @Override
    public IBasePresenter getPresenter() {
        // Returns a new PermissionPresenter on each call rather than a cached one.
        return createPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavBarTitle("权限管理");
        // The adapter starts empty, and its rows are filled once the data loads.
        adapter = new PermissionAdapter(new ArrayList());

        footView = new PermissionFootView(activity);
        // The footer is added before the adapter is attached, so it sits below all permission
        // rows.
        adapter.addFooterView(footView);

        xListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is off, so the onRefresh call below is the only load this class starts.
        xListView.setRefreshEnabled(false);
        xListView.setAdapter(adapter,false);

        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    public IPermissionContract.Presenter createPresenter(){
        return new PermissionPresenter(this);
    }

    @Override
    public void showPermissions(PermissionData permissionData) {
        try {
            footView.setData(permissionData);
            // Any exception from the footer or from the state check is logged and swallowed. A
            // null permissionData, for example, throws inside setData and leaves the screen
            // unchanged.
            updatePermissionStates(adapter.getData());
        }catch (Exception e){
            Log.e("PermissionActivity", "showPermissions failed", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs one second after resume and only if the activity still exists and is not
        // finishing, because the posted Runnable can outlive the screen.
        xListView.postDelayed(new Runnable() {//延迟刷新权限状态
            @Override
            public void run() {
                //页面销毁
                if(activity == null){
                    return;
                }
                if(activity.isFinishing()){
                    return;
                }
                updatePermissionStates(adapter.getData());
                adapter.notifyDataSetChanged();
            }
        },1000);
    }

    /**
     * 设置权限开关状态
     */
    private void updatePermissionStates(List<PermissionInfo> list)
    {
        // open is only ever set to 1 here. Entries whose permission is not granted keep the value
        // they already had.
        for (int i=0;i<list.size();i++)
        {
            PermissionInfo info = list.get(i);
            // Type 1 is checked against CAMERA, type 2 against READ_EXTERNAL_STORAGE and type 3
            // against READ_PHONE_STATE, and any other type is left as it is. For example, the type
            // 2 entry becomes open once READ_EXTERNAL_STORAGE is granted.
            switch (info.getType()){
                case 1://相机
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED){
                        info.setOpen(1);
                    }
                    break;
                case 2://存储
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED){
                        info.setOpen(1);
                    }
                    break;
                case 3://电话权限
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED){
                        info.setOpen(1);
                    }
                    break;
            }
        }
    }
}
