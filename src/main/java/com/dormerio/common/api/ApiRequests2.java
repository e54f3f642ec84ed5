/*
 * Wraps the app's server calls as static methods: each builds a request through ApiRequests, sends
 * it with the ApiClient singleton and subscribes a GsonSubscriber whose onSuccess and onFailure
 * handle the reply. Most handlers check for a null body, then the isSuccess flag, and route the
 * outcome to ConfigHelper or UserPrefs caches, toasts and dialogs, EventBus events, or the
 * caller's listener. Binding, withdrawal, exchange and video prize flows chain into loadUserInfo
 * so the saved user record is refreshed after a change. A few methods pass a caller-supplied
 * subscriber straight through and add no handling of their own.
 */
package com.dormerio.common.api;

import android.content.Context;
import android.text.TextUtils;

import com.base.bean.BaseBean;
import com.base.bean.SimpleBean;
import com.base.dialog.TipDialog;
import com.base.device.ApiClient;
import com.base.request.interfaces.OnRespListener;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.ClipboardUtil;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.AppBean;
import com.dormerio.common.bean.AppData;
import com.dormerio.common.bean.CartBean;
import com.dormerio.common.bean.CopyTipDealBean;
import com.dormerio.common.bean.CopyTipDealData;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.HighRebateControlInfo;
import com.dormerio.common.bean.ItemData;
import com.dormerio.common.bean.JdControlInfo;
import com.dormerio.common.bean.LikeStatusBean;
import com.dormerio.common.bean.MsgCountBean;
import com.dormerio.common.bean.OtherControlInfo;
import com.dormerio.common.bean.PddControlInfo;
import com.dormerio.common.bean.SignInShareBean;
import com.dormerio.common.bean.SignInShareData;
import com.dormerio.common.bean.SnactchOrderInfo;
import com.dormerio.common.bean.TaoBaoControlInfo;
import com.dormerio.common.bean.TaoBaoUrlInfo;
import com.dormerio.common.bean.TipBean;
import com.dormerio.common.bean.TipData;
import com.dormerio.common.bean.UserBean;
import com.dormerio.common.bean.UserInfo;
import com.dormerio.common.bean.VersionBean;
import com.dormerio.common.bean.VersionData;
import com.dormerio.common.bean.VideoBean;
import com.dormerio.common.bean.VideoCheckBean;
import com.dormerio.common.bean.VideoCheckData;
import com.dormerio.common.bean.VideoPrizeBean;
import com.dormerio.common.bean.VideoPrizeData;
import com.dormerio.common.enumerate.TipEnum;
import com.dormerio.common.event.CancelEvent;
import com.dormerio.common.event.PicEvent;
import com.dormerio.common.event.ShareEvent;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.interfaces.OnCopyTipDealListener;
import com.dormerio.common.interfaces.OnHighRebateListener;
import com.dormerio.common.interfaces.OnSnacthOrderListener;
import com.dormerio.common.interfaces.OnTipListener;
import com.dormerio.goods.OnLikeListener;
import com.dormerio.main.OnGuessListener;
import com.dormerio.setting.OnVersionListener;
import com.dormerio.third.taobao.HighRebateBean;
import com.dormerio.third.taobao.HighRebateData;
import com.dormerio.third.taobao.HighRebateInfo;
import com.dormerio.user.ad.AdSucDialog;
import com.dormerio.user.assets.withdraw.WithdrawSuccessDialog;
import com.dormerio.user.exchange.ExchangeSuccessDialog;
import com.dormerio.user.login.bindPhone.BindPhoneActivity;
import com.dormerio.user.msg.MsgRefreshEvent;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * API请求内部相应配置
 */
public class ApiRequests2 {

    /**
     * Log tag shared by every LogUtil call in this class, so all of its request logs can be
     * filtered under one name.
     */
    private static String TAG = "APIResponse";

