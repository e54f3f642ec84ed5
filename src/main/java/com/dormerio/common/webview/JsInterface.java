/*
 * Bridge object whose @JavascriptInterface methods page scripts call; CommonWebView registers it
 * as h5JsDetail. Getters return the app key, user id, device and screen details, and a check value
 * built from the app key and user id. Other methods show toasts, copy to the clipboard, toggle the
 * host's loading indicator, navigate, start image picking and encrypt parameters. Calls that need
 * a host use the activity passed to the constructor.
 */
package com.dormerio.common.webview;

import android.support.annotation.Keep;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.base.device.ApiClient;
import com.base.device.DeviceIdManager;
import com.base.device.ParamCipher;
import com.base.enumerate.AESEnum;
import com.base.util.ClipboardUtil;
import com.base.util.DigestUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.helper.ImagePickHelper;
import com.dormerio.common.helper.QqShareHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.user.invite.InviteActivity;

@Keep
public class JsInterface {

    private final String TAG = getClass().getSimpleName();
    /**
     * Host activity that receives the loading, navigation, image-pick and invite-dialog calls.
     */
    private ExtraBaseActivity activity;

    public JsInterface(ExtraBaseActivity activity) {
        this.activity = activity;
    }


    /**
     * 校验值：由前缀、当前version与用户Id拼接后计算
     */
    @JavascriptInterface
    public String getCheck() {
        // For example, app key k1 and user id 42 give the MD5 of dormerio_k1_42; getV and
        // getUserId return the same two parts separately.
        String params = "dormerio_" + ApiClient.getInstance().getDomainConfig().getAppKey() + "_" + UserPrefs.getInstance().getUserId();
        return DigestUtil.md5(params);

    }

    /**
     * 获取当前version
     */
    @JavascriptInterface
    public String getV() {
        return ApiClient.getInstance().getDomainConfig().getAppKey();
    }

    /**
     * 获取用户Id
     */
    @JavascriptInterface
    public String getUserId() {
        return UserPrefs.getInstance().getUserId();
    }

    /**
     * 版本号
     */
    @JavascriptInterface
    public String getAppVersion() {
        return "" + ScreenUtils.getAppVersion();
    }

    /**
     * 设备名称
     */
    @JavascriptInterface
    public String getDeviceName() {
        // Prefixing the empty string turns any return type into text, and a null value becomes the
        // four-letter string null; the getters below do the same.
        return "" + ScreenUtils.getModel();
    }

    /**
     * 系统版本
     */
    @JavascriptInterface
    public String getDeviceSystemVersion() {
        return ScreenUtils.getSdkVersion() + "";
    }

    /**
     * 屏幕分辨率
     */
    @JavascriptInterface
    public String getDeviceScreenResolution() {
        return "" + ScreenUtils.getScreenResolution();
    }

    /**
     * 设备UUID
     */
    @JavascriptInterface
    public String getDeviceUUID() {
        return "" + ScreenUtils.getImei();
    }

    /**
     * getDeviceType
     */
    @JavascriptInterface
    public String getDeviceType() {
        return "" + ScreenUtils.getPlatform();
    }


    /**
     * 设备Id
     */
    @JavascriptInterface
    public String getDeviceId() {
        // Uses the server-assigned id from DeviceIdManager rather than a ScreenUtils value like
        // the getters above.
        return "" + DeviceIdManager.getInstance().getServerId();
    }

    @JavascriptInterface
    public String getDevice() {
        return "" + ScreenUtils.getDeviceExtra();
    }

    @JavascriptInterface
    public String getOaid() {
        return "" + ScreenUtils.getOaid();
    }

    /**
     * 显示提示
     */
    @JavascriptInterface
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    /**
     * 打开客服
     */
    @JavascriptInterface
    public void startChat() {
        QqShareHelper.getInstance().openDefaultCustomerService();
    }

    @JavascriptInterface
    public void copyMsg(String message) {
        // The one-argument form copies with the fixed tip given here.
        copyMsg(message, "已复制");
    }

    /**
     * @param message 信息文字
     * @param tip     提示文字
     */
    @JavascriptInterface
    public void copyMsg(String message, String tip) {
        // Null or empty text is ignored, so nothing is copied and no tip appears.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ClipboardUtil.copyWithTip(message, tip);
    }

    /**
     * 显示进度条
     */
    @JavascriptInterface
    public void showProgressBar() {
        activity.showLoading();
    }

    /**
     * 隐藏进度条
     */
    @JavascriptInterface
    public void hideProgressBar() {
        activity.hideLoading();
    }

    /**
     * 跳转页面
     *
     * @param commodityType 商品类型
     */
    @JavascriptInterface
    public void skip(int type, String target, String title, int commodityType) {
        // This overload passes "0" as the platform name; SkipUtil takes title before target, the
        // reverse of this method's parameter order.
        SkipUtil.navigate(activity, type, title, target, "0", commodityType);
    }

    /**
     * 跳转页面
     *
     * @param commodityType 商品类型
     */
    @JavascriptInterface
    public void skip(int type, String target, String title, String platformName, int commodityType) {
        SkipUtil.navigate(activity, type, title, target, platformName, commodityType);
    }

    @JavascriptInterface
    public void selectPicPath(String key){
        // Starts image picking on the host activity, passing along the key the page supplied.
        ImagePickHelper.getInstance().pickImage(key, activity);
    }

    @JavascriptInterface
    public void log(String content) {
        LogUtil.info(TAG, content + "");
    }

    /**
     * 填写邀请人
     */
    @JavascriptInterface
    public void writeInviteCode() {
        // Only an InviteActivity host shows the dialog; any other host ignores the call.
        if (activity instanceof InviteActivity) {
            ((InviteActivity) activity).showInviteCodeDialog();
        }
    }

    /**
     * 加密参数，用于webview传参加密
     */
    @JavascriptInterface
    public String doEncrypt(String url) {
        // Encrypts the given string through ParamCipher with the API setting and returns the
        // result to the page.
        return ParamCipher.getInstance().encrypt(url, AESEnum.API);
    }
}
