/*
 * Adds a confirm and cancel button bar to the base dialog, inset from the screen edges and drawn
 * on a drawable background. Both buttons dismiss the dialog by default. The cancel button and its
 * divider appear only when cancel text was set before showing.
 */
package com.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.base.R;
import com.base.util.ScreenUtils;
import com.base.widget.BtnView;

public abstract class BaseDialog extends BaseBodyDialog {

    BtnView confirmBtn;
    BtnView cancelBtn;
    View divider;

    private String cancelText;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getBottomLayoutId() {
        return R.layout.dialog_base_bottom;
    }

    @Override
    protected abstract int getLayoutId();

    @Override
    protected int getBackground() {
        return R.drawable.shape_dialog_bg;
    }

    @Override
    protected int getDialogWidth() {
        // The cast applies to the margin before doubling: with a 1080 px screen and a 30.6 px
        // margin, the width is 1080 - 30*2 = 1020.
        return ScreenUtils.getScreenWidth() - (int) dialog.getContext().getResources().getDimension(R.dimen.dialog_margin_left_right) * 2;
    }

    @Override
    protected void initBaseBefore() {
        // This runs inside the base constructor after the bottom layout is inflated, so these
        // lookups find its views, and it runs before initUI.
        confirmBtn = (BtnView) dialog.findViewById(R.id.confirm_btn);
        cancelBtn = (BtnView) dialog.findViewById(R.id.cancel_btn);
        divider = dialog.findViewById(R.id.divider_view);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected abstract void initUI();

    /**
     * Replaces the default dismissing listener, so confirm leaves the dialog open unless the new
     * listener dismisses it.
     */
    public BaseDialog setConfirmListener(View.OnClickListener confirmListener) {
        confirmBtn.setOnClickListener(confirmListener);
        return this;
    }

    public BaseDialog setCancelListener(View.OnClickListener cancelListener) {
        cancelBtn.setOnClickListener(cancelListener);
        return this;
    }

    public BaseDialog setConfirmText(String content) {
        confirmBtn.setText(content);
        return this;
    }

    /**
     * The text is only stored here and showWithButtons applies it, so it must be set before
     * showing.
     */
    public BaseDialog setCancelText(String content) {
        cancelText = content;
        return this;
    }

    @Override
    public BaseBodyDialog show() {
        return showWithButtons();
    }

    public BaseDialog showWithButtons() {
        if (TextUtils.isEmpty(cancelText)) {
            cancelBtn.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            cancelBtn.setText(cancelText);
        }
        // Calls the base show directly, which avoids looping back through this class's overridden
        // show.
        super.show();
        return this;
    }

    public BtnView getConfirmBtn() {
        return confirmBtn;
    }

    public BtnView getCancelBtn() {
        return cancelBtn;
    }
}
