package com.dormerio.e;

import android.content.Context;

import com.base.dialog.TipDialog;
import com.dormerio.R;

/**
 * 支付宝账号已修改过、不能再修改时的提示
 */
public class AlipayModifyNotice {

    public static void show(Context context) {
        new TipDialog(context)
                .setTitle(context.getString(R.string.alipay_modify_notice_title))
                .setContent(context.getString(R.string.alipay_modify_notice))
                .render();
    }
}
