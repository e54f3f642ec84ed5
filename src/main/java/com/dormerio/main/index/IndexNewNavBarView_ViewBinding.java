/*
 * Attaches debounced click listeners to the search and sign-in areas of IndexNewNavBarView. Both
 * listeners forward the clicked view to onViewClicked, which tells them apart by id. The two views
 * are kept in fields so unbind can detach their listeners; the target has no bound fields, so
 * nothing on it is cleared.
 */
package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class IndexNewNavBarView_ViewBinding implements Unbinder {
  private IndexNewNavBarView bindingTarget;

  private View searchLayoutView;

  private View signInLayoutView;

  @UiThread
  public IndexNewNavBarView_ViewBinding(IndexNewNavBarView target)
  {
    this(target, target);
  }

  @UiThread
  public IndexNewNavBarView_ViewBinding(final IndexNewNavBarView bindingTarget, View source)
  {
    this.bindingTarget = bindingTarget;
    // One local variable serves both lookups; each result is stored in its own field before the
    // variable is reassigned.
    View view = Utils.findRequiredView(source, R.id.navbar_index_search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clickedView)
      {
        bindingTarget.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.navbar_index_signin_layout, "method 'onViewClicked'");
    signInLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View clickedView)
      {
        bindingTarget.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (bindingTarget == null)
      throw new IllegalStateException("Bindings already cleared.");
    bindingTarget = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    signInLayoutView.setOnClickListener(null);
    signInLayoutView = null;
  }
}
