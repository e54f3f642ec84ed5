/*
 * Holds suggested search words as a read-only list of string lists.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 搜索的时候的推荐的搜索词
 */
public class SearchHintDetails {

    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
