/*
 * Empty marker interface; ScrollContainer only stores an instance through its setter.
 */
package com.dormerio.widget;

public interface ScrollBottomListener {
}
