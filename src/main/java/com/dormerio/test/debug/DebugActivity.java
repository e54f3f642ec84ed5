package com.dormerio.test.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.base.enumerate.EnvEnum;
import com.base.util.ToastUtil;
import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;

/**
 * 调试环境：picks the server environment (ConfigHelper env, read by App.setupNetEnv at the next
 * start).
 */
public class DebugActivity extends ExtraBaseActivity {

    private LinearLayout debugEnvLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

    public IExtraBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavBarTitle("调试环境");
        debugEnvLayout = (LinearLayout) findViewById(R.id.debug_env_layout);
        showEnvs();
    }

    private void showEnvs() {
        debugEnvLayout.removeAllViews();
        int current = ConfigHelper.getInstance().getEnv();
        for (final EnvEnum env : EnvEnum.values()) {
            MenuView menuView = new MenuView(activity);
            menuView.setItem(env.getMsg(), env.getCode() == current ? "当前" : "", false, 0);
            menuView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfigHelper.getInstance().setEnv(env.getCode());
                    ToastUtil.show("已切换到" + env.getMsg() + "环境，重启应用后生效");
                    showEnvs();
                }
            });
            debugEnvLayout.addView(menuView);
        }
    }
}
