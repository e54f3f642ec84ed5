/*
 * Generic page of results holding an item list and an int named more; both stay null or 0 until
 * set.
 */
package com.base.bean;

import java.util.List;

public class PageData<T> {
    private int more;

    private List<T> list;

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setMore(int more) {
        this.more = more;
    }

    public int getMore() {
        return more;
    }

    public List<T> getList() {
        return list;
    }
}
