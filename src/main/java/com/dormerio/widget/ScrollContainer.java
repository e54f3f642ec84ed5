/*
 * A ScrollView that decides touch interception from a GestureDetector and a scrollable flag. The
 * flag is recomputed on every scroll change from whether the view sits at the bottom, and while
 * there the events the detector reports as handled are not intercepted, so child views receive
 * them.
 */
package com.dormerio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.base.util.LogUtil;

/**
 * 支持手势滑动的ScrollView
 */

public class ScrollContainer extends ScrollView{

    private final String logTag = this.getClass().getSimpleName();

    private GestureDetector gestureDetector;

    /**
     * Starts true; rewritten by onScrollChanged and setScroll, read in onInterceptTouchEvent.
     */
    private boolean scrollable = true;

    private ScrollBottomListener scrollBottomListener;


    public ScrollContainer(Context context) {
        super(context);
        initView(context);
    }

    public ScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollContainer(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initView(context);
    }

    private void initView(Context context){
        gestureDetector = new GestureDetector(context,new ScrollGestureListener(this));
        setFadingEdgeLength(0);
    }


    @Override
    @SuppressLint({"NewApi"})
    public boolean onInterceptTouchEvent(MotionEvent event){
        // Super runs first so ScrollView keeps its own drag tracking; if the detector reports the
        // event handled the flag decides, otherwise ScrollView's own answer is returned.
        boolean ret = super.onInterceptTouchEvent(event);
        boolean figure = gestureDetector.onTouchEvent(event);
        LogUtil.debug(logTag,"ret:"+ret+",figure:"+figure+",scroll:"+scrollable);
        return figure ? scrollable : ret;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt){
        super.onScrollChanged(l, t, oldl, oldt);
        // 滑到底部后不再拦截手势
        if(getHeight() + t >= computeVerticalScrollRange()){
            scrollable = false;
        }else{
            scrollable = true;
        }
    }

    /**
     * A value set here lasts only until the next scroll change recomputes it.
     */
    public void setScroll(boolean scrollable){
        this.scrollable = scrollable;
    }



    public void setScrollBottomListener(ScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }
}
