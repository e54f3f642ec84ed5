/*
 * Carries one TabEnum value set by the constructor. The field is package-private and has no
 * setter.
 */
package com.dormerio.common.event;

import com.dormerio.common.enumerate.TabEnum;

/**
 * <pre>
 * Title: 切换Tab事件
 * </pre>
 */
public class TabEvent {

    TabEnum tab;

    public TabEnum getTab() {
        return tab;
    }

    public TabEvent(TabEnum tab) {
        this.tab = tab;
    }
}
