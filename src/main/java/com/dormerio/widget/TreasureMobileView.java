/*
 * Inflates a one-line layout into this LinearLayout and shows a mobile number string set by the
 * caller.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

public class TreasureMobileView extends LinearLayout {

    private TextView mobileText;

    public TreasureMobileView(Context context) {
        super(context);
        initView(context);
    }

    public TreasureMobileView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public TreasureMobileView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initView(context);
    }


    private void initView(Context context){
        // With a null parent, the XML root's layout attributes are dropped and addView applies
        // default LinearLayout params.
        View view = View.inflate(context, R.layout.widget_treasure_mobile_layout,null);

        mobileText = (TextView) view.findViewById(R.id.widget_treasure_mobile_text);

        this.addView(view);
    }


    /**
     * Sets the text as given, with no formatting or masking.
     */
    public void setTreasureMobile(String mobile){
        mobileText.setText(mobile);
    }
}
