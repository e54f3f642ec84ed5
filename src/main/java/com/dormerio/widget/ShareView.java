/*
 * Shows a tappable share-earnings label for one goods item, hiding itself when the item has no
 * share amount. onCreateView inflates the layout, either from a resource given in XML or from a
 * default. setData then fills the label and attaches a click listener that passes the item to
 * ShareInfoParser.share.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.util.ShareInfoParser;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.GoodsInfo;

public class ShareView extends ExtraBaseCustomLayout<GoodsInfo> {

    @BindView(R.id.share_txt)
    TextView shareTxt;

    public ShareView(Context context) {
        super(context);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShareView, 0, 0);
            typedArray.recycle();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShareView);
            // Attribute index 0 of the ShareView styleable is read as a layout resource; without
            // it mLayoutResId keeps whatever value it already holds.
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            typedArray.recycle();
        }
        // A non-positive id falls back to view_share; attachToRoot is false, so the returned view
        // is not attached to this layout here.
        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) : LayoutInflater.from(getContext()).inflate(R.layout.view_share, this, false);
    }

    @Override
    public void setData(final GoodsInfo item) {
        // INVISIBLE, not GONE, so the view keeps its space in the layout.
        if (item == null) {
            setVisibility(INVISIBLE);
            return;
        }
        String shareRmb = item.getShare_rmb();

        if (TextUtils.isEmpty(shareRmb) || "0.00".equals(shareRmb) || "0".equals(shareRmb)) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            // For a share_rmb of "5.00" the label reads 分享赚5.00元.
            shareTxt.setText("分享赚" + item.getShare_rmb() + "元");
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap needs the view's context to be an ExtraBaseActivity; any other
                    // context fails the cast at click time.
                    ShareInfoParser.share((ExtraBaseActivity) getContext(), item);
                }
            });
        }
    }
}
