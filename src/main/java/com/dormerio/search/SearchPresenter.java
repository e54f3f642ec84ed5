/*
 * Connects the search screen to SearchModel. The activity passes debounced typed text to
 * requestHints, which asks the model for suggestions; on a non-empty result it hands the list back
 * through the view's showHints. The model is created through createModel, and configReqTip and
 * getRespOper return fixed settings to the base presenter.
 */
package com.dormerio.search;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.presenter.BasePresenter;
import com.base.request.subscriber.GsonSubscriber;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.dormerio.third.taobao.SearchHintBean;

import java.util.List;

/**
 * 搜索入口Presenter
 */
public class SearchPresenter extends BasePresenter implements ISearchContract.Presenter {
    @Override
    public IBaseModel createModel() {
        return newModel();
    }

    public SearchPresenter(ISearchContract.View iView) {
        super(iView);
    }

    @Override
    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.LOADING;
    }

    @Override
    public APIRespOperEnum getRespOper() {
        return APIRespOperEnum.NONE;
    }

    public ISearchContract.Model newModel() {
        return new SearchModel(this);
    }

    @Override
    public void requestHints(String hintStr) {
        LogUtil.info(tag, "searchHintBean:hint" + hintStr);

        ((ISearchContract.Model) model).fetchHints(hintStr, new GsonSubscriber<SearchHintBean>() {
            @Override
            public void onSuccess(SearchHintBean searchHintBean) {
                LogUtil.info(tag, "searchHintBean:" + JsonUtil.toJson(searchHintBean));
                // A null or empty result list stops here, so the hint view keeps whatever it
                // showed before.
                List<List<String>> list = searchHintBean.getResult();
                if (list == null || list.isEmpty()) {
                    return;
                }

                ((ISearchContract.View) SearchPresenter.this.view).showHints(list);
            }

            // Failures are ignored; the hint view is left unchanged.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
}
