package com.dormerio.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.base.BaseApp;
import com.base.bean.SimpleBean;
import com.base.dialog.TipDialog;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.FilterUrlInfo;
import com.dormerio.common.bean.H5ProtocolInfo;
import com.dormerio.common.bean.H5ProtocolShareInfo;
import com.dormerio.common.bean.ProtocolInfo;
import com.dormerio.common.enumerate.ShareEnum;
import com.dormerio.common.util.UrlUtil;

import java.util.List;

public class ProtocolHandler {
    /**
     * Every qq and share prefix below also begins with this one, so the dormerioScheme check must
     * come first for the more specific checks to be reached.
     */
    private final String dormerioScheme = "dormerio://";
    private final String qqShareScheme = "dormerio://act=qq&content=";
    /**
     * Common prefix of all four share paths; the wx and qq share checks sit inside the check for
     * it.
     */
    private final String shareScheme = "dormerio://share";
    private final String wxFriendShareScheme = "dormerio://share/wx/friend";
    private final String wxCircleShareScheme = "dormerio://share/wx/circle";
    private final String qqFriendShareScheme = "dormerio://share/qq/friend";
    private final String qqCircleShareScheme = "dormerio://share/qq/circle";

    private final String logTag = getClass().getSimpleName();
    private static ProtocolHandler instance;

    private ProtocolHandler() {

    }

