/*
 * Shows a shop-type badge: setShopType maps a type code to a label, a text colour and an icon from
 * resources, or hides the badge. The child views are looked up once in initView, and the stored
 * context supplies the resources.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

public class ShopTypeView extends LinearLayout {

    /**
     * Kept for the resource lookups in setShopType.
     */
    private Context context;


    private ImageView typeIcon;

    private TextView typeText;

    private LinearLayout typeLayout;

    public ShopTypeView(Context context) {
        super(context);
        initView(context);
    }

    public ShopTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShopTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context context
     */
    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.widget_shop_type_layout, null);

        typeText = (TextView) view.findViewById(R.id.widget_shop_type_text);
        typeIcon = (ImageView)view.findViewById(R.id.widget_shop_type_icon);
        typeLayout = (LinearLayout)view.findViewById(R.id.widget_shop_type_layout);

        this.addView(view);

    }

    public void setShopType(String shopType){
        // Constant-first equals, so a null code falls through to the hidden branch rather than
        // throwing.
        if("0".equals(shopType)){
            // Visibility is set in both known branches because an earlier unknown code may have
            // left the layout GONE.
            typeLayout.setVisibility(VISIBLE);
            typeText.setText(context.getResources().getString(R.string.shops_taobao));
            typeText.setTextColor(context.getResources().getColor(R.color.taobao));
            typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_taobao));
        }else if("1".equals(shopType)){
            typeLayout.setVisibility(VISIBLE);
            typeText.setText(context.getResources().getString(R.string.shops_tianMao));
            typeText.setTextColor(context.getResources().getColor(R.color.tianmao));
            typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_tmall));
        }else{
            // Any other code, such as "2" or an empty string, hides the badge and leaves the last
            // text and icon in place.
            typeLayout.setVisibility(GONE);
        }
    }

}
