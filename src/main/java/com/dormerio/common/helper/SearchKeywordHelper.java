/*
 * Holds the search filters that the search tabs and filter controls share through one process-wide
 * instance, and maintains the search history. The five filters are strings that start empty, and
 * reset restores them all to empty. addKeyword rebuilds the history list stored by ConfigHelper
 * with the new keyword at the front.
 */
package com.dormerio.common.helper;

import com.dormerio.common.bean.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索条件：搜索页各 tab 和筛选控件共用的一组条件，离开搜索页或切换 tab 时 reset。
 * The start and end price come from FilterContentView, as does shopType "1" for its Tmall-only
 * switch; sort ("volume" or empty) and coupon ("1" for coupons only) come from FilterView.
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

    /**
     * Start as empty strings rather than null, and reset restores exactly that.
     */
    private String startPrice = "";
    private String endPrice = "";
    private String shopType = "";
    private String sort = "";
    private String coupon = "";

    /**
     * 重置全部条件
     */
    public void reset() {
        startPrice = "";
        endPrice = "";
        shopType = "";
        sort = "";
        coupon = "";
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
        // Keeps the old order and drops every entry equal to the new keyword. For example, history
        // [b, a, c] plus "a" becomes [a, b, c]. The match is exact, so "A" and "a" are kept as
        // separate entries. No size limit is applied here.
        for (AdInfo info : historyList) {
            // searchKey must not be null, since equals is called on it.
            if (!searchKey.equals(info.getTitle())) {
                list.add(info);
            }
        }
        // Saves a newly built list instead of editing the one ConfigHelper returned.
        ConfigHelper.getInstance().saveHistoryList(list);
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
