/*
 * Declares the model, view and presenter roles for search hints. The presenter takes a keyword,
 * the model reports a SearchHintBean through a GsonSubscriber, and the view receives rows of
 * strings in the shape HintView.setData takes.
 */
package com.dormerio.search;

import com.base.request.subscriber.GsonSubscriber;
import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.IExtraBaseView;
import com.dormerio.third.taobao.SearchHintBean;

import java.util.List;

public interface ISearchContract {
    public interface Model extends IExtraBaseModel{
        /**
         * The result comes back through the subscriber, not as a return value.
         */
        public void fetchHints(String keyword, GsonSubscriber<SearchHintBean> subscriber);
    }
    public interface View extends IExtraBaseView{
        /**
         * Each inner list's first string is the hint text shown and used as the keyword.
         */
        public void showHints(List<List<String>> list);
    }
    public interface Presenter extends IExtraBasePresenter{
        public void requestHints(String keyword);
    }
}
