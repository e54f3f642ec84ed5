/*
 * Binds NewbieRedpackageView's image and routes clicks on the close layout to onViewClicked
 * through a debouncing listener. The close layout has no field on the target, so this binding
 * keeps it in its own field in order to remove the listener in unbind.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class NewbieRedpackageView_ViewBinding implements Unbinder {
  private NewbieRedpackageView target;

  private View closeLayoutView;

  @UiThread
  public NewbieRedpackageView_ViewBinding(NewbieRedpackageView target) {
    this(target, target);
  }

  @UiThread
  public NewbieRedpackageView_ViewBinding(final NewbieRedpackageView target, View source) {
    this.target = target;

    View view;
    target.newbieRedpacketImg = Utils.findRequiredViewAsType(source, R.id.newbie_redpacket_img, "field 'newbieRedpacketImg'", SimpleDraweeView.class);
    // The close layout is looked up only to attach the click handler; the description names the
    // method it serves.
    view = Utils.findRequiredView(source, R.id.newbie_redpacket_close_layout, "method 'onViewClicked'");
    closeLayoutView = view;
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
    NewbieRedpackageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newbieRedpacketImg = null;

    // Removing the listener drops the anonymous listener's reference to the target.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}
