/*
 * Lists the goods of one channel tab, reusing GoodsAdapter in its default display mode. On first
 * lazy load it creates the adapter and vertical list and registers itself for cart and
 * refresh/load-more events. It then passes the channel and keyword from its parameter bean to
 * ChannelPresenter and always fetches the first page. Unlike the search list, it sets no scroll
 * listener and skips no fetch by position.
 */
package com.dormerio.goods.channel.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.goods.GoodsAdapter;

import java.util.ArrayList;

public class ChannelFragment extends ExtraListBaseFragment<IChannelContract.Presenter> implements
        IChannelContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    private GoodsAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        if (adapter == null) {
            adapter = new GoodsAdapter(new ArrayList<GoodsInfo>());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnCartListener(this);
            xListView.setOnRefreshMoreListener(this);

            // Both values must be on the presenter before onRefresh, since ChannelModel reads them
            // when it builds the request.
            getPresenter().setSearchKey(getParamBean().getChannel());
            getPresenter().setKeyword(getParamBean().getKeyword());
            onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    public IChannelContract.Presenter initPresenter() {
        return new ChannelPresenter(this);
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }
}
