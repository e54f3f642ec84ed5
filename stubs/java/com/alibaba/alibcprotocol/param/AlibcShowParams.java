// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {
    private String backUrl;

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
