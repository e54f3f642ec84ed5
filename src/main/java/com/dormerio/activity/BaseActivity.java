/*
 * Gives older screens a shared frame: a title bar with a back button, title text and a right-hand
 * slot, a loading view, and a content area that receives the subclass layout. onCreate reads
 * several overridable hooks, each defaulting to false or 0, and combines them, so a subclass may
 * override whichever name it uses. Once the layout is in place, the five init hooks run in a fixed
 * order, so every one of them can find views of the inflated content.
 */
package com.dormerio.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

/**
 * 旧版页面的基类：标题栏（返回键、标题、右侧视图）、加载进度和页面布局。
 * 旧版页面用不同的名字覆盖同一组钩子：标题栏是否显示、返回键是否显示、布局、初始化。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * All three names hold the same simple class name, so logs use one tag whichever field a
     * subclass reads.
     */
    protected final String tag = getClass().getSimpleName();
    protected final String logTag = tag;
    protected final String TAG = tag;

    /**
     * Set in onCreate and null before it.
     */
    protected Context context;
    protected Resources res;
    protected Resources resources;

    private TextView titleText;
    private LinearLayout rightLayout;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // res and resources point to the same Resources object.
        res = resources = getResources();
        setContentView(R.layout.activity_old_base);

        // The title bar shows if any one of the four hooks returns true. The back button likewise
        // shows if either of its two hooks does.
        boolean titleBar = hasTitleBar() || hasTopBar() || isTitleBarEnabled() || isTitleBarVisible();
        findViewById(R.id.old_title_bar).setVisibility(titleBar ? View.VISIBLE : View.GONE);
        View back = findViewById(R.id.old_title_back);
        back.setVisibility(hasBackButton() || isBackEnabled() ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText = (TextView) findViewById(R.id.old_title_text);
        titleText.setText(getTitle());
        rightLayout = (LinearLayout) findViewById(R.id.old_title_right);
        loadingView = findViewById(R.id.old_loading);

        // getLayoutId wins when it is non-zero; otherwise getLayoutResId is used. A subclass must
        // return a real layout from one of them, because inflating id 0 throws a
        // resource-not-found error.
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getLayoutResId();
        // attachToRoot is true, so the inflated views are added directly under old_content.
        LayoutInflater.from(this).inflate(layoutId, (ViewGroup) findViewById(R.id.old_content), true);

        // These hooks run after the content is inflated, so each one may look up views from the
        // subclass layout.
        init();
        initContent();
        initPage();
        initView();
        initData();
    }

    protected boolean hasTitleBar() {
        return false;
    }

    protected boolean hasTopBar() {
        return false;
    }

    protected boolean isTitleBarEnabled() {
        return false;
    }

    protected boolean isTitleBarVisible() {
        return false;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void init() {
    }

    protected void initContent() {
    }

    protected void initPage() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // titleText is null until onCreate looks it up, so a title change before then is skipped
        // here. onCreate then copies getTitle() into the view.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Every title setter goes through setTitle, which ends in onTitleChanged updating the bar
     * text.
     */
    protected void setTitleText(String title) {
        setTitle(title);
    }

    protected void setTitleText(int resId) {
        setTitle(resId);
    }

    protected void setTitleRes(int resId) {
        setTitle(resId);
    }

    /**
     * 标题栏右侧加一个视图
     */
    protected void addRightView(View view) {
        // Views are appended in call order to the right-hand layout. This only works after
        // onCreate has found rightLayout.
        rightLayout.addView(view);
    }

    protected void showLoading(boolean show) {
        // GONE rather than INVISIBLE, so the hidden loading view takes up no space.
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void showProgress(boolean show) {
        showLoading(show);
    }
}
