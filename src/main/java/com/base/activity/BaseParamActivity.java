/*
 * Reads a serializable ActivityParamBean from the intent extra "activity_param" before the layout
 * is built. It starts other screens with the same extra, so a screen launched through these
 * methods receives what the caller put in.
 */
package com.base.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.base.bean.ActivityParamBean;

public abstract class BaseParamActivity extends BaseSoftInputActivity {
    protected ActivityParamBean activityParam;

    /**
     * 获取参数
     *
     * @return
     */
    public ActivityParamBean getActivityParam() {
        // activityParam is null only before initBaseBefore has run; the new bean returned then is
        // not stored.
        if (activityParam == null) {
            return new ActivityParamBean();
        }
        return activityParam;
    }

    @Override
    protected void initBaseBefore() {
        super.initBaseBefore();
        // Read in initBaseBefore, so the parameters are available to every later hook, including
        // initBaseAfter and init.
        activityParam = (ActivityParamBean) getIntent().getSerializableExtra("activity_param");

        // An intent without the extra yields an empty bean, so activityParam is non-null from here
        // on.
        if (activityParam == null) {
            activityParam = new ActivityParamBean();
        }
    }

    public void launchActivity(Class<?> activity) {
        launchActivityWithParam(activity, null);
    }

    /**
     * 启动页面并传递url
     *
     * @param activity
     * @param url
     */
    public void launchActivityWithUrl(Class<?> activity, String url) {
        launchActivityWithTitleAndUrl(activity, null, url);
    }


    /**
     * 启动页面并传递标题和url，url为空时不启动
     *
     * @param activity
     * @param title
     * @param url
     */
    public void launchActivityWithTitleAndUrl(Class<?> activity, String title, String url) {
        // A null or empty url returns without launching: launchActivityWithUrl(X, "") does
        // nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ActivityParamBean activityParamBean = new ActivityParamBean();
        activityParamBean.setUrl(url);
        activityParamBean.setTitle(title);
        launchActivityWithParam(activity, activityParamBean);
    }

    /**
     * 启动传参数
     *
     * @param activity
     * @param param
     */
    public void launchActivityWithParam(Class<?> activity, ActivityParamBean param) {
        // this.activity is the field holding the current screen; the parameter of the same name is
        // the target class. A null param starts the target without the extra, and the target then
        // builds an empty bean.
        Intent intent = new Intent(this.activity, activity);
        if (param != null) {
            intent.putExtra("activity_param", param);
        }
        this.activity.startActivity(intent);
    }
}
