/*
 * A read-only pair of action and content strings. No setter or constructor here assigns them.
 */
package com.dormerio.common.bean;

public class PermissionPrivacyInfo {
    private String action;
    private String content;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }
}
