/*
 * Wires the navbar rebate text to TaoBaoRebateActivity.onViewClicked and undoes it on unbind. The
 * one-argument constructor searches from the window's decor view, so the navbar view is found
 * wherever it sits in the window.
 */
package com.dormerio.main.taoBaoRebate.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class TaoBaoRebateActivity_ViewBinding implements Unbinder {
  private TaoBaoRebateActivity target;

  private View rebateTxtView;

  @UiThread
  public TaoBaoRebateActivity_ViewBinding(TaoBaoRebateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoRebateActivity_ViewBinding(final TaoBaoRebateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the inflated layout lacks this id.
    view = Utils.findRequiredView(source, R.id.taobao_rebate_navbar_rebate_txt, "method 'onViewClicked'");
    rebateTxtView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts the page once.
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
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rebateTxtView.setOnClickListener(null);
    rebateTxtView = null;
  }
}
