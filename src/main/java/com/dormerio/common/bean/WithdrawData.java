/*
 * Adds a url string, which has a getter but no setter, to the paged WithdrawInfo list inherited
 * from PageData.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

/** 提现 **/
public class WithdrawData extends PageData<WithdrawInfo>{
	    private String url;
        public String getUrl(){
            return url;
        }
}
