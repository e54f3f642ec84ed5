/*
 * Copies text to and reads text from the system clipboard through BaseApp.context, choosing the
 * ClipboardManager API by SDK level. copy and copySilently both delegate to copyWithTip, which
 * also records the text with CopyTipManager and shows an optional toast. getClipboardText returns
 * an empty string, never null, whenever there is no usable text.
 */
package com.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.base.BaseApp;
import com.base.device.CopyTipManager;

public class ClipboardUtil {
    /**
     * 复制到剪切板（会有已复制成功提示）
     */
    public static void copy(String text) {
        // Shows a fixed confirmation toast after copying.
        copyWithTip(text, "已复制成功");
    }

    /**
     * 复制到剪切板（不会有已复制成功提示）
     */
    public static void copySilently(String text) {
        // Passing an empty tip makes copyWithTip skip the toast.
        copyWithTip(text, "");
    }

    /**
     * 复制到剪切板
     */
    public static void copyWithTip(String text, String tip) {
        // Null or empty text returns before touching the clipboard, so nothing is recorded in
        // CopyTipManager and no toast appears.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // From API 11 the content ClipboardManager takes a ClipData with a null label; older
        // devices use the text-only manager from android.text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager c = (ClipboardManager) BaseApp.context.getSystemService(Context.CLIPBOARD_SERVICE);
            c.setPrimaryClip(ClipData.newPlainText(null, text));
        } else {
            android.text.ClipboardManager c = (android.text.ClipboardManager) BaseApp.context.getSystemService(Context.CLIPBOARD_SERVICE);
            c.setText(text);
        }

        // addCopyTip is skipped when isLatestCopyTip reports true for this text.
        if (!CopyTipManager.getInstance().isLatestCopyTip(text)) {
            CopyTipManager.getInstance().addCopyTip(text);
        }

        // The toast appears only for a non-empty tip.
        if (!TextUtils.isEmpty(tip)) {
            ToastUtil.show(tip + "");
        }
    }

    /**
     * 读取剪切板
     */
    public static String getClipboardText() {
        String text = "";
        // Only the first item of the primary clip is read. A non-text item returns null from
        // getText, which ends up as an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager c = (ClipboardManager) BaseApp.context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (c.hasPrimaryClip()) {
                ClipData data = c.getPrimaryClip();
                if (data == null) {
                    return text;
                }
                ClipData.Item item = data.getItemAt(0);
                if (item == null) {
                    return text;
                }
                CharSequence t = item.getText();
                if (TextUtils.isEmpty(t)) {
                    return text;
                } else {
                    text = t.toString();
                }
            } else {
                text = "";
            }
        } else {
            // Pre-API-11 path: the clipboard holds plain text only, so a null or empty value also
            // maps to an empty string.
            android.text.ClipboardManager c = (android.text.ClipboardManager) BaseApp.context.getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence t = c.getText();
            if (TextUtils.isEmpty(t)) {
                text = "";
            } else {
                text = t.toString();
            }
        }

        return text;
    }
}
