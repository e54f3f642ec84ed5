/*
 * Describes one protocol rule: a prefix to recognise, a package name, a tip string and an int
 * filter flag. All of them are stored and returned unchanged.
 */
package com.dormerio.common.bean;

public class ProtocolInfo {
    private String prefix;//协议前缀识别
    private String package_name;//包名
    private String tip;//提示
    /**
     * An int, not a boolean, and nothing here interprets its values, so callers decide what counts
     * as filtering.
     */
    private int filter;//是否过滤

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getTip() {
        return tip;
    }

    public int getFilter() {
        return filter;
    }
}
