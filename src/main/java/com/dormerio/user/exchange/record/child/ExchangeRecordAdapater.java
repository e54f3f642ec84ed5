/*
 * Fills each exchange record row from an ExchangeRecordInfo. A row shows the title, the
 * application time, and the paid amount converted from cents to yuan. It also has a recharge time
 * line that appears only once the record has a recharge time.
 */
package com.dormerio.user.exchange.record.child;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.ExchangeRecordInfo;
import com.dormerio.common.util.NumberFormatUtil;

import java.util.List;

public class ExchangeRecordAdapater extends BaseAdapter {

    public ExchangeRecordAdapater(@Nullable List data) {
        super(R.layout.item_exchange_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list holds plain Objects, so any item that is not an ExchangeRecordInfo throws a
        // ClassCastException here.
        bindItemData((BaseHolder) helper, (ExchangeRecordInfo) item);
    }

    protected void bindItemData(BaseHolder helper, ExchangeRecordInfo recordInfo) {
        TextView rechargeTimeTxt;

        helper.setText(R.id.exchange_record_title_txt, recordInfo.getTitle());
        helper.setText(R.id.exchange_record_exchange_time_txt, "申请时间：" + recordInfo.getTime());
        // The amount is treated as cents and converted to yuan before the unit suffix is added.
        helper.setText(R.id.exchange_record_pay_txt, "实付款:" + NumberFormatUtil.centsToYuan(recordInfo.getJifenbao()) + "元");

        rechargeTimeTxt = (TextView) helper.getView(R.id.exchange_record_deal_time_txt);
        if (TextUtils.isEmpty(recordInfo.getRecharge_time())) {
            // Rows are reused, so both branches set the visibility. INVISIBLE, rather than GONE,
            // keeps the row the same height whether or not a recharge time exists.
            rechargeTimeTxt.setVisibility(View.INVISIBLE);
        } else {
            rechargeTimeTxt.setVisibility(View.VISIBLE);
            rechargeTimeTxt.setText("充值时间：" + recordInfo.getRecharge_time());
        }
    }
}
