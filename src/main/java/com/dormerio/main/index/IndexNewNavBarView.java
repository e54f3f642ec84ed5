/*
 * Draws the home page's top navigation bar and routes taps on its two areas. Search opens
 * SearchActivity; sign-in opens SignInActivity for logged-in users and LoginActivity otherwise.
 * Every launch casts the context to ExtraBaseActivity, so this view only works when hosted by one.
 */
package com.dormerio.main.index;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.base.widget.BaseLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.search.SearchActivity;
import com.dormerio.signIn.SignInActivity;
import com.dormerio.user.login.LoginActivity;

public class IndexNewNavBarView extends BaseLayout {

    public IndexNewNavBarView(Context context) {
        super(context);
    }

    public IndexNewNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexNewNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.navbar_index_new;
    }

    /**
     * There is nothing to set up here: the layout carries no data, and both clicks are wired
     * through the annotated handler.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @OnClick({R.id.navbar_index_signin_layout, R.id.navbar_index_search_layout})
    public void onViewClicked(View view) {
        // One handler serves both ids and branches on the id of the clicked view.
        switch (view.getId()) {
            case R.id.navbar_index_search_layout:
                ((ExtraBaseActivity) getContext()).launchActivity(SearchActivity.class);
                UmengHelper.getInstance().onEvent("index_search");
                break;
            case R.id.navbar_index_signin_layout:
                // Only logged-in users reach sign-in and are counted under index_signin; a
                // logged-out tap goes to login without an analytics event.
                if (LoginHelper.getInstance().isLoggedIn()) {
                    ((ExtraBaseActivity) getContext()).launchActivity(SignInActivity.class);
                    UmengHelper.getInstance().onEvent("index_signin");
                } else {
                    ((ExtraBaseActivity) getContext()).launchActivity(LoginActivity.class);
                }
                break;
        }
    }
}
