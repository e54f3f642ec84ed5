/*
 * Builds every screen's view tree in code. onCreate runs initBaseBefore, then buildContentLayout,
 * then initBaseAfter, then the abstract init, so subclasses override the two hooks (calling super)
 * to act before or after the views exist. The root is a RelativeLayout filled in stacking order:
 * an optional nav bar, the subclass layout and a top shadow, then full-size loading, empty and
 * network-error overlays and a centred toast view, all hidden at first. Later children draw above
 * earlier ones. Each instance is pushed on ActivityStack after building, removed on destroy, and
 * stays registered with EventBus for its lifetime.
 */
package com.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.R;
import com.base.event.ActivityEvent;
import com.base.interfaces.IBaseView;
import com.base.swipeback.SwipeBackActivity;
import com.base.util.ActivityStack;
import com.base.util.StatusBarUtil;
import com.base.widget.BaseEmptyView;
import com.base.widget.BaseLoadingView;
import com.base.widget.BaseNetworkBadView;
import com.base.widget.ShadowView;
import com.noober.background.BackgroundLibrary;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类，主体
 */
public abstract class BaseBodyActivity extends SwipeBackActivity implements IBaseView {
    /**
     * Handler bound to the looper of the thread creating the activity, for subclasses to post UI
     * work.
     */
    protected Handler handler = new Handler();
    private Unbinder unbinder;
    private RelativeLayout rootLayout;

    /**
     * Same object as this, kept so anonymous listeners and subclasses can pass the activity as a
     * Context.
     */
    protected BaseBodyActivity activity;
    protected View navBar;
    private TextView navBarTitle;
    private ImageView navBarBack;

