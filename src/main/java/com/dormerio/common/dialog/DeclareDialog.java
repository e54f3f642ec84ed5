/*
 * Agreement dialog that cannot be cancelled, with links to the user protocol and privacy protocol
 * pages and an exit link. The accept button is exposed through getDeclareBtn so the caller
 * attaches the accept action. The two links and exit are routed through onViewClicked.
 */
package com.dormerio.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.dialog.BaseNoneDialog;
import com.base.widget.BtnView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;

public class DeclareDialog extends BaseNoneDialog {

    @BindView(R.id.dialog_declare_user_txt)
    TextView dialogDeclareUserTxt;                  // 《用户使用协议》
    @BindView(R.id.dialog_declare_privacy_txt)
    TextView dialogDeclarePrivacyTxt;               // 《用户隐私协议》
    @BindView(R.id.dialog_declare_btn)
    BtnView dialogDeclareBtn;

    public DeclareDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        // With back and outside touches disabled, only the exit link or the caller's action on the
        // accept button leaves this dialog.
        setCancelable(false);               // 禁止返回键
        setCanceledOnTouchOutside(false);   // 禁止屏幕点击事件
    }

    /**
     * The dialog sets no listener on this button itself.
     */
    public BtnView getDeclareBtn() {
        return dialogDeclareBtn;
    }

    @OnClick({R.id.dialog_declare_exit_txt, R.id.dialog_declare_privacy_txt, R.id.dialog_declare_user_txt})
    public void onViewClicked(View view) {// 按钮处理
        // Exit finishes the host activity rather than only dismissing the dialog. The protocol
        // links require the context to be an ExtraBaseActivity.
        switch (view.getId()) {
            case R.id.dialog_declare_user_txt:  // 《用户使用协议》
                ((ExtraBaseActivity) getContext()).openH5(WebUrls.userProtocolUrl());
                break;
            case R.id.dialog_declare_privacy_txt:  // 《用户隐私协议》
                ((ExtraBaseActivity) getContext()).openH5(WebUrls.privacyProtocolUrl());
                break;
            case R.id.dialog_declare_exit_txt:
                ((Activity) getContext()).finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_declare;
    }
}
