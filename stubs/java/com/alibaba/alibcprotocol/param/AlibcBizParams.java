// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.alibcprotocol.param;

import java.util.Map;

public class AlibcBizParams {
    private String id;
    private Map<String, String> extParams;

    public void setId(String id) {
        this.id = id;
    }

    public void setExtParams(Map<String, String> extParams) {
        this.extParams = extParams;
    }
}
