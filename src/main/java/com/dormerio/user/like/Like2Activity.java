/*
 * Hosts a single LikeGoodsFragment in the like2_layout container. The fragment is created with a
 * parameter bean of type 1. No presenter is created.
 */
package com.dormerio.user.like;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.base.bean.FragmentParamBean;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.user.like.goods.LikeGoodsFragment;

/**
 * 喜欢好货
 */

public class Like2Activity extends ExtraBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_like2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // When the container already holds a fragment, as after the activity is recreated, nothing
        // is added, so the fragment is not doubled.
        if (getSupportFragmentManager().findFragmentById(R.id.like2_layout) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        FragmentParamBean paramBean = new FragmentParamBean();
        paramBean.setType(1);

        transaction.add(R.id.like2_layout, LikeGoodsFragment.newFragment(LikeGoodsFragment.class, paramBean));
        // commitAllowingStateLoss lets the commit proceed even after the activity state is saved;
        // in that case the change may be lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public IExtraBasePresenter createPresenter() {
        return null;
    }
}
