/*
 * Binds a GoodsShareView's eight child-view fields by id and clears them again. None of these
 * children is clickable, so the binding keeps only the target and has no listeners to remove.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class GoodsShareView_ViewBinding implements Unbinder {
  private GoodsShareView target;

  @UiThread
  public GoodsShareView_ViewBinding(GoodsShareView target) {
    // The GoodsShareView itself is the root that is searched for its children.
    this(target, target);
  }

  @UiThread
  public GoodsShareView_ViewBinding(GoodsShareView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // message names the field. A missing child therefore fails here, before any code uses the
    // field.
    target.goodsSharePicImg = Utils.findRequiredViewAsType(source, R.id.goods_share_pic_img, "field 'goodsSharePicImg'", SimpleDraweeView.class);
    target.goodsSharePicLayout = Utils.findRequiredViewAsType(source, R.id.goods_share_pic_layout, "field 'goodsSharePicLayout'", LinearLayout.class);
    target.goodsShareTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_share_title_txt, "field 'goodsShareTitleTxt'", TextView.class);
    target.normalPriceView = Utils.findRequiredViewAsType(source, R.id.normal_price_view, "field 'normalPriceView'", NormalPriceView.class);
    target.shareCouponView = Utils.findRequiredViewAsType(source, R.id.share_coupon_view, "field 'shareCouponView'", ShareCouponView.class);
    target.goodsShareQrcodeImg = Utils.findRequiredViewAsType(source, R.id.goods_share_qrcode_img, "field 'goodsShareQrcodeImg'", SimpleDraweeView.class);
    target.goodsShareLayout = Utils.findRequiredViewAsType(source, R.id.goods_share_layout, "field 'goodsShareLayout'", RelativeLayout.class);
    target.goodsShareStepTxt = Utils.findRequiredViewAsType(source, R.id.goods_share_step_txt, "field 'goodsShareStepTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShareView target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call. The fields are then
    // cleared so the view drops its references to its children.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSharePicImg = null;
    target.goodsSharePicLayout = null;
    target.goodsShareTitleTxt = null;
    target.normalPriceView = null;
    target.shareCouponView = null;
    target.goodsShareQrcodeImg = null;
    target.goodsShareLayout = null;
    target.goodsShareStepTxt = null;
  }
}
