/*
 * Butter Knife binding that finds the required event_layout LinearLayout in the source view and
 * assigns it to EventView's field. unbind nulls the field and may only be called once.
 */
package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class EventView_ViewBinding implements Unbinder {
  private EventView target;

  @UiThread
  public EventView_ViewBinding(EventView target) {
    this(target, target);
  }

  @UiThread
  public EventView_ViewBinding(EventView target, View source) {
    this.target = target;

    target.eventLayout = Utils.findRequiredViewAsType(source, R.id.event_layout, "field 'eventLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EventView target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventLayout = null;
  }
}
