/*
 * Completes a one-click phone login. The content of the activity parameter is parsed as
 * OneClickLoginInfo, and its login token and operator are sent to the phone-auth endpoint. Missing
 * or unparseable content, a failed request and an unsuccessful response all fall back to
 * LocalLoginActivity with the same parameters. On success it stores the user, posts a NameEvent
 * with this activity's instanceId and closes itself. It closes either at once with a toast or from
 * the registration dialog, and the auth page closes later through finishWithDelay.
 */
package com.dormerio.user.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.base.device.ApiClient;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests;
import com.dormerio.common.bean.OneClickLoginInfo;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.dialog.RegisterDialog;
import com.dormerio.common.enumerate.LoginTypeEnum;
import com.dormerio.common.event.NameEvent;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.third.jiGuang.JiGuangHelper;
import com.dormerio.user.newbieTask.NewbieTaskActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 一键登录
 */
public class OneClickLoginActivity
        extends ExtraBaseLoginActivity<ILoginContract.Presenter>
        implements ILoginContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_click_login;
    }

    @Override
    protected int getBackgroundColor() {
        // 透明
        return R.color.transparent;
    }

    @Override
    protected boolean hasNavBar() {
        // 不需要标题栏
        return false;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String content = getActivityParam().getContent();
        // Only the content length is logged, never the content itself.
        LogUtil.info(TAG, "content length:" + (content == null ? 0 : content.length()));
        // Null and empty content both go to the verification-code login. The early return keeps
        // the parse and the request from running.
        if (TextUtils.isEmpty(content)) {
            // 去手机验证码登录页面
            launchActivityWithParam(LocalLoginActivity.class, getActivityParam());
            return;
        }

        // A null result from fromJson is treated as a parse failure.
        OneClickLoginInfo loginInfo = JsonUtil.fromJson(OneClickLoginInfo.class, content);
        // 解析有错误，去手机验证码登录页面
        if (loginInfo == null) {
            // 去手机验证码登录页面
            launchActivityWithParam(LocalLoginActivity.class, getActivityParam());
            return;
        }

        showLoading();
        ApiClient
                .getInstance()
                .request(ApiRequests.phoneAuth(
                        loginInfo.getLogin_token(),
                        loginInfo.getOperator()
                ))
                .subscribe(new GsonSubscriber<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                // The response can arrive after the activity has already closed, for example after
                // a tap on the layout. In that case it is ignored entirely, including hideLoading.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                LogUtil.info(tag, "authPhone loadSuccess:" + JsonUtil.toJson(bean));
                // A null bean only closes this page, with no fallback to the local login.
                if (bean == null) {
                    finish();
                    return;
                }

                if (bean.isSuccess()) {
                    final UserInfo userInfo = bean.getData().getInfo();
                    if (userInfo != null) {
                        // 保存用户信息
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }
                    // 存储最后登录用户类型
                    UserPrefs.getInstance().setLastLoginType(LoginTypeEnum.PHONE.getCode());
                    UserPrefs.getInstance().setLastLoginUserName(UserPrefs.getInstance().getUserName());
                    UserPrefs.getInstance().setLastLoginPhone(UserPrefs.getInstance().getPhone());

                    // 回调所有事件映射中的此标记ID的成功
                    EventBus.getDefault().post(new NameEvent(instanceId));
                    // Is_register equal to 1 shows the registration dialog. Confirm opens the
                    // newbie task page, while cancel only closes, unlike the presenter, where both
                    // buttons open it.
                    if (userInfo != null && userInfo.getIs_register() == 1) {
                        RegisterDialog dialog = new RegisterDialog(context);
                        dialog.setMessageAndShow(bean.getError_message());
                        dialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // 跳转到新手任务
                                launchActivity(NewbieTaskActivity.class);
                                finishWithDelay();
                            }
                        });
                        dialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                finishWithDelay();
                            }
                        });
                    } else {
                        ToastUtil.show(bean.getError_message());
                        finishWithDelay();
                    }
                } else {
                    // An unsuccessful response posts no NameEvent; the same parameters are handed
                    // on to the local login page.
                    launchActivityWithParam(LocalLoginActivity.class, getActivityParam());
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                // Both the loading view and this page are closed, so only the local login page
                // remains.
                hideLoading();
                // 去手机验证码登录页面
                launchActivityWithParam(LocalLoginActivity.class, getActivityParam());
                finish();
            }
        });
    }

    /**
     * # 立即关闭当前页面，延迟关闭授权页面
     */
    protected void finishWithDelay() {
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

        // This page finishes at once; only JiGuangHelper.finish waits the 300 ms.
        finish();
    }

    @OnClick(R.id.one_click_login_layout)
    void oneClickLoginClick() {
        // Any tap on the layout closes the page. A request still in flight is then dropped by the
        // isFinishing checks.
        finish();
    }
}
