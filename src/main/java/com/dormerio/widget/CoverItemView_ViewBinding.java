/*
 * Links the coverImg and coverTitleTxt fields of CoverItemView to their views by id, and clears
 * both on unbind.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class CoverItemView_ViewBinding implements Unbinder {
  private CoverItemView target;

  @UiThread
  public CoverItemView_ViewBinding(CoverItemView target) {
    // Uses the view itself as the root to search for its children.
    this(target, target);
  }

  @UiThread
  public CoverItemView_ViewBinding(CoverItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and names the field
    // in the error.
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.coverTitleTxt = Utils.findRequiredViewAsType(source, R.id.cover_title_txt, "field 'coverTitleTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverItemView target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.coverTitleTxt = null;
  }
}
