/*
 * One page of invite reward details. It adds the invited friend count and the reward text to the
 * paging data inherited from PageData.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

/**
 * 邀请明细：好友数和奖励
 */
public class InviteDetailData extends PageData<InviteDetailInfo> {
    private int count;
    private String prize;

    public int getCount() {
        return count;
    }

    public String getPrize() {
        return prize;
    }
}
