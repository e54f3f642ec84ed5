/*
 * Shows the signed-in user's avatar, nickname, sex, phone and Alipay values read from UserPrefs,
 * and routes row clicks to binding screens. The views are injected through the ButterKnife
 * annotations, and init fills them once. onViewClicked opens BindAlipayActivity or
 * BindPhoneActivity only while the matching stored value is empty. The presenter built here adds
 * no behaviour of its own.
 */
package com.dormerio.user.editInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.device.ImageLoader;
import com.base.interfaces.IBasePresenter;
import com.base.widget.MenuView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.user.assets.bindAlipay.BindAlipayActivity;
import com.dormerio.user.login.bindPhone.BindPhoneActivity;

public class EditInfoActivity extends ExtraBaseActivity implements IEditInfoContract.View {
    @BindView(R.id.edit_info_head_img)
    SimpleDraweeView editInfoHeadImg;
    @BindView(R.id.edit_info_head_layout)
    LinearLayout editInfoHeadLayout;
    @BindView(R.id.edit_info_nick_menu_view)
    MenuView editInfoNickMenuView;
    @BindView(R.id.edit_info_sex_menu_view)
    MenuView editInfoSexMenuView;
    @BindView(R.id.edit_info_phone_menu_view)
    MenuView editInfoPhoneMenuView;
    @BindView(R.id.edit_info_alipay_menu_view)
    MenuView editInfoAlipayMenuView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editinfo;
    }

    @Override
    public IBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Builds a new EditInfoPresenter on each call, passing this activity as its view.
     */
    public IEditInfoContract.Presenter createPresenter() {
        return new EditInfoPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The rows are filled from UserPrefs only here; no other method in this activity writes
        // them again.
        ImageLoader.getInstance().loadUrl(editInfoHeadImg, UserPrefs.getInstance().getFavicon());
        editInfoNickMenuView.getDetailView().setText(UserPrefs.getInstance().getUserName());
        // The sex row shows a fixed literal, not a value from UserPrefs.
        editInfoSexMenuView.getDetailView().setText("男");
        editInfoPhoneMenuView.getDetailView().setText(UserPrefs.getInstance().getPhone());
        editInfoAlipayMenuView.getDetailView().setText(UserPrefs.getInstance().getAlipay());
    }

    @OnClick({R.id.edit_info_head_layout, R.id.edit_info_nick_menu_view, R.id.edit_info_sex_menu_view, R.id.edit_info_phone_menu_view, R.id.edit_info_alipay_menu_view})
    public void onViewClicked(View view) {
        // Clicks on the head, nickname and sex rows also arrive here but match no case, so they do
        // nothing. Each bind screen opens only while its stored value is still empty, so an
        // account that is already bound is never rebound from here.
        switch (view.getId()) {
            case R.id.edit_info_alipay_menu_view:
                if (TextUtils.isEmpty(UserPrefs.getInstance().getAlipay())) {
                    launchActivity(BindAlipayActivity.class);
                }
                break;
            case R.id.edit_info_phone_menu_view:
                if (TextUtils.isEmpty(UserPrefs.getInstance().getPhone())) {
                    launchActivity(BindPhoneActivity.class);
                }
                break;
        }
    }
}
