/*
 * Builds each fragment's root view as one RelativeLayout. It stacks an optional nav bar, the
 * subclass content, a top shadow, and the loading, empty and network-bad overlays, and each child
 * added later draws above earlier ones. onCreateView registers the fragment on the default
 * EventBus and calls initWidget. initWidget runs initBaseBefore, the view builders, initBaseAfter,
 * ButterKnife binding, init and possibly initLazyLoad, always in that order, and subclasses hook
 * into the two init hooks. initLazyLoad runs at most once per instance, when the view exists and
 * the user-visible hint is true, whichever of initWidget or setUserVisibleHint sees both first.
 */
package com.base.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.R;
import com.base.activity.BaseActivity;
import com.base.event.ActivityEvent;
import com.base.interfaces.IBaseView;
import com.base.util.StatusBarUtil;
import com.base.widget.BaseEmptyView;
import com.base.widget.BaseLoadingView;
import com.base.widget.BaseNetworkBadView;
import com.base.widget.ShadowView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment基类;<br>
 * 包含一般基本的内容，根据业务需求具体实现;<br>
 * 当前默认由以下组件构成:<br>
 * RelativeLayout[NavBar/ContentView/BaseLoadingView/BaseEmptyView/BaseNetworkBadView]
 */
public abstract class BaseBodyFragment extends Fragment implements IBaseView {
    protected final String TAG = this.getClass().getSimpleName();
    private RelativeLayout mBodyView;
    private View mNavBarView;
    /**
     * Host activity, set in onCreateView and null before then. Every builder uses it as the
     * Context, so the host must be a BaseActivity or the cast throws ClassCastException.
     */
    protected BaseActivity self;
    private ImageView mNavBarBackImg;
    private TextView mNavBarTitleTxt;
    private Unbinder mUnBinder;
    protected BaseNetworkBadView networkBadView;
    protected BaseEmptyView emptyView;
    protected BaseLoadingView loadingView;
    /**
     * Set at the end of initWidget and never cleared; setUserVisibleHint uses it to defer lazy
     * loading until the views exist.
     */
    private boolean mViewCreated = false;
    /**
     * Never reset, so initLazyLoad runs once per fragment instance even if onCreateView builds the
     * views again.
     */
    private boolean mLazyLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        self = (BaseActivity) getActivity();
        // The check matters because onCreateView can run again for the same instance while
        // registration lasts until onDestroy, and EventBus throws when an object registers twice.
        // Registration succeeds because onEvent gives this class a @Subscribe method.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return initWidget(savedInstanceState);
    }

    protected View getTopShadowView(){
        return new ShadowView(self);
    }

    protected void setNavBarTitle(CharSequence title) {
        if (mNavBarTitleTxt != null) mNavBarTitleTxt.setText(title);
    }

    @LayoutRes
    protected int getNavBarLayoutId() {
        return R.layout.navbar_default;
    }

    protected int getNavBarHeight() {
        return getResources().getDimensionPixelSize(R.dimen.navbar_height);
    }

    /**
     * Returns a resource id, not a color value, because initWidget passes it to
     * setBackgroundResource.
     */
    protected int getBackgroundColor() {
        return R.color.base_backgroud;
    }

    private View initWidget(Bundle savedInstanceState) {

        mBodyView = new RelativeLayout(self);
        mBodyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mBodyView.setBackgroundResource(getBackgroundColor());

        // initBaseBefore runs before any view is built, so subclasses can read arguments first.
        // initBaseAfter runs after every overlay exists, so overrides may configure them.
        initBaseBefore();
        initNavBar();
        initContentView();
        initLoadingView();
        initEmptyView();
        initNetworkBadView();
        initBaseAfter();

        // Binding happens after every child is added so ButterKnife can find views inside the
        // content layout, and before init so bound fields are ready there.
        mUnBinder = ButterKnife.bind(this, mBodyView);
        init(savedInstanceState);
        mViewCreated = true;
        // Covers a fragment whose visible hint was already true before its view existed;
        // setUserVisibleHint covers the opposite order.
        if (!mLazyLoaded && getUserVisibleHint()) {
            mLazyLoaded = true;
            initLazyLoad();
        }

        return mBodyView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView; the check keeps unregister from running for
        // an instance whose view was never created.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * fargment用户可见或者不可见时会触发此方法.
     *
     * @param isVisibleToUser 只有在view被创建后并且值由false变为true时调用方法一次
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A true hint that arrives before the view exists is ignored here and picked up at the end
        // of initWidget instead.
        if (isVisibleToUser && mViewCreated) {
            if (!mLazyLoaded) {
                mLazyLoaded = true;
                initLazyLoad();
            }
        }

    }

    protected void initLazyLoad() {

    }

    private void initNavBar() {
        if (hasNavBar()) {
            mNavBarView = LayoutInflater.from(self).inflate(getNavBarLayoutId(), mBodyView, false);
            // The fixed height is set before applyStatusBarPadding, which only grows positive
            // heights. For example, a 48 px bar with a 24 px status bar ends up 72 px tall with 24
            // px extra top padding on KitKat and later.
            mNavBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getNavBarHeight()));
            StatusBarUtil.applyStatusBarPadding(mNavBarView);
            // An id is needed so the content and shadow can be placed BELOW the bar.
            // View.generateViewId exists only from API 17, so older devices use the counter in
            // StatusBarUtil.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.mNavBarView.setId(View.generateViewId());
            } else {
                this.mNavBarView.setId(StatusBarUtil.generateId());
            }

            // Either lookup yields null if a nav bar layout lacks that id, and setNavBarTitle
            // tolerates a missing title.
            mNavBarTitleTxt = (TextView) mNavBarView.findViewById(R.id.navbar_title);
            mNavBarBackImg = (ImageView) mNavBarView.findViewById(R.id.navbar_back);

            mBodyView.addView(mNavBarView);
        }
    }

    private void initContentView() {
        // A layout id of 0 means no content view; the shadow and overlays are still added.
        if (getLayoutId() != 0) {
            View contentView = LayoutInflater.from(self).inflate(getLayoutId(), mBodyView, false);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (hasNavBar()) {
                rlp.addRule(RelativeLayout.BELOW, mNavBarView.getId());
            }
            mBodyView.addView(contentView, rlp);
        }

        // The shadow is added after the content so it draws over it. It fills the area below the
        // nav bar when there is one, and the whole body otherwise.
        if (hasTopShadow()&&getTopShadowView() != null) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (hasNavBar()) {
                rlp.addRule(RelativeLayout.BELOW, mNavBarView.getId());
            }
            mBodyView.addView(getTopShadowView(), rlp);
        }
    }

    private void initLoadingView() {
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // This step leaves the loading view's visibility as the subclass built it, unlike the
        // network-bad view, which is hidden before it is added.
        loadingView = getLoadingView();
        mBodyView.addView(loadingView, rlp);
    }

    private void initEmptyView() {
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyView = newEmptyView();
        mBodyView.addView(emptyView, rlp);
    }

    private void initNetworkBadView() {
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added last, so when shown it covers the loading and empty views.
        networkBadView = newNetworkBadView();
        networkBadView.hideNetworkBad();
        mBodyView.addView(networkBadView, rlp);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initBaseBefore() {

    }

    protected abstract void init(Bundle savedInstanceState);

    protected void initBaseAfter() {

    }

    public abstract boolean hasClickableLoading();

    /**
     * 加载框视图
     */
    protected abstract BaseLoadingView getLoadingView();


    /**
     * 空页面视图
     */
    protected abstract BaseEmptyView newEmptyView();

    protected abstract BaseNetworkBadView newNetworkBadView();

    protected boolean hasNavBar() {
        return false;
    }

    protected boolean hasToolBar() {
        return false;
    }

    protected boolean hasTopShadow() {
        return true;
    }

    /**
     * The background of Navigation Bar
     */
    protected int getNavBarBackground() {
        return 0;
    }

    /**
     * Empty subscriber that lets EventBus registration succeed; subclasses override it to react to
     * posted ActivityEvents.
     */
    @Subscribe
    public void onEvent(ActivityEvent event) {

    }

    @Override
    public void onRetry() {
    }



}
