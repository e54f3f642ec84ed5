/*
 * Callback told whether the soft input has opened or closed.
 */
package com.base.interfaces;

public interface OnSoftInputOpenListener {
    void onSoftInputOpen(boolean open);
}
