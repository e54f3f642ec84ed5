// Stand-in for the JiGuang JVerification one-click login SDK (not served by any registry): lets the app's calls run; no real service.
package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Init reports success so that start-up goes on; one-click login is never available: the
 * network check says no and loginAuth reports a failure (not a cancel), so callers fall back to
 * their other login. No authorisation page is ever shown.
 */
public class JVerificationInterface {
    /** The SDK's code for a successful init. */
    private static final int CODE_INIT_SUCCESS = 8000;
    /** The SDK's code for "could not get a login token". */
    private static final int CODE_LOGIN_FAILED = 6001;

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_INIT_SUCCESS, "init success");
        }
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_LOGIN_FAILED, "one-click login is not available here", null);
        }
    }

    public static void dismissLoginAuthActivity() {
    }
}
