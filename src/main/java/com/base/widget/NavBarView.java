/*
 * NavBarView is a top navigation bar with a title and an optional back button, configured from
 * NavBarView XML attributes in initView. It applies status-bar padding and a background shape,
 * then shows or hides the back image. A click on that image, wired by NavBarView_ViewBinding,
 * calls onBackPressed on the hosting activity.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.R;
import com.base.R2;
import com.base.activity.BaseActivity;
import com.base.util.StatusBarUtil;

public class NavBarView extends BaseLayout {
    @BindView(R2.id.navbar_back_img)
    ImageView navbarBackImg;
    @BindView(R2.id.navbar_title_txt)
    TextView navBarTitleTxt;

    public NavBarView(Context context) {
        super(context);
    }

    public NavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navbar;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        StatusBarUtil.applyStatusBarPadding(this);
        // Without attributes the bar has no title text and the back button is hidden.
        String title = null;
        boolean isShowBack = false;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NavBarView, 0, 0);
            title = ta.getString(R.styleable.NavBarView_nav_bar_title);
            // The back button is hidden unless nav_bar_back_show is explicitly true.
            isShowBack = ta.getBoolean(R.styleable.NavBarView_nav_bar_back_show, false);
            ta.recycle();
        }
        setBackgroundResource(R.drawable.shape_navbar);
        navBarTitleTxt.setText(title);
        if (isShowBack) {
            navbarBackImg.setVisibility(View.VISIBLE);
        } else {
            navbarBackImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick(R2.id.navbar_back_img)
    public void onViewClicked() {
        // The view's context must be a BaseActivity, otherwise this cast throws ClassCastException
        // when the back button is tapped.
        BaseActivity activity = (BaseActivity) getContext();
        activity.onBackPressed();
    }
}
