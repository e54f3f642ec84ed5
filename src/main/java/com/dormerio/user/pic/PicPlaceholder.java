/*
 * Empty class with no fields or methods, so it holds no state or behaviour.
 */
package com.dormerio.user.pic;

public class PicPlaceholder {
}
