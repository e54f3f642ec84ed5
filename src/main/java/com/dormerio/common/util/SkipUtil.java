/*
 * Turns a configured entry, given as raw fields or as an AdInfo, into opening a page. Every public
 * entry point ends in the seven-argument navigate. That method checks connectivity first and then
 * branches on type: type 100 dispatches on uiLocation to in-app activities or to the JD and
 * BaiChuan helpers, while other types open url through PDD, BaiChuan or an in-app web page. Many
 * branches need a logged-in user; without one they open LoginActivity in place of the requested
 * target. Pages receive their arguments as an ActivityParamBean under the "activity_param" extra,
 * and SkipUtil keeps no state between calls.
 */
package com.dormerio.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.base.bean.ActivityParamBean;
import com.base.enumerate.PermissionEntryEnum;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.activity.CateActivity;
import com.dormerio.activity.TreasureActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.dialog.ShareAppDialog;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.QqShareHelper;
import com.dormerio.goodCoupons.GoodCouponsActivity;
import com.dormerio.goods.channel.ChannelActivity;
import com.dormerio.goods.material.MaterialActivity;
import com.dormerio.goods.rob.RobActivity;
import com.dormerio.goods.tlj.TljActivity;
import com.dormerio.goods.topic.TopicActivity;
import com.dormerio.h5.H5Activity;
import com.dormerio.main.mallRebate.child.MallRebateActivity;
import com.dormerio.main.taoBaoRebate.child.TaoBaoRebateActivity;
import com.dormerio.search.SearchActivity;
import com.dormerio.signIn.SignInActivity;
import com.dormerio.third.baiChuan.BaiChuanHelper;
import com.dormerio.third.jd.JDHelper;
import com.dormerio.third.pdd.PddHelper;
import com.dormerio.user.ad.AdActivity;
import com.dormerio.user.assets.inex.InexActivity;
import com.dormerio.user.assets.withdraw.WithdrawActivity;
import com.dormerio.user.cart.CartActivity;
import com.dormerio.user.exchange.ExchangeActivity;
import com.dormerio.user.invite.InviteActivity;
import com.dormerio.user.level.LevelActivity;
import com.dormerio.user.like.Like2Activity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.user.msg.MsgActivity;
import com.dormerio.user.newbieTask.NewbieTaskActivity;
import com.dormerio.user.order.OrderActivity;
import com.dormerio.user.order.event.OrderEventActivity;
import com.dormerio.user.order.share.OrderShareActivity;
import com.dormerio.user.taskDay.TaskDayActivity;
import com.dormerio.user.track.TrackActivity;

public class SkipUtil {
    private static final String TAG = "SkipUtil";

    /**
     * 根据跳转类型与位置打开对应页面
     * @param type 跳转类型，100 时按 uiLocation 分发到应用内页面，20 不做处理
     * @param title 标题(部分页面作为搜索关键字)
     * @param url 目标链接
     * @param content 附加内容(如素材 id)
     * @param uiLocation 应用内页面位置编号
     */
    public static void navigate(final Context context, int type, String title, String url, String content, int uiLocation) {
        // Delegates with isLocalLink set to false. The AdInfo overload also goes through this
        // form.
        navigate(context, type, title, url, content, uiLocation, false);
    }

