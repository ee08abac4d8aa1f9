package com.baidu.mapapi.map;

/** Stand-in for Baidu's overlay options. */
public abstract class OverlayOptions {
    abstract Overlay create();

    public OverlayOptions draggable(boolean draggable) {
        return this;
    }
}
