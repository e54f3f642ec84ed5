/*
 * Extends the base presenter activity with page analytics, clipboard text detection, H5 launching
 * and a redirect tip dialog. onResume drives both the analytics and the clipboard check, each
 * behind a hook that subclasses override. The redirect tip dialog is created once per activity,
 * refreshed with new goods info on later calls and dismissed in onStop.
 */
package com.dormerio.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.activity.BaseActivity;
import com.base.device.CopyTipManager;
import com.base.interfaces.IBasePresenter;
import com.base.util.ClipboardUtil;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.CopyTipDealData;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.dialog.CopyTipDialog;
import com.dormerio.common.dialog.SkipTaoBaoDialog;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.common.interfaces.OnCopyTipDealListener;
import com.dormerio.h5.H5Activity;
import com.dormerio.third.baiChuan.BaiChuanHelper;

/**
 * App 页面基类：在 com.base 的 BaseActivity 之上加入 H5 打开、跳转淘宝提示、复制口令提示与统计
 *
 * @param <P> p层
 */
public abstract class ExtraBaseActivity<P extends IBasePresenter> extends BaseActivity<P> implements IExtraBaseView {

    /**
     * Holds the simple class name, which onResume sends as the analytics event id.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Activity context;

    private SkipTaoBaoDialog skipTaoBaoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because init runs inside it.
        context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On by default; a subclass returns false to stop counting this screen.
        if (openUmengAnalytics()) {
            UmengHelper.getInstance().onEvent(TAG);
        }
        // Off by default, so only screens that opt in read the clipboard.
        if (isOpenLocalCopyTip()) {
            checkCopyTip();
        }
    }

    @Override
    protected void onStop() {
        // The skip tip only covers the jump; it is closed once the goods page has taken over.
        if (skipTaoBaoDialog != null) {
            skipTaoBaoDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public ExtraBaseActivity getExtraBaseActivity() {
        return this;
    }

    /**
     * 是否统计页面
     */
    protected boolean openUmengAnalytics() {
        return true;
    }

    /**
     * 是否在本页识别剪贴板口令
     */
    protected boolean isOpenLocalCopyTip() {
        return false;
    }

    /**
     * 剪贴板有新内容时交给服务端识别，识别成功弹出搜索提示
     */
    private void checkCopyTip() {
        if (!CopyTipManager.getInstance().isCopyTipEnabled()) {
            return;
        }
        String copyText = ClipboardUtil.getClipboardText();
        // Empty clipboards and text equal to the latest recorded tip are skipped, so returning to
        // a screen does not send the same text to the server again.
        if (TextUtils.isEmpty(copyText) || CopyTipManager.getInstance().isLatestCopyTip(copyText)) {
            return;
        }
        // The text is recorded before the request is sent, so a second resume while the request is
        // pending is also skipped.
        CopyTipManager.getInstance().addCopyTip(copyText);
        ApiRequests2.getCopyTip(copyText, new OnCopyTipDealListener() {
            @Override
            public void onCopyTipDeal(CopyTipDealData data) {
                // The reply may arrive after the activity has begun finishing, and then no dialog
                // is shown.
                if (isFinishing()) {
                    return;
                }
                new CopyTipDialog(activity).showCopyTip(data);
            }
        });
    }

    /**
     * 打开H5页面
     */
    public void openH5(String url) {
        launchActivityWithUrl(H5Activity.class, url);
    }

    /**
     * 打开带标题的H5页面
     */
    public void openH5WithTitle(String title, String url) {
        launchActivityWithTitleAndUrl(H5Activity.class, title, url);
    }

    /**
     * 跳转淘宝/京东/拼多多前的返利提示
     */
    public void showSkipDialog(GoodsInfo goodsInfo) {
        // Created lazily on first use and then reused, so repeated calls update one dialog.
        if (skipTaoBaoDialog == null) {
            skipTaoBaoDialog = new SkipTaoBaoDialog(activity);
        }
        skipTaoBaoDialog.updateGoodsInfo(goodsInfo);
    }

    /**
     * 订单抓取：打开淘宝订单列表
     */
    public void onSnatchClicked() {
        BaiChuanHelper.getHelper().showMyOrders(this);
    }
}
