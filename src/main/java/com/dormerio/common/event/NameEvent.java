/*
 * Carries one name string, given at construction and replaceable through its setter. A null name
 * is stored as given.
 */
package com.dormerio.common.event;

/**
 * <pre>
 * Title: 名字改变事件
 * </pre>
 */
public class NameEvent {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public NameEvent(String name) {
        this.name = name;
    }
}
