/*
 * Looks up the tab layout and the view pager of ExchangeRecordActivity by id in the given root
 * view and stores them in the activity's fields; a view that is missing or of the wrong type fails
 * at bind time. unbind clears both fields once and throws if it is called again.
 */
package com.dormerio.user.exchange.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
  private ExchangeRecordActivity target;

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
    // Searches the whole window, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target, View source) {
    this.target = target;

    target.exchangeRecordSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.exchange_record_sliding_tab_layout, "field 'exchangeRecordSlidingTabLayout'", TabLayout.class);
    target.exchangeRecordViewPager = Utils.findRequiredViewAsType(source, R.id.exchange_record_view_pager, "field 'exchangeRecordViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecordSlidingTabLayout = null;
    target.exchangeRecordViewPager = null;
  }
}
