/*
 * Drives a daily sign-in screen: initData builds the header, an ad banner and five list items,
 * then refreshes cached share data when it is missing or expired. Tapping the sign-in area either
 * runs a login check and reloads status, or fetches a server timestamp and chains it into the
 * sign-in request, whose response updates the toolbar count, the header views and the cached
 * status JSON. Sign-in status is shared through the "user_signin__status" preference and the
 * static flag AppConfig.signInStatusLoaded, so the status request is skipped once the flag is set,
 * while cached JSON repaints the header on each open. List item visibility and each item's last
 * setData argument follow the switch_* preference flags.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.b.MessageDialog;
import com.dormerio.b.SignInResultTip;
import com.dormerio.common.UrlConfig;
import com.dormerio.d.ActionGuard;
import com.dormerio.d.ActivityResultHelper;
import com.dormerio.d.LoginCallback;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.d.UrlOpener;
import com.dormerio.e.AppConfig;
import com.dormerio.e.JsonParser;
import com.dormerio.e.Logger;
import com.dormerio.e.NetworkUtil;
import com.dormerio.e.PrefsUtil;
import com.dormerio.e.StatisticsUtil;
import com.dormerio.e.TimeUtils;
import com.dormerio.e.ToastUtil;
import com.dormerio.entity.AdBannerDetails;
import com.dormerio.entity.CommodityDetails;
import com.dormerio.entity.H5Detail;
import com.dormerio.entity.SignInActionDetails;
import com.dormerio.entity.SignInShareDetails;
import com.dormerio.entity.SignInStatusDetails;
import com.dormerio.entity.TimeStampDetails;
import com.dormerio.widget.AdBannerView;
import com.dormerio.widget.ItemView;
import com.dormerio.widget.JifenbaoView;

/**
 * 签到页面
 */
public class SignInActivity extends BaseActivity {

    /**
     * Only finishes the activity; it has no other state.
     */
    private TextView closeButton;

    /**
     * Its text and colour flip between the signed and unsigned looks in showStatus and
     * showClaimedState.
     */
    private TextView signButton;

    private TextView signButtonLabel;

    private TextView tipText;

    /**
     * Shows tomorrow's amount once signed in, but the amount for today while not yet signed in, so
     * the same view carries two meanings.
     */
    private TextView tomorrowJifenbaoText;

    /**
     * Filled from getContinueNumber in both status and sign-in action details.
     */
    private TextView continueNumberText;

    /**
     * Package-private and written from onResume, from the login-confirm path of the sign-in click,
     * and after a successful sign-in.
     */
    JifenbaoView jifenbaoView;

    private View headerBackground;

    /**
     * The click target that starts sign-in; signButton and signButtonLabel inside it only display
     * state.
     */
    private RelativeLayout signInLayout;

    private AdBannerView adBannerView;

    private ItemView treasureItem;

    private ItemView newbieTaskItem;

    private ItemView jfqItem;

    private ItemView hempkeppelItem;

    private ItemView goldCoinItem;

    /**
     * Created at the very start of initData so it exists before any request callback can reach
     * showSignInResult.
     */
    private SignInResultTip resultTip;

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData() {
        // 签到结果提示
        resultTip = new SignInResultTip(this);
        // initViews runs before the item setup because it may start loadSignInStatus, whose
        // callback writes to the header views that initViews binds.
        initViews();
        initAdBanner();
        initTreasureItem();
        initNewbieTaskItem();
        initJfqItem();
        initHempkeppelItem();
        initGoldCoinItem();
        // 分享数据未缓存或缓存已过期时重新获取
        String time = PrefsUtil.getString(this, "signinshare_time");
        // With no stored fetch time the share data has never been cached, so it is requested
        // without looking at the day count.
        if (TextUtils.isEmpty(time)) {
            loadSignInShare();
        } else {
            // The allowed age comes from preferences too; when TimeUtils.isExpired reports true
            // for the stored time and this day count, the share data is fetched again.
            int day = PrefsUtil.getInt(this, "reqcontrol_signinshare_day");
            Logger.log(TAG, "time:" + time + ",signInShareDay:" + day);
            if (TimeUtils.isExpired(time, day)) {
                loadSignInShare();
            }
        }
    }

