/*
 * A quantity stepper: minus and plus buttons change a count held in a field, mirror it in a
 * TextView and report each change to an optional listener. Button presses keep the count between 1
 * and 500; setCount writes any value straight through without calling the listener.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

public class SpinEditView extends LinearLayout {


    private Button minusButton;

    TextView countText;

    private Button plusButton;

    /**
     * Starts at 1, but countText shows whatever the layout gives until setCount or a button press
     * updates it.
     */
    int count = 1;

    AddSubtractListener listener;

    public SpinEditView(Context context) {
        super(context);
        initView(context);
    }

    public SpinEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpinEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.widget_spinedit_layout, null);

        countText = (TextView) view.findViewById(R.id.activity_shopping_count_text);

        minusButton = (Button) view.findViewById(R.id.activity_spinedit_minus);
        plusButton = (Button) view.findViewById(R.id.activity_spinedit_plus);
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No decrement at 1, so pressing minus there neither changes the text nor calls
                // the listener.
                if(count!=1) {
                    count--;
                    countText.setText("" + count);
                    if(listener!=null)
                        listener.onCountChanged(count);
                }
            }
        });

        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the increment: 499 becomes 500, after which further presses do
                // nothing.
                if (count <= 499) {
                    count++;
                    countText.setText("" + count);
                    if(listener!=null)
                        listener.onCountChanged(count);
                }
            }
        });

        addView(view);
    }

    public void setCount(int count){
        this.count = count;
        countText.setText(""+count);
    }


    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnAddSubtractListener(AddSubtractListener injection){
        listener = injection;
    }
}
