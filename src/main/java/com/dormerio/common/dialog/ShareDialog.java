/*
 * Bottom sheet that shares a product to one of six targets. showWithData stores the GoodsInfo and
 * shows the dialog. A tap closes the sheet, takes the product's share detail and loads its picture
 * through Fresco. Once the picture arrives, it is scaled to 120 pixels wide if its JPEG encoding
 * is over 24 KB, and shareToPlatform dispatches on the target. The shared URL carries the user's
 * invite code, and after a failed picture load only LINK goes ahead.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.dialog.BaseBottomDialog;
import com.base.util.ClipboardUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.adapter.ShareAdapter;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.GoodsShareInfo;
import com.dormerio.common.enumerate.ShareEnum;
import com.dormerio.common.helper.QqShareHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.helper.WeChatShareHelper;
import com.dormerio.common.helper.WeiboShareHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 商品分享
 */
public class ShareDialog extends BaseBottomDialog {
    /**
     * Set by showWithData; null makes a tap close the sheet and do nothing else.
     */
    private GoodsInfo goodsInfo;

    /**
     * Filled by ShareDialog_ViewBinding from share_recycler_view.
     */
    @BindView(R.id.share_recycler_view)
    RecyclerView recyclerView;

    ShareAdapter shareAdapter;

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initUI() {
        // Taps outside the sheet do not close it; the close layout bound to onViewClicked does.
        dialog.setCanceledOnTouchOutside(false);

        // Targets are appended in display order, so a tap's position indexes straight into the
        // adapter's data.
        shareAdapter = new ShareAdapter(new ArrayList<>());
        // Four columns and six targets give a full first row and a second row holding WEIBO and
        // LINK.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.addData(ShareEnum.WX_FIREND);
        shareAdapter.addData(ShareEnum.WX_CIRCLE);
        shareAdapter.addData(ShareEnum.QQ_FIREND);
        shareAdapter.addData(ShareEnum.QQ_CIRCLE);
        shareAdapter.addData(ShareEnum.WEIBO);
        shareAdapter.addData(ShareEnum.LINK);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                // A missing GoodsInfo returns silently, while a missing share detail below shows a
                // toast.
                if (goodsInfo == null) {
                    return;
                }

                // Final so the Fresco callbacks use the detail captured at tap time, even if
                // showWithData later replaces goodsInfo.
                final GoodsShareInfo shareInfo = goodsInfo.getShare_detail();
                if (shareInfo == null) {
                    ToastUtil.show("商品暂时不支持分享");
                    return;
                }
                dismiss();
                // The tapped target is read from the adapter data and kept final for the
                // callbacks.
                final ShareEnum shareEnum = (ShareEnum) adapter.getData().get(position);
                // The picture loaded here is the same one the QQ targets receive as a URL.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(shareInfo.getPic())).setProgressiveRenderingEnabled(true).build();
                // Callbacks arrive on the UI thread, run at once if already there, so toasts and
                // share calls happen on that thread.
                Fresco.getImagePipeline().fetchDecodedImage(request, context).subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // Size is measured as a quality-100 JPEG encoding, not as in-memory
                        // pixels; the pixel size is only logged.
                        int size = getCompressedSize(bitmap);
                        LogUtil.info(simpleName, "onNewResultImpl bitmap size:" + getBitmapByteSize(bitmap) + "，size:" + size);
                        // The limit is 24 * 1024 = 24576 bytes; only pictures that encode larger
                        // are scaled down.
                        if (size > 24 * 1024) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();

                            int newWidth = 120;
                            // Integer division keeps the aspect ratio, e.g. 1000x750 gives 120 *
                            // 750 / 1000 = 90.
                            int newHeight = (newWidth * height) / width;
                            Bitmap largeBitmap = bitmap;
                            // Filtering is off, so scaling uses no smoothing.
                            bitmap = Bitmap.createScaledBitmap(largeBitmap, newWidth, newHeight, false);
                            LogUtil.info(simpleName, "width:" + width + ",height:" + height + ",new width:" + bitmap.getWidth() + ",new height:" + bitmap.getHeight());
                            // The share runs inside the callback because the pipeline's bitmap is
                            // only guaranteed valid until the callback returns.
                            shareToPlatform(shareInfo, bitmap, shareEnum);
                        } else {
                            shareToPlatform(shareInfo, bitmap, shareEnum);
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                        // Without a picture only LINK can go ahead, with a null bitmap, since it
                        // needs only the URL.
                        if (shareEnum == ShareEnum.LINK) {
                            shareToPlatform(shareInfo, null, shareEnum);
                        } else {
                            ToastUtil.show("图片加载失败，暂时无法分享");
                        }
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        });

    }

    /**
     * Every target runs after the picture has loaded; LINK also runs when the load fails. QQ and
     * Qzone take the picture URL, the rest take the bitmap.
     */
    private void shareToPlatform(GoodsShareInfo info, Bitmap bitmap, ShareEnum shareEnum) {
        // The invite code is appended as a query string, e.g. url U and code ABC give
        // U?invite_code=ABC; the same URL is used by every target.
        String shareUrl = info.getUrl() + "?invite_code=" + UserPrefs.getInstance().getInviteCode();
        switch (shareEnum) {
            case WX_FIREND:
                WeChatShareHelper.getInstance().shareToWeChat(info.getTitle(), info.getContent(), bitmap, shareUrl);
                break;
            case WX_CIRCLE:
                WeChatShareHelper.getInstance().shareToMoments(info.getTitle(), info.getContent(), bitmap, shareUrl);
                break;
            // The context is cast to ExtraBaseActivity, so the dialog must be built on such an
            // activity or the cast throws.
            case QQ_FIREND:
                QqShareHelper.getInstance().shareToQq((ExtraBaseActivity) context, info.getTitle(), info.getContent(), info.getPic(), shareUrl);
                break;
            case QQ_CIRCLE:
                QqShareHelper.getInstance().shareToQzone((ExtraBaseActivity) context, info.getTitle(), info.getContent(), info.getPic(), shareUrl);
                break;
            case WEIBO:
                WeiboShareHelper.getInstance().share((ExtraBaseActivity) context, info.getTitle(), info.getContent(), info.getContent(), bitmap, shareUrl);
                break;
            case LINK:
                // LINK copies the URL with the invite code and never reads the bitmap.
                ClipboardUtil.copy(shareUrl);
                break;
        }
    }

    /**
     * The GoodsInfo must be set here before any tap; showing the dialog another way leaves the
     * field as it was.
     */
    public void showWithData(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        dialog.show();
    }

    /**
     * Close control wired by the ViewBinding; it dismisses without sharing.
     */
    @OnClick(R.id.share_close_layout)
    public void onViewClicked() {
        dialog.dismiss();
    }

    /**
     * 获取实际图片内存大小,在不同版本存在不同计算方法
     */
    public int getBitmapByteSize(Bitmap bitmap) {
        // From KitKat the allocation size also counts unused capacity of a reused buffer; older
        // APIs fall back to getByteCount, then to row stride times height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        } else {
            // Stride times rows, e.g. 480 bytes per row by 90 rows gives 43200 bytes.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    /**
     * 获取压缩后图片大小
     */
    public int getCompressedSize(Bitmap bitmap) {
        // Each call encodes the whole bitmap into memory; its byte count is the value compared
        // against 24 KB.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.size();
    }
}
