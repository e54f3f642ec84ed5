/*
 * Shows the feedback screen, with a title bar and a back button; its only setup is setting the
 * title from a string resource.
 */
package com.dormerio.activity;

import com.dormerio.R;

/**
 * 意见反馈Activity
 *
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initContent() {
        setTitle(R.string.title_feedback);
    }
}
