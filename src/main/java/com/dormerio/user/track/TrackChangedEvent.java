package com.dormerio.user.track;

/**
 * 足迹变化事件
 */
public class TrackChangedEvent {
}
