/*
 * Connects GoodsShareActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity's matching field. For the seven clickable views it also attaches a
 * debounced listener that forwards to onViewClicked. unbind reverses this by nulling the fields
 * and removing the listeners, and a second call throws IllegalStateException.
 */
package com.dormerio.goods.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.GoodsShareView;

public class GoodsShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  private GoodsShareActivity target;

  /**
   * Each of these fields keeps one clickable view, only so that unbind can remove its listener.
   */
  private View view2131231103;

  private View view2131231114;

  private View view2131231097;

  private View view2131231101;

  private View view2131231100;

  private View view2131231117;

  private View view2131231111;

  @UiThread
  public GoodsShareActivity_ViewBinding(GoodsShareActivity target) {
    // Looks views up from the window's decor view, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsShareActivity_ViewBinding(final GoodsShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the quoted field when the id is missing
    // or the view has another type.
    target.goodsShareRebateTxt = Utils.findRequiredViewAsType(source, R.id.goods_share_rebate_txt, "field 'goodsShareRebateTxt'", TextView.class);
    // For a clickable view, the view is found once, cast for the field, kept for unbind and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.goods_share_rule_layout, "field 'goodsShareRuleLayout' and method 'onViewClicked'");
    target.goodsShareRuleLayout = Utils.castView(view, R.id.goods_share_rule_layout, "field 'goodsShareRuleLayout'", LinearLayout.class);
    view2131231103 = view;
    // DebouncingOnClickListener lets through only the first of several rapid taps, so
    // onViewClicked runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsShareTextTipTxt = Utils.findRequiredViewAsType(source, R.id.goods_share_text_tip_txt, "field 'goodsShareTextTipTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_share_text_edit, "field 'goodsShareTextEdit' and method 'onViewClicked'");
    target.goodsShareTextEdit = Utils.castView(view, R.id.goods_share_text_edit, "field 'goodsShareTextEdit'", EditText.class);
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_share_copy_txt, "field 'goodsShareCopyTxt' and method 'onViewClicked'");
    target.goodsShareCopyTxt = Utils.castView(view, R.id.goods_share_copy_txt, "field 'goodsShareCopyTxt'", TextView.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsSharePicRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_share_pic_recycler_view, "field 'goodsSharePicRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goods_share_tkl_layout, "field 'goodsShareTklLayout' and method 'onViewClicked'");
    target.goodsShareTklLayout = Utils.castView(view, R.id.goods_share_tkl_layout, "field 'goodsShareTklLayout'", LinearLayout.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_share_link_layout, "field 'goodsShareLinkLayout' and method 'onViewClicked'");
    target.goodsShareLinkLayout = Utils.castView(view, R.id.goods_share_link_layout, "field 'goodsShareLinkLayout'", LinearLayout.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_share_pic_layout, "field 'goodsSharePicLayout' and method 'onViewClicked'");
    target.goodsSharePicLayout = Utils.castView(view, R.id.goods_share_pic_layout, "field 'goodsSharePicLayout'", LinearLayout.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsShareView = Utils.findRequiredViewAsType(source, R.id.goods_share_view, "field 'goodsShareView'", GoodsShareView.class);
    target.goodsShareScrollView = Utils.findRequiredViewAsType(source, R.id.goods_share_scroll_view, "field 'goodsShareScrollView'", ScrollView.class);
    // The navbar order text is looked up only for its click; the activity has no field for it, so
    // view2131231111 is its only reference.
    view = Utils.findRequiredView(source, R.id.goods_share_navbar_order_txt, "method 'onViewClicked'");
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read once and nulled before the rest runs, so a second unbind throws instead of
    // clearing twice.
    GoodsShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.goodsShareRebateTxt = null;
    target.goodsShareRuleLayout = null;
    target.goodsShareTextTipTxt = null;
    target.goodsShareTextEdit = null;
    target.goodsShareCopyTxt = null;
    target.goodsSharePicRecyclerView = null;
    target.goodsShareTklLayout = null;
    target.goodsShareLinkLayout = null;
    target.goodsSharePicLayout = null;
    target.goodsShareView = null;
    target.goodsShareScrollView = null;

    // Removing the listeners stops these views from calling back into the activity.
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
  }
}
