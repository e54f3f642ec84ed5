/*
 * Subclasses EditText without adding behavior: each of its three constructors only forwards its
 * arguments to the matching EditText constructor.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DoNotPasteEditText extends EditText {
	public DoNotPasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DoNotPasteEditText(Context context) {
		super(context);
	}

	public DoNotPasteEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
