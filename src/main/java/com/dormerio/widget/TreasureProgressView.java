/*
 * Shows progress towards a total: showProgressStyle derives an integer percentage from total and
 * done, feeds it to a ProgressBar and, per style, fills the percent, total and remaining texts.
 * showProgress is the style-0 shortcut. All child views are bound once in bindViews during
 * construction, before any of these calls.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormerio.R;

public class TreasureProgressView extends LinearLayout {

    private Context context;

    private TextView percentText;

    private ProgressBar progressBar;

    private LinearLayout progressLayout;

    private TextView totalText;

    private TextView remainText;

    public TreasureProgressView(Context context) {
        super(context);
        initView(context);
    }

    public TreasureProgressView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public TreasureProgressView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initView(context);
    }

    private void initView(Context context){
        this.context=context;

        View view = View.inflate(context,R.layout.widget_treasure_progress_layout,null);

        // Explicit params because inflating with a null parent drops the root's own; the content
        // spans the width and wraps its height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        bindViews(view);

        this.addView(view);
    }


    private void bindViews(View view){
        percentText = (TextView) view.findViewById(R.id.activity_product_detail_treasure_percent_text);
        progressBar = (ProgressBar) view.findViewById(R.id.activity_product_detail_precent_progress);
        progressLayout = (LinearLayout) view.findViewById(R.id.activity_product_detail_treasure_detail_layout);
        totalText = (TextView)view.findViewById(R.id.activity_product_detail_treasure_total_text);
        remainText = (TextView)view.findViewById(R.id.widget_remain_day_text);
    }


    public void showProgress(int total,int done){
        showProgressStyle(total, done, 0);
    }


    public void showProgressStyle(int total,int done,int dstyle){

        // Integer division truncates: done 37 of total 120 gives 3700 / 120 = 30. A total of 0
        // throws ArithmeticException.
        int percent = done * 100 / total;

        // The bar receives the percentage scaled by 100, so 30% is passed as 3000.
        progressBar.setProgress(percent*100);

        int remain = total-done;
        // Style 0 shows the percent text; style 1 hides it. Any other style updates only the bar
        // and leaves the texts as they were.
        switch(dstyle){
            case 0:
                percentText.setText("夺宝进度"+percent+"%");
                totalText.setText("总需"+total+"人次");
                remainText.setText(remain+"");
                percentText.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                totalText.setText("总需"+total+"人次");
                remainText.setText(remain+"");
                percentText.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                break;
        }

    }
}
