/*
 * Wraps a list of CopyTipInfo entries; the list stays null until setList is called.
 */
package com.base.bean;

import java.util.List;

public class CopyTipData {
    private List<CopyTipInfo> list;

    public void setList(List<CopyTipInfo> list) {
        this.list = list;
    }

    public List<CopyTipInfo> getList() {
        return list;
    }
}
