/*
 * An input field with an optional leading icon, configured from XML attributes. initView reads the
 * hint, colours, left margin, maximum length, digits-only flag, password flag and filter regex,
 * then applies them to the inner EditText. The length and regex limits are combined into one
 * InputFilter array sized to the filters present. getInputEdit exposes the EditText for reading
 * its text and for further setup.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.R;
import com.base.input.filter.RegexInputFilter;
import com.base.util.LogUtil;

public class InputEditView extends BaseLayout {

    @BindView(R.id.input_edit_left_img)
    ImageView leftImg;

    @BindView(R.id.input_edit)
    EditText inputEdit;

    public InputEditView(Context context) {
        super(context);
    }

    public InputEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_input_edit;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

        // These defaults mean "not set": 0 for ids, colours and length, empty strings for the hint
        // and regex, and false for the flags.
        int leftImgResId=0;
        int hintColor=0;
        int textColor=0;
        String hint="";
        int textLeftMargin=0;
        int maxLength=0;
        boolean onlyNumber=false;
        boolean password=false;
        String filterRegex="";
        if(attrs!=null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputEditView, 0, 0);

            // getString returns null when the attribute is absent, and TextUtils.isEmpty treats
            // null the same as empty.
            hint = typedArray.getString(R.styleable.InputEditView_input_edit_hint_text);
            if(typedArray.hasValue(R.styleable.InputEditView_input_edit_left_img)) {
                leftImgResId = typedArray.getResourceId(R.styleable.InputEditView_input_edit_left_img, 0);
            }
            hintColor = typedArray.getColor(R.styleable.InputEditView_input_edit_hint_color, 0);
            textColor = typedArray.getColor(R.styleable.InputEditView_input_edit_text_color, 0);
            textLeftMargin = typedArray.getDimensionPixelSize(R.styleable.InputEditView_input_edit_text_left_margin, 0);
            maxLength = typedArray.getInt(R.styleable.InputEditView_input_edit_max_length,0);
            onlyNumber = typedArray.getBoolean(R.styleable.InputEditView_input_edit_only_number,false);
            password = typedArray.getBoolean(R.styleable.InputEditView_input_edit_input_type_password,false);
            filterRegex = typedArray.getString(R.styleable.InputEditView_input_edit_filter_regex);

            typedArray.recycle();
        }

        // When no attributes are given, this logs the defaults.
        LogUtil.info(TAG,"leftImgResId:"+leftImgResId+",hint:"+hint+",hintColor:"+hintColor);
        if(leftImgResId>0) {
            leftImg.setImageResource(leftImgResId);
        }

        if(!TextUtils.isEmpty(hint)) {inputEdit.setHint(hint);}
        if(hintColor!=0) {inputEdit.setHintTextColor(hintColor);}
        if(textColor!=0) {inputEdit.setTextColor(textColor);}
        // With the default margin of 0 this branch still runs. The EditText's layout params are
        // therefore replaced by MATCH_PARENT by WRAP_CONTENT whenever the margin is 0 or more,
        // overriding the params from the layout file.
        if(textLeftMargin>=0){
            LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(textLeftMargin,0,0,0);
            inputEdit.setLayoutParams(layoutParams);
        }

        // Counting first sizes the array exactly. For example, maxLength 20 plus a regex gives two
        // slots, with the length filter at 0 and the regex filter at 1; a regex alone uses slot 0.
        int filterSize=0;
        if(maxLength>0){
            filterSize++;
        }
        if(!TextUtils.isEmpty(filterRegex)){
            filterSize++;
        }
        if(filterSize>0){
            InputFilter[] inputFilters=new InputFilter[filterSize];
            if(maxLength>0){
                int index=0;
                inputFilters[index]=new InputFilter.LengthFilter(maxLength);
            }
            LogUtil.info(TAG,"filterRegex:"+filterRegex);
            if(!TextUtils.isEmpty(filterRegex)){
                // the regex filter follows the length filter only when one is present
                int index=maxLength>0?1:0;
                inputFilters[index]=new RegexInputFilter(filterRegex);
            }

            // setFilters replaces the EditText's filter array as a whole, so these filters are not
            // added to existing ones.
            inputEdit.setFilters(inputFilters);
        }

        if(onlyNumber){
            // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign.
            inputEdit.setKeyListener(new DigitsKeyListener(false,true));
        }

        if(password){
            // Combining the text class with the password variation masks the typed characters.
            inputEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    @Override
    public void setData(Object data) {

    }
}
