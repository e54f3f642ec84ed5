package com.base.activity;

import android.content.Intent;
import android.net.Uri;

import com.base.interfaces.IBasePresenter;

/**
 * 业务基类，宿主
 *
 * @param <T> p层
 */
public abstract class BaseActivity<T extends IBasePresenter> extends BaseMVPActivity<T> {


    /**
     * No-op in this class.
     */
    public void setPageTitle(String title) {

    }

    /**
     * Opens a web page; the app's screens open it in their own web view.
     */
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
