/*
 * Adds paging bookkeeping to OnExtraLoadedListener. Each hook first runs the parent's behaviour.
 * Then, only when the presenter is an IExtraListBasePresenter, it ends loading, moves the page on
 * or marks load-more as failed. Any other presenter gets just the parent's behaviour.
 */
package com.dormerio.common.interfaces;

import com.base.bean.BaseBean;
import com.base.bean.PageData;
import com.base.interfaces.IBasePresenter;

/**
 * 列表请求回调：在 OnExtraLoadedListener 之上处理分页状态。
 * 结束刷新/加载更多；成功后页码加一（页码即下一次要请求的页），没有下一页时结束加载更多；失败时标记加载更多失败。
 */
public abstract class OnExtraListLoadedListener<T extends BaseBean> extends OnExtraLoadedListener<T> {

    public OnExtraListLoadedListener(IBasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onFinally() {
        super.onFinally();
        if (presenter instanceof IExtraListBasePresenter) {
            ((IExtraListBasePresenter) presenter).finishLoading();
        }
    }

    @Override
    public void onAfterLoaded(T bean) {
        super.onAfterLoaded(bean);
        if (presenter instanceof IExtraListBasePresenter) {
            IExtraListBasePresenter listPresenter = (IExtraListBasePresenter) presenter;
            // Every successful load moves the page on by one, so after page 3 arrives the
            // presenter holds 4.
            listPresenter.setPage(listPresenter.getPage() + 1);
            // 分页数据没有下一页（more 不为 1）时结束加载更多
            if (bean != null && bean.getData() instanceof PageData && ((PageData) bean.getData()).getMore() != 1) {
                // A payload that is not PageData never hides load-more here; only PageData whose
                // more is not 1, such as 0, does.
                listPresenter.hideLoadMore();
            }
        }
    }

    @Override
    public void onFailed() {
        super.onFailed();
        if (presenter instanceof IExtraListBasePresenter) {
            ((IExtraListBasePresenter) presenter).onLoadFailed();
        }
    }
}
