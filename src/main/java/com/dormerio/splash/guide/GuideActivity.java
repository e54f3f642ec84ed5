/*
 * Shows a swipeable set of full-screen guide images picked by the launch type, then opens
 * MainActivity. init reads the type from the activity parameter, fills guideList with image pages
 * in which only the last entry carries a button code, and hands the list to GuidePagerAdapter. The
 * adapter's go-main callback and the skip text both end in goToMain. goToMain passes the same type
 * on to MainActivity and finishes this screen, so pressing back does not come back here.
 */
package com.dormerio.splash.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.bean.ActivityParamBean;
import com.base.interfaces.IBasePresenter;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.GuideInfo;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.main.MainActivity;
import com.dormerio.splash.OpenModeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * app引导页
 */

public class GuideActivity extends ExtraBaseActivity {

    @BindView(R.id.guide_view_pager)
    ViewPager viewPager;

    private GuidePagerAdapter pagerAdapter;

    /**
     * Set in init and read again in goToMain, so MainActivity gets the same launch type this
     * screen was opened with.
     */
    private int openType;

    /**
     * Must be filled before the adapter is built with it in init.
     */
    private List<GuideInfo> guideList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isStatusBarLight() {
        return false;
    }

    @Override
    protected boolean hasNavBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        openType = getActivityParam().getType();

        LogUtil.info(TAG, "type:" + openType);

        // INSTALL and every mode other than UPGRADE get the same four pages. UPGRADE gets three
        // pages, with guide_3 left out.
        switch (OpenModeEnum.getEnum(openType)) {
            case INSTALL://第一次安装
                guideList.add(new GuideInfo(R.mipmap.guide_1));
                guideList.add(new GuideInfo(R.mipmap.guide_2));
                guideList.add(new GuideInfo(R.mipmap.guide_3));
                // Only the last page gets a code, so it is the only page whose button can be shown
                // in the adapter.
                guideList.add(new GuideInfo(R.mipmap.guide_4, GuideEnum.INSTALL.getCode()));

                break;

            case UPGRADE://更新
                // Resets the stored int under this key to 0 on an upgrade only.
                SpUtil.putInt("first_one_click_login", 0);

                // The user info load runs only when a user id is stored; TextUtils.isEmpty also
                // treats a null id as empty.
                if (!TextUtils.isEmpty(UserPrefs.getInstance().getUserId())) {
                    ApiRequests2.loadUserInfo(null);
                }

                guideList.add(new GuideInfo(R.mipmap.guide_1));
                guideList.add(new GuideInfo(R.mipmap.guide_2));
                guideList.add(new GuideInfo(R.mipmap.guide_4, GuideEnum.UPGRADE.getCode()));

                break;

            default:
                guideList.add(new GuideInfo(R.mipmap.guide_1));
                guideList.add(new GuideInfo(R.mipmap.guide_2));
                guideList.add(new GuideInfo(R.mipmap.guide_3));
                guideList.add(new GuideInfo(R.mipmap.guide_4, GuideEnum.INSTALL.getCode()));
                break;
        }

        pagerAdapter = new GuidePagerAdapter(context, guideList);
        viewPager.setAdapter(pagerAdapter);

        // Setting the listener after setAdapter is fine, because the adapter reads its listener
        // field when a button is clicked, not when the page is built.
        pagerAdapter.setOnGoMainListener(new GuidePagerAdapter.OnGoMainListener() {
            @Override
            public void onGoMain() {
                goToMain();
            }
        });
    }

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }


    @OnClick(R.id.guide_skip_txt)
    void skipClick() {
        goToMain();
    }

    /**
     * The skip path and the last-page buttons both end here. finish() removes this screen from the
     * back stack after MainActivity is launched.
     */
    private void goToMain() {
        ActivityParamBean bean = new ActivityParamBean();
        bean.setType(openType);

        launchActivityWithParam(MainActivity.class, bean);
        finish();
    }
}