    /**
     * 签到页面的广告Banner
     */
    private void initAdBanner() {
        adBannerView = (AdBannerView) findViewById(R.id.ad_banner_view);
        String cache = PrefsUtil.getString(this, "signin_adbanner_data");
        // Built only from the cached JSON; no request is made here, and the parsed result is
        // handed to the banner unchecked.
        AdBannerDetails details = JsonParser.fromJson(AdBannerDetails.class, cache);
        adBannerView.setData(details, 1);
    }

    /**
     * 初始化金币 列表
     */
    private void initGoldCoinItem() {
        goldCoinItem = (ItemView) findViewById(R.id.goldcoin_item);
        // The last argument is 2 here whenever the item is shown; the hempkeppel, jfq and newbie
        // task items pick 0 or 2 depending on which later items are enabled.
        goldCoinItem.setData(R.drawable.icon_goldcoin, "淘金币", "", true, false, true, 2);
        goldCoinItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes first, so offline taps reach neither the statistics call
                // nor the login check.
                if (!NetworkUtil.isNetworkAvailable(SignInActivity.this)) {
                    ToastUtil.show(R.string.network_error);
                    return;
                }
                StatisticsUtil.onGoldCoinClick(SignInActivity.this);
                // The URL opens only from onConfirm; a cancelled login does nothing.
                ActionGuard.getInstance().checkLogin(SignInActivity.this, new LoginCallback() {
                    @Override
                    public void onConfirm() {
                        UrlOpener.getInstance().open(SignInActivity.this, UrlConfig.getGoldCoinUrl());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // 淘金币
        int switch_goldcoin = PrefsUtil.getInt(this, "switch_goldcoin");
        // Only the value 1 shows the item; any other stored value hides it.
        if (switch_goldcoin == 1) {
            goldCoinItem.setVisibility(View.VISIBLE);
        } else {
            goldCoinItem.setVisibility(View.GONE);
        }
    }

    /**
     * 麻吉宝
     */
    private void initHempkeppelItem() {
        hempkeppelItem = (ItemView) findViewById(R.id.hempkeppel_item);
        // Provisional data; when the item is enabled it is set again below with a last argument
        // computed from the gold coin flag.
        hempkeppelItem.setData(R.drawable.icon_hempkeppel, "麻吉宝", "", true, true, false, 0);
        hempkeppelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(SignInActivity.this)) {
                    ToastUtil.show(R.string.network_error);
                    return;
                }
                StatisticsUtil.onHempkeppelClick(SignInActivity.this);

                ActionGuard.getInstance().checkLogin(SignInActivity.this, new LoginCallback() {
                    @Override
                    public void onConfirm() {
                        UrlOpener.getInstance().open(SignInActivity.this, UrlConfig.getHempkeppelUrl());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        // 麻吉宝
        int switch_hempkeppel = PrefsUtil.getInt(this, "switch_hempkeppel");
        // Among gold coin, hempkeppel, jfq and newbie task, the first one in that order whose flag
        // is on gets 2 as the last setData argument and the rest get 0. Example: switch_goldcoin 0
        // and switch_hempkeppel 1 give this item 2, while jfq and newbie task get 0.
        if (switch_hempkeppel == 1) {
            int switch_goldcoin = PrefsUtil.getInt(this, "switch_goldcoin");
            if (switch_goldcoin == 1) {
                hempkeppelItem.setData(R.drawable.icon_hempkeppel, "麻吉宝", "", true, true, false, 0);
            } else {
                hempkeppelItem.setData(R.drawable.icon_hempkeppel, "麻吉宝", "", true, true, false, 2);
            }
            hempkeppelItem.setVisibility(View.VISIBLE);
        } else {
            // When hidden, the provisional setData call above is left as is.
            hempkeppelItem.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化jfq列表项
     */
    private void initJfqItem() {
        jfqItem = (ItemView) findViewById(R.id.jfq_item);
        // Provisional data, replaced below once the flags are read.
        jfqItem.setData(R.drawable.icon_jfq, getResources().getString(R.string.jfq_signin), "", true, true, false, 0);
        jfqItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(SignInActivity.this)) {
                    ToastUtil.show(R.string.network_error);
                    return;
                }
                // Unlike gold coin and hempkeppel, the statistics call here runs only after login
                // is confirmed, so cancelled logins are not counted.
                ActionGuard.getInstance().checkLogin(SignInActivity.this, new LoginCallback() {
                    @Override
                    public void onConfirm() {
                        StatisticsUtil.onJfqClick(SignInActivity.this);

                        // 下载页
                        Intent intent = new Intent(SignInActivity.this, DownloadAppActivity.class);
                        // The download screen is started in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });


        // jfq开关
        int switch_jfq = PrefsUtil.getInt(this, "switch_jfq");
        if (switch_jfq == 1) {
            int switch_hempkeppel = PrefsUtil.getInt(this, "switch_hempkeppel");
            int switch_goldcoin = PrefsUtil.getInt(this, "switch_goldcoin");
            // jfq gets 2 only when both hempkeppel and gold coin are off, for example switch_jfq 1
            // with the other two flags 0.
            if (switch_hempkeppel == 1 || switch_goldcoin == 1) {
                jfqItem.setData(R.drawable.icon_jfq, getResources().getString(R.string.jfq_signin), "", true, true, false, 0);
            } else {
                jfqItem.setData(R.drawable.icon_jfq, getResources().getString(R.string.jfq_signin), "", true, true, false, 2);
            }
            jfqItem.setVisibility(View.VISIBLE);
        } else {
            jfqItem.setVisibility(View.GONE);
        }
    }

    /**
     * 新手任务
     */
    private void initNewbieTaskItem() {
        newbieTaskItem = (ItemView) findViewById(R.id.newbie_task_item);
        // Provisional data; the final call below decides the last argument.
        newbieTaskItem.setData(R.drawable.icon_newbietasks, getResources().getString(R.string.newbie_tasks), "", true, true, true, 0);
        newbieTaskItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(SignInActivity.this)) {
                    ToastUtil.show(R.string.network_error);
                    return;
                }
                ActionGuard.getInstance().checkLogin(SignInActivity.this, new LoginCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(SignInActivity.this, NewbieTaskActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

        int switch_jfq = PrefsUtil.getInt(this, "switch_jfq");
        int switch_hempkeppel = PrefsUtil.getInt(this, "switch_hempkeppel");
        int switch_goldcoin = PrefsUtil.getInt(this, "switch_goldcoin");
        // This item has no visibility switch of its own, so it takes 2 only when all three other
        // flags are off and it is the sole one of the four still showing.
        if (switch_jfq == 1 || switch_hempkeppel == 1 || switch_goldcoin == 1) {
            newbieTaskItem.setData(R.drawable.icon_newbietasks, getResources().getString(R.string.newbie_tasks), "", true, true, true, 0);
        } else {
            newbieTaskItem.setData(R.drawable.icon_newbietasks, getResources().getString(R.string.newbie_tasks), "", true, true, true, 2);
        }
    }

    /**
     * 初始化聚宝屋
     */
    private void initTreasureItem() {
        treasureItem = (ItemView) findViewById(R.id.treasure_item);
        // Uses 1 as the last argument and, unlike the other items, is never reset by the flags.
        treasureItem.setData(R.drawable.icon_jubaowu, getResources().getString(R.string.title_activity_treasure), "", true, true, true, 1);
        treasureItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a network check guards this item; TreasureActivity opens without a login
                // check.
                if (!NetworkUtil.isNetworkAvailable(SignInActivity.this)) {
                    ToastUtil.show(R.string.network_error);
                    return;
                }

                Intent intent = new Intent(SignInActivity.this, TreasureActivity.class);
                startActivity(intent);
            }
        });
    }


    private void initViews() {
        // Read once for the startup decisions below; the click handler reads the preference again
        // because login can happen in between.
        final String uid = PrefsUtil.getString(this, "user_uid");
        // 关闭按钮
        closeButton = (TextView) findViewById(R.id.close_txt);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 可折叠的Toolbar中的集分宝
        jifenbaoView = (JifenbaoView) findViewById(R.id.toolbar_jifenbao);
        // 签到按钮
        signButton = (TextView) findViewById(R.id.signin_txt);
        headerBackground = findViewById(R.id.header_bg);
        signButtonLabel = (TextView) findViewById(R.id.signin_label);
        signInLayout = (RelativeLayout) findViewById(R.id.signin_rl);
        // The whole layout takes the click, so the button and label views need no listeners.
        signInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log(TAG, "signInTxt");
                if (!NetworkUtil.isNetworkAvailable(SignInActivity.this)) {
                    ToastUtil.show(R.string.network_error);
                    return;
                }

                // A logged-out user gets a login check; onConfirm refreshes the toolbar from
                // preferences and reloads status but does not sign in, so a second tap is needed
                // to earn the reward.
                if (TextUtils.isEmpty(PrefsUtil.getString(SignInActivity.this, "user_uid"))) {
                    ActionGuard.getInstance().checkLogin(SignInActivity.this, new LoginCallback() {
                        @Override
                        public void onConfirm() {
                            jifenbaoView.setJifenbao(PrefsUtil.getString(SignInActivity.this, "user_jifenbao"));
                            loadSignInStatus();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    // Logged-in taps are counted, then the timestamp request starts the two-step
                    // sign-in.
                    StatisticsUtil.onSignInClick(SignInActivity.this);
                    // 加载签到请求时需要的时间戳
                    loadTimeStamp();
                }
            }
        });
        tipText = (TextView) findViewById(R.id.tip_txt);
        // 明日集分宝
        tomorrowJifenbaoText = (TextView) findViewById(R.id.tomorrow_jifenbao_txt);
        // 连续赚集分宝天数
        continueNumberText = (TextView) findViewById(R.id.continue_number_txt);

        // 是否请求已签到状态
        if (!AppConfig.signInStatusLoaded && !TextUtils.isEmpty(uid)) {
            loadSignInStatus();
        }

        // 显示签到状态
        if (!TextUtils.isEmpty(uid)) {
            // 缓存已签到状态
            String signInStatusData = PrefsUtil.getString(this, "user_signin__status");
            Logger.log(TAG, "cache signin:" + signInStatusData);
            if (!TextUtils.isEmpty(signInStatusData)) {
                SignInStatusDetails details = JsonParser.fromJson(SignInStatusDetails.class, signInStatusData);
                if (details != null) {
                    // Only error_code 0 repaints; any other cached code leaves the views as the
                    // layout defines them.
                    switch (details.getError_code()) {
                        case 0:
                            SignInStatusDetails.SignInStatusDetail signInStatusDetail = details.getDetail();
                            // A null or malformed detail throws inside showStatus and is
                            // swallowed, leaving the header partly or wholly unpainted.
                            try {
                                showStatus(signInStatusDetail);
                            } catch (Exception e) {
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }
    }

    /**
     * 加载签到请求时需要的时间戳
     */
    final void loadTimeStamp() {
        // Sign-in takes two requests: this one fetches a timestamp, and only a code-0 reply with a
        // detail triggers RequestManager.signIn with it.
        RequestManager.getInstance().loadTimeStamp(SignInActivity.this, new ResponseCallback() {

            @Override
            public void onLoadSuccess(int type, String response) {
                Logger.log(TAG, "loadTimeStamp onLoadSuccess:" + response);
                // Only null is caught here; an empty string is passed on to JsonParser, and a null
                // parse result is caught next.
                if (response == null) {
                    ToastUtil.show(R.string.data_loading);
                } else {
                    TimeStampDetails details = JsonParser.fromJson(TimeStampDetails.class, response);
                    if (details == null) {
                        ToastUtil.show(R.string.data_loading);
                    } else {
                        TimeStampDetails.TimeStampDetail detail = details.getDetail();
                        // Detail is checked before error_code, so an error reply without a detail
                        // shows the generic data_loading toast instead of its own error_message.
                        if (detail == null) {
                            ToastUtil.show(R.string.data_loading);
                        } else {
                            switch (details.getError_code()) {
                                case 0:
                                    // 0：请求成功
                                    Logger.log(TAG, "detail.getTimeStamp():" + detail.getTimeStamp());
                                    // 携带时间戳发起签到请求
                                    String timeStamp = detail.getTimeStamp();
                                    // The nested callback handles the real sign-in result; its own
                                    // onLoadFail only logs, unlike this request's failure path,
                                    // which shows a toast.
                                    RequestManager.getInstance().signIn(SignInActivity.this, timeStamp, new ResponseCallback() {

                                        @Override
                                        public void onLoadSuccess(int code, String response) {
                                            Logger.log(TAG, "loadSignInData onLoadSuccess:" + response);
                                            if (TextUtils.isEmpty(response)) {
                                                ToastUtil.show(R.string.data_loading);
                                            } else {
                                                SignInActionDetails details = JsonParser.fromJson(SignInActionDetails.class, response);
                                                if (details == null) {
                                                    ToastUtil.show(R.string.data_loading);
                                                } else {
                                                    // Type is read before the code switch because both
                                                    // code 0 and code 13 pass it to showSignInResult to
                                                    // choose how the message appears.
                                                    int type = details.getType();
                                                    CommodityDetails.CommodityDetail commodityDetail;
                                                    H5Detail h5Detail;
                                                    switch (details.getError_code()) {
                                                        case 0:
                                                            // 0：签到成功
                                                            SignInActionDetails.SignInActionDetail signInActionDetail = details.getDetail();
                                                            try {
                                                                // 更新缓存和UI显示
                                                                PrefsUtil.putString(SignInActivity.this, "user_jifenbao", details.getError_message());
                                                                jifenbaoView.setJifenbao(details.getError_message());
                                                                // The views are updated first, then the cached
                                                                // status JSON, so the next open of this screen
                                                                // repaints from cache as already signed.
                                                                showClaimedState(signInActionDetail);
                                                                updateCachedStatus(signInActionDetail);
                                                                // 显示签到结果提示
                                                                String msg = getResources().getString(R.string.you_already_earn)
                                                                        + signInActionDetail.getJifenbao()
                                                                        + getResources().getString(R.string.jifenbao);
                                                                commodityDetail = details.getCommodityDetail();
                                                                h5Detail = details.getH5Detail();
                                                                showSignInResult(type, msg, commodityDetail, h5Detail);
                                                            } catch (Exception e) {
                                                            }
                                                            break;
                                                        // Code 13 shows the server's message through the
                                                        // same result path but changes no stored state or
                                                        // views.
                                                        case 13:
                                                            String msg = details.getError_message();
                                                            commodityDetail = details.getCommodityDetail();
                                                            h5Detail = details.getH5Detail();
                                                            showSignInResult(type, msg, commodityDetail, h5Detail);
                                                            break;
                                                        // Code 20 only opens a dialog; nothing is cached or
                                                        // repainted.
                                                        case 20:
                                                            // 20：需分享后才能继续签到
                                                            new MessageDialog(SignInActivity.this).show("分享成功后即可继续签到");
                                                            break;
                                                        // Any other code is dropped without feedback.
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onLoadFail(Throwable error, String content) {
                                            // A failed sign-in request is only logged; the user
                                            // sees no message.
                                            Logger.log(TAG, "loadSignInData onLoadFail:" + content);
                                        }
                                    });
                                    break;
                                default:
                                    // 非0：请求失败
                                    ToastUtil.show(details.getError_message());
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                Logger.log(TAG, "loadBoundAlipay onLoadFail:" + content);
                showLoading(false);
                ToastUtil.show(R.string.network_error);
            }
        });
    }

    /**
     * 加载签到状态
     */
    final void loadSignInStatus() {
        // Fetches the current status; only a code-0 reply is cached and painted.
        RequestManager.getInstance().loadSignInStatus(SignInActivity.this, new ResponseCallback() {

            @Override
            public void onLoadSuccess(int type, String response) {
                Logger.log(TAG, "loadSignInStatusData onLoadSuccess:" + response);
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.show(R.string.data_loading);
                } else {
                    SignInStatusDetails details = JsonParser.fromJson(SignInStatusDetails.class, response);
                    if (details == null) {
                        ToastUtil.show(R.string.data_loading);
                    } else {
                        switch (details.getError_code()) {
                            case 0:
                                // 0：请求成功
                                AppConfig.signInStatusLoaded = true;
                                // The raw response is cached, which is exactly what initViews and
                                // updateCachedStatus parse later.
                                PrefsUtil.putString(SignInActivity.this, "user_signin__status", response);

                                SignInStatusDetails.SignInStatusDetail detail = details.getDetail();
                                try {
                                    showStatus(detail);
                                } catch (Exception e) {
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                // Failure is only logged; the header keeps whatever the cache painted.
                Logger.log(TAG, "loadSignInStatusData onLoadFail:" + content);
            }
        });
    }

    /**
     * 显示签到结果
     */
    final void showSignInResult(int type, String msg, CommodityDetails.CommodityDetail commodityDetail, H5Detail h5Detail) {
        // When the activity is finishing, the message goes out as a toast only and nothing below
        // runs.
        if (isFinishing()) {
            ToastUtil.show(msg);
            return;
        }

        Logger.log(TAG, "type:" + type);
        // 0 shows a toast, 1 the plain tip, 2 the tip with a commodity, 3 to 5 the tip with the H5
        // detail and the type itself, anything else the plain tip. Example: type 4 with a null
        // h5Detail falls back to resultTip.show(msg).
        switch (type) {
            case 0:
                ToastUtil.show(msg);
                break;
            case 1:
                resultTip.show(msg);
                break;
            case 2:
                if (commodityDetail != null) {
                    resultTip.show(msg, commodityDetail);
                } else {
                    resultTip.show(msg);
                }
                break;
            case 3:
            case 4:
            case 5:
                if (h5Detail != null) {
                    resultTip.show(msg, h5Detail, type);
                } else {
                    resultTip.show(msg);
                }
                break;
            default:
                resultTip.show(msg);
                break;
        }
    }

    /**
     * 已领取状态
     */
    private void showClaimedState(SignInActionDetails.SignInActionDetail signInActionDetail) {
        // Paints the same claimed look as showStatus with signIn 1, but takes its numbers from the
        // sign-in action reply and sets the continue count directly.
        signButton.setText("完成");
        signButton.setTextColor(getResources().getColor(R.color.signin_background));
        signButtonLabel.setTextColor(getResources().getColor(R.color.signin_background));
        signButtonLabel.setText("领取成功");
        headerBackground.setBackgroundColor(getResources().getColor(R.color.signin_background));
        signInLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.signin_clainmd));
        tipText.setText("天，明日签到可获取");
        // Concatenating with "" turns the value into a CharSequence, so setText never reads it as
        // a string resource id.
        tomorrowJifenbaoText.setText(signInActionDetail.getTomorrow_jifenbao() + "");
        continueNumberText.setText(signInActionDetail.getContinueNumber() + "");
    }

    /**
     * 显示签到状态数据
     */
    private void showStatus(SignInStatusDetails.SignInStatusDetail signInStatusDetail) {
        // Only 1 counts as signed in; 0 or any other value paints the unsigned look.
        int signIn = signInStatusDetail.getSignIn();
        if (signIn == 1) {
            signButton.setText("完成");
            signButton.setTextColor(getResources().getColor(R.color.signin_background));
            signButtonLabel.setTextColor(getResources().getColor(R.color.signin_background));
            signButtonLabel.setText("领取成功");
            headerBackground.setBackgroundColor(getResources().getColor(R.color.signin_background));
            signInLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.signin_clainmd));
            tipText.setText("天，明日签到可获取");
            // In the signed state this view shows tomorrow's amount.
            tomorrowJifenbaoText.setText(signInStatusDetail.getTomorrow_jifenbao() + "");

        } else {
            signButton.setTextColor(getResources().getColor(R.color.signin_bottomlayout_background));
            signButton.setText("签到");
            signButtonLabel.setTextColor(getResources().getColor(R.color.signin_unclaimed_label));
            signButtonLabel.setText("立即领取");
            headerBackground.setBackgroundColor(getResources().getColor(R.color.signin_bottomlayout_background));
            signInLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.signin_unclaimed));
            tipText.setText("天，今日签到可获取");
            // In the unsigned state the same view shows today's amount from getJifenbao.
            tomorrowJifenbaoText.setText(signInStatusDetail.getJifenbao() + "");
        }
        // The continue count is shown in both states.
        continueNumberText.setText(signInStatusDetail.getContinueNumber() + "");
    }

    /**
     * 更新已签到的状态
     */
    private void updateCachedStatus(SignInActionDetails.SignInActionDetail signInActionDetail) {
        // Patches the cached status so it matches a sign-in that just succeeded, without another
        // status request.
        String signInStatusData = PrefsUtil.getString(this, "user_signin__status");
        Logger.log(TAG, "cache signin:" + signInStatusData);
        // With no cached status, for example when the status request never succeeded, nothing is
        // written.
        if (!TextUtils.isEmpty(signInStatusData)) {
            SignInStatusDetails signInStatusDetails = JsonParser.fromJson(SignInStatusDetails.class, signInStatusData);
            if (signInStatusDetails != null) {
                try {
                    // A cache entry without a detail throws here, and the exception is swallowed
                    // with the cache unchanged.
                    SignInStatusDetails.SignInStatusDetail signInStatusDetail = signInStatusDetails.getDetail();
                    signInStatusDetail.setContinueNumber(signInActionDetail.getContinueNumber());
                    // Forced to 1 so the cached-status repaint in initViews takes the signed
                    // branch of showStatus.
                    signInStatusDetail.setSignIn(1);
                    signInStatusDetail.setJifenbao(signInActionDetail.getJifenbao());
                    signInStatusDetail.setTomorrow_jifenbao(signInActionDetail.getTomorrow_jifenbao());
                    // The whole object is re-serialised, so the stored text is JsonParser.toJson
                    // output rather than the server's raw reply.
                    PrefsUtil.putString(this, "user_signin__status", JsonParser.toJson(signInStatusDetails));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 加载分享的数据
     */
    private void loadSignInShare() {
        RequestManager.getInstance().loadSignInShare(this, new ResponseCallback() {

            @Override
            public void onLoadSuccess(int type, String response) {
                Logger.log(TAG, "loadSignInShare onLoadSuccess:" + response);
                // Both the time and the data are written only on code 0 with a non-null detail; a
                // failed fetch keeps the old time, so the expiry check in initData fires again on
                // the next open.
                if (!TextUtils.isEmpty(response)) {
                    SignInShareDetails details = JsonParser.fromJson(SignInShareDetails.class, response);
                    if (details != null) {
                        SignInShareDetails.SignInShareDetail detail = details.getDetail();
                        if (detail != null) {
                            switch (details.getError_code()) {
                                case 0:
                                    // 更新缓存更新的时间
                                    PrefsUtil.putString(SignInActivity.this, "signinshare_time", TimeUtils.getCurrentTime());
                                    // 缓存分享数据
                                    String data = response;
                                    // The full raw response is cached, not just its detail.
                                    PrefsUtil.putString(SignInActivity.this, "signinshare_data", data);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String content) {
                Logger.log(TAG, "loadSignInShare onLoadFail:" + content);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.getInstance(this);
        // Every result, whatever its request code, goes to ActivityResultHelper's static handler
        // together with the listener from the instance for this activity.
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data, ActivityResultHelper.getInstance(this).getListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        String uid = PrefsUtil.getString(this, "user_uid");
        String jifenbao = PrefsUtil.getString(this, "user_jifenbao");
        Logger.log(TAG, "jifenbao:" + jifenbao);
        // 设置可折叠的Toolbar中的集分宝
        if (TextUtils.isEmpty(uid)) {
            jifenbaoView.setJifenbao("0");
        } else {
            jifenbaoView.setJifenbao(jifenbao);
        }
    }
}
