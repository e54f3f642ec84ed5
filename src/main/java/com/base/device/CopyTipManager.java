/*
 * Keeps the most recent copy-tip text in shared preferences as JSON under copy_tip_data, holding
 * at most one entry, and reads the copy_tip switch. addCopyTip calls isLatestCopyTip first and
 * stores the new text only when it differs, replacing the older entry.
 */
package com.base.device;

import android.text.TextUtils;

import com.base.bean.CopyTipData;
import com.base.bean.CopyTipInfo;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.SpUtil;

import java.util.List;

public class CopyTipManager {
    private static CopyTipManager instance;
    private String tag = getClass().getSimpleName();

    /**
     * 单例
     */
    public static CopyTipManager getInstance() {
        if (null == instance) {
            synchronized (CopyTipManager.class) {
                if (null == instance) {
                    instance = new CopyTipManager();
                }
            }
        }
        return instance;
    }

    public CopyTipData getCopyTipData() {
        // When nothing has been saved, it falls back to a JSON object with an empty list.
        String content = SpUtil.getString("copy_tip_data", "{\"list\":[]}");
        return JsonUtil.fromJson(CopyTipData.class, content);
    }

    public void saveCopyTipData(CopyTipData copyTipData) {
        String defaultJson = JsonUtil.toJson(copyTipData);
        SpUtil.putString("copy_tip_data", defaultJson);
    }

    /**
     * An empty argument counts as latest, so addCopyTip ignores it. An empty stored list returns
     * false. Otherwise only the first entry is compared, by exact string match.
     */
    public boolean isLatestCopyTip(String latestcopyTipContent) {
        if (TextUtils.isEmpty(latestcopyTipContent)) {
            return true;
        }
        CopyTipData copyTipData = getCopyTipData();
        List<CopyTipInfo> list = copyTipData.getList();
        if (list.size() <= 0) {
            return false;
        }
        CopyTipInfo info = list.get(0);
        if (latestcopyTipContent.equals(info.getContent())) {
            return true;
        }
        return false;
    }

    public void addCopyTip(String latestcopyTipContent) {
        if (isLatestCopyTip(latestcopyTipContent)) {
            return;
        }
        CopyTipInfo info = new CopyTipInfo();
        info.setContent(latestcopyTipContent);

        CopyTipData copyTipData = getCopyTipData();
        // The new text goes to the front, and removing index 1 drops the previous entry: [old]
        // becomes [new, old] and then [new].
        copyTipData.getList().add(0, info);
        if (copyTipData.getList().size() > 1) {
            copyTipData.getList().remove(1);
        }
        saveCopyTipData(copyTipData);
    }

    /**
     * 判断是否使用复制口令
     */
    public boolean isCopyTipEnabled() {
        // Stored as an int with default 1. Only the value 1 enables the feature; any other number
        // disables it.
        int searchHint = SpUtil.getInt("copy_tip", 1);
        LogUtil.info(tag, "searchHint:" + searchHint);
        return 1 == searchHint;
    }

}