    public static ProtocolHandler getInstance() {
        if (instance == null) {
            synchronized (ProtocolHandler.class) {
                if (instance == null) {
                    instance = new ProtocolHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 协议
     *
     * @return true 已处理该url
     */
    public boolean filterProtocol(final Context context, String url) {
        LogUtil.info(logTag, "filterProtocol protocol:" + url);
        boolean ret = false;
        // A null or empty URL is not handled, and the method returns false.
        if (TextUtils.isEmpty(url)) {
            return ret;
        }
        if (url.startsWith(dormerioScheme)) {//自定义url
            if (url.startsWith(qqShareScheme)) {
                // Stripping the prefix leaves the URL-encoded JSON payload, which is then decoded
                // and parsed into H5ProtocolInfo.
                String substring = url.replace(qqShareScheme, "");
                if (TextUtils.isEmpty(substring)) {
                    // An empty payload still returns true, as does JSON that fails to parse below,
                    // so the URL is consumed with no action.
                    return true;
                }
                substring = com.base.util.UrlUtil.decode(substring);
                final H5ProtocolInfo h5ProtocolInfo = JsonUtil.fromJson(H5ProtocolInfo.class, substring);
                if (h5ProtocolInfo == null) {
                    return true;
                }
                QqShareHelper.getInstance().openQqChat(context, h5ProtocolInfo.getQq());
                return true;
            }
            if (url.startsWith(shareScheme)) {//分享
                if (url.startsWith(wxFriendShareScheme) || url.startsWith(wxCircleShareScheme)) {
                    // The friend prefix is stripped first. For a circle URL the friend prefix does
                    // not occur, which leaves the whole URL, so the substring is recomputed from
                    // the circle prefix.
                    String substring = url.replace(wxFriendShareScheme, "");
                    if (url.startsWith(wxCircleShareScheme)) {
                        substring = url.replace(wxCircleShareScheme, "");
                    }
                    if (TextUtils.isEmpty(substring)) {
                        return true;
                    }
                    substring = com.base.util.UrlUtil.decode(substring);
                    final H5ProtocolShareInfo shareInfo = JsonUtil.fromJson(H5ProtocolShareInfo.class, substring);
                    if (shareInfo == null) {
                        return true;
                    }
                    // Friend is the default share type and is replaced by circle only for the
                    // circle prefix.
                    shareInfo.setShareType(ShareEnum.WX_FIREND);
                    if (url.startsWith(wxCircleShareScheme)) {
                        shareInfo.setShareType(ShareEnum.WX_CIRCLE);
                    }
                    String pic = shareInfo.getPic();
                    //加入图片异步
                    if (!TextUtils.isEmpty(pic)) {
                        // With a pic URL, the image is fetched through Fresco and sharing happens
                        // in the callback on the UI thread; filterProtocol still returns true at
                        // once, before the share starts.
                        ImageRequest requestBuilder = ImageRequestBuilder
                                .newBuilderWithSource(Uri.parse(pic))
                                .setProgressiveRenderingEnabled(true).build();
                        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(requestBuilder, context)
                                .subscribe(new BaseBitmapDataSubscriber() {
                                    @Override
                                    public void onNewResultImpl(Bitmap bitmap) {
                                        // The fetched bitmap is stored on shareInfo. shareH5Info uses
                                        // shareInfo.getBitmap() or the default share icon.
                                        shareInfo.setBitmap(bitmap);
                                        shareH5Info(context, shareInfo);
                                    }

                                    @Override
                                    public void onFailureImpl(DataSource dataSource) {
                                        // A failed fetch still shares, using the default icon
                                        // chosen in shareH5Info.
                                        shareH5Info(context, shareInfo);
                                    }
                                }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
                    } else {
                        shareH5Info(context, shareInfo);
                    }
                    return true;
                }

                // qq shares pass the pic URL string instead of a bitmap, so no image is fetched on
                // this path.
                if (url.startsWith(qqFriendShareScheme) || url.startsWith(qqCircleShareScheme)) {//qq分享
                    String substring = url.replace(qqFriendShareScheme, "");
                    if (url.startsWith(qqCircleShareScheme)) {
                        substring = url.replace(qqCircleShareScheme, "");
                    }
                    if (TextUtils.isEmpty(substring)) {
                        return true;
                    }
                    substring = com.base.util.UrlUtil.decode(substring);
                    H5ProtocolShareInfo shareInfo = JsonUtil.fromJson(H5ProtocolShareInfo.class, substring);
                    if (shareInfo == null) {
                        return true;
                    }
                    shareInfo.setShareType(ShareEnum.QQ_FIREND);
                    if (url.startsWith(qqCircleShareScheme)) {
                        shareInfo.setShareType(ShareEnum.QQ_CIRCLE);
                    }
                    shareH5Info(context, shareInfo);
                }
            }
            return true;
        } else if (url.startsWith(WebUrls.baichuanCallbackUrl())) {
            // code and state are parsed out of the callback URL by UrlUtil.
            String code = UrlUtil.getCode(url);
            final String state = UrlUtil.getState(url);
            LogUtil.info(logTag, "code:" + code + ",state:" + state);
            // State "rid" goes to bindLmRid and every other state goes to
            // bindLmSid. Both handle success and failure the same way.
            if ("rid".equals(state)) {
                ((ExtraBaseActivity) context).showLoading();
                // On a successful result, the server message is toasted, the activity is finished
                // and user info reloaded. On an unsuccessful result, a dialog that cannot be
                // cancelled shows the message and finishes the activity only when confirmed.
                ApiRequests2.bindLmRid(code, state, new GsonSubscriber<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean simpleInfoBean) {
                        ((ExtraBaseActivity) context).hideLoading();
                        if (simpleInfoBean.isSuccess()) {
                            ToastUtil.show(simpleInfoBean.getError_message());
                            ((Activity) context).finish();
                            ApiRequests2.loadUserInfo(null);
                        } else {
                            TipDialog tipDialog = new TipDialog(context);
                            tipDialog.setCanceledOnTouchOutside(false);
                            tipDialog.setCancelable(false);
                            tipDialog.setContent(simpleInfoBean.getError_message())
                                    .setContentGravity(Gravity.CENTER)
                                    .setConfirmText("确定")
                                    .setConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ((Activity) context).finish();
                                        }
                                    }).showWithButtons();

                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A network failure shows a toast and hides loading but leaves the
                        // activity open.
                        ToastUtil.showResText(R.string.bad_network);
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                });
            } else {
                ((ExtraBaseActivity) context).showLoading();
                // This branch uses the same success and failure handling as the rid branch, and
                // passes state through unchanged.
                ApiRequests2.bindLmSid(code, state, new GsonSubscriber<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean simpleInfoBean) {
                        ((ExtraBaseActivity) context).hideLoading();
                        if (simpleInfoBean.isSuccess()) {
                            ToastUtil.show(simpleInfoBean.getError_message());
                            ((Activity) context).finish();
                            ApiRequests2.loadUserInfo(null);
                        } else {
                            TipDialog tipDialog = new TipDialog(context);
                            tipDialog.setCanceledOnTouchOutside(false);
                            tipDialog.setCancelable(false);
                            tipDialog.setContent(simpleInfoBean.getError_message())
                                    .setContentGravity(Gravity.CENTER)
                                    .setConfirmText("确定")
                                    .setConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ((Activity) context).finish();
                                        }
                                    }).showWithButtons();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtil.showResText(R.string.bad_network);
                        ((ExtraBaseActivity) context).hideLoading();
                    }
                });
            }
            // A callback URL is always consumed here, whatever the bind result turns out to be.
            return true;
        } else if (url.startsWith("https://") || url.startsWith("http://")) {//http或者https开头的url,判断是否是跨域名的
            // An http/https URL whose start matches any configured filter prefix is consumed and
            // not loaded; URLs with no match return false.
            List<FilterUrlInfo> filterUrlList = ConfigHelper.getInstance().getFilterUrlList();
            for (int i = 0; i < filterUrlList.size(); i++) {
                FilterUrlInfo filterUrlInfo = filterUrlList.get(i);
                if (url.startsWith(filterUrlInfo.getPrefix())) {
                    return true;
                }
            }
            //非app域名网址,H5页面自己决定处理方式
            return false;
        }

        //自定义
        try {
            // For any other scheme, the first protocol entry whose prefix matches wins. Filter 0
            // launches the app when its package is installed, or shows the entry's tip; any other
            // filter value consumes the URL silently.
            List<ProtocolInfo> protocolList = ConfigHelper.getInstance().getProtocolList();
            for (int i = 0; i < protocolList.size(); i++) {
                ProtocolInfo protocolInfo = protocolList.get(i);
                if (url.startsWith(protocolInfo.getPrefix())) {
                    if (protocolInfo.getFilter() == 0) {
                        if (ScreenUtils.isAppInstalled(protocolInfo.getPackage_name())) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // FLAG_ACTIVITY_NEW_TASK allows startActivity to be called from a
                            // context that is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.show(protocolInfo.getTip());
                        }
                    }
                    ret = true;
                    break;
                }
            }
            // When no entry matches, a support toast is shown and false is returned.
            if (!ret) {
                ToastUtil.show("暂时不支持跳转，请联系客服QQ：123456789");
            }
        } catch (Exception e) {
            // ret is set only after startActivity returns, so if launching throws, ret stays
            // false.
            LogUtil.info(logTag, "自定义协议异常 有可能是因为没有相关安装应用 e:" + e.getMessage());
        } finally {
            LogUtil.info(logTag, "ret:" + ret);
            // Returning from finally makes ret the result on every path through the try block.
            return ret;
        }
    }

    /**
     * Sends the parsed share, choosing the helper by shareType: the wx helpers receive the bitmap
     * and the qq helpers receive the pic URL string.
     */
    private void shareH5Info(Context context, H5ProtocolShareInfo shareInfo) {
        String shareTitle = shareInfo.getTitle();
        String shareContent = shareInfo.getDetail();
        String url = shareInfo.getUrl();
        String pic = shareInfo.getPic();

        Bitmap bitmap = shareInfo.getBitmap();
        // A missing bitmap is replaced by the icon_share resource and stored back on shareInfo.
        if (bitmap == null) {//返回null, 加入默认图片
            bitmap = BitmapFactory.decodeResource(BaseApp.context.getResources(), R.mipmap.icon_share);
            shareInfo.setBitmap(bitmap);
        }

        ShareEnum shareType = shareInfo.getShareType();
        switch (shareType) {
            case WX_FIREND:
                WeChatShareHelper.getInstance().shareToWeChat(shareTitle, shareContent, bitmap, url);
                break;
            case WX_CIRCLE:
                WeChatShareHelper.getInstance().shareToMoments(shareContent, shareContent, bitmap, url);
                break;
            case QQ_FIREND:
                QqShareHelper.getInstance().shareToQq((Activity) context, shareTitle, shareContent, pic, url);
                break;
            case QQ_CIRCLE:
                QqShareHelper.getInstance().shareToQzone((Activity) context, shareTitle, shareContent, pic, url);
                break;
            // Only the four share types that filterProtocol sets are handled; any other type
            // shares nothing.
            default:
                break;
        }
    }

}
