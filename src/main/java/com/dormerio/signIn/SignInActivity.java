/*
 * Hosts the sign-in screen as a goods list with SignInHeadView as its header, acting as the View
 * for SignInPresenter. init wires the list and adapter, adds the header, and then calls onRefresh
 * to load data. Status arrives through showStatus. A tap on the header's sign-in button leads,
 * once the TASK permission entry is granted, to a sign-in whose outcome arrives through
 * showSignInResult.
 */
package com.dormerio.signIn;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.enumerate.PermissionEntryEnum;
import com.base.interfaces.IBasePresenter;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.util.LogUtil;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.SignInActionBean;
import com.dormerio.common.bean.SignInStatusData;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.goods.GoodsAdapter;

import java.util.ArrayList;

/**
 * 签到界面
 */

public class SignInActivity extends ExtraListBaseActivity implements ISignInContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    private GoodsAdapter goodsAdapter;
    private SignInHeadView headView;

    /**
     * Each call builds a new SignInPresenter bound to this activity.
     */
    public ISignInContract.Presenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        goodsAdapter=new GoodsAdapter(new ArrayList());
        xListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(goodsAdapter);
        // The activity itself is passed as the refresh-more, cart and scroll listener, so those
        // callbacks must be implemented here or in ExtraListBaseActivity.
        xListView.setOnRefreshMoreListener(this);
        xListView.setOnCartListener(this);
        xListView.setOnScrollListener(this);

        headView=new SignInHeadView(context);
        goodsAdapter.addHeaderView(headView);
        // Runs after headView is created, because showStatus writes into headView when the status
        // arrives.
        onRefresh();

        headView.getSignInDoTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengHelper.getInstance().onEvent("signin_action");
                PermissionManager.getInstance().requestPermissionsForEntry(context, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                    @Override
                    public void onGranted() {
                        // The granted listener is reset to null first. The presenter field, held
                        // with a broader type, is then cast to the sign-in Presenter so signIn can
                        // be called.
                        PermissionManager.getInstance().setGrantedPermissionListener(null);
                        ((ISignInContract.Presenter) presenter).signIn();
                    }
                });
            }
        });
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return goodsAdapter;
    }

    @Override
    public void showStatus(SignInStatusData statusBean) {
        LogUtil.info(tag,"updateHead");

        headView.setData(statusBean);
    }

    @Override
    public void showSignInResult(SignInActionBean actionBean) {
        // Returns early while the activity is finishing, so no dialog is built on a closing
        // window.
        if(isFinishing()){
            return;
        }

        boolean result=actionBean.isSuccess();
        // Error code 20 takes priority over the success flag: only the share dialog is shown, and
        // no user reload, header update or result dialog follows.
        if(actionBean.getError_code()==20){
            SignInShareDialog shareDialog=new SignInShareDialog(context);
            shareDialog.show();

            return;
        }

        // On success the user info is reloaded with no callback, and the header marks today as
        // signed. The result dialog below is shown on both success and failure.
        if(result){
            //重新加载用户信息
            ApiRequests2.loadUserInfo(null);

            //更新头部信息
            headView.updateSignInStatus();
        }

        //显示结果
        SignInActionDialog actionDialog=new SignInActionDialog(context);
        actionDialog.show(actionBean);
    }
}
