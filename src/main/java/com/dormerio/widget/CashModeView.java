/*
 * Draws a payout-method tile: an icon and a title in a layout whose background shows selection.
 * Values come from XML attributes in initView or from setters and are stored in fields. Each
 * change calls reset, which redraws every view from those fields. The disabled flag can only be
 * set from XML.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;

/**
 * @description 提现方式样式
 */
public class CashModeView extends ExtraBaseLayout {

    @BindView(R.id.cash_mode_img)
    ImageView cashModeImg;
    @BindView(R.id.cash_mode_title_txt)
    TextView cashModeTitleTxt;
    @BindView(R.id.cash_mode_layout)
    LinearLayout cashModeLayout;

    String title = "";
    int leftImgResId = 0;
    private int leftImgDisableResId = 0;
    boolean selected = false;
    private boolean disable = false;

    public CashModeView(Context context) {
        super(context);
    }

    public CashModeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CashModeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by index into R.styleable.CashModeView, and the TypedArray is
            // recycled once they are read.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CashModeView, 0, 0);
            this.title = typedArray.getString(4);
            if (typedArray.hasValue(2)) {
                this.leftImgResId = typedArray.getResourceId(2, 0);
            }
            if (typedArray.hasValue(1)) {
                this.leftImgDisableResId = typedArray.getResourceId(1, 0);
            }

            this.selected = typedArray.getBoolean(3, false);
            this.disable = typedArray.getBoolean(0, false);

            typedArray.recycle();
        }

        // reset draws on the bound views, so they must already be bound when initView runs.
        reset();
    }

    /**
     * Empty or 0 values leave the matching view unchanged, so setTitle("") or setLefImgResId(0)
     * keeps the previous text or icon.
     */
    private void reset() {
        if (!TextUtils.isEmpty(title)) {
            cashModeTitleTxt.setText(title);
        }

        if (leftImgResId > 0) {
            cashModeImg.setImageResource(leftImgResId);
        }

        if (selected) {
            cashModeLayout.setBackgroundResource(R.drawable.shape_cash_mode_select_pressed);
            cashModeTitleTxt.setTextColor(Color.parseColor("#666666"));
        } else {
            cashModeLayout.setBackgroundResource(R.drawable.shape_cash_mode_select_normal);
            // The same grey at alpha 0x7f (127 of 255), so an unselected title looks dimmer.
            cashModeTitleTxt.setTextColor(Color.parseColor("#7f666666"));
        }

        // This check runs last and decides the icon. When disabled with a non-zero disabled id,
        // that icon replaces the one set above. When disabled with id 0, the normal icon set above
        // stays.
        if (disable) {
            if (Math.abs(leftImgDisableResId) > 0) {
                cashModeImg.setImageResource(leftImgDisableResId);
            }
        } else {
            if (Math.abs(leftImgResId) > 0) {
                cashModeImg.setImageResource(leftImgResId);
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;

        reset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cashmode;
    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        reset();
    }

    public void setLefImgResId(int lefImgResId) {
        this.leftImgResId = lefImgResId;

        reset();
    }

    public void setLefImgDisableResId(int lefImgDisableResId) {
        this.leftImgDisableResId = lefImgDisableResId;

        reset();
    }
}
