/*
 * Connects MainTabView's four TabView fields to their views and routes each tab's clicks to
 * tabClick through Butter Knife's DebouncingOnClickListener, which drops clicks that arrive too
 * soon after a previous one. The raw views are also kept in fields so unbind can detach their
 * listeners. unbind then nulls both the target's fields and these references, and a second unbind
 * throws.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.TabView;
import com.dormerio.R;

public class MainTabView_ViewBinding implements Unbinder {
  private MainTabView target;

  /**
   * Held only so unbind can remove the click listeners after the target's own fields have been
   * nulled.
   */
  private View indexTabView;
  private View taobaoRebateTabView;
  private View mallRebateTabView;
  private View mineTabView;

  @UiThread
  public MainTabView_ViewBinding(MainTabView target) {
    this(target, target);
  }

  @UiThread
  public MainTabView_ViewBinding(final MainTabView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.main_tab_index_tab, "field 'indexTab' and method 'tabClick'");
    // castView fails if the found view is not a TabView.
    target.indexTab = Utils.castView(view, R.id.main_tab_index_tab, "field 'indexTab'", TabView.class);
    indexTabView = view;
    // The listener passes along the clicked view itself, so tabClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_taobao_rebate_tab, "field 'taobaoRebateTab' and method 'tabClick'");
    target.taobaoRebateTab = Utils.castView(view, R.id.main_tab_taobao_rebate_tab, "field 'taobaoRebateTab'", TabView.class);
    taobaoRebateTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mall_rebate_tab, "field 'mallRebateTab' and method 'tabClick'");
    target.mallRebateTab = Utils.castView(view, R.id.main_tab_mall_rebate_tab, "field 'mallRebateTab'", TabView.class);
    mallRebateTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine_tab, "field 'mineTab' and method 'tabClick'");
    target.mineTab = Utils.castView(view, R.id.main_tab_mine_tab, "field 'mineTab'", TabView.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTab = null;
    target.taobaoRebateTab = null;
    target.mallRebateTab = null;
    target.mineTab = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    indexTabView.setOnClickListener(null);
    indexTabView = null;
    taobaoRebateTabView.setOnClickListener(null);
    taobaoRebateTabView = null;
    mallRebateTabView.setOnClickListener(null);
    mallRebateTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
