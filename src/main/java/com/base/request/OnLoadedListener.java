/*
 * Turns a parsed response bean into presenter updates and subclass callbacks. Both outcomes drop
 * the result when there is no presenter, or when its view is a BaseActivity that is finishing.
 * Otherwise they hide loading and, in TOAST mode, show a toast before handing control to the
 * hooks.
 */
package com.base.request;

import com.base.R;
import com.base.activity.BaseActivity;
import com.base.bean.BaseBean;
import com.base.enumerate.APIRespOperEnum;
import com.base.util.ToastUtil;
import com.base.interfaces.IBasePresenter;
import com.base.request.subscriber.GsonSubscriber;

public abstract class OnLoadedListener<T extends BaseBean> extends GsonSubscriber<T> {

    protected IBasePresenter presenter;

    public OnLoadedListener(IBasePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(T bean) {
        if (presenter == null) {
            return;
        }
        if (presenter.getView() instanceof BaseActivity && ((BaseActivity) presenter.getView()).isFinishing()) {
            return;
        }
        // Success runs onLoaded, then onFinally, then onAfterLoaded, so onAfterLoaded sees any
        // state the other two set; failure runs onFinally and then onFailed.
        presenter.hideLoading();
        if (presenter.getRespOper() == APIRespOperEnum.TOAST) {
            // Appending an empty string turns a null message into the text "null" rather than
            // passing null.
            ToastUtil.show(bean.getError_message() + "");
        }
        onLoaded(bean);
        onFinally();
        onAfterLoaded(bean);
    }

    @Override
    public void onFailure(Throwable t) {
        if (presenter == null) {
            return;
        }
        if (presenter.getView() instanceof BaseActivity && ((BaseActivity) presenter.getView()).isFinishing()) {
            return;
        }
        presenter.hideLoading();
        if (presenter.getRespOper() == APIRespOperEnum.TOAST) {
            ToastUtil.showResText(R.string.bad_network);
        }
        onFinally();
        onFailed();
    }

    public abstract void onLoaded(T bean);

    public void onAfterLoaded(T bean) {

    }

    public void onFinally() {

    }

    public void onFailed() {

    }

}
