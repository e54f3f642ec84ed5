/*
 * Butter Knife binder for TabView's three views: the icon, the title text and the message badge,
 * each looked up by id in the source view.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class TabView_ViewBinding implements Unbinder {
  private TabView target;

  @UiThread
  public TabView_ViewBinding(TabView target) {
    // The TabView itself is the view searched.
    this(target, target);
  }

  @UiThread
  public TabView_ViewBinding(TabView target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or a view of the wrong type makes binding fail.
    target.tabImg = Utils.findRequiredViewAsType(source, R.id.tab_img, "field 'tabImg'", ImageView.class);
    target.tabTxt = Utils.findRequiredViewAsType(source, R.id.tab_txt, "field 'tabTxt'", TextView.class);
    target.tabMsgLayout = Utils.findRequiredViewAsType(source, R.id.tab_msg_layout, "field 'tabMsgLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabView target = this.target;
    // target is nulled before the fields are, so calling unbind twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabImg = null;
    target.tabTxt = null;
    target.tabMsgLayout = null;
  }
}
