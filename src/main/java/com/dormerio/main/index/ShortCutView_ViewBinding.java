package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class ShortCutView_ViewBinding implements Unbinder {
  private ShortCutView target;

  @UiThread
  public ShortCutView_ViewBinding(ShortCutView target) {
    this(target, target);
  }

  @UiThread
  public ShortCutView_ViewBinding(ShortCutView target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortCutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.recyclerView = null;
  }
}
