/*
 * Wraps the Alibaba Baichuan trade SDK in a lazily created singleton. initBaiChuan sets SDK debug
 * switches, routes the SDK's custom-scheme links, image loading and events into the app, then
 * starts asynchronous SDK init. Every page opener (detail, cart, orders, plain URLs) ends in
 * openByCode or openByUrl, which attach the same show and taoke parameters; openByCode first
 * demands a Baichuan login through authLogin. The TaoBaoControlInfo read once when the instance is
 * built chooses between the SDK and the in-app X5 web page, and picks the detail link. topAuth
 * runs the TOP authorization dialog and posts the token to a server bind request.
 */
package com.dormerio.third.baiChuan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibctriver.AlibcImageCenter;
import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.alibaba.alibctriver.extensions.EventCenter;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.alibaba.baichuan.trade.common.utils.AlibcCommonUtils;
import com.alibaba.triver.kit.api.proxy.IImageProxy;
import com.renvoro.nb_trade.AlibcTrade;
import com.renvoro.nb_trade.callback.AlibcTradeInitCallback;
import com.renvoro.nb_trade.core.AlibcTradeBiz;
import com.renvoro.nb_trade.core.AlibcTradeSDK;
import com.base.bean.ActivityParamBean;
import com.base.bean.SimpleBean;
import com.base.config.AppConfig;
import com.base.dialog.TipDialog;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.randy.alibcextend.auth.AuthCallback;
import com.randy.alibcextend.auth.TopAuth;
import com.dormerio.App;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.TaoBaoControlInfo;
import com.dormerio.common.bean.TaoBaoUrlInfo;
import com.dormerio.common.enumerate.BaiChuanAuthEnum;
import com.dormerio.common.enumerate.BindLmEnum;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.util.ActivityUtils;
import com.dormerio.common.util.UrlUtil;
import com.dormerio.goods.share.GoodsShareActivity;
import com.dormerio.h5.X5Activity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.user.track.TrackActivity;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * @explain 阿里百川（淘宝客）
 */
