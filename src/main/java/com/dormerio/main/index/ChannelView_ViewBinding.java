/*
 * Butter Knife binding that finds the required RecyclerView in the source view, assigns it to
 * ChannelView's field, and clears the field on unbind.
 */
package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class ChannelView_ViewBinding implements Unbinder {
  private ChannelView target;

  @UiThread
  public ChannelView_ViewBinding(ChannelView target) {
    // The view itself is the source searched for the child.
    this(target, target);
  }

  @UiThread
  public ChannelView_ViewBinding(ChannelView target, View source) {
    this.target = target;

    target.channelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_recycler_view, "field 'channelRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChannelView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelRecyclerView = null;
  }
}
