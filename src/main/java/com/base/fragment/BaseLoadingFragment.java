package com.base.fragment;

import android.view.View;

import com.base.interfaces.ILoadingView;
import com.base.widget.BaseLoadingView;
import com.base.widget.LoadingView;

/**
 * 抽象加载fragment
 *
 */
public abstract class BaseLoadingFragment extends BaseBodyFragment implements ILoadingView {
  @Override
  protected BaseLoadingView getLoadingView() {
    return new LoadingView(self);
  }

  @Override
  public void hideLoading() {
    loadingView.hideLoading();
  }

  @Override
  protected void initBaseAfter() {
    super.initBaseAfter();
    // Loading overlay starts hidden.
    hideLoading();
    // An empty listener consumes clicks so touches do not reach views beneath the loading overlay.
    if (hasClickableLoading()) {
      loadingView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //屏蔽事件
        }
      });
    }
  }

  @Override
  public void showLoading() {
    loadingView.showLoading();
  }

  @Override
  public boolean hasClickableLoading() {
    return false;
  }
}
