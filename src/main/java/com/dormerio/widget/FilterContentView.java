/*
 * A search filter panel with a price range, one shop-type toggle and a confirm button, all backed
 * by the SearchKeywordHelper singleton. reset copies the stored prices and shop type into the
 * views. The toggle writes the shop type at once, while confirm writes both prices and then posts
 * a CountEvent on EventBus. setData picks the toggle's label from an integer type.
 */
package com.dormerio.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.widget.BtnView;
import com.dormerio.R;
import com.dormerio.common.event.CountEvent;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.helper.SearchKeywordHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 过滤内容
 */
public class FilterContentView extends ExtraBaseLayout<Integer> {

    @BindView(R.id.filter_content_start_price_edit)
    EditText filterContentStartPriceEdit;
    @BindView(R.id.filter_content_end_price_edit)
    EditText filterContentEndPriceEdit;
    @BindView(R.id.filter_content_tmall_btn_view)
    BtnView filterContentTmallBtnView;
    @BindView(R.id.filter_content_confirm_btn_view)
    BtnView filterContentConfirmBtnView;

    public FilterContentView(Context context) {
        super(context);
    }

    public FilterContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // Filling the views from the shared helper here means a new panel opens showing whatever
        // the helper currently holds.
        reset();
    }

    public void reset() {
        // The start box mirrors getStartPrice and the end box mirrors getEndPrice, and the confirm
        // branch writes the same two back.
        filterContentStartPriceEdit.setText(SearchKeywordHelper.getInstance().getStartPrice());
        filterContentEndPriceEdit.setText(SearchKeywordHelper.getInstance().getEndPrice());
        //重置天猫状态
        if ("1".equals(SearchKeywordHelper.getInstance().getShopType())) {
            // shopType "1" marks the toggle as on. These colours must match the ones used in
            // onViewClicked.
            filterContentTmallBtnView.setStrokeColor(Color.parseColor("#ff2b70"));
            filterContentTmallBtnView.setTextColor(Color.parseColor("#ff2b70"));
        } else {
            filterContentTmallBtnView.setStrokeColor(Color.parseColor("#797979"));
            filterContentTmallBtnView.setTextColor(Color.parseColor("#797979"));
        }
    }

    @Override
    public void setData(Integer type) {
        // type is unboxed here, so it must not be null. Values other than 0, 1 and 2 leave the
        // current label in place.
        if (type == 0) {
            filterContentTmallBtnView.setText("仅看天猫");
        } else if (type == 1) {
            filterContentTmallBtnView.setText("仅看自营");
        } else if (type == 2) {
            filterContentTmallBtnView.setText("仅看旗舰店");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_filtercontent;
    }

    /**
     * The blank view matches no case below, so its taps do nothing here. Having a listener makes
     * it clickable, though, so taps on it are not passed to the views behind it.
     */
    @OnClick({R.id.filter_content_tmall_btn_view, R.id.filter_content_confirm_btn_view, R.id.filter_content_blank_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_content_confirm_btn_view:
                UmengHelper.getInstance().onEventWithLabel("search", "confirm");

                // The box texts are stored as typed: an empty box stores an empty string, and no
                // number check or ordering is applied here.
                String start = filterContentStartPriceEdit.getText().toString();
                String end = filterContentEndPriceEdit.getText().toString();
                SearchKeywordHelper.getInstance().setStartPrice(start);
                // Both prices are saved before the event is posted, so a receiver that reads the
                // helper sees the new range.
                SearchKeywordHelper.getInstance().setEndPrice(end);

                //刷新列表
                EventBus.getDefault().post(new CountEvent(getContext().hashCode()));
                break;
            case R.id.filter_content_tmall_btn_view:
                // This flips shopType between "1" and "0" and recolours only. No event is posted,
                // so the list sees the change on the next refresh, such as confirm.
                if ("1".equals(SearchKeywordHelper.getInstance().getShopType())) {
                    SearchKeywordHelper.getInstance().setShopType("0");
                    filterContentTmallBtnView.setStrokeColor(Color.parseColor("#797979"));
                    filterContentTmallBtnView.setTextColor(Color.parseColor("#797979"));
                } else {
                    SearchKeywordHelper.getInstance().setShopType("1");
                    filterContentTmallBtnView.setStrokeColor(Color.parseColor("#ff2b70"));
                    filterContentTmallBtnView.setTextColor(Color.parseColor("#ff2b70"));
                }
                break;
        }
    }
}
