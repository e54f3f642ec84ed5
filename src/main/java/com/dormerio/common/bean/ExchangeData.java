/*
 * Adds a url string, read through its getter, to a paged list of ExchangeInfo.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class ExchangeData extends PageData<ExchangeInfo> {

    //协议地址
    private String url;

    public String getUrl() {
        return url;
    }
}
