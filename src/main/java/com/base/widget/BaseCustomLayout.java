/*
 * Base for compound views that build their own child view. Every constructor funnels into the
 * three-argument one, which calls init. init asks the subclass for a root view, binds ButterKnife
 * fields against it, adds it as a child, and then lets the subclass configure it through initView.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomLayout<T> extends LinearLayout {
    protected final String TAG=this.getClass().getSimpleName();

    public BaseCustomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    public BaseCustomLayout(Context context) {
        this(context,null);
    }

    public BaseCustomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(AttributeSet attrs){
        // onCreateView and initView run inside the superclass constructor, so subclass field
        // initializers have not run yet when they are called.
        View rootView = onCreateView(attrs);
        ButterKnife.bind(this,rootView);
        addView(rootView);
        initView(attrs);
    }

    public abstract View onCreateView(@Nullable AttributeSet attrs);
    public abstract void initView(@Nullable AttributeSet attrs);
    public void setData(T data){};

}
