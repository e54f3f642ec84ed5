/*
 * Sets up a tip dialog that explains the T3 price and offers a way to the membership level page.
 * The confirm button sends a user who is not logged in to the login screen and leaves the dialog
 * open. A logged-in user has the dialog closed and the level page opened.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.view.View;

import com.base.activity.BaseActivity;
import com.base.dialog.TipDialog;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.user.level.LevelActivity;
import com.dormerio.user.login.LoginActivity;

public class TPriceDialog extends TipDialog {
    public TPriceDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        // Runs the parent setup first so the base dialog is prepared before its title, content and
        // button texts are set.
        super.initUI();

        setTitle("温馨提示")
                .setContent("T3价：会员等级T3专享价，比其他等级会员获得更高返利")
                .setCancelText("好的")
                .setConfirmText("查看升级VIP")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Assumes the dialog was built with an ExtraBaseActivity context; with any
                        // other context this cast throws ClassCastException.
                        if (!LoginHelper.getInstance().isLoggedIn()) {
                            ((ExtraBaseActivity) context).launchActivity(LoginActivity.class);
                            return;
                        }
                        dismiss();
                        ((BaseActivity) getContext()).launchActivity(LevelActivity.class);
                    }
                });
    }
}
