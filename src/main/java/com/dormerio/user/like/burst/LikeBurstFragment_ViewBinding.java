/*
 * Connects LikeBurstFragment's view fields to the inflated layout and routes clear-button clicks
 * to onViewClicked. unbind reverses both steps and may be called only once.
 */
package com.dormerio.user.like.burst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.base.widget.XListView;
import com.dormerio.R;

public class LikeBurstFragment_ViewBinding implements Unbinder {
  private LikeBurstFragment target;

  private View clearBtn;

  @UiThread
  public LikeBurstFragment_ViewBinding(final LikeBurstFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw, naming the field, if the ID is missing or the view has
    // another type.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    view = Utils.findRequiredView(source, R.id.clear_btn_view, "field 'clearBtnView' and method 'onViewClicked'");
    target.clearBtnView = Utils.castView(view, R.id.clear_btn_view, "field 'clearBtnView'", BtnView.class);
    // Kept so unbind can detach the click listener from the same view.
    clearBtn = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two
    // confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeBurstFragment target = this.target;
    // A second unbind throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.clearBtnView = null;

    // Clearing the listener removes the view's reference to the anonymous class, which holds the
    // fragment.
    clearBtn.setOnClickListener(null);
    clearBtn = null;
  }
}
