/*
 * NetworkBadView is the concrete bad-network placeholder: showing and hiding it only toggles its
 * own visibility. Its retry button passes clicks to a listener the caller supplies through
 * setOnBtnClickListener.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.base.R;
import com.base.R2;

public class NetworkBadView extends BaseNetworkBadView {
    @BindView(R2.id.network_bad_btn_view)
    BtnView networkBadBtnView;

    public NetworkBadView(Context context) {
        super(context);
    }

    public NetworkBadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkBadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_network_bad;
    }

    /**
     * The layout needs no attribute-driven setup, so nothing runs here.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void showNetworkBad() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hideNetworkBad() {
        setVisibility(GONE);
    }

    /**
     * The listener goes on the inner button rather than the whole view. The method returns this so
     * calls can be chained, and it needs the button to be bound first.
     */
    public NetworkBadView setOnBtnClickListener(View.OnClickListener listener) {
        networkBadBtnView.setOnClickListener(listener);
        return this;
    }

    /**
     * The view returns itself, since it is already the bad-network view.
     */
    @Override
    public NetworkBadView getNetworkBadView() {
        return this;
    }
}
