/*
 * Contract for paged list presenters: the page, filters and state a request needs, the list being
 * filled, and the hooks that OnExtraListLoadedListener calls to end loading, stop load-more or
 * mark a failure.
 */
package com.dormerio.common.interfaces;

import java.util.List;

/**
 * 列表页面 Presenter 契约：分页参数与列表数据
 */
public interface IExtraListBasePresenter extends IExtraBasePresenter {
    /**
     * 刷新（第一页）
     */
    void refresh();

    /**
     * 加载更多（当前页）
     */
    void loadMore();

    /**
     * The page is the next one to request, since OnExtraListLoadedListener adds one to it after
     * each successful load.
     */
    void setPage(int page);

    int getPage();

    void setKeyword(String keyword);

    String getKeyword();

    void setSortType(String sortType);

    String getSortType();

    void setSearchKey(String searchKey);

    String getSearchKey();

    void setState(int state);

    void setItemId(int itemId);

    int getItemId();

    int getState();

    void finishLoading();

    void hideLoadMore();

    void onLoadFailed();

    void showNetworkBadIfEmpty(int count);

    List getList();

    void appendList(List list);

    void setData(Object obj);

    void setList(List list);
}
