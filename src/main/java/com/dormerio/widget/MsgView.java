/*
 * Message entry view that combines an optional label with a count badge. The badge appears only
 * for a logged-in user whose stored message count is above zero. setData ignores its argument and
 * rereads login state and count on each call. initView calls it once so the badge is correct on
 * first display.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.base.widget.BaseLayout;
import com.dormerio.R;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.LoginHelper;

public class MsgView extends BaseLayout {
    @BindView(R.id.msg_txt)
    TextView msgTxt;
    @BindView(R.id.msg_count_view)
    MsgCountView msgCountView;

    /************************
     * Init
     *********************/

    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // With no attributes the label stays hidden; with attributes it defaults to shown unless
        // the first styleable attribute is false.
        boolean isShowMsgTxt = false;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MsgView, 0, 0);
            isShowMsgTxt = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }

        if (isShowMsgTxt) {
            msgTxt.setVisibility(VISIBLE);
        } else {
            msgTxt.setVisibility(GONE);
        }
        setData(null);
    }

    /**********************
     * Data
     *********************/

    @Override
    public void setData(Object data) {
        // A logged-out user always gets 0, so the badge hides even if a count is still stored.
        int msgCount = 0;
        if (LoginHelper.getInstance().isLoggedIn()) {
            msgCount = ConfigHelper.getInstance().getMsgCount();
        }

        // Example: a stored count of 3 shows the badge with the text 3; a count of 0 or a negative
        // value hides it.
        if (msgCount > 0) {
            msgCountView.setData(msgCount);
            msgCountView.setVisibility(VISIBLE);
        } else {
            msgCountView.setVisibility(GONE);
        }
    }


    /**********************
     * Get
     *********************/

    @Override
    protected int getLayoutId() {
        return R.layout.view_msg;
    }
}
