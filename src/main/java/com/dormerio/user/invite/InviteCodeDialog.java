/*
 * Shows a dialog with a text field for the invite code and a confirm button labelled 确定, and opens
 * the soft keyboard on that field after showing.
 */
package com.dormerio.user.invite;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.EditText;

import butterknife.BindView;

import com.base.dialog.BaseBodyDialog;
import com.base.dialog.BaseDialog;
import com.base.util.KeyboardUtil;
import com.dormerio.R;

/**
 * 邀请码录入
 */

public class InviteCodeDialog extends BaseDialog {

    /**
     * Created along with the dialog, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    private Handler handler = new Handler();
    @BindView(R.id.invite_code_edit)
    EditText inviteCodeEdit;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_code;
    }

    @Override
    protected void initUI() {
        setConfirmText("确定");
    }

    @Override
    public BaseBodyDialog show() {
        // A plain show goes through showWithButtons, so the delayed keyboard opening applies
        // either way.
        return showWithButtons();
    }


    public EditText getInviteCodeEdit() {
        return inviteCodeEdit;
    }

    public InviteCodeDialog(Context context) {
        super(context);
    }

    @Override
    public BaseDialog showWithButtons() {
        super.showWithButtons();
        // After 500 ms the keyboard opens on the code field unless the activity is finishing; the
        // cast requires the dialog's context to be an Activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (((Activity) context).isFinishing()) {
                    return;
                }
                KeyboardUtil.showSoftInput(inviteCodeEdit);
            }
        }, 500);
        return this;
    }
}
