/*
 * Carries one int count, set by the constructor and changeable afterwards through its setter.
 */
package com.dormerio.common.event;

public class CountEvent {
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public CountEvent(int count) {
        this.count = count;
    }
}
