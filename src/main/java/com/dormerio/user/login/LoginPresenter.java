/*
 * Drives login by password and by third-party account. It passes credentials to the LoginModel
 * built in createModel, and its listeners read the returned UserBean, save the user to UserPrefs,
 * record the last login type and post a NameEvent carrying the view's instanceId before ending the
 * flow in finishLogin. The view must be an ExtraBaseLoginActivity that also implements
 * ILoginContract.View, because the callbacks cast it to both types. loginType is set beforehand by
 * the caller and is read only in finishLogin, where it chooses the navigation after login.
 */
package com.dormerio.user.login;

import android.view.View;

import com.base.dialog.TipDialog;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.presenter.BasePresenter;
import com.base.request.OnLoadedListener;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.dialog.RegisterDialog;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.event.NameEvent;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.third.jiGuang.JiGuangHelper;
import com.dormerio.user.login.forgetPwd.ForgetPwdActivity;
import com.dormerio.user.newbieTask.NewbieTaskActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginPresenter extends BasePresenter
        implements ILoginContract.Presenter {

    /**
     * 登录类型
     */
    private int loginType;

    /**
     * @param loginType 登录类型
     */
    @Override
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * @return 登录类型
     */
    @Override
    public int getLoginType() {
        return loginType;
    }

    public LoginPresenter(ILoginContract.View view) {
        super(view);
    }

    @Override
    public IBaseModel createModel() {
        // createModel only delegates, so overriding the public createLoginModel is enough to
        // supply a different contract model.
        return createLoginModel();
    }

    public ILoginContract.Model createLoginModel() {
        return new LoginModel(this);
    }

    @Override
    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.NONE;
    }

    /**
     * # 密码登录
     *
     * @param userName
     * @param password
     */
    @Override
    public void loginByPassword(String userName, String password) {

        ((ILoginContract.Model) model).loginByPassword(userName, password, new OnLoadedListener<UserBean>(this) {
            @Override
            public void onLoaded(UserBean userBean) {
                handleUserBean(userBean);
            }

            public void handleUserBean(UserBean userBean) {
                // There are three outcomes: success logs the user in; isSetPwd posts the event and
                // offers the forgot-password page; any other response only shows the server
                // message.
                if (userBean.isSuccess()) {
                    // On success the text in the server's error_message field is still shown as
                    // the toast.
                    ToastUtil.show(userBean.getError_message());

                    // 保存用户信息
                    UserInfo userInfo = userBean.getData().getInfo();
                    // A response without an info block skips the save, but the rest of the login
                    // still runs.
                    if (userInfo != null) {
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }

                    // 存储最后登录用户类型
                    UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.PHONE.getCode());
                    // The last-login name and phone are read back from UserPrefs, so they hold the
                    // info just saved, or the values stored earlier when info was null.
                    UserPrefs.getInstance().setLastLoginUserName(UserPrefs.getInstance().getUserName());
                    UserPrefs.getInstance().setLastLoginPhone(UserPrefs.getInstance().getPhone());

                    // 回调所有事件映射中的此标记ID的成功
                    ExtraBaseLoginActivity activity = (ExtraBaseLoginActivity) LoginPresenter.this.view;
                    // The cast fails for any view that is not an ExtraBaseLoginActivity; its
                    // instanceId tags the event so listeners can match this login instance.
                    EventBus.getDefault().post(new NameEvent(activity.instanceId));

                    // finishLogin closes the auth page, navigates according to loginType and
                    // finishes the view.
                    finishLogin();
                } else if (userBean.isSetPwd()) {
                    // 需要设置密码时，提示去忘记密码中设置

                    // 存储最后登录用户类型
                    UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.PHONE.getCode());
                    // The set-password case records the same last-login data as success, but it
                    // saves no user info first.
                    UserPrefs.getInstance().setLastLoginUserName(UserPrefs.getInstance().getUserName());
                    UserPrefs.getInstance().setLastLoginPhone(UserPrefs.getInstance().getPhone());

                    // 回调所有事件映射中的此标记ID的成功
                    final ExtraBaseLoginActivity activity = (ExtraBaseLoginActivity) LoginPresenter.this.view;
                    EventBus.getDefault().post(new NameEvent(activity.instanceId));

                    // The dialog cannot be cancelled by the back key or an outside touch, so the
                    // flow ends only through one of its two buttons, and both buttons call
                    // finishLogin.
                    final TipDialog dialog = new TipDialog(activity);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setContent(userBean.getError_message())
                            .setCancelText("取消")
                            .setConfirmText("前往")
                            .showWithButtons();
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            // 不需要做额外的任务，将授权页面关闭
                            finishLogin();
                        }
                    });
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            // 去忘记密码页面
                            activity.launchActivity(ForgetPwdActivity.class);
                            // The forgot-password page is launched before finishLogin finishes
                            // this view, so that page is left on top.
                            finishLogin();
                        }
                    });
                } else {
                    // No state is saved and finishLogin is not called, so the login view stays
                    // open for another attempt.
                    ToastUtil.show(userBean.getError_message());
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();

                // This runs after the base failure handling and adds a network-error toast.
                ToastUtil.showResText(R.string.bad_network);
            }
        });
    }

    /**
     * # 第三方登录
     *
     * @param openId
     * @param nick
     * @param avatarImg
     */
    @Override
    public void loginByThirdParty(String openId, String nick, String avatarImg) {

        ((ILoginContract.Model) model).loginByThirdParty(openId, nick, avatarImg, new OnLoadedListener<UserBean>(this) {
            @Override
            public void onLoaded(UserBean userBean) {
                handleUserBean(userBean);
            }

            public void handleUserBean(UserBean userBean) {

                // A success records TAOBAO as the last login type and finishes the same way as a
                // password login.
                if (userBean.isSuccess()) {
                    ToastUtil.show(userBean.getError_message());

                    // 保存用户信息
                    UserInfo userInfo = userBean.getData().getInfo();
                    if (userInfo != null) {
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }

                    // 存储最后登录用户类型
                    UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.TAOBAO.getCode());
                    // Only the last user name is updated here; the last-login phone keeps its
                    // previous value.
                    UserPrefs.getInstance().setLastLoginUserName(UserPrefs.getInstance().getUserName());

                    // 回调所有事件映射中的此标记ID的成功
                    ExtraBaseLoginActivity activity = (ExtraBaseLoginActivity) LoginPresenter.this.view;
                    EventBus.getDefault().post(new NameEvent(activity.instanceId));

                    finishLogin();
                    // The return keeps control from falling through to the final toast.
                    return;
                } else if (userBean.getError_code() == 101) {
                    UserInfo userInfo = userBean.getData().getInfo();
                    if (userInfo != null) {
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }

                    // 存储最后登录用户类型
                    UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.TAOBAO.getCode());
                    UserPrefs.getInstance().setLastLoginUserName(UserPrefs.getInstance().getUserName());

                    // 回调所有事件映射中的此标记ID的成功
                    final ExtraBaseLoginActivity activity = (ExtraBaseLoginActivity) LoginPresenter.this.view;
                    EventBus.getDefault().post(new NameEvent(activity.instanceId));

                    // Both buttons of the registration dialog do the same thing: they dismiss it,
                    // open the newbie task page and then call finishLogin.
                    if (userInfo != null && userInfo.getIs_register() == 1) {
                        RegisterDialog dialog = new RegisterDialog(activity);
                        dialog.setMessageAndShow(userBean.getError_message());
                        dialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // 跳转到新手任务
                                activity.launchActivity(NewbieTaskActivity.class);
                                finishLogin();
                            }
                        });
                        dialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // 跳转到新手任务
                                activity.launchActivity(NewbieTaskActivity.class);
                                finishLogin();
                            }
                        });
                    } else {
                        // openBindPhone is requested on the view before finishLogin finishes it.
                        ToastUtil.show(userBean.getError_message());

                        ((ILoginContract.View) LoginPresenter.this.view).openBindPhone();
                        finishLogin();
                    }


                    return;
                }

                // Any other failing code only shows the server message and leaves the view open.
                ToastUtil.show(userBean.getError_message());
            }
        });
    }

    private void finishLogin() {
        // From LocalLoginActivity the auth page closes at once. From any other view an Rx timer
        // closes it 300 ms later on the main thread.
        if (view instanceof LocalLoginActivity) {
            JiGuangHelper.getHelper().finish();
        } else {
            // 延迟300毫秒后关闭授权页面
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    onTimer(aLong);
                }

                public void onTimer(Long aLong) {
                    JiGuangHelper.getHelper().finish();
                }
            });
        }
        // Navigation and finishing the view run right away, even while the 300 ms timer is still
        // pending.
        LoginHelper.getInstance().navigateAfterLogin(((ILoginContract.View) view).getExtraBaseActivity(), getLoginType());
        ((ILoginContract.View) view).finish();
    }
}