    /**
     * Pulls the app start-up configuration and copies each section the server sent into the
     * ConfigHelper singleton, where other code reads it later. Nothing is returned to the caller,
     * and a failed request is only logged, so ConfigHelper keeps whatever it held before the call.
     */
    public static void loadInitConfig() {
        ApiClient.getInstance().request(ApiRequests.appInit()).subscribe(new GsonSubscriber<AppBean>() {
            @Override
            public void onSuccess(AppBean appBean) {
                LogUtil.info(TAG, "init loadSuccess:" + JsonUtil.toJson(appBean));
                // A null body or a null data block ends the handler before any setter runs, so
                // such a reply changes no stored configuration.
                if (appBean == null) {
                    return;
                }

                AppData appData = appBean.getData();
                if (appData == null) {
                    return;
                }

                // Each section below follows the same rule: its setter is called only when the
                // section is non-null, so a section missing from this reply leaves the matching
                // ConfigHelper value as it was rather than clearing it.
                AdInfo indexDialog = appData.getIndex_dialog();
                if (indexDialog != null) {
                    ConfigHelper.getInstance().setIndexDialog(indexDialog);
                }

                AdInfo newbieDialog = appData.getIndex_newbie_dialog();
                if (newbieDialog != null) {
                    ConfigHelper.getInstance().setNewbieDialog(newbieDialog);
                }

                // The lists are passed on as received, so an empty list still reaches its setter;
                // only null is skipped.
                List<AdInfo> indexAdSort = appData.getIndex_sort();
                if (indexAdSort != null) {
                    ConfigHelper.getInstance().setIndexSort(indexAdSort);
                }

                List<AdInfo> channelAdSort = appData.getChannel_sort();
                if (channelAdSort != null) {
                    ConfigHelper.getInstance().setChannelSort(channelAdSort);
                }

                List<AdInfo> topSearchSort = appData.getTopsearch_sort();
                if (topSearchSort != null) {
                    ConfigHelper.getInstance().setTopsearchSort(topSearchSort);
                }

                List<AdInfo> goodCouponSort = appData.getGoods_coupon_sort();
                if (goodCouponSort != null) {
                    ConfigHelper.getInstance().setGoodsCouponSort(goodCouponSort);
                }

                ItemData mineItemData = appData.getMine_item();
                if (mineItemData != null) {
                    ConfigHelper.getInstance().setMineItem(mineItemData);
                }

                ItemData signInItemData = appData.getSigin_item();
                if (signInItemData != null) {
                    ConfigHelper.getInstance().setSignInItem(signInItemData);
                }

                ItemData jdItemData = appData.getJd_item();
                if (jdItemData != null) {
                    ConfigHelper.getInstance().setJdItem(jdItemData);
                }

                HighRebateControlInfo highRebateControlInfo = appData.getJfb_control();
                if (highRebateControlInfo != null) {
                    ConfigHelper.getInstance().setJfbControl(highRebateControlInfo);
                }

                TaoBaoControlInfo taoBaoControlInfo = appData.getBc_control();
                if (taoBaoControlInfo != null) {
                    ConfigHelper.getInstance().setBcControl(taoBaoControlInfo);
                }

                JdControlInfo jdControlInfo = appData.getJd_control();
                if (jdControlInfo != null) {
                    ConfigHelper.getInstance().setJdControl(jdControlInfo);
                }

                SnactchOrderInfo snactchOrderInfo = appData.getSnactch_control();
                if (snactchOrderInfo != null) {
                    ConfigHelper.getInstance().setSnactchControl(snactchOrderInfo);
                }

                // From here on, each stored section is also logged as JSON before it is saved.
                TaoBaoUrlInfo taoBaoUrlInfo = appData.getTb_control();
                if (taoBaoUrlInfo != null) {
                    LogUtil.info(TAG, "taoBaoUrlInfo:" + JsonUtil.toJson(taoBaoUrlInfo));
                    ConfigHelper.getInstance().setTbControl(taoBaoUrlInfo);
                }

                AdInfo cartAd = appData.getCart_ad();
                if (cartAd != null) {
                    LogUtil.info(TAG, "cart_ad:" + JsonUtil.toJson(cartAd));
                    ConfigHelper.getInstance().setCartAd(cartAd);
                }

                OtherControlInfo otherControlInfo = appData.getOther_control();
                if (otherControlInfo != null) {
                    LogUtil.info(TAG, "otherControlInfo:" + JsonUtil.toJson(otherControlInfo));
                    ConfigHelper.getInstance().setOtherControl(otherControlInfo);
                }

                // The protocol and filter lists are raw List values, so their element type is not
                // checked here; they are handed to ConfigHelper without any conversion.
                List protocolInfos = appData.getProtocol_list();
                if (protocolInfos != null) {
                    LogUtil.info(TAG, "protocolList:" + JsonUtil.toJson(protocolInfos));
                    ConfigHelper.getInstance().setProtocolList(protocolInfos);
                }

                PddControlInfo pddControlInfo = appData.getPdd_control();
                if (pddControlInfo != null) {
                    LogUtil.info(TAG, "pddControlInfo:" + JsonUtil.toJson(pddControlInfo));
                    ConfigHelper.getInstance().setPddControl(pddControlInfo);
                }

                List filterUrlInfoList = appData.getFiler_url_list();
                if (filterUrlInfoList != null) {
                    LogUtil.info(TAG, "filterUrlInfoList:" + JsonUtil.toJson(filterUrlInfoList));
                    ConfigHelper.getInstance().setFilterUrlList(filterUrlInfoList);
                }
            }


            // Failure is only logged and nothing is retried here, so the stored configuration
            // stays from any earlier load.
            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "init loadFailure");
            }
        });
    }

    /**
     * Marks a product as liked, identified by its shop type and num_iid pair. There is no
     * listener; the only feedback is a toast of the server's error_message, shown the same way
     * whether the success flag is set or not, and a bad_network toast when the request fails.
     */
    public static void likeCommodity(final GoodsInfo goodsInfo) {
        ApiClient.getInstance().request(ApiRequests.likeCommodity(goodsInfo.getShop_type(), goodsInfo.getNum_iid())).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "likeCommodity loadSuccess:" + JsonUtil.toJson(simpleBean));

                // A null body gives no toast at all, so the user sees no feedback in that case.
                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    ToastUtil.show(simpleBean.getError_message());
                } else {
                    ToastUtil.show(simpleBean.getError_message());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "likeCommodity loadFailure");
            }
        });
    }

    /**
     * Removes one liked product and calls listener.onSuccess only when the server flags success.
     * No onFinish is sent, and the listener hears nothing on request failure or a null body, so a
     * caller must not wait on this listener to clear a loading state.
     */
    public static void deleteLikeCommodity(GoodsInfo goodsInfo, final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.unlikeCommodity(goodsInfo.getShop_type(), goodsInfo.getNum_iid())).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "deleteLikeCommodity loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    ToastUtil.show(simpleBean.getError_message());
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    ToastUtil.show(simpleBean.getError_message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "deleteLikeCommodity loadFailure");
            }
        });
    }

    /**
     * Clears every liked product. The listener gets onFinish once for every reply, including a
     * null body, and once on request failure, then onSuccess only after a successful reply; a
     * caller can end its loading state in onFinish and refresh its list in onSuccess.
     */
    public static void unLikeAllCommodity(final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.unlikeCommodityBase()).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "unLikeAllCommodity loadSuccess:" + JsonUtil.toJson(simpleBean));

                // onFinish runs before the null check so that even an empty reply still ends the
                // caller's loading state.
                if (listener != null) {
                    listener.onFinish();
                }

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    ToastUtil.show(simpleBean.getError_message());
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    ToastUtil.show(simpleBean.getError_message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A request failure toasts bad_network and still sends onFinish, but never
                // onSuccess.
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "unLikeAllCommodity loadFailure");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Asks whether a product is liked and passes the like value from the reply's data to the
     * listener. Unsuccessful replies, null bodies and request failures produce no callback, so the
     * caller keeps its current like state.
     */
    public static void getLikeStatus(GoodsInfo goodsInfo, final OnLikeListener listener) {
        ApiClient.getInstance().request(ApiRequests.likeStatus(goodsInfo.getShop_type(), goodsInfo.getNum_iid())).subscribe(new GsonSubscriber<LikeStatusBean>() {
            @Override
            public void onSuccess(LikeStatusBean likeStatusBean) {
                LogUtil.info(TAG, "likeStatusCommodity loadSuccess:" + JsonUtil.toJson(likeStatusBean));
                if (likeStatusBean == null) {
                    return;
                }

                if (likeStatusBean.isSuccess()) {
                    if (listener != null) {
                        listener.onLike(likeStatusBean.getData().getLike());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "likeStatusCommodity loadFailure");
            }
        });
    }

    /**
     * Records a product as tracked without any user feedback; the reply is only logged and
     * failures are silent.
     */
    public static void trackCommodity(final GoodsInfo goodsInfo) {
        ApiClient.getInstance().request(ApiRequests.trackCommodity(goodsInfo.getShop_type(), goodsInfo.getNum_iid())).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "trackCommodity loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "trackCommodity loadFailure");
            }
        });
    }

    /**
     * Removes one tracked product. The server message is toasted for every non-null reply before
     * the success check, and listener.onSuccess follows only when the success flag is set; there
     * is no onFinish.
     */
    public static void unTrackCommodity(GoodsInfo goodsInfo, final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.untrackCommodity(goodsInfo.getShop_type(), goodsInfo.getNum_iid())).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "unTrackCommodity loadSuccess:" + JsonUtil.toJson(simpleBean));
                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "unTrackCommodity loadFailure");
            }
        });
    }

    /**
     * Clears every tracked product with the same callback order as unLikeAllCommodity: onFinish on
     * every reply or failure, then the toast, then onSuccess only on success.
     */
    public static void unTrackAllCommodity(final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.untrackCommodityBase()).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "unTrackAllCommodity loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (listener != null) {
                    listener.onFinish();
                }

                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "unTrackAllCommodity loadFailure");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Sends burstLike for this id; the server message is toasted for any non-null reply and
     * onSuccess is called only on success, with no onFinish and no callback on request failure.
     */
    public static void likeBurst(int id, final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.burstLike(id)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "likeBurst loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "likeBurst loadFailure");
            }
        });
    }

    /**
     * Counterpart of likeBurst using burstUnlike, with identical feedback: toast, then onSuccess
     * only when the success flag is set.
     */
    public static void unlikeBurst(int id, final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.burstUnlike(id)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "unlikeBurst loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "unlikeBurst loadFailure");
            }
        });
    }

    /**
     * Sends burstUnlikeBase, which takes no id, and follows the onFinish-first pattern: onFinish
     * on every reply and on failure, onSuccess only after a successful reply.
     */
    public static void unlikeAllBurst(final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.burstUnlikeBase()).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "unlikeAllBurst loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (listener != null) {
                    listener.onFinish();
                }

                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "unlikeAllBurst loadFailure");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * Unlike likeBurst, this id-based call also sends onFinish for every reply and for request
     * failure, before the toast and the conditional onSuccess.
     */
    public static void starBurst(int id, final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.burstStar(id)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "starBurst loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (listener != null) {
                    listener.onFinish();
                }

                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "starBurst loadFailure");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    /**
     * 请求该接口，更新用户信息
     */
    public static void loadUserInfo(final OnAPIListener listener) {
        // Refreshes the locally saved user record: on success the info object is stored through
        // UserPrefs, and listener.onSuccess follows even when that info is null. Other methods
        // here pass their own listener in, so for them onSuccess means this follow-up refresh
        // succeeded, not just the first action.
        ApiClient.getInstance().request(ApiRequests.userInfo()).subscribe(new GsonSubscriber<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                LogUtil.info(TAG, "userInfo loadSuccess:" + JsonUtil.toJson(userBean));
                if (userBean == null) {
                    return;
                }

                // An unsuccessful reply or a request failure neither saves anything nor calls the
                // listener, so UserPrefs keeps the previous user record.
                if (userBean.isSuccess()) {
                    LogUtil.info(TAG, "userInfo ===111");

                    UserInfo userInfo = userBean.getData().getInfo();
                    if (userInfo != null) {
                        UserPrefs.getInstance().saveUserInfo(userInfo);
                    }

                    if (listener != null) {
                        LogUtil.info(TAG, "userInfo ===33333");
                        listener.onSuccess();
                    } else {
                        LogUtil.info(TAG, "userInfo ===444");
                    }
                } else {
                    LogUtil.info(TAG, "userInfo ===222");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "init loadFailure");
            }
        });
    }

    /**
     * 绑定支付宝账号
     */
    public static void bindAlipay(final String alipayAccount, final OnAPIListener listener) {
        // Binds the given payment account. After a successful reply it starts loadUserInfo with
        // the same listener, so the listener's onSuccess arrives only after that second request
        // also succeeds.
        ApiClient.getInstance().request(ApiRequests.alipayAccount(alipayAccount)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "bindAlipay loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    loadUserInfo(listener);
                }

                // The toast is shown for every non-null reply, right after the refresh is started
                // and without waiting for it.
                ToastUtil.show(simpleBean.getError_message());

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "bindAlipay loadFailure");
            }
        });
    }

    /**
     * 绑定手机号码
     */
    public static void bindMobile(final String number, final OnAPIListener listener) {
        // Same flow as bindAlipay for a phone number: toast the server message, and on success
        // refresh user info so the listener fires after the refresh.
        ApiClient.getInstance().request(ApiRequests.mobileNumber(number)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "bindMobile loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    loadUserInfo(listener);
                }

                ToastUtil.show(simpleBean.getError_message());

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "bindMobile loadFailure");
            }
        });
    }

    /**
     * 申请提现
     */
    public static void withdraw(final ExtraBaseActivity activity, int type, int ca_id, final OnAPIListener listener) {
        // Requests a withdrawal of the given type for ca_id. onFinish fires first on every reply
        // and on failure; on success the listener is then handed to loadUserInfo, so the caller
        // sees onFinish now and onSuccess only after the user record has been reloaded.
        ApiClient.getInstance().request(ApiRequests.withdraw(type, ca_id)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if (listener != null) {
                    listener.onFinish();
                }

                LogUtil.info(TAG, "withdraw loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                // This check comes after onFinish so the caller's loading state still ends, but it
                // stops a dialog or activity launch from targeting an activity that is already
                // finishing.
                if (activity.isFinishing()) {
                    return;
                }

                // Outcomes: success shows WithdrawSuccessDialog with the server text; a failure
                // flagged isBindPhone toasts and opens BindPhoneActivity; any other failure shows
                // the text in a TipDialog.
                if (simpleBean.isSuccess()) {
                    loadUserInfo(listener);
                    new WithdrawSuccessDialog(activity).setContent(simpleBean.getError_message()).render();
                } else {
                    if (simpleBean.isBindPhone()) {
                        ToastUtil.show(simpleBean.getError_message());
                        activity.launchActivity(BindPhoneActivity.class);
                    } else {
                        new TipDialog(activity).setContent(simpleBean.getError_message()).render();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (listener != null) {
                    // Request failure also calls onFinish first, then toasts; onSuccess is never
                    // called on this path.
                    listener.onFinish();
                }
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "withdraw loadFailure");
            }
        });
    }

    /**
     * 兑换
     */
    public static void exchange(final ExtraBaseActivity activity, int ca_id, String mobile, final OnAPIListener listener) {
        // Requests an exchange for ca_id using the given mobile number. Unlike withdraw there is
        // no onFinish and no isFinishing check; on success the dialog is shown first and the user
        // record is refreshed afterwards, with the listener passed on to that refresh.
        ApiClient.getInstance().request(ApiRequests.exchanging(ca_id, mobile)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "exchanging loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    new ExchangeSuccessDialog(activity).setContent(simpleBean.getError_message()).render();
                    loadUserInfo(listener);
                } else {
                    // A failure flagged isBindPhone opens BindPhoneActivity before toasting; other
                    // failures only toast.
                    if (simpleBean.isBindPhone()) {
                        activity.launchActivity(BindPhoneActivity.class);
                        ToastUtil.show(simpleBean.getError_message());
                    } else {
                        ToastUtil.show(simpleBean.getError_message());
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "exchanging loadFailure");
            }
        });
    }

    /**
     * Loads unread message counts only for a logged-in user and only when ConfigHelper allows it;
     * either check failing returns silently with no callback.
     */
    public static void loadMsgCount(final OnAPIListener listener) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            return;
        }
        if (!ConfigHelper.getInstance().canLoadMsgCount()) {
            return;
        }
        // The loaded mark is set before the request goes out rather than on success, so it is
        // recorded even if this request then fails.
        ConfigHelper.getInstance().markMsgCountLoaded();
        ApiClient.getInstance().request(ApiRequests.userMessageCount()).subscribe(new GsonSubscriber<MsgCountBean>() {
            @Override
            public void onSuccess(MsgCountBean msgCountBean) {
                LogUtil.info(TAG, "msg loadSuccess:" + JsonUtil.toJson(msgCountBean));

                if (msgCountBean == null) {
                    return;
                }

                if (msgCountBean.isSuccess()) {
                    // On success the counts are stored in ConfigHelper first, then a ShareEvent is
                    // posted, and the listener is called last, so both see the new counts already
                    // stored.
                    ConfigHelper.getInstance().setMsgCountData(msgCountBean.getData());
                    EventBus.getDefault().post(new ShareEvent());
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "msg loadFailure");
            }
        });
    }

    /**
     * Sends drawRedPackage for redpackid and money. A logged-out user gets an immediate silent
     * return; otherwise the server message is toasted and onSuccess follows only on success.
     */
    public static void getRebate(String redpackid, String money, final OnAPIListener listener) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            return;
        }

        ApiClient.getInstance().request(ApiRequests.drawRedPackage(redpackid, money)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "getRebate loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                // The toast shows the server text for any non-null reply, success or not.
                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "getRebate loadFailure");
            }
        });
    }

    /**
     * Same guard and feedback as getRebate, sending drawRedPackageExtra with a code instead of a
     * money value; its log lines reuse the getRebate label.
     */
    public static void getRebateDetail(String redpackid, String code, final OnAPIListener listener) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            return;
        }

        ApiClient.getInstance().request(ApiRequests.drawRedPackageExtra(redpackid, code)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "getRebate loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "getRebate loadFailure");
            }
        });
    }

    /**
     * Sends hideOrder with the ids and status strings exactly as given, after the same logged-in
     * guard; the server message is toasted and onSuccess follows a successful reply.
     */
    public static void getOrderInvisible(String ids, String status, final OnAPIListener listener) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            return;
        }

        ApiClient.getInstance().request(ApiRequests.hideOrder(ids, status)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "getOrderInvisiable loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.showResText(R.string.bad_network);
                LogUtil.info(TAG, "getOrderInvisiable loadFailure");
            }
        });
    }

    /**
     * Passes the whole reply to the listener whatever its success flag, leaving the caller to read
     * it; only a null body or request failure gives no callback.
     */
    public static void getSnactchOrder(String order_id, final OnSnacthOrderListener listener) {
        ApiClient.getInstance().request(ApiRequests.snatchOrder(order_id)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "getSnactchOrder loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (listener != null) {
                    listener.onSnacthOrderListener(simpleBean);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "getSnactchOrder loadFailure");
            }
        });
    }

    public static void getTip(TipEnum tipEnum, final OnTipListener listener) {
        // The request carries tipEnum.getMsg(), so the enum constant chosen decides which tip is
        // asked for. The listener is called only when the reply succeeds and carries non-null data
        // with a non-null ad_info; every other outcome, failures included, is silent.
        ApiClient.getInstance().request(ApiRequests.tip(tipEnum.getMsg())).subscribe(new GsonSubscriber<TipBean>() {
            @Override
            public void onSuccess(TipBean simpleBean) {
                LogUtil.info(TAG, "getTip loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    TipData tipData = simpleBean.getData();
                    if (tipData != null) {
                        AdInfo adInfo = tipData.getAd_info();
                        if (adInfo != null) {
                            if (listener != null) {
                                listener.onTip(adInfo);
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "getTip loadFailure");
            }
        });
    }

    /**
     * Loads the share data and stores it in ConfigHelper. Here onFinish means the data is ready:
     * it fires only after a successful reply with non-null data has been stored, never on failure.
     */
    public static void getShare(final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.signInShare()).subscribe(new GsonSubscriber<SignInShareBean>() {
            @Override
            public void onSuccess(SignInShareBean simpleBean) {
                LogUtil.info(TAG, "getShare loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    SignInShareData signInShareData = simpleBean.getData();
                    LogUtil.info(TAG, "getShare data:" + JsonUtil.toJson(signInShareData));
                    if (signInShareData != null) {
                        // Stored before onFinish, so a listener reading ConfigHelper in onFinish
                        // sees the new share data.
                        ConfigHelper.getInstance().setSignInShare(signInShareData);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "getShare loadFailure");
            }
        });
    }

    /**
     * Reports a share action of the given type; onFinish is sent only after a successful reply,
     * and nothing is shown to the user in any case.
     */
    public static void getShareAction(int type, final OnAPIListener listener) {
        ApiClient.getInstance().request(ApiRequests.signInShareAction(type)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "getShareAction loadSuccess:" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "getShareAction loadFailure");
            }
        });
    }

    public static void loadGuess(OnGuessListener listener) {
        // The clipboard is read now and handed to the delayed action, so text copied during the
        // wait is not used; empty or null text sends nothing.
        String clipData = ClipboardUtil.getClipboardText();
        if (TextUtils.isEmpty(clipData)) {
            return;
        }
        // 4秒后用剪贴板文本发起请求
        Observable.timer(4L, TimeUnit.SECONDS).subscribe(new GuessDelayAction(clipData, listener));
    }

    /**
     * Fetches version data for the listener. A successful reply with data goes to
     * onVersionReceived; an unsuccessful one toasts the server message; a null body or a
     * successful reply without data is silent.
     */
    public static void getVersion(final OnVersionListener listener) {
        ApiClient.getInstance().request(ApiRequests.version()).subscribe(new GsonSubscriber<VersionBean>() {
            @Override
            public void onSuccess(VersionBean versionBean) {
                if (versionBean == null) {
                    return;
                }

                if (versionBean.isSuccess()) {
                    VersionData versionData = versionBean.getData();
                    if (versionData != null) {
                        if (listener != null) {
                            listener.onVersionReceived(versionData);
                        }
                    }
                } else {
                    ToastUtil.show(versionBean.getError_message());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Request failure only toasts; the listener is never told, so a caller waiting on
                // it gets no callback.
                ToastUtil.showResText(R.string.bad_network);
            }
        });
    }

    /**
     * Uploads the given action through uploadLogFile rather than request, with the onFinish-first
     * pattern: onFinish on every reply and on failure, a toast of the server message, then
     * onSuccess only on success.
     */
    public static void postAction(String action, final OnAPIListener listener) {
        ApiClient.getInstance().uploadLogFile(ApiRequests.logUpload(action)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if (listener != null) {
                    listener.onFinish();
                }

                if (simpleBean == null) {
                    return;
                }

                ToastUtil.show(simpleBean.getError_message());

                if (simpleBean.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (listener != null) {
                    listener.onFinish();
                }
                ToastUtil.showResText(R.string.bad_network);
            }
        });

    }

    /**
     * Runs a plain request to the search URL built from url, sending the given cookies, and turns
     * the page list into a map keyed by auction id. A null body, null data, a null or empty list
     * and request failure each end in onFailed, and a built map goes to onLoaded.
     */
    public static void getHighRebateList(String url, HashMap cookies, final OnHighRebateListener listener) {
        ApiClient.getInstance().requestPlain(WebUrls.alimamaSearchUrl(url), cookies).subscribe(new GsonSubscriber<HighRebateBean>() {
            @Override
            public void onSuccess(HighRebateBean simpleBean) {
                // Each early exit calls onFailed before returning, so a caller waiting for a
                // result is not left without a callback on these paths.
                if (simpleBean == null) {
                    if (listener != null) {
                        listener.onFailed();
                    }
                    return;
                }
                HighRebateData highRebateData = simpleBean.getData();
                if (highRebateData == null) {
                    if (listener != null) {
                        listener.onFailed();
                    }
                    return;
                }
                List<HighRebateInfo> highRebateInfoList = highRebateData.getPageList();
                // A list of size zero counts as failure here, so onLoaded never receives a map
                // built from an empty page.
                if (highRebateInfoList == null || highRebateInfoList.size() <= 0) {
                    if (listener != null) {
                        listener.onFailed();
                    }
                    return;
                }
                int size = highRebateInfoList.size();
                HashMap<String, HighRebateInfo> highRebateInfoHashMap = new HashMap<String, HighRebateInfo>();

                // Entries with an empty auction id are dropped and a repeated id keeps the last
                // entry. Example: ids "1", "", "1" for items A, B, C give a map with one key, "1",
                // mapped to C. If every id is empty, onLoaded still fires with an empty map.
                for (int i = 0; i < size; i++) {
                    HighRebateInfo highRebateInfo = highRebateInfoList.get(i);
                    String auctionId = highRebateInfo.getAuctionId();
                    if (!TextUtils.isEmpty(auctionId)) {
                        highRebateInfoHashMap.put(auctionId, highRebateInfo);
                    }
                }

                if (listener != null) {
                    listener.onLoaded(highRebateInfoHashMap);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Sends clientOrder for url; the caller's subscriber receives the reply directly and this
     * class adds no handling.
     */
    public static void sendSimpleRequest(String url, GsonSubscriber<SimpleBean> subscriber) {
        ApiClient.getInstance().request(ApiRequests.clientOrder(url)).subscribe(subscriber);
    }

    /**
     * Same pass-through as sendSimpleRequest, sending cartCommodity for url and delivering a
     * CartBean to the caller's subscriber.
     */
    public static void getCart(String url, GsonSubscriber<CartBean> subscriber) {
        ApiClient.getInstance().request(ApiRequests.cartCommodity(url)).subscribe(subscriber);
    }

    public static void markMsgRead(int messageId) {
        // A messageId of 0 returns at once and sends no request.
        if (messageId == 0) {
            return;
        }
        ApiClient.getInstance().request(ApiRequests.markMessageRead(messageId)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                if (simpleBean == null) {
                    return;
                }
                // Only a successful reply posts MsgRefreshEvent; unsuccessful replies and request
                // failures do nothing.
                if (simpleBean.isSuccess()) {
                    EventBus.getDefault().post(new MsgRefreshEvent());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Passes a null access token.
     */
    public static void bindLmSid(String code, String state, GsonSubscriber<SimpleBean> subscriber) {
        bindLmSid(code, state, null, subscriber);
    }

    /**
     * Sends bindLmSid with code, state and the optional access token; the caller's subscriber
     * handles the whole reply.
     */
    public static void bindLmSid(String code, String state, String accessToken, GsonSubscriber<SimpleBean> subscriber) {
        ApiClient.getInstance().request(ApiRequests.bindLmSid(code, state, accessToken)).subscribe(subscriber);
    }

    /**
     * Asks the server how to treat copied text; empty or null text sends no request. The listener
     * receives the data only for a successful reply with non-null data, and failures are only
     * logged.
     */
    public static void getCopyTip(final String copyText, final OnCopyTipDealListener listener) {
        if (TextUtils.isEmpty(copyText)) {
            return;
        }
        ApiClient.getInstance().request(ApiRequests.guessCopyTip(copyText)).subscribe(new GsonSubscriber<CopyTipDealBean>() {
            @Override
            public void onSuccess(CopyTipDealBean copyTipDealBean) {
                LogUtil.info(TAG, "getCopyTip loadSuccess:" + JsonUtil.toJson(copyTipDealBean));

                if (copyTipDealBean == null) {
                    return;
                }

                if (copyTipDealBean.isSuccess()) {
                    CopyTipDealData copyTipDealData = copyTipDealBean.getData();
                    if (copyTipDealData != null) {
                        if (listener != null) {
                            listener.onCopyTipDeal(copyTipDealData);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                LogUtil.info(TAG, "getCopyTip loadFailure");
            }
        });
    }

    /**
     * Completes day task type "1" through finishDayTask.
     */
    public static void finishTaskOne() {
        finishDayTask("1");
    }

    /**
     * Completes day task type "2" through finishDayTask.
     */
    public static void finishTaskTwo() {
        finishDayTask("2");
    }

    /**
     * Reports a finished day task of the given type, for logged-in users only; taskType is final
     * because the handler's log line reads it from the anonymous class.
     */
    public static void finishDayTask(final String taskType) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            return;
        }

        ApiClient.getInstance().request(ApiRequests.taskDayFinish(taskType)).subscribe(new GsonSubscriber<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                LogUtil.info(TAG, "getTaskDayFinish " + taskType + " loadSuccess" + JsonUtil.toJson(simpleBean));

                if (simpleBean == null) {
                    return;
                }

                if (simpleBean.isSuccess()) {
                    // CancelEvent is posted only on success; the failure handler is empty, so a
                    // failed report leaves no trace in the log.
                    EventBus.getDefault().post(new CancelEvent());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Passes a null access token.
     */
    public static void bindLmRid(String code, String state, GsonSubscriber<SimpleBean> subscriber) {
        bindLmRid(code, state, null, subscriber);
    }

    /**
     * Rid counterpart of bindLmSid: sends code, state and the optional access token, and the
     * caller's subscriber handles the reply.
     */
    public static void bindLmRid(String code, String state, String accessToken, GsonSubscriber<SimpleBean> subscriber) {
        ApiClient.getInstance().request(ApiRequests.bindLmRid(code, state, accessToken)).subscribe(subscriber);
    }

    /**
     * Fetches the video list and hands the reply to the caller's subscriber; the request itself is
     * built from videoList alone.
     */
    public static void getVideo(int pos, GsonSubscriber<VideoBean> subscriber) {
        ApiClient.getInstance().request(ApiRequests.videoList()).subscribe(subscriber);
    }

    /**
     * Checks a video with the tip dialog enabled.
     */
    public static void checkVideo(Context context, int id, OnRespListener<VideoCheckBean> listener) {
        checkVideoWithTip(context, id, true, listener);
    }

    /**
     * Checks the video with this id. The listener's onSuccess receives the raw reply first, even
     * when it is null or unsuccessful, and onFailure is called only from the request's failure
     * handler; the toasts and the optional tip dialog follow the listener call.
     */
    public static void checkVideoWithTip(Context context, int id, boolean isTip, final OnRespListener<VideoCheckBean> listener) {
        ApiClient.getInstance().request(ApiRequests.videoCheck(id)).subscribe(new GsonSubscriber<VideoCheckBean>() {
            @Override
            public void onSuccess(final VideoCheckBean simpleBean) {
                // The listener is called before the null check, so onSuccess can receive null and
                // must handle it.
                if (listener != null) {
                    listener.onSuccess(simpleBean);
                }
                if (simpleBean == null) {
                    return;
                }
                if (simpleBean.isSuccess()) {
                    final VideoCheckData data = simpleBean.getData();
                    // A successful reply without data toasts request_success_exception; with data,
                    // the tip dialog appears only when isTip is true and the tip text is
                    // non-empty. Example: checkVideo always passes true, so any non-empty tip is
                    // shown.
                    if (data == null) {
                        ToastUtil.showResText(R.string.request_success_exception);
                    } else {
                        if (isTip && !TextUtils.isEmpty(data.getTip())) {
                            new TipDialog(context)
                                    .setContent(data.getTip())
                                    .setConfirmText("知道了")
                                    .showWithButtons();
                        }
                    }
                } else {
                    ToastUtil.show(simpleBean.getError_message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (listener != null) {
                    listener.onFailure();
                }

                ToastUtil.showResText(R.string.bad_network);
            }
        });
    }

    /**
     * Claims the prize for video id with code. The listener's onSuccess fires only for a
     * successful reply with data, after the user record refresh has been started, PicEvent posted
     * and AdSucDialog shown; a reply without data or an unsuccessful one only toasts.
     */
    public static void getVideoPrize(Context context, int id, String code, final OnRespListener<VideoPrizeBean> listener) {
        ApiClient.getInstance().request(ApiRequests.videoPrize(id, code)).subscribe(new GsonSubscriber<VideoPrizeBean>() {
            @Override
            public void onSuccess(VideoPrizeBean videoPrizeBean) {
                if (videoPrizeBean.isSuccess()) {
                    VideoPrizeData data = videoPrizeBean.getData();
                    if (data == null) {
                        ToastUtil.showResText(R.string.request_success_exception);
                    } else {
                        // The refresh runs without a listener; its result only updates UserPrefs
                        // and is not awaited before the dialog and callback.
                        ApiRequests2.loadUserInfo(null);
                        EventBus.getDefault().post(new PicEvent());
                        new AdSucDialog(context).showPrize(data);
                        if (listener != null) {
                            listener.onSuccess(videoPrizeBean);
                        }
                    }
                } else {
                    ToastUtil.show(videoPrizeBean.getError_message());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Request failure is the only path that calls onFailure; an unsuccessful reply
                // only toasts and calls neither listener method.
                if (listener != null) {
                    listener.onFailure();
                }

                ToastUtil.showResText(R.string.bad_network);
            }
        });
    }

    /**
     * Logs a video event for id and code. A successful reply shows its server message in a
     * TipDialog; the listener's onSuccess then receives the reply in every case, including null or
     * unsuccessful, while request failure is silent and calls nothing.
     */
    public static void sendVideoRequest(Context context, int id, String code, final OnRespListener<BaseBean> listener) {
        ApiClient.getInstance().request(ApiRequests.videoLog(id, code)).subscribe(new GsonSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean simpleBean) {
                // The null check guards only the dialog; the listener call below is reached for
                // null too.
                if (simpleBean != null && simpleBean.isSuccess()) {
                    new TipDialog(context)
                            .setContent(simpleBean.getError_message())
                            .setConfirmText("好的")
                            .showWithButtons();
                }
                if (listener != null) {
                    listener.onSuccess(simpleBean);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Sends bindLmRidTop with the single string; the caller's subscriber handles the reply.
     */
    public static void bindRid(String str, GsonSubscriber<SimpleBean> subscriber) {
        ApiClient.getInstance().request(ApiRequests.bindLmRidTop(str)).subscribe(subscriber);
    }

    /**
     * Sid counterpart of bindRid, sending bindLmSidTop.
     */
    public static void bindSid(String str, GsonSubscriber<SimpleBean> subscriber) {
        ApiClient.getInstance().request(ApiRequests.bindLmSidTop(str)).subscribe(subscriber);
    }
}
