package com.baidu.mapapi.map;

/** Stand-in for a Baidu map status change. */
public abstract class MapStatusUpdate {
    abstract MapStatus apply(MapStatus status);
}
