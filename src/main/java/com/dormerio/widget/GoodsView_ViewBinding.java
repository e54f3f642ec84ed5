/*
 * Connects a GoodsView to the views inside it. The constructor looks up each required child in the
 * source view, casts it and stores it in the matching GoodsView field. For the five views that
 * have click methods, it also installs a debouncing listener that calls that method. unbind
 * reverses this by clearing every field and detaching the five listeners, and it may run only once
 * per instance.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class GoodsView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private GoodsView target;

  /**
   * These five fields keep the views that received click listeners, so unbind can still remove the
   * listeners after the target's own fields are nulled.
   */
  private View view2131231086;

  private View view2131231082;

  private View view2131231098;

  private View view2131231087;

  private View view2131231081;

  @UiThread
  public GoodsView_ViewBinding(GoodsView target) {
    // Binding against the target itself means children are searched in the GoodsView's own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public GoodsView_ViewBinding(final GoodsView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, using the quoted description, if the child is missing or of the
    // wrong type, so every id here must exist in the inflated layout.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", SimpleDraweeView.class);
    target.goodsTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_title_txt, "field 'goodsTitleTxt'", TextView.class);
    target.goodsLocationTxt = Utils.findRequiredViewAsType(source, R.id.goods_location_txt, "field 'goodsLocationTxt'", TextView.class);
    target.goodsNickTxt = Utils.findRequiredViewAsType(source, R.id.goods_nick_txt, "field 'goodsNickTxt'", TextView.class);
    target.goodsVolumeTxt = Utils.findRequiredViewAsType(source, R.id.goods_volume_txt, "field 'goodsVolumeTxt'", TextView.class);
    target.goodsCouponView = Utils.findRequiredViewAsType(source, R.id.goods_coupon_view, "field 'goodsCouponView'", CouponView.class);
    target.goodsRebateView = Utils.findRequiredViewAsType(source, R.id.goods_rebate_view, "field 'goodsRebateView'", RebateView.class);
    target.goodsHandPriceView = Utils.findRequiredViewAsType(source, R.id.goods_hand_price_view, "field 'goodsHandPriceView'", HandPriceView.class);
    target.goodsTPriceView = Utils.findRequiredViewAsType(source, R.id.goods_t_price_view, "field 'goodsTPriceView'", TPriceView.class);
    target.goodsPriceLayout = Utils.findRequiredViewAsType(source, R.id.goods_price_layout, "field 'goodsPriceLayout'", LinearLayout.class);
    // The plain View is fetched first and then cast, instead of using the single typed lookup,
    // because the View is also needed to attach the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout' and method 'setGoodsLayout'");
    target.goodsLayout = Utils.castView(view, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    view2131231086 = view;
    // The debouncing listener ignores clicks that follow another too closely, so a quick double
    // tap opens the product once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setGoodsLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_share_cover_item_view, "field 'goodsShareCoverItemView' and method 'coverShare'");
    target.goodsShareCoverItemView = Utils.castView(view, R.id.goods_share_cover_item_view, "field 'goodsShareCoverItemView'", CoverItemView.class);
    view2131231098 = view;
    // Tapping the share item runs coverShare, which hides the overlay and starts sharing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.coverShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_like_cover_item_view, "field 'goodsLikeCoverItemView' and method 'likeClick'");
    target.goodsLikeCoverItemView = Utils.castView(view, R.id.goods_like_cover_item_view, "field 'goodsLikeCoverItemView'", CoverItemView.class);
    view2131231087 = view;
    // Tapping the like item runs likeClick, which reads the target's cached like status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.likeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_cover_layout, "field 'goodsCoverLayout' and method 'coverLayout'");
    target.goodsCoverLayout = Utils.castView(view, R.id.goods_cover_layout, "field 'goodsCoverLayout'", RelativeLayout.class);
    view2131231082 = view;
    // Tapping the overlay background runs coverLayout, which hides the overlay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.coverLayout();
      }
    });
    target.goodsTypeView = Utils.findRequiredViewAsType(source, R.id.goods_type_view, "field 'goodsTypeView'", GoodsTypeView.class);
    target.goodsMoreImg = Utils.findRequiredViewAsType(source, R.id.goods_more_img, "field 'goodsMoreImg'", ImageView.class);
    // The more button is bound without a listener here; GoodsView attaches its click handler
    // itself in initView, and only when attributes are present.
    target.goodsMoreLayout = Utils.findRequiredViewAsType(source, R.id.goods_more_layout, "field 'goodsMoreLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.goods_cover_clost_img, "field 'goodsCoverClostImg' and method 'coverLayout'");
    target.goodsCoverClostImg = Utils.castView(view, R.id.goods_cover_clost_img, "field 'goodsCoverClostImg'", ImageView.class);
    view2131231081 = view;
    // The close image shares coverLayout with the overlay background, so both close the overlay
    // the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.coverLayout();
      }
    });
    target.goodsDeleteCoverItemView = Utils.findRequiredViewAsType(source, R.id.goods_delete_cover_item_view, "field 'goodsDeleteCoverItemView'", CoverItemView.class);
    target.goodsCartCouponView = Utils.findRequiredViewAsType(source, R.id.goods_cart_coupon_view, "field 'goodsCartCouponView'", CartCouponView.class);
    target.goodsCouponLayout = Utils.findRequiredViewAsType(source, R.id.goods_coupon_layout, "field 'goodsCouponLayout'", LinearLayout.class);
    target.goodsTypeLayout = Utils.findRequiredViewAsType(source, R.id.goods_type_layout, "field 'goodsTypeLayout'", RelativeLayout.class);
    target.goodsShareView = Utils.findRequiredViewAsType(source, R.id.goods_share_view, "field 'goodsShareView'", ShareView.class);
    target.goodsPriceRelativeView = Utils.findRequiredViewAsType(source, R.id.goods_price_relative_view, "field 'goodsPriceRelativeView'", PriceRelativeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsView target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any GoodsView code that uses its child fields, such as setData, would hit
    // null references.
    target.goodsImg = null;
    target.goodsTitleTxt = null;
    target.goodsLocationTxt = null;
    target.goodsNickTxt = null;
    target.goodsVolumeTxt = null;
    target.goodsCouponView = null;
    target.goodsRebateView = null;
    target.goodsHandPriceView = null;
    target.goodsTPriceView = null;
    target.goodsPriceLayout = null;
    target.goodsLayout = null;
    target.goodsShareCoverItemView = null;
    target.goodsLikeCoverItemView = null;
    target.goodsCoverLayout = null;
    target.goodsTypeView = null;
    target.goodsMoreImg = null;
    target.goodsMoreLayout = null;
    target.goodsCoverClostImg = null;
    target.goodsDeleteCoverItemView = null;
    target.goodsCartCouponView = null;
    target.goodsCouponLayout = null;
    target.goodsTypeLayout = null;
    target.goodsShareView = null;
    target.goodsPriceRelativeView = null;

    // Listeners are removed through the saved views, because the target's fields were cleared
    // above.
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
