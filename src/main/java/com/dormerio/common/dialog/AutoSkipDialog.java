/*
 * Shows a short tip dialog that closes itself after two seconds and then notifies a listener, or
 * notifies at once when there is no tip text. showAutoSkip fills the bound text view and shows the
 * dialog. It then posts a delayed task that checks the activity and dialog state before dismissing
 * and calling onAutoSkip.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseNoneDialog;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.interfaces.OnDialogAutoSkipListener;

public class AutoSkipDialog extends BaseNoneDialog{
    @BindView(R.id.dialog_auto_skip_txt)
    TextView dialogAutoSkipTxt;

    public AutoSkipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {

    }

    public void showAutoSkip(String tips, final OnDialogAutoSkipListener listener){
        // Null or empty tips skip the dialog entirely, and the listener fires synchronously before
        // showAutoSkip returns.
        if (TextUtils.isEmpty(tips)){
            if (listener != null){
                listener.onAutoSkip();
            }
            return;
        }

        dialogAutoSkipTxt.setText(tips);

        super.show();

        // new Handler() uses the calling thread's Looper, so showAutoSkip must be called from a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 判断Activity，Dialog生命周期状态，以免crash
                if (((ExtraBaseActivity)getContext()).isFinishing()){
                    return;
                }

                // If something else closed the dialog within the 2000 ms, the listener is never
                // called.
                if (!isShowing()){
                    return;
                }

                dismiss();
                if (listener != null){
                    listener.onAutoSkip();
                }
            }
        },2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auto_skip;
    }
}
