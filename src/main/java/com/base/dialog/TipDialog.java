/*
 * Shows a tip dialog with an optional title, HTML content and an optional clickable tip line above
 * the confirm and cancel bar. The text setters only store values, while the color, size, gravity
 * and spacing setters change the bound views at once. render applies the stored text and
 * visibility and then shows the dialog, and both show and showWithButtons go through it.
 */
package com.base.dialog;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.R;

public class TipDialog extends BaseDialog {

    @BindView(R.id.title_txt)
    TextView titleTxt;

    @BindView(R.id.content_txt)
    TextView contentTxt;

    @BindView(R.id.tip_txt)
    TextView tipTxt;

    private String title;

    private String content;

    private String tip;


    public TipDialog(Context context) {
        super(context);
    }

    @Override
    public BaseBodyDialog show() {
        return render();
    }

    @Override
    public BaseDialog showWithButtons() {
        return render();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void initUI() {

    }

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The content is rendered as HTML.
     */
    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setTip(String content) {
        this.tip = content;
        return this;
    }

    public TipDialog setTitleColor(@ColorInt int color) {
        titleTxt.setTextColor(color);
        return this;
    }

    public TipDialog setContentColor(@ColorInt int color) {
        contentTxt.setTextColor(color);
        return this;
    }

    public TipDialog setTitleSize(float size) {
        titleTxt.setTextSize(size);
        return this;
    }

    public TipDialog setContentSize(float size) {
        contentTxt.setTextSize(size);
        return this;
    }

    public TipDialog setTipColor(@ColorInt int color) {
        tipTxt.setTextColor(color);
        return this;
    }

    public TipDialog setContentGravity(int gravity) {
        contentTxt.setGravity(gravity);
        return this;
    }

    public TipDialog setContentLineSpacing(float add, float mult) {
        contentTxt.setLineSpacing(add, mult);
        return this;
    }

    public TipDialog render() {
        // An empty or null title hides the title view, and the tip view follows the same rule
        // below.
        if (TextUtils.isEmpty(title)) {
            titleTxt.setVisibility(View.GONE);
        } else {
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setText(title);
        }
        // The content view is always set and never hidden, unlike the title and tip.
        contentTxt.setText(Html.fromHtml(content));
        if (TextUtils.isEmpty(tip)) {
            tipTxt.setVisibility(View.GONE);
        } else {
            tipTxt.setVisibility(View.VISIBLE);
            tipTxt.setText(tip);
        }
        // Calls BaseDialog's version directly, because this class overrides showWithButtons to
        // call render and would otherwise recurse.
        super.showWithButtons();
        return this;
    }

    public TipDialog setTipClickListener(View.OnClickListener listener) {
        tipTxt.setOnClickListener(listener);
        return this;
    }


}
