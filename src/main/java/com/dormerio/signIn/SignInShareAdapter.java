/*
 * Shows each ShareEnum as a grid cell with its label and icon for the sign-in share dialog.
 */
package com.dormerio.signIn;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.enumerate.ShareEnum;

import java.util.List;

/**
 * 签到分享适配器
 */

public class SignInShareAdapter extends BaseQuickAdapter<ShareEnum,BaseHolder> {

    public SignInShareAdapter(@Nullable List<ShareEnum> data) {
        super(R.layout.item_sign_in_share, data);
    }

    @Override
    protected void convert(BaseHolder helper, ShareEnum item) {
        convertShare(helper,item);
    }

    protected void convertShare(BaseHolder helper,ShareEnum shareEnum){
        // Appending an empty string turns whatever getMsg returns into text, so a null shows as
        // the word null.
        helper.setText(R.id.invite_detail_awake_title_txt,shareEnum.getMsg()+"");
        ImageView iconImg=helper.getView(R.id.invite_detail_awake_img);
        iconImg.setImageResource(shareEnum.getRes_id());
    }
}
