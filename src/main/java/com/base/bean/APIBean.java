/*
 * Describes one API request: a relative path, a parameter map filled through the chainable
 * putParam, an AESEnum choice that defaults to AESEnum.API, a string list and a log path. getUrl
 * joins the base URL from ApiClient's domain config with the path on every call, so a change of
 * domain config applies to beans already built.
 */
package com.base.bean;

import com.base.device.ApiClient;
import com.base.enumerate.AESEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * api条目
 */
public class APIBean {
    private String url;

    /**
     * Raw HashMap; putParam stores string pairs, while setMap replaces the whole map.
     */
    private HashMap map = new HashMap();

    private AESEnum aesEnum = AESEnum.API;

    private List<String> list = new ArrayList<>();

    private String log_path = "";

    public void setAesEnum(AESEnum aesEnum) {
        this.aesEnum = aesEnum;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public APIBean(String url) {
        this.url = url;
    }

    public HashMap getMap() {
        return map;
    }

    public AESEnum getAesEnum() {
        return aesEnum;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getLog_path() {
        return log_path;
    }

    public void setLog_path(String log_path) {
        this.log_path = log_path;
    }

    public void setMap(HashMap map) {
        this.map = map;
    }

    public APIBean putParam(String key, String value) {
        map.put(key, value);
        return this;
    }

    public String getUrl() {
        return ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/" + url;
    }
}
