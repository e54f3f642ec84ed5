/*
 * Carries an int count and a boolean enabled flag, both required by the constructor and both
 * changeable through setters. The flag's getter is named getEnabled.
 */
package com.dormerio.common.event;

public class StateEvent {
    private int count;
    private boolean enabled;

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCount() {
        return count;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public StateEvent(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }
}
