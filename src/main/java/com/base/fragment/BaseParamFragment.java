/*
 * Passes a serializable FragmentParamBean into fragments through their arguments Bundle.
 * newFragment stores it under a fixed key, and initBaseBefore reads it back before any view is
 * built.
 */
package com.base.fragment;

import android.os.Bundle;

import com.base.bean.ActivityParamBean;
import com.base.bean.FragmentParamBean;

public abstract class BaseParamFragment extends BaseNetworkBadFragment {

    protected FragmentParamBean paramBean;

    public FragmentParamBean getParamBean(){
        // Returns a new, unsaved bean when none was read, for example before initBaseBefore runs
        // or when arguments are null. Changes made to that bean are not kept.
        if(paramBean==null){
            return new FragmentParamBean();
        }
        return paramBean;
    }

    public static <F extends BaseParamFragment> F newFragment(Class<F> clazz){
        return newFragment(clazz,null);
    }

    public static <F extends BaseParamFragment> F newFragment(Class<F> clazz, FragmentParamBean param){
        try {
            // Needs a public no-argument constructor; any exception here makes newFragment return
            // null, so callers must check the result.
            F basepFragment= clazz.newInstance();
            Bundle bundle=new Bundle();
            if(param!=null){
                bundle.putSerializable("fragmnet_param",param);
            }
            // The Bundle is set even without a param, so initBaseBefore sees non-null arguments
            // and creates a default bean.
            basepFragment.setArguments(bundle);
            return basepFragment;
        }catch (Exception e){
            return null;
        }
    }

    public void start(Class<?> clazz) {
        self.launchActivityWithParam(clazz, (ActivityParamBean) null);
    }

    @Override
    protected void initBaseBefore() {
        super.initBaseBefore();
        if(getArguments()!=null){
            paramBean=(FragmentParamBean) getArguments().getSerializable("fragmnet_param");
            if(paramBean==null){
                paramBean=new FragmentParamBean();
            }
        }

    }
}
