/*
 * Shows a list of invite details inside a list base fragment, with InviteDetailPresenter as its
 * presenter. The list is built on the first lazy load, not in init. That load creates an empty
 * adapter and attaches it and this fragment's refresh listener to the bound list. It hands the
 * position from the parameter bean to both the presenter and the adapter, then starts a refresh.
 * The base class reaches the list and adapter through getListView and getAdapter, and builds the
 * empty state from the image, title and button text given here.
 */
package com.dormerio.user.invite.detail.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.user.invite.detail.IInviteDetailContract;
import com.dormerio.user.invite.detail.InviteDetailAdapter;
import com.dormerio.user.invite.detail.InviteDetailPresenter;

import java.util.ArrayList;

public class InviteDetailFragment extends ExtraListBaseFragment<IInviteDetailContract.Presenter> implements IInviteDetailContract.View {


    @BindView(R.id.x_list_view)
    XListView xListView;
    InviteDetailAdapter adapter;

    @Override
    public IInviteDetailContract.Presenter initPresenter() {
        return new InviteDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected void onEmptyBtnClickListener() {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // The null check makes the setup run once, so later lazy-load calls keep the same adapter
        // and do not start another first refresh.
        if (adapter == null) {
            adapter = new InviteDetailAdapter(new ArrayList());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);

            // The presenter state and adapter type are both set from the same position before
            // onRefresh, so the first load and the rows it fills agree on that position.
            getPresenter().setState(getParamBean().getPosition());
            adapter.setType(getParamBean().getPosition());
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
    protected int getEmptyImgResId() {
        return R.mipmap.empty_exchange;
    }

    @Override
    protected String getEmptyTitleText() {
        return "暂无明细";
    }

    @Override
    protected CharSequence getEmptyBtnText() {
        return "邀请好友返100元 立即邀请>>";
    }
}
