/*
 * Holds the paging and query state of a list screen and pushes loaded rows into the view's
 * adapter. Callers set page, keyword, search key, sort type, state and item id, then feed results
 * back through setList for a refresh or appendList for later pages. appendList, setData, setList,
 * hideLoadMore and onLoadFailed do nothing once the view is finishing. A failure marks the
 * load-more footer as failed and shows a network error only when the adapter holds no rows.
 */
package com.dormerio.common.presenter;

import com.dormerio.common.interfaces.IExtraBaseModel;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;

import java.util.List;

public abstract class ExtraListBasePresenter<T extends IExtraListBaseView, R extends IExtraBaseModel> extends ExtraBasePresenter<T, R> implements IExtraListBasePresenter {
    //页数
    private int page = 1;

    private int itemId;
    private int state;
    private String keyword;
    private String searchKey;
    private String sortType;

    @Override
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void setItemId(int itemId) {
        this.itemId = itemId;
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
        return keyword;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getSortType() {
        return sortType;
    }

    @Override
    public String getSearchKey() {
        return searchKey;
    }

    @Override
    public void finishLoading() {
        // Any exception from resetting the list view is swallowed, so a failure here never reaches
        // the caller.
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
    public void onLoadFailed() {
        if (view.isFinishing()) {
            return;
        }

        view.getListView().loadMoreFail();

        // Zero rows lead to the network-bad screen, while 20 existing rows simply stay on screen.
        int dataSize = view.getAdapter().getData().size();
        showNetworkBadIfEmpty(dataSize);
    }

    @Override
    public void showNetworkBadIfEmpty(int count) {
        if(count <= 0) {
            view.showNetworkBad();
        }
    }

    @Override
    public List getList() {
        return view.getAdapter().getData();
    }

    @Override
    public void appendList(List list) {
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
    public void setList(List list) {
        if (view.isFinishing()) {
            return;
        }

        view.onRefreshFinish(list.size());
        view.getAdapter().setNewData(list);
    }
}
