/*
 * Base activity that installs a SwipeBackHelper in onCreate, forwards onPostCreate to it, and
 * exposes its SwipeBackLayout for gesture control and programmatic finishing.
 */
package com.base.swipeback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 滑动关闭的Activity基类
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    protected String tag = getClass().getSimpleName();

    private SwipeBackHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper exists only from this point on, so getSwipeBackLayout, setGestureEnabled and
        // scrollAndFinish must not run before onCreate.
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // Views missing from the activity's own hierarchy are looked up through the helper; the
        // null check covers calls made before onCreate.
        if (view == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setGestureEnabled(boolean gestureEnabled) {
        getSwipeBackLayout().setEnableGesture(gestureEnabled);
    }

    @Override
    public void scrollAndFinish() {
        TranslucentHelper.convertToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

}
