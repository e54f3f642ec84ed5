/*
 * Shows a sales-volume figure, hiding the whole row when there is nothing to show. setVolume and
 * setVolumeWihte share the same visibility rule; the latter also turns the label and value text
 * white.
 */
package com.dormerio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

/**
 *展示销量的控件
 */

public class VolumeView extends LinearLayout{

    /**
     * Used only for colour lookups in setVolumeWihte.
     */
    private Context context;

    private LinearLayout volumeLayout;

    private TextView volumeText;

    private TextView volumeLabel;

    public VolumeView(Context context) {
        super(context);
        initView(context);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs,defStyle);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;

        View v = View.inflate(context,R.layout.widget_volume_layout,null);

        volumeText = (TextView)v.findViewById(R.id.widget_volume_text);
        volumeLabel = (TextView)v.findViewById(R.id.widget_volume_label_text);
        volumeLayout = (LinearLayout)v.findViewById(R.id.widget_volume_layout);

        this.addView(v);
    }

    public void setVolume(String volume){
        // Null or empty and the literal "0" both hide the row; other strings, such as "00", are
        // shown unchanged.
        if(TextUtils.isEmpty(volume)){
            volumeLayout.setVisibility(View.GONE);
        }else if("0".equals(volume)){
            volumeLayout.setVisibility(View.GONE);
        }else{
            volumeLayout.setVisibility(View.VISIBLE);
            // The text is only written in the visible branch, so a hidden row keeps its previous
            // value.
            volumeText.setText(volume);
        }
    }

    //以白色文字显示销量
    public void setVolumeWihte(String volume){
        // Colours are set before the value check and never reset, so later setVolume calls keep
        // the white text even if this call hid the row.
        volumeLabel.setTextColor(context.getResources().getColor(R.color.white));
        volumeText.setTextColor(context.getResources().getColor(R.color.white));
        if(TextUtils.isEmpty(volume)){
            volumeLayout.setVisibility(View.GONE);
        }else if("0".equals(volume)){
            volumeLayout.setVisibility(View.GONE);
        }else{
            volumeLayout.setVisibility(View.VISIBLE);
            volumeText.setText(volume);
        }
    }
}
