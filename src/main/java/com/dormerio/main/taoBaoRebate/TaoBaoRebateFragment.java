/*
 * Shows the rebate screen: a header view above a list of goods, inside an outer pull-to-refresh
 * layout. Setting up the list, adapter and refresh listener happens once on lazy load and then
 * starts the first refresh. After that the presenter calls back with list results, refresh
 * completion and header data. A pull on the outer layout goes through the same onRefresh path, and
 * onRefreshFinish closes that layout's spinner.
 */
package com.dormerio.main.taoBaoRebate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.util.LogUtil;
import com.base.widget.NavBarView;
import com.base.widget.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormerio.R;
import com.dormerio.common.bean.TaoBaoRebateData;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.goods.GoodsAdapter;

import java.util.ArrayList;

public class TaoBaoRebateFragment extends ExtraListBaseFragment<ITaoBaoRebateContract.Presenter>
        implements ITaoBaoRebateContract.View {

    @BindView(R.id.taobao_rebate_refresh_layout)
    SmartRefreshLayout taobaoRebateRefreshLayout;

    @BindView(R.id.x_list_view)
    XListView xListView;

    @BindView(R.id.taobao_rebate_head_view)
    TaoBaoRebateHeadView headView;

    @BindView(R.id.taobao_rebate_nav_bar_view)
    NavBarView taobaoRebateNavBarView;

    GoodsAdapter adapter;

    @Override
    public IBasePresenter initPresenter() {
        return new RebatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao_rebate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A param type of 1 hides the navigation bar; any other value shows it.
        if(getParamBean().getType()==1){
            taobaoRebateNavBarView.setVisibility(View.GONE);
        }else {
            taobaoRebateNavBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // The null-adapter check lets this setup run only on the first lazy load, so listeners are
        // not registered twice and the first refresh is not repeated.
        if (adapter == null) {
            taobaoRebateRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    TaoBaoRebateFragment.this.onRefresh();
                }
            });
            // The adapter starts with an empty list; its items arrive later through the presenter.
            adapter = new GoodsAdapter(new ArrayList<>());

            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // The fragment itself handles load-more, cart and scroll events coming from the list.
            xListView.setOnRefreshMoreListener(this);
            xListView.setOnCartListener(this);
            xListView.setOnScrollListener(this);//设置xListView滚动监听
            xListView.setEnableRefresh(false);//禁止xListView刷新，由SmartRefreshLayout刷新
            xListView.setAdapter(adapter);
            // Runs after setAdapter, so the first page has an adapter to land in.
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
    public void onRefreshFinish(int count) {
        super.onRefreshFinish(count);
        // the pull is made on the outer SmartRefreshLayout (xListView's own refresh is off)
        taobaoRebateRefreshLayout.finishRefresh();
    }

    @Override
    public void updateHead(TaoBaoRebateData data) {
        LogUtil.info(TAG, "updateHead =======");
        headView.setData(data);
    }

}
