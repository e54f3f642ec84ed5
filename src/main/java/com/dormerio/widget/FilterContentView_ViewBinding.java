/*
 * Wires FilterContentView to its layout. It fills the two price boxes and the two buttons by id,
 * and routes clicks on the shop-type button, the confirm button and the blank view to
 * onViewClicked. It keeps its own references to those three clicked views so unbind can remove
 * their listeners after clearing the fields.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;

public class FilterContentView_ViewBinding implements Unbinder {
  private FilterContentView target;

  private View tmallBtnView;

  private View confirmBtnView;

  private View blankView;

  @UiThread
  public FilterContentView_ViewBinding(FilterContentView target) {
    this(target, target);
  }

  @UiThread
  public FilterContentView_ViewBinding(final FilterContentView target, View source) {
    this.target = target;

    View view;
    target.filterContentStartPriceEdit = Utils.findRequiredViewAsType(source, R.id.filter_content_start_price_edit, "field 'filterContentStartPriceEdit'", EditText.class);
    target.filterContentEndPriceEdit = Utils.findRequiredViewAsType(source, R.id.filter_content_end_price_edit, "field 'filterContentEndPriceEdit'", EditText.class);
    // findRequiredView followed by castView separates the lookup from the type check, so the same
    // view can also get a listener. Either step throws on a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.filter_content_tmall_btn_view, "field 'filterContentTmallBtnView' and method 'onViewClicked'");
    target.filterContentTmallBtnView = Utils.castView(view, R.id.filter_content_tmall_btn_view, "field 'filterContentTmallBtnView'", BtnView.class);
    tmallBtnView = view;
    // The DebouncingOnClickListener from Butterknife drops a repeat click that arrives before the
    // previous one has been handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_content_confirm_btn_view, "field 'filterContentConfirmBtnView' and method 'onViewClicked'");
    target.filterContentConfirmBtnView = Utils.castView(view, R.id.filter_content_confirm_btn_view, "field 'filterContentConfirmBtnView'", BtnView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The blank view has no field. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.filter_content_blank_view, "method 'onViewClicked'");
    blankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterContentStartPriceEdit = null;
    target.filterContentEndPriceEdit = null;
    target.filterContentTmallBtnView = null;
    target.filterContentConfirmBtnView = null;

    // The listeners are removed as well as the references dropped, so the views no longer call
    // into the unbound target.
    tmallBtnView.setOnClickListener(null);
    tmallBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    blankView.setOnClickListener(null);
    blankView = null;
  }
}
