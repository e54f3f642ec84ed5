/*
 * A placeholder view for empty content. It inflates view_empty with an image, a title and a button
 * bound by ButterKnife, and shows or hides itself through showEmpty and hideEmpty. The setters
 * return this so calls can be chained, for example
 * setImageResource(id).setTitle(text).setBtn(label, listener). getEmptyView returns the view
 * itself.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.R;

public class EmptyView extends BaseEmptyView {

    @BindView(R.id.empty_img)
    ImageView emptyImg;

    @BindView(R.id.empty_txt)
    TextView emptyTxt;

    @BindView(R.id.empty_btn_view)
    BtnView emptyBtnView;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_empty;
    }

    @Override
    public void showEmpty() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void hideEmpty() {
        this.setVisibility(GONE);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    public EmptyView setImageResource(int resId){
        // Resource ids of 0 or below hide the image instead of loading it.
        if(resId>0) {
            emptyImg.setVisibility(VISIBLE);
            emptyImg.setImageResource(resId);
        }else{
            emptyImg.setVisibility(GONE);
        }
        return this;
    }

    public EmptyView setTitle(CharSequence title){
        // An empty or null title leaves the current text unchanged rather than clearing it; use
        // setTitleVisibility to hide it.
        if(!TextUtils.isEmpty(title)) {
            emptyTxt.setText(title);
        }
        return this;
    }

    public EmptyView setTitleVisibility(int visibility){
        emptyTxt.setVisibility(visibility);
        return this;
    }

    public EmptyView setBtn(CharSequence text, View.OnClickListener listener){
        if(!TextUtils.isEmpty(text)) {
            // A null listener keeps any listener set earlier, so setBtn(text) only relabels and
            // shows the button.
            if(listener!=null) {
                emptyBtnView.setOnClickListener(listener);
            }
            emptyBtnView.setVisibility(VISIBLE);
            emptyBtnView.setText(text);
        }else{
            emptyBtnView.setVisibility(GONE);
        }
        return this;
    }

    public EmptyView setBtn(CharSequence text){
        setBtn(text,null);
        return this;
    }

    public EmptyView setBtnVisibility(int visibility){
        emptyBtnView.setVisibility(visibility);
        return this;
    }

    public ImageView getEmptyImg() {
        return emptyImg;
    }

    public TextView getEmptyTxt() {
        return emptyTxt;
    }

    public BtnView getEmptyBtnView() {
        return emptyBtnView;
    }

    @Override
    public EmptyView getEmptyView(){return this;}


    @Override
    public void setData(Object data) {

    }
}
