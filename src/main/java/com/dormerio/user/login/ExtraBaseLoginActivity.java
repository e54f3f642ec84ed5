/*
 * Shared base for the login screens: it builds a LoginPresenter bound to the page as its view, and
 * it routes the "other account" choice either through JiGuang one-tap authorization or straight to
 * LocalLoginActivity. It also decides when the page closes. Each instance carries a random
 * instanceId: a NameEvent naming a different id closes this page, while one naming its own id
 * leaves it open. A result whose request and result codes are both 100 also closes it.
 */
package com.dormerio.user.login;

import android.content.Intent;

import com.base.bean.ActivityParamBean;
import com.base.util.LogUtil;
import com.base.interfaces.IBasePresenter;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.event.NameEvent;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.third.jiGuang.JiGuangHelper;
import com.dormerio.user.login.bindPhone.BindPhoneActivity;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

public abstract class ExtraBaseLoginActivity<T extends IBasePresenter> extends ExtraBaseActivity implements ILoginContract.View {

    /**
     * Random per instance, so two open login pages never share an id; onEvent compares each
     * incoming event name against it.
     */
    protected String instanceId = UUID.randomUUID().toString();

    /**
     * Returns the same LoginPresenter that createPresenter builds, typed only as the base
     * presenter interface.
     */
    public IBasePresenter createPresenter2() {
        return createPresenter();
    }


    public ILoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void openBindPhone() {
        // The bind-phone page is opened with param type 1 and no other fields set.
        ActivityParamBean activityParamBean = new ActivityParamBean();
        activityParamBean.setType(1);
        launchActivityWithParam(BindPhoneActivity.class, activityParamBean);
    }

    /**
     * 其他方式登录：本机号码一键登录可用时拉起授权页（失败时转手机号登录），不可用时直接去手机号登录
     */
    protected void otherAccountLogin() {
        // checkVerifyEnable picks the branch; when it reports false, phone login opens at once and
        // authLogin is never called.
        if (JiGuangHelper.getHelper().checkVerifyEnable(this)) {
            JiGuangHelper.getHelper().authLogin(this, new OnAPIListener() {
                @Override
                public void onStart() {
                    // The phone login page is opened from the listener's onStart callback.
                    localAccountLogin();
                }
            });
        } else {
            localAccountLogin();
        }
    }

    /**
     * 手机号登录：带着本页参数打开 LocalLoginActivity
     */
    protected void localAccountLogin() {
        launchActivityWithParam(LocalLoginActivity.class, getActivityParam());
    }

    @Override
    protected int getBackgroundColor() {
        return android.R.color.white;
    }

    @Override
    protected boolean hasNavBar() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.info(tag, "requestCode：" + requestCode + ",resultCode：" + resultCode);
        // Both codes must be 100; LocalLoginActivity starts ForgetPwdActivity with request code
        // 100, so a matching result from there closes this page. Other results are only logged.
        if (requestCode == 100 && resultCode == 100) {
            // Skips finish when the page is already closing.
            if (isFinishing()) {
                return;
            }
            finish();
        }
    }

    @Subscribe()
    public void onEvent(NameEvent event) {
        LogUtil.info(tag, "LoginSuccessEvent=========");
        if (isFinishing()) {
            return;
        }
        // A null event is ignored, so getName is never called on null.
        if (event == null) {
            return;
        }
        LogUtil.info(tag, "name:" + instanceId + ",event:" + event.getName());
        if (instanceId.equals(event.getName())) {
            // 只关闭其他登录页
            return;
        }
        finish();
    }

}