    protected BaseLoadingView loadingView;
    protected BaseEmptyView emptyView;
    protected BaseNetworkBadView networkBadView;
    protected View toastView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any inflation in buildContentLayout, so every
        // layout this screen inflates goes through the library.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        this.activity = this;
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBaseBefore();
        buildContentLayout();
        initBaseAfter();
        init(savedInstanceState);
    }

    /**
     * 初始化前
     */
    protected void initBaseBefore() {
        //全屏
        if (hasFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 初始化后
     */
    protected void initBaseAfter() {
        //导航栏
        if (hasNavBar()) {
            // Uses the activity label as the default title; subclasses can overwrite it later
            // through setNavBarTitle.
            setNavBarTitle(getTitle());
        }
        // Because of the cast, every subclass must also extend BaseActivity, or a
        // ClassCastException is thrown here while the screen is created.
        ActivityStack.push((BaseActivity) activity);
    }

    /**
     * 获取上阴影view
     *
     * @return null为不加，反之加view
     */
    protected View getTopShadowView() {
        // A new ShadowView is returned on every call. Overriding this to return null drops the
        // shadow even when hasTopShadow is true.
        return new ShadowView(activity);
    }

    /**
     * 修改文本标题
     *
     * @param title
     */
    protected void setNavBarTitle(CharSequence title) {
        // The nav layout may lack a navbar_title view, and with hasNavBar false there is no nav
        // bar at all; in both cases the call does nothing.
        if (navBarTitle != null) {
            navBarTitle.setText(title);
        }
    }

    public boolean isNavBarTitleEmpty() {
        // Returns true both when no title view exists and when its text is null or empty.
        if (navBarTitle == null) {
            return true;
        }
        if (TextUtils.isEmpty(navBarTitle.getText())) {
            return true;
        }
        return false;

    }

    /**
     * 获取导航条背景色
     *
     * @return
     */
    protected int getNavBarBackground() {
        return 0;
    }

    /**
     * 获取背景色
     *
     * @return
     */
    protected int getBackgroundColor() {
        return R.color.base_backgroud;
    }

    /**
     * 获取导航栏布局
     *
     * @return
     */
    protected @LayoutRes
    int getNavBarLayoutId() {
        return R.layout.navbar_default;
    }

    /**
     * 获取导航栏高度
     *
     * @return
     */
    protected int getNavBarHeight() {
        // Read in pixels from navbar_height and used as the fixed height of the nav bar.
        return getResources().getDimensionPixelSize(R.dimen.navbar_height);
    }

    /**
     * 是否支持导航栏
     *
     * @return
     */
    protected boolean hasNavBar() {
        return true;
    }

    /**
     * 是否全屏
     *
     * @return
     */
    protected boolean hasFullScreen() {
        return false;
    }

    /**
     * 是否支持顶部阴影
     *
     * @return
     */
    protected boolean hasTopShadow() {
        return true;
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    protected abstract void init(Bundle savedInstanceState);

    private void buildContentLayout() {
        // Its background comes from getBackgroundColor, which returns a colour resource id.
        rootLayout = new RelativeLayout(activity);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundResource(getBackgroundColor());
        addNavBar();
        addContentView();
        addLoadingView();
        addEmptyView();
        addNetworkBadView();
        addToastView();
        // The overlays are added before setContentView, so they are already in the tree when
        // ButterKnife binds.
        setContentView(rootLayout);
        // Binding after setContentView lets ButterKnife find views from the subclass layout; the
        // unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 添加NavBar
     */
    private void addNavBar() {
        if (hasNavBar()) {
            // The root is passed as parent only to resolve layout params; the view then gets a
            // fixed height from getNavBarHeight.
            navBar = LayoutInflater.from(this).inflate(getNavBarLayoutId(), rootLayout, false);
            navBar.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getNavBarHeight()));
            // A generated id is needed because the content and shadow views position themselves
            // BELOW the nav bar by id. View.generateViewId exists from API 17; older devices use
            // StatusBarUtil.generateId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                navBar.setId(View.generateViewId());
            } else {
                navBar.setId(StatusBarUtil.generateId());
            }
            navBarTitle = (TextView) navBar.findViewById(R.id.navbar_title);
            // Any layout returned by getNavBarLayoutId must contain an ImageView with id
            // navbar_back, otherwise the next line throws a NullPointerException.
            navBarBack = (ImageView) navBar.findViewById(R.id.navbar_back);
            navBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            rootLayout.addView(navBar);
        }


    }

    /**
     * 添加ContentView
     */
    private void addContentView() {
        // A layout id of 0 means no subclass content; the shadow and overlays are still added.
        if (getLayoutId() != 0) {
            View contentView = LayoutInflater.from(this).inflate(getLayoutId(), rootLayout, false);
            RelativeLayout.LayoutParams contentViewParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (hasNavBar()) {
                contentViewParams.addRule(RelativeLayout.BELOW, navBar.getId());
            }
            rootLayout.addView(contentView, contentViewParams);
        }

        // getTopShadowView is called once to test for null and again for the view that is added.
        if (hasTopShadow() && getTopShadowView() != null) {
            RelativeLayout.LayoutParams topShadowParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (hasNavBar()) {
                topShadowParams.addRule(RelativeLayout.BELOW, navBar.getId());
            }
            rootLayout.addView(getTopShadowView(), topShadowParams);
        }

    }

    /**
     * 添加LoadingView
     */
    private void addLoadingView() {
        RelativeLayout.LayoutParams loadLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The loading view is hidden before being added, so a fresh screen shows only its content
        // until showLoading is called.
        loadingView = getLoadingView();
        loadingView.hideLoading();
        rootLayout.addView(loadingView, loadLayoutParams);
    }

    /**
     * 添加空页面
     */
    private void addEmptyView() {
        RelativeLayout.LayoutParams emptyLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        emptyView = newEmptyView();
        emptyView.hideEmpty();
        rootLayout.addView(emptyView, emptyLayoutParams);

    }

    /**
     * 添加网络错误页面
     */
    private void addNetworkBadView() {

        RelativeLayout.LayoutParams networkLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        networkBadView = newNetworkBadView();
        networkBadView.hideNetworkBad();
        rootLayout.addView(networkBadView, networkLayoutParams);

    }

    /**
     * 添加Toast页面
     */
    private void addToastView() {
        // Unlike the full-size overlays, the toast view wraps its content and is centred. It is
        // added last, so it draws above all other children.
        RelativeLayout.LayoutParams toastLayoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        toastLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);//居中
        toastView = newToastView();
        toastView.setVisibility(View.GONE);
        rootLayout.addView(toastView, toastLayoutParams);

    }


    @Subscribe
    public void onEvent(ActivityEvent event) {

    }

    @Override
    protected void onDestroy() {
        // Removed from ActivityStack before super.onDestroy; the same BaseActivity cast as in
        // initBaseAfter applies.
        ActivityStack.remove((BaseActivity) activity);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when onCreate stopped before buildContentLayout bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * Called when the user retries from the network-error view; does nothing here.
     */
    @Override
    public void onRetry() {

    }

    /**
     * 获取布局id
     *
     * @return
     */
    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * 获取加载view
     *
     * @return
     */
    protected abstract BaseLoadingView getLoadingView();

    /**
     * 获取空白view
     *
     * @return
     */
    protected abstract BaseEmptyView newEmptyView();

    /**
     * 获取网络错误view
     *
     * @return
     */
    protected abstract BaseNetworkBadView newNetworkBadView();

    /**
     * 获取Toast view
     *
     * @return
     */
    protected abstract View newToastView();


    /**
     * Returns null until buildContentLayout has run.
     */
    public View getRootLayout() {
        return rootLayout;
    }

    /**
     * 点击事件废弃
     *
     * @return
     */
    public abstract boolean isLoadingClickable();
}
