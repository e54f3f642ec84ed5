/*
 * Binds one invite detail record to a list row: it sets the description, time and amount, and
 * shows a button that opens the awake dialog only when the adapter type is 0.
 */
package com.dormerio.user.invite.detail;

import android.view.View;

import com.base.adapter.BaseAdapter;
import com.base.widget.BtnView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.InviteDetailInfo;
import com.dormerio.common.holder.ExtraBaseHolder;
import com.dormerio.common.util.NumberFormatUtil;

import java.util.List;

public class InviteDetailAdapter extends BaseAdapter<InviteDetailInfo, ExtraBaseHolder> {

    /**
     * The default 0 shows the button; callers change it through setType before the rows are bound.
     */
    private int type = 0;

    public InviteDetailAdapter(List data) {
        super(R.layout.item_invitedetail, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(ExtraBaseHolder helper, InviteDetailInfo data) {
        convertInfo(helper, data);
    }

    protected void convertInfo(ExtraBaseHolder holder, InviteDetailInfo itemData) {
        holder.setText(R.id.invite_detail_description, itemData.getDescription());
        holder.setText(R.id.invite_detail_time_txt, itemData.getTime());
        // The amount is held in cents, turned into yuan, and shown with a leading "+" and the "元"
        // suffix.
        holder.setText(R.id.invite_detail_t_txt, "+" + NumberFormatUtil.centsToYuan(itemData.getJifenbao()) + "元");

        BtnView btnView = (BtnView) holder.getView(R.id.invite_detail_awake_btn);

        // Rows are reused, so each branch sets visibility again; a row bound under another type
        // does not keep the old state.
        if (type == 0) {
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final InviteDetailAwakeDialog dialog = new InviteDetailAwakeDialog(mContext);
                    dialog.show();
                }
            });

            btnView.setVisibility(View.VISIBLE);
        } else {
            btnView.setVisibility(View.GONE);
        }
    }
}
