/*
 * Tip dialog whose title and content come from string resources; show can record the automatic
 * reminder before rendering.
 */
package com.dormerio.dialog;

import android.content.Context;

import com.base.dialog.TipDialog;
import com.base.util.SpUtil;
import com.dormerio.R;

/**
 * 下载应用赚集分宝的规则提醒
 */
public class RuleRemindDialog extends TipDialog {

    public RuleRemindDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.jfq_rule_title));
        setContent(context.getString(R.string.jfq_rule_content));
    }

    /**
     * type 0：进入页面时的自动提醒，记下“已提醒”（downloadapp_rule_remind = 1），之后不再自动打开；
     * type 1：点标题栏的问号打开
     */
    public void show(int type) {
        if (type == 0) {
            // Only type 0 sets downloadapp_rule_remind to 1; any other type, such as 1, renders
            // without touching it.
            SpUtil.putInt("downloadapp_rule_remind", 1);
        }
        render();
    }
}
