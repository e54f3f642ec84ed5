package com.dormerio.common.presenter;

import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;

import java.util.List;

public abstract class ExtraListBasePresenter<T extends IExtraListBaseView, R extends IExtraBaseModel> extends ExtraBasePresenter<T, R> implements IExtraListBasePresenter {
    //页数
    private int page = 1;

    private int totalCount;
    private int sortOrder;
    private String query;
    private String categoryId;
    private String channel;

    @Override
    public void setSearchKey(String y) {
        this.categoryId = y;
    }

    @Override
    public void setSortType(String ut) {
        this.channel = ut;
    }

    @Override
    public void setPage(int m) {
        this.page = m;
    }

    @Override
    public void setKeyword(String m) {
        this.query = m;
    }

    @Override
    public void setState(int m) {
        this.sortOrder = m;
    }

    @Override
    public void setPageSize(int m) {
        this.totalCount = m;
    }

    public ExtraListBasePresenter(T view) {
        super(view);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getKeyword() {
        return query;
    }

    @Override
    public int getPageSize() {
        return totalCount;
    }

    @Override
    public int getTotalCount() {
        return sortOrder;
    }

    @Override
    public String getSortType() {
        return channel;
    }

    @Override
    public String getSearchKey() {
        return categoryId;
    }

    @Override
    public void showLoading() {
        // Any exception from reset is ignored.
        try {
            view.getListView().reset();
        }catch (Exception e){}
    }

    @Override
    public void hideLoadMore() {
        if (view.isFinishing()) {
            return;
        }

        view.getListView().loadMoreFinish();
    }

    @Override
    public void hideLoading2() {
        if (view.isFinishing()) {
            return;
        }

        view.getListView().loadMoreFail();

        // After a failed load-more, the network-error state is shown only if the adapter holds no
        // rows; existing rows stay.
        int dataSize = view.getAdapter().getData().size();
        setCount(dataSize);
    }

    @Override
    public void setCount(int count) {
        // A count of zero or less shows the network-bad view. Positive counts do nothing.
        if(count <= 0) {
            view.showNetworkBad();
        }
    }

    @Override
    public List getList2() {
        return view.getAdapter().getData();
    }

    @Override
    public void setList(List list) {
        if (view.isFinishing()) {
            return;
        }

        view.getAdapter().addData(list);
    }

    @Override
    public void setData(Object obj) {
        if (view.isFinishing()) {
            return;
        }

        view.getAdapter().addData(obj);
    }

    @Override
    public void appendList(List list) {
        if (view.isFinishing()) {
            return;
        }

        // The view is told the new row count before the adapter data is replaced.
        view.onRefreshFinish(list.size());
        view.getAdapter().setNewData(list);
    }
}
