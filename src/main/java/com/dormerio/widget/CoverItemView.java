/*
 * Shows an icon with a title, plus an optional text colour and background. All four are taken once
 * from XML attributes in initView and applied straight to the views. Nothing is kept in fields, so
 * the setters write to the views directly and nothing can be redrawn from stored values.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;

/**
 * @description 封面项（图标与标题）
 */
public class CoverItemView extends ExtraBaseLayout {

    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.cover_title_txt)
    TextView coverTitleTxt;

    public CoverItemView(Context context) {
        super(context);
    }

    public CoverItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        String title = "";
        int resourceId = 0;
        int textColor = 0;
        Drawable background = null;

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CoverItemView, 0, 0);
            // getString returns null when the attribute is absent, and TextUtils.isEmpty below
            // covers both null and empty.
            title = typedArray.getString(2);

            if (typedArray.hasValue(1)) {
                resourceId = typedArray.getResourceId(1, 0);
            }

            // The default 0x00 means unset, so a colour of exactly 0 (fully transparent) given in
            // XML is also ignored.
            textColor = typedArray.getColor(3, 0x00);

            background = typedArray.getDrawable(0);

            typedArray.recycle();
        }

        if (!TextUtils.isEmpty(title)) {
            coverTitleTxt.setText(title);
        }

        // Opaque colours are negative as int, for example 0xFF333333, hence the non-zero test
        // rather than a plain > 0 test.
        if (textColor != 0) {
            coverTitleTxt.setTextColor(textColor);
        } 

        if (resourceId > 0) {
            coverImg.setImageResource(resourceId);
        }

        if (background != null) {
            // The background goes on the whole layout, not on the icon or the title.
            setBackground(background);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cover_item;
    }

    @Override
    public void setData(Object obj) {

    }

    public void setTitle(String title) {
        // Empty or null titles are ignored, so the previous text stays.
        if (!TextUtils.isEmpty(title)) {
            coverTitleTxt.setText(title);
        }
    }

    public void setLeftImgResId(int resId) {
        // Ids of 0 or below are ignored, and the current image stays.
        if (resId > 0) {
            coverImg.setImageResource(resId);
        }
    }
}
