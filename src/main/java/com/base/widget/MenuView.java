/*
 * MenuView is a settings-style row made of an optional left icon, a title, a detail text, an
 * arrow, a switch image and three separator lines. initView reads the MenuView XML attributes once
 * and applies them to views that MenuView_ViewBinding fills in, so binding must happen before
 * initView runs. After that, the setItem overloads can reconfigure the icon, text, arrow and
 * separators at runtime, all funnelling into the seven-argument version. setSwitchStatus only
 * swaps the switch image, and the two getters hand out the title and detail TextViews for direct
 * changes.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.R;
import com.base.R2;
import com.base.util.LogUtil;

public class MenuView extends BaseLayout {
    @BindView(R2.id.menu_top_view)
    View menuTopView;
    @BindView(R2.id.menu_icon_img)
    ImageView menuIconImg;
    @BindView(R2.id.menu_title_txt)
    TextView menuTitleTxt;
    @BindView(R2.id.menu_detail_txt)
    TextView menuDetailTxt;
    @BindView(R2.id.menu_arrow_img)
    ImageView menuArrowImg;
    /**
     * One of two alternative bottom separators: setItem shows this one for types 0 and 1 and
     * menuBottomView for types 2 and 3, never both at once.
     */
    @BindView(R2.id.menu_bottom2_view)
    View menuBottom2View;
    @BindView(R2.id.menu_bottom_view)
    View menuBottomView;
    @BindView(R2.id.menu_switch_img)
    ImageView menuSwitchImg;

    public MenuView(Context context) {
        super(context);
    }

    public MenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_menu;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // These defaults apply when the view is built in code without attributes: empty title, no
        // icon, no arrow, no switch and no colors.
        String title = "";
        String detail = "";
        int iconId = 0;
        boolean arrow = false;
        boolean switchBtn = false;
        int titleColor = 0;
        int detailColor = 0;
        if (attrs != null) {
            // The TypedArray must be released with recycle() once every value has been read, which
            // is why recycle is the last call in this block.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MenuView, 0, 0);
            title = ta.getString(R.styleable.MenuView_menu_title);
            detail = ta.getString(R.styleable.MenuView_menu_detail);
            // The hasValue check keeps iconId at 0 when the attribute is absent, and 0 later means
            // the icon is hidden.
            if (ta.hasValue(R.styleable.MenuView_menu_img_left)) {
                iconId = ta.getResourceId(R.styleable.MenuView_menu_img_left, 0);
            }
            // Inflated from XML, the arrow defaults to shown (true), while the no-attribute path
            // above defaults it to hidden.
            arrow = ta.getBoolean(R.styleable.MenuView_menu_arrow, true);
            switchBtn = ta.getBoolean(R.styleable.MenuView_menu_switch, false);
            // Colors are read as resource ids. A literal color value in XML is not a reference, so
            // getResourceId returns the default 0 and no color is applied.
            titleColor = ta.getResourceId(R.styleable.MenuView_menu_title_color, 0);
            detailColor = ta.getResourceId(R.styleable.MenuView_menu_detail_color, 0);
            ta.recycle();
        }
        // getString returns null for a missing attribute, so null is turned into an empty title.
        menuTitleTxt.setText(title == null ? "" : title);
        // An empty detail leaves whatever text and visibility the layout gives the detail view.
        // setItem, by contrast, hides it.
        if (!TextUtils.isEmpty(detail))
            menuDetailTxt.setText(detail);
        // True for any nonzero id, the same test as iconId != 0.
        if (Math.abs(iconId) > 0) {
            menuIconImg.setVisibility(View.VISIBLE);
            menuIconImg.setImageResource(iconId);
        } else {
            menuIconImg.setVisibility(View.GONE);
        }
        if (arrow)
            menuArrowImg.setVisibility(View.VISIBLE);
        else
            menuArrowImg.setVisibility(View.GONE);
        if (switchBtn)
            menuSwitchImg.setVisibility(View.VISIBLE);
        else
            menuSwitchImg.setVisibility(View.GONE);

        LogUtil.info(TAG, "titleColor:" + titleColor + ",detailColor:" + detailColor);
        // Each nonzero id is resolved to an actual color through Resources before it is applied,
        // and 0 keeps the layout's color.
        if (titleColor!=0)
            menuTitleTxt.setTextColor(getResources().getColor(titleColor));
        if (detailColor!=0)
            menuDetailTxt.setTextColor(getResources().getColor(detailColor));
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Each convenience overload fills in the missing arguments: icon 0 (hidden), the two false
     * flags and, where absent, type 0.
     */
    public void setItem(String title, String detail, boolean isShowArrow, int type) {
        setItem(0, title, detail, isShowArrow, false,false, type);
    }

    public void setItem(int iconId, String title, String detail, boolean isShowArrow) {
        setItem(iconId, title, detail, isShowArrow, false,false, 0);
    }

    public void setItem(int iconId, String title, String detail, boolean isShowArrow, int type) {
        setItem(iconId, title, detail, isShowArrow, false,false, type);
    }

    /**
     * 设置Item，type（0~3）决定上下分隔线的显示组合，其他值不改变分隔线
     */
    public void setItem(int iconId, String title, String detail, boolean isShowArrow,
                        boolean isHasSwitch,boolean isInput, int type) {
        // An icon id of 0 hides the icon. Any other id is loaded and shown.
        if (iconId == 0) {
            menuIconImg.setVisibility(View.GONE);
        } else {
            menuIconImg.setImageResource(iconId);
            menuIconImg.setVisibility(View.VISIBLE);
        }
        menuTitleTxt.setText(title);
        // Unlike initView, an empty or null detail hides the detail view. A later call with text
        // shows it again.
        if (TextUtils.isEmpty(detail)) {
            menuDetailTxt.setVisibility(View.GONE);
        } else {
            menuDetailTxt.setVisibility(View.VISIBLE);
            menuDetailTxt.setText(detail);
        }
        if (isShowArrow) {
            menuArrowImg.setVisibility(View.VISIBLE);
        } else {
            menuArrowImg.setVisibility(View.GONE);
        }
        // Each case sets all three separators. For example, type 1 shows the top line and
        // menuBottom2View and hides menuBottomView, while type 2 shows only menuBottomView.
        switch (type) {
            case 0:
                menuTopView.setVisibility(View.GONE);
                menuBottomView.setVisibility(View.GONE);
                menuBottom2View.setVisibility(View.VISIBLE);
                break;
            case 1:
                menuTopView.setVisibility(View.VISIBLE);
                menuBottomView.setVisibility(View.GONE);
                menuBottom2View.setVisibility(View.VISIBLE);
                break;
            case 2:
                menuTopView.setVisibility(View.GONE);
                menuBottomView.setVisibility(View.VISIBLE);
                menuBottom2View.setVisibility(View.GONE);
                break;
            case 3:
                menuTopView.setVisibility(View.VISIBLE);
                menuBottomView.setVisibility(View.VISIBLE);
                menuBottom2View.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the image changes here. Whether the switch is visible at all is decided once in
     * initView from the menu_switch attribute.
     */
    public void setSwitchStatus(boolean isChecked) {
        if (isChecked) {
            menuSwitchImg.setImageResource(R.mipmap.icon_switch_open);
        } else {
            menuSwitchImg.setImageResource(R.mipmap.icon_switch_close);
        }
    }

    /**
     * Returns the bound view itself, so callers can change its text or style directly after
     * setItem.
     */
    public TextView getDetailView() {
        return menuDetailTxt;
    }

    public TextView getMenuTitleTxt() {
        return menuTitleTxt;
    }
}
