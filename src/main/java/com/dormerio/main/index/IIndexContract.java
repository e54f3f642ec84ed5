/*
 * Declares the view, model and presenter roles for the index screen. The model and the presenter
 * share one loadIndex call, which takes a page number, a sort string and a listener that receives
 * the loaded IndexBean.
 */
package com.dormerio.main.index;

import com.base.request.OnLoadedListener;
import com.dormerio.common.bean.IndexBean;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;

public interface IIndexContract {
  interface View extends IExtraBaseView {

  }

  interface Model extends IExtraBaseModel {

    public void loadIndex(int page, String sort, OnLoadedListener<IndexBean> onLoadedListener);
  }

  interface Presenter extends IExtraBasePresenter {
    public void loadIndex(int page, String sort, OnLoadedListener<IndexBean> onLoadedListener);
  }
}
