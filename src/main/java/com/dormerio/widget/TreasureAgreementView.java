/*
 * An agreement row whose checkbox-style icon reflects a flag stored through SpUtil under one key,
 * with "1" meaning agreed. Tapping the holder flips the stored flag and swaps the icon; tapping
 * the text navigates to the agreement page through SkipUtil. The icon is first set from the stored
 * flag when the view is built.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.common.UrlConfig;
import com.base.util.SpUtil;
import com.dormerio.common.util.SkipUtil;

public class TreasureAgreementView extends LinearLayout {

    Context context;

    private TextView agreeText;

    private LinearLayout agreeLayout;

    ImageView agreeIcon;

    public TreasureAgreementView(Context context) {
        super(context);
        initView(context);
    }

    public TreasureAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TreasureAgreementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        View view = View.inflate(this.context, R.layout.widget_treasure_agreement_layout, null);

        agreeText = (TextView) view.findViewById(R.id.widget_treasure_agreement_text);

        agreeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field rather than the final parameter; both hold the same context once
                // initView has run.
                SkipUtil.navigate(TreasureAgreementView.this.context, 4, "夺宝服务协议", UrlConfig.getUrl("treasureagreement"), "", 0);
            }
        });

        agreeIcon = (ImageView)view.findViewById(R.id.widget_treasure_agreement_icon);

        agreeLayout = (LinearLayout)view.findViewById(R.id.widget_treasure_agreement_holder);

        agreeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on each tap so the toggle works from the stored value, not from a cached
                // copy.
                String agree = SpUtil.getString("treasure_agreement_agree");
                if("1".equals(agree)){
                    SpUtil.putString("treasure_agreement_agree","0");
                    agreeIcon.setImageResource(R.drawable.icon_gou_hui);
                }else{
                    SpUtil.putString("treasure_agreement_agree","1");
                    agreeIcon.setImageResource(R.drawable.icon_gou_gray);
                }


            }
        });

        // Icon mapping matches the click handler: "1" shows icon_gou_gray, anything else
        // icon_gou_hui.
        String agree = SpUtil.getString("treasure_agreement_agree");
        if("1".equals(agree)){
            agreeIcon.setImageResource(R.drawable.icon_gou_gray);
        }else{
            agreeIcon.setImageResource(R.drawable.icon_gou_hui);
        }

        addView(view);
    }
}
