/*
 * Shows the level screen: a row of level badges, a tip line and an HTML description. init creates
 * an empty adapter, asks the presenter to load the levels and configures the web view. The
 * presenter later passes the result to showLevel, which fills the tip, the web view and the grid.
 * The grid's layout manager is set only in showLevel, because its column count depends on the
 * loaded list.
 */
package com.dormerio.user.level;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.LevelData;
import com.dormerio.common.bean.LevelInfo;

import java.util.ArrayList;

/**
 * T等级特权
 */
public class LevelActivity extends ExtraBaseActivity implements ILevelContract.View {

    @BindView(R.id.level_recycler_view)
    RecyclerView levelRecyclerView;
    @BindView(R.id.level_tip_txt)
    TextView levelTipTxt;
    @BindView(R.id.level_common_web_view)
    WebView levelCommonWebView;
    LevelAdapter adapter;

    @Override
    public ILevelContract.Presenter createPresenter() {
        return new LevelPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new LevelAdapter(new ArrayList());
        levelRecyclerView.setAdapter(adapter);

        ((ILevelContract.Presenter) presenter).loadLevel();
        levelCommonWebView.clearCache(true);

        levelCommonWebView.getSettings().setJavaScriptEnabled(true);
        levelCommonWebView.getSettings().setSavePassword(false);
        levelCommonWebView.getSettings().setLoadWithOverviewMode(true);
        levelCommonWebView.getSettings().setUseWideViewPort(true);
        levelCommonWebView.getSettings().setAppCacheEnabled(true);
        levelCommonWebView.setVerticalScrollBarEnabled(false);
        levelCommonWebView.getSettings().setDomStorageEnabled(true);
        levelCommonWebView.getSettings().setSupportZoom(true);

        // Cache mode is applied only on KitKat and later, and mixed content mode, which exists
        // only from Lollipop, only on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            levelCommonWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            levelCommonWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void showLevel(LevelData data) {
        // A null result leaves the screen unchanged.
        if (data == null) {
            return;
        }
        LevelInfo levelInfo = data.getInfo();
        // Appending "" turns a null tip into the text "null" instead of passing null to setText.
        levelTipTxt.setText(levelInfo.getVip_tip() + "");
        // The HTML is loaded as UTF-8 text with an empty base URL and an empty history URL.
        levelCommonWebView.loadDataWithBaseURL("", levelInfo.getHtml_description(), "text/html", "UTF-8", "");
        // The span count equals the list size, so all levels share one row; for example, 5 levels
        // give 5 columns. Math.max keeps the count at least 1 for an empty list, because
        // GridLayoutManager rejects a smaller span count.
        levelRecyclerView.setLayoutManager(new GridLayoutManager(activity, Math.max(1, data.getList().size()), GridLayoutManager.VERTICAL, false));
        adapter.setNewData(data.getList());
    }
}
