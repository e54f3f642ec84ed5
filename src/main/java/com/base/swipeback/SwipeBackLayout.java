/*
 * FrameLayout that wraps an activity's content and lets a ViewDragHelper drag it right from the
 * left edge. attachToActivity has to run first: until then content is null and tryCaptureView
 * never captures. On release, or through scrollToFinishActivity, the finishing flag is set and a
 * settle animation starts. computeScroll drives that animation and, once it ends with finishing
 * set, finishes the activity without a transition.
 */
package com.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the activity's content and lets a drag from the left edge slide it away; a slide past a
 * third of the width finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Example: with a width of 1080, a release with the left edge past 356.4 slides the content
     * out; anything less slides it back to 0.
     */
    private static final float FINISH_FRACTION = 0.33f;
    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enableGesture = true;
    /**
     * Shared between the release and scroll-to-finish paths and computeScroll; it decides whether
     * the end of a settle closes the activity or only rests the content.
     */
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Captures only the wrapped content, and only when the touch began on the left
                // edge.
                return child == content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the content between 0 and the full width, so it can never be dragged left
                // of its resting place.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Only the drag distance decides; the release velocity is ignored.
                finishing = child.getLeft() > getWidth() * FINISH_FRACTION;
                dragHelper.settleCapturedViewAt(finishing ? getWidth() : 0, 0);
                // invalidate triggers computeScroll, which steps the settle animation.
                invalidate();
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the activity's content into this layout, which then takes its place in the window.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is moved into this layout and this layout is put back into the
        // decor, so the whole content moves under the drag.
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void scrollToFinishActivity() {
        finishing = true;
        if (content == null) {
            // With no content attached there is nothing to slide, so the activity finishes right
            // away.
            activity.finish();
            return;
        }
        dragHelper.smoothSlideViewTo(content, getWidth(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enableGesture && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returns true so later events of the same gesture keep coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            // continueSettling is true while the animation runs; each frame schedules the next
            // one.
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (finishing && activity != null && !activity.isFinishing()) {
            activity.finish();
            // A zero transition, since the content has already slid off the screen.
            activity.overridePendingTransition(0, 0);
        }
    }
}