public class BaiChuanHelper {
    /**
     * Log tag for every message here; with no subclass it is the simple class name
     * "BaiChuanHelper".
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * The single shared instance, created on the first getHelper call and then reused by every
     * caller.
     */
    private static BaiChuanHelper helper;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each building one.
     */
    public static BaiChuanHelper getHelper() {
        if (helper == null) {
            synchronized (BaiChuanHelper.class) {
                if (helper == null) {
                    helper = new BaiChuanHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Private so that getHelper is the only way to obtain an instance.
     */
    private BaiChuanHelper() {

    }

    /**
     * Snapshot of the control flags, read once when the singleton is built, so later config
     * changes are not seen by isOpenBaiChuanNoTaobao or openDetailList. It is null when no config
     * exists, and both readers check for that.
     */
    private TaoBaoControlInfo taoBaoControlInfo;

    {
        // Instance initializer; it runs during construction, and so during the first getHelper
        // call.
        taoBaoControlInfo = ConfigHelper.getInstance().getTaoBaoControlInfo();
    }

    /**
     * 初始化百川sdk
     */
    public void initBaiChuan(final Application application) {
        // Each branch sets all four debug switches (SDK debug, error log, business debug, analysis
        // tool), so their state is explicit whatever AppConfig.enabled holds.
        if (AppConfig.enabled) {
            AlibcTradeCommon.turnOnDebug();
            AlibcTradeCommon.openErrorLog();
            AlibcTradeBiz.turnOnDebug();
            AlibcCommonUtils.setOpenAnalysisTool(true);
        } else {
            AlibcTradeCommon.turnOffDebug();
            AlibcTradeCommon.closeErrorLog();
            AlibcTradeBiz.turnOffDebug();
            AlibcCommonUtils.setOpenAnalysisTool(false);
        }

        // The event listener only logs the event name, plus the payload as JSON when the payload
        // is not null.
        EventCenter.registerEventListener(new EventCenter.NotifyListener() {
            @Override
            public void onNotify(String s, Object o) {
                LogUtil.info(TAG, "registerEventListener name:" + s + (o != null ? JsonUtil.toJson(o) : ""));
            }
        });

        AlibcNavigateCenter.registerNavigateUrl(new AlibcNavigateCenter.IUrlNavigate() {
            @Override
            public boolean openUrl(Context context, String url) {
                LogUtil.info(TAG, "openUrl url:" + url);
                if (url.startsWith("tjh://track")) {
                    skipTrack(context);
                    return true;
                } else if (url.startsWith("tjh://share")) {
                    // The id parsed from the link becomes the item's num_iid on the share screen.
                    String id = UrlUtil.getId(url);
                    LogUtil.info(TAG, "id:" + id);
                    skipShare(context, id);
                    return true;
                }

                return false;
            }
        });
        // Image proxy: the SDK hands its image loading to Fresco through setImageUrl (into a view)
        // and loadImage (to a listener).
        AlibcImageCenter.registerImage(new IImageProxy() {
            @Override
            public void setImageUrl(final ImageView imageView, String url, ImageStrategy imageStrategy) {
                // With a null view or no layout params there is nothing to size against, so the
                // call is dropped without touching the view.
                if (imageView == null) {
                    return;
                }
                if (imageView.getLayoutParams() == null) {
                    return;
                }
                // A null or empty URL clears the view's bitmap in the else branch below.
                if (!TextUtils.isEmpty(url)) {
                    String fullUrl = url;
                    if (url.startsWith("//")) {
                        fullUrl = "http:" + url;
                    }

                    // Views whose layout size is not a positive pixel count are skipped;
                    // MATCH_PARENT (-1) and WRAP_CONTENT (-2) both fail this test, so such views
                    // get no image at all.
                    if (imageView.getLayoutParams().width <= 0 || imageView.getLayoutParams().height <= 0) {
                        return;
                    }

                    Uri uri = Uri.parse(fullUrl);

                    ImageDecodeOptions rodBuilder = ImageDecodeOptions.newBuilder().build();
                    // The request allows a full network fetch, rotates by EXIF orientation, may
                    // show local thumbnails, and turns off progressive rendering.
                    ImageRequest rq = ImageRequestBuilder.newBuilderWithSource(uri)
                            .setImageDecodeOptions(rodBuilder)
                            .setAutoRotateEnabled(true)
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                            .setProgressiveRenderingEnabled(false)
                            .build();

                    // A DraweeView gets a controller so Fresco handles attach, detach and release;
                    // a plain ImageView gets a manually fetched bitmap in the else branch.
                    if (imageView instanceof DraweeView) {
                        Log.d("FrescoImageAdapter", "load: " + url);

                        // The listener only logs; on the final image it just reads the quality
                        // info and does nothing with it.
                        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                                if (imageInfo == null) {
                                } else {
                                    imageInfo.getQualityInfo();
                                }
                            }

                            @Override
                            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                                FLog.d("", "Intermediate image received");
                            }


                            @Override
                            public void onFailure(String id, Throwable throwable) {
                                FLog.e(this.getClass(), throwable, "Error loading %s", id);
                            }
                        };

                        // setImageRequest comes after setUri and replaces the plain request built
                        // from the URI, so the options set on rq are the ones used.
                        AbstractDraweeController ctl = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setControllerListener(controllerListener)
                                .setUri(uri)
                                .setImageRequest(rq)
                                .build();
                        DraweeView draweeView = (DraweeView) imageView;
                        draweeView.setController(ctl);

                    } else {
                        // Plain ImageView path: fetch the decoded image straight from the
                        // pipeline, with a fresh Object as caller context.
                        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                                .fetchDecodedImage(rq, new Object());

                        // Results are delivered through UiThreadImmediateExecutorService, so
                        // setImageBitmap runs on the main thread.
                        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                            @Override
                            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                                if (imageReference != null) {
                                    try {
                                        // Throws if the reference has already been closed; the
                                        // finally block still runs.
                                        Preconditions.checkState(CloseableReference.isValid(imageReference));
                                        CloseableImage image = imageReference.get();
                                        if (image instanceof com.facebook.imagepipeline.image.CloseableStaticBitmap) {
                                            com.facebook.imagepipeline.image.CloseableStaticBitmap closeableStaticBitmap =
                                                    (com.facebook.imagepipeline.image.CloseableStaticBitmap) image;
                                            Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                                            // The underlying bitmap belongs to the pipeline and is
                                            // released once the reference is closed in finally, so
                                            // a copy is what the view keeps. When getConfig
                                            // returns null, ARGB_8888 is used.
                                            bitmap = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                                            imageView.setImageBitmap(bitmap);
                                        } else {
                                            // Only static bitmaps are handled; any other image
                                            // type throws here, and the reference is still closed.
                                            throw new UnsupportedOperationException("Unrecognized image class: " + image);
                                        }
                                    } finally {
                                        // Releases this subscriber's hold on the pipeline image.
                                        // It must run after the copy, or the view would get a
                                        // recycled bitmap.
                                        imageReference.close();
                                    }
                                }
                            }

                            // Failures are ignored, so the view keeps whatever it showed before.
                            @Override
                            public void onFailureImpl(DataSource dataSource) {

                            }
                        }, UiThreadImmediateExecutorService.getInstance());
                    }
                } else {
                    imageView.setImageBitmap(null);
                }
            }

            @Override
            public void loadImage(String url, ImageStrategy imageStrategy, final ImageListener imageListener) {
                // Unlike setImageUrl, there is no empty or scheme check here; the URL is parsed as
                // given.
                Uri uri = Uri.parse(url);

                ImageDecodeOptions rodBuilder = ImageDecodeOptions.newBuilder().build();
                ImageRequest rq = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setImageDecodeOptions(rodBuilder)
                        .setPostprocessor(new Postprocessor() {
                            // Draws the source onto a new bitmap of the same size from the
                            // platform factory and returns a new reference to it. The finally
                            // block closes the local reference, so only the returned clone keeps
                            // the bitmap alive.
                            @Override
                            public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory platformBitmapFactory) {

                                if (bitmap != bitmap) {
                                    bitmap.recycle();
                                }
                                final CloseableReference<Bitmap> bitmapRef
                                        = platformBitmapFactory.createBitmap(bitmap.getWidth(), bitmap.getHeight());

                                try {
                                    Bitmap bmp = bitmapRef.get();

                                    Canvas canvas = new Canvas(bmp);
                                    // A null source rect means the whole source bitmap; the
                                    // destination rect covers the whole target, and both are the
                                    // same size, so pixels map 1:1.
                                    canvas.drawBitmap(bitmap, null, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), new Paint());

                                    // cloneOrNull adds a reference for the pipeline before finally
                                    // closes the local one, so exactly one live reference leaves
                                    // this method.
                                    return CloseableReference.cloneOrNull(bitmapRef);
                                } finally {
                                    CloseableReference.closeSafely(bitmapRef);
                                }
                            }

                            // The key is a fixed string, so every image processed this way shares
                            // one postprocessor cache key next to its URI.
                            @Override
                            public CacheKey getPostprocessorCacheKey() {
                                return new com.facebook.cache.common.SimpleCacheKey("BlurTransformation(radius=" + "" + ")");
                            }

                            @Override
                            public String getName() {
                                return "BlurTransformation(radius=" + "" + ")";
                            }
                        })
                        .setAutoRotateEnabled(true)
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                        .setProgressiveRenderingEnabled(false)
                        .build();
                DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                        .fetchDecodedImage(rq, new Object());

