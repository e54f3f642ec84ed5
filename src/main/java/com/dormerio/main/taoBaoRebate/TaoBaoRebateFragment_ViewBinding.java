/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.dormerio.main.taoBaoRebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.NavBarView;
import com.base.widget.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormerio.R;

public class TaoBaoRebateFragment_ViewBinding implements Unbinder {
    private TaoBaoRebateFragment target;

    @UiThread
    public TaoBaoRebateFragment_ViewBinding(TaoBaoRebateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, so every field
        // is non-null once construction finishes.
        target.taobaoRebateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.taobao_rebate_refresh_layout, "field 'taobaoRebateRefreshLayout'", SmartRefreshLayout.class);
        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.taobao_rebate_head_view, "field 'headView'", TaoBaoRebateHeadView.class);
        target.taobaoRebateNavBarView = Utils.findRequiredViewAsType(source, R.id.taobao_rebate_nav_bar_view, "field 'taobaoRebateNavBarView'", NavBarView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TaoBaoRebateFragment target = this.target;
        // A second unbind throws rather than passing silently. The target reference is cleared
        // before the fields, so this binding cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taobaoRebateRefreshLayout = null;
        target.xListView = null;
        target.headView = null;
        target.taobaoRebateNavBarView = null;
    }
}
