/*
 * Connects SettingActivity to its layout: the constructor looks up each required view by id,
 * assigns it to the matching activity field, and installs a debouncing click listener that
 * forwards to one of the activity's two onViewClicked methods. Each view is also kept in a private
 * field so that unbind can later detach its listener. unbind may run only once; it clears the
 * activity fields and listeners and drops the target.
 */
package com.dormerio.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.base.widget.MenuView;
import com.dormerio.R;

/**
 * Holds the bound activity plus one view reference per click target; these references exist so
 * unbind can remove the listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  private View exitView;

  private View nickView;

  private View goodCommentView;

  private View protocalView;

  private View cacheView;

  private View versionView;

  private View tjhView;

  private View debugView;

  private View pushView;

  private View permissionView;

  /**
   * The privacy row has no activity field, so this reference is the only handle kept for unbinding
   * it.
   */
  private View protocalPrivacyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent from
    // the layout; the description text serves only that message.
    view = Utils.findRequiredView(source, R.id.setting_exit_btn_view, "field 'settingExitBtnView' and method 'onViewClicked'");
    // castView checks the widget type, so a layout change to a different widget fails here at
    // binding time.
    target.settingExitBtnView = Utils.castView(view, R.id.setting_exit_btn_view, "field 'settingExitBtnView'", BtnView.class);
    exitView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; the exit row alone calls the
    // no-argument onViewClicked, which opens the logout confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_nick_menu_view, "field 'settingNickMenuView' and method 'onViewClicked'");
    target.settingNickMenuView = Utils.castView(view, R.id.setting_nick_menu_view, "field 'settingNickMenuView'", MenuView.class);
    nickView = view;
    // Passes the clicked view, so the activity's switch can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_good_comment_menu_view, "field 'settingGoodCommentMenuView' and method 'onViewClicked'");
    target.settingGoodCommentMenuView = Utils.castView(view, R.id.setting_good_comment_menu_view, "field 'settingGoodCommentMenuView'", MenuView.class);
    goodCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_protocal_menu_view, "field 'settingProtocalMenuView' and method 'onViewClicked'");
    target.settingProtocalMenuView = Utils.castView(view, R.id.setting_protocal_menu_view, "field 'settingProtocalMenuView'", MenuView.class);
    protocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache_menu_view, "field 'settingCacheMenuView' and method 'onViewClicked'");
    target.settingCacheMenuView = Utils.castView(view, R.id.setting_cache_menu_view, "field 'settingCacheMenuView'", MenuView.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version_menu_view, "field 'settingVersionMenuView' and method 'onViewClicked'");
    target.settingVersionMenuView = Utils.castView(view, R.id.setting_version_menu_view, "field 'settingVersionMenuView'", MenuView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tjh_layout, "field 'settingTjhLayout' and method 'onViewClicked'");
    // The tjh row is a plain LinearLayout rather than a MenuView, matching the type of the
    // activity field.
    target.settingTjhLayout = Utils.castView(view, R.id.setting_tjh_layout, "field 'settingTjhLayout'", LinearLayout.class);
    tjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_debug_menu_view, "field 'settingDebugMenuView' and method 'onViewClicked'");
    target.settingDebugMenuView = Utils.castView(view, R.id.setting_debug_menu_view, "field 'settingDebugMenuView'", MenuView.class);
    debugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_push_menu_view, "field 'settingPushMenuView' and method 'onViewClicked'");
    target.settingPushMenuView = Utils.castView(view, R.id.setting_push_menu_view, "field 'settingPushMenuView'", MenuView.class);
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_permission_menu_view, "field 'settingPermissionMenuView' and method 'onViewClicked'");
    target.settingPermissionMenuView = Utils.castView(view, R.id.setting_permission_menu_view, "field 'settingPermissionMenuView'", MenuView.class);
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is bound here; the description names just the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.setting_protocal_privacy_menu_view, "method 'onViewClicked'");
    protocalPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled so the activity stops referencing the views after unbinding.
    target.settingExitBtnView = null;
    target.settingNickMenuView = null;
    target.settingGoodCommentMenuView = null;
    target.settingProtocalMenuView = null;
    target.settingCacheMenuView = null;
    target.settingVersionMenuView = null;
    target.settingTjhLayout = null;
    target.settingDebugMenuView = null;
    target.settingPushMenuView = null;
    target.settingPermissionMenuView = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // activity; the privacy row is cleared too, even though it has no activity field.
    exitView.setOnClickListener(null);
    exitView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    goodCommentView.setOnClickListener(null);
    goodCommentView = null;
    protocalView.setOnClickListener(null);
    protocalView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    tjhView.setOnClickListener(null);
    tjhView = null;
    debugView.setOnClickListener(null);
    debugView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    protocalPrivacyView.setOnClickListener(null);
    protocalPrivacyView = null;
  }
}
