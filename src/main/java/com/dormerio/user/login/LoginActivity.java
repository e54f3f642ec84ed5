/*
 * Entry login page. With no recorded last login, it hands straight to the other-account flow and
 * finishes itself. Otherwise it shows the last method's icon, the saved phone or user name, and a
 * line naming that method. Tapping the current account repeats the last method, opening
 * LocalLoginActivity for phone or BaiChuan authorization for Taobao.
 */
package com.dormerio.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.StatusBarUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.third.baiChuan.AuthLoginCallBack;
import com.dormerio.third.baiChuan.BaiChuanAuthBean;
import com.dormerio.third.baiChuan.BaiChuanHelper;

/**
 * 登录入口
 */
public class LoginActivity extends ExtraBaseLoginActivity<ILoginContract.Presenter> implements ILoginContract.View {

    @BindView(R.id.navbar_close)
    ImageView closeImg;
    @BindView(R.id.login_username_txt)
    TextView loginUsernameTxt;
    @BindView(R.id.login_account_type_txt)
    TextView loginAccountTypeTxt;
    @BindView(R.id.login_img)
    ImageView loginImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBarPadding(closeImg);
        if (UserPrefs.getInstance().getLastLoginType() == LoginTypeEnum.NONE.getCode()) {/** 没有上次登录方式 */
            // The next page is launched before finish, so this screen does not stay open when
            // there is no history.
            otherAccountLogin();
            finish();
        } else {
            ((ILoginContract.Presenter) presenter).setLoginType(getActivityParam().getLogin_type());
            LoginTypeEnum loginTypeEnum = LoginTypeEnum.getEnum(UserPrefs.getInstance().getLastLoginType());
            // Only PHONE and TAOBAO update the icon and name; any other type leaves the layout
            // defaults, though the caption below is still set.
            switch (loginTypeEnum) {
                case PHONE:
                    loginImg.setImageResource(R.mipmap.icon_login_mobile);
                    loginUsernameTxt.setText(UserPrefs.getInstance().getLastLoginPhone());
                    break;
                case TAOBAO:
                    loginUsernameTxt.setText(UserPrefs.getInstance().getLastLoginUserName());
                    loginImg.setImageResource(R.mipmap.icon_login_taobao);
                    break;
            }
            // The caption is set for every type, with the enum's own message placed between a
            // fixed prefix and suffix.
            loginAccountTypeTxt.setText("上次使用" + loginTypeEnum.getMsg() + "登录");
        }
    }

    @OnClick(R.id.navbar_close)
    void closeClick() {
        onBackPressed();
    }

    @OnClick({R.id.login_current_account_txt, R.id.login_other_account_txt})
    public void onViewClicked(View view) {
        // Both account links share this handler, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.login_current_account_txt:
                LoginTypeEnum loginTypeEnum = LoginTypeEnum.getEnum(UserPrefs.getInstance().getLastLoginType());
                switch (loginTypeEnum) {
                    case PHONE:
                        // 跳转本地登录
                        Intent localLoginIntent = new Intent(context, LocalLoginActivity.class);
                        // Unlike localAccountLogin, this builds the Intent by hand and adds the
                        // parameter under "activity_param" only when one exists.
                        if (getActivityParam() != null) {
                            localLoginIntent.putExtra("activity_param", getActivityParam());
                        }
                        context.startActivity(localLoginIntent);
                        break;
                    case TAOBAO:
                        // Same BaiChuan flow as the Taobao icon on LocalLoginActivity: success
                        // calls loginByThirdParty, and failure shows a toast.
                        BaiChuanHelper.getHelper().authLogin(new AuthLoginCallBack() {
                            @Override
                            public void loginSuccess(BaiChuanAuthBean baiChuanAuthBean) {
                                ((ILoginContract.Presenter) presenter).loginByThirdParty(baiChuanAuthBean.getOpen_id(), baiChuanAuthBean.getNick(), baiChuanAuthBean.getAvatar_url());
                            }

                            @Override
                            public void loginFailure(int code, String message) {
                                ToastUtil.show("授权失败");
                            }
                        });
                        break;
                }
                break;
            case R.id.login_other_account_txt:
                // The other-account link uses otherAccountLogin, as does the empty-history case in
                // init.
                otherAccountLogin();
                break;
        }
    }
}
