package com.base.bean;

/**
 * A tab's sort entry: the title that the tab strip shows.
 */
public class SortInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
