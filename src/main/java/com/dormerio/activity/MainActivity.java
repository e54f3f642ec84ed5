/*
 * Runs the main screen: four tab fragments switched through a radio group, a first-install guide
 * overlay, an ad popup capped per day, and a press-back-twice-to-exit rule. initData drives
 * startup in a fixed order: it builds the views and tabs, shows the guide and initialises
 * UrlOpener, then uses request-control values kept in PrefsUtil to decide which of the start-app,
 * new-version and switch requests to send. Each request callback parses its JSON with JsonParser
 * and writes the usable sections back into PrefsUtil. The ad popup shown at startup is read from
 * JSON cached by an earlier start-app response, and the static mainLoadListener is told once a
 * fresh start-app response has been stored. A new-version response can open an update dialog that
 * downloads a package to a file whose name was saved in preferences, then installs it.
 */
package com.dormerio.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.common.AppConstants;
import com.dormerio.common.UrlConfig;
import com.dormerio.dialog.TipDialog;
import com.dormerio.dialog.UpdateDialog;
import com.dormerio.fragment.DiscountFragment;
import com.dormerio.fragment.HomeFragment;
import com.dormerio.fragment.MineFragment;
import com.dormerio.fragment.SignInFragment;
import com.dormerio.manager.ActionGuard;
import com.dormerio.manager.ActivityResultHelper;
import com.dormerio.manager.DownloadCallback;
import com.dormerio.manager.DownloadService;
import com.dormerio.manager.InitCallback;
import com.dormerio.manager.LoginCallback;
import com.dormerio.manager.RequestManager;
import com.dormerio.manager.ResponseCallback;
import com.dormerio.manager.UrlOpener;
import com.dormerio.util.AppConfig;
import com.dormerio.util.CacheUtils;
import com.dormerio.util.JsonParser;
import com.dormerio.util.KeyboardUtil;
import com.dormerio.util.Logger;
import com.dormerio.util.PrefsUtil;
import com.dormerio.util.StatisticsUtil;
import com.dormerio.util.TimeUtils;
import com.dormerio.util.ToastUtil;
import com.dormerio.entity.AdBannerDetails;
import com.dormerio.entity.AdDialogDetails;
import com.dormerio.entity.BaiChuanDetails;
import com.dormerio.entity.DiscountDetails;
import com.dormerio.entity.MainBannerDetails;
import com.dormerio.entity.MainCateDetails;
import com.dormerio.entity.MainEventDetails;
import com.dormerio.entity.MainRecommendDetails;
import com.dormerio.entity.MainShortCutDetails;
import com.dormerio.entity.NewVersionDetails;
import com.dormerio.entity.ReqControlDetails;
import com.dormerio.entity.StartAppDetails;
import com.dormerio.entity.SwitchDetails;
import com.dormerio.entity.TopSearchDetails;
import com.dormerio.widget.AdDialogView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    /**
     * Static, so one listener is shared by every instance and outlives any single activity. Only
     * the start-app success path calls it, and only when the top-level error code is 0 and a
     * detail object exists.
     */
    static OnStartAppLoadListener mainLoadListener;
    private RadioGroup tabGroup;
    AdDialogView adDialogView;
    RelativeLayout guideOverlay;
    private RelativeLayout guideImageContainer;
    TextView guideTitleText;
    TextView guideSubText;
    private TextView guideSkipText;

    /**
     * Indexes 0 to 3 follow the order used in initViews, and the tab listener and showFragment
     * both rely on that order.
     */
    private List<Fragment> fragments;
    /**
     * Starts at 0, so the first back press always exceeds the 3000 ms window and only shows the
     * toast.
     */
    private long lastBackPressTime = 0;

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 是否隐藏title bar
     */
    @Override
    protected boolean isTitleBarHidden() {
        return false;
    }

    /**
     * 获取布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Can be called before or after this activity starts, because the static field is read only
     * when a start-app response arrives.
     */
    public static void setMainLoadListener(OnStartAppLoadListener mainLoadListener) {
        MainActivity.mainLoadListener = mainLoadListener;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // initViews must run first: showFragment needs the fragment list, and loadCachedAdDialog
        // at the end needs adDialogView, which initViews looks up.
        initViews();
        showFirstInstallGuide();
        initSdk();

        // These day counts and the shared time were stored by loadReqControlData on an earlier
        // launch. The request sent at the end of this method only affects the next launch, because
        // the values are read here first.
        int reqControlStartAppDay = PrefsUtil.getInt(this, "reqcontrol_startapp_day");
        int reqControlVersionDay = PrefsUtil.getInt(this, "reqcontrol_version_day");
        int reqControlSwitchDay = PrefsUtil.getInt(this, "reqcontrol_switch_day");
        String reqControlTime = PrefsUtil.getString(this, "reqcontrol_time");

        Logger.d(TAG, "startAppDay:" + reqControlStartAppDay + ",versionDay:" + reqControlVersionDay + ",time:" + reqControlTime);

        // A change of version code clears every stored request-control value, so a fresh install
        // or an upgrade always sends all three requests on its first launch.
        String currentVersionCode = KeyboardUtil.getVersionCode(this);
        String localVersionCode = PrefsUtil.getString(this, "version_code");
        if (!currentVersionCode.equals(localVersionCode)) {
            //如果版本更新，清空上个版本的控制请求
            PrefsUtil.putString(this, "version_code", currentVersionCode);

            PrefsUtil.putString(this, "reqcontrol_time", "");
            // The local copy is cleared as well, so the empty-time branch below runs. The day
            // counts read above are left stale, but that branch never uses them.
            reqControlTime = "";
            PrefsUtil.putInt(this, "reqcontrol_startapp_day", 0);
            PrefsUtil.putInt(this, "reqcontrol_version_day", 0);
            PrefsUtil.putInt(this, "reqcontrol_switch_day", 0);
            PrefsUtil.putInt(this, "reqcontrol_signinshare_day", 0);
        }

        // With no stored time, all three requests are sent. Otherwise each request is sent only
        // when TimeUtils.isExpired returns true for the shared stored time and that request's own
        // day count.
        if (TextUtils.isEmpty(reqControlTime)) {
            loadStartAppData();
            loadNewVersionData();
            loadSwitchData();
        } else {
            if (TimeUtils.isExpired(reqControlTime, reqControlStartAppDay)) {
                loadStartAppData();
            }
            if (TimeUtils.isExpired(reqControlTime, reqControlVersionDay)) {
                loadNewVersionData();
            }
            if (TimeUtils.isExpired(reqControlTime, reqControlSwitchDay)) {
                loadSwitchData();
            }
        }

        // Always sent, whatever the gating above decided, so the next launch gets fresh gating
        // values.
        loadReqControlData();
        // Shows the popup from cached JSON. New popup data written by this launch's start-app
        // response is only shown on a later launch, because the success callback stores it but
        // never calls showAdDialog.
        loadCachedAdDialog();
    }

    /**
     * 切换fragment
     */
    private void showFragment(int position) {
        // Records every switch, including the initial call with position 0 from initViews.
        StatisticsUtil.onTabClick(this, position);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Logger.d(TAG, "position:" + position);
        // Fragments are added once and then only shown or hidden, so each tab keeps its view and
        // state instead of being rebuilt.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                // An already-added fragment is not re-added; its onResume is called directly so it
                // can refresh when its tab is selected again.
                if (fragment.isAdded()) {
                    fragment.onResume();
                } else {
                    fragmentTransaction.add(R.id.fragment_container, fragment);
                }
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
        }
        // One transaction holds the add, show and hide steps, so the tabs change together when it
        // commits.
        fragmentTransaction.commit();
    }

    /**
     * 初始化各种sdk
     */
    private void initSdk() {
        // The callback receives a Context from UrlOpener and shows a TipDialog on it whenever
        // UrlOpener calls onInit.
        UrlOpener.getInstance().init(new InitCallback() {
            @Override
            public void onInit(Context context) {
                new TipDialog(context).show();
            }
        });
    }

    /**
     * 初始化fragment
     */
    private void initViews() {
        adDialogView = (AdDialogView) findViewById(R.id.main_addialog_view);

        // The tab order here is fixed: home, discount, sign-in, mine. The radio ids below map onto
        // these indexes.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new DiscountFragment());
        fragments.add(new SignInFragment());
        fragments.add(new MineFragment());

        // Shows the first tab before the listener is attached, so this first selection does not go
        // through onCheckedChanged.
        showFragment(0);

        tabGroup = (RadioGroup) findViewById(R.id.main_tab_ly);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the four radio ids maps to a fragment index. Any other id is ignored and
                // leaves the current tab showing.
                switch (checkedId) {
                    case R.id.main_tab_first:
                        showFragment(0);
                        break;
                    case R.id.main_tab_second:
                        showFragment(1);
                        break;
                    case R.id.main_tab_third:
                        showFragment(2);
                        break;
                    case R.id.main_tab_fourth:
                        showFragment(3);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 加载缓存的广告弹框数据
     */
    private void loadCachedAdDialog() {
        // The key is written only by loadStartAppData. On the first launch nothing has been
        // stored, and if the parser returns null for that, showAdDialog hides the view.
        String cachedContent = PrefsUtil.getString(this, "main_addialog_data");
        AdDialogDetails cachedAdDialogDetails = JsonParser.fromJson(AdDialogDetails.class, cachedContent);
        showAdDialog(cachedAdDialogDetails);
    }

    /**
     * 显示广告弹框
     */
    private void showAdDialog(AdDialogDetails adDialogDetails) {
        // A missing object, a non-zero error code or a missing detail each hides the popup, so a
        // bad cache never leaves an empty popup on screen.
        if (adDialogDetails == null) {
            adDialogView.setVisibility(View.GONE);
            return;
        }

        int error_code = adDialogDetails.getError_code();
        switch (error_code) {
            case 0:
                final AdDialogDetails.AdDialogDetail detail = adDialogDetails.getDetail();
                if (detail == null) {
                    adDialogView.setVisibility(View.GONE);
                    return;
                }
                try {
                    String localYmd = PrefsUtil.getString(this, "main_addialog_ymd");
                    String localId = PrefsUtil.getString(this, "main_addialog_id");
                    // The counter is reset when the stored day is not today, so the cap in
                    // detail.getTimes() applies per calendar day. Any exception here is swallowed
                    // and the counter is left as it was.
                    if (!TimeUtils.getTodayYmd().equals(localYmd)) {
                        PrefsUtil.putInt(this, "main_addialog_times", 0);
                    }
                } catch (Exception e) {
                }

                int times = PrefsUtil.getInt(this, "main_addialog_times");
                // Example with a cap of 2: the first launch of a day finds 0, shows the popup and
                // stores 1; the second finds 1 and stores 2; the third finds 2, fails the test and
                // hides it. The next day the reset above brings it back to 0.
                if (detail.getTimes() > times) {
                    times = times + 1;
                    PrefsUtil.putInt(this, "main_addialog_times", times);
                    // The day is saved only when the popup is shown, and the check above compares
                    // against it.
                    PrefsUtil.putString(this, "main_addialog_ymd", TimeUtils.getTodayYmd());
                } else {
                    adDialogView.setVisibility(View.GONE);
                    return;
                }

                adDialogView.setVisibility(View.VISIBLE);
                adDialogView.bind(detail.getPic(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //广告弹框图片
                        StatisticsUtil.onAdDialogPicClick(MainActivity.this);
                        Logger.d(TAG, "type:" + detail.getType());
                        // Type 1 opens an H5 page at the base URL plus the given path. Type 3 asks
                        // for login and then opens the URL through UrlOpener. Type 4 opens the URL
                        // in H5 as it is. Type 5 opens it through UrlOpener at once. Any other
                        // type only closes the popup.
                        switch (detail.getType()) {
                            case 1:
                                H5Activity.start(MainActivity.this, detail.getTitle(), UrlConfig.getBaseUrl() + detail.getUrl());
                                break;
                            case 3:
                                // The popup is hidden right after this call is made, whatever the
                                // login outcome. A failed login does nothing more.
                                ActionGuard.getInstance().checkLogin(MainActivity.this, new LoginCallback() {
                                    @Override
                                    public void onLoginSuccess() {
                                        UrlOpener.getInstance().open(MainActivity.this, detail.getUrl());
                                    }

                                    @Override
                                    public void onLoginFail() {

                                    }
                                });
                                break;
                            case 4:
                                H5Activity.start(MainActivity.this, detail.getTitle(), detail.getUrl());
                                break;
                            case 5:
                                UrlOpener.getInstance().open(MainActivity.this, detail.getUrl());
                                break;
                            default:
                                break;
                        }
                        // Every picture click closes the popup, whether or not a branch above
                        // opened anything.
                        adDialogView.setVisibility(View.GONE);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //广告弹框关闭按钮
                        StatisticsUtil.onAdDialogCloseClick(MainActivity.this);
                        adDialogView.setVisibility(View.GONE);
                    }
                });

                // A tap on the popup outside the picture and close button closes it too, with its
                // own statistics event.
                adDialogView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.onAdDialogBlankClick(MainActivity.this);
                        adDialogView.setVisibility(View.GONE);
                    }
                });
                break;
            default:
                adDialogView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示第一次安装指导
     */
    private void showFirstInstallGuide() {
        // The flag is written as soon as it is found empty, so the guide appears only on the first
        // launch, even if the user never taps skip.
        String firstInstall = PrefsUtil.getString(this, "first_install");
        if (TextUtils.isEmpty(firstInstall)) {
            PrefsUtil.putString(this, "first_install", "0");

            guideOverlay = (RelativeLayout) findViewById(R.id.main_guide_overlay);
            // 拦截点击，防止穿透到下层
            guideOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            guideOverlay.setVisibility(View.VISIBLE);

            guideImageContainer = (RelativeLayout) findViewById(R.id.main_guide_image_container);
            // The container keeps a 720:400 aspect ratio of the screen width. Multiplying before
            // dividing keeps integer precision: a width of 1080 gives 1080*400/720 = 600, while
            // 400/720 would be 0.
            guideImageContainer.getLayoutParams().height = KeyboardUtil.getScreenWidth(this) * 400 / 720;

            guideTitleText = (TextView) findViewById(R.id.main_guide_title_text);
            guideTitleText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_guide_title));

            guideSubText = (TextView) findViewById(R.id.main_guide_sub_text);
            guideSubText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_guide_sub_title));

            guideSkipText = (TextView) findViewById(R.id.main_guide_skip_text);
            // Skip is the only path shown that closes the guide. It stops both title animations
            // before hiding the overlay.
            guideSkipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideTitleText.clearAnimation();
                    guideSubText.clearAnimation();

                    guideOverlay.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 加载开关数据
     */
    private void loadSwitchData() {
        // The four flags are stored as ints for other screens to read. They change only when the
        // body parses, the error code is 0 and a detail exists; any other outcome keeps the old
        // values.
        RequestManager.getInstance().loadSwitch(this, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String responseBody) {
                Logger.d(TAG, "loadSwitch onLoadSuccess:" + responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    SwitchDetails switchDetails = JsonParser.fromJson(SwitchDetails.class, responseBody);
                    if (switchDetails == null) {
                        return;
                    }
                    int error_code = switchDetails.getError_code();
                    switch (error_code) {
                        case 0:
                            SwitchDetails.SwitchDetail switchDetail = switchDetails.getDetail();
                            if (switchDetail != null) {
                                PrefsUtil.putInt(MainActivity.this, "switch_jfq", switchDetail.getJfq());
                                PrefsUtil.putInt(MainActivity.this, "switch_replenish_order", switchDetail.getReplenishOrder());
                                PrefsUtil.putInt(MainActivity.this, "switch_hempkeppel", switchDetail.getHempkeppel());
                                PrefsUtil.putInt(MainActivity.this, "switch_goldcoin", switchDetail.getGoldcoin());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                Logger.d(TAG, "loadSwitch onLoadFail:" + content);
            }
        });
    }

    /**
     * 加载请求控制数据
     */
    private void loadReqControlData() {
        // A good response replaces the shared time and all four day counts together, and initData
        // reads them on the next launch. The sign-in share day is stored here but not used by
        // initData.
        RequestManager.getInstance().loadReqControl(this, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String responseBody) {
                Logger.d(TAG, "loadReqControl onLoadSuccess:" + responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    ReqControlDetails reqControlDetails = JsonParser.fromJson(ReqControlDetails.class, responseBody);
                    if (reqControlDetails == null) {
                        return;
                    }
                    int error_code = reqControlDetails.getError_code();
                    switch (error_code) {
                        case 0:
                            ReqControlDetails.ReqControlDetail reqControlDetail = reqControlDetails.getDetail();
                            if (reqControlDetail != null) {
                                PrefsUtil.putString(MainActivity.this, "reqcontrol_time", reqControlDetail.getTime());
                                PrefsUtil.putInt(MainActivity.this, "reqcontrol_startapp_day", reqControlDetail.getStartAppDay());
                                PrefsUtil.putInt(MainActivity.this, "reqcontrol_version_day", reqControlDetail.getVersionDay());
                                PrefsUtil.putInt(MainActivity.this, "reqcontrol_switch_day", reqControlDetail.getSwitchDay());
                                PrefsUtil.putInt(MainActivity.this, "reqcontrol_signinshare_day", reqControlDetail.getSigninShareDay());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                Logger.d(TAG, "loadStartApp onLoadFail:" + content);
            }
        });
    }


    /**
     * 加载启动数据
     */
    private void loadStartAppData() {
        // Sends nothing to any view. It only writes each valid section of the response to its own
        // preference key, where the tab fragments and the next launch's popup can read it.
        RequestManager.getInstance().loadStartApp(this, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String responseBody) {
                Logger.d(TAG, "loadStartApp onLoadSuccess:" + responseBody);
                // An empty body, a failed parse, a non-zero top-level error code or a missing
                // detail each ends the callback with nothing stored and the listener not called.
                if (!TextUtils.isEmpty(responseBody)) {
                    StartAppDetails startAppDetails = JsonParser.fromJson(StartAppDetails.class, responseBody);
                    if (startAppDetails == null) {
                        Logger.d(TAG, "details == null");
                        return;
                    } else {
                        Logger.d(TAG, "details != null");
                    }
                    int error_code = startAppDetails.getError_code();
                    switch (error_code) {
                        case 0:
                            StartAppDetails.StartAppDetail detail = startAppDetails.getDetail();
                            if (detail == null) {
                                Logger.d(TAG, "detail == null");
                                return;
                            } else {
                                Logger.d(TAG, "detail != null");
                            }

                            Logger.d(TAG, "");

                            // Each section below is checked on its own: it is written only when
                            // present and its own error code is 0. One bad section does not stop
                            // the others, and the old cached value for that key is kept.
                            MainCateDetails mainCateDetails = detail.getMainCateDetails();
                            if (mainCateDetails != null) {
                                Logger.d(TAG, "mainCateDetails.getError_code():" + mainCateDetails.getError_code());
                                switch (mainCateDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "mainCateDetails content:" + JsonParser.toJson(mainCateDetails));
                                        // Each section is stored as JSON re-serialised from the
                                        // parsed object, not as the raw body, so only fields the
                                        // entity class maps are kept.
                                        PrefsUtil.putString(MainActivity.this, "main_cate_data", JsonParser.toJson(mainCateDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            MainBannerDetails mainBannerDetails = detail.getMainBannerDetails();
                            if (mainBannerDetails != null) {
                                Logger.d(TAG, "mainBannerDetails.getError_code():" + mainBannerDetails.getError_code());
                                switch (mainBannerDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "mainBannerDetails content:" + JsonParser.toJson(mainBannerDetails));
                                        PrefsUtil.putString(MainActivity.this, "main_banner_data", JsonParser.toJson(mainBannerDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            MainShortCutDetails mainShortCutDetails = detail.getMainShortCutDetails();
                            if (mainShortCutDetails != null) {
                                Logger.d(TAG, "mainShortCutDetails.getError_code():" + mainShortCutDetails.getError_code());
                                switch (mainShortCutDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "mainShortCutDetails content:" + JsonParser.toJson(mainShortCutDetails));
                                        PrefsUtil.putString(MainActivity.this, "main_shortcut_data", JsonParser.toJson(mainShortCutDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            MainEventDetails mainEventDetails = detail.getMainEventDetails();
                            if (mainEventDetails != null) {
                                Logger.d(TAG, "mainEventDetails.getError_code():" + mainEventDetails.getError_code());
                                switch (mainEventDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "mainEventDetails content:" + JsonParser.toJson(mainEventDetails));
                                        PrefsUtil.putString(MainActivity.this, "main_event_data", JsonParser.toJson(mainEventDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            MainRecommendDetails mainRecommendDetails = detail.getMainRecommendDetails();
                            if (mainRecommendDetails != null) {
                                Logger.d(TAG, "mainRecommendDetails.getError_code():" + mainRecommendDetails.getError_code());
                                switch (mainRecommendDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "mainRecommendDetails content:" + JsonParser.toJson(mainRecommendDetails));
                                        PrefsUtil.putString(MainActivity.this, "main_recommend_data", JsonParser.toJson(mainRecommendDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            TopSearchDetails topSearchDetails = detail.getTopSearchDetails();
                            if (topSearchDetails != null) {
                                Logger.d(TAG, "topSearchDetails.getError_code():" + topSearchDetails.getError_code());
                                switch (topSearchDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "topSearchDetails content:" + JsonParser.toJson(topSearchDetails));
                                        PrefsUtil.putString(MainActivity.this, "topsearch_data", JsonParser.toJson(topSearchDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            DiscountDetails discountDetails = detail.getDiscountDetails();
                            if (discountDetails != null) {
                                Logger.d(TAG, "discountDetails.getError_code():" + discountDetails.getError_code());
                                switch (discountDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "discountDetails content:" + JsonParser.toJson(discountDetails));
                                        PrefsUtil.putString(MainActivity.this, "discount_data", JsonParser.toJson(discountDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            AdBannerDetails signInAdBannerDetails = detail.getSignInAdBannerDetails();
                            if (signInAdBannerDetails != null) {
                                Logger.d(TAG, "signInAdBannerDetails.getError_code():" + signInAdBannerDetails.getError_code());
                                switch (signInAdBannerDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "signInAdBannerDetails content:" + JsonParser.toJson(signInAdBannerDetails));
                                        PrefsUtil.putString(MainActivity.this, "signin_adbanner_data", JsonParser.toJson(signInAdBannerDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            AdBannerDetails mineAdBannerDetails = detail.getMineAdBannerDetails();
                            if (mineAdBannerDetails != null) {
                                Logger.d(TAG, "mineAdBannerDetails.getError_code():" + mineAdBannerDetails.getError_code());
                                switch (mineAdBannerDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "mineAdBannerDetails content:" + JsonParser.toJson(mineAdBannerDetails));
                                        PrefsUtil.putString(MainActivity.this, "mine_adbanner_data", JsonParser.toJson(mineAdBannerDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            AdBannerDetails withdrawAdBannerDetails = detail.getWithdrawAdBannerDetails();
                            if (withdrawAdBannerDetails != null) {
                                Logger.d(TAG, "withdrawAdBannerDetails.getError_code():" + withdrawAdBannerDetails.getError_code());
                                switch (withdrawAdBannerDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "withdrawAdBannerDetails content:" + JsonParser.toJson(withdrawAdBannerDetails));
                                        PrefsUtil.putString(MainActivity.this, "withdraw_adbanner_data", JsonParser.toJson(withdrawAdBannerDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // The popup JSON stored here is the one loadCachedAdDialog reads on
                            // the next launch.
                            AdDialogDetails mainAdDialogDetails = detail.getMainAdDialogDetails();
                            if (mainAdDialogDetails != null) {
                                Logger.d(TAG, "mainAdDialogDetails.getError_code():" + mainAdDialogDetails.getError_code());
                                switch (mainAdDialogDetails.getError_code()) {
                                    case 0:
                                        Logger.d(TAG, "mainAdDialogDetails content:" + JsonParser.toJson(mainAdDialogDetails));
                                        PrefsUtil.putString(MainActivity.this, "main_addialog_data", JsonParser.toJson(mainAdDialogDetails));
                                        break;
                                    default:
                                        break;
                                }
                            }

                            BaiChuanDetails baiChuanDetails = detail.getBaiChuanDetails();
                            Logger.d(TAG, "BaiChuanDetails");
                            if (baiChuanDetails != null) {
                                Logger.d(TAG, "baiChuanDetails != null");
                                Logger.d(TAG, "baiChuanDetails.getError_code():" + baiChuanDetails.getError_code());
                                switch (baiChuanDetails.getError_code()) {
                                    case 0:
                                        BaiChuanDetails.BaiChuanDetail baiChuanDetail = baiChuanDetails.getDetail();
                                        if (baiChuanDetail == null) {
                                            Logger.d(TAG, "baiChuanDetail == null");
                                            // This break leaves only the inner switch, so a
                                            // missing detail still lets the listener below be
                                            // notified.
                                            break;
                                        } else {
                                            Logger.d(TAG, "baiChuanDetail != null");
                                        }

                                        Logger.d(TAG, "baiChuanDetail detail_show_mode:" + baiChuanDetail.getDetail_show_mode());
                                        PrefsUtil.putInt(MainActivity.this, "baichuan_detail_show_mode", baiChuanDetail.getDetail_show_mode());
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // Runs once all the sections above have been written, so a listener
                            // that reads these preference keys sees the new data.
                            if (mainLoadListener != null) {
                                mainLoadListener.onStartAppLoaded();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                Logger.d(TAG, "loadStartApp onLoadFail:" + content);
            }
        });
    }

    /**
     * 加载新版本数据
     */
    private void loadNewVersionData() {
        // Each failure path shows a toast: a null body, a failed parse, a missing detail (checked
        // before the error code) and a non-zero error code. An empty but non-null body reaches the
        // parser instead of the first check.
        RequestManager.getInstance().loadNewVersion(this, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String responseBody) {
                Logger.d(TAG, "loadNewVersion onLoadSuccess:" + responseBody);
                if (responseBody == null) {
                    ToastUtil.showTextRes(R.string.tip_not_has_data);
                    return;
                }

                NewVersionDetails newVersionDetails = JsonParser.fromJson(NewVersionDetails.class, responseBody);
                if (newVersionDetails == null) {
                    ToastUtil.showTextRes(R.string.tip_not_has_data);
                    return;
                }

                NewVersionDetails.NewVersionDetail newVersionDetail = newVersionDetails.getNewVersionDetail();
                if (newVersionDetail == null) {
                    ToastUtil.showText(newVersionDetails.getError_message());
                    return;
                }

                int error_code = newVersionDetails.getError_code();
                switch (error_code) {
                    case 0:
                        // Only a flag of exactly 1 counts as a new version. Any other value stores
                        // nothing and shows nothing.
                        if (newVersionDetail.getHasNewVersion() == 1) {
                            Logger.d(TAG, "has new version");
                            NewVersionDetails.NewVersionDetail.NewVersionDetailInfos newVersionDetailInfos = newVersionDetail.getNewVersionDetailInfos();
                            // The name is saved before the dialog can appear, because the confirm
                            // and install steps in showUpdateDialog read it back from preferences
                            // to build the download path.
                            PrefsUtil.putString(MainActivity.this, "newversion_name", fileNameOf(newVersionDetailInfos.getVersionName()));
                            Logger.d(TAG, "newversion_name:" + PrefsUtil.getString(MainActivity.this, "newversion_name"));
                            // The dialog is skipped when the activity is finishing, since the
                            // response can arrive after the user has left.
                            if (newVersionDetailInfos.isRemind() && !isFinishing()) {
                                showUpdateDialog(newVersionDetailInfos.getTitle(), newVersionDetailInfos.getMsg(), newVersionDetailInfos.isForce());
                            }
                        }
                        break;
                    default:
                        ToastUtil.showText(newVersionDetails.getError_message());
                        break;
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                Logger.d(TAG, "loadNewVersion onLoadFail:" + content);
                ToastUtil.showTextRes(R.string.tip_request_failure);
            }
        });
    }

    /**
     * 取名称中的文件名部分
     */
    private static String fileNameOf(String name) {
        // Keeps only the part after the last separator, so joining it to
        // AppConstants.DOWNLOAD_PATH adds no directories. For example "a/b/app.apk" gives
        // "app.apk", a bare "app.apk" is unchanged, and null stays null.
        return name == null ? null : new File(name).getName();
    }

    /**
     * 显示更新弹窗
     */
    final void showUpdateDialog(final String title, String msg, final boolean isForce) {
        Logger.d(TAG, "title:" + title + ",msg:" + msg);
        final UpdateDialog updateDialog = new UpdateDialog(this);
        // A forced update uses showForce and gets no cancel listener. The optional form adds one
        // that only dismisses the dialog.
        if (isForce) {
            updateDialog.showForce(title, msg);
        } else {
            updateDialog.show(title, msg);
            updateDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                }
            });
        }
        // Confirm works the same in both forms: it dismisses the dialog, calls CacheUtils.init,
        // and then starts the download.
        updateDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                CacheUtils.init();
                // The target path is the download directory plus the saved file name. Progress and
                // failure are only logged, so a failed download leaves no message for the user.
                DownloadService.getInstance().download(UrlConfig.getApkUrl(), AppConstants.DOWNLOAD_PATH + PrefsUtil.getString(MainActivity.this, "newversion_name"), new DownloadCallback() {
                    @Override
                    public void onProgress(long totalSize, long currentSize, long networkSpeed) {
                        Logger.d(TAG, "downloadApk totalSize:" + totalSize + ",currentSize:" + currentSize + ",speed:" + networkSpeed);
                    }

                    @Override
                    public void onSuccess(String content) {
                        Logger.d(TAG, "downloadApk onSuccess");
                        Logger.d(TAG, "install apk path:" + AppConstants.DOWNLOAD_PATH + PrefsUtil.getString(MainActivity.this, "newversion_name"));
                        // The install path is rebuilt from the same preference, so it matches the
                        // download target unless the name changes while the download runs.
                        KeyboardUtil.installApk(MainActivity.this, AppConstants.DOWNLOAD_PATH + PrefsUtil.getString(MainActivity.this, "newversion_name"));
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        Logger.d(TAG, "downloadApk onFailure:" + error.toString());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleResult is static and takes the listener held by the helper instance, so the result
        // is passed on to whatever listener that instance currently has.
        ActivityResultHelper.getInstance(this);
        ActivityResultHelper.handleResult(requestCode, resultCode, data, ActivityResultHelper.getInstance(this).getListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and releases AppConfig's resources together with the
        // main screen.
        AppConfig.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example: a press at time T shows the toast and stores T. A second press within
                // 3000 ms falls through to the default branch, because the case has no break, and
                // lets the superclass handle it. A press after more than 3000 ms shows the toast
                // again.
                if ((System.currentTimeMillis() - lastBackPressTime) > 3000) {
                    ToastUtil.showText("再按一次退出好物集");
                    lastBackPressTime = System.currentTimeMillis();
                    // Returning false after the toast means this handler does not handle the first
                    // press; only a second press in the window reaches super.onKeyDown.
                    return false;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
