/*
 * Builds an Android Dialog from a shared frame layout. A subclass supplies the background, the
 * content layout, an optional bottom layout and the width. The constructor does all the assembly:
 * it inflates the parts and binds ButterKnife fields on the content view. It then runs
 * initBaseBefore, initUI and initBaseAfter in that order, and callers use show, dismiss and the
 * cancel setters afterwards.
 */
package com.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.base.R;
import com.base.util.ScreenUtils;

public abstract class BaseBodyDialog {

    protected String simpleName = getClass().getSimpleName();
    protected Dialog dialog;
    protected Context context;
    LinearLayout allLayout;
    LinearLayout contentLayout;
    LinearLayout bottomLayout;

    protected abstract int getBackground();

    protected abstract int getLayoutId();

    protected int getBottomLayoutId() {
        return 0;
    }

    protected abstract void initUI();

    public int getTheme() {
        return R.style.dialog;
    }

    public BaseBodyDialog(Context context) {

        this.context = context;
        // With a null context the constructor stops here, so dialog and the layouts stay null and
        // isShowing reports false.
        if (context == null) {
            return;
        }
        dialog = new Dialog(context, getTheme());
        dialog.setContentView(R.layout.dialog_base_body);
        allLayout = (LinearLayout) dialog.findViewById(R.id.dialog_all_layout);
        // A resource ID of 0 or less sets no background, leaving whatever the frame layout
        // declares.
        if (getBackground() > 0) {
            allLayout.setBackgroundResource(getBackground());
        }
        ViewGroup.LayoutParams params = allLayout.getLayoutParams();
        params.width = getDialogWidth();
        contentLayout = (LinearLayout) dialog.findViewById(R.id.dialog_content_layout);
        bottomLayout = (LinearLayout) dialog.findViewById(R.id.dialog_bottom_layout);

        View contentView = View.inflate(context, getLayoutId(), null);
        contentLayout.addView(contentView);

        // The bottom container is shown only when a subclass returns a positive layout ID; the
        // default of 0 hides it.
        if (getBottomLayoutId() > 0) {
            View bottom = View.inflate(context, getBottomLayoutId(), null);
            bottomLayout.addView(bottom);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        // Binding runs against the content view only, so annotated fields must live in the
        // getLayoutId layout, while views in the bottom layout have to be found through dialog.
        ButterKnife.bind(this, contentView);

        // The hooks run after binding and after the bottom layout is added, so they can use bound
        // fields and the bottom views.
        initBaseBefore();
        initUI();
        initBaseAfter();
    }

    protected void initBaseBefore() {
    }

    protected void initBaseAfter() {

    }

    protected int getDialogWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public BaseBodyDialog show() {
        if (isShowing()) {
            return this;
        }
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    public Context getContext() {
        return context;
    }

    public void setCanceledOnTouchOutside(boolean b) {
        dialog.setCanceledOnTouchOutside(b);
    }

    public void setCancelable(boolean b){
        dialog.setCancelable(b);
    }
}
