/*
 * Declares an empty event type with no fields, so only its class tells it apart.
 */
package com.dormerio.common.event;

public class ScrollEvent {
}
