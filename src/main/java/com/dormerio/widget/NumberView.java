/*
 * Presents three fixed choices, 10, 20 and 40, as tappable text buttons, with one highlighted at a
 * time. A tap is ignored until setOnNumberListener has supplied a listener. After that, the tapped
 * button is highlighted through setSelectedIndex and its number is passed to onNumberSelected.
 * Callers can also set the highlight directly with setSelectedIndex, and fillNumbers writes the
 * button labels.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

public class NumberView extends LinearLayout {
	private TextView button10;
	private TextView button20;
	private TextView button40;
	private Context context;
	/**
	 * Cached once in initView so setSelectedIndex can fetch drawables and colors without looking
	 * up the resources again.
	 */
	private Resources resources;
	/**
	 * Null until setOnNumberListener runs, and while it is null the button handlers do nothing,
	 * not even change the highlight.
	 */
	OnNumberListener numberListener;

	public NumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NumberView(Context context) {
		super(context);
		initView(context);
	}

	public NumberView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.resources = context.getResources();
		View view = View.inflate(context, R.layout.view_number, null);
		button10 = (TextView) view.findViewById(R.id.button_10);
		button20 = (TextView) view.findViewById(R.id.button_20);
		button40 = (TextView) view.findViewById(R.id.button_40);
		button10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The highlight is updated before the listener is told, so a listener that reads
				// the view already sees the new selection. Index 1 pairs with the value 10.
				if (numberListener != null) {
					setSelectedIndex(1);
					numberListener.onNumberSelected(10);
				}
			}
		});
		button20.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numberListener != null) {
					setSelectedIndex(2);
					numberListener.onNumberSelected(20);
				}
			}
		});
		button40.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (numberListener != null) {
					setSelectedIndex(3);
					numberListener.onNumberSelected(40);
				}
			}
		});
		addView(view);
	}

	/**
	 * initView sets no text, so until this runs the buttons keep whatever text the layout gives
	 * them.
	 */
	public void fillNumbers() {
		this.button10.setText("10");
		this.button20.setText("20");
		this.button40.setText("40");
	}

	/**
	 * Index 1, 2 or 3 gives the 10, 20 or 40 button the searched background and red text, and sets
	 * the other two to the unsearched background and gray text. Index 0 and every other value
	 * reset all three. For example, setSelectedIndex(2) leaves only the 20 button red.
	 */
	public void setSelectedIndex(int index){
		switch (index) {
		case 0:
			this.button10.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button20.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button40.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button10.setTextColor(resources.getColor(R.color.text_gray));
			this.button20.setTextColor(resources.getColor(R.color.text_gray));
			this.button40.setTextColor(resources.getColor(R.color.text_gray));
			break;
		case 1:
			this.button10.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_searched));
			this.button20.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button40.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button10.setTextColor(resources.getColor(R.color.text_red));
			this.button20.setTextColor(resources.getColor(R.color.text_gray));
			this.button40.setTextColor(resources.getColor(R.color.text_gray));
			break;
		case 2:
			this.button10.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button20.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_searched));
			this.button40.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button10.setTextColor(resources.getColor(R.color.text_gray));
			this.button20.setTextColor(resources.getColor(R.color.text_red));
			this.button40.setTextColor(resources.getColor(R.color.text_gray));
			break;
		case 3:
			this.button10.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button20.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button40.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_searched));
			this.button10.setTextColor(resources.getColor(R.color.text_gray));
			this.button20.setTextColor(resources.getColor(R.color.text_gray));
			this.button40.setTextColor(resources.getColor(R.color.text_red));
			break;
		default:
			this.button10.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button20.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button40.setBackgroundDrawable(resources.getDrawable(R.drawable.button_key_unsearched));
			this.button10.setTextColor(resources.getColor(R.color.text_gray));
			this.button20.setTextColor(resources.getColor(R.color.text_gray));
			this.button40.setTextColor(resources.getColor(R.color.text_gray));
			break;
		}
	}

	/**
	 * Replaces any previous listener; passing null makes the buttons ignore taps again.
	 */
	public void setOnNumberListener(OnNumberListener numberListener) {
		this.numberListener = numberListener;
	}

}
