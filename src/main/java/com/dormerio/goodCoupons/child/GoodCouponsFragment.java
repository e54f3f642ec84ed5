/*
 * Shows one category's coupons in an XListView, with GoodCouponPresenter loading pages and
 * GoodCouponsAdapter drawing rows. Setup waits for lazy loading, after which the category type
 * from the param bean becomes the presenter's state and the first refresh runs.
 */
package com.dormerio.goodCoupons.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.bean.GoodCouponInfo;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.interfaces.IExtraBasePresenter;

import java.util.ArrayList;

public class GoodCouponsFragment extends ExtraListBaseFragment<IGoodCouponContract.Presenter>
        implements IGoodCouponContract.View{


    @Override
    public IExtraBasePresenter initPresenter() {
        // The fragment serves as the presenter's view.
        return new GoodCouponPresenter(this);
    }

    @BindView(R.id.x_list_view)
    XListView xListView;

    GoodCouponsAdapter adapter;


    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // The null check keeps the adapter, listeners and first load to a single run, even if lazy
        // loading is triggered again.
        if(adapter == null){
            adapter = new GoodCouponsAdapter(new ArrayList<GoodCouponInfo>());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
            xListView.setAdapter(adapter);

            // The fragment itself receives the list's refresh and load-more events.
            xListView.setOnRefreshMoreListener(this);

            // State must be set before onRefresh, or the first request would go out without this
            // tab's type.
            getPresenter().setState(getParamBean().getType());


            onRefresh();
        }
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected String getEmptyTitleText() {
        return "暂无好券";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected void init(Bundle savedInstanceState) {}
}
