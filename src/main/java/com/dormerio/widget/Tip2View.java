/*
 * Shows a title line and a hint line, each of which can be preset from XML attributes and replaced
 * later. setTitle and setHint ignore empty input and keep the current text. setData writes its
 * argument into the title line with no check.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;

public class Tip2View extends ExtraBaseLayout<String> {

    @BindView(R.id.tip_txt)
    TextView tipTxt;
    @BindView(R.id.hint_txt)
    TextView hintTxt;

    public Tip2View(Context context) {
        super(context);
    }

    public Tip2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Tip2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tip_2;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        String tip = "";
        String hint = "";
        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Tip2View, 0, 0);
            // Styleable index 1 supplies the title and index 0 the hint; a missing attribute
            // yields null, which the empty checks below skip, leaving the layout's own text.
            tip = typedArray.getString(1);
            hint = typedArray.getString(0);
            typedArray.recycle();
        }

        if(!TextUtils.isEmpty(tip))
            tipTxt.setText("" + tip);

        if(!TextUtils.isEmpty(hint))
            hintTxt.setText("" + hint);
    }

    /**
     * 设置提示
     * @param hint
     */
    public void setHint(String hint){
        if(!TextUtils.isEmpty(hint))
            hintTxt.setText("" + hint);
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(String title){
        if(!TextUtils.isEmpty(title))
            tipTxt.setText("" + title);
    }

    @Override
    public void setData(String backPrice) {
        // Unlike setTitle there is no empty check, so an empty string clears the title and null
        // shows the text "null".
        tipTxt.setText("" + backPrice);
    }
}
