/*
 * Declares an empty class with no fields or methods, so any meaning comes from the type alone.
 */
package com.dormerio.event;

public class RefreshTeasureEvent {
}
