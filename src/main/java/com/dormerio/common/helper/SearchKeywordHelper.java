package com.dormerio.common.helper;

import com.dormerio.common.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索条件：搜索页各 tab 和筛选控件共用的一组条件，离开搜索页或切换 tab 时 reset。
 * The field names are those the callers use: categoryId holds the start price and brand the end
 * price (FilterContentView), keyword the sort ("volume" or empty, FilterView), sortType "1" for
 * the coupon-only switch of the filter panel, searchParam "1" for coupons only (FilterView).
 */
public class SearchKeywordHelper {

    private static SearchKeywordHelper instance;

    public static SearchKeywordHelper getInstance() {
        if (instance == null) {
            synchronized (SearchKeywordHelper.class) {
                if (instance == null) {
                    instance = new SearchKeywordHelper();
                }
            }
        }
        return instance;
    }

    private SearchKeywordHelper() {

    }

    private String categoryId = "";
    private String brand = "";
    private String sortType = "";
    private String keyword = "";
    private String searchParam = "";

    /**
     * 重置全部条件
     */
    public void reset() {
        categoryId = "";
        brand = "";
        sortType = "";
        keyword = "";
        searchParam = "";
    }

    /**
     * 加入搜索历史：同名的旧记录移到最前
     */
    public void addKeyword(String searchKey) {
        List<AdInfo> historyList = ConfigHelper.getInstance().getHistoryList();
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setTitle(searchKey);
        list.add(adInfo);
        for (AdInfo info : historyList) {
            if (!searchKey.equals(info.getTitle())) {
                list.add(info);
            }
        }
        ConfigHelper.getInstance().saveHistoryList(list);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }
}
