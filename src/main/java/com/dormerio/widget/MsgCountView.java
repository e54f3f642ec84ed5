/*
 * Shows a message count as text in a badge whose text color and background can be set from XML
 * attributes; setData writes the given number into the text view.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;

public class MsgCountView extends ExtraBaseLayout<Integer> {
    @BindView(R.id.msg_count_txt)
    TextView msgCountTxt;

    /************************
     * Init
     *********************/

    public MsgCountView(Context context) {
        super(context);
    }

    public MsgCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Zero means unset for both values, so a view with no attributes keeps the layout's
        // defaults.
        int backgroundResId = 0;
        int textColor = 0;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MsgCountView, 0, 0);

            // index 0: background resource, index 1: text color
            backgroundResId = typedArray.getResourceId(0, 0);
            textColor = typedArray.getColor(1, 0);
            typedArray.recycle();
        }

        // A color of 0, fully transparent black, cannot be chosen through the attribute, since it
        // is treated as no color.
        if (textColor != 0) {
            msgCountTxt.setTextColor(textColor);
        }

        // getResourceId returns 0 when the attribute is absent, so any nonzero id is applied.
        if (Math.abs(backgroundResId) > 0) {
            msgCountTxt.setBackgroundResource(backgroundResId);
        }
    }

    /**********************
     * Data
     *********************/

    @Override
    public void setData(Integer msgCount) {
        // Concatenation turns a null count into the text "null" instead of throwing.
        msgCountTxt.setText(msgCount+"");
    }

    /**********************
     * Get
     *********************/

    @Override
    protected int getLayoutId() {
        return R.layout.view_msgcount;
    }
}
