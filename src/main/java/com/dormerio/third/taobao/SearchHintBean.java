package com.dormerio.third.taobao;

import java.util.List;

/**
 * 淘宝搜索联想词（suggest.taobao.com/sug）
 */
public class SearchHintBean {
    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
