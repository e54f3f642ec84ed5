/*
 * Handles registration between the screen and RegisterModel: each action passes the input to the
 * model together with a listener bound to this presenter. A successful sign-up stores the profile
 * and last-login details, posts a NameEvent and shows a dialog whose buttons close the screen. A
 * successful code request starts the countdown on the view. Network failures show a bad-network
 * toast in both flows.
 */
package com.dormerio.user.login.register;

import android.view.View;

import com.base.util.ToastUtil;
import com.base.interfaces.IBaseModel;
import com.base.presenter.BasePresenter;
import com.base.request.OnLoadedListener;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.event.NameEvent;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.dialog.RegisterDialog;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.third.jiGuang.JiGuangHelper;
import com.dormerio.user.newbieTask.NewbieTaskActivity;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends BasePresenter implements IRegisterContract.IRegisterPresenter {

    /**
     * The view passed here is later cast to ExtraBaseActivity in register, so it must be an
     * activity of that type.
     */
    public RegisterPresenter(IRegisterContract.View view) {
        super(view);
    }

    /**
     * Returns a RegisterModel that holds this presenter; register and sendCode cast the stored
     * model back to IRegisterModel.
     */
    @Override
    public IBaseModel createModel() {
        return newModel();
    }

    public IRegisterContract.IRegisterModel newModel() {
        return new RegisterModel(this);
    }

    @Override
    public void register(String phone, String code, String password) {
        ((IRegisterContract.IRegisterModel) this.model).register(phone, code, password, new OnLoadedListener<UserBean>(this) {

            @Override
            public void onLoaded(UserBean userBean) {
                if (userBean.isSuccess()) {
                    UserInfo userInfo = userBean.getData().getInfo();

                    // When the reply carries no info, the saved user data stays as it was, and the
                    // last-login name and phone below are read from that earlier data.
                    if (userInfo != null) {
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }

                    // These run after saveUserInfo, so the last-login name and phone come from the
                    // profile that was just stored.
                    UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.PHONE.getCode());
                    UserPrefs.getInstance().setLastLoginUserName(UserPrefs.getInstance().getUserName());
                    UserPrefs.getInstance().setLastLoginPhone(UserPrefs.getInstance().getPhone());
                    EventBus.getDefault().post(new NameEvent(""));

                    ExtraBaseActivity activity = (ExtraBaseActivity) view;

                    final RegisterDialog dialog = new RegisterDialog(activity);
                    // On success the dialog shows the text of the reply's error_message field.
                    dialog.setMessageAndShow(userBean.getError_message());
                    // Confirm opens NewbieTaskActivity before finishing the screen, while cancel
                    // only finishes it; both dismiss the dialog and call JiGuangHelper finish.
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            JiGuangHelper.getHelper().finish();
                            activity.launchActivity(NewbieTaskActivity.class);
                            ((IRegisterContract.View) view).finish();
                        }
                    });
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JiGuangHelper.getHelper().finish();
                            dialog.dismiss();
                            ((IRegisterContract.View) view).finish();
                        }
                    });
                } else {
                    // A reply that is not a success shows the server's message as a toast and
                    // leaves the form unchanged.
                    ToastUtil.show(userBean.getError_message());
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showResText(R.string.bad_network);
                super.onFailed();
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        ((IRegisterContract.IRegisterModel) this.model).sendCode(phone, new OnLoadedListener<UserBean>(this) {

            @Override
            public void onLoaded(UserBean userBean) {
                // The server's message is shown whether or not the request succeeded, and only a
                // success starts the countdown.
                ToastUtil.show(userBean.getError_message());
                if (userBean.isSuccess()) {
                    ((IRegisterContract.View) view).startCountdown();
                }
            }

            @Override
            public void onFailed() {
                super.onFailed();

                ToastUtil.showResText(R.string.bad_network);
            }
        });
    }
}
