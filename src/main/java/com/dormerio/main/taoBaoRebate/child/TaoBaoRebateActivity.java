/*
 * Hosts one TaoBaoRebateFragment in the taobao_rebate_layout container and opens a web page when
 * the navbar rebate text is tapped. init builds the fragment with a parameter bean of type 1 and
 * adds it only when the container is still empty. Any activity recreated later reuses the fragment
 * restored by the fragment manager. createPresenter returns null, so getPresenter also returns
 * null.
 */
package com.dormerio.main.taoBaoRebate.child;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.base.bean.FragmentParamBean;
import com.base.interfaces.IBasePresenter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.h5.H5Activity;
import com.dormerio.main.taoBaoRebate.TaoBaoRebateFragment;

public class TaoBaoRebateActivity extends ExtraBaseActivity {
    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment here, and adding
        // another would stack a duplicate over it.
        if (fm.findFragmentById(R.id.taobao_rebate_layout) != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();

        FragmentParamBean bean = new FragmentParamBean();
        bean.setType(1);
        Fragment fragment = TaoBaoRebateFragment.newFragment(TaoBaoRebateFragment.class,bean);

        ft.add(R.id.taobao_rebate_layout, fragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, instead
        // of throwing.
        ft.commitAllowingStateLoss();
    }

    @OnClick(R.id.taobao_rebate_navbar_rebate_txt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taobao_rebate_navbar_rebate_txt:
                // The only click target bound to this method, so the switch has one case.
                launchActivityWithUrl(H5Activity.class, WebUrls.rebateTypeOneUrl());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobaorebate;
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_taobao_rebate;
    }

    /**
     * Always null, and getPresenter returns whatever this gives.
     */
    public IExtraBasePresenter createPresenter() {
        return null;
    }
}
