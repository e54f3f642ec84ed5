/*
 * Confirm/cancel dialog asking the user to authorize reading cart data, with a tappable checkbox
 * row. initUI sets the button labels, the HTML-formatted content and the toggle handler.
 * saveAuthorizeState writes the toggle to ConfigHelper and returns the dialog for chaining.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.dialog.BaseDialog;
import com.dormerio.R;
import com.dormerio.common.helper.ConfigHelper;

public class CartTipDialog extends BaseDialog{

    @BindView(R.id.dialog_cart_tip_content_txt)
    TextView dialogCartTipContentTxt;                  // 提示信息
    @BindView(R.id.dialog_cart_tip_status_img)
    ImageView dialogCartTipStatusImg;                  // 状态图片
    @BindView(R.id.dialog_cart_tip_status_layout)
    LinearLayout dialogCartTipStatusLayout;            // 状态

    /**
     * Starts true, so if the row is never tapped, saveAuthorizeState turns the cart tip switch
     * off.
     */
    boolean selected = true;  // 默认勾选

    public CartTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        setConfirmText("授权").setCancelText("取消");

        dialogCartTipContentTxt.setText(Html.fromHtml("特价惠应用需要获取淘宝账号中购物车商品信息，" +
                "<font color='#ff6c00'>您是否确定授权？</font>" +
                "<b>若手动登录淘宝账号有弹窗记住密码，建议选择记住密码，以免每次需要手动登录淘宝账号</b>"));

        // 状态点击事件
        dialogCartTipStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips selected and swaps the icon to match, keeping the flag and the
                // image in step.
                if (selected){// 勾选 ==》 未勾选
                    dialogCartTipStatusImg.setImageResource(R.mipmap.icon_copy_tip_remind_normal);
                    selected = false;
                }else {// 未勾选 ==》 勾选
                    dialogCartTipStatusImg.setImageResource(R.mipmap.icon_copy_tip_remind_selected);
                    selected = true;
                }
            }
        });
    }

    /**
     * Nothing in this class calls this, so the choice is stored only when the caller invokes it.
     */
    public CartTipDialog saveAuthorizeState(){
        // The mapping is inverted: checked means do not prompt again, so the switch receives the
        // negation of selected.
        if (selected){
            // 不提示
            ConfigHelper.getInstance().setCartDialogTipSwitchOn(false);
        }else {
            // 提示
            ConfigHelper.getInstance().setCartDialogTipSwitchOn(true);
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cart_tip;
    }
}
