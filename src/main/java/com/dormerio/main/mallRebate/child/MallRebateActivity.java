/*
 * Hosts a rebate fragment in this activity's layout container and shows no nav bar. init adds the
 * fragment only when the container is still empty. When the activity is recreated, the fragment
 * manager has already restored one, so no second copy is stacked on top.
 */
package com.dormerio.main.mallRebate.child;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.base.bean.FragmentParamBean;
import com.base.interfaces.IBasePresenter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.main.mallRebate.MallRebateFragment;

public class MallRebateActivity extends ExtraBaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        if (getSupportFragmentManager().findFragmentById(R.id.mall_rebate_layout) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        FragmentParamBean bean=new FragmentParamBean();
        // Type 1 goes into the param bean that MallRebateFragment.newFragment receives; that
        // fragment decides what the value selects.
        bean.setType(1);
        transaction.add(R.id.mall_rebate_layout, MallRebateFragment.newFragment(MallRebateFragment.class, bean));
        // commitAllowingStateLoss lets the add go through even after state has been saved, so this
        // add may be missing if the activity is later restored from that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public IBasePresenter createPresenter() {
        // Delegates to provideExtraPresenter, so a subclass supplies its presenter by overriding
        // that one method.
        return provideExtraPresenter();
    }

    public IExtraBasePresenter provideExtraPresenter() {
        return null;
    }

    @Override
    protected boolean hasNavBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mallrebate;
    }

}
