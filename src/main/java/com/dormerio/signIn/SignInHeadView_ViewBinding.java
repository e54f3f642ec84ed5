/*
 * Binds the six annotated view fields of SignInHeadView, searching inside the view itself by
 * default, and nulls all six on unbind.
 */
package com.dormerio.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.PagePlay;
import com.dormerio.R;
import com.dormerio.widget.GoodsTipView;
import com.dormerio.widget.ItemView;

public class SignInHeadView_ViewBinding implements Unbinder {
  private SignInHeadView target;

  @UiThread
  public SignInHeadView_ViewBinding(SignInHeadView target) {
    // The head view is both target and search root, so its layout must already be inflated into it
    // when this runs.
    this(target, target);
  }

  @UiThread
  public SignInHeadView_ViewBinding(SignInHeadView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has another
    // type; the quoted name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sign_in_recyler_view, "field 'recyclerView'", RecyclerView.class);
    target.signInItemView = Utils.findRequiredViewAsType(source, R.id.sign_in_item_view, "field 'signInItemView'", ItemView.class);
    target.signInGoodsTipView = Utils.findRequiredViewAsType(source, R.id.sign_in_goods_tip_view, "field 'signInGoodsTipView'", GoodsTipView.class);
    target.signInDoTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_do_txt, "field 'signInDoTxt'", TextView.class);
    target.signInHeadCoinTotalTxt = Utils.findRequiredViewAsType(source, R.id.sign_in_head_coin_total_txt, "field 'signInHeadCoinTotalTxt'", TextView.class);
    target.signInPagePlay = Utils.findRequiredViewAsType(source, R.id.sign_in_page_play, "field 'signInPagePlay'", PagePlay.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInHeadView target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.signInItemView = null;
    target.signInGoodsTipView = null;
    target.signInDoTxt = null;
    target.signInHeadCoinTotalTxt = null;
    target.signInPagePlay = null;
  }
}
