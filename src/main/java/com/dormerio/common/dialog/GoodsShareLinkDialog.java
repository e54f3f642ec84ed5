/*
 * Bottom sheet that shares a product link to the target the user taps. showWithData stores the
 * GoodsShareData and shows the dialog, and initUI fills a four-column grid with five targets. A
 * tap closes the sheet and loads the product picture through Fresco's image pipeline. When the
 * picture arrives, it is scaled to 120 pixels wide if its JPEG encoding is over 24 KB, then passed
 * with the data to shareLink, which dispatches on the target. If the load fails, LINK still copies
 * the URL and every other target shows a toast.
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
import com.dormerio.common.bean.GoodsShareData;
import com.dormerio.common.enumerate.ShareEnum;
import com.dormerio.common.helper.QqShareHelper;
import com.dormerio.common.helper.WeChatShareHelper;
import com.dormerio.common.helper.WeiboShareHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 商品链接分享
 */
public class GoodsShareLinkDialog extends BaseBottomDialog {
    /**
     * Set by showWithData and read only when a target is tapped; while it is null a tap closes the
     * sheet, shows a toast and shares nothing.
     */
    private GoodsShareData shareData;//分享数据
    /**
     * Filled by GoodsShareLinkDialog_ViewBinding from goods_share_recycler_view and set back to
     * null by that binding's unbind.
     */
    @BindView(R.id.goods_share_recycler_view)
    RecyclerView recyclerView;


    private ShareAdapter shareAdapter;


    public GoodsShareLinkDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_share_link;
    }

    @Override
    protected void initUI() {
        // Taps outside the sheet do not close it; the close layout bound to onViewClicked does.
        dialog.setCanceledOnTouchOutside(false);

        // The adapter starts empty and the targets are appended in display order, so a tap's
        // position indexes straight into its data list.
        shareAdapter = new ShareAdapter(new ArrayList<>());
        // Four columns and five targets give one full row and a second row that holds only LINK.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.addData(ShareEnum.WX_FIREND);
        shareAdapter.addData(ShareEnum.WX_CIRCLE);
        shareAdapter.addData(ShareEnum.QQ_FIREND);
        shareAdapter.addData(ShareEnum.WEIBO);
        shareAdapter.addData(ShareEnum.LINK);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The sheet closes before anything else, whether or not share data is present.
                dismiss();
                if (shareData == null) {
                    ToastUtil.show("商品暂时不支持分享");
                    return;
                }

                dismiss();

                // The tapped target comes from the adapter's data and is final so both Fresco
                // callbacks below can read it.
                final ShareEnum shareEnum = (ShareEnum) adapter.getData().get(position);
                // The picture URL comes from the nested info's share detail, not from the share
                // fields that shareLink sends.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(shareData.getInfo().getShare_detail().getPic())).setProgressiveRenderingEnabled(true).build();
                // Callbacks are delivered on the UI thread, run at once if already there, so the
                // toasts and share helper calls below happen on that thread.
                Fresco.getImagePipeline().fetchDecodedImage(request, context).subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // Size is measured as a quality-100 JPEG encoding, not as in-memory
                        // pixels; the pixel size is only logged.
                        int size = getCompressedSize(bitmap);
                        LogUtil.info(simpleName, "onNewResultImpl bitmap size:" + getBitmapByteSize(bitmap) + "，size:" + size);
                        // The limit is 24 * 1024 = 24576 bytes; only pictures that encode larger
                        // are scaled down before sharing.
                        if (size > 24 * 1024) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();

                            int newWidth = 120;
                            // Integer division keeps the aspect ratio, e.g. an 800x600 picture
                            // gives 120 * 600 / 800 = 90, so the shared bitmap is 120x90.
                            int newHeight = (newWidth * height) / width;
                            Bitmap largeBitmap = bitmap;
                            // Filtering is off, so scaling uses no smoothing.
                            bitmap = Bitmap.createScaledBitmap(largeBitmap, newWidth, newHeight, false);
                            LogUtil.info(simpleName, "width:" + width + ",height:" + height + ",new width:" + bitmap.getWidth() + ",new height:" + bitmap.getHeight());
                            // The share runs inside this callback because the pipeline's bitmap is
                            // only guaranteed valid until the callback returns.
                            shareLink(shareData, bitmap, shareEnum);
                        } else {
                            shareLink(shareData, bitmap, shareEnum);
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                        // Without a picture only LINK can proceed, since it needs just the URL; it
                        // is given a null bitmap.
                        if (shareEnum == ShareEnum.LINK) {
                            shareLink(shareData, null, shareEnum);
                        } else {
                            ToastUtil.show("分享失败，请稍后重试");
                        }
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }
        });

    }

    /**
     * Every target is reached after the picture has loaded; LINK also when the load fails. WeChat,
     * Moments and Weibo get the bitmap; QQ and Qzone get getShare_pic() as a URL.
     */
    private void shareLink(GoodsShareData data, Bitmap bitmap, ShareEnum shareEnum) {
        // The shared or copied URL is the data's own link, used unchanged.
        String shareUrl = data.getLink();
        switch (shareEnum) {
            case WX_FIREND:
                WeChatShareHelper.getInstance().shareToWeChat(data.getShare_title(), data.getShare_content(), bitmap, shareUrl);
                break;
            case WX_CIRCLE:
                WeChatShareHelper.getInstance().shareToMoments(data.getShare_title(), data.getShare_content(), bitmap, shareUrl);
                break;
            // QQ receives the picture as a URL, and the context is cast to ExtraBaseActivity, so
            // the dialog must be built on such an activity or the cast throws.
            case QQ_FIREND:
                QqShareHelper.getInstance().shareToQq((ExtraBaseActivity) context, data.getShare_title(), data.getShare_content(), data.getShare_pic(), shareUrl);
                break;
            case QQ_CIRCLE:
                QqShareHelper.getInstance().shareToQzone((ExtraBaseActivity) context, data.getShare_title(), data.getShare_content(), data.getShare_pic(), shareUrl);
                break;
            case WEIBO:
                WeiboShareHelper.getInstance().share((ExtraBaseActivity) context, data.getShare_title(),
                        data.getShare_content(), data.getShare_content(), bitmap, shareUrl);
                break;
            // LINK copies the URL to the clipboard and never reads the bitmap, which is why it
            // also runs after a failed load.
            case LINK:
                ClipboardUtil.copy(shareUrl);
                break;
        }
    }

    /**
     * The data must be set here before any tap; showing the dialog any other way leaves shareData
     * as it was.
     */
    public void showWithData(GoodsShareData data) {
        shareData = data;
        dialog.show();
    }

    /**
     * Close control wired by the ViewBinding; it dismisses without sharing.
     */
    @OnClick(R.id.goods_share_close_layout)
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
