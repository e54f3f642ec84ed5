// Stand-in for the JiGuang JVerification one-click login SDK (not served by any registry): lets the app's calls run; no real service.
package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Init reports success; one-click login is available, and loginAuth answers at once, as if the
 * user agreed, with the SIM's phone number (the setting jverify.phone) as its token; an empty
 * setting (no SIM) is a failure (not a cancel), so callers fall back to their other login. No
 * authorisation page is ever shown.
 */
public class JVerificationInterface {
    /** The SDK's code for a successful init. */
    private static final int CODE_INIT_SUCCESS = 8000;
    /** The SDK's code for a login token. */
    private static final int CODE_LOGIN_SUCCESS = 6000;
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
        return true;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String phone = System.getProperty("jverify.phone", "13800000001");
        if (listener != null && phone.isEmpty()) {
            listener.onResult(CODE_LOGIN_FAILED, "no phone number here", null);
        } else if (listener != null) {
            listener.onResult(CODE_LOGIN_SUCCESS, phone, "CM");
        }
    }

    public static void dismissLoginAuthActivity() {
    }
}
