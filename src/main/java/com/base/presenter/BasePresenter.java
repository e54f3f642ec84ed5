/*
 * Holds a view and a model for one screen and passes loading and empty-state calls straight to the
 * view. The constructor fixes the setup order: it stores the view, builds the model through
 * createModel, then reads the request-tip and response-handling modes once from the two config
 * hooks. Listeners such as OnLoadedListener read those modes back through getReqTip and
 * getRespOper.
 */
package com.base.presenter;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.interfaces.IBasePresenter;
import com.base.interfaces.IBaseView;

public abstract class BasePresenter<R extends IBaseView, T extends IBaseModel> implements IBasePresenter {

    protected final String tag = getClass().getSimpleName();

    protected R view;
    protected T model;
    /**
     * Starts as true, and only setAutoLoading changes it.
     */
    private boolean autoLoading = true;
    private APIReqTipEnum reqTip;//请求的提示方式
    private APIRespOperEnum respOper;//响应如何处理

    /**
     * createModel and both config hooks run inside this constructor, before any subclass field
     * initializers, so their overrides must not rely on subclass fields.
     */
    public BasePresenter(R view) {
        this.view = view;
        initModel();
        init();
        reqTip = configReqTip();
        respOper = configRespOper();
    }

    public void initModel() {
        model = createModel();
    }

    protected APIReqTipEnum configReqTip() {
        return APIReqTipEnum.NONE;
    }

    protected APIRespOperEnum configRespOper() {
        return APIRespOperEnum.NONE;
    }

    @Override
    public APIReqTipEnum getReqTip() {
        return reqTip;
    }

    @Override
    public APIRespOperEnum getRespOper() {
        return respOper;
    }

    private void init() {
    }

    /**
     * 创建Model
     */
    public abstract T createModel();

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showEmpty() {
        view.showEmpty();
    }

    @Override
    public void hideEmpty() {
        view.hideEmpty();
    }

    @Override
    public boolean isAutoLoading() {
        return autoLoading;
    }

    @Override
    public void setAutoLoading(boolean loading) {
        autoLoading = loading;
    }

    @Override
    public R getView() {
        return view;
    }

}
