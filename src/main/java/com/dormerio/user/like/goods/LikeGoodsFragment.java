/*
 * Hosts the liked-products list. On the first lazy load it builds the adapter, wires the
 * XListView's refresh, load-more, cart and scroll callbacks to this fragment and starts a refresh
 * through LikeGoodsPresenter. The clear button asks for confirmation, calls the unlike-all API
 * and, on success, empties the adapter and shows the empty state. The clear button's visibility
 * follows the count passed to onRefreshFinish, which is re-run from the current adapter size when
 * a TrackChangedEvent arrives. The empty-state text, image and button action are supplied to the
 * base fragment through the overrides.
 */
package com.dormerio.user.like.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.adapter.BaseAdapter;
import com.base.dialog.TipDialog;
import com.base.interfaces.IBasePresenter;
import com.base.widget.BtnView;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.enumerate.LoginEnum;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.user.track.TrackChangedEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 喜欢宝贝Fragment
 */
public class LikeGoodsFragment extends ExtraListBaseFragment<ILikeGoodsContract.Presenter> implements ILikeGoodsContract.View {

    /**
     * Both views are assigned by LikeGoodsFragment_ViewBinding; they are null before binding and
     * after unbind.
     */
    @BindView(R.id.x_list_view)
    XListView xListView;
    @BindView(R.id.clear_btn_view)
    BtnView clearBtnView;

    /**
     * Created in initLazyLoad, so onEvent and the clear flow expect that load to have run first.
     */
    private LikeGoodsAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return new LikeGoodsPresenter(this);
    }

    @Override
    protected void onEmptyBtnClickListener() {
        // The empty-state button goes through the login helper with the INDEX code rather than
        // navigating directly.
        LoginHelper.getInstance().navigateAfterLogin(self, LoginEnum.INDEX.getCode());
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();

        // The null check means setup and the first refresh happen once, even if initLazyLoad is
        // called again.
        if (adapter == null) {
            adapter = new LikeGoodsAdapter(new ArrayList());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);
            // Unlike the burst list, this list also forwards cart and scroll callbacks to the
            // fragment.
            xListView.setOnCartListener(this);
            xListView.setOnScrollListener(this);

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
    protected int getLayoutId() {
        return R.layout.fragment_likegoods;
    }

    @Override
    protected CharSequence getEmptyBtnText() {
        return "快去必抢看看，领券还有返利 >>";
    }

    @Override
    protected int getEmptyImgResId() {
        return R.mipmap.empty_like;
    }

    @Override
    protected String getEmptyTitleText() {
        return "您还没有喜欢宝贝";
    }

    @OnClick(R.id.clear_btn_view)
    public void onViewClicked() {
        final TipDialog tipDialog = new TipDialog(self);
        tipDialog.setContent("确定要清空喜欢商品吗？").setContentGravity(Gravity.CENTER)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request so only the loading indicator
                        // is shown while it runs.
                        tipDialog.dismiss();

                        showLoading();
                        ApiRequests2.unLikeAllCommodity(new OnAPIListener(){
                            @Override
                            public void onSuccess() {
                                super.onSuccess();
                                // Callbacks arrive after the network round trip; once
                                // isFinishing() is true the views are left untouched.
                                if(isFinishing()){
                                    return;
                                }

                                clearBtnView.setVisibility(View.GONE);
                                // The local list is replaced with an empty one rather than
                                // refetched, since the server list was just cleared.
                                adapter.setNewData(new ArrayList());
                                showEmpty();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                if(isFinishing()){
                                    return;
                                }

                                // Hiding the loading indicator is kept in onFinish, apart from the
                                // success branch.
                                hideLoading();
                            }
                        });
                    }
                })
                .showWithButtons();
    }

    /**
     * 是否显示清空按钮
     */
    @Override
    public void onRefreshFinish(int count){
        super.onRefreshFinish(count);
        // For example, a count of 0 hides the clear button and a count of 5 shows it; a negative
        // count is treated like zero.
        if(count <= 0){
            clearBtnView.setVisibility(View.GONE);
        }else{
            clearBtnView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(TrackChangedEvent event){
        // Re-applies the button rule using the adapter's current size; for example, 0 rows left
        // after deletions hides the button. Calling the override also runs the base
        // onRefreshFinish.
        onRefreshFinish(adapter.getData().size());
    }
}
