/*
 * Carries one url string, given at construction and replaceable through its setter.
 */
package com.dormerio.common.event;

public class UrlEvent {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public UrlEvent(String url) {
        this.url = url;
    }
}
