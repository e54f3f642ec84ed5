/*
 * Builds the notice area of the search screen. When created, it shows the current clipboard text
 * in a copy row if there is any, and requests the search-page tip. When the tip arrives, it is
 * logged as an analytics event labelled with the tip's stamp and shown in the notice view. The
 * activity gets the copy row through getCopyLayout and runs a search when it is tapped.
 */
package com.dormerio.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.util.ClipboardUtil;
import com.base.util.LogUtil;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.enumerate.TipEnum;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.interfaces.OnTipListener;
import com.dormerio.widget.ExtraBaseLayout;
import com.dormerio.widget.NoticeView;

public class SearchView extends ExtraBaseLayout {
    @BindView(R.id.notice_copy_txt)
    TextView noticeCopyTxt;
    @BindView(R.id.notice_copy_layout)
    LinearLayout noticeCopyLayout;
    @BindView(R.id.search_notice_view)
    NoticeView searchNoticeView;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_search;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        //剪切板
        final String clipText = ClipboardUtil.getClipboardText();
        LogUtil.info(TAG, "clipbord content:" + clipText);
        // Empty or missing clipboard text hides the copy row completely.
        if (TextUtils.isEmpty(clipText)) {
            noticeCopyLayout.setVisibility(GONE);
        } else {
            noticeCopyLayout.setVisibility(VISIBLE);
            noticeCopyTxt.setText(clipText + "");
        }

        //请求搜索页的提示信息
        ApiRequests2.getTip(TipEnum.SEARCH, new OnTipListener() {
            @Override
            public void onTip(AdInfo adsBean) {
                //友盟
                UmengHelper.getInstance().onEventWithLabel("search", adsBean.getStamp());
                searchNoticeView.setData(adsBean);
            }
        });
    }

    /**
     * Does nothing; the view's content comes only from initView.
     */
    @Override
    public void setData(Object data) {
    }

    /**
     * Click handling is left to the caller; this view only exposes the row.
     */
    public LinearLayout getCopyLayout() {
        return noticeCopyLayout;
    }
}