                // Same handling as in setImageUrl, but the copied bitmap goes to the listener as a
                // BitmapDrawable. With a null listener nothing is delivered, and the reference is
                // still closed.
                dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                    @Override
                    public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                        if (imageReference != null) {
                            try {
                                Preconditions.checkState(CloseableReference.isValid(imageReference));
                                CloseableImage image = imageReference.get();
                                if (image instanceof com.facebook.imagepipeline.image.CloseableStaticBitmap) {
                                    com.facebook.imagepipeline.image.CloseableStaticBitmap closeableStaticBitmap =
                                            (com.facebook.imagepipeline.image.CloseableStaticBitmap) image;
                                    Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                                    if (imageListener != null) {
                                        bitmap = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                                        // The copy outlives the reference that is closed in
                                        // finally, so the drawable stays valid after this
                                        // callback.
                                        imageListener.onImageFinish(new BitmapDrawable(bitmap));
                                    }
                                } else {
                                    throw new UnsupportedOperationException("Unrecognized image class: " + image);
                                }
                            } finally {
                                imageReference.close();
                            }
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                        // A failure is only logged; the listener is never told, so callers waiting
                        // on it get no callback.
                        android.util.Log.w("TAG", "fail");
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        });
        // open4GDownload=true is the only init option. Init is asynchronous and both outcomes only
        // log, so no caller is told when the SDK is ready or that it failed.
        Map<String, Object> params = new HashMap<>();
        params.put("open4GDownload", true);
        AlibcTradeSDK.asyncInit(application, params, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtil.info(TAG, "initBaiChuan onSuccess:");
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtil.info(TAG, "initBaiChuan code:" + i + ",msg:" + s);
            }
        });
    }


    //A=userid,B=where
    public String getState(BaiChuanAuthEnum part) {

        // Builds the state value: A is the app user id and B is the code of part. The JSON is
        // URL-encoded twice, so for example "{" becomes "%7B" and then "%257B".
        LogUtil.info(TAG, "getState ===========");
        // Starts empty, so a failure before the first encode returns "".
        String state = "";
        String end;
        try {
            AuthStateInfo info = new AuthStateInfo();
            info.setA(UserPrefs.getInstance().getUserId());
            info.setB(part.getCode());
            state = JsonUtil.toJson(info);
            LogUtil.info(TAG, "getState info:" + state);

            state = URLEncoder.encode(state, "utf-8");
            end = URLEncoder.encode(state, "utf-8");
        } catch (Exception e) {
            LogUtil.info(TAG, "getState:" + e.getMessage());
            LogUtil.info(TAG, "getState:" + state);
            return state;
        } catch (Throwable t) {
            LogUtil.info(TAG, "getState:" + state);
            return state;
        }

        LogUtil.info(TAG, "getState:" + end);
        return end;
    }

    /**
     * Both link handlers gate on the app's own login, not the Baichuan login, and send logged-out
     * users to LoginActivity.
     */
    private void skipTrack(Context context) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        context.startActivity(new Intent(context, TrackActivity.class));
    }

    private void skipShare(Context context, String id) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }

        // The share screen receives a GoodsInfo JSON with only num_iid and shop_type "0" set,
        // under the "activity_param" extra.
        Intent intent = new Intent(context, GoodsShareActivity.class);
        ActivityParamBean activityParamBean = new ActivityParamBean();
        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setNum_iid(id);
        goodsInfo.setShop_type("0");
        activityParamBean.setContent(JsonUtil.toJson(goodsInfo));
        intent.putExtra("activity_param", activityParamBean);
        context.startActivity(intent);
    }

    /**
     * =========================================================================================
     * #### 授权登录#####
     * =========================================================================================
     **/
    public boolean isAuthLogin() {
        // Reports the Baichuan account login state, which is separate from the app login checked
        // in LoginHelper.
        return AlibcLogin.getInstance().isLogin();
    }

    /**
     * 唤起登录
     */
    public void authLogin(final AuthLoginCallBack callBack) {
        // A null callBack is allowed; success and failure are then only logged. On success, the
        // userId and nick returned by the SDK are turned into a BaiChuanAuthBean.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                LogUtil.info(TAG, "onSuccess userId:" + s + ",userNick:" + s1);
                if (callBack != null) {
                    callBack.loginSuccess(getUserInfo(s, s1));

                }
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtil.info(TAG, "onFailure i:" + i + ",s:" + s);
                if (callBack != null) {
                    callBack.loginFailure(i, s);
                }
            }
        });
    }

    /**
     * Does nothing when no Baichuan session exists; either result of the logout is only logged.
     */
    public void logout() {
        if (!isAuthLogin()) {
            return;
        }

        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String s, String s1) {
                LogUtil.info(TAG, "logout onSuccess");
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtil.info(TAG, "logout onFailure");
            }
        });
    }

    /**
     * The SDK user id becomes open_id and the nick becomes nick; no other fields are set.
     */
    private BaiChuanAuthBean getUserInfo(String userId, String userNick) {
        LogUtil.info(TAG, "userId:" + userId + ",userNick:" + userNick);
        BaiChuanAuthBean baiChuanAuthBean = new BaiChuanAuthBean();
        baiChuanAuthBean.setNick(userNick);
        baiChuanAuthBean.setOpen_id(userId);
        return baiChuanAuthBean;
    }

    /**
     * A fresh taoke params object with a fixed pid for each open call; both openByCodeInner and
     * openByUrl use it.
     */
    private AlibcTaokeParams getTaokeParams() {
        return new AlibcTaokeParams("YOUR_TAOKE_PID");
    }

    private AlibcShowParams getShowParams() {

        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setBackUrl("alisdk://");
        return showParams;
    }

    /**
     * Overload with no trade callback.
     */
    public void showPage(Activity activity, String url) {
        showPage(activity, url, null);
    }

    public void showPage(Activity activity, String url, BaiChuanTradeCallBack callBack) {
        // Finishing activities are ignored, so no page opens over a closing screen.
        if (ActivityUtils.isFinishing(activity)) {
            return;
        }

        // The SDK branch opens the URL through Baichuan. The other branch opens it in the X5 web
        // page, which requires activity to be an ExtraBaseActivity because of the cast.
        if (getHelper().isOpenBaiChuanNoTaobao()) {
            openByUrl(activity, url);
        } else {
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setUrl(url);
            ((ExtraBaseActivity) activity).launchActivityWithParam(X5Activity.class, activityParamBean);
        }
    }

    /**
     * =========================================================================================
     * #### 关联淘宝订单####
     * =========================================================================================
     **/

    //我的购物车
    public void showMyCart(final Activity activity) {
        // When the cart tip is on, a dialog explains that only orders placed through the app's
        // cart earn the rebate. Both buttons open the cart; the cancel button ("don't remind
        // again") also turns the tip off for later calls.
        LogUtil.info(TAG, "showMyCart");
        if (ActivityUtils.isFinishing(activity)) {
            return;
        }

        if (ConfigHelper.getInstance().isShowCartTip()) {
            final TipDialog tipDialog = new TipDialog(activity);
            tipDialog.setTitle("乐选温馨提示");
            tipDialog.setTitleColor(Color.parseColor("#ff2b70"));
            tipDialog.setContent("直接购买无返利，通过乐选加入购物车下单付款才可获得返利");
            tipDialog.setCancelText("不再提醒");
            tipDialog.setConfirmText("知道了");
            tipDialog.render();
            tipDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    showCart(activity);
                }
            });
            tipDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConfigHelper.getInstance().setCartDialogTipSwitchOn(false);
                    tipDialog.dismiss();
                    showCart(activity);
                }
            });
        } else {
            showCart(activity);
        }
    }

    private void showCart(Activity activity) {
        // The built-in cart URL is used only when no TaoBaoUrlInfo exists; if one exists, its
        // getCart_url value is used as it is.
        TaoBaoUrlInfo taoBaoUrlInfo = ConfigHelper.getInstance().getTaoBaoUrlInfo();
        String cartUrl = "https://h5.m.taobao.com/mlapp/cart.html?spm=a1z0d.6639537.1997525045.2" +
                ".7a9f7484710miU";
        if (taoBaoUrlInfo != null) {
            cartUrl = taoBaoUrlInfo.getCart_url();
        }
        LogUtil.info(TAG, "showMyCart url：" + cartUrl);
        // Same SDK or X5 choice as showPage; the X5 branch needs an ExtraBaseActivity.
        if (this.isOpenBaiChuanNoTaobao()) {
            BaiChuanHelper.getHelper().openUrl(activity, cartUrl);
        } else {
            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setUrl(cartUrl);
            ((ExtraBaseActivity) activity).launchActivityWithParam(X5Activity.class, activityParamBean);
        }
    }

    //我的订单
    public void showMyOrders(final Activity activity) {
        // Overload with no trade callback.
        showMyOrders(activity, null);
    }

    /**
     * There is no finishing check here. The SDK branch always opens the fixed all-orders list
     * through openOrderAll; only the X5 branch uses the configured or fallback order URL.
     */
    public void showMyOrders(Activity activity, BaiChuanTradeCallBack callBack) {
        LogUtil.info(TAG, "showMyOrders");

        if (this.isOpenBaiChuanNoTaobao()) {
            BaiChuanHelper.getHelper().openOrderAll(activity);
        } else {
            TaoBaoUrlInfo taoBaoUrlInfo = ConfigHelper.getInstance().getTaoBaoUrlInfo();
            String orderUrl = "https://h5.m.taobao.com/mlapp/olist.html?tabCode=all&spm=a1z0d" +
                    ".6639537.1997525045.2.7a9f7484710miU";
            if (taoBaoUrlInfo != null) {
                orderUrl = taoBaoUrlInfo.getOrder_url();
            }
            LogUtil.info(TAG, "showMyOrders url：" + orderUrl);

            ActivityParamBean activityParamBean = new ActivityParamBean();
            activityParamBean.setUrl(orderUrl);
            ((ExtraBaseActivity) activity).launchActivityWithParam(X5Activity.class, activityParamBean);
        }
    }

    /**
     * When Taobao is installed, the SDK path is forced. Otherwise the config flag must equal
     * 1, and a missing config means the in-app X5 page is used.
     */
    public boolean isOpenBaiChuanNoTaobao() {
        if (ScreenUtils.isTaobaoInstalled(App.context)) {
            return true;
        }

        // Any flag value other than 1, e.g. 0 or 2, keeps the in-app X5 page.
        return (taoBaoControlInfo != null && taoBaoControlInfo.getOpen_baichuan_no_taobao() == 1);
    }

    /**
     * 详情链接列表
     */
    public void openDetailList(Activity activity, GoodsInfo item) {
        // With open_app_url 1, the item's taoke link opens through the SDK. Otherwise a rebate
        // detail page opens by num_iid. Example: coupon_value 5 with a non-empty coupon URL opens
        // that coupon URL; coupon_value 0 opens tbk_url even when a coupon URL is set.
        if (taoBaoControlInfo != null && taoBaoControlInfo.getOpen_app_url() == 1) {
            String tbkUrl = item.getTbk_url();

            if (item.getCoupon_value() > 0) {
                if (!TextUtils.isEmpty(item.getTbk_coupon_url())) {
                    tbkUrl = item.getTbk_coupon_url();
                }
            }

            openUrl(activity, tbkUrl);
        } else {
            openDetailRebate(activity, item.getNum_iid(), item.getRebate_rate());
        }
    }

    /**
     * 详情链接列表
     */
    @Deprecated
    public void openDetailList(Activity activity, String id) {
        // Opens the rebate detail with no rebate rate, so flRate is left out.
        openDetailRebate(activity, id, null);
    }


    /**
     * 打开导购详情页
     */
    public void openDetailGuide(Activity activity, String id) {
        // A guide page carries only pageType and no rate.
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "guide");
        openDetail(activity, id, extParams);
    }

    /**
     * 打开返利详情页
     */
    public void openDetailRebate(Activity activity, String id, String fLRate) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "rebate");
        // flRate is sent only when a rate string is present; null or "" leaves it out.
        if (!TextUtils.isEmpty(fLRate)) {
            extParams.put("flRate", fLRate);
        }
        openDetail(activity, id, extParams);
    }

    /**
     * 打开代理详情页
     */
    public void openDetailAgent(Activity activity, String id, String dLRate) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "agent");
        // dlRate is put even when null; HashMap accepts null values.
        extParams.put("dlRate", dLRate);
        openDetail(activity, id, extParams);
    }

    private void openDetail(Activity activity, String id, Map<String, String> extParams) {
        // Fixed template code for the item detail page; the item id travels separately in the biz
        // params.
        final String code = "suite://bc.suite.basic/bc.template.detail";
        openByCode(activity, code, id, extParams);
    }


    /**
     * 打开导购页
     */
    public void openCartGuide(Activity activity) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "guide");
        openCart(activity, extParams);
    }


    /**
     * 打开返利页
     */
    public void openCartRebate(Activity activity, String rebate) {
        Map<String, String> extParams = new HashMap<>();
        // The rebate cart uses pageType "agent" and puts the same value under three keys; e.g.
        // "10" gives flRate=dlRate=maxDlRate="10".
        extParams.put("pageType", "agent");
        extParams.put("flRate", rebate);
        extParams.put("dlRate", rebate);
        extParams.put("maxDlRate", rebate);
        openCart(activity, extParams);
    }

    /**
     * 打开代理页
     */
    public void openCartAgent(Activity activity, String dLRate) {
        Map<String, String> extParams = new HashMap<>();
        extParams.put("pageType", "agent");
        extParams.put("dlRate", dLRate);
        openCart(activity, extParams);
    }

    /**
     * 跳转购物车
     */
    public void openCart(Activity activity, Map<String, String> extParams) {
        final String code = "suite://bc.suite.basic/bc.template.cart";
        // The cart has no item, so id is null and openByCodeInner leaves the biz id unset.
        openByCode(activity, code, null, extParams);
    }

    /**
     * #####直接里面打开淘宝商品页####
     */
    private void openByCode(final Activity activity, final String code, final String id, final Map<String, String> extParams) {
        // Pages opened by code need a Baichuan session. Without one, login is shown first and the
        // same arguments are reused after success; a failure only shows a toast ("authorization
        // failed").
        if (isAuthLogin()) {
            openByCodeInner(activity, code, id, extParams);
        } else {
            authLogin(new AuthLoginCallBack() {
                @Override
                public void loginSuccess(BaiChuanAuthBean bean) {
                    openByCodeInner(activity, code, id, extParams);
                }

                @Override
                public void loginFailure(int code, String msg) {
                    ToastUtil.show("授权失败");
                }
            });
        }
    }

    private void openByCodeInner(Activity activity, String code, String id, final Map<String, String> extParams) {
        // 1. 准备AlibcShowParams相关的参数
        AlibcShowParams showParams = getShowParams();

        // 2. 准备AlibcTaokeParams相关的参数
        AlibcTaokeParams taokeParams = getTaokeParams();

        // 3. 准备detail相关的参数
        AlibcBizParams alibcBizParams = new AlibcBizParams();
        // A null or empty id leaves the biz id unset, which the cart template relies on.
        if (!TextUtils.isEmpty(id)) {
            alibcBizParams.setId(id);
        }
        alibcBizParams.setExtParams(extParams);

        // The extra map passed here is always new and empty. Results are only logged, so callers
        // never learn whether the page opened.
        AlibcTrade.openByCode(activity, code, alibcBizParams, showParams, taokeParams, new HashMap<>(), new AlibcTradeCallback() {
            @Override
            public void onSuccess(int resCode, Object o) {
                LogUtil.info(TAG, "open success: code = " + resCode);
            }

            @Override
            public void onFailure(int resCode, String s) {
                LogUtil.info(TAG, "open fail: code = " + resCode + ", msg = " + s);
            }
        });
    }

    /**
     * 订单列表
     */
    public void openOrderAll(Activity activity) {
        // The two order openers differ only in tabCode: "all" or "waitConfirm".
        final String path = "https://h5.m.taobao.com/mlapp/olist.html?tabCode=all";
        openOrder(activity, path);
    }

    public void openOrderWaitConfirm(Activity activity) {
        final String path = "https://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm";
        openOrder(activity, path);
    }

    /**
     * 订单
     */
    public void openOrder(Activity activity, String path) {
        // openOrder and openUrl pass straight to openByUrl, which, unlike openByCode, does not
        // require a Baichuan login.
        final String h5Url = path;
        openByUrl(activity, h5Url);
    }

    /**
     * 打开网页
     */
    public void openUrl(Activity activity, String path) {
        openByUrl(activity, path);
    }

    /**
     * #####直接里面打开淘宝页面####
     */
    private void openByUrl(final Activity activity, final String h5Url) {
        //初始化AlibcShowParams参数, 使用默认配置
        AlibcShowParams showParams = getShowParams();

        //提交使用的taokeParams
        AlibcTaokeParams taokeParams = getTaokeParams();

        // An empty extra map again; both outcomes are only logged.
        AlibcTrade.openByUrl(activity, h5Url, showParams, taokeParams, new HashMap<>(), new AlibcTradeCallback() {
            @Override
            public void onSuccess(int resCode, Object o) {
                LogUtil.info(TAG, "openByUrl success: code = " + resCode);
            }

            @Override
            public void onFailure(int resCode, String s) {
                LogUtil.info(TAG, "openByUrl fail: code = " + resCode + ", msg = " + s);
            }
        });
    }

    /**
     * =========================================================================================
     * #### 刷新授权（顶级）#####
     * =========================================================================================
     **/
    // 刷新授权（顶级）
    public void topAuth(Activity activity, final BindLmEnum bindLm) {
        // Public entry; the work is in topAuthInner.
        topAuthInner(activity, bindLm);
    }

    // 刷新授权（顶级）
    private void topAuthInner(final Activity activity, final BindLmEnum bindLm) {
        // Shows the TOP auth dialog with the launcher icon, the app's display name and the app
        // key. The token it returns is bound on the server below.
        TopAuth.showAuthDialog(activity,
                R.mipmap.ic_launcher,
                "乐选",
                "YOUR_APP_KEY",
                new AuthCallback() {
                    public void onSuccess(String accessToken, String expireTime) {
                        LogUtil.info(TAG, "accessToken:" + accessToken + ",expireTime:" + expireTime);
                        // The callback can arrive after the activity is gone, so the rest is
                        // skipped for a finishing activity. The casts below require an
                        // ExtraBaseActivity.
                        if (activity.isFinishing()) {
                            return;
                        }

                        ((ExtraBaseActivity) activity).showLoading();
                        GsonSubscriber<SimpleBean> subscriber = new GsonSubscriber<SimpleBean>() {
                            @Override
                            public void onSuccess(SimpleBean bean) {
                                ((ExtraBaseActivity) activity).hideLoading();

                                // User info is reloaded only when binding succeeded, but the
                                // dialog shows the server's error_message in both cases.
                                if (bean.isSuccess()) {
                                    ApiRequests2.loadUserInfo(null);
                                }

                                final TipDialog dialog = new TipDialog(activity);
                                // The dialog cannot be cancelled by back or by an outside touch;
                                // only the confirm button dismisses it.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setContent(bean.getError_message()).setContentGravity(Gravity
                                        .CENTER).setConfirmText("确定").setConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                }).showWithButtons();
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                // A request failure shows the bad-network toast and hides the
                                // loading indicator.
                                ToastUtil.showResText(R.string.bad_network);
                                ((ExtraBaseActivity) activity).hideLoading();
                            }
                        };

                        // SID sends the token to bindSid and RID sends it to bindRid; any other
                        // value sends no request.
                        switch (bindLm) {
                            case SID:
                                ApiRequests2.bindSid(accessToken, subscriber);
                                break;
                            case RID:
                                ApiRequests2.bindRid(accessToken, subscriber);
                                break;
                        }
                    }

                    // Auth errors are only logged; the user sees no message.
                    public void onError(String code, String msg) {
                        LogUtil.info(TAG, "code:" + code + ",msg:" + msg);
                    }
                }
        );
    }
}
