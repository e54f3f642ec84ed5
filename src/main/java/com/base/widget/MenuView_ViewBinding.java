/*
 * MenuView_ViewBinding is the ButterKnife binder that fills MenuView's @BindView fields by looking
 * up each child view id in a source view. unbind clears those fields again and can run only once.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class MenuView_ViewBinding implements Unbinder {
  private MenuView target;

  @UiThread
  public MenuView_ViewBinding(MenuView target) {
    // MenuView's children live inside the view itself, so the target doubles as the source for the
    // lookups.
    this(target, target);
  }

  @UiThread
  public MenuView_ViewBinding(MenuView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the source. The quoted text names the
    // field in that error.
    target.menuTopView = Utils.findRequiredView(source, R.id.menu_top_view, "field 'menuTopView'");
    // The AsType variant also casts the found view, so a layout with a different view class at
    // this id fails here instead of later.
    target.menuIconImg = Utils.findRequiredViewAsType(source, R.id.menu_icon_img, "field 'menuIconImg'", ImageView.class);
    target.menuTitleTxt = Utils.findRequiredViewAsType(source, R.id.menu_title_txt, "field 'menuTitleTxt'", TextView.class);
    target.menuDetailTxt = Utils.findRequiredViewAsType(source, R.id.menu_detail_txt, "field 'menuDetailTxt'", TextView.class);
    target.menuArrowImg = Utils.findRequiredViewAsType(source, R.id.menu_arrow_img, "field 'menuArrowImg'", ImageView.class);
    target.menuBottom2View = Utils.findRequiredView(source, R.id.menu_bottom2_view, "field 'menuBottom2View'");
    target.menuBottomView = Utils.findRequiredView(source, R.id.menu_bottom_view, "field 'menuBottomView'");
    target.menuSwitchImg = Utils.findRequiredViewAsType(source, R.id.menu_switch_img, "field 'menuSwitchImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuView target = this.target;
    // A second unbind call throws here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.menuTopView = null;
    target.menuIconImg = null;
    target.menuTitleTxt = null;
    target.menuDetailTxt = null;
    target.menuArrowImg = null;
    target.menuBottom2View = null;
    target.menuBottomView = null;
    target.menuSwitchImg = null;
  }
}
