/*
 * Gesture callbacks for ScrollContainer; overrides nothing, so SimpleOnGestureListener defaults
 * decide what the detector reports.
 */
package com.dormerio.widget;

import android.view.GestureDetector;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener{

    final ScrollContainer container;

    ScrollGestureListener(ScrollContainer container){
        this.container = container;
    }

}
