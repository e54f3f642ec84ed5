/*
 * Recommended-goods tab of the index page. Setup waits for initLazyLoad, which builds the goods
 * adapter with an IndexHeadView header and fills the header from cached index data when present.
 * It then wires the list's callbacks to this fragment, passes the keyword to the presenter and
 * starts the first load. Fresh header data later arrives through updateHead, while list rows flow
 * through getAdapter.
 */
package com.dormerio.main.index.selected;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.bean.IndexData;
import com.dormerio.common.event.LoginEvent;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.goods.GoodsAdapter;
import com.dormerio.main.index.IndexHeadView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页-推荐商品
 */
public class IndexSelectedFragment extends ExtraListBaseFragment<IndexSelectedContract.Presenter> implements IndexSelectedContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    private GoodsAdapter adapter;

    IndexHeadView headView;

    @Override
    public IndexSelectedContract.Presenter initPresenter() {
        return new IndexSelectedPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_selected;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // The null check makes setup run only once, so repeated lazy-load calls don't add a second
        // header or rebuild the list.
        if (adapter == null) {
            adapter = new GoodsAdapter(new ArrayList<>());
            headView = new IndexHeadView(self);
            // 有缓存的首页数据时先显示头部
            IndexData data = ConfigHelper.getInstance().getIndexData();
            // Without cached data the header is added empty and gets filled only when updateHead
            // arrives.
            if (data != null) {
                headView.setData(data);
            }
            adapter.addHeaderView(headView);
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);
            xListView.setOnCartListener(this);
            xListView.setOnScrollListener(this);
            xListView.setOnTopListener(this);

            // This must come before onRefresh, because the model reads the keyword from the
            // presenter when it builds the request.
            getPresenter().setKeyword(getParamBean().getKeyword());

            // 初始化读取数据
            onRefresh();
        }
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onTopListener() {
        // After the base handling, a LoginEvent is posted on the default EventBus for whatever
        // subscribers are registered.
        super.onTopListener();
        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public void updateHead(IndexData data) {
        // headView is created in initLazyLoad, so this relies on the lazy load having run first.
        headView.setData(data);
    }
}
