/*
 * A search results bar with two sort options (volume and total), a coupon switch and a filter
 * button. Sort and coupon values live in the SearchKeywordHelper singleton. Each tap on them
 * updates that value, recolours the options and posts a CountEvent on EventBus. The filter button
 * toggles openFilter and posts a StateEvent instead. Highlighted text is #ff2b70 and normal text
 * is #424242.
 */
package com.dormerio.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormerio.R;
import com.dormerio.common.event.StateEvent;
import com.dormerio.common.event.CountEvent;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.helper.SearchKeywordHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 排序方式
 *
 */

public class FilterView extends ExtraBaseLayout {

    @BindView(R.id.filter_volume_txt)
    TextView filterVolumeTxt;
    @BindView(R.id.filter_total_txt)
    TextView filterTotalTxt;
    @BindView(R.id.filter_coupon_txt)
    TextView filterCouponTxt;
    @BindView(R.id.fiter_filter_layout)
    LinearLayout fiterFilterLayout;
    @BindView(R.id.fiter_filter_img)
    ImageView fiterFilterImg;
    @BindView(R.id.fiter_filter_txt)
    TextView fiterFilterTxt;

    //筛选栏当前状态：false表示关闭，true表示打开
    private boolean openFilter = false;

    public FilterView(Context context) {
        super(context);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Nothing is coloured here, so the starting look stays as laid out until reset or a tap
     * changes it.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_filter;
    }

    /**
     * Every branch first logs an analytics event under "search" with the option's label, even when
     * the tap then changes nothing.
     */
    @OnClick({R.id.filter_volume_txt, R.id.filter_total_txt, R.id.filter_coupon_txt, R.id.fiter_filter_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_volume_txt:
                //销量
                UmengHelper.getInstance().onEventWithLabel("search", "volume");
                // Tapping the sort that is already active returns before any recolour or event, so
                // repeat taps post no refresh.
                if ("volume".equals(SearchKeywordHelper.getInstance().getSort())) {
                    return;
                } else {
                    // volume is stored by name before recolouring. The CountEvent posted after it
                    // carries the hashCode of this view's Context, as in FilterContentView.
                    SearchKeywordHelper.getInstance().setSort("volume");
                }
                //改变显示
                filterTotalTxt.setTextColor(Color.parseColor("#424242"));
                // Only total and volume are recoloured; the coupon colour does not depend on the
                // sort.
                filterVolumeTxt.setTextColor(Color.parseColor("#ff2b70"));
                //更新搜索结果
                EventBus.getDefault().post(new CountEvent(getContext().hashCode()));
                break;
            case R.id.filter_total_txt:
                //综合
                UmengHelper.getInstance().onEventWithLabel("search", "total");
                // An empty or null sort means total is active, so total is stored as the empty
                // string rather than as a name.
                if (TextUtils.isEmpty(SearchKeywordHelper.getInstance().getSort())) {
                    return;
                } else {
                    SearchKeywordHelper.getInstance().setSort("");
                }
                //改变显示
                filterTotalTxt.setTextColor(Color.parseColor("#ff2b70"));
                filterVolumeTxt.setTextColor(Color.parseColor("#424242"));
                //更新搜索结果
                EventBus.getDefault().post(new CountEvent(getContext().hashCode()));
                break;
            case R.id.filter_coupon_txt:
                //优惠券
                UmengHelper.getInstance().onEventWithLabel("search", "coupon");
                //改变显示
                if (TextUtils.isEmpty(SearchKeywordHelper.getInstance().getCoupon())) {
                    // An empty or null coupon switch becomes "1", and anything else becomes empty.
                    // Unlike the sort options, a refresh is posted on every tap.
                    filterCouponTxt.setTextColor(Color.parseColor("#ff2b70"));
                    SearchKeywordHelper.getInstance().setCoupon("1");
                } else {
                    filterCouponTxt.setTextColor(Color.parseColor("#424242"));
                    SearchKeywordHelper.getInstance().setCoupon("");
                }
                //更新搜索结果
                EventBus.getDefault().post(new CountEvent(getContext().hashCode()));
                break;
            case R.id.fiter_filter_layout:
                //筛选
                UmengHelper.getInstance().onEventWithLabel("search", "filer");
                //改变显示
                if (openFilter) {
                    // updateFilterStatus must run before the StateEvent is built below, because
                    // the event reads the field it sets. Two taps go open, then closed.
                    updateFilterStatus(false);
                } else {
                    updateFilterStatus(true);
                }
                //通知改变
                StateEvent stateEvent = new StateEvent(getContext().hashCode(), openFilter);
                EventBus.getDefault().post(stateEvent);
                break;
        }
    }

    /**
     * @description 修改筛选状态
     */
    public void updateFilterStatus(boolean openFilter) {
        //update status
        this.openFilter = openFilter;

        // Calling this directly changes both state and look but posts no StateEvent; only a tap on
        // the filter button posts one.
        if (openFilter) {
            fiterFilterTxt.setTextColor(Color.parseColor("#ff2b70"));
            fiterFilterImg.setImageResource(R.mipmap.icon_search_filter_open);
        } else {
            fiterFilterTxt.setTextColor(Color.parseColor("#424242"));
            fiterFilterImg.setImageResource(R.mipmap.icon_search_filter_close);
        }
    }

    /**
     * @description 隐藏、显示优惠券选项
     */
    public void setFilterCouponVisibility(int visibility) {
        // This hides or shows the coupon option but leaves the coupon switch as it is.
        filterCouponTxt.setVisibility(visibility);
    }

    /**
     * @description 复位
     */
    public void reset(){
        // This only recolours: total is highlighted, and volume and coupon turn grey. The sort and
        // coupon values in SearchKeywordHelper and openFilter are left as they are.
        filterCouponTxt.setTextColor(Color.parseColor("#424242"));
        filterTotalTxt.setTextColor(Color.parseColor("#ff2b70"));
        filterVolumeTxt.setTextColor(Color.parseColor("#424242"));
    }
}
