/*
 * A startup screen that prepares account state and restores a saved user id, then hands off to the
 * main screen after two seconds. initData runs three AccountManager steps in order (init, mark
 * inactive, load), copies the stored "user_uid" into SessionUtils only when it is non-empty, then
 * schedules the switch to MainActivity.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dormerio.R;
import com.dormerio.d.AccountManager;
import com.dormerio.e.PrefsUtil;
import com.dormerio.e.SessionUtils;

public class SplashActivity extends BaseActivity {
    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;

    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        AccountManager.getInstance().init(SplashActivity.this);
        AccountManager.getInstance().setActive(false);
        AccountManager.getInstance().load(SplashActivity.this);
        String sessionId = PrefsUtil.getString(this, "user_uid");
        if (!TextUtils.isEmpty(sessionId)) {
            SessionUtils.setUserId(SplashActivity.this, sessionId);
        }
        // The Handler is bound to the calling thread's looper; 2000 ms later it opens MainActivity
        // and finishes this screen, so Back does not return to the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                SplashActivity.this.finish();
            }
        }, 2000);
    }
}
