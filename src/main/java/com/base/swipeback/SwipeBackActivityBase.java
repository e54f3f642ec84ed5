package com.base.swipeback;

/**
 * SwipeBackActivity implements this by delegating to the layout from its SwipeBackHelper.
 */
public interface SwipeBackActivityBase {

    void setGestureEnabled(boolean gestureEnabled);

    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    SwipeBackLayout getSwipeBackLayout();

    void scrollAndFinish();

}
