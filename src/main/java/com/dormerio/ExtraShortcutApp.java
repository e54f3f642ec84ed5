/*
 * Adds a layer to the application class that, on Android 8.0 and later, publishes two launcher
 * shortcuts opening the search and order screens. Each shortcut is first described as an
 * IconShortcutInfo and then turned into a platform ShortcutInfo. The whole list then replaces the
 * app's dynamic shortcuts in one call. It runs after the parent onCreate, which registers the
 * activity lifecycle callbacks.
 */
package com.dormerio;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.dormerio.common.bean.IconShortcutInfo;
import com.dormerio.search.SearchActivity;
import com.dormerio.user.order.OrderActivity;

import java.util.ArrayList;
import java.util.List;

public class ExtraShortcutApp extends ExtraStatusApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // ShortcutManager exists only from API 26, so the call is guarded at runtime as well as
        // annotated.
        if (Build.VERSION.SDK_INT >= 26) {
            initShortcuts();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initShortcuts() {
        try {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutList = new ArrayList<>();
            List<IconShortcutInfo> infoList = new ArrayList<>();
            {
                IconShortcutInfo shortcut = new IconShortcutInfo();
                shortcut.setTitle("搜索");
                shortcut.setDetail("拿返利找优惠券");
                shortcut.setCls(SearchActivity.class);
                shortcut.setIcon_res_id(R.mipmap.icon_shortcut_search);
                infoList.add(shortcut);
            }
            {
                IconShortcutInfo shortcut = new IconShortcutInfo();
                shortcut.setTitle("订单");
                shortcut.setDetail("确认收货领取返利");
                shortcut.setCls(OrderActivity.class);
                shortcut.setIcon_res_id(R.mipmap.icon_shortcut_order);
                infoList.add(shortcut);
            }

            // The loop stops at whichever is smaller, the launcher's per-activity limit or the
            // list size; with a limit of 4 it builds both shortcuts, and with a limit of 1 only
            // the search one.
            for (int i = 0; i < shortcutManager.getMaxShortcutCountPerActivity(); i++) {
                if (i >= infoList.size()) {
                    break;
                }

                IconShortcutInfo info = infoList.get(i);
                Intent intent = new Intent(this, info.getCls());
                // A shortcut intent must carry an action, otherwise building the ShortcutInfo
                // throws.
                intent.setAction(Intent.ACTION_VIEW);

                // IDs come from the position, id0 and id1, so every launch reuses the same IDs for
                // the same entries.
                ShortcutInfo shortcut = new ShortcutInfo.Builder(this, "id" + i)
                        .setShortLabel(info.getTitle())
                        .setLongLabel(info.getDetail())
                        .setIcon(Icon.createWithResource(this, info.getIcon_res_id()))
                        .setIntent(intent)
                        .build();
                shortcutList.add(shortcut);
            }

            // setDynamicShortcuts replaces every previously published dynamic shortcut with this
            // list.
            shortcutManager.setDynamicShortcuts(shortcutList);
        } catch (Exception e) {
        }
    }
}
