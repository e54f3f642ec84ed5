/*
 * Lays out and fills a goods sharing card with a product picture, title, price, coupon, QR code
 * and step text. initView sizes the card and its square picture area from the screen width.
 * setData fills the child views from the share data and its GoodsInfo, then asks the Fresco
 * pipeline for the first product picture. The optional OnPicLoadingListener hears the result of
 * that fetch on the UI thread, so callers learn when the picture is in place.
 */
package com.dormerio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.util.DensityUtil;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.bean.GoodsShareData;
import com.dormerio.common.interfaces.OnPicLoadingListener;

/**
 * 商品分享控件
 */

public class GoodsShareView extends ExtraBaseLayout<GoodsShareData> {

    @BindView(R.id.goods_share_pic_img)
    SimpleDraweeView goodsSharePicImg;

    @BindView(R.id.goods_share_pic_layout)
    LinearLayout goodsSharePicLayout;
    @BindView(R.id.goods_share_title_txt)
    TextView goodsShareTitleTxt;

    @BindView(R.id.normal_price_view)
    NormalPriceView normalPriceView;
    @BindView(R.id.share_coupon_view)
    ShareCouponView shareCouponView;
    @BindView(R.id.goods_share_qrcode_img)
    SimpleDraweeView goodsShareQrcodeImg;

    @BindView(R.id.goods_share_layout)
    RelativeLayout goodsShareLayout;
    @BindView(R.id.goods_share_step_txt)
    TextView goodsShareStepTxt;

    public GoodsShareView(Context context) {
        super(context);
    }

    public GoodsShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods_share;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The card is as wide as the screen. The picture area is a square whose side is the screen
        // width less 30dp, and the card's height is that side plus 240dp. For example, on a
        // 1080px-wide screen where dpToPx gives 90 for 30 and 720 for 240, the square is 990px and
        // the card is 1710px tall.
        goodsShareLayout.getLayoutParams().width = ScreenUtils.getScreenWidth();
        int picLayoutWidth = ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(30.0F);
        goodsSharePicLayout.getLayoutParams().width = picLayoutWidth;
        goodsSharePicLayout.getLayoutParams().height = picLayoutWidth;
        goodsShareLayout.getLayoutParams().height =  picLayoutWidth + DensityUtil.dpToPx(240.0F);
    }

    public void setData(GoodsShareData data, final OnPicLoadingListener loadingListener) {
        // The base class gets the data first. The code after it reads straight from data and its
        // GoodsInfo, so neither may be null.
        super.setData(data);

        // The QR code is decoded from a local file path rather than fetched. If the file cannot be
        // decoded, decodeFile returns null and the QR image is cleared.
        LogUtil.info(TAG, "data:" + JsonUtil.toJson(data));

        // 二维码
        goodsShareQrcodeImg.setImageBitmap(BitmapFactory.decodeFile(data.getLocal_qrcode_url()));
        // 商品信息
        GoodsInfo goodsInfo = data.getInfo();
        // 标题
        goodsShareTitleTxt.setText(goodsInfo.getTitle());
        // 价格
        normalPriceView.setData(goodsInfo);
        // 优惠券
        shareCouponView.setData(goodsInfo.getCoupon_value());
        // 教程
        goodsShareStepTxt.setText(data.getStep());

        //商品图片
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.getPic_list().get(0).getUrl()))
                .setProgressiveRenderingEnabled(true)
                .build();
        // Only the first entry of the picture list is requested, so the list must hold at least
        // one item, and progressive rendering is turned on. Results are delivered on the UI-thread
        // executor, which lets the callbacks set the bitmap on the view directly.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getContext()).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // A null bitmap does not count as success. The listener gets onLoadStart, the same
                // call it gets on failure, and the image view keeps what it showed before.
                if (bitmap != null) {
                    goodsSharePicImg.setImageBitmap(bitmap);
                    if (loadingListener != null) {
                        loadingListener.onLoadSuccess(bitmap);
                    }
                } else {
                    if (loadingListener != null) {
                        loadingListener.onLoadStart();
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // A failed fetch leaves the picture unset and only sends onLoadStart to the
                // listener. Nothing is retried.
                if (loadingListener != null) {
                    loadingListener.onLoadStart();
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

}