    /**
     * Works in three stages: stop with a network toast when offline, log the request, then
     * dispatch. Each return inside the switches leaves this whole method, and nothing runs after
     * the switch statements. Branches that cast context to Activity need an Activity caller; any
     * other Context raises ClassCastException at the cast.
     */
    public static void navigate(final Context context, int type, String title, String url, String content, int uiLocation, boolean isLocalLink) {
        // Runs before any dispatch, so even type 20 and the empty cases show the bad-network toast
        // when the device is offline.
        if (!ScreenUtils.isNetworkConnected(context)) {
            ToastUtil.showResText(R.string.bad_network);
            return;
        }

        // Logged before dispatch, so ignored and unsupported codes still leave a trace.
        LogUtil.info(TAG, "type:" + type + ",title:" + title + ",url:" + url + ",local:" + uiLocation);

        // Type 20 is dropped silently, while an unknown type reaches the upgrade toast in the
        // final default.
        if (type == 20) {
            // type 20 不做任何处理
        } else if (type == 100) {
            // Codes by range: 1001-1011 (except 1003) are account pages behind login, 1100-1102
            // BaiChuan, 1500-1503 JD, 1506-1508 and 1600-1602 order lists, 1610 the video page,
            // 2001-2044 in-app pages, and 3001-3002 sharing and customer service. An unknown code
            // falls to the upgrade toast.
            switch (uiLocation) {
                case 1001:
                    // This login gate repeats in most cases. A logged-out user is sent to
                    // LoginActivity, and this method does not open the requested page afterwards.
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // intent is declared in this unbraced case, so its scope is the whole switch
                    // block. Later cases assign to it rather than redeclaring it, and wrapping
                    // this case in braces would break them.
                    Intent intent = new Intent();
                    intent.setClass(context, OrderEventActivity.class);
                    context.startActivity(intent);
                    break;
                case 1002:
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, InviteActivity.class);
                    context.startActivity(intent);
                    break;
                case 1003:
                    // 不做处理
                    break;
                case 1004: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, NewbieTaskActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1005: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, LevelActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1006: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    // OrderActivity receives two offsets. Codes 1006, 1007 and 1008 send (0,0),
                    // (0,1) and (0,2), while 1506 to 1508 send (1,0), (1,1) and (1,2).
                    ActivityParamBean param = new ActivityParamBean();
                    param.setOffset(0);
                    param.setSecond_offset(0);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, OrderActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1007: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setOffset(0);
                    param.setSecond_offset(1);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, OrderActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1008: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setOffset(0);
                    param.setSecond_offset(2);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, OrderActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1009: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, InexActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1010: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, MsgActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1011: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, WithdrawActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1100:
                case 1101:
                case 1102: {
                    // 百川跳转逻辑
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // One login gate serves all three codes, then uiLocation picks the BaiChuan
                    // action: 1100 opens the cart, 1101 the orders and 1102 the cart guide.
                    if (uiLocation == 1100) {
                        BaiChuanHelper.getHelper().showMyCart((Activity) context);
                    } else if (uiLocation == 1101) {
                        BaiChuanHelper.getHelper().showMyOrders((Activity) context);
                    } else {
                        BaiChuanHelper.getHelper().openCartGuide((Activity) context);
                    }
                    break;
                }
                case 1610: // 需先申请视频权限
                    // AdActivity opens only from the grant callback, and this case breaks at once.
                    // If the VIDEO permission is not granted, this method takes no further action.
                    PermissionManager.getInstance().requestPermissionsForEntry((Activity) context, PermissionEntryEnum.VIDEO, new OnGrantedPermissionListener() {
                        @Override
                        public void onGranted() {
                            // Resets the manager's granted listener before acting. The login check
                            // comes after the permission prompt, so a logged-out user is first
                            // asked for the permission and only then sent to login.
                            PermissionManager.getInstance().setGrantedPermissionListener(null);
                            if (!LoginHelper.getInstance().isLoggedIn()) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(context, AdActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case 1500: // 京东搜索
                {
                    // Opens without a login check and passes title as the search term.
                    JDHelper.getHelper().openSearch((Activity) context, title);
                    break;
                }
                case 1501:
                {
                    // Opens url in JD, also without a login check.
                    JDHelper.getHelper().openUrl((Activity) context, url);
                    break;
                }
                case 1502: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    JDHelper.getHelper().openCart((Activity) context);
                    break;
                }
                case 1503:
                {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    JDHelper.getHelper().openOrder((Activity) context);
                    break;
                }
                case 1504:
                    // Accepted and ignored, like 1003 and 2008, so these codes never reach the
                    // upgrade toast.
                    break;
                case 1506: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // 需要在当前 intent 中转入 offset
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    // Same OrderActivity target as 1006-1008, but with offset 1.
                    param.setOffset(1);
                    param.setSecond_offset(0);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, OrderActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1507: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // 需要在当前 intent 中转入 offset
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setOffset(1);
                    param.setSecond_offset(1);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, OrderActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1508: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // 需要在当前 intent 中转入 offset
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setOffset(1);
                    param.setSecond_offset(2);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, OrderActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 1600:
                case 1601:
                case 1602: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // 需要在当前 intent 中转入 offset
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setOffset(0);
                    // second_offset equals uiLocation minus 1600: 1600 gives 0, 1601 gives 1 and
                    // 1602 gives 2. offset is always 0, and the target is OrderShareActivity
                    // rather than OrderActivity.
                    if (uiLocation == 1600) {
                        param.setSecond_offset(0);
                    } else if (uiLocation == 1601) {
                        param.setSecond_offset(1);
                    } else {
                        param.setSecond_offset(2);
                    }

                    intent.putExtra("activity_param", param);
                    intent.setClass(context, OrderShareActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2001:
                    // No login check; title and content go straight to CateActivity.start.
                    CateActivity.start(context, title, content);
                    break;
                case 2002: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, ExchangeActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2003: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, TreasureActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2004: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, SignInActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2005: {
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    // Title is the only field set in the bean for ChannelActivity.
                    param.setTitle(title);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, ChannelActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2006: {
                    intent = new Intent();
                    intent.setClass(context, TaoBaoRebateActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2007: {
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    // MallRebateActivity is opened with type 1 in the bean.
                    param.setType(1);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, MallRebateActivity.class);
                    context.startActivity(intent);
                    break;
                }

                case 2008:
                    break;
                case 2009: {
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setTitle(title);
                    int tempType;
                    try {
                        // content carries the numeric id. A null or non-numeric value such as
                        // "abc" makes parseInt throw, and the id falls back to 0, while "15" gives
                        // 15.
                        tempType = Integer.parseInt(content);
                    } catch (Exception e) {
                        tempType = 0;
                    }
                    param.setId(tempType);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, MaterialActivity.class);
                    context.startActivity(intent);
                    break;
                }

                case 2030: {
                    intent = new Intent();
                    // 2030 and 2031 open without a login check, unlike the neighbouring 2032 and
                    // 2033.
                    intent.setClass(context, RobActivity.class);
                    context.startActivity(intent);
                    break;
                }

                case 2031: {
                    intent = new Intent();
                    intent.setClass(context, GoodCouponsActivity.class);
                    context.startActivity(intent);
                    break;
                }

                case 2032: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, Like2Activity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2033: {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, TrackActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2034: {
                    // 购物车
                    CartActivity.openCartWithLoginCheck(context);
                    break;
                }

                case 2041: { // 搜索
                    // Search, topic and Tlj pages (2041, 2043, 2044) get only title in the bean
                    // and need no login; 2042 is the only one of them behind the gate.
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setTitle(title);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, SearchActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2042: { // 任务
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(context, TaskDayActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2043: { // 专题
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setTitle(title);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, TopicActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case 2044: { // 淘礼金
                    intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    param.setTitle(title);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, TljActivity.class);
                    context.startActivity(intent);
                    break;
                }
                 // 分享应用
                case 3001: {
                    // The dialog constructor takes an Activity, so this code needs an Activity
                    // context.
                    new ShareAppDialog((Activity) context).showDialog();
                    break;
                }
                 // 客服
                case 3002: {
                    // Receives the plain Context, so no Activity is required.
                    QqShareHelper.getInstance().openCustomerService(context);
                    break;
                }
                default:
                    // Unknown uiLocation codes show an upgrade prompt rather than doing nothing.
                    ToastUtil.show("该版本不支持，请升级");
                    break;
            }
        } else {
            // For any type other than 100 and 20, type alone picks the target, url is the main
            // input and uiLocation is not read.
            switch (type) {
                case 7:
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // PDD link behind the login gate; url is passed unchanged.
                    PddHelper.getHelper().openUrl(context, url);
                    break;
                case 3: {
                    // 淘宝
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // Types 3 and 5 both open url through BaiChuan showPage, but only type 3
                    // requires login first.
                    BaiChuanHelper.getHelper().showPage((Activity) context, url, null);
                    break;
                }
                case 4: {
                    // 将链接 url 带入即可
                    Intent intent = new Intent();
                    ActivityParamBean param = new ActivityParamBean();
                    // H5Activity gets both url and title in the bean, with no login check.
                    param.setUrl(url);
                    param.setTitle(title);
                    intent.putExtra("activity_param", param);
                    intent.setClass(context, H5Activity.class);
                    context.startActivity(intent);
                    break;
                }
                case 0:
                case 1:
                case 2:
                case 6:
                case 13:
                case 14:
                    // These types are accepted and ignored, so they never reach the upgrade toast.
                    break;
                case 5: {
                    // 用百川SDK打开页面
                    BaiChuanHelper.getHelper().showPage((Activity) context, url, null);
                    break;
                }
                default:
                    // Any other type, for example 8, ends here with the upgrade prompt.
                    ToastUtil.show("该版本不支持，请升级");
                    break;
            }
        }
    }

    public static void navigate(final Context context, AdInfo adInfo) {
        // Unpacks the ad's fields in the order the six-argument form expects, with getLocal
        // supplying uiLocation. adInfo must not be null.
        navigate(context, adInfo.getType(), adInfo.getTitle(), adInfo.getUrl(), adInfo.getContent(), adInfo.getLocal());
    }
}
