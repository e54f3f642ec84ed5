/*
 * Hosts the four main tabs as fragments and reacts to app-wide events. init builds the tabs,
 * starts background requests and the forced version check, and then picks a startup popup or
 * redirect from the open mode passed in the activity parameters. EventBus handlers update the tab
 * selection and the unread badge. The download events drive the version dialog that the version
 * check created. onKeyDown needs a second back press within three seconds before it lets the
 * default handling run.
 */
package com.dormerio.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.base.bean.ActivityParamBean;
import com.base.download.DownloadConstants;
import com.base.download.DownloadInfoHolder;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.base.interfaces.IBasePresenter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.EventControlInfo;
import com.dormerio.common.bean.VersionData;
import com.dormerio.common.event.ShareEvent;
import com.dormerio.common.event.TabEvent;
import com.dormerio.common.util.TimeUtil;
import com.dormerio.common.enumerate.TabEnum;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.helper.VersionHelper;
import com.dormerio.common.interfaces.OnVersionDownloadListener;
import com.dormerio.common.service.VersionDownloadService;
import com.dormerio.main.index.IndexNewFragment;
import com.dormerio.main.mallRebate.MallRebateFragment;
import com.dormerio.main.mine.MineFragment;
import com.dormerio.main.taoBaoRebate.TaoBaoRebateFragment;
import com.dormerio.setting.VerisonDownloadDialog;
import com.dormerio.splash.OpenModeEnum;
import com.dormerio.test.DialogPreviews;
import com.dormerio.user.login.bindPhone.BindPhoneActivity;
import com.dormerio.user.msg.MsgRefreshEvent;
import com.dormerio.widget.MainTabView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

/**
 * 主页
 */
public class MainActivity extends ExtraBaseActivity implements IMainContract.View {
    @BindView(R.id.main_tab_view)
    MainTabView mainTabView;

    private VerisonDownloadDialog versionDialog;

    /**
     * The base activity gets its presenter through here, and createPresenter makes a new
     * MainPresenter bound to this view.
     */
    public IBasePresenter initPresenter() {
        return createPresenter();
    }

    public IMainContract.Presenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Skipping super means the framework writes no view or fragment state, so a recreated activity
     * has nothing restored and rebuilds its tabs in init.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存页面状态
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasNavBar() {
        return false;
    }

    @Override
    protected boolean isStatusBarLight() {
        return false;
    }

    @Override
    protected boolean hasTopShadow() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fragments are handed to setup in this order: index, TaoBao rebate, mall rebate,
        // mine.
        List<ExtraBaseFragment> baseFragmentList = new ArrayList<>();
        baseFragmentList.add(new IndexNewFragment());
        baseFragmentList.add(new TaoBaoRebateFragment());
        baseFragmentList.add(new MallRebateFragment());
        baseFragmentList.add(new MineFragment());
        mainTabView.setup(getSupportFragmentManager(), R.id.main_content_view, baseFragmentList);

