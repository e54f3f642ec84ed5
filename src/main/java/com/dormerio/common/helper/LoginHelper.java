/*
 * Decides where to go when a feature needs a login. navigateAfterLogin sends a logged-out user to
 * LoginActivity with the requested login type. A logged-in user has the main screen switched to a
 * tab chosen from that type. Login state comes only from whether UserPrefs holds a non-empty user
 * id.
 */
package com.dormerio.common.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.base.bean.ActivityParamBean;
import com.dormerio.common.enumerate.LoginEnum;
import com.dormerio.common.enumerate.TabEnum;
import com.dormerio.common.event.TabEvent;
import com.dormerio.main.MainActivity;
import com.dormerio.user.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录状态与登录后跳转
 */
public class LoginHelper {

    private static LoginHelper instance;

    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }

    private LoginHelper() {

    }

    /**
     * 是否登录：保存了用户id即为已登录
     */
    public boolean isLoggedIn() {
        // A null or empty stored id counts as logged out.
        return !TextUtils.isEmpty(UserPrefs.getInstance().getUserId());
    }

    /**
     * NONE 不处理（登录页关闭后留在原页面）；
     * 否则未登录时打开登录页并带上 loginType（登录成功后 LoginPresenter 再调用本方法），
     * 已登录时按 LoginEnum 跳转：INDEX、BURST 回到首页 tab（本版本没有爆料 tab），MINE 回到我的 tab。
     */
    public void navigateAfterLogin(Context context, int loginType) {
        if (LoginEnum.getEnum(loginType) == LoginEnum.NONE) {
            return;
        }
        if (!isLoggedIn()) {
            ActivityParamBean bean = new ActivityParamBean();
            bean.setLogin_type(loginType);
            Intent intent = new Intent(context, LoginActivity.class);
            // Sent under the activity_param key, the same key used for the main screen intent
            // below.
            intent.putExtra("activity_param", bean);
            context.startActivity(intent);
            return;
        }

        TabEnum tab;
        switch (LoginEnum.getEnum(loginType)) {
            case INDEX:
            case BURST:
                tab = TabEnum.INDEX;
                break;
            case MINE:
                tab = TabEnum.MINE;
                break;
            // Any other LoginEnum value returns without navigating.
            default:
                return;
        }

        // Same as the daily-task jump: the main screen switches tab on TabEvent and is brought to
        // the front.
        EventBus.getDefault().post(new TabEvent(tab));
        Intent intent = new Intent(context, MainActivity.class);
        ActivityParamBean bean = new ActivityParamBean();
        // The tab code is also sent in the intent as the offset, alongside the event.
        bean.setOffset(tab.getCode());
        // SINGLE_TOP with CLEAR_TOP finishes the activities above an existing MainActivity and
        // delivers this intent to it, instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activity_param", bean);
        context.startActivity(intent);
    }
}
