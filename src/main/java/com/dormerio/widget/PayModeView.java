/*
 * A payment-option row with a left image, a title, a detail line and a selection mark, drawn in an
 * enabled or a disabled style. Its six state fields are filled from XML attributes in initView or
 * by the setters. Each of these then calls reset, which repaints every child view from all the
 * fields. Taps on the selection mark reach onViewClicked, which does nothing, and setData ignores
 * its argument.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.LogUtil;
import com.dormerio.R;

public class PayModeView extends ExtraBaseLayout {
    @BindView(R.id.pay_mode_detail_txt)
    TextView payModeDetailTxt;
    @BindView(R.id.pay_mode_img)
    ImageView payModeImg;
    @BindView(R.id.pay_mode_selected_img)
    ImageView payModeSelectedImg;
    @BindView(R.id.pay_mode_title_txt)
    TextView payModeTitleTxt;
    private String title = "";
    private String detail = "";
    private int leftImgResId = 0;
    private int leftImgDisableResId = 0;
    private boolean selected = false;
    private boolean disable = false;

    public PayModeView(Context context) {
        super(context);
    }

    public PayModeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayModeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by their position in the PayModeView styleable, so these indices
            // must follow that styleable's attribute order: 5 fills title, 0 detail, 3 and 2 the
            // enabled and disabled image ids, 4 selected and 1 disable.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PayModeView, 0, 0);
            // getString gives null for an attribute that is not set, and reset treats that the
            // same as an empty string.
            this.title = typedArray.getString(5);
            this.detail = typedArray.getString(0);
            if (typedArray.hasValue(3)) {
                this.leftImgResId = typedArray.getResourceId(3, 0);
            }
            if (typedArray.hasValue(2)) {
                this.leftImgDisableResId = typedArray.getResourceId(2, 0);
            }
            this.selected = typedArray.getBoolean(4, false);
            this.disable = typedArray.getBoolean(1, false);
            typedArray.recycle();
        }
        reset();
    }

    private void reset() {
        LogUtil.info(this.TAG, "leftImgDisableResId:" + this.leftImgDisableResId);
        // An empty or null title or detail leaves the text already shown rather than clearing it;
        // for example, setDetail("") after "abc" still shows "abc".
        if (!TextUtils.isEmpty(this.title)) {
            this.payModeTitleTxt.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.detail)) {
            this.payModeDetailTxt.setText(this.detail);
        }
        if (this.selected) {
            this.payModeSelectedImg.setVisibility(VISIBLE);
        } else {
            this.payModeSelectedImg.setVisibility(GONE);
        }
        // The disabled style uses #999999 for the title and the detail and shows the disabled
        // image. The return skips the enabled colours and image below, and with no disabled id
        // set, the image from the last paint stays.
        if (this.disable) {
            this.payModeTitleTxt.setTextColor(Color.parseColor("#999999"));
            this.payModeDetailTxt.setTextColor(Color.parseColor("#999999"));
            this.payModeDetailTxt.setTextColor(Color.parseColor("#999999"));
            LogUtil.info(this.TAG, "leftImgDisableResId :" + this.leftImgDisableResId);
            if (Math.abs(this.leftImgDisableResId) > 0) {
                this.payModeImg.setImageResource(this.leftImgDisableResId);
                return;
            }
            return;
        }
        this.payModeTitleTxt.setTextColor(Color.parseColor("#666666"));
        this.payModeDetailTxt.setTextColor(Color.parseColor("#999999"));
        this.payModeDetailTxt.setTextColor(Color.parseColor("#999999"));
        LogUtil.info(this.TAG, "leftImgResId :" + this.leftImgResId);
        // Math.abs lets any nonzero id through, negative included, so only 0 means "no image", and
        // then the current image is kept.
        if (Math.abs(this.leftImgResId) > 0) {
            this.payModeImg.setImageResource(this.leftImgResId);
        }
    }

    public void setDetail(String detail) {
        this.detail = detail;
        reset();
    }

    /**
     * Overrides View.setSelected without calling super, so the platform's selected state is
     * untouched and only the mark's visibility follows this flag.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        reset();
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
        reset();
    }

    public void setLefImgResId(int leftImgResId) {
        this.leftImgResId = leftImgResId;
        reset();
    }

    public void setLefImgDisableResId(int leftImgDisableResId) {
        this.leftImgDisableResId = leftImgDisableResId;
        reset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_paymode;
    }

    @Override
    public void setData(Object o) {
    }

    @OnClick({R.id.pay_mode_selected_img})
    public void onViewClicked() {
    }
}