        ApiRequests2.getShare(null);
        // Observable.timer without a scheduler emits on RxJava's computation scheduler, so the
        // message-count request runs off the main thread two seconds after init.
        Observable.timer(2L, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        ApiRequests2.loadMsgCount(null);
                    }
                });
        // The callback creates versionDialog, and the DownloadInfoHolder and DownloadConstants
        // handlers below depend on it. Until the callback runs, those events are ignored.
        VersionHelper.getInstance().checkVersionForced(activity, new OnVersionDownloadListener() {
            @Override
            public void onVersionDownload(VersionData data) {
                versionDialog = new VerisonDownloadDialog(activity);
                versionDialog.showVersionInfo(data);
                VersionDownloadService.startDownload(activity, data);
            }
        });
        DialogPreviews.showAll((ExtraBaseActivity) activity);

        //打开模式
        ActivityParamBean paramBean = getActivityParam();
        int type = paramBean.getType();
        LogUtil.info(tag, "open mode type:" + type);
        switch (OpenModeEnum.getEnum(type)) {
            case NORMAL:
                LogUtil.info(tag, "open mode type   ==============");
                AdInfo adInfo = ConfigHelper.getInstance().getAdInfo();
                if (adInfo != null) {
                    EventControlInfo eventControlInfo = ConfigHelper.getInstance().getEventControlInfo();
                    // The stored count is reset only in memory when its date is not today. It is
                    // saved only if the ad is then shown.
                    if (!TimeUtil.getCurrentDate().equals(eventControlInfo.getYmd())) {
                        eventControlInfo.setTimes(0);
                    }
                    LogUtil.info(tag, adInfo.getTimes() + ",times;" + eventControlInfo.getTimes());
                    // For example, with adInfo times 2 and a count of 2 saved yesterday, the count
                    // resets to 0 and 2 > 0, so it becomes 1, today's date is saved and the ad
                    // shows. A third launch today finds 2, which is not less than 2, so nothing
                    // shows.
                    if (adInfo.getTimes() > eventControlInfo.getTimes()) {
                        eventControlInfo.setTimes(eventControlInfo.getTimes() + 1);
                        eventControlInfo.setYmd(TimeUtil.getCurrentDate());
                        ConfigHelper.getInstance().saveEventControlInfo(eventControlInfo);
                        new EventDialog(activity).showAd(adInfo);
                    }
                } else {
                    LogUtil.info(tag, "open mode type   ========2222222======");
                }
                break;
            case INSTALL:
                // The install ad has no daily count and is shown whenever it is configured.
                AdInfo installAdInfo = ConfigHelper.getInstance().getInstallAdInfo();
                if (installAdInfo != null) {
                    new EventDialog(activity).showAd(installAdInfo);
                }
                break;
            case UPGRADE:
                // Only a logged-in user with an empty stored phone is sent to BindPhoneActivity,
                // with param type 1.
                if (LoginHelper.getInstance().isLoggedIn()) {
                    LogUtil.info(tag, "open mode phone:" + UserPrefs.getInstance().getPhone());
                    if (TextUtils.isEmpty(UserPrefs.getInstance().getPhone())) {
                        ActivityParamBean bean = new ActivityParamBean();
                        bean.setType(1);
                        launchActivityWithParam(BindPhoneActivity.class, bean);
                    }
                }

                break;
        }


    }

    /**
     * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
     * first press always shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With 3000 ms as the window, a press at 10000 ms shows the toast and returns. A
                // second press at 12000 ms is within 3000 ms and falls through to super. A press
                // at 14000 ms instead would show the toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                    ToastUtil.show("再按一次退出特价惠");
                    lastBackPressTime = System.currentTimeMillis();
                    // Returning here without calling super keeps the first back press away from
                    // the activity's default back handling.
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 进入不同的Tab页面
     *
     * @param tabEvent the tab event
     */
    @Subscribe
    public void onEvent(TabEvent tabEvent) {
        LogUtil.info(tag, "TabEvent=====");
        if (isFinishing()) {
            return;
        }
        if (tabEvent == null) {
            return;
        }

        TabEnum tab = tabEvent.getTab();
        mainTabView.showFragmentTab(tab);
        int msgCount = ConfigHelper.getInstance().getMsgCount();

        mainTabView.getMineTab().showMsg(msgCount > 0);
    }

    /**
     * Event.
     *
     * @param downloadInfoHolder the download info holder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadInfoHolder downloadInfoHolder) {
        if (isFinishing()) {
            return;
        }
        if (versionDialog != null) {
            versionDialog.updateProgress(downloadInfoHolder.getInfo());
        }
    }

    /**
     * Event.
     *
     * @param downloadConstants the download constants
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadConstants downloadConstants) {
        if (isFinishing()) {
            return;
        }
        if (versionDialog == null) {
            return;
        }
        if (!versionDialog.isShowing()) {
            return;
        }
        versionDialog.dismiss();
    }

    /**
     * Event.
     *
     * @param shareEvent 分享事件
     */
    @Subscribe
    public void onEvent(ShareEvent shareEvent) {
        if (isFinishing()) {
            return;
        }
        int msgCount = ConfigHelper.getInstance().getMsgCount();
        mainTabView.getMineTab().showMsg(msgCount > 0);
    }

    /**
     * Event.
     *
     * @param msgRefreshEvent 消息刷新事件
     */
    @Subscribe
    public void onEvent(MsgRefreshEvent msgRefreshEvent) {
        if (isFinishing()) {
            return;
        }
        int msgCount = ConfigHelper.getInstance().getMsgCount();
        mainTabView.getMineTab().showMsg(msgCount > 0);
    }
}
