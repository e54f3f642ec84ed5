package com.base.event;

/**
 * Event that every base screen listens to.
 */
public class ActivityEvent {
}
