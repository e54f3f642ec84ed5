/*
 * Fills HistoryHotView's two tag layouts and two section containers from the view's own tree and
 * wires the history delete control to deleteClicked. The one-argument constructor uses the view
 * itself as the search root. unbind reverses both steps and may run only once.
 */
package com.dormerio.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HistoryHotView_ViewBinding implements Unbinder {
  private HistoryHotView target;

  private View deleteLayoutView;

  @UiThread
  public HistoryHotView_ViewBinding(HistoryHotView target) {
    this(target, target);
  }

  @UiThread
  public HistoryHotView_ViewBinding(final HistoryHotView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so the inflated layout
    // must hold all four.
    target.historyTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_tag_flow_layout, "field 'historyTagFlowLayout'", TagFlowLayout.class);
    target.hotTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.hot_tag_flow_layout, "field 'hotTagFlowLayout'", TagFlowLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    // The delete control is not stored on the target; only this binding keeps it, so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.history_hot_delete_layout, "method 'deleteClicked'");
    deleteLayoutView = view;
    // Debouncing drops rapid repeat taps, so one burst triggers a single clear-and-save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind throws while the
    // target's fields can still be reset.
    HistoryHotView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyTagFlowLayout = null;
    target.hotTagFlowLayout = null;
    target.historyLayout = null;
    target.hotLayout = null;

    // Removing the listener stops the delete view from holding the target through the anonymous
    // listener.
    deleteLayoutView.setOnClickListener(null);
    deleteLayoutView = null;
  }
}
