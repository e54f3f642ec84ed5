/*
 * Renders one product card from a GoodsInfo and manages an action overlay (share, like, delete)
 * shown above it. setData fills the image, texts and child price, coupon and share views, and
 * resets the cached like status. A long press or the more button opens the overlay; in modes that
 * show the like item it also requests the like status, and the callback updates likeStatus and the
 * like item's label. likeClick reads that cached status to choose between liking and unliking, so
 * it depends on setData having run and on the callback having arrived. The overlay mode is read
 * once from a layout attribute in initView.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.device.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.enumerate.GoodsTypeEnum;
import com.dormerio.common.helper.GoodsJumpHelper;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.util.ShareInfoParser;
import com.dormerio.goods.OnLikeListener;
import com.dormerio.user.login.LoginActivity;

public class GoodsView extends ExtraBaseLayout<GoodsInfo> {
    @BindView(R.id.goods_img)
    SimpleDraweeView goodsImg;
    @BindView(R.id.goods_title_txt)
    TextView goodsTitleTxt;

    @BindView(R.id.goods_location_txt)
    TextView goodsLocationTxt;

    @BindView(R.id.goods_nick_txt)
    TextView goodsNickTxt;

    @BindView(R.id.goods_volume_txt)
    TextView goodsVolumeTxt;

    @BindView(R.id.goods_coupon_view)
    CouponView goodsCouponView;

    @BindView(R.id.goods_rebate_view)
    RebateView goodsRebateView;

    @BindView(R.id.goods_hand_price_view)
    HandPriceView goodsHandPriceView;

    @BindView(R.id.goods_t_price_view)
    TPriceView goodsTPriceView;

    @BindView(R.id.goods_price_layout)
    LinearLayout goodsPriceLayout;

    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;

    @BindView(R.id.goods_share_cover_item_view)
    CoverItemView goodsShareCoverItemView;

    @BindView(R.id.goods_like_cover_item_view)
    CoverItemView goodsLikeCoverItemView;

    @BindView(R.id.goods_cover_layout)
    RelativeLayout goodsCoverLayout;

    @BindView(R.id.goods_type_view)
    GoodsTypeView goodsTypeView;

    @BindView(R.id.goods_more_img)
    ImageView goodsMoreImg;

    @BindView(R.id.goods_more_layout)
    RelativeLayout goodsMoreLayout;
    @BindView(R.id.goods_cover_clost_img)
    ImageView goodsCoverClostImg;
    @BindView(R.id.goods_delete_cover_item_view)
    CoverItemView goodsDeleteCoverItemView;
    @BindView(R.id.goods_cart_coupon_view)
    CartCouponView goodsCartCouponView;
    @BindView(R.id.goods_coupon_layout)
    LinearLayout goodsCouponLayout;
    @BindView(R.id.goods_type_layout)
    RelativeLayout goodsTypeLayout;

    /**
     * Current item, null until the first non-null setData; every click handler passes it on as it
     * is.
     */
    private GoodsInfo info;
    @BindView(R.id.goods_share_view)
    ShareView goodsShareView;
    @BindView(R.id.goods_price_relative_view)
    PriceRelativeView goodsPriceRelativeView;
    /**
     * Cached like state, reset to 0 on each setData and overwritten only by the like-status
     * callback. likeClick therefore sends a like request unless that callback reported a nonzero
     * status; the label code treats only 1 as liked.
     */
    private int likeStatus;

    public GoodsView(Context context) {
        super(context);
    }

    public GoodsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the overlay mode from the first GoodsView attribute, default 0. Mode 0 shows only the
     * like item, 1 only delete, 2 both, and 3 shows like plus a one-line title with the cart
     * coupon view in place of the coupon and type rows. Any other value keeps the layout's own
     * visibility. This method touches bound views, so it relies on binding having run first.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GoodsView, 0, 0);
            final int type = typedArray.getInteger(0, 0);
            switch (type) {
                case 0:
                    goodsLikeCoverItemView.setVisibility(View.VISIBLE);
                    goodsDeleteCoverItemView.setVisibility(View.GONE);
                    break;
                case 1:
                    goodsLikeCoverItemView.setVisibility(View.GONE);
                    goodsDeleteCoverItemView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    goodsLikeCoverItemView.setVisibility(View.VISIBLE);
                    goodsDeleteCoverItemView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    goodsLikeCoverItemView.setVisibility(View.VISIBLE);
                    goodsDeleteCoverItemView.setVisibility(View.GONE);
                    goodsTitleTxt.setSingleLine(true);
                    goodsTitleTxt.setLines(1);
                    goodsCartCouponView.setVisibility(View.VISIBLE);
                    goodsCouponLayout.setVisibility(View.GONE);
                    goodsTypeLayout.setVisibility(View.GONE);
                    break;
            }

            // Both listeners are attached only when attributes exist, so a GoodsView built in code
            // without attrs never opens the overlay.
            goodsLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    updateLikeStatus(type);
                    // Returning true consumes the long press, so the normal click that opens the
                    // product does not also fire.
                    return true;
                }
            });

            goodsMoreLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateLikeStatus(type);
                }
            });

            // Recycling after setting the listeners is fine because they capture the final type
            // value, not the TypedArray.
            typedArray.recycle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods;
    }

    @Override
    public void setData(GoodsInfo info) {
        // A null item is ignored, so the previous item's content and info stay in place.
        if (info == null) {
            return;
        }
        this.info = info;
        // Reset so a reused view does not carry the previous item's like state into likeClick.
        likeStatus = 0;
        //商品图片
        if (!TextUtils.isEmpty(info.getPic_url())) {
            // An empty URL skips loading, so a reused view keeps showing whatever image it had
            // before.
            ImageLoader.getInstance().loadUrl(goodsImg, info.getPic_url());
        }

        //商品名称
        goodsTitleTxt.setText("" + info.getTitle());

        //商品位置
        String location = info.getItem_location();
        // An empty or null location hides the row instead of leaving blank space; the shop nick
        // below follows the same pattern.
        if (TextUtils.isEmpty(location)) {
            goodsLocationTxt.setVisibility(GONE);
        } else {
            goodsLocationTxt.setText("" + location);
            goodsLocationTxt.setVisibility(VISIBLE);
        }

        //店铺名称
        String nick = info.getNick();
        if (TextUtils.isEmpty(nick)) {
            goodsNickTxt.setVisibility(GONE);
        } else {
            goodsNickTxt.setText("" + nick);
            goodsNickTxt.setVisibility(VISIBLE);
        }

        // Volume is hidden when empty or exactly "0"; a volume of "12" is shown as 月销 12.
        if (TextUtils.isEmpty(info.getVolume()) || "0".equals(info.getVolume())) {
            goodsVolumeTxt.setVisibility(GONE);
        } else {
            goodsVolumeTxt.setVisibility(VISIBLE);
            goodsVolumeTxt.setText("月销 " + info.getVolume());
        }

        //商品类型
        goodsTypeView.setData(info);

        //商品返利
        goodsRebateView.setData(info);
        //商品优惠券
        goodsCouponView.setData(info);

        // Each child view gets the whole GoodsInfo and picks the fields it needs.
        goodsHandPriceView.setData(info);

        goodsTPriceView.setData(info);

        // When GoodsTypeEnum.isJd accepts the shop type, the share item is titled 分享 and shown
        // only if share detail is non-null. The share view is made INVISIBLE, so it keeps its
        // space. For other items the share view's own setData decides its visibility, and the 分享赚
        // item follows it.
        if (GoodsTypeEnum.isJd(info.getShop_type())) {
            goodsShareCoverItemView.setTitle("分享");
            goodsShareCoverItemView.setVisibility(VISIBLE);
            goodsShareView.setVisibility(INVISIBLE);

            if (info.getShare_detail() != null) {
                goodsShareCoverItemView.setVisibility(VISIBLE);
            } else {
                goodsShareCoverItemView.setVisibility(GONE);
            }

        } else {
            // This must run before the visibility check below, because that check reads the state
            // setData leaves.
            goodsShareView.setData(info);
            //分享赚
            if (goodsShareView.getVisibility() == VISIBLE) {
                goodsShareCoverItemView.setTitle("分享赚");
                goodsShareCoverItemView.setVisibility(VISIBLE);
            } else {
                goodsShareCoverItemView.setVisibility(GONE);
            }
        }

        // coupon_value is already an int, so Integer.valueOf only boxes it.
        goodsCartCouponView.setData(Integer.valueOf(info.getCoupon_value()));

        goodsPriceRelativeView.setData(info);
    }

    /**
     * Opens the overlay in every mode. Only modes 0, 2 and 3, which show the like item, then
     * request the like status, so mode 1 opens the overlay with no request.
     */
    private void updateLikeStatus(int type) {
        goodsCoverLayout.setVisibility(VISIBLE);
        if (type == 0 || type == 2 || type == 3) {
            OnLikeListener listener = new OnLikeListener() {
                @Override
                public void onLike(int likeStatus) {
                    // Stores the reported status for likeClick and switches the like item between
                    // the 已喜欢 and 喜欢 label and icon; any status other than 1 gets the unliked
                    // look.
                    GoodsView.this.likeStatus = likeStatus;
                    if (likeStatus == 1) {
                        goodsLikeCoverItemView.setTitle("已喜欢");
                        goodsLikeCoverItemView.setLeftImgResId(R.mipmap.icon_like);
                    } else {
                        goodsLikeCoverItemView.setTitle("喜欢");
                        goodsLikeCoverItemView.setLeftImgResId(R.mipmap.icon_unlike);
                    }
                }
            };
            // Sends info as it is when the overlay opens, which is null if setData has never
            // received an item.
            ApiRequests2.getLikeStatus(info, listener);
        }
    }

    @OnClick(R.id.goods_layout)
    void setGoodsLayout() {
        // Tapping the card logs a goods_click event and hands the current item to GoodsJumpHelper.
        UmengHelper.getInstance().onEvent("goods_click");
        GoodsJumpHelper.getInstance().openGoods(getContext(), info);
    }

    @OnClick({R.id.goods_cover_layout, R.id.goods_cover_clost_img})
    void coverLayout() {
        // Tapping the overlay background or its close image only hides the overlay.
        goodsCoverLayout.setVisibility(GONE);
    }

    @OnClick(R.id.goods_share_cover_item_view)
    void coverShare() {
        goodsCoverLayout.setVisibility(GONE);
        // The context is cast, so the view must sit in an ExtraBaseActivity, or this throws
        // ClassCastException.
        ShareInfoParser.share((ExtraBaseActivity) getContext(), info);
    }

    @OnClick(R.id.goods_like_cover_item_view)
    void likeClick() {
        UmengHelper.getInstance().onEvent("goods_like");
        // The overlay is hidden first. A logged-out user is sent to LoginActivity with no like
        // change. Otherwise a cached status of 0 sends a like request and any other value removes
        // the like, with no listener for the result.
        goodsCoverLayout.setVisibility(GONE);

        if (!LoginHelper.getInstance().isLoggedIn()) {
            ((ExtraBaseActivity) getContext()).launchActivity(LoginActivity.class);
        } else {
            if (likeStatus == 0) {
                ApiRequests2.likeCommodity(info);
            } else {
                ApiRequests2.deleteLikeCommodity(info, (OnAPIListener) null);
            }
        }
    }

    /**
     * Only GONE hides the more button and disables long presses; VISIBLE and INVISIBLE both enable
     * them, so the two ways of opening the overlay always switch together.
     */
    public void setCoverVisibility(int visibility) {
        if (visibility == GONE) {
            goodsMoreLayout.setVisibility(GONE);
            goodsLayout.setLongClickable(false);
        } else {
            goodsMoreLayout.setVisibility(VISIBLE);
            goodsLayout.setLongClickable(true);
        }
    }

    /**
     * INVISIBLE is treated like VISIBLE here as well; only GONE hides the like item.
     */
    public void setLikeCoverItemViewVisibility(int visibility) {
        if (visibility == GONE) {
            goodsLikeCoverItemView.setVisibility(GONE);
        } else {
            goodsLikeCoverItemView.setVisibility(VISIBLE);
        }
    }

    /**
     * Gives callers the delete item; this class sets its visibility in initView but attaches no
     * click handler to it.
     */
    public CoverItemView getGoodsDeleteCoverItemView() {
        return goodsDeleteCoverItemView;
    }

    /**
     * Gives callers the overlay container whose visibility the handlers above toggle.
     */
    public RelativeLayout getGoodsCoverLayout() {
        return goodsCoverLayout;
    }
}
