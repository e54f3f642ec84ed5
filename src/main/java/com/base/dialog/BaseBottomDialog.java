/*
 * Dialog variant of BaseBodyDialog with a white background that pins its window to the bottom of
 * the screen.
 */
package com.base.dialog;

import android.content.Context;
import android.view.Gravity;

import com.base.R;

/**
 * 从底部弹出、铺满屏宽的对话框
 */
public abstract class BaseBottomDialog extends BaseBodyDialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected int getBackground() {
        return R.color.white;
    }

    @Override
    protected void initBaseBefore() {
        super.initBaseBefore();
        // Runs after the parent setup so that the gravity is applied to the window the parent
        // prepared.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public BaseBodyDialog showDialog() {
        return show();
    }
}
