/*
 * Renders each PermissionInfo as a menu row that shows whether the permission is granted, followed
 * by a description line. Tapping the row opens the app's system settings screen. Tapping the
 * description opens the entry's url through the hosting activity's openH5.
 */
package com.dormerio.setting.permission;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.base.util.ScreenUtils;
import com.base.widget.MenuView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.base.bean.PermissionInfo;

import java.util.List;

public class PermissionAdapter extends BaseAdapter {

    public PermissionAdapter(@Nullable List<PermissionInfo> data) {
        super(R.layout.item_permission, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Both casts assume the adapter holds only PermissionInfo items and uses BaseHolder
        // holders.
        convertItem((BaseHolder) holder, (PermissionInfo) item);
    }

    protected void convertItem(BaseHolder holder, final PermissionInfo info) {

        MenuView permissionView = holder.getView(R.id.permission_item_view);
        // Only the value 1 counts as granted; 0 or any other value shows the prompt to open
        // settings.
        if (info.getOpen()==1){
            permissionView.getDetailView().setText("已开启");
        }else{
            permissionView.getDetailView().setText("去设置");
        }

        permissionView.getMenuTitleTxt().setText(info.getAction());
        permissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context must be an Activity, or this cast throws when the row is
                // tapped.
                ScreenUtils.openAppSettings((Activity) mContext);
            }
        });

        LinearLayout descLayout = holder.getView(R.id.permission_desc_layout);
        TextView descTxt = holder.getView(R.id.permission_desc_txt);
        descTxt.setText(info.getContent());
        // This click needs the context to be an ExtraBaseActivity. Because info is final, each
        // listener keeps the url of its own row.
        descLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ExtraBaseActivity)mContext).openH5(info.getUrl());
            }
        });
    }
}
