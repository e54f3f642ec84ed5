/*
 * Base for views whose content comes from a layout resource. The constructors chain to the
 * three-argument form, which inflates getLayoutId() straight into this LinearLayout, binds
 * ButterKnife fields to it, and then calls initView with the XML attributes. setData is an empty
 * hook that subclasses may override.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public abstract class BaseLayout<T> extends LinearLayout {

    protected final String TAG=this.getClass().getSimpleName();

    @LayoutRes
    protected abstract int getLayoutId();

    public BaseLayout(Context context) {
        this(context,null);
    }

    public BaseLayout(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BaseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs){
        // A layout id of 0 skips inflation and binding, leaving initView to build the content
        // itself. getLayoutId and initView run during construction, before subclass fields are
        // initialized.
        if(getLayoutId()!=0){
            ButterKnife.bind(this,View.inflate(getContext(),getLayoutId(),this));
        }
        initView(attrs);
    }

    protected abstract void initView(@Nullable AttributeSet attrs);



    public void setData(T data){};
}
