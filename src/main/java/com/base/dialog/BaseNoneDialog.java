/*
 * Gives the base dialog a different drawable background and a width of screen width minus twice
 * the side margin dimension, and keeps the bottom layout hidden by default.
 */
package com.base.dialog;

import android.content.Context;

import com.base.R;
import com.base.util.ScreenUtils;

public abstract class BaseNoneDialog extends BaseBodyDialog {


    public BaseNoneDialog(Context context) {
        super(context);
    }

    @Override
    protected int getBackground() {
        return R.drawable.shape_dialog_none;
    }

    @Override
    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth() - (int) dialog.getContext().getResources().getDimension(R.dimen.dialog_margin_left_right) * 2;
    }
}
