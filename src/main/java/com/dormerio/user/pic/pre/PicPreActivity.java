/*
 * Shows a full-screen pager of pictures on a black background and runs without a presenter. init
 * reads the JSON content from the activity parameters and parses it into picture records. It then
 * gives that list to the pager adapter and only afterwards selects the page given by the parameter
 * offset.
 */
package com.dormerio.user.pic.pre;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.base.interfaces.IBasePresenter;
import com.base.util.JsonUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.adapter.PicPreAdapter;
import com.dormerio.common.bean.PicInfo;

import java.util.ArrayList;
import java.util.List;

public class PicPreActivity extends ExtraBaseActivity {

    @BindView(R.id.pic_pre_view_pager)
    ViewPager picPreViewPager;

    private PicPreAdapter adapter;

    /**
     * Starts as an empty list, so the adapter still gets a non-null list when no JSON arrives.
     */
    private List<PicInfo> picInfoList = new ArrayList<>();

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_pre;
    }

    @Override
    protected boolean hasFullScreen() {
        return true;
    }

    @Override
    protected boolean hasNavBar() {
        return false;
    }

    @Override
    protected int getBackgroundColor() {
        return android.R.color.black;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String json = getActivityParam().getContent();
        // Null or empty JSON skips parsing, which leaves the pager with no pages.
        if (!TextUtils.isEmpty(json)) {
            picInfoList = JsonUtil.fromJsonToList(PicInfo[].class,json);
        }

        adapter = new PicPreAdapter(activity, picInfoList);
        picPreViewPager.setAdapter(adapter);

        // The page is selected after the adapter is attached. ViewPager clamps an out-of-range
        // offset to the valid page range.
        int offset = getActivityParam().getOffset();
        picPreViewPager.setCurrentItem(offset);
    }
}
