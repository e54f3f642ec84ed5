/*
 * Carries the index of the ViewPager page just selected in OrderActivity, and is posted on the
 * default EventBus.
 */
package com.dormerio.user.order;

public class PageSelectedEvent {
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
