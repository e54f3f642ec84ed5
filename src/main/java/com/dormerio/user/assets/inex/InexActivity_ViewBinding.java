/*
 * Assigns InexActivity's tab strip, pager and notice view from the activity's layout, and clears
 * them in unbind. Each lookup throws if its view is missing or of the wrong type, and unbind
 * throws if it has already run.
 */
package com.dormerio.user.assets.inex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.widget.NoticeView;

public class InexActivity_ViewBinding implements Unbinder {
  private InexActivity target;

  @UiThread
  public InexActivity_ViewBinding(InexActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InexActivity_ViewBinding(InexActivity target, View source) {
    this.target = target;

    target.inexSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.inex_sliding_tab_layout, "field 'inexSlidingTabLayout'", TabLayout.class);
    target.inexViewPager = Utils.findRequiredViewAsType(source, R.id.inex_view_pager, "field 'inexViewPager'", ViewPager.class);
    target.inexNoticeView = Utils.findRequiredViewAsType(source, R.id.inex_notice_view, "field 'inexNoticeView'", NoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the null check above.
    this.target = null;

    target.inexSlidingTabLayout = null;
    target.inexViewPager = null;
    target.inexNoticeView = null;
  }
}
