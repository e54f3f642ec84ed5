/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.dormerio.common.event;

public class MallRebateModel {
}
