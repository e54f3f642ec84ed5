/*
 * Wraps an inflated remaining-days layout inside this LinearLayout and exposes one setter that
 * writes text into its single TextView.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

/**
 *展示剩余日期的控件
 */

public class RemainDayView extends LinearLayout{

    private Context context;

    private TextView remainText;

    public RemainDayView(Context context) {
        super(context);
        initView(context);
    }

    public RemainDayView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public RemainDayView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initView(context);
    }


    private void initView(Context context){
        this.context = context;
        // Inflated with a null parent, so layout attributes on the XML root are dropped and
        // addView below applies this LinearLayout's default params.
        View view = View.inflate(context,R.layout.widget_remain_layout,null);

        remainText = (TextView)view.findViewById(R.id.widget_remain_day_text);

        this.addView(view);
    }


    /**
     * Shows the string as given; every constructor runs initView first, so remainText is bound
     * before this can be called.
     */
    public void setRemain(String remain){
        remainText.setText(remain);
    }
}
