/*
 * Shows the outcome of a sign-in action in a dialog. The message text is rendered as HTML, and an
 * optional ad image and an optional button are revealed only when the response data carries them.
 * Tapping either one dismisses the dialog and then navigates with SkipUtil, using that entry's
 * AdInfo.
 */
package com.dormerio.signIn;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseNoneDialog;
import com.base.device.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.SignInActionBean;
import com.dormerio.common.bean.SignInActionData;
import com.dormerio.common.util.SkipUtil;

/**
 * 签到操作对话框
 */

public class SignInActionDialog extends BaseNoneDialog {

    @BindView(R.id.dialog_sign_in_action_txt)
    TextView dialogSignInActionTxt;
    @BindView(R.id.dialog_sign_in_action_img)
    SimpleDraweeView dialogSignInActionImg;
    @BindView(R.id.dialog_sign_in_action_btn)
    TextView dialogSignInActionBtn;

    public SignInActionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_in_action;
    }

    @Override
    protected void initUI() {

    }

    /**
     * Fills the views and then displays the dialog; actionBean must be non-null. A null data
     * object leaves only the message text set, and the image and button keep the visibility the
     * layout gives them unless their AdInfo is present.
     */
    public void show(SignInActionBean actionBean){
        SignInActionData data= actionBean.getData();
        dialogSignInActionTxt.setText(Html.fromHtml(actionBean.getError_message()));
        if(data!=null){
            // Declared final so the click listener below can capture it.
            final AdInfo adInfo=data.getAd_info();
            if(adInfo!=null){
                ImageLoader.getInstance().loadUrl(dialogSignInActionImg,adInfo.getPic());
                dialogSignInActionImg.setVisibility(View.VISIBLE);
                dialogSignInActionImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        SkipUtil.navigate(context,adInfo);
                    }
                });
            }

            // The button is filled independently of the image, so either one, both or neither may
            // show.
            final AdInfo btnInfo=data.getBtn_info();
            if(btnInfo!=null){
                dialogSignInActionBtn.setVisibility(View.VISIBLE);
                dialogSignInActionBtn.setText(btnInfo.getTitle());
                dialogSignInActionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();

                        SkipUtil.navigate(context,btnInfo);
                    }
                });
            }
        }

        // The dialog is shown only after every view has been filled.
        super.show();
    }
}
