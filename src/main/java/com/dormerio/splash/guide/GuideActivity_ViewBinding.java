/*
 * Wires GuideActivity's views. The constructor finds the view pager and the skip text in a source
 * view, and gives the skip text a debounced click listener that calls skipClick. unbind clears
 * both and may run only once.
 */
package com.dormerio.splash.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View skipTxtView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set or
    // the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.guide_skip_txt, "method 'skipClick'");
    // Kept so that unbind can remove the click listener from this view.
    skipTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    skipTxtView.setOnClickListener(null);
    skipTxtView = null;
  }
}
